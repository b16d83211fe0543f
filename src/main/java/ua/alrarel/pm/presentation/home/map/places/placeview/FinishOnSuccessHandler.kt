/*
 * Handles a true/false result from the place screen's view model. It hides the progress bar, then
 * closes the activity on success or passes the failure to the activity's error display.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.view.View
import ua.alrarel.pm.databinding.ActivityPlaceViewBinding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

internal class FinishOnSuccessHandler(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity
) : (BaseResponse<Boolean, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<Boolean, BaseErrorResponse>) {
        // The progress bar is hidden before the branch, so it stops on success and on failure
        // alike.
        binding.progressBar.root.visibility = View.GONE
        when (response) {
            is BaseResponse.Success -> activity.finish()
            is BaseResponse.Failure -> activity.showError(response.failure)
        }
    }
}
