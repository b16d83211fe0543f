/*
 * Adapts an AirQualityAIQ record into a ClusterItem so a cluster manager can place it on the map.
 * The position comes from the record's lat and lng, the title and snippet both carry its id as
 * text, and every item sits at z-index 0.
 */
package ua.alrarel.pm.presentation.home.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ua.alrarel.pm.domain.airquality.entity.AirQualityAIQ

data class AirQualityClusterItem(
    val airQualityAIQ: AirQualityAIQ,
): ClusterItem {
    override fun getPosition(): LatLng {
        return LatLng(airQualityAIQ.lat, airQualityAIQ.lng)
    }

    /**
     * The title and the snippet are the same id string, so neither gives a readable label.
     */
    override fun getTitle(): String? {
        return airQualityAIQ.id.toString()
    }

    override fun getSnippet(): String? {
        return airQualityAIQ.id.toString()
    }

    override fun getZIndex(): Float {
        return 0f
    }

    fun getId(): Int {
        return airQualityAIQ.id
    }

    fun getLat(): Double {
        return airQualityAIQ.lat
    }

    fun getLng(): Double {
        return airQualityAIQ.lng
    }

    fun getAiq(): Int {
        return airQualityAIQ.aqi
    }

}
