/*
 * Walks through the vision test. The answers are read from the same vision_test.json the server
 * serves, so the correct words are known. One wrong first answer must fail and reload the test,
 * and a fully correct run must pass, set the flag and go home. With the server stopped, the retry
 * button must appear and reload the images once a server is back on the same port.
 */
package com.raldevex.cmfri.survey

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import java.net.URI
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import surveyserver.SurveyServer

class VisionTestTest : AppTestSupport() {

    /**
     * Reads the word for each image in file order, the order in which the answers are given.
     */
    private val words = JSONArray(File("stubs/server/vision_test.json").readText())
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("word") } }

    /**
     * An image counts as shown only when it has a drawable and Next is enabled.
     */
    private fun imageShown() = view<ImageView>(R.id.ivTestImage).drawable != null && view<View>(R.id.btNext).isEnabled

    private fun answer(text: String) {
        waitFor("the image") { imageShown() }
        view<EditText>(R.id.etAnswer).setText(text)
        click(R.id.btNext)
    }

    /** Answers every image, [wrong] at index 0 if given, and returns the finish dialog's message. */
    private fun runTest(wrong: String? = null): String {
        // Gives exactly one answer per word, so the finish dialog is showing after the last one.
        words.forEachIndexed { i, word -> answer(if (i == 0 && wrong != null) wrong else word) }
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.tvMessage).text.toString()
        dialog.findViewById<View>(R.id.btOkay).performClick()
        idle()
        return message
    }

    @Test
    fun rightAnswersPassWrongOnesReloadTheTest() {
        signIn(visionTestDone = false)
        launch()
        assertEquals(R.id.visionTestFragment, screen)
        waitFor("the first image") { imageShown() }
        // Next with an empty answer is refused with an error on the field.
        click(R.id.btNext)
        assertEquals("Please enter answer", view<EditText>(R.id.etAnswer).error)

        // Appending x to the first word makes exactly one answer wrong, which gives 1 failure.
        assertEquals("You have 1 failure(s)\nPlease try again", runTest(wrong = words[0] + "x"))
        assertFalse(um.hasDoneVisionTest)
        assertEquals(R.id.visionTestFragment, screen)

        assertEquals("Congratulations!\nYou have passed the test", runTest())
        assertTrue(um.hasDoneVisionTest)
        assertEquals(R.id.homeFragment, screen)
    }

    @Test
    fun loadFailureShowsTheRetryButtonWhichReloads() {
        signIn(visionTestDone = false)
        // Stopping the server before launch makes the image load fail as if the device were
        // offline.
        server.stop()
        launch()
        waitFor("the retry button") { view<View>(R.id.btRetryImages).visibility == View.VISIBLE }
        assertTrue(banner().startsWith("You are not connected to the internet"))

        // Uses the same port, so the base URL given at launch reaches the new server, which stores
        // files in this test's own folder.
        server = SurveyServer(URI(server.baseUrl).port, File("target/test-server/VisionTestTest")).start()
        click(R.id.btRetryImages)
        waitFor("the first image") { imageShown() }
        assertEquals(View.GONE, view<View>(R.id.btRetryImages).visibility)
    }
}
