/*
 * Gets continuous location updates for a fragment once the fine location permission is granted and
 * GPS is on. A caller passes a LocationCallback to fetchCurrentLocation. That method stores the
 * callback and then either starts updates on the main looper, launches the permission request, or
 * runs a settings check that can show the system enable-location dialog. Both launcher results
 * call fetchCurrentLocation again with the stored callback, so the path restarts once a step is
 * resolved. Updates continue until removeLocationCallback is called.
 */
package com.raldevex.cmfri.survey.utils

import android.Manifest
import android.app.Activity
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.raldevex.cmfri.survey.R
import com.tapadoo.alerter.Alerter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor registers activity result launchers, so an instance must be created while the
 * fragment is still being created, for example as a field initializer or in onCreate; registering
 * later throws.
 */
class LocationHandler(private val frag: Fragment) {
    /**
     * Lazy, so requireActivity is not called until first use, when the fragment is attached.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(frag.requireActivity())
    }

    /**
     * High accuracy updates every 1000 ms; updates as often as every 500 ms are accepted, and none
     * is delivered later than 1000 ms.
     */
    private val locationRequest: LocationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY, 1000
    )
        .setMinUpdateIntervalMillis(500)
        .setMaxUpdateDelayMillis(1000)
        .build()

    private val enableGpsRequest: ActivityResultLauncher<IntentSenderRequest> =
        frag.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // lifecycleScope cancels this coroutine if the fragment is destroyed during
                    // the delay, so no retry happens in that case.
                    frag.lifecycleScope.launch {
                        // wait a moment after GPS is enabled before requesting updates again
                        delay(2000)
                        // The !! relies on fetchCurrentLocation having stored the callback before
                        // this point was reached.
                        fetchCurrentLocation(mLocationCallback!!)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    frag.showWarning("Please enable GPS to use this feature")
                }
            }
        }

    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        frag.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                fetchCurrentLocation(mLocationCallback!!)
            } else {
                showPermissionDenialDialog("Location")
            }
        }

    /**
     * Set on each fetchCurrentLocation call and read by both launcher results and by
     * removeLocationCallback; a later call replaces the earlier callback.
     */
    private var mLocationCallback: LocationCallback? = null

    /**
     * use to check current location
     * @param locationCallback getting ur lat and lon in the locationCallback
     */
    fun fetchCurrentLocation(locationCallback: LocationCallback) {
        mLocationCallback = locationCallback
        if (ActivityCompat.checkSelfPermission(
                frag.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val lm = frag.requireContext().getSystemService(LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked; if it is off, the settings check runs and no
            // updates are requested yet.
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    mLocationCallback!!,
                    Looper.getMainLooper()
                )
            }
            else askGPSEnable()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun removeLocationCallback() {
        // Must follow a fetchCurrentLocation call; with no stored callback the !! throws.
        fusedLocationClient.removeLocationUpdates(mLocationCallback!!)
        mLocationCallback = null
    }

    private fun askGPSEnable() {
        try {
            // The check is built from the same locationRequest, so it asks for exactly what the
            // update request needs.
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            builder.setAlwaysShow(true)
            val client: SettingsClient = LocationServices.getSettingsClient(frag.requireActivity())

            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
            // Only ApiException failures are acted on; a successful check or any other kind of
            // failure does nothing here.
            task.addOnCompleteListener { response: Task<LocationSettingsResponse> ->
                if (response.exception is ApiException) {
                    when ((response.exception as ApiException).statusCode) {
                        // RESOLUTION_REQUIRED means the user can change the setting through a
                        // dialog, so its intent goes to enableGpsRequest; other codes only show a
                        // warning.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            // location is turned OFF
                            val resolvable: ResolvableApiException =
                                response.exception as ResolvableApiException
                            val intentSenderRequest =
                                IntentSenderRequest.Builder(resolvable.resolution.intentSender)
                                    .build()
                            enableGpsRequest.launch(intentSenderRequest)
                        }
                        else -> {
                            frag.showWarning("Please enable GPS")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while building or starting the check is printed and shown as an
            // error banner.
            e.printStackTrace()
            frag.showError("Please enable GPS")
        }
    }

    private fun showPermissionDenialDialog(permissionName: String) {
        // The banner stays for 15000 ms and offers a button that opens this app's settings page.
        Alerter.create(frag.requireActivity()).setDuration(15000).setTitle("Permission Denied!")
            .setBackgroundColorRes(R.color.error_bg)
            .setText(
                "Allow ${permissionName} permission to upload photo.\n" +
                        "Settings > Apps > TurbAqua > App Permissions"
            )
            .addButton("Open Settings", R.style.ButtonSettingsAlerter) { openAppSettings() }.show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open on this app's detail page.
        val uri = Uri.fromParts("package", frag.requireActivity().packageName, null)
        intent.data = uri
        frag.startActivity(intent)
    }
}
