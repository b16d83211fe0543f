/*
 * Handles the buttons of the storage permission dialog. OK logs an analytics event and then opens
 * the app's settings screen so the permission can be granted there. Cancel does nothing.
 */
package ua.alrarel.pm.presentation.home.protection

import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager

class StoragePermissionListener(private val fragment: ProtectionFragment) : DialogYesNo.OnClickListener {

    override fun onClickOk() {
        AnalyticsManager.sendScreenViewEvent(fragment.requireActivity(), "ft_btn_tap_s_storage")
        ActivityHelper.openApplicationSettings(fragment.requireActivity())
    }

    override fun onClickCancel() {

    }

}
