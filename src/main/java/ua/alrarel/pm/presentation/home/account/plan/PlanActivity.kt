/*
 * Shows the user's current subscription plan: each resume reloads the account through
 * PlanViewModel, and a successful account load triggers a subscriptions fetch. The subscriptions
 * observer then picks the entry whose id matches the account's subscriptionId and fills in the
 * name, price, description and feature list. The two LiveData observers chain these requests in
 * order and share the stored userAccount, so subscriptions are matched only after the account has
 * arrived. Failures open either the base logout dialog or a retry dialog that repeats the failed
 * request, and cancel closes the screen.
 */
package ua.alrarel.pm.presentation.home.account.plan

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlanBinding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.utils.AnalyticsManager

class PlanActivity : BaseActivity() {

    companion object {
        /**
         * Weight threshold for the change button: a plan of weight 200 shows it, while a plan of
         * weight 300 or more hides it unless the account is deactivated.
         */
        const val TARIFF_MINIMUM_VALUE = 300
    }

    private lateinit var viewModel: PlanViewModel

    private val binding by lazy { ActivityPlanBinding.inflate(layoutInflater) }
    /**
     * Set by the account observer and read when matching subscriptions; while it is null, no
     * subscription matches, so no plan content is shown.
     */
    private var userAccount: UserAccount? = null

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    /**
     * Opens the tariff change screen; the returned result code is not read, but onResume reloads
     * the account when this activity comes back to the front.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }

    /**
     * Used by the subscriptions failure dialog: retry repeats only the subscriptions request
     * because the account is already stored, and cancel closes the screen.
     */
    private val dialogListener = object : DialogYesNo.OnClickListener {

        override fun onClickOk() {
            viewModel.getSubscriptions()
        }

        override fun onClickCancel() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_view_plan")

        // Content stays hidden until setSubscriptionContent finds a matching plan, so a failed or
        // unmatched load never shows empty fields.
        binding.nestedScrollView.visibility = View.GONE

        viewModel = ViewModelProvider(this)[PlanViewModel::class.java]

        setToolbar()
        setContent()
        setObservers()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setContent() {
        // Stays hidden until a loaded plan's weight or account status decides whether to show it.
        binding.btnChange.visibility = View.GONE
    }

    private fun setObservers() {
        viewModel.isLoadAccount.observe(this) {
            // Hidden on every response; on success it is shown again because the subscriptions
            // request that follows is still loading.
            binding.progressBar.root.visibility = View.GONE
            if (it is BaseResponse.Success) {
                userAccount = it.value
                binding.progressBar.root.visibility = View.VISIBLE
                viewModel.getSubscriptions()
            } else if (it is BaseResponse.Failure) {
                // LOGOUT errors go to the base logout dialog; any other type offers a retry that
                // calls loadAccount again, and cancel closes the screen.
                when (it.failure.type) {
                    BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(it.failure.title, it.failure.description)
                    else -> {
                        DialogYesNo.Builder(this)
                            .title(it.failure.title)
                            .description(it.failure.description)
                            .buttonOk(getString(R.string.button_retry))
                            .buttonCancel(getString(R.string.button_cancel))
                            .listener(object : DialogYesNo.OnClickListener {

                                override fun onClickOk() {
                                    viewModel.loadAccount()
                                }

                                override fun onClickCancel() {
                                    finish()
                                }
                            })
                            .show()
                    }
                }
            }
        }
        viewModel.subscription.observe(this) {
            binding.progressBar.root.visibility = View.GONE
            if (it is BaseResponse.Success) {
                // Each subscription is compared with the account's subscriptionId; if several
                // match, the last one's content remains, and if none match, the content stays
                // hidden.
                it.value.forEach { item ->
                    userAccount?.let { account ->
                        if (item.id == account.subscriptionId)
                            setSubscriptionContent(item)
                    }
                }
            } else if (it is BaseResponse.Failure) {
                when (it.failure.type) {
                    BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(it.failure.title, it.failure.description)
                    else -> {
                        DialogYesNo.Builder(this)
                            .title(it.failure.title)
                            .description(it.failure.description)
                            .buttonOk(getString(R.string.button_retry))
                            .buttonCancel(getString(R.string.button_cancel))
                            .listener(dialogListener)
                            .show()
                    }
                }
            }

        }
    }

    private fun setSubscriptionContent(item: Subscription) {
        binding.tvTariffName.text = item.name
        binding.tvPrice.text = item.price
        setAdapter(item)
        binding.tvDescription.text = getString(R.string.plan_description, item.rewardPrice)
        binding.nestedScrollView.visibility = View.VISIBLE
        // Example: a weight of 299 shows the button, and a weight of 300 hides it.
        if (item.weight < TARIFF_MINIMUM_VALUE) {
            binding.btnChange.visibility = View.VISIBLE
        } else {
            binding.btnChange.visibility = View.GONE
        }
        // A DEACTIVATED status forces the button visible even when the weight is 300 or more;
        // other statuses keep the weight decision.
        userAccount?.let {
            when (it.status) {
                ESubscriptionStatus.DEACTIVATED -> binding.btnChange.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    private fun setAdapter(item: Subscription) {
        binding.rvSubscriptionPermissions.apply {
            // A new adapter is created on every call, so each plan load replaces the list instead
            // of diffing against the previous one.
            val planPermissionListAdapter = PlanPermissionListAdapter()
            adapter = planPermissionListAdapter

            // Caps the pool at 20 recycled rows for the adapter's single view type.
            recycledViewPool
                .setMaxRecycledViews(
                    PlanPermissionListAdapter.VIEW_TYPE,
                    PlanPermissionListAdapter.MAX_VIEWS_SIZE
                )

            planPermissionListAdapter.submitList(item.features)
        }
    }

    private fun setListeners() {
        binding.btnChange.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_upg_plan")
            openChangeTariffActivityForResult()
        }
    }


    private fun openChangeTariffActivityForResult() {
        val intent = ChangeTariffActivity.newIntent(this)
        resultLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // Paired with loadAccount because onResume runs on first start and again after returning
        // from the tariff screen, so the plan is fetched fresh each time.
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadAccount()
    }

}
