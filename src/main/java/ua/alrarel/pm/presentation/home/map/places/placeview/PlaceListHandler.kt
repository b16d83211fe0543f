/*
 * Takes a list of places and makes the first one the current place. It fills the toolbar and the
 * danger switch, then either requests the map or moves the camera to the place if the map is
 * already ready.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.view.View
import com.google.android.gms.maps.SupportMapFragment
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlaceViewBinding
import ua.alrarel.pm.domain.tracker.entity.Place

internal class PlaceListHandler(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity
) : (List<Place>) -> Unit {
    override fun invoke(places: List<Place>) {
        binding.progressBar.root.visibility = View.GONE
        // An empty list changes neither the place nor the map; only the progress bar is hidden.
        if (places.isNotEmpty()) {
            activity.place = places.first()
            binding.toolbar.title = activity.place.name
            binding.swDangerous.isChecked = activity.place.isDangerous
            // Before the map is ready, getMapAsync registers the activity as its callback. If no
            // map fragment is found, nothing is requested.
            if (!activity.isMapReady) {
                (activity.supportFragmentManager.findFragmentById(R.id.map)
                        as SupportMapFragment?)?.getMapAsync(activity)
            } else {
                activity.goToPoint()
            }
        }
    }
}
