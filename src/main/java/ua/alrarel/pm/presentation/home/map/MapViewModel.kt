/*
 * Holds the map screen's state and actions, exposing results as LiveData, SingleLiveEvent or
 * StateFlow that the screen observes. Most actions run in viewModelScope, fetch the uuid through
 * getUuidUseCase first, and call their use case only on Success, writing the response into a
 * private or internal backing field. The init block starts long-lived collectors for user config,
 * groups, places, invites and group members; the place and member lists follow whichever id was
 * last sent through setCurrentGroupId. Map type, last group and help settings each go through a
 * preference store that is loaded by a blocking fetch call and saved from a coroutine.
 */
package ua.alrarel.pm.presentation.home.map

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.AirQualityRepositoryImpl
import ua.alrarel.pm.data.AlertRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.usecases.DeleteMyInviteUseCase
import ua.alrarel.pm.domain.account.usecases.GetMyInviteListUseCase
import ua.alrarel.pm.domain.account.usecases.GetUserAccountUseCase
import ua.alrarel.pm.domain.account.usecases.GetUserConfigLiveDataUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserConfigUseCase
import ua.alrarel.pm.domain.account.usecases.SaveUserConfigUseCase
import ua.alrarel.pm.domain.airquality.entity.AirQuality
import ua.alrarel.pm.domain.airquality.entity.AirQualityAIQ
import ua.alrarel.pm.domain.airquality.usecases.GetAirQualityAIQListUseCase
import ua.alrarel.pm.domain.airquality.usecases.GetAirQualityUseCase
import ua.alrarel.pm.domain.alert.entity.AirAlert
import ua.alrarel.pm.domain.alert.usecases.LoadAirAlertListUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.Invite
import ua.alrarel.pm.domain.tracker.entity.InviteWithUserGroup
import ua.alrarel.pm.domain.tracker.entity.LastLocation
import ua.alrarel.pm.domain.tracker.entity.NotificationStat
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.domain.tracker.usecases.AddGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.DeleteMyLocationByIdsUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetGroupLastUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetGroupListUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetNotificationStatUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetPlaceListUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetUserWithLocationsListUseCase
import ua.alrarel.pm.domain.tracker.usecases.InviteToGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.JoinToGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.LoadGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.LoadGroupsUseCase
import ua.alrarel.pm.domain.tracker.usecases.PreJoinToGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.SaveMyLastLocationUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendLocationPermissionRequestToGroupUserUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendLocationRequestToGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendMyLastLocationsUseCase
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.MapHelpStore
import ua.alrarel.pm.utils.SingleLiveEvent
import ua.alrarel.pm.utils.StoreMapHelp
import ua.alrarel.pm.utils.StoreMapLastGroup
import ua.alrarel.pm.utils.StoreMapType

/**
 * Repositories are built here from the Application rather than passed in, so each instance owns
 * its own four repository objects and every use case below wraps one of them.
 */
class MapViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAirQuality = AirQualityRepositoryImpl(application)
    private val repositoryAlert = AlertRepositoryImpl(application)
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)

    /**
     * Most actions start with this lookup, and the uuid from a Success becomes the first argument
     * of the account, group, air quality and notification use cases.
     */
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    private val deleteMyInviteUseCase = DeleteMyInviteUseCase(repositoryAccount)
    private val loadGroupsUseCase = LoadGroupsUseCase(repositoryTracker)
    private val loadGroupUseCase = LoadGroupUseCase(repositoryTracker)
    private val addGroupUseCase = AddGroupUseCase(repositoryTracker)
    private val inviteToGroupUseCase = InviteToGroupUseCase(repositoryTracker)
    private val preJoinToGroupUseCase = PreJoinToGroupUseCase(repositoryTracker)
    private val joinToGroupUseCase = JoinToGroupUseCase(repositoryTracker)
    private val getNotificationStatUseCase = GetNotificationStatUseCase(repositoryTracker)
    private val sendLocationRequestToGroupUseCase = SendLocationRequestToGroupUseCase(repositoryTracker)
    private val sendLocationPermissionRequestToGroupUserUseCase =
        SendLocationPermissionRequestToGroupUserUseCase(repositoryTracker)

    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    /**
     * Plain MutableLiveData, so the last loaded account stays held and is delivered again to each
     * new observer.
     */
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    fun isLoadAccount(): LiveData<BaseResponse<UserAccount, BaseErrorResponse>> = _isLoadAccount
    fun loadAccount() {
        // If the uuid lookup is not a Success, nothing is posted here, and observers get no
        // error and no value.
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                _isLoadAccount.value = loadAccountUseCase.invoke(uuid)
            }
        }
    }

    /**
     * The one-off responses below use SingleLiveEvent, and each getter hands it out only as
     * read-only LiveData.
     */
    private val _isLoadGroups = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isLoadGroups(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isLoadGroups

    private val _isLoadGroup = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isLoadGroup(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isLoadGroup

    private val _addNewGroup = SingleLiveEvent<BaseResponse<Group, BaseErrorResponse>>()
    fun getAddNewGroup(): LiveData<BaseResponse<Group, BaseErrorResponse>> = _addNewGroup

    private val _isInviteResponse = SingleLiveEvent<BaseResponse<Invite, BaseErrorResponse>>()
    fun isInviteResponse(): LiveData<BaseResponse<Invite, BaseErrorResponse>> = _isInviteResponse

    private val _preJoinToGroup =
        SingleLiveEvent<BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse>>()
    fun getPreJoinToGroup(): LiveData<BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse>> =
        _preJoinToGroup

    private val _isJoinToGroup = SingleLiveEvent<BaseResponse<Group, BaseErrorResponse>>()
    fun isJoinToGroup(): LiveData<BaseResponse<Group, BaseErrorResponse>> = _isJoinToGroup

    private val _notificationStat = SingleLiveEvent<BaseResponse<NotificationStat, BaseErrorResponse>>()
    fun getNotificationStat(): LiveData<BaseResponse<NotificationStat, BaseErrorResponse>> = _notificationStat

    private val _isSendLocationPermissionRequest = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isSendLocationPermissionRequest(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> =
        _isSendLocationPermissionRequest

    // groups, users

    fun getUserAccount(): LiveData<UserAccount> {
        // Returns the use case's LiveData directly, with no uuid lookup and no copy kept in this
        // ViewModel.
        return getUserAccountUseCase.invoke()
    }

    fun loadGroups() {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                _isLoadGroups.value = loadGroupsUseCase.invoke(uuid)
            } else if (responseUuid is BaseResponse.Failure) {
                // A uuid Failure is forwarded unchanged, so the same observer sees it in place of
                // a group list result.
                _isLoadGroups.value = responseUuid
            }
        }
    }

    fun loadGroup(groupId: Int) {
        // Started as its own coroutine, so the notification stat and the group response arrive
        // independently, each after its own uuid lookup, in no fixed order.
        getNotificationStat(groupId)

        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                // Unlike loadGroups, a uuid Failure is not forwarded here, so the observer gets
                // nothing in that case.
                _isLoadGroup.value = loadGroupUseCase.invoke(uuid, groupId)
            }
        }
    }

    /**
     * Has no initial value and no replay, so an id emitted while no collector is subscribed is not
     * kept, and the place and member lists stay empty until the first id arrives.
     */
    private val _currentGroupId = MutableSharedFlow<Int>()
    fun setCurrentGroupId(groupId: Int) {
        // With no buffer, emit suspends until the subscribed collectors take the id, so it runs in
        // its own coroutine; the notification stat request below starts without waiting for it.
        viewModelScope.launch { _currentGroupId.emit(groupId) }

        getNotificationStat(groupId)
    }

    // UserList
    internal val getUserWithLocationsListUseCase = GetUserWithLocationsListUseCase(repositoryTracker)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getUserWithLocationsList() {
        viewModelScope.launch {
            // flatMapLatest cancels the previous group's flow when a new id arrives, so after
            // switching from group 3 to group 5 a late list for group 3 cannot overwrite the list
            // for group 5. The use case flow runs on Dispatchers.IO, while collection stays on
            // viewModelScope's dispatcher.
            _currentGroupId.flatMapLatest { groupId ->
                getUserWithLocationsListUseCase
                    .invoke(groupId = groupId)
                    .flowOn(Dispatchers.IO)
            }.collect {
                _userList.value = it
            }
        }
    }

    /**
     * Starts as an empty list, so collectors see an empty list until a group id is emitted and its
     * flow produces a value; being internal, it can also be written from elsewhere in the module.
     */
    internal val _userList = MutableStateFlow<List<UserWithLocation>>(mutableListOf())
    /**
     * asStateFlow gives a read-only view of the same flow, so readers see every value written to
     * _userList.
     */
    fun getUserList(): StateFlow<List<UserWithLocation>> {
        return _userList.asStateFlow()
    }

    // PlaceList
    internal val getPlaceListUseCase = GetPlaceListUseCase(repositoryTracker)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getPlaceList() {
        viewModelScope.launch {
            // Switches the same way as the member list: each new id replaces the previous group's
            // place flow.
            _currentGroupId.flatMapLatest { groupId ->
                getPlaceListUseCase
                    .invoke(groupId = groupId)
                    .flowOn(Dispatchers.IO)
            }.collect {
                _placeList.value = it
            }
        }
    }

    internal val _placeList = MutableStateFlow<List<Place>>(mutableListOf())
    fun getPlaceListFlow(): StateFlow<List<Place>> {
        return _placeList.asStateFlow()
    }

    fun addGroup(name: String) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                // The name goes to the use case unchanged, and the created Group or its error is
                // published to _addNewGroup.
                _addNewGroup.value = addGroupUseCase.invoke(uuid, name)
            } else if (responseUuid is BaseResponse.Failure) {
                _addNewGroup.value = responseUuid
            }
        }
    }

    fun deleteInvite(inviteCode: String) {
        // Needs no uuid lookup and publishes no result.
        viewModelScope.launch { deleteMyInviteUseCase.invoke(inviteCode) }
    }

    fun inviteToGroup(groupId: Int, role: ERole) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                // The role is passed with the uuid and group id, and both this response and a uuid
                // Failure go to _isInviteResponse.
                _isInviteResponse.value = inviteToGroupUseCase.invoke(uuid, groupId, role)
            } else if (responseUuid is BaseResponse.Failure) {
                _isInviteResponse.value = responseUuid
            }
        }
    }

    fun preJoinToGroup(invite: MyInvite) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                // Unlike joinToGroup, a uuid Failure is not forwarded here, so the pre-join
                // observer receives nothing in that case.
                _preJoinToGroup.value = preJoinToGroupUseCase.invoke(uuid, invite)
            }
        }
    }

    fun joinToGroup(invite: MyInvite) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                _isJoinToGroup.value = joinToGroupUseCase.invoke(uuid, invite)
            } else if (responseUuid is BaseResponse.Failure) {
                _isJoinToGroup.value = responseUuid
            }
        }
    }

    /**
     * Shared by loadGroup and setCurrentGroupId; each call makes its own uuid lookup, and only a
     * uuid Success leads to a value in _notificationStat.
     */
    private fun getNotificationStat(groupId: Int) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                _notificationStat.value = getNotificationStatUseCase.invoke(uuid, groupId)
            }
        }
    }

    private val getUserConfigLiveDataUseCase = GetUserConfigLiveDataUseCase(repositoryAccount)
    internal val _userConfig = MutableLiveData<List<UserConfig>>()
    fun getUserConfigLiveData(): LiveData<List<UserConfig>> = _userConfig
    fun getUserConfig() {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                // collect keeps this coroutine running for as long as the config flow emits, and
                // each emission replaces the whole list in _userConfig.
                getUserConfigLiveDataUseCase.invoke(uuid).collect {
                    _userConfig.value = it
                }
            }
        }
    }

    private val saveUserConfigUseCase = SaveUserConfigUseCase(repositoryAccount)
    private val _isSaveUserConfig = MutableLiveData<Boolean>()
    fun isSaveUserConfig(): LiveData<Boolean> = _isSaveUserConfig
    fun saveUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // The Boolean from the use case is published as is; putUserConfig below calls a
            // different use case and publishes nothing.
            _isSaveUserConfig.value = saveUserConfigUseCase.invoke(userConfig)
        }
    }

    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)
    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            putUserConfigUseCase.invoke(userConfig)
        }
    }

    private val getAirQualityAQIListUseCase = GetAirQualityAIQListUseCase(repositoryAirQuality)
    private val _airQualityAQIList = MutableLiveData<BaseResponse<List<AirQualityAIQ>, BaseErrorResponse>>()
    fun getAirQualityAQIList(): LiveData<BaseResponse<List<AirQualityAIQ>, BaseErrorResponse>> = _airQualityAQIList
    /**
     * This overload starts a fetch, while the one with no arguments returns the LiveData; lat, lng
     * and radius are passed on as strings with no parsing here.
     */
    fun getAirQualityAQIList(lat: String, lng: String, radius: String) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                _airQualityAQIList.value = getAirQualityAQIListUseCase.invoke(uuid, lat, lng, radius)
            }
        }
    }

    private val getAirQualityUseCase = GetAirQualityUseCase(repositoryAirQuality)
    private val _airQuality = MutableLiveData<BaseResponse<AirQuality, BaseErrorResponse>>()
    fun getAirQuality(): LiveData<BaseResponse<AirQuality, BaseErrorResponse>> = _airQuality
    fun getAirQuality(id: Int, refresh: Boolean = false) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                // refresh defaults to false and is passed to the use case unchanged, together with
                // the uuid and id.
                _airQuality.value = getAirQualityUseCase.invoke(uuid, id, refresh)
            }
        }
    }

    private val loadAirAlertListUseCase = LoadAirAlertListUseCase(repositoryAlert)
    private val _airAlert = MutableLiveData<BaseResponse<List<AirAlert>, BaseErrorResponse>>()
    fun getAirAlert(): LiveData<BaseResponse<List<AirAlert>, BaseErrorResponse>> = _airAlert
    fun loadAirAlertList() {
        viewModelScope.launch {
            // Alerts need no uuid, and the use case response, whether success or failure, is
            // published directly.
            _airAlert.value = loadAirAlertListUseCase.invoke()
        }
    }

    private val getGroupListUseCase = GetGroupListUseCase(repositoryTracker)
    internal val _groupList = MutableStateFlow<List<Group>>(mutableListOf())
    fun getGroupListFlow(): StateFlow<List<Group>> {
        return _groupList.asStateFlow()
    }

    private fun getGroupList() {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime without a uuid, and each emitted list replaces the
            // previous value of _groupList.
            getGroupListUseCase.invoke().collect {
                _groupList.value = it
            }
        }
    }

    private val getGroupLastUseCase = GetGroupLastUseCase(repositoryTracker)
    private val _groupLast = MutableLiveData<BaseResponse<Group, BaseErrorResponse>>()
    fun getGroupLastLiveData(): LiveData<BaseResponse<Group, BaseErrorResponse>> = _groupLast
    fun getGroupLast() {
        viewModelScope.launch {
            // No uuid lookup; the use case response is published whole.
            _groupLast.value = getGroupLastUseCase.invoke()
        }
    }

    private val getMyInviteListUseCase = GetMyInviteListUseCase(repositoryAccount)
    internal val _myInviteList = MutableStateFlow<List<MyInvite>>(mutableListOf())
    fun getMyInviteListFlow(): StateFlow<List<MyInvite>> {
        return _myInviteList.asStateFlow()
    }

    private fun getMyInviteList() {
        viewModelScope.launch {
            getMyInviteListUseCase.invoke().collect {
                // Like the group list, each emitted invite list replaces the previous one for as
                // long as the flow emits.
                _myInviteList.value = it
            }
        }
    }

    fun sendGetLocation(groupId: Int) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                // The response to this request is not kept or published, and a uuid Failure is
                // dropped as well.
                sendLocationRequestToGroupUseCase.invoke(uuid, groupId)
            }
        }
    }

    /**
     * A uuid Failure is reported to observers here instead of being swallowed.
     */
    fun sendLocationPermissionRequest(groupId: Int, userId: Int) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase.invoke()
            if (responseUuid is BaseResponse.Success) {
                val uuid = responseUuid.value
                _isSendLocationPermissionRequest.value =
                    sendLocationPermissionRequestToGroupUserUseCase.invoke(uuid, groupId, userId)
            } else if (responseUuid is BaseResponse.Failure) {
                // postValue hands the value to the main thread later rather than setting it at
                // once as the Success branch does; a new Failure wraps the same failure object.
                _isSendLocationPermissionRequest.postValue(
                    BaseResponse.Failure(responseUuid.failure)
                )
            }
        }
    }

    internal val saveMyLastLocationUseCase = SaveMyLastLocationUseCase(repositoryTracker)
    internal val _isSaveMyLastLocation = MutableLiveData<Boolean>()
    fun isSaveMyLastLocation(): LiveData<Boolean> = _isSaveMyLastLocation
    fun saveMyLastLocation(location: LastLocation?) {
        // A null location is dropped without any result, and the check below rejects only the
        // exact point where both coordinates are 0.0, so lat 0.0 with lng 30.5 is still saved.
        if (location != null) {
            val latLng = LatLng(location.lat, location.lng)
            // a (0, 0) position means no fix yet
            if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
                // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                // before it finishes.
                viewModelScope.launch {
                    saveLastLocation(latLng, location)
                }
            }
        }
    }

    private val sendMyLastLocationsUseCase = SendMyLastLocationsUseCase(repositoryTracker)
    private val deleteMyLocationByIdsUseCase = DeleteMyLocationByIdsUseCase(repositoryTracker)
    private val _isDeleteMyLocation = MutableLiveData<Boolean>()
    fun isDeleteMyLocation(): LiveData<Boolean> = _isDeleteMyLocation
    fun sendMyLastLocations() {
        viewModelScope.launch {
            // On Success, result.value is the id list passed to the delete use case, so only those
            // ids are deleted and _isDeleteMyLocation gets the delete result.
            val result = sendMyLastLocationsUseCase.invoke()

            if (result is BaseResponse.Success) {
                val ids = result.value
                _isDeleteMyLocation.value = deleteMyLocationByIdsUseCase.invoke(ids)
            } else if (result is BaseResponse.Failure) {
                // A failure is only logged under the tag "LocationService" with its title; nothing
                // is deleted and _isDeleteMyLocation keeps its old value.
                Log.d("LocationService", result.failure.title)
            }
        }
    }

    // MapType

    private val mapTypeStore = StoreMapType(application.applicationContext)
    fun fetchMapTypeSettings() {
        // runBlocking holds the calling thread until fetchInitialPreferences returns, while the
        // read itself runs on Dispatchers.IO; the last-group and help stores below are loaded the
        // same way.
        runBlocking(Dispatchers.IO) { mapTypeStore.fetchInitialPreferences() }
    }
    fun getMapTypeSettings(): LiveData<EMapType> = mapTypeStore.mapType
    fun saveMapTypeSettings(type: EMapType) {
        viewModelScope.launch {
            // Runs in a coroutine, so this method returns before updateMapType completes.
            mapTypeStore.updateMapType(type)
        }
    }

    // MapLastGroup

    private val mapLastGroupStore = StoreMapLastGroup(application.applicationContext)
    fun fetchMapLastGroupSettings() {
        runBlocking(Dispatchers.IO) { mapLastGroupStore.fetchInitialPreferences() }
    }
    /**
     * Returns the store's own LiveData of the last group id, and saveMapLastGroupSettings writes
     * to that store without waiting.
     */
    fun getMapLastGroupSettings(): LiveData<Int> = mapLastGroupStore.mapLastGroup
    fun saveMapLastGroupSettings(groupId: Int) {
        viewModelScope.launch {
            mapLastGroupStore.updateLastGroup(groupId)
        }
    }

    // MapHelp

    private val storeMapHelp = StoreMapHelp(application.applicationContext)
    fun fetchMapHelpSettings() {
        runBlocking(Dispatchers.IO) { storeMapHelp.fetchInitialPreferences() }
    }
    fun getMapHelpSettings(): LiveData<MapHelpStore> = storeMapHelp.mapHelp
    fun saveMapHelpSettings(item: MapHelpStore) {
        viewModelScope.launch {
            // Like the other two stores, saving is launched and not awaited, and it is cancelled
            // with viewModelScope.
            storeMapHelp.updateMapHelp(item)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, and viewModelScope's
     * Main.immediate dispatcher may start these collectors at once. That is why this block comes
     * after every property it uses; moved higher, the collectors could read fields that are still
     * uninitialized.
     */
    init {
        getUserConfig()
        getGroupList()
        getPlaceList()
        getUserWithLocationsList()
        getMyInviteList()
    }
}
