/*
 * Decides from the loaded list of social networks whether the security setting may be toggled. An
 * empty list, or one with no verified entry, opens registration through the fragment. At least one
 * verified entry flips isSecurity in the fragment's account config and then calls updateConfig. A
 * failure is passed to the activity's generic error display.
 */
package ua.alrarel.pm.presentation.home.protection

import android.view.View
import ua.alrarel.pm.databinding.FragmentProtectionBinding
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity

class SocialNetworksResponseHandler(private val binding: FragmentProtectionBinding, private val fragment: ProtectionFragment) :
    (BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>) {
        // Progress is hidden for every outcome, including a null config below.
        binding.progressBar.root.visibility = View.GONE
        when (response) {
            is BaseResponse.Success -> {
                if (response.value.isEmpty()) {
                    fragment.openRegistrationActivityForResult()
                } else {
                    // The loop scans the whole list without stopping early. For example,
                    // [unverified, verified] sets verified to true.
                    var verified = false
                    response.value.forEach { network ->
                        if (network.isVerified) {
                            verified = true
                        }
                    }
                    if (verified) {
                        // If accountConfig is null, nothing happens: there is no toggle and no
                        // registration.
                        fragment.accountConfig?.let { accountConfig ->
                            accountConfig.preferences.isSecurity = !accountConfig.preferences.isSecurity
                            // The config is sent only after the flag has been flipped.
                            fragment.updateConfig()
                        }
                    } else {
                        fragment.openRegistrationActivityForResult()
                    }
                }
            }
            is BaseResponse.Failure -> {
                (fragment.requireActivity() as BaseActivity).showError(response.failure)
            }
        }
    }

}
