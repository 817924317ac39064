/*
 * Checks start-up. MyApplication.onCreate empties the external cache, the splash routes by stored
 * token and vision-test flag, and the in-app update check logs its failure listener when no update
 * can be had.
 */
package com.raldevex.cmfri.survey

import com.raldevex.cmfri.survey.app.MyApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

class StartTest : AppTestSupport() {

    @Test
    fun processStartClearsTheExternalCache() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val leftOver = File(app.externalCacheDir, "old.jpg").apply { writeText("x") }
        // Called again by hand because the leftover file is written after Robolectric has already
        // created the application.
        app.onCreate()
        assertFalse(leftOver.exists())
    }

    @Test
    fun splashRoutesByTokenAndVisionTest() {
        launch()
        assertEquals(R.id.loginFragment, screen)

        // A signed-in user who has not passed the vision test is sent to it; setting the flag
        // afterwards sends the next launch home.
        signIn(visionTestDone = false)
        launch()
        assertEquals(R.id.visionTestFragment, screen)

        um.hasDoneVisionTest = true
        launch()
        assertEquals(R.id.homeFragment, screen)
    }

    @Test
    fun updateCheckLogsWhenNoUpdateCanBeHad() {
        launch()
        // Waits for any inAppUpdate log line first, then requires the failure listener's line
        // among them.
        waitFor("the update check") { ShadowLog.getLogsForTag("logThis").any { "inAppUpdate" in it.msg } }
        assertTrue(ShadowLog.getLogsForTag("logThis").any { "inAppUpdate FailureListener" in it.msg })
    }
}
