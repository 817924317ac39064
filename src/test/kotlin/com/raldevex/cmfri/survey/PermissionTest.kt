/*
 * Checks how the turbidity form reacts to location access. A denied permission gives a banner
 * whose button opens this app's page in system settings. GPS switched off asks to enable it, warns
 * when the user refuses and, once accepted, shows the simulated fix. Robolectric shows no system
 * dialogs, so the answers are fed in by hand through the activity's permission callback and its
 * activity result registry.
 */
package com.raldevex.cmfri.survey

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PermissionTest : AppTestSupport() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opening the form from home is what starts the permission and GPS checks that both tests
     * observe.
     */
    private fun openForm() {
        signIn()
        launch()
        click(R.id.llTurbidityCalculator)
    }

    @Test
    fun deniedLocationPermissionOffersTheAppSettings() {
        openForm()
        // Robolectric records the permission request instead of showing a dialog; answering it by
        // hand is how the denial reaches the activity.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(
            "Permission Denied! Allow Location permission to upload photo.\n" +
                "Settings > Apps > TurbAqua > App Permissions Open Settings", banner()
        )

        // The alert banner is found by its tag under the content view, and its third child is
        // taken as the Open Settings button.
        activity.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<ViewGroup>("com.tapadoo.alerter.banner")
            .getChildAt(2).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package: URI opens the settings screen on this app's own page.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun gpsOffAsksToEnableItAndWarnsWhenRefused() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, false)
        openForm()
        // With GPS off, the settings check launches an intent sender request; dispatching
        // RESULT_CANCELED for its code stands for the user refusing.
        val ask = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(ask.requestCode, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("Please enable GPS to use this feature", banner())

        // Leaving the form and opening it again asks a second time, which gives a fresh request to
        // accept.
        click(R.id.ivBack)
        click(R.id.llTurbidityCalculator)
        val again = shadowOf(activity).lastIntentSenderRequest
        // GPS is switched on before RESULT_OK is dispatched, so the provider is already enabled
        // when the accepted result arrives.
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true)
        activity.activityResultRegistry.dispatchResult(again.requestCode, Activity.RESULT_OK, null)
        // Gives the form time to request location updates; a fix simulated before any listener is
        // registered would reach nobody.
        idle(2000)
        shadowOf(lm).simulateLocation(Location(GPS_PROVIDER).apply { latitude = 9.93; longitude = 76.26 })
        idle()
        assertEquals("Lat: 9.93, Long: 76.26", view<TextView>(R.id.tvMapFeedback).text.toString())
    }
}
