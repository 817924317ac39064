/*
 * Checks the map picker. It opens with the marker at a fixed start point and the confirm button
 * hidden. A tap moves the marker and shows confirm. Confirming writes the point to
 * TurbidityFragment.loc and the form's feedback text. Reopening keeps the chosen point.
 */
package com.raldevex.cmfri.survey

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.raldevex.cmfri.survey.ui.fragment.main.TurbidityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

class MapTest : AppTestSupport() {

    @Test
    fun tapMovesTheMarkerAndConfirmWritesItToTheForm() {
        // Reads the position of the last Marker overlay on the map.
        fun marker() = view<MapView>(R.id.mapView).overlays.filterIsInstance<Marker>().last().position
        signIn()
        launch()
        click(R.id.llTurbidityCalculator)
        click(R.id.mapClick)
        assertEquals(R.id.mapFragment, screen)
        assertEquals(GeoPoint(9.988304, 76.2699253), marker())
        assertFalse(view<View>(R.id.confirmLocation).isShown)

        val map = view<MapView>(R.id.mapView)
        // Converts pixel 40,60 with the map's own projection, so the expected point is what a tap
        // there yields; it must differ from the start point.
        val tapped = map.projection.fromPixels(40, 60) as GeoPoint
        assertNotEquals(GeoPoint(9.988304, 76.2699253), tapped)
        // The tap is handed straight to the single MapEventsOverlay, as MapView would forward it.
        map.overlays.filterIsInstance<MapEventsOverlay>().single()
            .onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40f, 60f, 0), map)
        idle()
        assertEquals(tapped, marker())
        assertTrue(view<View>(R.id.confirmLocation).isShown)
        click(R.id.confirmLocation)

        assertEquals(R.id.turbidityFragment, screen)
        // A delta of 0.0 demands the exact double from the projection.
        assertEquals(tapped.latitude, TurbidityFragment.loc!!.currentLatitude!!, 0.0)
        assertEquals(tapped.longitude, TurbidityFragment.loc!!.currentLongitude!!, 0.0)
        assertEquals("Lat: ${tapped.latitude}, Long: ${tapped.longitude}", view<TextView>(R.id.tvMapFeedback).text.toString())

        // Reopening the map must show the confirmed point, not the start point.
        click(R.id.mapClick)
        assertEquals(tapped, marker())
    }
}
