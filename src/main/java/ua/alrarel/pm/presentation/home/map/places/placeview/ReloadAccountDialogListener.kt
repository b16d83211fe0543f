/*
 * Dialog listener for the place screen. Confirming asks the view model to load the account again;
 * declining closes the activity.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import ua.alrarel.pm.presentation.dialogs.DialogYesNo

class ReloadAccountDialogListener(private val activity: PlaceViewActivity) : DialogYesNo.OnClickListener{

    override fun onClickOk() {
        activity.viewModel.loadAccount()
    }

    override fun onClickCancel() {
        activity.finish()
    }
}
