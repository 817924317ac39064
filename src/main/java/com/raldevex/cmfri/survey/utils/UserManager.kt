/*
 * Keeps the user's data in one private SharedPreferences file: the vision-test flag, the current
 * user as Gson JSON, and the access token, which is also copied into NetworkModule.apiToken when
 * set. Every write goes through setData, which applies it in the background and logs it with token
 * and user values masked.
 */
package com.raldevex.cmfri.survey.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.raldevex.cmfri.survey.data.model.CurrentUser
import com.raldevex.cmfri.survey.di.NetworkModule

class UserManager(context: Context) {
    /**
     * The file is opened on first use, so building the manager does no disk work.
     */
    private val sharedPreference by lazy {
        context.getSharedPreferences(SharedPrefKeys.PrefName, Context.MODE_PRIVATE)
    }

    /**
     * Returns null after printing the stack trace if opening the file throws, so the getters fall
     * back to their defaults.
     */
    fun getData(): SharedPreferences? = try {
        sharedPreference
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Only String, Int, Boolean, Float and Long are accepted; any other type throws before
     * anything is applied.
     */
    fun setData(key: String, data: Any) {
        val editor = sharedPreference.edit()
        when (data) {
            is String -> editor.putString(key, data)
            is Int -> editor.putInt(key, data)
            is Boolean -> editor.putBoolean(key, data)
            is Float -> editor.putFloat(key, data)
            is Long -> editor.putLong(key, data)
            else -> throw UnsupportedOperationException("Unsupported data type")
        }
        editor.apply()
        logThis("[SAVED] key $key and value ${shown(key, data)} as ${data::class.java.simpleName}")
    }

    // The bearer token is never written to the log, neither alone nor inside the saved user
    private fun shown(key: String, value: Any?) =
        if (key == SharedPrefKeys.BearerToken || key == SharedPrefKeys.UserData) "***" else value

    /**
     * Clears every key, including the token, but leaves NetworkModule.apiToken unchanged.
     */
    fun logout() {
        sharedPreference.edit().clear().apply()
    }

    fun printAll() {
        logThis(getData()?.all?.takeIf { it.isNotEmpty() }?.mapValues { shown(it.key, it.value) }?.toString()
            ?: "No data found")
        getData()?.all?.forEach {
            logThis("key ${it.key} and value ${shown(it.key, it.value)}")
        }
    }
    /////////////////////////////////// VISION TEST //////////////////////////
    /**
     * Has user done vision test
     */
    var hasDoneVisionTest: Boolean
        get() = getData()?.getBoolean(SharedPrefKeys.HasDoneVisionTest, false) ?: false
        set(value) {
            setData(SharedPrefKeys.HasDoneVisionTest, value)
        }
    /////////////////////////////// CURRENT USER /////////////////////////////////////////
    /**
     * To save Current user info
     */
    var currentUser: CurrentUser?
        get() {
            // Returns null when nothing is saved; setting null stores Gson's "null" JSON, which
            // also reads back as null.
            return getData()?.getString(SharedPrefKeys.UserData, null)
                ?.let { Gson().fromJson(it, CurrentUser::class.java) }
        }
        set(value) {
            val json: String = Gson().toJson(value)
            setData(SharedPrefKeys.UserData, json)
        }

    ///////////////////////////////// API TOKEN ///////////////////////////////////////////
    /**
     * To save access token
     */
    var accessToken: String?
        get() = getData()?.getString(SharedPrefKeys.BearerToken, null)
        set(value) {
            // A null token is stored as an empty string, so the getter then returns "" rather than
            // null.
            NetworkModule.apiToken = value ?: ""
            setData(SharedPrefKeys.BearerToken, value ?: "")
        }
}
