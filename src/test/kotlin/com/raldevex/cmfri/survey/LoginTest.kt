/*
 * Checks the login form's order of checks: an empty name is rejected first, then a 9-digit phone.
 * A 10-digit phone opens the OTP screen with name and number as arguments.
 */
package com.raldevex.cmfri.survey

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : AppTestSupport() {

    @Test
    fun loginChecksNameAndPhoneThenOpensTheOtpScreen() {
        launch()
        click(R.id.btLogin)
        assertEquals("Please enter username", banner())

        view<EditText>(R.id.etUsername).setText("Asha")
        // Nine digits, one short of the ten accepted below.
        view<EditText>(R.id.etPhoneNumber).setText("987654321")
        click(R.id.btLogin)
        assertEquals("Please enter a valid phone number", banner())
        assertEquals(R.id.loginFragment, screen)

        view<EditText>(R.id.etPhoneNumber).setText("9876543210")
        click(R.id.btLogin)
        assertEquals(R.id.otpVerificationFragment, screen)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("Asha", args.getString("username"))
        assertEquals("9876543210", args.getString("phone_number"))
    }
}
