/*
 * Walks the FU scale screen with a generated 64×48 JPEG. Saving without a pick warns. Each pick
 * moves the single selection mark and writes its hex colour to TurbidityFragment.colorCode. The
 * alpha bar fades the palette. Saving returns to the form with the last colour and the photo's URI
 * and file name.
 */
package com.raldevex.cmfri.survey

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.raldevex.cmfri.survey.ui.fragment.main.TurbidityFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class FuScaleTest : AppTestSupport() {

    @Test
    fun pickedColourAndPhotoGoBackToTheForm() {
        signIn(); launch()
        click(R.id.llTurbidityCalculator)
        val photo = File(activity.externalCacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 50, it) }
        // Navigates through the camera destination without capturing, so the back stack matches a
        // real capture.
        nav.navigate(R.id.action_turbidityFragment_to_cameraFragment)
        nav.navigate(R.id.action_cameraFragment_to_fuScaleFragment, bundleOf("imageUri" to Uri.fromFile(photo).toString()))
        idle()
        // The photo is set on the view asynchronously, hence the polling.
        waitFor("the photo") { view<ImageView>(R.id.ivImage).drawable != null }

        click(R.id.btSave)
        assertEquals("Please pick a color in Digital FU Scale to continue", banner())

        val palette = view<RecyclerView>(R.id.rvColorPalette)
        // findViewHolderForAdapterPosition returns null for items not laid out, so positions 1 and
        // 4 must be on screen or the !! throws.
        fun pick(n: Int) { palette.findViewHolderForAdapterPosition(n)!!.itemView.performClick(); idle() }
        // Adapter positions of rows whose selection view is visible; after each pick exactly one
        // is expected.
        fun marked() = (0 until palette.childCount).filter {
            palette.getChildAt(it).findViewById<View>(R.id.colorSelectionView).visibility == View.VISIBLE
        }.map { palette.getChildAdapterPosition(palette.getChildAt(it)) }
        pick(1)
        assertEquals(listOf(1), marked())
        assertEquals("#316DC5", TurbidityFragment.colorCode)
        pick(4)
        assertEquals(listOf(4), marked())

        // Progress 50 gives alpha 0.5, so the palette alpha is progress divided by 100.
        view<SeekBar>(R.id.seekBarAlpha).progress = 50
        assertEquals(0.5f, palette.alpha)

        click(R.id.btSave)
        assertEquals(R.id.turbidityFragment, screen)
        // The saved colour is position 4's, the last pick, not position 1's.
        assertEquals("#568F96", TurbidityFragment.colorCode)
        assertEquals(Uri.fromFile(photo), TurbidityFragment.uploadPhotoUri)
        assertEquals("photo.jpg", view<TextView>(R.id.tvFileName).text.toString())
    }
}
