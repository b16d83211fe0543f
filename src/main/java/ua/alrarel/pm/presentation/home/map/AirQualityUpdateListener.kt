/*
 * When the air-quality bottom sheet reports an update, requests a fresh AQI list for the map's
 * current camera centre. The latitude, longitude and the fragment's map radius are all passed as
 * strings.
 */
package ua.alrarel.pm.presentation.home.map

import ua.alrarel.pm.presentation.dialogs.BottomSheetMapAirQualityDialog

class AirQualityUpdateListener(private val fragment: MapFragment): BottomSheetMapAirQualityDialog.OnUpdateListener {
    override fun OnUpdate() {
        val map = fragment.map
        val center = map.cameraPosition.target
        // The radius is sent as a whole-number string.
        val radius = fragment.mapRadius.toInt().toString()
        fragment.viewModel.getAirQualityAQIList(center.latitude.toString(), center.longitude.toString(), radius)
    }
}
