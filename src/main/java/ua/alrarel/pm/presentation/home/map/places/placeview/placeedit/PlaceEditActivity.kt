/*
 * Lets the user move and resize a saved place on a map: the new position is whatever point the
 * camera is centered on, and the radius is the seek bar's progress. parseIntent must run first,
 * because setContent, onMapReady and savePlace read the lateinit group and place it fills. Once
 * onMapReady sets isMapReady, the activity asks for location permission, loads the group's other
 * places into a ClusterManager that PlaceClusterRender draws with radius circles, and then centers
 * the camera on the stored coordinates. savePlace copies radius, camera target and a geocoded
 * address into place and passes it to the view model, and the isEditPlace observer closes the
 * screen on success.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview.placeedit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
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
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityPlaceEditBinding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.BottomSheetMapLayers2Dialog
import ua.alrarel.pm.presentation.dialogs.DialogEditTextNumeric
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step2.PlaceClusterItem
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.GeocoderHelper
import ua.alrarel.pm.utils.MapBitmapManager

class PlaceEditActivity : BaseActivity(), OnMapReadyCallback {

  /**
   * Inflated lazily on first access, which is the setContentView call in onCreate, so views can be
   * used from then on.
   */
  private val binding: ActivityPlaceEditBinding by lazy {
    ActivityPlaceEditBinding.inflate(layoutInflater)
  }

  private var uuid: String? = null

  /**
   * Both are filled by parseIntent in onCreate; reading either before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var group: Group
  private lateinit var place: Place

  private val viewModel: PlaceEditViewModel by lazy {
    ViewModelProvider(this)[PlaceEditViewModel::class.java]
  }

  /**
   * Last map type received from the view model, kept so it can be applied once the map exists and
   * passed to the layers sheet.
   */
  private var mapType: EMapType = EMapType.TRAFFIC

  /**
   * Guards every use of the lateinit map: false until onMapReady has assigned it.
   */
  private var isMapReady: Boolean = false
  /**
   * Set by goToPoint to the coordinates the camera was last sent to.
   */
  private var currentLocation: LatLng? = null
  private lateinit var map: GoogleMap

  private var clusterManager: ClusterManager<PlaceClusterItem>? = null
  /**
   * One options object is reused by addCircle, which overwrites radius, colour and center on each
   * call.
   */
  private val circleOptions: CircleOptions = CircleOptions()
  /**
   * The only circle drawn around the camera target; addCircle removes it before adding a new one,
   * so at most one exists.
   */
  private var centerCircleItem: Circle? = null

  /**
   * Camera position at the last reclustering; only its zoom is compared, so pans at the same zoom
   * do not trigger a recluster.
   */
  private val mPreviousCameraPosition = arrayOfNulls<CameraPosition>(1)

  private lateinit var autocompleteFragment: AutocompleteSupportFragment

  private lateinit var fusedLocationClient: FusedLocationProviderClient
  /**
   * Filled by startLocationListener from the fused client's last known location; stays null until
   * that succeeds.
   */
  private var lastLocation: Location? = null

  // add permission request
  private val requestMultiplePermissions =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
      if (result.entries.all { it.value }) { // granted
        startLocationListener()
      } else { // denied
        DialogYesNo.Builder(this)
          .title(getString(R.string.location_permission_denied))
          .description(getString(R.string.location_permission_denied_description))
          .buttonOk(getString(R.string.button_settings))
          .buttonCancel(getString(R.string.button_cancel))
          .listener(dialogSettingsListener)
          .show()
      }
    }

  /**
   * Referenced from the permission callback above; the callback only runs later, after this field
   * is initialized.
   */
  private val dialogSettingsListener = object  : DialogYesNo.OnClickListener {
    override fun onClickOk() {
      // Sends the user to the app's system settings page to grant the permission by hand.
      ActivityHelper.openApplicationSettings(this@PlaceEditActivity)
    }

    override fun onClickCancel() {
      DialogYes.Builder(this@PlaceEditActivity)
        .title(getString(R.string.location_permission_denied))
        .buttonOk(getString(R.string.button_ok))
        .show()
    }
  }

  /**
   * Only stores the chosen type; the map itself changes when getMapTypeSettings emits the new
   * value to the observer in setObservers.
   */
  private val dialogAlertListener = object : BottomSheetMapLayers2Dialog.OnClickListener {
    override fun onClickMapType(type: EMapType) {
      viewModel.saveMapTypeSettings(type)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    AnalyticsManager.sendScreenViewEvent(this, "ft_place_edit")

    // The cast throws if the layout has no AutocompleteSupportFragment with this id.
    autocompleteFragment =
      supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
    autocompleteFragment.setPlaceFields(
      listOf(
        com.google.android.libraries.places.api.model.Place.Field.NAME,
        com.google.android.libraries.places.api.model.Place.Field.LAT_LNG,
        com.google.android.libraries.places.api.model.Place.Field.ADDRESS
      )
    )
    // Suggestions are limited to this country code.
    autocompleteFragment.setCountries("UA")
    autocompleteFragment.setHint(getString(R.string.menu_search))

    // Must precede setContent and setObservers, which read place and group.
    parseIntent()

    // Constructing a FusedLocationProviderClient to more easily receive location updates
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

    // Order matters: setContent starts the async map load, and setListeners needs
    // autocompleteFragment already assigned.
    setToolbar()
    setContent()
    setObservers()
    setListeners()
  }

  private fun parseIntent() {
    // A missing or null extra ends the screen with an exception, since nothing else can be shown
    // without a group and a place.
    if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
      throw RuntimeException("Param group item is absent")
    }
    val groupItem = intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
      ?: throw RuntimeException("Param group item is absent")
    group = groupItem
    // The view model gets both ids before any request such as editPlace or getPlaceList is made.
    viewModel.setCurrentGroupId(group.id)

    if (!intent.hasExtra(EXTRA_PLACE_ITEM)) {
      throw RuntimeException("Param place item is absent")
    }
    val placeItem = intent.getParcelableExtra<Place>(EXTRA_PLACE_ITEM)
      ?: throw RuntimeException("Param place item is absent")
    place = placeItem
    viewModel.setCurrentPlaceId(place.id)
  }

  private fun setToolbar() {
    binding.btnBack.setOnClickListener {
      // Save runs savePlace, which closes the screen only when the edit succeeds; Leave closes it
      // without saving.
      DialogYesNo.Builder(this)
        .title(getString(R.string.dialog_title_save_place))
        .buttonOk(getString(R.string.button_save))
        .buttonCancel(getString(R.string.button_leave))
        .listener(object : DialogYesNo.OnClickListener {
          override fun onClickOk() {
            savePlace()
          }

          override fun onClickCancel() {
            finish()
          }
        })
        .show()
    }
  }

  private fun setContent() {
    with (binding) {
      val image =
        MapBitmapManager.getImageResourceFromPlaceType(
          this@PlaceEditActivity,
          place.icon,
          place.isDangerous
        )
      // Icon depends on the place's type and on whether it is flagged dangerous.
      ivMarker.setImageResource(image)

      // The bar can go to 5200 although radii are kept within 200–5000; anything past 5000 or
      // under 200 is snapped back when the drag ends.
      seekBar.max = 5200
      seekBar.progress = place.radius
      // Zero padding keeps the thumb position in line with the width-based label offset computed
      // below.
      seekBar.setPadding(0, 0, 0, 0)

      // seekBar.width is 0 until layout has happened, so the label is positioned after a delay.
      // Example: width 1040 px, max 5200, radius 1000 gives x = 1040 / 5200 × 1000 = 200 px.
      tvValue.postDelayed({
        val span = seekBar.width.toFloat() / seekBar.max.toFloat() * seekBar.progress
        tvValue.x = span
        tvValue.text = getString(R.string.create_place_radius_meters, place.radius.toString())
      }, 100)

      val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
      mapFragment?.getMapAsync(this@PlaceEditActivity)
    }
  }

  private fun setObservers() {
    viewModel.getUserAccount().observe(this) { user ->
      uuid = user.uuid
    }
    // Before the map is ready only the value is stored; startLocationListener applies it later.
    // Types not listed fall back to the traffic setup.
    viewModel.getMapTypeSettings().observe(this) { mapType ->
      this.mapType = mapType
      if (isMapReady) {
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
    viewModel.isEditPlace.observe(this) { response ->
      binding.progressBar.root.visibility = View.GONE
      when (response) {
        is BaseResponse.Success -> {
          finish()
        }
        is BaseResponse.Failure -> {
          showError(response.failure!!)
        }
      }
    }
    // Collected for the lifetime of the activity. An empty list leaves items already on the map as
    // they are.
    viewModel.placeList
      .onEach { list ->
        if (list.isNotEmpty()) {
          val listPointItems = ArrayList<PlaceClusterItem>()
          for (item in list) {
            // The place being edited is left out of the clusters; its new position is the camera
            // target, shown by the center circle.
            if (item.id != place.id) {
              listPointItems.add(PlaceClusterItem(item))
            }
          }
          showMapPlaces(listPointItems)
        }
        Log.d(TAG, "placeList: $list.toString()")
      }
      .launchIn(lifecycleScope)
  }

  private fun showMapPlaces(places: List<PlaceClusterItem>) {
    // Items arriving before the map is ready are dropped; onMapReady asks for the list again after
    // setting isMapReady.
    if (isMapReady) {
      clusterManager?.clearItems()
      clusterManager?.addItems(places)
      clusterManager?.cluster()
    }
  }

  private fun setListeners() {
    binding.btnMyLocation.setOnClickListener {
      if (checkPermission() && isMapReady) {
        // Nothing happens if no last location has been fetched yet.
        lastLocation?.let { location ->
          val latLng = LatLng(location.latitude, location.longitude)
          // A point at exactly 0,0 is treated as having no coordinates and is skipped.
          if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
            val cameraPosition = CameraPosition.Builder()
              .target(latLng)
              .zoom(14f)
              .build()
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
          }
        }
      }
    }
    binding.btnMapLayers.setOnClickListener {
      AnalyticsManager.sendScreenViewEvent(this, "ft_map_settings")
      if (isMapReady) {
        BottomSheetMapLayers2Dialog.newInstance(
          this,
          dialogAlertListener,
          mapType
        ).show(supportFragmentManager, "BottomSheetMapLayers2Dialog")
      }
    }
    // A sheet the system restored was built without a listener.
    (supportFragmentManager.findFragmentByTag("BottomSheetMapLayers2Dialog") as BottomSheetMapLayers2Dialog?)
      ?.listener = dialogAlertListener
    binding.btnSave.setOnClickListener {
      savePlace()
    }
    // The label follows the thumb and shows the clamped value, but progress itself may sit below
    // 200 or above 5000 until the drag ends.
    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val width = seekBar?.width?.toFloat() ?: 0f
        val maxProgress = seekBar?.max?.toFloat() ?: 5200f
        val currProgress = progress.toFloat()
        // Same offset formula as setContent: the label's x is the thumb's share of the bar width.
        val span = width / maxProgress * currProgress
        binding.tvValue.x = span
        if (currProgress <= 200f) {
          binding.tvValue.text = getString(
            R.string.create_place_radius_meters,
            200.toString()
          )
        } else if (currProgress >= 5000f){
          binding.tvValue.text = getString(
            R.string.create_place_radius_meters,
            5000.toString()
          )
        } else {
          binding.tvValue.text = getString(R.string.create_place_radius_meters, progress.toString())
        }
      }
      override fun onStartTrackingTouch(seekBar: SeekBar?) {
      }
      override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Setting progress here calls onProgressChanged again, which moves the label to the
        // snapped value before addCircle redraws the circle with that radius.
        if (binding.seekBar.progress <= 200) {
          seekBar?.progress = 200
        } else if (binding.seekBar.progress >= 5000) {
          seekBar?.progress = 5000
        }
        addCircle()
      }
    })
    binding.tvValue.setOnClickListener {
      // Manual radius entry; the dialog starts with the current progress as text.
      DialogEditTextNumeric.Builder(this)
        .title(getString(R.string.create_place_radius_title))
        .hint(getString(R.string.create_place_radius_hint))
        .editText((binding.seekBar.progress).toString())
        .buttonOk(getString(R.string.button_ok))
        .buttonCancel(getString(R.string.button_cancel))
        .listener(object : DialogEditTextNumeric.OnClickListener {
          override fun onClickOk(text: Editable?) {
            // Default used for empty or unparsable input. Examples: "abc" gives 200, "7000" gives
            // 5000, "150" gives 200, "1200" stays 1200.
            var number = 200
            if (!text.isNullOrEmpty()) {
              try {
                number = text.toString().toInt()
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
            if (number <= 200) {
              number = 200
            } else if (number >= 5000) {
              number = 5000
            }
            binding.seekBar.progress = number
            addCircle()
          }
          override fun onClickCancel() {
          }
        }).show()
    }
    autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
      override fun onPlaceSelected(place: com.google.android.libraries.places.api.model.Place) {
        // A place without an address shows an empty string in the response text.
        val address = place.address ?: ""
        binding.autocompleteResponseContent.text = address
        place.latLng?.let { latLng ->
          goToPoint(latLng, address)
        }
      }
      override fun onError(status: Status) {
      }
    })
  }

  /**
   * Moves the camera so the map center, which becomes the saved position, lands on the chosen
   * point.
   */
  private fun goToPoint(coordinates: LatLng, address: String) {
    if (isMapReady) {
      if (coordinates.latitude != 0.0 || coordinates.longitude != 0.0) {
        currentLocation = coordinates
        // Only the in-memory place changes here; savePlace replaces this address with one geocoded
        // from the camera target.
        place.address = address

        val cameraPosition = CameraPosition.Builder()
          .target(coordinates)
          .zoom(15f)
          .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        // A zero-size rectangle at the point biases later autocomplete searches toward this
        // location.
        autocompleteFragment.setLocationBias(
          RectangularBounds.newInstance(LatLngBounds(coordinates, coordinates))
        )
      }
    }
  }

  fun addCircle() {
    if (isMapReady) {
      // Radius comes straight from the seek bar, so the circle shows the radius that savePlace
      // would store.
      circleOptions
        .radius(binding.seekBar.progress.toDouble())
        .fillColor(getColor(R.color.accuracy_map))
        .strokeWidth(0f)
      // The circle is centered on whatever the camera is pointing at, matching the coordinates
      // savePlace reads.
      circleOptions.center(map.cameraPosition.target)
      centerCircleItem?.remove()
      centerCircleItem = map.addCircle(circleOptions)
    }
  }

  override fun onMapReady(googleMap: GoogleMap) {
    map = googleMap

    with(map.uiSettings) {
      isMyLocationButtonEnabled = false
      isMapToolbarEnabled = false
      isCompassEnabled = true
    }
    // Bottom padding shifts the map's visual center and controls above the bottom panel.
    map.setPadding(0, 0, 0, resources.getDimension(R.dimen.sizeX20).toInt())

    clusterManager = ClusterManager<PlaceClusterItem>(this, map)
    clusterManager?.let {
      // Replaces the default renderer so each place is drawn with its own icon and radius circle.
      it.renderer = PlaceClusterRender(this, map, it)
    }
    // Fires after every camera movement; reclustering is needed only when the zoom changes, but
    // the center circle is redrawn after each move.
    map.setOnCameraIdleListener() {
      if (isMapReady) {
        val position = map.cameraPosition
        if (mPreviousCameraPosition[0] == null || mPreviousCameraPosition[0]!!.zoom != position.zoom) {
          mPreviousCameraPosition[0] = map.cameraPosition
          clusterManager?.cluster()
        }
        addCircle()
      }
    }
    // The center circle is hidden while the camera moves and redrawn at the new target once the
    // camera is idle.
    map.setOnCameraMoveStartedListener {
      centerCircleItem?.remove()
    }
    // Returning true consumes marker and cluster clicks, so the map's default behaviour for those
    // clicks does not run.
    clusterManager?.renderer?.setOnClusterItemClickListener {
      true
    }
    clusterManager?.renderer?.setOnClusterClickListener {
      true
    }
    // Runs before isMapReady is set; map is already assigned, so startLocationListener can apply
    // the map type.
    startLocationPermissionRequest()
    isMapReady = true
    // Requested only now, so the emitted list reaches showMapPlaces with the map ready.
    viewModel.getPlaceList(group.id)
    // Delayed so the map has time to lay out before the camera animates to the stored coordinates.
    // A stored 0,0 point leaves the camera where it is.
    binding.seekBar.postDelayed({
      if (isMapReady) {
        val point = LatLng(place.lat, place.lng)
        if (point.latitude != 0.0 || point.longitude != 0.0) {
          val address = GeocoderHelper.getAddressFromLocation(
            this@PlaceEditActivity, point.latitude, point.longitude
          )
          goToPoint(point, address ?: "")
        }
      }
    }, 500)
  }

  private fun startLocationPermissionRequest() {
    // Already granted: skip the request and go straight to applying the map type and reading the
    // last location.
    if (checkPermission()) {
      startLocationListener()
    } else {
      // On Android Q, background location is requested too (later versions refuse it in one
      // request with the others). checkPermission requires all three there, so a refused
      // background permission counts as a denial.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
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
  }

  private fun checkPermission(): Boolean {
    // On Q all three location permissions must be granted; on other versions only coarse and fine
    // are checked.
    return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
      val permissionStateBackground = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
      )
      val permissionStateCoarse = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.ACCESS_COARSE_LOCATION
      )
      val permissionStateFine = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.ACCESS_FINE_LOCATION
      )
      (permissionStateBackground == PackageManager.PERMISSION_GRANTED
              && permissionStateCoarse == PackageManager.PERMISSION_GRANTED
              && permissionStateFine == PackageManager.PERMISSION_GRANTED)
    } else {
      val permissionStateCoarse = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.ACCESS_COARSE_LOCATION
      )
      val permissionStateFine = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.ACCESS_FINE_LOCATION
      )
      (permissionStateCoarse == PackageManager.PERMISSION_GRANTED
              && permissionStateFine == PackageManager.PERMISSION_GRANTED)
    }
  }

  @SuppressLint("MissingPermission")
  private fun startLocationListener() {
    // Checked again because the permission callback can run for a partial or empty result.
    if (checkPermission()) {
      // Get type of map layers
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
      // Get last location
      fusedLocationClient.lastLocation.addOnSuccessListener { location ->
        lastLocation = location
      }
    }
  }

  fun savePlace() {
    // Without a map there is no camera target to save, so nothing is done and the spinner stays
    // hidden.
    if (!isMapReady) return
    binding.progressBar.root.visibility = View.VISIBLE
    place.radius = binding.seekBar.progress
    // The saved position is the camera target, not where the user tapped. A geocoding miss stores
    // an empty address.
    val coordinates = map.cameraPosition.target
    place.lat = coordinates.latitude
    place.lng = coordinates.longitude
    val address = GeocoderHelper.getAddressFromLocation(
      this@PlaceEditActivity, coordinates.latitude, coordinates.longitude
    )
    place.address = address ?: ""
    // The outcome comes back through isEditPlace: success finishes the activity, failure shows an
    // error.
    viewModel.editPlace(group.id, place)
  }

  override fun onResume() {
    super.onResume()

    // Called on every resume; the observer in setObservers applies whatever value comes back.
    viewModel.fetchMapTypeSettings()
    if (isMapReady) {
      // The cluster renderer keeps its own markers and circles. The center circle and the place
      // list are rebuilt.
      addCircle()
      viewModel.getPlaceList(group.id)
    }
  }

  /**
   * Draws each place as an icon marker plus a circle of its radius, and removes those circles when
   * items merge into a cluster marker.
   */
  private class PlaceClusterRender(
    private val activity: Activity,
    private val map: GoogleMap,
    clusterManager: ClusterManager<PlaceClusterItem>
  ) :
    DefaultClusterRenderer<PlaceClusterItem>(activity, map, clusterManager) {
    /**
     * Pairs each drawn circle with its item; matching is by item id, so each id should appear at
     * most once.
     */
    private var placeItemsList: MutableList<Pair<Circle, PlaceClusterItem>> = ArrayList()

    override fun onBeforeClusterRendered(
      cluster: Cluster<PlaceClusterItem>,
      markerOptions: MarkerOptions
    ) {
      // When items are about to be shown as a cluster, their circles are removed so only the
      // cluster marker remains.
      for (placeItem in cluster.items) {
        for (itemPair in placeItemsList) {
          if (placeItem != null && itemPair.second.id == placeItem.id) {
            itemPair.first.remove()
            placeItemsList.remove(itemPair)
            // Leaves the inner loop right after removing, since continuing a for-each over a list
            // just modified would throw ConcurrentModificationException.
            break
          }
        }
      }
      super.onBeforeClusterRendered(cluster, markerOptions)
    }

    /**
     * Same circle removal as above, for a cluster marker that already exists and is being updated.
     */
    override fun onClusterUpdated(cluster: Cluster<PlaceClusterItem>, marker: Marker) {
      for (placeItem in cluster.items) {
        for (itemPair in placeItemsList) {
          if (placeItem != null && itemPair.second.id == placeItem.id) {
            itemPair.first.remove()
            placeItemsList.remove(itemPair)
            break
          }
        }
      }
      super.onClusterUpdated(cluster, marker)
    }

    override fun onBeforeClusterItemRendered(
      item: PlaceClusterItem,
      markerOptions: MarkerOptions
    ) {
      val icon =
        MapBitmapManager.getIconFromPlaceType(activity, item.type, item.isDangerous)

      // Anchoring at 0.5, 0.5 centers the icon on the place's position; with no icon the default
      // marker is used.
      if (icon != null) {
        markerOptions.icon(icon).title(item.title).anchor(0.5f, 0.5f)
      } else {
        markerOptions.title(item.title)
      }

      val circleOptions = CircleOptions()
      circleOptions
        .radius(item.radius.toDouble())
        .fillColor(activity.getColor(R.color.accuracy_map))
        .strokeWidth(0f)
        .center(item.position)

      val markerOptionPair = placeItemsList.find { option ->
        (option.second.id == item.id)
      }
      // An item that already has a circle gets it moved and resized in place instead of a second
      // circle being added.
      if (markerOptionPair != null) {
        markerOptionPair.first.radius = item.radius.toDouble()
        markerOptionPair.first.center = item.position
      } else {
        val circle = map.addCircle(circleOptions)
        placeItemsList.add(Pair(circle, item))
      }
    }

    /**
     * Updates only the marker's icon, title and anchor; the item's circle is not touched here.
     */
    override fun onClusterItemUpdated(item: PlaceClusterItem, marker: Marker) {
      val icon =
        MapBitmapManager.getIconFromPlaceType(activity, item.type, item.isDangerous)

      if (icon != null) {
        marker.setIcon(icon)
        marker.title = item.title
        marker.setAnchor(0.5f, 0.5f)
      } else {
        marker.title = item.title
      }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<PlaceClusterItem>): Boolean {
      // Any group of two or more items becomes a cluster marker; a lone item is drawn as its own
      // marker with its circle.
      return cluster.size > 1
    }
  }

  companion object {
    private const val EXTRA_GROUP_ITEM = "extra_group_item"
    private const val EXTRA_PLACE_ITEM = "extra_place_item"

    private const val TAG = "PlaceViewActivity"

    /**
     * Builds the intent with both extras that parseIntent requires; starting this activity any
     * other way ends it with an exception.
     */
    fun newIntentEditItem(context: Context, group: Group, place: Place): Intent {
      val intent = Intent(context, PlaceEditActivity::class.java)
      intent.putExtra(EXTRA_GROUP_ITEM, group)
      intent.putExtra(EXTRA_PLACE_ITEM, place)
      return intent
    }
  }
}
