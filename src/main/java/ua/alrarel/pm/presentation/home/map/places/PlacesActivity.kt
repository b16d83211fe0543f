/*
 * Shows the places of one group in a list, lets the user open, create or toggle bell alerts on
 * each place, and links to the tariff screen when bells can't be enabled. The group arrives as an
 * intent extra. PlacesViewModel does the network work, and the activity reacts to its flows and
 * LiveData. Loading is chained: loadGroup, on success loadAccount, which stores the account that
 * bell clicks consult. A bell toggle fetches the place settings, flips their enter and leave
 * tracking, saves them, then reloads the group, so the same chain runs again.
 */
package ua.alrarel.pm.presentation.home.map.places

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlacesBinding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.presentation.home.map.places.placeview.PlaceViewActivity
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.utils.AnalyticsManager

class PlacesActivity : BaseActivity() {

    private val binding by lazy { ActivityPlacesBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[PlacesViewModel::class.java] }
    /**
     * Assigned in parseIntent during onCreate, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var group: Group
    /**
     * Remembered on a bell click and read when the place settings arrive, linking the asynchronous
     * response back to the place that was clicked.
     */
    private var selectedPlace: Place? = null
    /**
     * Stays null until the first successful account load, and while null a click that would switch
     * a bell on does nothing.
     */
    private var userAccount: UserAccount? = null
    private val placesListAdapter = PlacesListAdapter()
    /**
     * Starts true and becomes false once the user's own places list is non-empty, and is passed on
     * to the create screen.
     */
    private var isNeedShowHelp = true

    companion object {

        private const val EXTRA_GROUP_ITEM = "extra_group_item"
        private const val TAG = "PlacesActivity"

        /**
         * Group is put as a Parcelable extra and read back by parseIntent under the same key.
         */
        fun newIntentEditItem(context: Context, group: Group): Intent {
            return Intent(context, PlacesActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ITEM, group)
            }
        }
    }

    private val toolBarClickListener = View.OnClickListener { finish() }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. A RESULT_OK from the tariff screen only shows a confirmation
     * snackbar.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            showSnackPositive(getString(R.string.snack_request_send_short))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent(this, "ft_places_list")

        // Must run before the other setup calls, since the observers, listeners and onResume all
        // read group.
        parseIntent()

        setToolbar()
        setAdapter()

        setObservers()
        setListeners()
    }

    private fun parseIntent() {
        // Without a group the screen has nothing to show, so a missing or null extra fails fast
        // with an exception.
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) throw RuntimeException("Param group item is absent")
        group = intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw RuntimeException("Param group item is absent")
        // Tells the view model which group the place flows belong to.
        viewModel.setCurrentGroupId(group.id)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setAdapter() {
        binding.rvPlacesList.adapter = placesListAdapter
        // Keep up to 20 recycled views of view type 0
        binding.rvPlacesList.recycledViewPool.setMaxRecycledViews(
            PlacesListAdapter.VIEW_TYPE,
            PlacesListAdapter.MAX_VIEWS_SIZE,
        )
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        placesListAdapter.onPlaceItemClickListener = { place ->
            startActivity(PlaceViewActivity.newIntentEditItem(this, group, place))
        }

        // Switching a bell off is always allowed, but switching one on checks the subscription
        // first. A deactivated account or an exhausted bell count opens the tariff screen instead
        // of changing settings.
        placesListAdapter.onPlaceBellItemClickListener = { place ->
            selectedPlace = place

            if (!place.isBell) {
                userAccount?.let { account ->
                    when (account.status) {
                        ESubscriptionStatus.DEACTIVATED -> {
                            openChangeTariffActivityForResult()
                        }

                        else -> {
                            // The value -1 skips the limit check. For example, remains 3 or -1
                            // loads the settings, while remains 0 opens the tariff screen.
                            if (account.familyTrackerBellsRemains != -1
                                && account.familyTrackerBellsRemains <= 0
                            ) {
                                openChangeTariffActivityForResult()
                            } else {
                                binding.progressBar.root.visibility = View.VISIBLE
                                viewModel.getPlaceSettings(groupId = place.groupId, placeId = place.id)
                            }
                        }
                    }
                }
            } else {
                // Disabling needs no quota check and goes straight to fetching the settings.
                binding.progressBar.root.visibility = View.VISIBLE
                viewModel.getPlaceSettings(groupId = place.groupId, placeId = place.id)
            }
        }
    }

    private fun openChangeTariffActivityForResult() {
        val intent = ChangeTariffActivity.newIntent(this)
        resultLauncher.launch(intent)
    }

    private fun setObservers() {
        viewModel.placesList.onEach { list ->
            placesListAdapter.submitList(list)
        }.launchIn(lifecycleScope)

        viewModel.placesOwnList.onEach { list ->
            isNeedShowHelp = list.isEmpty()
        }.launchIn(lifecycleScope)

        // Each response handler first hides the progress bar, and a success shows it again before
        // starting the next request in the chain. Here a loaded group triggers the account load.
        viewModel.isLoadGroup.observe(this) { response ->
            binding.progressBar.root.visibility = View.GONE

            when (response) {
                is BaseResponse.Success -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                    viewModel.loadAccount()
                }

                is BaseResponse.Failure -> {
                    // A LOGOUT failure gets the logout dialog. Any other failure offers retry,
                    // which repeats the same load, or cancel, which closes the screen.
                    when (response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            showErrorLogoutDialog(response.failure.title, response.failure.description)
                        }

                        else -> {
                            DialogYesNo.Builder(this)
                                .title(response.failure.title)
                                .description(response.failure.description)
                                .buttonOk(getString(R.string.button_retry))
                                .buttonCancel(getString(R.string.button_cancel))
                                .listener(object : DialogYesNo.OnClickListener {
                                    override fun onClickOk() {
                                        viewModel.loadGroup(group.id)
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
        }

        // A successful load refreshes userAccount, so the bell quota seen by the next click
        // reflects the most recent server state.
        viewModel.isLoadAccount.observe(this) { response ->
            binding.progressBar.root.visibility = View.GONE

            when (response) {
                is BaseResponse.Success -> {
                    userAccount = response.value
                }

                is BaseResponse.Failure -> {
                    when (response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            showErrorLogoutDialog(response.failure.title, response.failure.description)
                        }

                        else -> {
                            DialogYesNo.Builder(this)
                                .title(response.failure.title)
                                .description(response.failure.description)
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
        }

        // Every returned setting gets enter and leave tracking set to the opposite of the place's
        // current bell state. A place with isBell true ends up with both off, and one with false
        // ends up with both on. The edited list is then sent back to be saved.
        viewModel.getPlaceSettings.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    selectedPlace?.let { placeModel ->
                        val listPlaceSettings = response.value
                        listPlaceSettings.forEach { settings ->
                            settings.trackEnter = !placeModel.isBell
                            settings.trackLeave = !placeModel.isBell
                        }
                        viewModel.putPlaceSettings(group.id, placeModel.id, listPlaceSettings)
                    }

                    binding.progressBar.root.visibility = View.GONE
                }

                is BaseResponse.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                    showError(response.failure)
                }
            }
        }

        // After a successful save the group is reloaded so the list shows the new bell state, and
        // the account is then refreshed through the load chain.
        viewModel.isPutPlaceSettings.observe(this) { response ->
            binding.progressBar.root.visibility = View.GONE

            when (response) {
                is BaseResponse.Success -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                    viewModel.loadGroup(group.id)
                }

                is BaseResponse.Failure -> {
                    showError(response.failure)
                }
            }
        }
    }

    private fun setListeners() {
        binding.btnCreate.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_place_create")
            // The current group and the help flag are handed to the create screen. The new place
            // shows up because onResume reloads the group when this screen returns.
            startActivity(CreatePlaceActivity.newIntentEditItem(this, group, isNeedShowHelp))
        }
    }

    /**
     * Runs on first start and on every return from the view, create or tariff screens. Each time
     * it shows the progress bar and restarts the group-then-account load chain.
     */
    override fun onResume() {
        super.onResume()

        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadGroup(group.id)
    }
}
