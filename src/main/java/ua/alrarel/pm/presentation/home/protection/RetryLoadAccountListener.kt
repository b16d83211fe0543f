/*
 * Handles the buttons of the account-load error dialog. OK shows the progress indicator and asks
 * the view model to reload the account. Cancel leaves the progress hidden, as
 * AccountResponseHandler left it.
 */
package ua.alrarel.pm.presentation.home.protection

import android.view.View
import ua.alrarel.pm.databinding.FragmentProtectionBinding
import ua.alrarel.pm.presentation.dialogs.DialogYesNo

class RetryLoadAccountListener(private val binding: FragmentProtectionBinding, private val fragment: ProtectionFragment) :
    DialogYesNo.OnClickListener {

    override fun onClickOk() {
        binding.progressBar.root.visibility = View.VISIBLE
        fragment.viewModel.loadAccount()
    }

    override fun onClickCancel() {

    }

}
