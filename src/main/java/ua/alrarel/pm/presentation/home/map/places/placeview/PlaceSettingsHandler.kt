/*
 * Handles the loaded settings list for a place. It decides whether the settings may be edited and
 * hands the list to the activity's adapter. On a logout failure it shows the activity's logout
 * dialog; on any other failure it offers a retry that reloads the settings. Editing depends on the
 * account's familyTrackerBellsRemains counter: -1 or a positive count allows editing outright.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.view.View
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlaceViewBinding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.presentation.dialogs.DialogYesNo

internal class PlaceSettingsHandler(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity
) : (BaseResponse<List<PlaceSettings>, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<List<PlaceSettings>, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE
        when (response) {
            is BaseResponse.Success -> {
                // With no bells left, settings are editable only if some setting already tracks enter or leave
                if (activity.userAccount.familyTrackerBellsRemains != -1) {
                    // This branch is reached for zero or any negative count other than -1. For
                    // example, with 0 remaining and two settings, one tracking neither event and
                    // one tracking enter, the second one sets the flag to true.
                    if (activity.userAccount.familyTrackerBellsRemains <= 0) {
                        response.value.forEach {
                            if (it.trackEnter || it.trackLeave) {
                                // The flag is only ever set to true here. If no setting tracks
                                // enter or leave, the flag keeps whatever value it already had.
                                activity.isSettingsEditable = true
                            }
                        }
                    } else activity.isSettingsEditable = true
                } else activity.isSettingsEditable = true
                // The list is shown whatever the editing decision was.
                activity.placeSettingsListAdapter.submitList(response.value)
            }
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
                                binding.progressBar.root.visibility = View.VISIBLE
                                // Retry shows the progress bar again and re-requests the settings
                                // with the activity's current group and place ids.
                                activity.viewModel.getPlaceSettings(activity.group.id, activity.place.id)
                            }

                            override fun onClickCancel() {
                                // Cancel closes the whole screen instead of leaving it without
                                // settings.
                                activity.finish()
                            }
                        })
                        .show()
                }
            }
        }
    }
}
