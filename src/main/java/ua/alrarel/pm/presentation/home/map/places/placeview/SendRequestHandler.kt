/*
 * Handles the result of sending a request from the place screen. It hides the progress bar, then
 * shows a short positive snackbar on success or passes the failure to the activity's error
 * display.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.view.View
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlaceViewBinding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

internal class SendRequestHandler(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity
) : (BaseResponse<Boolean, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<Boolean, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE
        when (response) {
            is BaseResponse.Success -> {
                // The screen stays open after success, unlike the handlers that finish the
                // activity.
                activity.showSnackPositive(activity.getString(R.string.snack_request_send_short))
            }
            is BaseResponse.Failure -> activity.showError(response.failure)
        }
    }
}
