/*
 * Checks that About shows the server's text and the app version. With the server stopped, the
 * not-connected message must appear in both the text view and the banner. Help must show its
 * string resource, and its back icon returns home.
 */
package com.raldevex.cmfri.survey

import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class InfoTest : AppTestSupport() {

    private fun about() = view<TextView>(R.id.tvAbout).text.toString()

    @Test
    fun aboutShowsTheServerTextAndVersionOrTheNotConnectedMessage() {
        signIn()
        launch()
        click(R.id.llAbout)
        waitFor("the about text") { about().isNotEmpty() }
        // Expected text is stubs/server/about.txt, trimmed.
        assertEquals(File("stubs/server/about.txt").readText().trim(), about())
        assertEquals("Version 1.0.6", view<TextView>(R.id.tvAppVersion).text.toString())

        nav.popBackStack(); idle()
        // With the server stopped, the next request fails at connection level and the app shows
        // the offline text.
        server.stop()
        click(R.id.llAbout)
        val offline = "You are not connected to the internet. Make sure your network connection and try again."
        waitFor("the failure") { about().isNotEmpty() }
        assertEquals(offline, about())
        assertEquals(offline, banner())
    }

    @Test
    fun helpShowsTheHelpTextAndBackReturnsHome() {
        signIn()
        launch()
        click(R.id.llHelp)
        assertEquals(activity.getString(R.string.help_text), view<TextView>(R.id.tv_help).text.toString())
        click(R.id.ivBack)
        assertEquals(R.id.homeFragment, screen)
    }
}
