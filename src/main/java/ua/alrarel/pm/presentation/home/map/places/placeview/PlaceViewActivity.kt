/*
 * Shows one group place on a map that cannot be scrolled or zoomed, together with a list of
 * enter/leave notification switches, a dangerous-place toggle and rename, edit and remove actions.
 * Data arrives in a chain: onResume loads the account, and the account observer asks for the
 * place. The place observer then either redraws or requests the map, and onMapReady draws the
 * place before it loads the settings list. Every change action passes a group-role gate, and
 * switch changes live in the adapter's items until savePlaceSettings sends them when the user
 * leaves. The screen closes once that save succeeds.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlaceViewBinding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogEditText
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.home.map.places.PlaceSettingsListAdapter
import ua.alrarel.pm.presentation.home.map.places.placeview.placeedit.PlaceEditActivity
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.MapBitmapManager

class PlaceViewActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Extra keys shared by newIntentEditItem and parseIntent; both extras must be present and
     * non-null, or onCreate throws.
     */
    companion object {
        private const val TAG = "PlaceViewActivity"
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
        private const val EXTRA_PLACE_ITEM = "extra_place_item"

        /**
         * Packs the group and place as Parcelable extras under the keys that parseIntent reads
         * back.
         */
        fun newIntentEditItem(context: Context, group: Group, place: Place): Intent {
            val intent = Intent(context, PlaceViewActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ITEM, group)
            intent.putExtra(EXTRA_PLACE_ITEM, place)
            return intent
        }
    }

    /**
     * The lazy binding is first touched by setContentView in onCreate, so every later access sees
     * the inflated layout.
     */
    private val binding by lazy { ActivityPlaceViewBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity through ViewModelProvider, so the view model and its LiveData
     * outlive configuration changes, and new observers receive the last value again.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[PlaceViewViewModel::class.java] }

    /**
     * Filled by parseIntent before any other onCreate step. place is later replaced by the place
     * observer and by a successful edit, so handlers read the newest copy held here.
     */
    internal lateinit var group: Group
    internal lateinit var place: Place
    /**
     * Assigned only in the isLoadAccount observer; the switch lambdas read it.
     */
    internal lateinit var userAccount: UserAccount
    /**
     * Usable only after onMapReady; code outside onMapReady checks isMapReady before touching it.
     */
    private lateinit var map: GoogleMap
    /**
     * goToPoint clears and refills both lists, so they hold at most one marker and one circle; the
     * dangerous switch listener restyles markerList.first().
     */
    private var markerList: MutableList<Marker> = mutableListOf()
    private var circleList: MutableList<Circle> = mutableListOf()
    /**
     * The last map type the view model sent, stored so onMapReady can apply a value that arrived
     * before the map existed; TRAFFIC is used if none has arrived.
     */
    private var mapType = EMapType.TRAFFIC

    internal var isMapReady = false

    private var itemMenuRename: MenuItem? = null
    private var itemMenuEdit: MenuItem? = null
    private var itemMenuRemove:MenuItem? = null
    /**
     * Set when a settings switch is flipped and cleared after a successful save; it decides
     * whether leaving saves first or just finishes.
     */
    private var isNeedSave = false
    /**
     * True when the user is ADMIN in the group or owns the place, computed when the settings load.
     * Until then it is false, so switch taps open the tariff screen.
     */
    internal var isSettingsEditable = false

    internal val placeSettingsListAdapter = PlaceSettingsListAdapter()

    /**
     * Order matters. parseIntent must fill group and place before setToolbar reads place.name and
     * setContent reads place.isDangerous. setContent sets the dangerous switch before setListeners
     * attaches its change listener, so the first value neither restyles the marker nor writes back
     * to place. No data is loaded here; onResume starts the loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this,"ft_create_places_settings")
        parseIntent()
        setToolbar()
        setContent()
        setAdapter()
        setObservers()
        setListeners()
    }

    /**
     * Throws RuntimeException when an extra is missing or reads as null, and passes both ids to
     * the view model for its later requests.
     */
    private fun parseIntent() {
        if (intent.hasExtra(EXTRA_GROUP_ITEM)) {
            group = intent.getParcelableExtra(EXTRA_GROUP_ITEM) ?: throw RuntimeException("Param group item is absent")
            viewModel.setCurrentGroupId(group.id)
        } else {
            throw RuntimeException("Param group item is absent")
        }
        if (intent.hasExtra(EXTRA_PLACE_ITEM)) {
            place = intent.getParcelableExtra(EXTRA_PLACE_ITEM) ?: throw RuntimeException("Param place item is absent")
            viewModel.setCurrentPlaceId(place.id)
        } else {
            throw RuntimeException("Param place item is absent")
        }
    }

    private fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            // The title starts from the intent's place and is refreshed by the place and edit
            // observers.
            toolbar.title = place.name

            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
            // The up arrow follows the same save-or-finish rule as the back callback in
            // setListeners.
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    /**
     * Keeps references to the three items; whether the menu shows is left to the superclass
     * result.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.place_view_menu, menu)
        itemMenuRename = menu?.findItem(R.id.rename)
        itemMenuEdit = menu?.findItem(R.id.edit)
        itemMenuRemove = menu?.findItem(R.id.remove)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * All three items share one role gate. ADMIN acts directly, and GUEST acts only when
     * place.isOwn, otherwise getting the role-request dialog. CHILD always gets that dialog, and
     * any other role does nothing. The return value always comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.rename) {
            when (group.myRole) {
                ERole.ADMIN -> {
                    // Prefilled with the current name. OK goes to dialogRenamePlaceListener, which
                    // sends an edit with only the name changed.
                    DialogEditText.Builder(this)
                        .title(getString(R.string.hint_place_name))
                        .hint(getString(R.string.hint_place_name))
                        .editText(place.name)
                        .buttonOk(getString(R.string.button_next))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(dialogRenamePlaceListener)
                        .show()
                }

                ERole.GUEST -> {
                    if (place.isOwn) {
                        DialogEditText.Builder(this)
                            .title(getString(R.string.hint_place_name))
                            .hint(getString(R.string.hint_place_name))
                            .editText(place.name)
                            .buttonOk(getString(R.string.button_next))
                            .buttonCancel(getString(R.string.button_cancel))
                            .listener(dialogRenamePlaceListener)
                            .show()
                    } else {
                        showDialogSendRoleRequest()
                    }
                }

                ERole.CHILD -> {
                    showDialogSendRoleRequest()
                }

                else -> {}
            }

        } else if (item.itemId == R.id.edit) {
            // The intent is built before the role check but started only in the permitted
            // branches. Changes made on that screen show here on return, because onResume reloads
            // the account and then the place.
            val intent = PlaceEditActivity.newIntentEditItem(this, group ,place)
            when(group.myRole){
                ERole.ADMIN -> {
                    startActivity(intent)
                }

                ERole.GUEST -> {
                    if(place.isOwn){
                        startActivity(intent)
                    }else {
                        showDialogSendRoleRequest()
                    }
                }

                ERole.CHILD -> {
                    showDialogSendRoleRequest()
                }

                else -> {}
            }
        }else if (item.itemId == R.id.remove) {
            when(group.myRole){
                ERole.ADMIN -> {
                    // Confirmation only. dialogRemovePlaceListener does the delete, and a
                    // successful isDeletePlace closes this screen.
                    DialogYesNo.Builder(this)
                        .title(getString(R.string.dialog_title_remove_place))
                        .buttonOk(getString(R.string.button_delete))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(dialogRemovePlaceListener)
                        .show()
                }

                ERole.GUEST -> {
                    if(place.isOwn){
                        DialogYesNo.Builder(this)
                            .title(getString(R.string.dialog_title_remove_place))
                            .buttonOk(getString(R.string.button_delete))
                            .buttonCancel(getString(R.string.button_cancel))
                            .listener(dialogRemovePlaceListener)
                            .show()
                    }else {
                        showDialogSendRoleRequest()
                    }
                }

                ERole.CHILD -> {
                    showDialogSendRoleRequest()
                }

                else -> {}
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setContent() {
        // Only the dangerous switch is filled from the intent's place; the settings list comes
        // later from the view model.
        binding.swDangerous.isChecked = place.isDangerous
    }

    private fun setAdapter() {
        binding.rvPlaceSettingsList.adapter = placeSettingsListAdapter
        binding.rvPlaceSettingsList.also {
            // Caps pooled views for the adapter's single view type at its MAX_VIEWS_SIZE.
            it.recycledViewPool.setMaxRecycledViews(PlaceSettingsListAdapter.VIEW_TYPE, PlaceSettingsListAdapter.MAX_VIEWS_SIZE)
        }

        setupAdapterClickListener()
    }

    /**
     * Both lambdas check in the same order. A DEACTIVATED subscription opens the tariff screen. A
     * familyTrackerBellsRemains below -1 also opens it: -1 and 0 pass, while -2 is redirected. A
     * non-editable settings list opens it too. Only after these checks is the switch toggled.
     */
    private fun setupAdapterClickListener() {
        with(binding) {
            placeSettingsListAdapter.onItemSwitchInClickListener = { item, swInEvent, tvInEvent ->
                when (userAccount.status) {
                    ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()

                    else -> if (userAccount.familyTrackerBellsRemains != -1 && userAccount.familyTrackerBellsRemains < 0) {
                        openChangeTariffActivityForResult()
                    } else {
                        if (isSettingsEditable) {
                            // The new state is the negation of item.trackEnter, so false becomes
                            // checked with dark text. The item inside the adapter's list is
                            // changed in place, and that list is what savePlaceSettings sends.
                            swInEvent.isChecked = !item.trackEnter
                            if (swInEvent.isChecked) {
                                tvInEvent.setTextColor(getColor(R.color.dark))
                            } else {
                                tvInEvent.setTextColor(getColor(R.color.gray))
                            }
                            item.trackEnter = swInEvent.isChecked
                            isNeedSave = true
                        } else {
                            openChangeTariffActivityForResult()
                        }
                    }
                }
            }
            placeSettingsListAdapter.onItemSwitchOutClickListener =
                { item, swOutEvent, tvOutEvent ->
                    when (userAccount.status) {
                        ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()

                        else -> if (userAccount.familyTrackerBellsRemains != -1 && userAccount.familyTrackerBellsRemains < 0) {
                            openChangeTariffActivityForResult()
                        } else {
                            if (isSettingsEditable) {
                                // Same toggle for the leave flag: item.trackLeave true becomes
                                // unchecked with gray text, and the change is written back to the
                                // list item.
                                swOutEvent.isChecked = !item.trackLeave
                                if (swOutEvent.isChecked) {
                                    tvOutEvent.setTextColor(getColor(R.color.dark))
                                } else {
                                    tvOutEvent.setTextColor(getColor(R.color.gray))
                                }
                                item.trackLeave = swOutEvent.isChecked
                                isNeedSave = true
                            } else {
                                openChangeTariffActivityForResult()
                            }
                        }
                    }
                }
        }
    }


    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity starts. RESULT_OK from the tariff screen shows a snack; other results
     * are ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    showSnackPositive(getString(R.string.snack_request_send_short))
                }
            }
        }

    private fun openChangeTariffActivityForResult() {
        val intent = ChangeTariffActivity.newIntent(this)
        resultLauncher.launch(intent)
    }



    private fun setObservers() {
        // Before the map is ready the value is only stored for onMapReady. Afterwards it is
        // applied at once, and any unlisted type is treated like TRAFFIC.
        viewModel.mapTypeSettings.observe(this) { map ->
            mapType = map
            if (isMapReady) {
                when (map) {
                    EMapType.TRAFFIC -> {
                        this.map.isTrafficEnabled = true
                        this.map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                    EMapType.STREET -> {
                        this.map.isTrafficEnabled = false
                        this.map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                    EMapType.HYBRID -> {
                        this.map.isTrafficEnabled = false
                        this.map.mapType = GoogleMap.MAP_TYPE_HYBRID
                    }
                    else -> {
                        this.map.isTrafficEnabled = true
                        this.map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                }
            }
        }
        with(binding) {
            // Success stores the account and asks for the place; since onResume calls loadAccount,
            // this chain runs again on every resume. On failure, LOGOUT shows the logout dialog.
            // Any other error offers retry, which loads the account again, or cancel, which only
            // hides the progress bar.
            viewModel.isLoadAccount.observe(this@PlaceViewActivity) { response ->
                if (response is BaseResponse.Success) {
                    userAccount = response.value
                    viewModel.getPlaceById(place.id)
                } else if (response is BaseResponse.Failure) {
                    when (response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(
                            response.failure.title,
                            response.failure.description
                        )

                        else -> DialogYesNo.Builder(this@PlaceViewActivity)
                            .title(response.failure.title)
                            .description(response.failure.description)
                            .buttonOk(getString(R.string.button_retry))
                            .buttonCancel(getString(R.string.button_cancel))
                            .listener(object : DialogYesNo.OnClickListener {
                                override fun onClickOk() {
                                    viewModel.loadAccount()
                                }

                                override fun onClickCancel() {
                                    progressBar.root.visibility = View.GONE
                                }
                            })
                            .show()
                    }
                }
            }
            // An empty list keeps the previous place and title. While the map is not ready,
            // getMapAsync is requested and the progress bar stays up until the settings observer
            // hides it. Once the map is ready, the place is redrawn and progress hidden here.
            viewModel.place.observe(this@PlaceViewActivity) { places ->
                places.firstOrNull()?.let {
                    place = it
                    toolbar.title = it.name
                }
                if (isMapReady) {
                    goToPoint()
                    progressBar.root.visibility = View.GONE
                } else {
                    // The map is requested once the place is known; onMapReady draws it
                    (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
                        ?.getMapAsync(this@PlaceViewActivity)
                }
            }
            // The progress bar is hidden on both outcomes. Editability is computed from the
            // current role and ownership each time the settings arrive.
            viewModel.getPlaceSettings.observe(this@PlaceViewActivity) { response ->
                progressBar.root.visibility = View.GONE
                if (response is BaseResponse.Success) {
                    isSettingsEditable = group.myRole == ERole.ADMIN || place.isOwn
                    placeSettingsListAdapter.submitList(response.value)
                } else if (response is BaseResponse.Failure) {
                    showResponseError(response.failure)
                }
            }
            // The screen closes only after a successful save. On failure the error is shown and
            // isNeedSave stays true, so the next back press tries the save again.
            viewModel.isPutPlaceSettings.observe(this@PlaceViewActivity) { response ->
                progressBar.root.visibility = View.GONE
                if (response is BaseResponse.Success) {
                    isNeedSave = false
                    finish()
                } else if (response is BaseResponse.Failure) {
                    showResponseError(response.failure)
                }
            }
            viewModel.isDeletePlace.observe(this@PlaceViewActivity) { response ->
                progressBar.root.visibility = View.GONE
                if (response is BaseResponse.Success) {
                    finish()
                } else if (response is BaseResponse.Failure) {
                    showResponseError(response.failure)
                }
            }
            // Success replaces place. Setting swDangerous fires its change listener, which writes
            // isDangerous back and restyles the marker, and goToPoint then redraws everything from
            // the new data.
            viewModel.isEditPlace.observe(this@PlaceViewActivity) { response ->
                progressBar.root.visibility = View.GONE
                if (response is BaseResponse.Success) {
                    place = response.value
                    toolbar.title = place.name
                    swDangerous.isChecked = place.isDangerous
                    goToPoint()
                } else if (response is BaseResponse.Failure) {
                    showResponseError(response.failure)
                }
            }
            viewModel.isSendRoleRequestResponse.observe(this@PlaceViewActivity) { response ->
                progressBar.root.visibility = View.GONE
                if (response is BaseResponse.Success) {
                    showSnackPositive(getString(R.string.snack_request_send_short))
                } else if (response is BaseResponse.Failure) {
                    showResponseError(response.failure)
                }
            }
        }
    }

    /**
     * LOGOUT opens the logout dialog; any other error shows a dialog with only a cancel button.
     */
    private fun showResponseError(error: BaseErrorResponse) {
        when (error.type) {
            BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(error.title, error.description)

            else -> DialogYesNo.Builder(this)
                .title(error.title)
                .description(error.description)
                .buttonCancel(getString(R.string.button_cancel))
                .show()
        }
    }

    private fun setListeners(): OnBackPressedCallback {
        with(binding){
            // Sends an edit with isDangerous inverted from the switch's current state. The switch
            // itself only changes when a successful isEditPlace result arrives.
            btnDangerous.setOnClickListener {

                when (group.myRole) {
                    ERole.ADMIN -> {
                        progressBar.root.visibility = View.VISIBLE
                        viewModel.editPlace(group.id, Place(
                            id = place.id,
                            groupId = place.groupId,
                            name = place.name,
                            lat = place.lat,
                            lng = place.lng,
                            radius = place.radius,
                            createdAt = place.createdAt,
                            isDangerous = !swDangerous.isChecked,
                            icon = place.icon,
                            address = place.address,
                            isOwn = place.isOwn,
                            isBell = place.isBell
                        ))
                    }

                    ERole.GUEST -> {
                        if (place.isOwn) {
                            progressBar.root.visibility = View.VISIBLE
                            viewModel.editPlace(group.id, Place(
                                id = place.id,
                                groupId = place.groupId,
                                name = place.name,
                                lat = place.lat,
                                lng = place.lng,
                                radius = place.radius,
                                createdAt = place.createdAt,
                                isDangerous = !swDangerous.isChecked,
                                icon = place.icon,
                                address = place.address,
                                isOwn = place.isOwn,
                                isBell = place.isBell
                            ))
                        } else {
                            showDialogSendRoleRequest()
                        }
                    }

                    ERole.CHILD -> {
                        showDialogSendRoleRequest()
                    }

                    else -> {}
                }

            }
            // Reached only for changes made after setListeners, including the programmatic set in
            // the edit observer. It restyles the single marker with the same centered anchor that
            // goToPoint uses.
            swDangerous.setOnCheckedChangeListener { _, isChecked ->
                place.isDangerous = isChecked

                if (markerList.isNotEmpty()) {
                    val marker = markerList.first()
                    marker.setIcon(MapBitmapManager.getIconFromPlaceType(this@PlaceViewActivity, place.icon,isChecked))
                    marker.setAnchor(0.5f, 0.5f)
                }
            }
        }

        // The callback stays enabled, so it handles every system back press. With unsaved changes
        // it starts the save, and the isPutPlaceSettings observer finishes the screen on success.
        return onBackPressedDispatcher.addCallback {
            if (isNeedSave) {
                savePlaceSettings()
            } else {
                finish()
            }
        }
    }

    /**
     * Gestures and map buttons are turned off, so the map works as a fixed preview of the place.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false

        map.uiSettings.isScrollGesturesEnabled = false
        map.uiSettings.isZoomGesturesEnabled = false

        // Unlike the observer, an unlisted type here leaves the map's default settings.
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

        // Must be set before goToPoint, which returns early while the flag is false.
        isMapReady = true

        goToPoint()

        binding.progressBar.root.visibility = View.VISIBLE
        // The only call that loads the settings, so the list appears only after the map is ready.
        viewModel.getPlaceSettings(group.id,place.id)

    }

    /**
     * Clears the map and both lists first, so repeated calls leave exactly one circle and at most
     * one marker. The circle radius is taken from place.radius in meters, and the camera jumps
     * without animation to zoom 14, centered on the place.
     */
    internal fun goToPoint() {
        if (!isMapReady) return

        map.clear()
        markerList.clear()
        circleList.clear()

        val latLng = LatLng(place.lat, place.lng)

        val markerOptions = MarkerOptions()
            .title(place.name)
            .position(latLng)
            .icon(MapBitmapManager.getIconFromPlaceType(this, place.icon,place.isDangerous))
            .anchor(0.5f,0.5f)

        val marker = map.addMarker(markerOptions)
        // addMarker can return null; only a real marker is stored, which is why the dangerous
        // listener checks that the list is not empty.
        marker?.let { markerList.add(it) }

        val circleOptions = CircleOptions()
            .radius(place.radius.toDouble())
            .fillColor(getColor(R.color.accuracy_map))
            .strokeWidth(0f)
            .center(latLng)

        val circle = map.addCircle(circleOptions)
        circleList.add(circle)

        val cameraPosition = CameraPosition.builder()
            .target(latLng)
            .zoom(14F)
            .build()

        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

    }

    private val toolBarClickListener = View.OnClickListener {
        if (isNeedSave) {
            savePlaceSettings()
        } else {
            finish()
        }
    }

    /**
     * Sends the adapter's current list, holding the in-place switch changes; the
     * isPutPlaceSettings observer handles the outcome.
     */
    internal fun savePlaceSettings() {
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.putPlaceSettings(group.id, place.id, placeSettingsListAdapter.currentList)
    }

    private val dialogRenamePlaceListener = object : DialogEditText.OnClickListener {
        // Copies every field of place except the name, which comes from the dialog text; the
        // result arrives through isEditPlace.
        override fun onClickOk(text: Editable?) {
            binding.progressBar.root.visibility = View.VISIBLE
            viewModel.editPlace(
                group.id, Place(
                    id = place.id,
                    groupId = place.groupId,
                    name = text.toString(),
                    lat = place.lat,
                    lng = place.lng,
                    radius = place.radius,
                    createdAt = place.createdAt,
                    isDangerous = place.isDangerous,
                    icon = place.icon,
                    address = place.address,
                    isOwn = place.isOwn,
                    isBell = place.isBell)
            )
        }

        override fun onClickCancel() {
        }
    }

    private val dialogRemovePlaceListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            AnalyticsManager.sendScreenViewEvent(this@PlaceViewActivity,"ft_btn_delete_place")
            // The result arrives through isDeletePlace, whose success finishes the screen.
            viewModel.deletePlace(group.id, place.id)
        }
        override fun onClickCancel() {
        }

    }

    /**
     * Shown wherever the role forbids an action. OK in dialogSendRoleRequestListener asks for the
     * ADMIN role in this group, and isSendRoleRequestResponse reports the result with a snack or
     * an error.
     */
    private fun showDialogSendRoleRequest() {
        DialogYesNo.Builder(this)
            .title(getString(R.string.dialog_title_role_request))
            .description(getString(R.string.dialog_description_role_request))
            .buttonOk(getString(R.string.button_request))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(dialogSendRoleRequestListener)
            .show()
    }

    private val dialogSendRoleRequestListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            binding.progressBar.root.visibility = View.VISIBLE
            AnalyticsManager.sendScreenViewEvent(this@PlaceViewActivity,"ft_btn_request_admin_rights")
            viewModel.sendRoleRequest(group.id, ERole.ADMIN)
        }

        override fun onClickCancel() {
        }
    }


    /**
     * Runs after onCreate and on every return to the screen, showing progress and restarting the
     * account, place and map chain, for example after coming back from PlaceEditActivity.
     */
    override fun onResume() {
        super.onResume()
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadAccount()
    }
}
