/*
 * Handles the result of saving place settings. The screen closes on success, and a logout failure
 * goes to the activity's logout dialog. Any other failure shows a dialog whose retry calls
 * savePlaceSettings again and whose cancel closes the screen.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.view.View
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlaceViewBinding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.dialogs.DialogYesNo

internal class PlaceSettingsSaveHandler(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity
) : (BaseResponse<Boolean, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<Boolean, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE
        when (response) {
            is BaseResponse.Success -> activity.finish()
            is BaseResponse.Failure -> when (response.failure.type) {
                BaseErrorResponse.EError.LOGOUT -> {
                    activity.showErrorLogoutDialog(response.failure.title, response.failure.description)
                }
                else -> {
                    DialogYesNo.Builder(activity)
                        .title(response.failure.title)
                        .description(response.failure.description)
                        .buttonOk(activity.getString(R.string.button_retry))
                        .buttonCancel(activity.getString(R.string.button_cancel))
                        .listener(object : DialogYesNo.OnClickListener {
                            override fun onClickOk() {
                                // Retry goes back through the activity's save method instead of
                                // calling the view model directly, so it repeats whatever
                                // savePlaceSettings does.
                                activity.savePlaceSettings()
                            }

                            override fun onClickCancel() {
                                // Cancelling after a failed save still closes the screen.
                                activity.finish()
                            }
                        })
                        .show()
                }
            }
        }
    }
}
