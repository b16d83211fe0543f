/*
 * Runs the second step of creating a place: the user picks a centre by panning the map and a
 * radius with a seek bar or a numeric dialog. On Next, it writes the radius, the map-centre
 * coordinates and a geocoded address into the navigation argument place and passes it to step 3.
 * Once the map is ready, the group's existing places load and are drawn as clustered markers, each
 * with its own radius circle. The device's last known location or an autocomplete search result
 * moves the camera. A shaded circle marks the chosen radius around the camera target and is
 * redrawn each time the camera stops.
 */
package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.domain.directory.enums.EHelpState
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentCreatePlaceStep2Binding
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapLayers2Dialog
import ua.alrarel.pm.presentation.dialogs.DialogEditTextNumeric
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.GeocoderHelper
import ua.alrarel.pm.utils.MapBitmapManager

class FragmentCreatePlaceStep2 : Fragment(), OnMapReadyCallback {

    /**
     * Throws when read before onCreateView or after onDestroyView, so every use of the view must
     * stay within the view lifecycle.
     */
    private val binding: FragmentCreatePlaceStep2Binding
        get() = _binding ?: throw RuntimeException("FragmentCreatePlaceStep2Binding is null")
    private var _binding: FragmentCreatePlaceStep2Binding? = null

    /**
     * Its place object is mutated here (radius, lat, lng, address) and then sent to step 3. The
     * same args instance is read at each use.
     */
    private val args: FragmentCreatePlaceStep2Args by navArgs()
    /**
     * Set by parseIntent from the host activity's intent. onMapReady reads group.id to load
     * places, so parseIntent must run before the map can report ready.
     */
    private lateinit var group: Group
    private lateinit var viewModel: CreatePlaceStep2ViewModel
    /**
     * Holds the last map type from the view model. It is applied by the observer when the map is
     * ready, or by startLocationListener if the setting arrived earlier.
     */
    private var mapType = EMapType.TRAFFIC
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var clusterManager: ClusterManager<PlaceClusterItem>? = null
    private lateinit var autocompleteFragment: AutocompleteSupportFragment

    /**
     * Filled only once, from the first non-empty place list. Later emissions are ignored until
     * onDestroyView clears it.
     */
    private val clusterList = mutableListOf<PlaceClusterItem>()

    /**
     * Last known device location, read by the my-location button. isMoveToLocation makes sure the
     * automatic camera move to that location happens at most once.
     */
    private var lastLocation: Location? = null
    private var isMoveToLocation = false
    /**
     * Shaded circle at the camera target that shows the chosen radius. It is removed when the
     * camera starts moving and re-added when it goes idle.
     */
    private var centerCircleItem: Circle? = null
    /**
     * One options object reused by addCircle; each call overwrites its radius, colour, stroke and
     * centre before adding a circle.
     */
    private val circleOptions = CircleOptions()
    /**
     * One-slot holder for the camera position at the last re-cluster. onCameraIdle compares zoom
     * against it to tell a zoom from a plain pan.
     */
    private val mPreviousCameraPosition = arrayOfNulls<CameraPosition>(1)

    private lateinit var map: GoogleMap
    /**
     * Guards every use of the lateinit map. It becomes true only at the end of onMapReady, after
     * the cluster manager and listeners exist.
     */
    private var isMapReady = false

    /**
     * Every requested permission counts as granted only when the number of true results equals the
     * number of entries. For example, two requests with one denied give 2 != 1 and open the
     * dialog.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { permissions ->
            if (permissions.size == permissions.values.count { it }) {
                // All granted: apply the map type and fetch the last location.
                startLocationListener()
            } else {
                // At least one denial: offer to open the app's system settings page, where the
                // user can grant location.
                DialogYesNo.Builder(requireActivity())
                    .title(getString(R.string.location_permission_denied))
                    .description(getString(R.string.location_permission_denied_description))
                    .buttonOk(getString(R.string.button_settings))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(dialogSettingsListener)
                    .show()
            }
        }
    /**
     * Listener for the permission-denied dialog; dialogSettingsListener is only read inside the
     * launcher callback, after construction, so declaring it below is fine.
     */
    private val dialogSettingsListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            ActivityHelper.openApplicationSettings(requireActivity())
        }

        // Declining to open settings shows only an informational dialog; no new permission request
        // is made.
        override fun onClickCancel() {
            DialogYes.Builder(requireActivity())
                .title(getString(R.string.location_permission_denied))
                .buttonOk(getString(R.string.button_ok))
                .show()
        }
    }
    /**
     * Passes the chosen layer to the view model, which persists it. The mapTypeSettings observer
     * then applies it to the map.
     */
    private val dialogAlertListener = object : BottomSheetMapLayers2Dialog.OnClickListener {
        override fun onClickMapType(type: EMapType) {
            viewModel.saveMapTypeSettings(type)
        }
    }

    companion object {
        private const val TAG = "FragmentCreatePlaceStep2"
        /**
         * Intent extra key under which the host activity must carry the Group; parseIntent fails
         * without it.
         */
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreatePlaceStep2Binding.inflate(inflater, container, false)

        // The layout must contain an AutocompleteSupportFragment with this id; the cast throws
        // otherwise.
        autocompleteFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_fragment)
                    as AutocompleteSupportFragment

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS
            )
        )

        // Limits autocomplete predictions to Ukraine, by ISO country code.
        autocompleteFragment.setCountries("UA")
        autocompleteFragment.setHint(getString(R.string.menu_search))

        // Created once per view; startLocationListener uses it to read the last known location.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the view model must exist before observers; group must be parsed
        // before the map can become ready. setContent starts the async map load, so onMapReady
        // always runs after this method returns.
        viewModel = ViewModelProvider(this)[CreatePlaceStep2ViewModel::class.java]
        parseIntent()
        setToolbar()
        setContent()
        setObservers()
        setListeners()
    }

    /**
     * The group comes from the activity's intent, not from the navigation arguments, so this
     * fragment depends on its host activity.
     */
    private fun parseIntent() {
        if (!requireActivity().intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        val item = requireActivity().intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw RuntimeException("Param group item is absent")
        group = item
    }

    private fun setToolbar() {
        binding.btnBack.setOnClickListener {
            binding.viewBtnAnim.visibility = View.GONE
            findNavController().popBackStack()
        }
    }

    private fun setContent() {
        // Both help views start hidden; onResume decides whether the help panel is shown.
        binding.clHelp.visibility = View.GONE
        binding.viewBtnAnim.visibility = View.GONE

        // The header icon reflects the type and danger flag of the place being created.
        val iconId = MapBitmapManager.getImageResourceFromPlaceType(
            requireContext(),
            args.place.type,
            args.place.isDangerous
        )
        binding.ivMarker.setImageResource(iconId)

        // The bar runs from 0 to 5200, but every path that commits a value clamps it to 200..5000.
        // The initial 200 is the smallest accepted radius in metres.
        binding.seekBar.max = 5200
        binding.seekBar.progress = 200
        binding.seekBar.setPadding(0, 0, 0, 0)

        // Posted so the bar is laid out and has a width. The label's x is width / max * progress;
        // for example, a 1040 px bar at progress 200 puts it at 1040 / 5200 * 200 = 40 px.
        binding.seekBar.post {
            try {
                val progress = binding.seekBar.progress.toFloat()
                val max = binding.seekBar.max.toFloat()
                val width = binding.seekBar.width.toFloat()
                val x = width / max * progress
                binding.tvValue.x = x
                binding.tvValue.text =
                    getString(R.string.create_place_radius_meters, binding.seekBar.progress.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
    }

    /**
     * The map type can arrive before the map is ready. In that case only mapType is stored, and
     * startLocationListener applies it later.
     */
    private fun setObservers() {
        viewModel.mapTypeSettings.observe(viewLifecycleOwner) {
            mapType = it
            if (isMapReady) {
                // TRAFFIC and any unlisted type both give a normal map with the traffic layer on.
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
                    else -> {
                        map.isTrafficEnabled = true
                        map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                }
            }
        }

        // Collected only while the view lifecycle is active, so collection stops and restarts
        // together with the view.
        viewModel.placeList
            .onEach { list ->
                if (clusterList.isEmpty() && list.isNotEmpty()) {
                    for (place in list) {
                        clusterList += PlaceClusterItem(place)
                    }
                    showMapPlaces(clusterList)
                }
                Log.d(TAG, "placeList: $list.toString()")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Replaces every cluster item and re-clusters. map.clear() also removes the centre circle, so
     * addCircle redraws it at the current camera target.
     */
    private fun showMapPlaces(places: List<PlaceClusterItem>) {
        if (isMapReady) {
            map.clear()
            clusterManager?.clearItems()
            clusterManager?.addItems(places)
            clusterManager?.cluster()
            addCircle()
        }
    }

    private fun setListeners() {
        // Animates to the cached last location at zoom 14. It needs permission, a ready map and a
        // non-null location; the (0, 0) coordinate is treated as no fix and skipped.
        binding.btnMyLocation.setOnClickListener {
            if (checkPermission() && isMapReady && lastLocation != null) {
                val sydney = LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
                if (sydney.latitude != 0.0 || sydney.longitude != 0.0) {
                    val cameraPosition = CameraPosition.builder().target(sydney).zoom(14.0f).build()
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
            }
        }

        binding.btnMapLayers.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_map_settings")
            if (isMapReady) {
                BottomSheetMapLayers2Dialog.newInstance(requireActivity(), dialogAlertListener, mapType)
                    .show(parentFragmentManager, BottomSheetMapLayers2Dialog::class.java.simpleName)
            }
        }
        // A sheet the system restored was built without a listener.
        (parentFragmentManager.findFragmentByTag(BottomSheetMapLayers2Dialog::class.java.simpleName)
            as BottomSheetMapLayers2Dialog?)?.listener = dialogAlertListener

        // The place centre is the map camera target at the moment of tapping, not the device
        // location. The radius is the bar's current progress, already clamped when the user last
        // committed a value.
        binding.btnNext.setOnClickListener {
            if (!isMapReady) return@setOnClickListener
            val place = args.place
            val target = map.cameraPosition.target
            place.radius = binding.seekBar.progress
            place.lat = target.latitude
            place.lng = target.longitude

            // Geocoding
            val address = GeocoderHelper.getAddressFromLocation(
                requireContext(),
                target.latitude,
                target.longitude
            ) ?: ""
            // A geocoder failure leaves the address as an empty string, so step 3 never receives
            // null here.
            args.place.address = address
            findNavController().navigate(FragmentCreatePlaceStep2Directions.actionCreatePlaceStep2ToCreatePlaceStep3(place))
            binding.viewBtnAnim.visibility = View.GONE
        }

        binding.seekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            // Updates only the floating label while dragging; the radius circle waits for
            // onStopTrackingTouch. The label clamps its text, so progress 150 shows 200 and 5100
            // shows 5000.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val width = seekBar?.width?.toFloat() ?: 0f
                // Falls back to the bar's fixed maximum when no SeekBar instance is passed.
                val max = seekBar?.max?.toFloat() ?: 5200f
                val x = width / max * progress.toFloat()
                binding.tvValue.x = x
                if (progress.toFloat() <= 200f) {
                    binding.tvValue.text =
                        getString(R.string.create_place_radius_meters, 200.toString())
                } else if (progress.toFloat() >= 5000f) {
                    binding.tvValue.text =
                        getString(R.string.create_place_radius_meters, 5000.toString())
                } else {
                    binding.tvValue.text =
                        getString(R.string.create_place_radius_meters, progress.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Snaps the bar into 200..5000 on release, so progress 5100 becomes 5000. Then it
            // redraws the circle at that radius and may show the Next-button hint.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.seekBar.progress <= 200) {
                    seekBar?.progress = 200
                } else if (binding.seekBar.progress >= 5000) {
                    seekBar?.progress = 5000
                }
                addCircle()
                animateNext()
            }

        })

        binding.tvValue.setOnClickListener {
            DialogEditTextNumeric.Builder(requireActivity())
                .title(getString(R.string.create_place_radius_title))
                .hint(getString(R.string.create_place_radius_hint))
                .editText(binding.seekBar.progress.toString())
                .buttonOk(getString(R.string.button_ok))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogEditTextNumeric.OnClickListener {
                    override fun onClickOk(text: Editable?) {
                        // Empty or non-numeric input becomes 200. Parsed numbers are then clamped,
                        // so "7000" gives 5000 and "50" gives 200.
                        var progress = if (text.isNullOrEmpty()) {
                            200
                        } else {
                            try {
                                text.toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                200
                            }
                        }
                        progress = if (progress <= 200) {
                            200
                        } else if (progress >= 5000) {
                            5000
                        } else {
                            progress
                        }
                        // Setting progress in code calls onProgressChanged, which moves and
                        // relabels tvValue.
                        binding.seekBar.progress = progress
                        addCircle()
                        animateNext()
                    }

                    override fun onClickCancel() {}
                })
                .show()
        }

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            // Shows the selected place's address and moves the camera there, when the result has
            // coordinates. The radius and Next actions then use that point as the centre.
            override fun onPlaceSelected(googlePlace: Place) {
                val address = googlePlace.address ?: ""
                binding.autocompleteResponseContent.text = address
                googlePlace.latLng?.let {
                    goToPoint(it, address)
                }
                animateNext()
            }

            override fun onError(status: Status) {}
        })

        // When help entries exist, the entry at index 1 is marked deactivated. animateNext and
        // onResume then stop showing help for this step.
        binding.btnClose.setOnClickListener {
            val help = (activity as CreatePlaceActivity).helpList
            if (help.isNotEmpty()) {
                help[1]?.state = EHelpState.DEACTIVATE
                binding.clHelp.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the help panel, and shows the Next-button animation only while help entry 1 is still
     * active. It runs after the user changes the radius, searches or pans the map.
     */
    fun animateNext() {
        binding.clHelp.visibility = View.GONE
        val help = (activity as CreatePlaceActivity).helpList
        if (help[1]?.state == EHelpState.ACTIVE) {
            binding.viewBtnAnim.visibility = View.VISIBLE
        }
    }

    /**
     * Ignores the (0, 0) coordinate. A valid point also becomes the place's address holder and the
     * autocomplete bias.
     */
    private fun goToPoint(coordinates: LatLng, address: String) {
        if (isMapReady && (coordinates.latitude != 0.0 || coordinates.longitude != 0.0)) {
            args.place.address = address
            val cameraPosition =
                CameraPosition.builder().target(coordinates).zoom(15.0f).build()
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // The bias rectangle has both corners on the same point, so search results lean toward
            // the current centre.
            autocompleteFragment.setLocationBias(
                RectangularBounds.newInstance(
                    LatLngBounds(
                        coordinates,
                        coordinates
                    )
                )
            )
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun addCircle() {
        if (isMapReady) {
            // The circle is centred on the camera target, not on lastLocation, so it tracks what
            // Next will save.
            circleOptions.radius(binding.seekBar.progress.toDouble())
                .fillColor(requireContext().getColor(R.color.accuracy_map))
                .strokeWidth(0f)
                .center(map.cameraPosition.target)

            // Any existing centre circle is removed before a new one is added, so at most one
            // exists at a time.
            if (centerCircleItem == null) {
                centerCircleItem = map.addCircle(circleOptions)
            } else {
                centerCircleItem?.remove()
                centerCircleItem = map.addCircle(circleOptions)
            }
        }
    }

    /**
     * Runs once, after getMapAsync. It sets up map UI, clustering and camera listeners, requests
     * location, and finally marks the map ready and loads the group's places.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = true

        // The bottom padding shifts the map's visual centre and controls above the bottom overlay.
        map.setPadding(0, 0, 0, resources.getDimension(R.dimen.sizeX20).toInt())

        clusterManager = ClusterManager(requireActivity(), map)
        clusterManager?.renderer =
            PlaceClusterRender(requireActivity(), map, clusterManager!!)

        // On each idle, it re-clusters only when the zoom changed since the last stored position,
        // because clusters depend on zoom. A pan at the same zoom instead triggers animateNext.
        // Either way the centre circle is redrawn at the new target.
        map.setOnCameraIdleListener {
            val cameraPosition = map.cameraPosition
            if (mPreviousCameraPosition[0] == null || mPreviousCameraPosition[0]!!.zoom != cameraPosition.zoom) {
                mPreviousCameraPosition[0] = map.cameraPosition
                clusterManager?.cluster()
            } else {
                animateNext()
            }
            addCircle()
        }

        // The centre circle disappears while the camera moves and returns on idle.
        map.setOnCameraMoveStartedListener {
            centerCircleItem?.remove()
        }

        // Both handlers return true, which consumes marker and cluster taps, so tapping them
        // neither opens info windows nor moves the camera.
        clusterManager?.renderer?.setOnClusterItemClickListener { true }
        clusterManager?.renderer?.setOnClusterClickListener { true }

        // Called before isMapReady is set. The location callback checks isMapReady again when it
        // fires.
        startLocationPermissionRequest()

        // Places are requested only now, so the resulting showMapPlaces can draw onto a ready map.
        isMapReady = true
        viewModel.getPlaceList(group.id)
    }

    private fun startLocationPermissionRequest() {
        if (checkPermission()) {
            startLocationListener()
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    /**
     * Must mirror the request set: on API 29 all three permissions are required, otherwise coarse
     * and fine.
     */
    private fun checkPermission(): Boolean {
        val context = requireContext().applicationContext
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
        } else {
            (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Requires granted permission, checked again here. The map type is applied first because the
     * observer skipped it if the map was not ready.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationListener() {
        if (checkPermission()) {
            // Unlike the observer, an unlisted type leaves the map unchanged here.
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
                else -> {
                }
            }
            // A one-shot read of the cached location, not continuous updates. The result can be
            // null, which leaves the camera where it is.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                lastLocation = location
                // Moves the camera to the device only once per fragment instance. It also geocodes
                // that point so args.place.address has a starting value.
                if (!isMoveToLocation && isMapReady && lastLocation != null) {
                    val sydney = LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
                    if (sydney.latitude != 0.0 || sydney.longitude != 0.0) {
                        val address = GeocoderHelper.getAddressFromLocation(
                            requireContext(),
                            sydney.latitude,
                            sydney.longitude
                        )
                        goToPoint(sydney, address ?: "")
                        isMoveToLocation = true
                    }
                }
            }
        }
    }


    /**
     * Refetches the map type on every resume. It also refreshes the help counter and panel from
     * the activity's shared help list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchMapTypeSettings()
        val help = (activity as CreatePlaceActivity).helpList
        if (help.isNotEmpty()) {
            val max = help.filter { it?.state == EHelpState.ACTIVE }
            // Text is "(2 - inactive) / active". For example, 3 entries with 2 ACTIVE gives 2 - (3
            // - 2) = 1, so "1/2".
            val count = "${2 - (help.size - max.size)}/${max.size}"
            binding.tvCount.text = count
            if (help[1]?.state == EHelpState.ACTIVE) {
                binding.clHelp.visibility = View.VISIBLE
                binding.viewBtnAnim.visibility = View.GONE
            } else {
                binding.clHelp.visibility = View.GONE
            }
        }
    }

    /**
     * Clearing the view model store discards the view model. The next view then gets a fresh one,
     * and an emptied clusterList lets the first list be shown again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModelStore.clear()
        clusterList.clear()
        _binding = null
    }

    /**
     * Renders cluster items with type-specific icons and draws each individually shown item's
     * radius as a map circle. It keeps those circles in step with clustering.
     */
    private class PlaceClusterRender(
        private val activity: Activity,
        private val map: GoogleMap,
        clusterManager: ClusterManager<PlaceClusterItem>
    ) : DefaultClusterRenderer<PlaceClusterItem>(activity, map, clusterManager) {

        /**
         * Pairs each drawn circle with its item. Items are matched by id, so each id keeps at most
         * one circle.
         */
        private val placeItemsList = mutableListOf<Pair<Circle, PlaceClusterItem>>()

        /**
         * Items absorbed into a newly drawn cluster lose their individual circles, so only
         * unclustered items show radii.
         */
        override fun onBeforeClusterRendered(
            cluster: Cluster<PlaceClusterItem>,
            markerOptions: MarkerOptions
        ) {
            for (item in cluster.items) {
                for (pair in placeItemsList) {
                    if (item != null && pair.second.id == item.id) {
                        pair.first.remove()
                        placeItemsList.remove(pair)
                        break
                    }
                }
            }
            super.onBeforeClusterRendered(cluster, markerOptions)
        }

        /**
         * Same circle removal as onBeforeClusterRendered, for a cluster whose marker is reused and
         * updated.
         */
        override fun onClusterUpdated(cluster: Cluster<PlaceClusterItem>, marker: Marker) {
            for (item in cluster.items) {
                for (pair in placeItemsList) {
                    if (item != null && pair.second.id == item.id) {
                        pair.first.remove()
                        placeItemsList.remove(pair)
                        break
                    }
                }
            }
            super.onClusterUpdated(cluster, marker)
        }

        /**
         * A missing icon still gives a titled marker with the default icon and anchor; a found
         * icon is centred on the position.
         */
        override fun onBeforeClusterItemRendered(item: PlaceClusterItem, markerOptions: MarkerOptions) {
            MapBitmapManager.getIconFromPlaceType(activity, item.type, item.isDangerous)?.let {
                markerOptions.icon(it).title(item.title).anchor(0.5f, 0.5f)
            } ?: run {
                markerOptions.title(item.title)
            }

            val circleOptions = CircleOptions()
            circleOptions.radius(item.radius.toDouble())
                .fillColor(activity.getColor(R.color.accuracy_map))
                .strokeWidth(0f)
                .center(item.position)

            // A re-rendered item reuses its existing circle, updating radius and centre instead of
            // adding a duplicate.
            val placeItem = placeItemsList.firstOrNull { it.second.id == item.id }
            if (placeItem == null) {
                placeItemsList.add(Pair(map.addCircle(circleOptions), item))
            } else {
                placeItem.first.radius = item.radius.toDouble()
                placeItem.first.center = item.position
            }
        }

        /**
         * Only the marker is refreshed here; the item's circle is not touched.
         */
        override fun onClusterItemUpdated(item: PlaceClusterItem, marker: Marker) {
            MapBitmapManager.getIconFromPlaceType(activity, item.type, item.isDangerous)?.let {
                marker.setIcon(it)
                marker.title = item.title
                marker.setAnchor(0.5f, 0.5f)
            } ?: run {
                marker.title = item.title
            }
        }

        /**
         * Two or more nearby items form a cluster; a single item always renders as its own marker
         * and circle.
         */
        override fun shouldRenderAsCluster(cluster: Cluster<PlaceClusterItem>): Boolean = cluster.size > 1
    }
}
