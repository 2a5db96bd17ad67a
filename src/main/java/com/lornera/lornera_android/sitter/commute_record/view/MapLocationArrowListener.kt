/*
 * Keeps the map's location overlay sub icon set to an arrow image, resetting it on every location
 * change reported for the NaverMap it holds.
 */
package com.lornera.lornera_android.sitter.commute_record.view

import android.location.Location
import com.lornera.lornera_android.R
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.OverlayImage

class MapLocationArrowListener(
    private val map: NaverMap
) : NaverMap.OnLocationChangeListener {
    override fun onLocationChange(location: Location) {
        map.locationOverlay.subIcon =
            OverlayImage.fromResource(R.drawable.navermap_default_location_overlay_sub_icon_arrow)
    }
}
