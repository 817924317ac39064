// Replacement for Android-Image-Cropper (com.theartofdev.edmodo.cropper), not served here. The real
// library lets the user drag a crop rectangle over the photo and saves the cropped part; this one
// shows the photo with "Crop" and "Cancel" and keeps the whole image (guidelines and multi-touch
// have no effect): "Crop" writes it as JPEG at the given quality to the output Uri.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import androidx.fragment.app.Fragment
import java.io.File

private const val EXTRA_OUTPUT = "cropper.output"
private const val EXTRA_QUALITY = "cropper.quality"

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    fun activity(uri: Uri) = ActivityBuilder(uri)

    fun getActivityResult(data: Intent?) = data?.data?.let(::ActivityResult)

    class ActivityResult(val uri: Uri?)

    class ActivityBuilder(private val source: Uri) {
        private var output: Uri? = null
        private var quality = 90

        fun setOutputUri(outputUri: Uri) = apply { output = outputUri }
        fun setOutputCompressQuality(quality: Int) = apply { this.quality = quality }
        fun setGuidelines(guidelines: CropImageView.Guidelines) = this
        fun setMultiTouchEnabled(multiTouchEnabled: Boolean) = this

        fun start(context: Context, fragment: Fragment) {
            val intent = Intent(context, CropImageActivity::class.java).setData(source)
                .putExtra(EXTRA_OUTPUT, output.toString()).putExtra(EXTRA_QUALITY, quality)
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }
}

object CropImageView {
    enum class Guidelines { OFF, ON_TOUCH, ON }
}

class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only file Uris load here; the library also opens content Uris.
        val bitmap = BitmapFactory.decodeFile(intent.data?.path)
        val buttons = LinearLayout(this).apply {
            addView(Button(context).apply { text = "Cancel"; setOnClickListener { finish() } }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply { text = "Crop"; setOnClickListener { crop(bitmap) } }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { setImageBitmap(bitmap) }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
    }

    private fun crop(bitmap: Bitmap) {
        val output = Uri.parse(intent.getStringExtra(EXTRA_OUTPUT))
        File(output.path.orEmpty()).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(EXTRA_QUALITY, 90), it) }
        setResult(RESULT_OK, Intent().setData(output))
        finish()
    }
}
