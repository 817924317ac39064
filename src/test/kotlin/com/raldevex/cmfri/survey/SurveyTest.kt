/*
 * Runs a turbidity survey from start to finish. With location and camera granted and GPS on, it
 * fills the form, checks the derived secchi depth, and sees submission refused without a photo. It
 * then supplies a generated JPEG and a colour code through TurbidityFragment's companion fields
 * and submits twice, first with a bad token and then with the right one. Finally it checks the
 * last progress text, the stored record's fields, and that the stored image equals the photo byte
 * for byte.
 */
package com.raldevex.cmfri.survey

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.raldevex.cmfri.survey.di.NetworkModule
import com.raldevex.cmfri.survey.ui.fragment.main.TurbidityFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SurveyTest : AppTestSupport() {

    @Test
    fun filledSurveyIsUploadedWithPhotoLocationAndToken() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, CAMERA)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true)
        val user = signIn()
        launch()
        click(R.id.llTurbidityCalculator)
        shadowOf(lm).simulateLocation(Location(GPS_PROVIDER).apply { latitude = 9.93; longitude = 76.26 })
        idle()
        assertEquals("Lat: 9.93, Long: 76.26", view<TextView>(R.id.tvMapFeedback).text.toString())

        view<EditText>(R.id.etBoatlevel).setText("3.5")
        view<EditText>(R.id.etSealevel).setText("1.2")
        // The depth comes from the two levels: 3.5 and 1.2 give 2.3, shown as soon as both are
        // entered.
        assertEquals("2.3", view<TextView>(R.id.tvSecchiDepth).text.toString())
        view<EditText>(R.id.etWaterColor).setText("green")
        view<EditText>(R.id.etTemperature).setText("28")
        view<EditText>(R.id.etFeedback).setText("calm")
        // Each radio choice appears in the record as the string yes or no.
        click(R.id.rbRainYes); click(R.id.rbWindNo); click(R.id.rbBottomNo); click(R.id.rbTrainedYes)
        click(R.id.btSubmit)
        assertEquals("Please take a photo and pick its colour in Digital FU Scale", banner())
        // The refused submission must not reach the server.
        assertEquals(0, server.records.size)

        click(R.id.llUploadPhoto)
        assertEquals(R.id.cameraFragment, screen)
        val photo = File(app.externalCacheDir, "survey.jpg")
        val image = BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB)
        // Seeding by pixel position gives the same noisy picture on every run.
        for (x in 0 until 120) for (y in 0 until 120) image.setRGB(x, y, Random(x * 120 + y).nextInt())
        ImageIO.write(image, "jpg", photo)
        // Skips the camera screen by setting the photo URI and colour code on the companion
        // directly before going back.
        TurbidityFragment.uploadPhotoUri = Uri.fromFile(photo)
        TurbidityFragment.colorCode = "#568F96"
        nav.navigateUp()
        idle()
        assertEquals("survey.jpg", view<TextView>(R.id.tvFileName).text.toString())
        val progress = mutableListOf<String>()
        // Records each non-empty progress text; empty values are skipped.
        view<TextView>(R.id.tvUploadProgress).doAfterTextChanged { if (!it.isNullOrEmpty()) progress += "$it" }

        // A wrong token makes the submission fail, and the banner shows Unauthorized! (the 401
        // message in RulesTest).
        NetworkModule.apiToken = "bad"
        click(R.id.btSubmit)
        waitFor("the refusal") { !view<View>(R.id.customLoader).isShown }
        assertEquals("Unauthorized!", banner())

        // Setting the token through UserManager also puts it back in NetworkModule, as RulesTest
        // checks.
        um.accessToken = user.accessToken
        click(R.id.btSubmit)
        waitFor("the upload") { screen == R.id.homeFragment }
        assertEquals("Survey saved successfully", banner())
        // Whole kilobytes by integer division, the same unit the progress text uses.
        val kb = photo.length() / 1024
        assertEquals("$kb KB of $kb KB", progress.last())
        // Exactly one record: the two refused submissions stored nothing.
        val record = server.records.single()
        assertEquals(
            mapOf(
                "boat_level" to "3.5", "sea_level" to "1.2", "secchi_depth" to "2.3", "water_color" to "green",
                "temperature" to "28", "emp_id" to user.userID, "latitude" to "9.93", "longitude" to "76.26",
                "is_raining" to "yes", "is_wind" to "no", "is_bottom_visible" to "no", "is_trained_person" to "yes",
                "comments" to "calm", "color_code" to "#568F96", "user_id" to user.userID
            ),
            record - "id" - "image"
        )
        // The server stores uploads under a folder named for the test and the record names the
        // file; its bytes must equal the photo's.
        assertArrayEquals(photo.readBytes(), File("target/test-server/SurveyTest", record["image"]!!).readBytes())
    }
}
