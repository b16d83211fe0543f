/*
 * Applies a loaded place to the place screen. On success it stores the place on the activity and
 * shows the place's name in the toolbar and its danger flag in the switch. On failure it shows the
 * error.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.view.View
import ua.alrarel.pm.databinding.ActivityPlaceViewBinding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Place

internal class PlaceHandler(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity
) : (BaseResponse<Place, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<Place, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE
        when (response) {
            is BaseResponse.Success -> {
                // The place is stored first because the next two lines read activity.place, not
                // response.value.
                activity.place = response.value
                binding.toolbar.title = activity.place.name
                binding.swDangerous.isChecked = activity.place.isDangerous
            }
            is BaseResponse.Failure -> activity.showError(response.failure)
        }
    }
}
