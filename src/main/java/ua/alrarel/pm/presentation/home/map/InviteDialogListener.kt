/*
 * Handles the invite dialog's buttons on the map screen. OK logs an analytics event and asks the
 * view model to join the group using the invite's code. Cancel asks the view model to delete that
 * invite.
 */
package ua.alrarel.pm.presentation.home.map

import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.InviteWithUserGroup
import ua.alrarel.pm.presentation.dialogs.DialogInvite
import ua.alrarel.pm.utils.AnalyticsManager

class InviteDialogListener(
    private val fragment: MapFragment,
    private val response: BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse>?
) : DialogInvite.OnClickListener {
    override fun onClickOk() {
        AnalyticsManager.sendScreenViewEvent(
            fragment.requireActivity(),
            "ft_btn_accept_invite"
        )
        // The response must be a BaseResponse.Success; the cast throws for any other value, null
        // included.
        fragment.viewModel.joinToGroup(
            MyInvite(
                (response as BaseResponse.Success).value.first.inviteCode.toString()
            )
        )
    }

    override fun onClickCancel() {
        // The same Success cast applies here, and the invite code is passed as its string form.
        fragment.viewModel.deleteInvite(
            (response as BaseResponse.Success).value.first.inviteCode.toString()
        )
    }
}
