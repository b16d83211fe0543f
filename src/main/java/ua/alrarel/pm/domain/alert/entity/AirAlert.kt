/*
 * Holds one region's alert state: the active alert types, the region's name and ids, and a
 * nullable GeoJSON map layer.
 */
package ua.alrarel.pm.domain.alert.entity

import androidx.annotation.Keep
import com.google.maps.android.data.geojson.GeoJsonLayer
import ua.alrarel.pm.domain.alert.enums.EAlertType

@Keep
data class AirAlert(
    var alertTypes: List<EAlertType>,
    var regionSysName: String,
    var regionId: Int,
    var regionGeoJsonId: Int,
    var layer: GeoJsonLayer?
)
