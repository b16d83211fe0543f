/*
 * Drives the final step of creating a place: it shows the chosen place on a static map, lists
 * group users with enter and leave tracking switches, and saves the place with those settings.
 * Each resume shows the progress bar and reloads the account; a successful load stores userAccount
 * and, the first time, requests the map, whose callback draws the marker, radius circle and
 * camera. Saving is a chain of calls: postPlace, then on success putPlaceSettings with the
 * adapter's current list, then on success a final dialog that finishes the activity. The help
 * overlay state is shared with the host CreatePlaceActivity through its helpList, where this step
 * uses index 2.
 */
package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.domain.directory.enums.EHelpState
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentCreatePlaceStep3Binding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.home.map.places.PlaceSettingsListAdapter
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.DateFormatterHelper
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.MapBitmapManager

class FragmentCreatePlaceStep3 : Fragment(), OnMapReadyCallback {

    companion object {

        private const val EXTRA_GROUP_ITEM = "extra_group_item"
    }

    private var _binding: FragmentCreatePlaceStep3Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * instead of returning null.
     */
    private val binding: FragmentCreatePlaceStep3Binding
        get() = _binding ?: throw RuntimeException("FragmentCreatePlaceStep3Binding is null")

    /**
     * Set only when the account load succeeds; the switch handlers, the save button and the final
     * dialog all read it.
     */
    private lateinit var userAccount: UserAccount
    /**
     * The place built in the earlier steps; its isDangerous flag is changed in place by the
     * dangerous switch before saving.
     */
    private val args by navArgs<FragmentCreatePlaceStep3Args>()
    private val placeSettingsListAdapter = PlaceSettingsListAdapter()

    /**
     * Read from the host activity's intent, not from the navigation arguments.
     */
    private lateinit var group: Group

    private lateinit var viewModel: CreatePlaceStep3ViewModel

    private lateinit var map: GoogleMap
    /**
     * Stays null until onMapReady adds the marker, so the dangerous switch can safely skip the
     * icon update before then.
     */
    private var markerItem: Marker? = null
    private var isMapReady = false
    /**
     * Holds the latest value from the view model so onMapReady can apply it if it arrives before
     * the map is ready.
     */
    private var mapType: EMapType = EMapType.TRAFFIC

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreatePlaceStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_create_places_settings")
        // Must be created before parseIntent, which passes the group id to it.
        viewModel = ViewModelProvider(this)[CreatePlaceStep3ViewModel::class.java]
        parseIntent()
        setToolbar()
        setContent()
        setAdapter()
        setObservers()
        setListeners()
    }

    private fun parseIntent() {
        // The group is required: a missing extra or a null parcel both end in an exception rather
        // than a half-built screen.
        if (!requireActivity().intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        val argGroup = requireActivity().intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw RuntimeException("Param group item is absent")
        group = argGroup
        viewModel.setCurrentGroupId(group.id)
    }

    private fun setToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
        // The toolbar shows the name of the place being created.
        binding.toolbar.title = args.place.name
    }

    private fun setContent() {
        // Both start hidden; onResume decides whether the help overlay appears, and animateNext
        // may later show the button animation.
        binding.clHelp.visibility = View.GONE
        binding.viewBtnAnim.visibility = View.GONE
    }

    private fun setObservers() {
        // Changes are applied to the map only once it is ready; earlier values are just stored in
        // mapType for onMapReady.
        viewModel.mapTypeSettings.observe(viewLifecycleOwner) {
            mapType = it
            if (isMapReady) {
                when (it) {
                    EMapType.TRAFFIC -> {
                        map.isTrafficEnabled = true
                        map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                    EMapType.STREET -> {
                        map.isTrafficEnabled = false
                        map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                    EMapType.HYBRID -> {
                        map.isTrafficEnabled = false
                        map.mapType = GoogleMap.MAP_TYPE_HYBRID
                    }
                    else -> {
                        map.isTrafficEnabled = true
                        map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                }
            }
        }
        // Answers the loadAccount call made in onResume or by the retry button, so the progress
        // bar is hidden on either outcome.
        viewModel.isLoadAccount().observe(viewLifecycleOwner) { baseResponse ->
            binding.progressBar.root.visibility = View.GONE
            when (baseResponse) {
                is BaseResponse.Success -> {
                    userAccount = baseResponse.value
                    // The map is requested only until it is ready, so later resumes reload the
                    // account without adding a second marker and circle.
                    if (!isMapReady) {
                        val mapFragment = childFragmentManager
                            .findFragmentById(R.id.map) as SupportMapFragment?
                        mapFragment?.getMapAsync(this)
                    }
                }
                is BaseResponse.Failure -> {
                    when (baseResponse.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> (requireActivity() as BaseActivity).showErrorLogoutDialog(
                            baseResponse.failure.title,
                            baseResponse.failure.description
                        )
                        else -> {
                            DialogYesNo.Builder(requireActivity())
                                .title(baseResponse.failure.title)
                                .description(baseResponse.failure.description)
                                .buttonOk(getString(R.string.button_retry))
                                .buttonCancel(getString(R.string.button_cancel))
                                .listener(object : DialogYesNo.OnClickListener {
                                    override fun onClickOk() {
                                        binding.progressBar.root.visibility = View.VISIBLE
                                        viewModel.loadAccount()
                                    }

                                    override fun onClickCancel() {
                                        requireActivity().finish()
                                    }
                                })
                                .show()
                        }
                    }
                }
            }
        }
        // Each group user becomes a PlaceSettings row with both tracking flags off and a null
        // avatar replaced by an empty string.
        viewModel.getUserList().onEach {
            // An empty user list is ignored, so the adapter keeps whatever it showed before.
            if (it.isEmpty()) return@onEach
            val list = mutableListOf<PlaceSettings>()
            it.forEach { user ->
                list.add(
                    PlaceSettings(
                        userId = user.id,
                        firstName = user.firstName.toString(),
                        lastName = user.lastName.toString(),
                        avatar = user.avatar ?: "",
                        trackEnter = false,
                        trackLeave = false
                    )
                )
            }
            placeSettingsListAdapter.submitList(list)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.isPostPlace().observe(viewLifecycleOwner) { baseResponse ->
            when (baseResponse) {
                is BaseResponse.Success -> {
                    // Uses the group id and place id from the post response, and the adapter's
                    // current rows, whose flags the switch handlers changed in place; the progress
                    // bar stays visible until the settings call returns.
                    viewModel.putPlaceSettings(
                        baseResponse.value.groupId,
                        baseResponse.value.id,
                        placeSettingsListAdapter.currentList
                    )
                }
                is BaseResponse.Failure -> {
                    // On post failure the chain stops here and the settings call is never made.
                    binding.progressBar.root.visibility = View.GONE
                    (requireActivity() as BaseActivity).showError(baseResponse.failure)
                }
            }
        }
        viewModel.isPutPlaceSettings().observe(viewLifecycleOwner) { baseResponse ->
            binding.progressBar.root.visibility = View.GONE
            // Only a successful settings save leads to the final dialog.
            when (baseResponse) {
                is BaseResponse.Success -> showCreatePlaceDialog()
                is BaseResponse.Failure -> {
                    (requireActivity() as BaseActivity).showError(baseResponse.failure)
                }
            }
        }
    }

    private fun setAdapter() {
        binding.rvPlaceSettingsList.apply {
            this.adapter = placeSettingsListAdapter
            // Sets how many recycled item views the pool keeps for the adapter's single view type,
            // using the adapter's constants.
            recycledViewPool.setMaxRecycledViews(PlaceSettingsListAdapter.VIEW_TYPE, PlaceSettingsListAdapter.MAX_VIEWS_SIZE)
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        placeSettingsListAdapter.apply {
            // Before toggling, a deactivated account or no remaining bells sends the user to the
            // tariff screen and leaves the switch unchanged.
            onItemSwitchInClickListener = { placeSettings, switchCompat, textView ->
                when {
                    userAccount.status == ESubscriptionStatus.DEACTIVATED -> {
                        openChangeTariffActivityForResult()
                    }
                    // A value of -1 skips the limit check: with 0 or below the tariff screen
                    // opens, while -1 or 3 both let the switch toggle.
                    userAccount.familyTrackerBellsRemains != -1 && userAccount.familyTrackerBellsRemains <= 0 -> {
                        openChangeTariffActivityForResult()
                    }
                    else -> {
                        // The new state is the inverse of the model flag, not of the switch, so
                        // the view and the PlaceSettings row stay in step.
                        switchCompat.isChecked = !placeSettings.trackEnter
                        switchCompat.apply {
                            if (switchCompat.isChecked) {
                                textView.setTextColor(requireContext().getColor(R.color.dark))
                            } else {
                                textView.setTextColor(requireContext().getColor(R.color.gray))
                            }
                        }
                        placeSettings.trackEnter = switchCompat.isChecked
                        animateNext()
                    }
                }

            }
            // Same rules as the enter switch, applied to the leave flag.
            onItemSwitchOutClickListener = { placeSettings, switchCompat, textView ->
                when {
                    userAccount.status == ESubscriptionStatus.DEACTIVATED -> {
                        openChangeTariffActivityForResult()
                    }
                    userAccount.familyTrackerBellsRemains != -1 && userAccount.familyTrackerBellsRemains <= 0 -> {
                        openChangeTariffActivityForResult()
                    }
                    else -> {
                        switchCompat.isChecked = !placeSettings.trackLeave
                        switchCompat.apply {
                            if (isChecked) {
                                textView.setTextColor(requireContext().getColor(R.color.dark))
                            } else {
                                textView.setTextColor(requireContext().getColor(R.color.gray))
                            }
                        }
                        placeSettings.trackLeave = switchCompat.isChecked
                        animateNext()
                    }
                }
            }
        }
    }

    /**
     * Any change by the user hides the help overlay and, while help entry 2 is still active, shows
     * the animation that points to the next action.
     */
    private fun animateNext() {
        binding.clHelp.visibility = View.GONE
        // getOrNull returns null for a list with fewer than three entries, and a null entry fails
        // the state check, so nothing is shown.
        val helpEntity = (activity as CreatePlaceActivity).helpList.getOrNull(2)
        if (helpEntity?.state == EHelpState.ACTIVE) {
            binding.viewBtnAnim.visibility = View.VISIBLE
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires; only RESULT_OK shows the snackbar.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as BaseActivity).showSnackPositive(
                    getString(R.string.snack_request_send_short)
                )
            }
        }

    fun openChangeTariffActivityForResult() {
        val intent = ChangeTariffActivity.newIntent(requireActivity())
        resultLauncher.launch(intent)
    }

    private fun setListeners() {
        // Writes the flag into the navigation argument, which the save button later copies into
        // the Place, and swaps the marker icon to match.
        binding.swDangerous.setOnCheckedChangeListener { _, isChecked ->
            args.place.isDangerous = isChecked
            markerItem?.apply {
                setIcon(
                    MapBitmapManager.getIconFromPlaceType(
                        requireContext(), args.place.type, isChecked
                    )
                )
                // Keeps the new icon centred on the place position, as in onMapReady.
                setAnchor(0.5F, 0.5F)
            }
            animateNext()
        }
        binding.btnSave.setOnClickListener {
            // A deactivated account first gets a dialog: choosing opens the tariff screen without
            // saving, while cancelling still saves the place.
            when (userAccount.status) {
                ESubscriptionStatus.DEACTIVATED -> DialogYesNo.Builder(requireActivity())
                    .title(
                        getString(
                            R.string.create_place_create_status_deactivated_dialog_title,
                            args.place.name
                        )
                    )
                    .description(getString(R.string.create_place_create_status_deactivated_dialog_description))
                    .buttonOk(getString(R.string.button_choose))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(object : DialogYesNo.OnClickListener {
                        override fun onClickOk() {
                            openChangeTariffActivityForResult()
                        }

                        override fun onClickCancel() {
                            // The Place is built with id 0, the group id, the current time from
                            // DateFormatterHelper and the fields from the earlier steps.
                            viewModel.postPlace(
                                group.id,
                                Place(
                                    0,
                                    group.id,
                                    args.place.name,
                                    args.place.lat,
                                    args.place.lng,
                                    args.place.radius,
                                    DateFormatterHelper.getCurrentTime(),
                                    args.place.isDangerous,
                                    args.place.type,
                                    args.place.address,
                                    args.place.isOwn,
                                    args.place.isBell
                                )
                            )
                            // Shown here and hidden by the post failure or the settings result
                            // observer.
                            binding.progressBar.root.visibility = View.VISIBLE
                        }
                    }).show()
                else -> {
                    // Any other status saves at once with the same Place as the cancel branch.
                    viewModel.postPlace(
                        group.id,
                        Place(
                            0,
                            group.id,
                            args.place.name,
                            args.place.lat,
                            args.place.lng,
                            args.place.radius,
                            DateFormatterHelper.getCurrentTime(),
                            args.place.isDangerous,
                            args.place.type,
                            args.place.address,
                            args.place.isOwn,
                            args.place.isBell
                        )
                    )
                    binding.progressBar.root.visibility = View.VISIBLE
                }
            }
        }
        // Closing marks help entry 2 as deactivated in the activity's shared list, so animateNext
        // and the next onResume treat this step's help as done.
        binding.btnClose.setOnClickListener {
            (activity as CreatePlaceActivity).helpList.let { list ->
                if (list.isNotEmpty()) {
                    list[2]?.let { help ->
                        help.state = EHelpState.DEACTIVATE
                    }
                    binding.clHelp.visibility = View.GONE
                }

            }

        }
    }

    /**
     * Hides the button animation before returning to the previous step of the navigation graph.
     */
    private val toolBarClickListener = View.OnClickListener {
        binding.viewBtnAnim.visibility = View.GONE
        findNavController().popBackStack()
    }

    /**
     * The map is only a preview: location button, toolbar, compass, scrolling and zooming are all
     * switched off.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isScrollGesturesEnabled = false
        map.uiSettings.isZoomGesturesEnabled = false
        // Applies the map type stored by the observer; values not matched here leave the map's own
        // defaults.
        when (mapType) {
            EMapType.TRAFFIC -> {
                map.isTrafficEnabled = true
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
            EMapType.STREET -> {
                map.isTrafficEnabled = false
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
            EMapType.HYBRID -> {
                map.isTrafficEnabled = false
                map.mapType = GoogleMap.MAP_TYPE_HYBRID
            }
            else -> {}
        }
        // Set before the marker is added so later map type changes from the observer are applied
        // straight to the map.
        isMapReady = true

        val currentPlace = args.place
        val latLng = LatLng(currentPlace.lat, currentPlace.lng)

        val markerOptions = MarkerOptions().apply {
            title(currentPlace.name)
            position(latLng)
            icon(
                MapBitmapManager.getIconFromPlaceType(
                    requireContext(),
                    args.place.type,
                    currentPlace.isDangerous
                )
            )
            // Centres the icon on the place position instead of anchoring it at its bottom.
            anchor(0.5F, 0.5F)
        }

        val mapMarker = map.addMarker(markerOptions)
        if (mapMarker != null) {
            markerItem = mapMarker
        }

        // Draws the place radius as a filled circle without an outline around the marker.
        val circleOptions = CircleOptions()
            .center(latLng)
            .radius(currentPlace.radius.toDouble()) // In meters
            .fillColor(requireContext().getColor(R.color.accuracy_map))
            .strokeWidth(0F)

        map.addCircle(circleOptions)

        // Zoom 14 centred on the place; moveCamera jumps there without animation.
        val cameraPosition = CameraPosition.builder()
            .target(latLng)
            .zoom(14F)
            .build()
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun showCreatePlaceDialog() {
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_add_place")
        // Exactly 0 remaining bells offers the tariff screen; both buttons end the activity, and
        // the touch-outside close is off so one of them must be chosen.
        if (userAccount.familyTrackerBellsRemains == 0) {
            DialogYesNo.Builder(requireActivity())
                .title(getString(R.string.create_place_create_dialog_title, args.place.name))
                .description(getString(R.string.create_place_create_status_deactivated_dialog_description))
                .buttonOk(getString(R.string.button_choose))
                .buttonCancel(getString(R.string.button_cancel))
                .closeOnTouchOutside(false)
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        openChangeTariffActivityForResult()
                        requireActivity().finish()
                    }

                    override fun onClickCancel() {
                        requireActivity().finish()
                    }
                }).show()
        } else {
            // Any other count shows a single-button confirmation that also ends the activity.
            DialogYes.Builder(requireActivity())
                .title(getString(R.string.create_place_create_dialog_title, args.place.name))
                .description(getString(R.string.create_place_create_dialog_description))
                .buttonOk(getString(R.string.button_ok))
                .closeOnTouchOutside(false)
                .listener(object : DialogYes.OnClickListener {
                    override fun onClickOk() {
                        requireActivity().finish()
                    }
                })
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The account is reloaded on every resume, for example after returning from the tariff
        // screen; the account observer hides the bar.
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadAccount()
        (activity as CreatePlaceActivity).helpList.let {
            if (it.isNotEmpty()) {
                val list = it.filter { item ->
                    item?.state == EHelpState.ACTIVE
                }

                // Shows how far through the help the user is: with 3 entries of which 2 are active
                // the text is 3 - (3 - 2) = 2 over 2, giving 2/2.
                binding.tvCount.text =
                    "${3 - (it.size - list.size)}/${list.size}"
                // The help overlay appears only while this step's entry, index 2, is active, and
                // then the button animation is hidden.
                if (it[2]?.state == EHelpState.ACTIVE) {
                    binding.clHelp.visibility = View.VISIBLE
                    binding.viewBtnAnim.visibility = View.GONE
                } else {
                    binding.clHelp.visibility = View.GONE
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears this fragment's view models, so the next view creation gets a new
        // CreatePlaceStep3ViewModel from ViewModelProvider(this).
        viewModelStore.clear()
        // Releases the view binding; the binding getter throws from here on.
        _binding = null
    }
}
