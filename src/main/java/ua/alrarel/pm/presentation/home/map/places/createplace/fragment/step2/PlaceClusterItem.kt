package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step2

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.enums.EPlaceType

/**
 * Wraps one place of the group as a map cluster marker at the place's lat and lng.
 */
data class PlaceClusterItem(
    val place: Place,
) : ClusterItem {
    val id: Int get() = place.id
    val type: EPlaceType get() = place.icon
    val isDangerous: Boolean get() = place.isDangerous
    val radius: Int get() = place.radius

    override fun getPosition(): LatLng = LatLng(place.lat, place.lng)

    override fun getTitle(): String = place.name

    override fun getSnippet(): String = place.address

    override fun getZIndex(): Float = 0f
}
