/*
 * Checks two sets of rules outside the app's screens. The first is how checkRetrofitApiResponse
 * turns HTTP error responses into user messages. The second is how UserManager stores preferences,
 * refuses an unsupported type, clears everything on logout, and keeps the access token in step
 * with NetworkModule without writing it to the log.
 */
package com.raldevex.cmfri.survey

import com.raldevex.cmfri.survey.data.model.CurrentUser
import com.raldevex.cmfri.survey.di.NetworkModule
import com.raldevex.cmfri.survey.utils.UserManager
import com.raldevex.cmfri.survey.utils.checkRetrofitApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import retrofit2.Response

class RulesTest {

    /**
     * Builds an error response with the given status and JSON body (empty by default) and returns
     * the message the app would show for it.
     */
    private fun message(code: Int, body: String = "") =
        checkRetrofitApiResponse(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorsMapToTheirMessages() {
        assertEquals("Unauthorized!", message(401))
        assertEquals("Phone number taken", message(422, """{"message":"Phone number taken"}"""))
        // A 422 body without a message field falls back to the credentials message.
        assertEquals("Invalid Credentials", message(422, "{}"))
        // A status with no mapping of its own, such as 418, gets the catch-all message.
        assertEquals("Something went wrong, Please try again!", message(418))
    }
}

/**
 * Runs under Robolectric because UserManager needs an application context for its preferences.
 */
@RunWith(RobolectricTestRunner::class)
class UserManagerRulesTest {

    /**
     * Lazy, so the Robolectric application already exists when it is first used; JUnit builds a
     * new test instance, and so a new UserManager, for each test.
     */
    private val um by lazy { UserManager(RuntimeEnvironment.getApplication()) }

    @Test
    fun storesTheFiveTypesRefusesOthersAndLogoutClearsAll() {
        um.setData("s", "x"); um.setData("i", 7); um.setData("b", true); um.setData("f", 1.5f); um.setData("l", 9L)
        val prefs = um.getData()!!
        assertEquals("x", prefs.getString("s", null))
        assertEquals(7, prefs.getInt("i", 0))
        assertTrue(prefs.getBoolean("b", false))
        assertEquals(1.5f, prefs.getFloat("f", 0f))
        assertEquals(9L, prefs.getLong("l", 0))
        // A Double is refused with an exception, and nothing is written under its key.
        assertThrows(UnsupportedOperationException::class.java) { um.setData("d", 2.0) }
        assertFalse(prefs.contains("d"))
        um.logout()
        assertTrue(prefs.all.isEmpty())
    }

    @Test
    fun accessTokenReachesNetworkModuleStaysOutOfTheLogAndNullIsStoredEmpty() {
        um.currentUser = CurrentUser("uid", "Asha", "9876543210", "tok-1234")
        um.accessToken = "tok-1234"
        assertEquals("tok-1234", NetworkModule.apiToken)
        assertEquals("tok-1234", um.accessToken)
        um.printAll()
        // No log line may contain the token, even though printAll runs after it was set.
        assertTrue(ShadowLog.getLogs().none { "tok-1234" in it.msg })
        // Setting null gives back an empty string, not null, from both UserManager and
        // NetworkModule.
        um.accessToken = null
        assertEquals("", NetworkModule.apiToken)
        assertEquals("", um.accessToken)
    }
}
