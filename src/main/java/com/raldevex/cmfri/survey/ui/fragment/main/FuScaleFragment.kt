/*
 * Shows a chosen photo under a draggable palette whose transparency can be adjusted, so the user
 * can match the photo against a fixed list of colors. Palette taps arrive through onColorClick and
 * are written into colorCode, a companion property of TurbidityFragment. Save checks that value
 * and the adapter's selection, stores the image URI in TurbidityFragment's uploadPhotoUri and pops
 * back, so the previous screen reads both results from that shared state. Cancel pops back without
 * setting uploadPhotoUri.
 */
package com.raldevex.cmfri.survey.ui.fragment.main

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.raldevex.cmfri.survey.data.adapter.ColorPaletteAdapter
import com.raldevex.cmfri.survey.databinding.FragmentFuScaleBinding
import com.raldevex.cmfri.survey.ui.fragment.main.TurbidityFragment.Companion.colorCode
import com.raldevex.cmfri.survey.ui.fragment.main.TurbidityFragment.Companion.uploadPhotoUri
import com.raldevex.cmfri.survey.utils.showWarning

@SuppressLint("ClickableViewAccessibility")
class FuScaleFragment : Fragment(), ColorPaletteAdapter.ItemClickListener {

    /**
     * Set only between onCreateView and onDestroyView; every access uses ?. so callbacks that run
     * after the view is destroyed do nothing.
     */
    private var binding: FragmentFuScaleBinding? = null
    /**
     * Offset between the finger's raw screen position and the card's margins, recorded on
     * ACTION_DOWN and reused on each ACTION_MOVE.
     */
    private var xDelta = 0
    private var yDelta = 0
    /**
     * Lazy, so the adapter is first built in initView, with this fragment as its click listener.
     */
    private val colorPaletteAdapter by lazy {
        ColorPaletteAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFuScaleBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        handleEvents()
    }

    private fun initView() {
        // The photo arrives as a string argument, and Coil loads it into ivImage asynchronously.
        val imageUri = arguments?.getString("imageUri")

        binding?.ivImage?.let {
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(imageUri)
                .target(it)
                .build()
            imageLoader.enqueue(request)
        }

        binding?.rvColorPalette?.apply {
            adapter = colorPaletteAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Fixed palette of 21 hex strings, listed top to bottom in this order.
        colorPaletteAdapter.updateList(
            listOf(
                "#2157bc", "#316DC5", "#327CBB", "#4B80A0", "#568F96",
                "#6D9298", "#698C86", "#759E72", "#7BA654", "#7DAE38",
                "#95B645", "#94B660", "#A5BC76", "#AAB86D", "#ADB55F",
                "#A8A965", "#AE9F5C", "#B3A053", "#AF8A44", "#A46905",
                "#A14D04"
            )
        )
    }

    private fun handleEvents() {
        binding?.btSave?.setOnClickListener {
            // Both the shared colorCode and the adapter's own selection must be set; -1 means no
            // palette row is chosen.
            if (colorCode == "" || colorPaletteAdapter.selectedColor == -1) {
                showWarning("Please pick a color in Digital FU Scale to continue")
                return@setOnClickListener
            }

            uploadPhotoUri = arguments?.getString("imageUri")?.let { Uri.parse(it) }
            findNavController().navigateUp()
        }

        binding?.tvCancel?.setOnClickListener {
            findNavController().navigateUp()
        }

        binding?.seekBarAlpha?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress maps linearly to alpha, so 50 gives 0.5 and the image shows through the
                // palette.
                binding?.rvColorPalette?.alpha = progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // Lets the palette card be dragged over the image
        binding?.cvColorPalette?.setOnTouchListener { v, event ->
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()

            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    val lParams = v.layoutParams as ConstraintLayout.LayoutParams
                    // Keeps the same grab point while dragging: a left margin of 100 touched at
                    // raw x 300 gives xDelta 200, and a move to raw x 350 then sets the margin to
                    // 150.
                    xDelta = x - lParams.leftMargin
                    yDelta = y - lParams.topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.leftMargin = x - xDelta
                    layoutParams.topMargin = y - yDelta
                    layoutParams.rightMargin = -250
                    layoutParams.bottomMargin = -250
                    v.layoutParams = layoutParams
                }
            }
            binding?.root?.invalidate()
            // Returning true consumes ACTION_DOWN, which is what lets the card receive the
            // ACTION_MOVE events that follow.
            true
        }
    }

    override fun onColorClick(color: String) {
        // Only records the hex string; Save reads it later.
        colorCode = color
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
