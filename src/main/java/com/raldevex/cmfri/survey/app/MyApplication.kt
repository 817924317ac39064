/*
 * Initialises Firebase Analytics at process start, then deletes the external cache directory and
 * everything in it left from an earlier run.
 */
package com.raldevex.cmfri.survey.app

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    private lateinit var analytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()

        analytics = Firebase.analytics
        tryDeletingPreviousSessionImages()
    }

    private fun tryDeletingPreviousSessionImages() {
        try {
            // Skipped when no external cache directory exists, and any exception thrown is only
            // printed, so startup carries on.
            externalCacheDir?.apply {
                deleteRecursively()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
