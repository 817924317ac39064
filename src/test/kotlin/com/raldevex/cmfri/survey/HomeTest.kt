/*
 * Checks that home greets the signed-in name and opens About, Help and the turbidity form.
 * Confirming logout must clear the stored user, token and vision-test flag and show login.
 */
package com.raldevex.cmfri.survey

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTestSupport() {

    @Test
    fun homeGreetsOpensItsScreensAndLogsOut() {
        signIn("Asha")
        launch()
        assertEquals("Welcome Asha", view<TextView>(R.id.tvUserName).text.toString())
        for ((item, dest) in listOf(R.id.llAbout to R.id.aboutFragment, R.id.llHelp to R.id.helpFragment,
                R.id.llTurbidityCalculator to R.id.turbidityFragment)) {
            click(item)
            assertEquals(dest, screen)
            // Popping back to home before the next item is clicked.
            nav.popBackStack(); idle()
        }

        // Logout asks in an AlertDialog; its positive button confirms.
        click(R.id.btLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(um.currentUser)
        assertNull(um.accessToken)
        assertFalse(um.hasDoneVisionTest)
        assertEquals(R.id.loginFragment, screen)
    }
}
