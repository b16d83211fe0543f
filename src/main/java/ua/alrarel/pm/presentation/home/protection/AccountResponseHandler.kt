/*
 * Handles the result of loading the user account for the protection screen. On success it stores
 * the account on the fragment, then either turns off all five protection switches when the
 * subscription status is DEACTIVATED or shows the progress indicator and starts the fragment's
 * repeating task. On failure it shows the activity's logout dialog for LOGOUT errors, and a retry
 * or cancel dialog for any other error.
 */
package ua.alrarel.pm.presentation.home.protection

import android.view.View
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentProtectionBinding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo

class AccountResponseHandler(private val binding: FragmentProtectionBinding, private val fragment: ProtectionFragment) :
    (BaseResponse<UserAccount, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<UserAccount, BaseErrorResponse>) {
        // Progress is hidden first so every branch starts from the same state; only the
        // non-deactivated branch shows it again.
        binding.progressBar.root.visibility = View.GONE
        when (response) {
            is BaseResponse.Success -> {
                // The account is stored before the status check, so the fragment holds it
                // whichever branch runs.
                fragment.userAccount = response.value
                when (response.value.status) {
                    ESubscriptionStatus.DEACTIVATED -> {
                        binding.swLock.isChecked = false
                        binding.swSecurity.isChecked = false
                        binding.swWipe.isChecked = false
                        binding.swSiren.isChecked = false
                        binding.swPhoto.isChecked = false
                    }
                    else -> {
                        // Every status other than DEACTIVATED takes this branch. Progress is shown
                        // again here, so it stays visible after this call returns.
                        binding.progressBar.root.visibility = View.VISIBLE
                        fragment.startRepeatingTask()
                    }
                }
            }
            is BaseResponse.Failure -> {
                // A LOGOUT error gets the logout dialog and no retry; any other error type can be
                // retried.
                if (response.failure.type == BaseErrorResponse.EError.LOGOUT) {
                    (fragment.requireActivity() as BaseActivity).showErrorLogoutDialog(response.failure.title, response.failure.description)
                } else {
                    // Choosing OK runs RetryLoadAccountListener, which shows the progress
                    // indicator and asks the view model to load the account again.
                    DialogYesNo.Builder(fragment.requireActivity())
                        .title(response.failure.title)
                        .description(response.failure.description)
                        .buttonOk(fragment.getString(R.string.button_retry))
                        .buttonCancel(fragment.getString(R.string.button_cancel))
                        .listener(RetryLoadAccountListener(binding, fragment))
                        .show()
                }
            }
        }
    }

}
