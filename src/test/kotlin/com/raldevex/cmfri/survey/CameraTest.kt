/*
 * Drives the camera screen with a simulated accelerometer and a real CropImageActivity. A level
 * capture that is cropped reaches the FU scale with a quality-50 JPEG. A tilted capture is refused
 * with a banner. A cancelled crop shows the crop error and stays on the camera. With no back
 * camera, the init error shows. openCamera must run before hold or crop, since both use the
 * launched activity.
 */
package com.raldevex.cmfri.survey

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import com.raldevex.cmfri.survey.utils.AppErrors
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

class CameraTest : AppTestSupport() {

    private fun openCamera() {
        signIn(); launch()
        click(R.id.llTurbidityCalculator)
        // CAMERA is granted before the upload tap, so the camera screen opens without a permission
        // prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        click(R.id.llUploadPhoto)
        assertEquals(R.id.cameraFragment, screen)
    }

    /**
     * Sends one accelerometer reading with x as the sideways component and y 4, z 9.8 fixed. In
     * these tests x of 0 or 0.5 passes as level and 3 is refused.
     */
    private fun hold(x: Float) {
        val sensors = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(x, 4f, 9.8f)).build())
    }

    /** Crops the captured photo with the button [label] and hands the result back to the camera screen. */
    private fun crop(label: String) {
        // The camera screen started the cropper for a result; its intent is replayed into a real
        // CropImageActivity.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, request).setup().get()
        // Finds the button by its visible text, so label must match what the cropper shows.
        arrayListOf<View>().also { cropper.window.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        // Hands the cropper's result code and intent back to MainActivity, as Android does when
        // the cropper returns.
        shadowOf(activity).receiveResult(request, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
    }

    @Test
    fun levelCaptureIsCroppedAtQuality50AndOpensTheFuScale() {
        openCamera()
        hold(0.5f)
        click(R.id.ivCapture)
        crop("Crop")

        assertEquals(R.id.fuScaleFragment, screen)
        // imageUri holds a file URI; its path is read back as the saved JPEG.
        val jpeg = File(Uri.parse(nav.currentBackStackEntry!!.arguments!!.getString("imageUri")).path!!).readBytes()
        // A JPEG starts with FF D8, so byte 1 is D8.
        assertEquals(0xD8.toByte(), jpeg[1])
        // Finds the first DQT marker FF DB. Offset 5 skips the marker (2 bytes), the length (2)
        // and the precision/id byte, reaching the table's first value. Quality 50 keeps the base
        // luminance value 16 unscaled.
        val dqt = (0 until jpeg.size - 1).first { jpeg[it] == 0xFF.toByte() && jpeg[it + 1] == 0xDB.toByte() }
        assertEquals("first luminance quantizer of quality 50", 16, jpeg[dqt + 5].toInt())
    }

    @Test
    fun tiltedCaptureWarnsAndCancelledCropShowsTheError() {
        openCamera()
        hold(3f)
        click(R.id.ivCapture)
        assertEquals("Camera angle not acceptable, Align camera to the circle !!", banner())
        // The cropper must not be launched: the next result intent, if any, is not
        // CropImageActivity.
        assertNotEquals(CropImageActivity::class.java.name, shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className)

        // Levelling the reading lets the same capture reach the cropper.
        hold(0f)
        click(R.id.ivCapture)
        crop("Cancel")
        assertEquals(AppErrors.CROP_FAILED, banner())
        assertEquals(R.id.cameraFragment, screen)
    }

    @Test
    fun withoutABackCameraTheInitErrorShows() {
        // Removes camera 0, added in startServer, so no back camera exists when the screen opens.
        shadowOf(cameras).removeCamera("0")
        openCamera()
        assertEquals(AppErrors.CAMERA_INIT_ERROR, banner())
    }
}
