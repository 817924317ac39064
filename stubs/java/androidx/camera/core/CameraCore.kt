// Stand-in for CameraX core (androidx.camera.core), whose camera device can't be had here. The real
// use cases stream camera frames to a preview and capture photos; here ImageCapture, while bound,
// writes a plain 640x480 frame (or the image named by system property `camera.stub.image`) as JPEG.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import java.io.File
import java.util.concurrent.Executor

open class UseCase {
    internal var bound = false
}

class CameraSelector private constructor(internal val lensFacing: Int) {
    companion object {
        val DEFAULT_BACK_CAMERA = CameraSelector(CameraCharacteristics.LENS_FACING_BACK)
    }
}

class Preview private constructor() : UseCase() {
    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {} // no camera frames to hand to it

    interface SurfaceProvider

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)

class ImageCapture private constructor() : UseCase() {
    /**
     * Unlike CameraX, the file is written on the calling thread; only the callback goes through
     * the executor.
     */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        val result = runCatching {
            check(bound) { "ImageCapture is not bound to a camera" }
            val image = System.getProperty("camera.stub.image")
            val frame = if (image != null) checkNotNull(BitmapFactory.decodeFile(image)) { "can't decode $image" }
                else Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(64, 120, 110)) }
            outputFileOptions.file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            OutputFileResults(Uri.fromFile(outputFileOptions.file))
        }
        executor.execute {
            result.fold(imageSavedCallback::onImageSaved) { imageSavedCallback.onError(ImageCaptureException(it.message.orEmpty(), it)) }
        }
    }

    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    class Builder {
        fun build() = ImageCapture()
    }
}
