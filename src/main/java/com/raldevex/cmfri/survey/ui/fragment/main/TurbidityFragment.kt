/*
 * Survey form for a turbidity reading. On view creation it draws the known location on
 * formMapView, starts one GPS fetch if no fix is held, and shows the photo and FU colour once the
 * camera and FU scale screens have set them in the companion fields. Edits to the boat and sea
 * levels keep the Secchi depth up to date. submit validates the form in order and hands a
 * TurbidityBody to TurbidityViewModel with an upload-progress listener. The result is observed for
 * the fragment's whole life: success clears the shared photo, colour and location and leaves the
 * screen, while failure shows the error.
 */
package com.raldevex.cmfri.survey.ui.fragment.main

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.data.model.location.LocationData
import com.raldevex.cmfri.survey.data.model.turbidity.TurbidityBody
import com.raldevex.cmfri.survey.databinding.FragmentTurbidityBinding
import com.raldevex.cmfri.survey.ui.viewmodel.TurbidityViewModel
import com.raldevex.cmfri.survey.utils.LocationHandler
import com.raldevex.cmfri.survey.utils.NetworkState
import com.raldevex.cmfri.survey.utils.ProgressRequestBody
import com.raldevex.cmfri.survey.utils.UserManager
import com.raldevex.cmfri.survey.utils.checkCameraPermission
import com.raldevex.cmfri.survey.utils.showError
import com.raldevex.cmfri.survey.utils.showSuccess
import com.raldevex.cmfri.survey.utils.showWarning
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

@AndroidEntryPoint(Fragment::class)
class TurbidityFragment : Hilt_TurbidityFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and every access goes through ?.
     */
    private var binding: FragmentTurbidityBinding? = null
    private val viewModel: TurbidityViewModel by viewModels()

    // Made with the fragment: LocationHandler registers its result launchers in its initialisers.
    private val locationHandler = LocationHandler(this)

    /**
     * Registered as a property so it is set up before the fragment starts, which
     * registerForActivityResult requires; a grant opens the camera, while a denial only warns.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) openCamera() else showWarning("Allow camera permission to take the photo")
        }

    /**
     * Shared with the camera, FU scale and map screens, which write the photo, colour and
     * location back here.
     */
    companion object {
        /**
         * Empty means no colour has been picked, which submit rejects. When uploadPhotoUri is set,
         * initView passes this to Color.parseColor, so it must then be a colour string that method
         * accepts, such as #RRGGBB.
         */
        var colorCode: String = ""
        /**
         * submit uploads File(uploadPhotoUri.path), so this has to be a URI whose path is a local
         * file.
         */
        var uploadPhotoUri: Uri? = null
        /**
         * Null until onViewCreated creates it, and again after a successful upload.
         * currentLatitude/Longitude are what gets submitted, while actualLatitude/Longitude hold
         * the last GPS fix.
         */
        var loc: LocationData? = null
    }

    // One callback for every fetch, so a second fetch replaces the first request.
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a location is ignored, and the callback stays registered for the
            // next one.
            val location = result.lastLocation ?: return
            // If loc was cleared by a successful upload, the fix is dropped here.
            loc?.apply {
                actualLatitude = location.latitude
                actualLongitude = location.longitude
                // A position already set, for example from the map screen, is kept; only an empty
                // one takes the GPS fix.
                if (currentLatitude == null) {
                    currentLatitude = location.latitude
                    currentLongitude = location.longitude
                }
            }
            // Removed after the first usable fix, so each fetch yields a single reading.
            locationHandler.removeLocationCallback()
            showLocation()
        }
    }

    // Called on OkHttp's thread while the image is written.
    private val progressListener = object : ProgressRequestBody.UploadProgressListener {
        override fun onProgressUpdate(progress: Int, uploaded: Long, total: Long) {
            // Views may only be touched on the main thread; once the fragment is detached,
            // activity is null and the update is dropped.
            activity?.runOnUiThread {
                binding?.customLoader?.showUploadProgress(progress, uploaded, total)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not its view, so a result isn't shown again each time the
        // view comes back from the camera or the map.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTurbidityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept across view recreation in the companion, so a location found before going to the
        // camera or map is still there on return.
        if (loc == null) loc = LocationData()
        initView()
        handleEvents()
    }

    override fun onResume() {
        super.onResume()
        // The osmdroid MapView needs the fragment's resume and pause forwarded to it.
        binding?.formMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.formMapView?.onPause()
    }

    private fun initView() {
        showLocation()
        // A GPS fetch starts only when no fix is held yet, so returning from another screen
        // doesn't request the location again.
        if (loc?.actualLatitude == null) locationHandler.fetchCurrentLocation(locationCallback)

        // Back from the FU scale with the photo and its colour
        uploadPhotoUri?.let { uri ->
            binding?.apply {
                Coil.imageLoader(requireContext()).enqueue(
                    ImageRequest.Builder(requireContext()).data(uri).target(ivCaptured).build()
                )
                // lastPathSegment gives the file name at the end of the URI's path.
                tvFileName.text = uri.lastPathSegment
                fuScaleColor.setBackgroundColor(Color.parseColor(colorCode))
            }
        }
    }

    private fun showLocation() {
        // Nothing is drawn until a current position exists; the GPS callback calls this again once
        // it fills one in.
        val latitude = loc?.currentLatitude ?: return
        val longitude = loc?.currentLongitude ?: return
        val point = GeoPoint(latitude, longitude)
        binding?.formMapView?.apply {
            overlays.add(Marker(this).apply {
                position = point
                icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_location_marker)
                // Anchor (0.5, 1.0) places the bottom centre of the marker icon on the point.
                setAnchor(0.5f, 1.0f)
            })
            // Zooms to level 17 and centres on the marker so the new position is in view.
            controller.setZoom(17.0)
            controller.setCenter(point)
        }
        binding?.tvMapFeedback?.text = "Lat: $latitude, Long: $longitude"
    }

    private fun handleEvents() {
        binding?.apply {
            ivBack.setOnClickListener { findNavController().navigateUp() }
            etBoatlevel.doAfterTextChanged { showSecchiDepth() }
            etSealevel.doAfterTextChanged { showSecchiDepth() }
            mapClick.setOnClickListener {
                findNavController().navigate(R.id.action_turbidityFragment_to_mapFragment)
            }
            llUploadPhoto.setOnClickListener {
                if (checkCameraPermission(requireContext())) openCamera()
                else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            btSubmit.setOnClickListener { submit() }
        }
    }

    private fun openCamera() {
        findNavController().navigate(R.id.action_turbidityFragment_to_cameraFragment)
    }

    /**
     * Secchi depth = (boat level to where the disc is still visible) - (boat level to the water
     * surface), e.g. 3.5 and 1.2 give 2.3.
     */
    private fun showSecchiDepth() {
        val boatLevel = binding?.etBoatlevel?.text.toString().toDoubleOrNull()
        val seaLevel = binding?.etSealevel?.text.toString().toDoubleOrNull()
        binding?.tvSecchiDepth?.text = if (boatLevel == null || seaLevel == null) ""
        else String.format(Locale.US, "%.2f", boatLevel - seaLevel).toDouble().toString()
    }

    /**
     * An unanswered question counts as "no", since only a checked yes button sends "yes".
     */
    private fun RadioButton.yesNo() = if (isChecked) "yes" else "no"

    private fun submit() {
        binding?.apply {
            val photoPath = uploadPhotoUri?.path
            val latitude = loc?.currentLatitude
            val longitude = loc?.currentLongitude
            // Checks run in this order and only the first failure is shown; nothing is uploaded
            // until all pass. The levels need only be non-blank, so a non-numeric one sends an
            // empty secchiDepth.
            when {
                etBoatlevel.text.isBlank() || etSealevel.text.isBlank() ->
                    showWarning("Please enter the boat and sea levels")
                etWaterColor.text.isBlank() -> showWarning("Please enter the water colour")
                etTemperature.text.isBlank() -> showWarning("Please enter the temperature")
                photoPath == null || colorCode == "" ->
                    showWarning("Please take a photo and pick its colour in Digital FU Scale")
                latitude == null || longitude == null ->
                    showWarning("Please wait for your location or pick it on the map")
                else -> {
                    // Hidden again by the observer on any result.
                    customLoader.showLoaderWithText("Uploading...")
                    // The submitted position is the current one (map pick or first fix), not the
                    // raw GPS fix, and empId falls back to an empty string when no user is stored.
                    viewModel.saveTurbidity(
                        TurbidityBody(
                            boatLevel = etBoatlevel.text.toString(),
                            seaLevel = etSealevel.text.toString(),
                            secchiDepth = tvSecchiDepth.text.toString(),
                            waterColor = etWaterColor.text.toString(),
                            temperature = etTemperature.text.toString(),
                            empId = UserManager(requireContext()).currentUser?.userID ?: "",
                            latitude = latitude.toString(),
                            longitude = longitude.toString(),
                            isRaining = rbRainYes.yesNo(),
                            isWind = rbWindYes.yesNo(),
                            isBottomVisible = rbBottomYes.yesNo(),
                            isTrainedPerson = rbTrainedYes.yesNo(),
                            comments = etFeedback.text.toString(),
                            digitalFuColorCode = colorCode,
                            image = File(photoPath)
                        ),
                        progressListener
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        // Uses the fragment as lifecycle owner; binding may be null here if the view is gone, and
        // the loader call is then skipped.
        viewModel.turbidityResponse.observe(this) {
            binding?.customLoader?.hideAll()
            when (it) {
                is NetworkState.Success -> {
                    showSuccess(it.value?.message ?: "Survey saved")
                    // Clearing the shared state before leaving means the next form starts with no
                    // photo, colour or location; onViewCreated then creates a fresh LocationData.
                    colorCode = ""
                    uploadPhotoUri = null
                    loc = null
                    findNavController().navigateUp()
                }
                is NetworkState.Failure -> showError(it.errorMessage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; the callbacks and observer use ?. so they touch no views
        // afterwards.
        binding = null
    }
}
