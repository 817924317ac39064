/*
 * Lets the user pick a location by tapping an OpenStreetMap view and hands it back through loc, a
 * shared companion property of TurbidityFragment. When the view is created, the map is configured
 * and the marker is placed either at loc's saved coordinates or at fixed fallback coordinates
 * written into loc; then the listeners are attached. A single tap moves the marker and shows the
 * confirm button. Confirming copies the marker's position into loc and pops back, while the back
 * arrow pops back without copying it.
 */
package com.raldevex.cmfri.survey.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.databinding.FragmentMapBinding
import com.raldevex.cmfri.survey.ui.fragment.main.TurbidityFragment.Companion.loc
import com.raldevex.cmfri.survey.utils.showError
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

class MapFragment : Fragment() {

    private var binding: FragmentMapBinding? = null
    /**
     * A single marker, reused for every placement; it is created in initMapView, so it is null
     * until the map view exists.
     */
    private var marker: Marker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // The MapView gets the host fragment's resume and pause calls, which osmdroid expects from
        // its host.
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapView()
        updateMapView()
        handleEvents()
    }

    private fun handleEvents() {
        binding?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }

        binding?.confirmLocation?.setOnClickListener {
            loc?.currentLatitude = marker?.position?.latitude
            loc?.currentLongitude = marker?.position?.longitude
            findNavController().navigateUp()
        }
    }

    private fun initMapView() {
        binding?.mapView?.apply {

            setTileSource(TileSourceFactory.MAPNIK)
            setBuiltInZoomControls(true)
            // Starts close in at zoom 19, with both pinch zoom and the built-in zoom buttons
            // enabled.
            controller?.setZoom(19.0)
            setMultiTouchControls(true)

            marker = Marker(this)
            marker?.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_location_marker)
            // Anchors the icon at its bottom centre, so the pin's tip sits on the coordinate.
            marker?.setAnchor(0.5f, 1.0f)
            overlays?.add(mapEventsOverlay)
        }
    }

    /**
     * Built when the fragment is constructed, before initMapView adds it as an overlay; its
     * callbacks read marker and binding only when a tap arrives.
     */
    private val mapEventsOverlay = MapEventsOverlay(object : MapEventsReceiver {
        override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
            p?.let {
                marker?.position = it
                marker?.title = "Your Location\nlatitude: ${it.latitude}\nlongitude: ${it.longitude}"
                binding?.mapView?.overlays?.add(marker)
                binding?.mapView?.controller?.animateTo(p)
                binding?.confirmLocation?.isVisible = true
            } ?: run {
                showError("Error in getting location")
            }
            // Returning true marks the tap as handled; long presses return false and are not
            // consumed.
            return true
        }

        override fun longPressHelper(p: GeoPoint?): Boolean {
            return false
        }
    })

    private fun updateMapView() {
        // If either coordinate is null, the elvis runs markDefaultLocation, which writes the
        // fallback into loc and calls this method again to place the marker there.
        loc?.currentLatitude?.let { latitude ->
            loc?.currentLongitude?.let { longitude ->
                val point = GeoPoint(latitude, longitude)
                marker?.position = point
                marker?.title = "Your Location\nlatitude: ${loc?.currentLatitude}\nlongitude: ${loc?.currentLongitude}"
                binding?.mapView?.overlays?.add(marker)
                binding?.mapView?.controller?.animateTo(point)
            }
        } ?: markDefaultLocation()
    }

    private fun markDefaultLocation() {
        loc?.currentLatitude = 9.988304
        loc?.currentLongitude = 76.2699253
        updateMapView()
    }
}
