/*
 * Drives the login-to-OTP flow: a login with a name and phone number makes the FirebaseStandIn tag
 * log a six-digit code, which the tests read back from the log. The first test tries a short code,
 * then a wrong one, waits out the resend countdown, resends, and signs in with the newest code. It
 * then checks that the user manager, the server and NetworkModule all hold the same user and
 * token. The second test checks that a rejected phone number still leaves resend usable, with a
 * warning.
 */
package com.raldevex.cmfri.survey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.raldevex.cmfri.survey.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class OtpTest : AppTestSupport() {

    /**
     * Collects each six-digit code logged under the FirebaseStandIn tag, in log order; log lines
     * without such a code are dropped.
     */
    private fun codes() = ShadowLog.getLogsForTag("FirebaseStandIn")
        .mapNotNull { Regex("code (\\d{6})").find(it.msg)?.groupValues?.get(1) }

    private fun enter(code: String) {
        view<EditText>(R.id.etOtp).setText(code)
        click(R.id.btVerify)
    }

    private fun login(phone: String) {
        launch()
        view<EditText>(R.id.etUsername).setText("Asha")
        view<EditText>(R.id.etPhoneNumber).setText(phone)
        click(R.id.btLogin)
    }

    @Test
    fun codeFromTheSmsSignsInRegistersAndOpensTheVisionTest() {
        login("9876543210")
        val first = codes().single()
        val resend = view<TextView>(R.id.tv_resend)
        assertTrue(resend.text.matches(Regex("Resend OTP in \\d+ seconds")))
        assertFalse(resend.isEnabled)

        enter("12345")
        assertEquals("Please enter a valid OTP", banner())
        // Adding one modulo a million and padding to six digits always gives a six-digit code that
        // differs from the sent one: 004210 becomes 004211, and 999999 becomes 000000.
        enter(((first.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        assertEquals("Wrong OTP !", banner())
        assertFalse(view<View>(R.id.customLoader).isShown)
        assertEquals(R.id.otpVerificationFragment, screen)

        // Advances the clock by 30 seconds so the countdown runs out and the resend link is
        // enabled.
        idle(30_000)
        assertEquals("Resend OTP", resend.text)
        click(R.id.tv_resend)
        // The resend produces a second code, and only the last one logged is used to sign in.
        assertEquals(2, codes().size)
        enter(codes().last())
        waitFor("the vision test") { screen == R.id.visionTestFragment }

        val user = um.currentUser!!
        val registered = server.users.getValue(user.userID)
        assertEquals("Asha" to "9876543210", registered["name"] to registered["phoneNo"])
        assertEquals("Asha" to "9876543210", user.name to user.phoneNumber)
        assertTrue(user.accessToken.isNotEmpty())
        assertEquals(user.accessToken, um.accessToken)
        assertEquals(user.accessToken, NetworkModule.apiToken)
    }

    @Test
    fun resendAfterAFailedFirstSendWarnsAndLeavesTheScreenUsable() {
        // The hyphen makes the number invalid, and the banner shows it with +91 in front.
        login("98765-4321")
        assertEquals("Invalid phone number +9198765-4321", banner())

        click(R.id.tv_resend)
        assertEquals("Please wait for the OTP to arrive", banner())
        assertFalse(view<View>(R.id.customLoader).isShown)
        assertTrue(view<TextView>(R.id.tv_resend).isEnabled)
    }
}
