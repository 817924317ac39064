/*
 * Checks back handling. On home, a first press shows a warning banner in the warning colour. The
 * banner is gone after 2100 ms. A second press 1500 ms after a warning finishes the activity. Back
 * on the survey form returns to home without finishing.
 */
package com.raldevex.cmfri.survey

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

// MainActivity times presses with System.currentTimeMillis, which Robolectric's clock drives only in instrumented code.
@Config(instrumentedPackages = ["com.raldevex.cmfri.survey.ui.activity"])
class BackTest : AppTestSupport() {

    private fun back() { activity.onBackPressed(); idle() }

    @Test
    fun onHomeASecondBackWithinTwoSecondsExits() {
        signIn()
        launch()
        back()
        assertEquals("Press back again to exit", banner())
        val colour = (activity.window.decorView.findViewWithTag<View>("com.tapadoo.alerter.banner").background as ColorDrawable).color
        assertEquals(ContextCompat.getColor(activity, R.color.warning_bg), colour)
        assertFalse(activity.isFinishing)

        // After 2.1 s the warning is gone and the next press counts as a new first press.
        idle(2100)
        assertEquals("", banner())
        back()
        assertEquals("Press back again to exit", banner())
        assertFalse(activity.isFinishing)

        // 1.5 s is inside the two-second window, so this press exits.
        idle(1500)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onTheSurveyFormBackReturnsHome() {
        signIn()
        launch()
        click(R.id.llTurbidityCalculator)
        back()
        assertEquals(R.id.homeFragment, screen)
        assertFalse(activity.isFinishing)
    }
}
