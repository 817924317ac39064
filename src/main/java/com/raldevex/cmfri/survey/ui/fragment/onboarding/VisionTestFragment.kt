/*
 * Runs a vision test: it fetches a list of images with their expected words from the view model,
 * shows them one at a time, counts wrong answers, and ends with a pass or fail dialog. When the
 * view is created, it requests the images and wires up the listeners. A successful response fills
 * imageList and calls startTest, which zeroes the counters and shows position 0. Each Next click
 * checks the answer against the current word and moves forward. At the end, a fail restarts the
 * test through resetTest and a fresh fetch, while a pass sets the UserManager flag and navigates
 * home.
 */
package com.raldevex.cmfri.survey.ui.fragment.onboarding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.data.model.vision_test.VisionTest
import com.raldevex.cmfri.survey.databinding.FragmentVisionTestBinding
import com.raldevex.cmfri.survey.ui.viewmodel.VisionTestViewModel
import com.raldevex.cmfri.survey.utils.NetworkState
import com.raldevex.cmfri.survey.utils.UserManager
import com.raldevex.cmfri.survey.utils.logThis
import com.raldevex.cmfri.survey.utils.shortToast
import com.raldevex.cmfri.survey.utils.show
import com.raldevex.cmfri.survey.utils.showError
import com.raldevex.cmfri.survey.utils.showWarning
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class VisionTestFragment : Hilt_VisionTestFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentVisionTestBinding? = null
    private val viewModel: VisionTestViewModel by viewModels()
    private var imageLoader: ImageLoader? = null
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val um by lazy { UserManager(requireContext()) }

    /**
     * Items of the current test run, replaced as a whole each time a response succeeds.
     */
    private val imageList = mutableListOf<VisionTest>()
    /**
     * Index of the image on screen; it equals imageList.size once the last answer is given.
     */
    private var testImagePos = 0
    /**
     * Count of wrong answers in this run, zeroed only by startTest.
     */
    private var failure = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVisionTestBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageLoader = ImageLoader.Builder(requireContext())
            .build()

        viewModel.getVisionTestImages()

        observeViewModel()

        handleEvents()

    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so results are not delivered while the view does not exist.
        viewModel.visionTestResponse.observe(viewLifecycleOwner) {
            binding?.customLoader?.hideAll()
            when (it) {
                is NetworkState.Success -> {
                    // Both a true status and a non-empty list are needed, so a true status with an
                    // empty list falls through to the error message or to the default text.
                    if (it.value?.status == true && !it.value.data.isNullOrEmpty()) {
                        // Load images
                        loadImagesToMemory(it.value.data!!)
                        // Returns early so the error and retry UI below is skipped.
                        return@observe
                    }

                    val errorMsg = it.value?.message ?: "Something went wrong"
                    showError(errorMsg)
                    binding?.btRetryImages?.show(true)
                }

                is NetworkState.Failure -> {
                    showError(it.errorMessage)
                    binding?.btRetryImages?.show(true)
                }

                else -> {}
            }
        }
    }

    private fun handleEvents() {
        // Returning true consumes every editor action, not only IME_ACTION_NEXT.
        binding?.etAnswer?.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_NEXT) {
                binding?.btNext?.performClick()
            }
            true
        }

        binding?.btRetryImages?.setOnClickListener {
            resetTest()
        }

        binding?.btRetry?.setOnClickListener {
            // Delegates to the image retry button so that both buttons run resetTest.
            binding?.btRetryImages?.performClick()
        }

        binding?.btNext?.setOnClickListener {
            // Blocks answers until a response has filled imageList.
            if (imageList.isEmpty()) {
                showWarning("Please wait while we load the images")
                return@setOnClickListener
            }

            // The trimmed answer is compared exactly, so with the word "Fish", the input "Fish "
            // passes but "fish" counts as a failure.
            val answer = binding?.etAnswer?.text.toString().trim()
            if (answer.isBlank()) {
                binding?.etAnswer?.error = "Please enter answer"
                return@setOnClickListener
            }

            // getOrNull gives null once the position passes the list, and then any answer counts
            // as a failure.
            val correctAnswer = imageList.getOrNull(testImagePos)

            if (answer != correctAnswer?.word) failure++

            binding?.etAnswer?.text?.clear()
            // Pre-increment passes the next index: with 3 images, the third answer moves the
            // position to 3, which equals the size and opens the result dialog.
            setTestImage(++testImagePos)
        }
    }

    /**
     * Enqueues a request with no target for each image on the field's loader, then replaces the
     * list and starts the test.
     */
    private fun loadImagesToMemory(response: List<VisionTest>) {
        binding?.customLoader?.show()
        for (item in response) {
            val request = ImageRequest.Builder(requireContext())
                .data(item.image)
                .build()
            imageLoader?.enqueue(request)
        }
        imageList.clear()
        imageList.addAll(response)
        startTest()
    }

    private fun startTest() {
        failure = 0
        testImagePos = 0
        binding?.btRetryImages?.show(false)
        setTestImage(testImagePos)
    }

    /**
     * Positions below the size show an image, a position equal to the size shows the result, and
     * any larger position does nothing.
     */
    private fun setTestImage(position: Int) {
        if (position < imageList.size) {
            val imgUrl = imageList.getOrNull(position)?.image
            if (imgUrl == null) {
                shortToast("Image not found")
                logThis("[ERROR] null was passed as image url")
                return
            }

            val imageView = binding?.ivTestImage ?: return
            // This uses Coil's shared loader, not the imageLoader field built in onViewCreated.
            val imageLoader = Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(imgUrl)
                .target(imageView)
                .apply {
                    listener(object : ImageRequest.Listener {
                        // Disables Next while the image loads, so an answer cannot be checked
                        // against an image that is not yet on screen.
                        override fun onStart(request: ImageRequest) {
                            binding?.apply {
                                customLoader.show()
                                btNext.isEnabled = false
                                btNext.alpha = 0.5f
                            }
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            binding?.apply {
                                customLoader.hideAll()
                                btRetryImages.show(false)
                                btNext.isEnabled = true
                                btNext.alpha = 1f
                            }
                        }

                        // Next stays disabled from onStart; the only way on is the retry button,
                        // which restarts the whole test.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            logThis("[ERROR] Test Image loading Failed cause: ${result.throwable}")
                            binding?.customLoader?.hideAll()
                            binding?.btRetryImages?.show(true)
                        }
                    })
                }
                .build()
            imageLoader.enqueue(request)
        } else if (position == imageList.size) {
            // Show result
            if (failure != 0)
                showFinishDialog(this, R.drawable.ic_wrong)
            else showFinishDialog(this, R.drawable.ic_right)
        }
    }

    @Suppress("SameParameterValue")
    private fun showFinishDialog(fragment: Fragment, @DrawableRes statusImg: Int) {
        // The dialog cannot be canceled, either by back or by an outside touch, so the Okay button
        // is the only way out.
        val dialog = Dialog(fragment.requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.dialog_finish_view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val ivTestStatus = dialog.findViewById<ImageView>(R.id.ivTestStatus)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        val btOkay = dialog.findViewById<TextView>(R.id.btOkay)

        val imageLoader = Coil.imageLoader(ivTestStatus.context)
        val request = ImageRequest.Builder(ivTestStatus.context)
            .data(statusImg)
            .target(ivTestStatus)
            .build()
        imageLoader.enqueue(request)

        // The message reads the same failure count that chose the status image.
        tvMessage.text = if (failure != 0) "You have $failure failure(s)\nPlease try again"
        else "Congratulations!\nYou have passed the test"

        btOkay.setOnClickListener {
            dialog.dismiss()
            // resetTest fetches again, and the counters are zeroed only when the new response
            // reaches startTest.
            if (failure != 0) resetTest()
            else {
                // The flag is stored before navigating, which marks the test as done for this
                // user.
                um.hasDoneVisionTest = true
                navigateToHome()
            }
        }
        dialog.show()
    }

    private fun navigateToHome() {
        findNavController().navigate(R.id.action_visionTestFragment_to_homeFragment)
    }

    /**
     * Clears the input and the image, then shows the loader until the observer receives the new
     * response.
     */
    private fun resetTest() {
        binding?.btRetryImages?.show(false)
        binding?.customLoader?.showLoaderWithText("Loading images...")
        binding?.etAnswer?.text?.clear()
        binding?.etAnswer?.error = null
        binding?.ivTestImage?.setImageDrawable(null)
        viewModel.getVisionTestImages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

}
