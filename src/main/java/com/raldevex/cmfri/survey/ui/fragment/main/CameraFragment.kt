/*
 * Runs a live back-camera preview and only lets the user take a photo while the accelerometer says
 * the phone is held level enough. Each accelerometer event turns and moves two overlay views and
 * sets cameraAngleAcceptable, which the capture button checks. A capture writes a JPEG to the
 * external cache, hands it to a crop screen with its own output file, and onActivityResult then
 * navigates on with the cropped file's Uri. The sensor listener is registered in onResume and
 * removed in onPause; the camera use cases are bound to this fragment's lifecycle.
 */
package com.raldevex.cmfri.survey.ui.fragment.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.databinding.FragmentCameraBinding
import com.raldevex.cmfri.survey.utils.AppErrors
import com.raldevex.cmfri.survey.utils.UserManager
import com.raldevex.cmfri.survey.utils.logThis
import com.raldevex.cmfri.survey.utils.removeWhiteSpace
import com.raldevex.cmfri.survey.utils.show
import com.raldevex.cmfri.survey.utils.showError
import com.raldevex.cmfri.survey.utils.showWarning
import com.raldevex.cmfri.survey.utils.toKB
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class CameraFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var _binding: FragmentCameraBinding? = null
    /**
     * Stays null until the camera provider listener in startCamera has run; takePhoto returns
     * without doing anything while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private var mSensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    private val cameraExecutor by lazy {
        Executors.newSingleThreadExecutor()
    }

    private val um by lazy {
        UserManager(requireContext())
    }

    // One shutter sound for the screen, made at the first capture and released in onDestroy
    private var sound: MediaActionSound? = null

    /**
     * The same future is read twice: addListener waits on it, and get() inside the listener
     * returns at once because the future is already complete by then.
     */
    private val cameraProviderFuture by lazy { ProcessCameraProvider.getInstance(requireContext()) }


    /**
     * These values live on the companion object, so every instance shares them.
     */
    companion object {
        private var parentWidth: Float = 0.0f
        private var parentHeight: Float = 0.0f
        private var movementMultiplier: Float = 32.0f
    }

    // Each screen starts with the angle not acceptable until its own first accelerometer event
    private var cameraAngleAcceptable = false

    /**
     * Every use goes through ?., so sensor and camera callbacks that arrive after onDestroyView
     * change nothing.
     */
    private val binding get() = _binding

    private val sensorEventsListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                // Rest position of the overlay. For example, a root 1080 px wide gives 1080 / 2.2
                // ≈ 490.9.
                parentWidth = _binding?.root?.width?.div(2.2f) ?: 0.0f
                parentHeight = _binding?.root?.height?.div(2.09f) ?: 0.0f

                // Round to two decimals; fixed locale so the result always parses back
                val x = String.format(Locale.US, "%.2f", event.values[0]).toFloat()
                // Subtracting 4 makes y zero when the raw y reading is 4 m/s², so that tilt counts
                // as centred.
                val y = String.format(Locale.US, "%.2f", (event.values[1] - 4)).toFloat()
                val z = event.values[2]
                // Each unit of tilt moves the overlay 32 px. For example, x = 1.5 gives 490.9 − 48
                // = 442.9. The x move is subtracted and the y move is added.
                val newWidthMovement = parentWidth - (movementMultiplier * x)
                val newHeightMovement = parentHeight + (movementMultiplier * y)



                // A duration of 0 applies the rotation at once, so the overlay follows every event
                // with no lag.
                binding?.ivTrack?.animate()?.apply {
                    rotationX(-(y * 10))
                    rotationY(-(x * 10))
                    duration = 0
                }

                binding?.colorView?.animate()?.apply {
                    rotationX(y * 13)
                    rotationY(x * 13)
                    duration = 0
                }

                binding?.colorView?.animate()?.apply {
                    duration = 0
                    x(newWidthMovement)
                    y(newHeightMovement)
                }



                // toInt truncates toward zero, so the angle is acceptable only while both x and y
                // lie strictly between -1 and 1. For example, x = 0.87 and y = -0.45 turn the
                // track green, while x = 1.02 turns it white.
                if (y.toInt() == 0 && x.toInt() == 0) {
                    cameraAngleAcceptable = true
                    binding?.ivTrack?.setColorFilter(Color.parseColor("#63EC1B"))
                } else {
                    cameraAngleAcceptable = false
                    binding?.ivTrack?.setColorFilter(Color.WHITE)
                }



            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)

        // Returns null only if inflation failed, because _binding was assigned on the line before.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Brings back the capture button, which takePhoto hides, when the screen is shown again,
        // for example on return from the crop screen.
        binding?.ivCapture?.show(true)
        // Starts the sensor updates that drive the level overlay. This must pair with the
        // unregister in onPause so the listener does not keep running in the background.
        mSensorManager?.registerListener(
            sensorEventsListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // Only releases a sound if a photo was saved during this fragment's life.
        sound?.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops the updates from onResume. The last value of cameraAngleAcceptable stays until the
        // next event.
        mSensorManager?.unregisterListener(sensorEventsListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onResume, so mSensorManager and accelerometer are set by the time the
        // listener is registered.
        mSensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        accelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The camera binds asynchronously, so the button can be tapped before imageCapture exists.
        // In that case takePhoto just returns.
        startCamera()
        handleEvents()

    }

    private fun handleEvents() {
        binding?.ivCapture?.setOnClickListener {
            // A tap is only honoured when the latest accelerometer event put both axes inside the
            // level range.
            if (cameraAngleAcceptable) {
                takePhoto()
            } else {
                this@CameraFragment.showWarning(
                    "Camera angle not acceptable, Align camera to the circle !!",
                    1000
                )
            }
        }
    }

    private fun startCamera() {
        cameraProviderFuture.addListener({
            // The try runs inside the listener, so a failure to get the provider or to bind the
            // camera (no back camera, say) shows the init error.
            try {
                // Used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                // Preview
                val preview = Preview.Builder()
                    .build()
                    .also {
                        // Connects the preview to the viewfinder. If the binding is already gone,
                        // a null provider is passed.
                        it.setSurfaceProvider(binding?.viewFinder?.surfaceProvider)
                    }

                // Assigned before binding, so if binding fails, imageCapture is set but not bound.
                // The resulting capture error then goes to the catch in takePhoto or to onError.
                imageCapture = ImageCapture.Builder().build()

                // Select back camera as a default
                val cameraSelector =
                    CameraSelector.DEFAULT_BACK_CAMERA

                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )

            } catch (exc: Exception) {
                // Only logs the failure and shows the init error. Nothing in this fragment retries
                // the binding.
                logThis("Use case binding failed $exc")
                showError(AppErrors.CAMERA_INIT_ERROR)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        try {
            // Get a stable reference of the modifiable image capture use case
            val imageCapture = imageCapture ?: return

            // Hides the button so a second tap cannot start another capture while this one is
            // running.
            binding?.ivCapture?.show(false)

            // Milliseconds make the file name unique within the cache for each capture.
            val timeStamp = System.currentTimeMillis()

            // Create output options object which contains file + metadata
            val outputOptions =
                ImageCapture.OutputFileOptions.Builder(
                    File(
                        requireContext().externalCacheDir,
                        "$timeStamp.jpg"
                    )
                ).build()

            // Set up image capture listener, which is triggered after photo has been taken
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireContext()),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exc: ImageCaptureException) {
                        logThis("[Photo capture failed]: ${exc.message}  ${exc.stackTraceToString()}")
                        this@CameraFragment.showError(AppErrors.CAMERA_CAPTURE_ERROR)
                        // Shows the button again so the user can retry.
                        binding?.ivCapture?.show(true)
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        logThis("[Photo capture success]: ${output.savedUri}")
                        val uri = output.savedUri

                        // A capture that reports no Uri shows the capture error and does not go on
                        // to cropping.
                        if (uri != null) {

                            (sound ?: MediaActionSound().also { sound = it }).play(MediaActionSound.SHUTTER_CLICK)

                            startCropImage(uri)
                        } else {
                            this@CameraFragment.showError(AppErrors.CAMERA_CAPTURE_ERROR)
                        }

                    }
                })
        } catch (e: Exception) {
            binding?.ivCapture?.show(true)
            showError(AppErrors.CAMERA_CAPTURE_ERROR)
        }
    }

    private fun startCropImage(uri: Uri) {
        // The cropped file name joins the current user's name with the wall-clock time to the
        // minute.
        val timeStamp = SimpleDateFormat("hh:mma_dd-MM-yyyy", Locale.getDefault()).format(Date())
        val fileName = "${um.currentUser?.name.removeWhiteSpace()}_$timeStamp.jpg"

        val output = Uri.fromFile(File(requireContext().externalCacheDir, fileName))

        // The crop screen re-compresses the image at quality 50 into the output Uri. Starting it
        // with this fragment sends the result to onActivityResult here.
        CropImage.activity(uri)
            .setOutputUri(output)
            .setOutputCompressQuality(50)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setMultiTouchEnabled(true)
            .start(requireContext(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop, or missing data, gives a null uri and leads to the CROP_FAILED
            // error.
            val uri = CropImage.getActivityResult(data)?.uri
            if (uri != null) {
                // This File is used only to log the cropped size.
                val source = File(uri.path.orEmpty())
                logThis("[CROP] path $uri  size  ${source.length().toKB()}KB")
                // Passes the cropped file's Uri on as a string under the key imageUri.
                findNavController().navigate(
                    R.id.action_cameraFragment_to_fuScaleFragment,
                    bundleOf("imageUri" to uri.toString())
                )

            } else {
                showError(AppErrors.CROP_FAILED)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so that late sensor or camera callbacks see null instead of a
        // detached view.
        _binding = null
    }

}
