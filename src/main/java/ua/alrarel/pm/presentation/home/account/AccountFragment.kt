/*
 * Shows the signed-in user's account screen: full name, formatted phone number and round avatar,
 * plus buttons that lead to profile, plan, info, contacts, language, an external personal account
 * page and logout. onViewCreated obtains AccountViewModel and wires observers and click listeners,
 * then onResume asks the view model to load the account. The observer caches that account in a
 * field and renders it. The profile and plan buttons read the cached account, so they ignore
 * clicks until the first load arrives. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ua.alrarel.pm.presentation.home.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.FragmentAccountBinding
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogEditText
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.home.account.contacts.ContactsActivity
import ua.alrarel.pm.presentation.home.account.info.InfoActivity
import ua.alrarel.pm.presentation.home.account.language.LanguageActivity
import ua.alrarel.pm.presentation.home.account.plan.PlanActivity
import ua.alrarel.pm.presentation.home.account.profile.ProfileActivity
import ua.alrarel.pm.presentation.logout.LogoutActivity
import ua.alrarel.pm.presentation.splash.SplashActivity
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.avatar.CircleTransform

class AccountFragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView and nulled in onDestroyView so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentAccountBinding? = null
    /**
     * Throws when read outside the view lifecycle, for example from code running after
     * onDestroyView.
     */
    private val binding: FragmentAccountBinding
        get() = _binding ?: throw RuntimeException("FragmentAccountBinding is null")

    /**
     * Last account emitted by the view model; while it is null the profile and plan buttons do
     * nothing.
     */
    private var account: UserAccount? = null

    private lateinit var viewModel: AccountViewModel

    /**
     * OK opens this app's system settings page; cancel only dismisses the dialog.
     */
    private val dialogSettingsListener: DialogYesNo.OnClickListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            ActivityHelper.openApplicationSettings(requireActivity())
        }

        override fun onClickCancel() {
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED. A snackbar appears only when the tariff change screen finishes
     * with RESULT_OK; any other result shows nothing.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (requireActivity() as BaseActivity).showSnackPositive(getString(R.string.snack_request_send_short))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so a configuration change returns the same instance while the
        // store is kept (see onDestroy).
        viewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Observers bound to viewLifecycleOwner are removed with the view and re-added on each new
        // view, so emissions are not delivered twice.
        setObservers()
        setListeners()
    }

    private fun setObservers() {
        // Each error emission shows a one-button dialog whose title is the emitted text.
        viewModel.isErrorLoadUuid.observe(viewLifecycleOwner) {
            DialogYes.Builder(requireActivity())
                .title(it)
                .buttonOk(getString(R.string.button_ok))
                .show()
        }

        viewModel.getUserAccount().observe(viewLifecycleOwner) {
            account = it
            // A null emission clears the cached account but leaves the last rendered values on
            // screen.
            account?.let { item ->
                setAccount(item)
            }
        }

        viewModel.isDeleteUserAccount.observe(viewLifecycleOwner) {
            // Only true navigates; the splash screen opens with the other activities closed.
            if (it) {
                ActivityHelper.openActivityCloseOthers(requireActivity(), SplashActivity::class.java)
            }
        }
    }

    private fun setAccount(account: UserAccount) {
        with(binding) {
            tvName.text = "${account.firstName} ${account.lastName}"
            // The msisdn is turned into a string and each of the five groups captured by
            // Common.regexPhone is placed into the "+$1 ($2) $3 $4 $5" layout; if the regex finds
            // no match, Regex.replace returns the raw number unchanged.
            tvPhone.text = Common.regexPhone.replace(account.msisdn.toString(), "+$1 ($2) $3 $4 $5")

            // An empty avatar path skips the network load and shows the default profile icon
            // instead.
            if (account.avatar.isNotEmpty()) {
                // While loading, the spinner is shown and the placeholder cleared so no icon shows
                // behind the incoming image.
                rlProgress.visibility = View.VISIBLE
                ivPlaceholder.setImageResource(android.R.color.transparent)
                // The avatar field is used as a path relative to the portal host.
                val photoUrl: String = "https://portal.example/${account.avatar}"
                // CircleTransform crops the bitmap before it is set into ivAvatar; the callback
                // then hides the spinner and chooses between image and placeholder.
                Picasso.get()
                    .load(photoUrl)
                    .transform(CircleTransform())
                    .into(
                        ivAvatar,
                        object : Callback {
                            override fun onSuccess() {
                                ivPlaceholder.setImageResource(android.R.color.transparent)
                                rlProgress.visibility = View.GONE
                                ivAvatar.visibility = View.VISIBLE
                            }

                            override fun onError(e: Exception) {
                                // A failed load falls back to the same state as having no avatar
                                // at all.
                                ivPlaceholder.setImageResource(R.drawable.ic_profile_40)
                                rlProgress.visibility = View.GONE
                                ivAvatar.visibility = View.GONE
                            }
                        }
                    )
            } else {
                ivPlaceholder.setImageResource(R.drawable.ic_profile_40)
                rlProgress.visibility = View.GONE
                ivAvatar.visibility = View.GONE
            }
        }
    }

    private fun setListeners() {
        with(binding) {
            btnAccount.setOnClickListener {
                account?.let { account ->
                    startActivity(ProfileActivity.newIntentOpenItem(requireActivity(), account))
                }
            }

            btnYourPlan.setOnClickListener {
                account?.let { account ->
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_plan_info")
                    // A deactivated subscription opens the tariff change screen for a result;
                    // every other status opens the plan details screen.
                    when (account.status) {
                        ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()
                        else -> startActivity(Intent(requireActivity(), PlanActivity::class.java))
                    }
                }
            }

            btnPersonal.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_personal_account")
                // Implicit view intent handled by whatever browser is installed; startActivity
                // throws ActivityNotFoundException if no app can handle it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/login")))
            }

            btnInfo.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_info")
                startActivity(Intent(requireActivity(), InfoActivity::class.java))
            }

            btnContacts.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_support")
                startActivity(Intent(requireActivity(), ContactsActivity::class.java))
            }

            // Starts hidden; its click handler below runs only if the button is made visible.
            btnGetPermissions.visibility = View.GONE
            btnGetPermissions.setOnClickListener {
                DialogYesNo.Builder(requireActivity())
                    .title(getString(R.string.location_permission_denied))
                    .description(getString(R.string.location_permission_denied_description))
                    .buttonOk(getString(R.string.button_settings))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(dialogSettingsListener)
                    .show()
            }

            btnAddToGroup.visibility = View.GONE
            btnAddToGroup.setOnClickListener {
                DialogEditText.Builder(requireActivity())
                    .title(getString(R.string.account_enter_invite_code))
                    .hint(getString(R.string.hint_invite_code))
                    .buttonOk(getString(R.string.button_invite))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(object : DialogEditText.OnClickListener {
                        override fun onClickOk(text: Editable?) {
                            // A null Editable becomes the text "null" through Kotlin's nullable
                            // toString; the input is passed without trimming.
                            viewModel.joinToGroup(MyInvite(text.toString()))
                        }

                        override fun onClickCancel() {
                        }
                    })
                    .show()
            }

            btnLogOut.setOnClickListener {
                DialogYesNo.Builder(requireActivity())
                    .title(getString(R.string.account_log_out_title))
                    .buttonOk(getString(R.string.button_leave))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(object : DialogYesNo.OnClickListener {
                        override fun onClickOk() {
                            // Logout opens with the other activities closed, so back navigation
                            // cannot return to this screen.
                            ActivityHelper.openActivityCloseOthers(requireActivity(), LogoutActivity::class.java)
                        }

                        override fun onClickCancel() {
                        }
                    })
                    .show()
            }

            btnLanguage.setOnClickListener {
                startActivity(Intent(requireActivity(), LanguageActivity::class.java))
            }
        }
    }

    /**
     * Applies a comma-separated BCP 47 tag list as the app-wide locale through AppCompat, which
     * recreates running activities to show it.
     */
    private fun setLocale(langTag: String) {
        val appLocale = LocaleListCompat.forLanguageTags(langTag)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    private fun openChangeTariffActivityForResult() {
        val intent: Intent = ChangeTariffActivity.newIntent(requireActivity())
        // The outcome arrives in resultLauncher's callback, not here.
        resultLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_settings")
        // Reloading on every resume refreshes the screen after returning from the profile, plan or
        // tariff screens.
        viewModel.loadAccount()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // During a configuration change the store is kept so the view model survives; on any other
        // destroy it is cleared, which calls onCleared on the stored view models.
        if (!requireActivity().isChangingConfigurations) {
            viewModelStore.clear()
        }
    }
}
