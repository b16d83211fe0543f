package ua.alrarel.pm.presentation.home.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.data.geojson.GeoJsonLayer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.FragmentMapBinding
import ua.alrarel.pm.databinding.LayoutCollapsedGroupBinding
import ua.alrarel.pm.databinding.LayoutExpandedGroupBinding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.alert.entity.AirAlert
import ua.alrarel.pm.domain.alert.enums.EAlertType
import ua.alrarel.pm.domain.directory.entity.MapHelp
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.LastLocation
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapAirQualityDialog
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapLayersDialog
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapLegendDialog
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapLocationRequestDialog
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapProfileDialog
import ua.alrarel.pm.presentation.dialogs.DialogEditText
import ua.alrarel.pm.presentation.dialogs.DialogInvite
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.presentation.home.map.groupdetail.GroupDetailActivity
import ua.alrarel.pm.presentation.home.map.notification.NotificationActivity
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.presentation.home.map.profile.GroupUserProfileActivity
import ua.alrarel.pm.presentation.services.LocationService
import ua.alrarel.pm.presentation.sos.fragment.SosActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AlertTypeManager
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.InviteManager
import ua.alrarel.pm.utils.MapBitmapManager
import ua.alrarel.pm.utils.MapHelpStore
import ua.alrarel.pm.utils.ServiceManager
import ua.alrarel.pm.utils.UserLocationRequestTimerManager

/**
 * The map tab: members of the chosen group on the map, its places, groups, invites and the
 * alert and air-quality layers.
 */
class MapFragment : Fragment(), OnMapReadyCallback {

    internal lateinit var viewModel: MapViewModel
    internal lateinit var map: GoogleMap
    internal lateinit var collapsedSceneBinding: LayoutCollapsedGroupBinding
    private lateinit var expandedSceneBinding: LayoutExpandedGroupBinding

    /** Metres from the camera centre to the edge of the shown area. */
    internal var mapRadius = 0.0
    internal var mapHelpSettings = MapHelpStore()

    private val groupsListAdapter = GroupsListAdapter()
    private val userListAdapter = UserListAdapter()
    private var clusterManager: ClusterManager<AirQualityClusterItem>? = null
    private val drawnShapes = mutableListOf<() -> Unit>()

    private var selectedGroup: Group? = null
    private var selectedUserId: Int? = null
    private var lastGroupId = 0
    /** A created or joined group, chosen once a list holds it */
    private var newGroupId: Int? = null
    private var groupList = listOf<Group>()
    private var userList = listOf<UserWithLocation>()
    private var userAccount: UserAccount? = null
    private var accountConfig: UserConfig? = null
    private var airAlertList = listOf<AirAlert>()
    private var mapType = EMapType.TRAFFIC
    private val locationManager by lazy { requireContext().getSystemService(LocationManager::class.java)!! }
    /** The map's own fixes, stored and then sent */
    private val myLocationListener = LocationListener {
        viewModel.saveMyLastLocation(LastLocation(it.latitude, it.longitude, it.accuracy.toInt()))
    }

    private var _binding: FragmentMapBinding? = null
    internal val binding: FragmentMapBinding
        get() = _binding ?: throw RuntimeException("FragmentMapBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        collapsedSceneBinding = LayoutCollapsedGroupBinding.inflate(inflater, binding.btnExpandableGroup, true)
        expandedSceneBinding = LayoutExpandedGroupBinding.inflate(inflater, binding.btnExpandableGroup, true)
        expandedSceneBinding.root.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_map")
        viewModel = ViewModelProvider(this)[MapViewModel::class.java]
        viewModel.fetchMapTypeSettings()
        viewModel.fetchMapLastGroupSettings()
        viewModel.fetchMapHelpSettings()

        binding.rvGroupUsersList.adapter = userListAdapter
        expandedSceneBinding.rvGroupList.adapter = groupsListAdapter

        setListeners()
        setObservers()
        // Sheets the system restored were built without a listener; they get this view's ones.
        childFragmentManager.fragments.forEach {
            when (it) {
                is BottomSheetMapLayersDialog -> it.listener = layersListener
                is BottomSheetMapLocationRequestDialog -> it.listener = locationRequestListener
                is BottomSheetMapProfileDialog -> it.listener = profileListener
                is BottomSheetMapAirQualityDialog -> it.listener = AirQualityUpdateListener(this)
            }
        }

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

        viewModel.loadAccount()
        viewModel.loadGroups()
        viewModel.loadAirAlertList()
    }

    /**
     * Reloads the chosen group's notification count, which may have changed behind another screen;
     * with location permission, runs the location service and stores and sends the map's own fixes.
     */
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        selectedGroup?.let { viewModel.loadGroup(it.id) }
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission != PackageManager.PERMISSION_GRANTED) return
        ServiceManager.runLocationService(context, Common.ACTION_START_OR_RESUME_SERVICE)
        LocationService.isMapShown = true
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstOrNull { locationManager.isProviderEnabled(it) }
            ?.let { locationManager.requestLocationUpdates(it, 60_000L, 10f, myLocationListener) }
    }

    override fun onPause() {
        super.onPause()
        locationManager.removeUpdates(myLocationListener)
        LocationService.isMapShown = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shapes belong to this view's map; the next view's map starts empty.
        drawnShapes.clear()
        _binding = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        setMapType(mapType)

        clusterManager = ClusterManager<AirQualityClusterItem>(requireContext(), map).apply {
            renderer = AirQualityRenderer(this)
            setOnClusterItemClickListener { item ->
                viewModel.getAirQuality(item.getId())
                true
            }
        }
        map.setOnMarkerClickListener(clusterManager)
        map.setOnCameraIdleListener {
            // The visible span at this zoom: 256 px tiles, 40075 km at the equator.
            val position = map.cameraPosition
            mapRadius = 40075016.0 / Math.pow(2.0, position.zoom.toDouble()) / 2
            if (accountConfig?.preferences?.isAirQuality == true) AirQualityUpdateListener(this).OnUpdate()
            clusterManager?.cluster()
        }

        showUsers()
        showPlaces()
        checkAlertLayers()
    }

    private fun setListeners() = binding.run {
        btnSos.setOnClickListener {
            startActivity(SosActivity.newIntent(requireContext()))
        }

        btnLegend.setOnClickListener {
            BottomSheetMapLegendDialog.newInstance(activity).show(childFragmentManager, null)
        }

        btnMapLayers.setOnClickListener {
            val preferences = accountConfig?.preferences
            BottomSheetMapLayersDialog.newInstance(
                activity,
                layersListener,
                mapType,
                preferences?.isAirAlert ?: false,
                preferences?.isOtherAlert ?: false,
                preferences?.isAirQuality ?: false
            ).show(childFragmentManager, null)
        }

        btnMyLocation.setOnClickListener {
            val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                BottomSheetMapLocationRequestDialog.newInstance(activity, locationRequestListener)
                    .show(childFragmentManager, null)
                return@setOnClickListener
            }
            userList.firstOrNull { it.user.role.isOwn }?.lastLocation?.let { moveCamera(LatLng(it.lat, it.lng)) }
        }

        btnAddToGroup.setOnClickListener {
            // The invite goes out with the least rights; the admin can raise them in the group.
            selectedGroup?.let { viewModel.inviteToGroup(it.id, ERole.GUEST) }
        }

        collapsedSceneBinding.btnGroup.setOnClickListener { expandGroups(true) }
        expandedSceneBinding.btnGroup.setOnClickListener { expandGroups(false) }
        expandedSceneBinding.btnCreate.setOnClickListener {
            expandGroups(false)
            showCreateGroupDialog()
        }

        collapsedSceneBinding.btnNotification.setOnClickListener {
            selectedGroup?.let { startActivity(NotificationActivity.newIntentItem(requireContext(), it)) }
        }

        collapsedSceneBinding.btnPlace.setOnClickListener {
            // PlacesActivity is joined by its name, as in the manifest.
            selectedGroup?.let {
                val intent = Intent().setClassName(requireContext(), "ua.alrarel.pm.presentation.home.map.places.PlacesActivity")
                startActivity(intent.putExtra("extra_group_item", it))
            }
        }

        groupsListAdapter.onGroupItemClickListener = { group ->
            expandGroups(false)
            selectGroup(group.id)
        }

        groupsListAdapter.onGroupItemEditClickListener = { group ->
            startActivity(GroupDetailActivity.newIntentEditItem(requireContext(), group))
        }

        userListAdapter.onUserItemClickListener = { user ->
            selectedUserId = user.user.id
            showUsers()
            user.lastLocation?.let { moveCamera(LatLng(it.lat, it.lng)) }
            BottomSheetMapProfileDialog.newInstance(activity, profileListener, user, user.user.role.isOwn)
                .show(childFragmentManager, null)
        }
    }

    /**
     * The flows are collected only while the view is started: a view destroyed before it started
     * gets no ON_DESTROY, so a collector in its lifecycleScope alone would outlive it.
     */
    private fun setObservers() {
        viewModel.isLoadAccount().observe(viewLifecycleOwner) {
            if (it is BaseResponse.Success) userAccount = it.value
        }

        viewModel.getMapTypeSettings().observe(viewLifecycleOwner) {
            mapType = it
            if (::map.isInitialized) setMapType(it)
        }

        viewModel.getMapLastGroupSettings().observe(viewLifecycleOwner) {
            lastGroupId = it
        }

        viewModel.getMapHelpSettings().observe(viewLifecycleOwner) {
            mapHelpSettings = it
            showMapHelp()
        }

        viewModel.getUserConfigLiveData().observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                accountConfig = it.first()
                if (::map.isInitialized) checkAlertLayers()
            }
        }

        viewModel.getGroupListFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { list ->
                groupList = list
                val id = newGroupId?.takeIf { id -> list.any { it.id == id } }?.also { newGroupId = null }
                    ?: selectedGroup?.id ?: lastGroupId
                selectGroup(if (list.any { it.id == id }) id else list.firstOrNull()?.id ?: 0)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getUserList()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { list ->
                userList = list
                showUsers()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getPlaceListFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showPlaces() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getMyInviteListFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { list ->
                // An invite saved from a /join/ link is offered once the map opens.
                list.firstOrNull()?.let { viewModel.preJoinToGroup(it) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getNotificationStat().observe(viewLifecycleOwner) {
            if (it is BaseResponse.Success) {
                val count = it.value.unreadCount
                collapsedSceneBinding.notificationBadge.text = count.toString()
                collapsedSceneBinding.notificationBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }

        viewModel.isLoadGroups().observe(viewLifecycleOwner) {
            if (it is BaseResponse.Failure) showError(it.failure)
        }

        viewModel.getAddNewGroup().observe(viewLifecycleOwner) {
            when (it) {
                is BaseResponse.Success -> {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_group_created")
                    chooseWhenListed(it.value.id)
                }
                is BaseResponse.Failure -> showError(it.failure)
            }
        }

        viewModel.isInviteResponse().observe(viewLifecycleOwner) {
            when (it) {
                is BaseResponse.Success ->
                    InviteManager.sendInvite(requireContext(), it.value.inviteCode.toString(), selectedGroup?.name.toString())
                is BaseResponse.Failure -> showError(it.failure)
            }
        }

        viewModel.getPreJoinToGroup().observe(viewLifecycleOwner) {
            when (it) {
                is BaseResponse.Success -> DialogInvite.Builder(requireActivity())
                    .userList(it.value.second)
                    .title(getString(R.string.dialog_title_join_to_group))
                    .description(it.value.second.group.name.toString())
                    .buttonOk(getString(R.string.button_join))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(InviteDialogListener(this, it))
                    .show()
                is BaseResponse.Failure -> {
                    // A used or unknown code is dropped, so it is not offered again.
                    viewModel.getMyInviteListFlow().value.firstOrNull()?.let { invite -> viewModel.deleteInvite(invite.inviteCode) }
                    showError(it.failure)
                }
            }
        }

        viewModel.isJoinToGroup().observe(viewLifecycleOwner) {
            when (it) {
                is BaseResponse.Success -> {
                    viewModel.getMyInviteListFlow().value.firstOrNull()?.let { invite -> viewModel.deleteInvite(invite.inviteCode) }
                    chooseWhenListed(it.value.id)
                }
                is BaseResponse.Failure -> showError(it.failure)
            }
        }

        viewModel.isSendLocationPermissionRequest().observe(viewLifecycleOwner) {
            when (it) {
                is BaseResponse.Success -> (activity as? BaseActivity)?.showSnackPositive(getString(R.string.snack_request_send_short))
                is BaseResponse.Failure -> showError(it.failure)
            }
        }

        viewModel.getAirAlert().observe(viewLifecycleOwner) {
            if (it is BaseResponse.Success) {
                airAlertList = it.value
                if (::map.isInitialized) AddAlertLayersCallback(this).invoke(this)
            }
        }

        viewModel.getAirQualityAQIList().observe(viewLifecycleOwner) {
            if (it is BaseResponse.Success && accountConfig?.preferences?.isAirQuality == true) {
                clusterManager?.clearItems()
                clusterManager?.addItems(it.value.map { aqi -> AirQualityClusterItem(aqi) })
                clusterManager?.cluster()
            }
        }

        viewModel.getAirQuality().observe(viewLifecycleOwner) {
            if (it is BaseResponse.Success) {
                BottomSheetMapAirQualityDialog.newInstance(activity, it.value, AirQualityUpdateListener(this))
                    .show(childFragmentManager, null)
            }
        }

        (activity as? HomeActivity)?.action?.observe(viewLifecycleOwner) { runAction() }

        viewModel.isSaveMyLastLocation().observe(viewLifecycleOwner) {
            if (it) viewModel.sendMyLastLocations()
        }
    }

    /** Runs the push action Home handed on; one that needs a group waits until a group is chosen. */
    private fun runAction() {
        val action = (activity as? HomeActivity)?.action ?: return
        when (action.value) {
            "goto.create_group" -> showCreateGroupDialog()
            "goto.create_place" ->
                startActivity(CreatePlaceActivity.newIntentEditItem(requireContext(), selectedGroup ?: return, true))
            null -> return
        }
        action.value = null
    }

    /** Marks the group chosen, shows its name and members, and keeps it for the next start. */
    private fun selectGroup(groupId: Int) {
        val group = groupList.firstOrNull { it.id == groupId }
        val changed = group?.id != selectedGroup?.id
        selectedGroup = group
        groupsListAdapter.submitList(groupList.map { it.copy(isSelected = it.id == groupId) })
        collapsedSceneBinding.tvGroup.text = group?.name ?: getString(R.string.group_title)
        collapsedSceneBinding.tvAbbreviation.text = group?.name?.firstOrNull()?.toString() ?: ""
        binding.clAddToGroup.visibility = if (group == null) View.GONE else View.VISIBLE
        if (group != null && changed) {
            selectedUserId = null
            viewModel.saveMapLastGroupSettings(group.id)
            viewModel.setCurrentGroupId(group.id)
            viewModel.loadGroup(group.id)
            viewModel.sendGetLocation(group.id)
            runAction()
        }
    }

    /**
     * A new or joined group is chosen now if the list holds it, else when a list holds it, as a
     * list loaded before it came, or a late stored last group, may still arrive first.
     */
    private fun chooseWhenListed(groupId: Int) {
        if (groupList.any { it.id == groupId }) return selectGroup(groupId)
        newGroupId = groupId
        viewModel.loadGroups()
    }

    private fun expandGroups(expand: Boolean) {
        collapsedSceneBinding.root.visibility = if (expand) View.GONE else View.VISIBLE
        expandedSceneBinding.root.visibility = if (expand) View.VISIBLE else View.GONE
    }

    private fun showCreateGroupDialog() {
        DialogEditText.Builder(requireActivity())
            .title(getString(R.string.group_group_name))
            .hint(getString(R.string.hint_group_name))
            .buttonOk(getString(R.string.button_create_group))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogEditText.OnClickListener {
                override fun onClickOk(text: Editable?) {
                    if (!text.isNullOrBlank()) viewModel.addGroup(text.toString().trim())
                }

                override fun onClickCancel() {
                }
            })
            .show()
    }

    /** Members in the list below the map, and a marker for each one with a known location. */
    private fun showUsers() {
        val list = userList.map { it.copy(isSelected = it.user.id == selectedUserId) }
        userListAdapter.submitList(list)
        if (!::map.isInitialized) return
        drawnShapes.forEach { it() }
        drawnShapes.clear()
        list.forEach { item ->
            item.lastLocation?.let {
                val abbreviation = "${item.user.firstName?.firstOrNull() ?: ""}${item.user.lastName?.firstOrNull() ?: ""}"
                map.addMarker(
                    MarkerOptions()
                        .position(LatLng(it.lat, it.lng))
                        .title(item.user.id.toString())
                        .icon(MapBitmapManager.bitmapDescriptorFromVector(context, abbreviation))
                )?.let { marker -> drawnShapes.add(marker::remove) }
            }
        }
        drawPlaces()
    }

    private fun showPlaces() {
        if (::map.isInitialized) showUsers()
    }

    private fun drawPlaces() {
        viewModel.getPlaceListFlow().value.forEach { place ->
            val center = LatLng(place.lat, place.lng)
            map.addCircle(
                CircleOptions().center(center).radius(place.radius.toDouble())
                    .fillColor(requireContext().getColor(R.color.accuracy_map))
                    .strokeWidth(0f)
            )?.let { circle -> drawnShapes.add(circle::remove) }
            map.addMarker(
                MarkerOptions().position(center).title(place.name)
                    .icon(MapBitmapManager.getIconFromPlaceType(context, place.icon, place.isDangerous))
            )?.let { marker -> drawnShapes.add(marker::remove) }
        }
    }

    /**
     * Colours each region by the alert of highest priority that the user's switches allow, and
     * shows only the regions that have one.
     */
    fun checkAlertLayers() {
        val preferences = accountConfig?.preferences
        val isAlertEnable = preferences?.isAirAlert ?: false
        val isOtherAlertEnable = preferences?.isOtherAlert ?: false
        airAlertList.forEach { alert ->
            // regionGeoJsonId is the backend's id; the region's outline is a raw resource named by its sysname.
            val geoJson = AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName)
            if (geoJson == -1) return@forEach
            val layer = alert.layer ?: GeoJsonLayer(map, geoJson, requireContext()).also { alert.layer = it }
            val type = AlertTypeManager.getAlertTypePriority(alert.alertTypes, isAlertEnable, isOtherAlertEnable)
            AlertTypeManager.setLayerColorAlert(requireContext(), layer, type)
            if (type == EAlertType.NULL) {
                layer.removeLayerFromMap()
            } else if (!layer.isLayerOnMap) {
                layer.addLayerToMap()
            }
        }
    }

    private fun showMapHelp() {
        binding.animBtnAdd.visibility = if (mapHelpSettings.isMapHelp1) View.GONE else View.VISIBLE
        collapsedSceneBinding.animBtnPlace.visibility = if (mapHelpSettings.isMapHelp2) View.GONE else View.VISIBLE
        val list = mutableListOf<MapHelp>()
        if (!mapHelpSettings.isMapHelp1) {
            list.add(MapHelp(1, getString(R.string.map_help_title_1), getString(R.string.map_help_description_1)))
        }
        if (!mapHelpSettings.isMapHelp2) {
            list.add(MapHelp(2, getString(R.string.map_help_title_2), getString(R.string.map_help_description_2)))
        }
        val adapter = MapHelpPagerAdapter(requireContext(), list)
        adapter.onMapHelpItemCloseClickListener = { item ->
            MapHelpItemAction(this).invoke(item)
            if (list.size <= 1) binding.vpMapHelp.visibility = View.GONE
        }
        binding.vpMapHelp.adapter = adapter
        binding.vpMapHelp.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setMapType(type: EMapType) {
        map.mapType = if (type == EMapType.HYBRID) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
        map.isTrafficEnabled = type == EMapType.TRAFFIC
    }

    private fun moveCamera(latLng: LatLng) {
        if (!::map.isInitialized) return
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(15f).build()))
    }

    private fun saveConfig(change: (UserConfig) -> Unit) {
        accountConfig?.let {
            change(it)
            viewModel.saveUserConfig(it)
            viewModel.putUserConfig(it)
        }
        if (::map.isInitialized) checkAlertLayers()
    }

    private fun showError(failure: BaseErrorResponse) {
        (activity as? BaseActivity)?.showError(failure)
    }

    private val layersListener = object : BottomSheetMapLayersDialog.OnClickListener {
        override fun onClickAirAlert(isAlertEnable: Boolean) {
            saveConfig { it.preferences.isAirAlert = isAlertEnable }
        }

        override fun onClickOtherAlert(isOtherAlertEnable: Boolean) {
            saveConfig { it.preferences.isOtherAlert = isOtherAlertEnable }
        }

        override fun onClickMapType(type: EMapType) {
            viewModel.saveMapTypeSettings(type)
        }

        override fun onClickAirQuality(isAirQualityEnable: Boolean) {
            saveConfig { it.preferences.isAirQuality = isAirQualityEnable }
            if (isAirQualityEnable) {
                AirQualityUpdateListener(this@MapFragment).OnUpdate()
            } else {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
        }
    }

    private val profileListener = object : BottomSheetMapProfileDialog.OnClickListener {
        override fun onClickProfile(user: UserWithLocation) {
            startActivity(GroupUserProfileActivity.newIntentOpenItem(requireContext(), user.group.id, user.user.id))
        }

        override fun onClickRoad(user: UserWithLocation) {
            user.lastLocation?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${it.lat},${it.lng}")))
            }
        }

        override fun onClickLocationPermissionRequest(user: UserWithLocation) {
            UserLocationRequestTimerManager.startTimerForUserLocationRequest(user.user)
            viewModel.sendLocationPermissionRequest(user.group.id, user.user.id)
        }
    }

    private val locationRequestListener = object : BottomSheetMapLocationRequestDialog.OnClickListener {
        override fun onDismiss(isOpenSettings: Boolean) {
        }

        override fun onClickSettings() {
            ActivityHelper.openApplicationSettings(activity)
        }
    }

    /** Draws each air-quality reading as a circle with its index. */
    private inner class AirQualityRenderer(manager: ClusterManager<AirQualityClusterItem>) :
        DefaultClusterRenderer<AirQualityClusterItem>(requireContext(), map, manager) {
        override fun onBeforeClusterItemRendered(item: AirQualityClusterItem, markerOptions: MarkerOptions) {
            markerOptions.icon(MapBitmapManager.bitmapDescriptorCircleFromVector(context, item.getAiq()))
        }
    }
}
