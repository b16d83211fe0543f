/*
 * Backs the place screen. Each action launches a coroutine in viewModelScope. Every server action
 * except getPlaceById first asks GetUuidUseCase for the account uuid, passes it with the given ids
 * to one use case, and publishes that use case's BaseResponse, or the uuid failure, in a LiveData
 * of its own. Two MutableSharedFlow fields take group and place ids. The map type preference is
 * loaded, read and saved through StoreMapType.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.domain.tracker.usecases.DeletePlaceUseCase
import ua.alrarel.pm.domain.tracker.usecases.EditPlaceUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetPlaceByIdUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetPlaceSettingsUseCase
import ua.alrarel.pm.domain.tracker.usecases.PutPlaceSettingsUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendRoleRequestUseCase
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.StoreMapType

class PlaceViewViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Both repositories are built from the Application here, and every use case below shares one
     * of these two instances for the life of the view model.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    /**
     * Holds either the loaded UserAccount or the error from the uuid lookup or from the load
     * itself; both arrive as BaseResponse, so observers branch on Success and Failure.
     */
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>> get() = _isLoadAccount

    fun loadAccount() {
        viewModelScope.launch {
            // Only a Success uuid leads to the account load; a failed lookup is posted to
            // isLoadAccount instead.
            when (val result = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    // Assigning value needs the main thread; viewModelScope dispatches on
                    // Dispatchers.Main, so this write happens there after the suspending calls
                    // return.
                    _isLoadAccount.value =
                        loadAccountUseCase.invoke(result.value)
                }
                is BaseResponse.Failure -> _isLoadAccount.value = result
            }
        }
    }

    /**
     * With the default replay of zero and no buffer, an id emitted while nothing collects these
     * flows is not stored, so a later collector never sees it.
     */
    private val _currentGroupId = MutableSharedFlow<Int>()
    private val _currentPlaceId = MutableSharedFlow<Int>()

    fun setCurrentGroupId(groupId: Int) {
        // emit runs in its own coroutine so the caller does not suspend; it waits only for current
        // collectors to take the value.
        viewModelScope.launch { _currentGroupId.emit(groupId) }
    }

    fun setCurrentPlaceId(placeId: Int) {
        viewModelScope.launch { _currentPlaceId.emit(placeId) }
    }
    private val getPlaceByIdUseCase = GetPlaceByIdUseCase(repositoryTracker)
    private val _place = MutableLiveData<List<Place>>()
    val place: LiveData<List<Place>> get() = _place

    /**
     * Unlike the other loads, this takes no uuid and publishes the use case's list as is, with no
     * Success or Failure wrapper.
     */
    fun getPlaceById(placeId: Int) {
        viewModelScope.launch { _place.value = getPlaceByIdUseCase.invoke(placeId) }
    }

    private  val editPlaceUseCase = EditPlaceUseCase(repositoryTracker)
    private val _isEditPlace = MutableLiveData<BaseResponse<Place, BaseErrorResponse>>()
    val isEditPlace: LiveData<BaseResponse<Place, BaseErrorResponse>> get() = _isEditPlace

    fun editPlace(groupId: Int, place: Place) {
        viewModelScope.launch {
            // As with the account load, a non-Success uuid means nothing is sent and its failure
            // is posted to isEditPlace.
            when (val result = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    // The group id and the whole Place object go to the use case with the uuid,
                    // and the returned Place response is published unchanged.
                    _isEditPlace.value =
                        editPlaceUseCase.invoke(result.value, groupId, place)
                }
                is BaseResponse.Failure -> _isEditPlace.value = result
            }
        }
    }

    private val deletePlaceUseCase = DeletePlaceUseCase(repositoryTracker)
    private val _isDeletePlace = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isDeletePlace: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isDeletePlace

    /**
     * For deletePlace(3, 17) with a uuid lookup Success carrying u, the call becomes
     * deletePlaceUseCase(u, 3, 17), and its BaseResponse of Boolean lands in isDeletePlace.
     */
    fun deletePlace(groupId: Int, placeId: Int) {
        viewModelScope.launch {
            when (val result = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    _isDeletePlace.value =
                        deletePlaceUseCase.invoke(result.value, groupId, placeId)
                }
                is BaseResponse.Failure -> _isDeletePlace.value = result
            }
        }
    }

    private val getPlaceSettingsUseCase = GetPlaceSettingsUseCase(repositoryTracker)
    private val _getPlaceSettings = MutableLiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>>()
    val getPlaceSettings: LiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>> get() = _getPlaceSettings

    fun getPlaceSettings(groupId: Int, placeId: Int) {
        viewModelScope.launch {
            when (val result = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    // postValue hands the result to the main thread later instead of setting it at
                    // once, and if two posts come before it runs, only the last reaches observers.
                    _getPlaceSettings.postValue(
                        getPlaceSettingsUseCase.invoke(
                            result.value,
                            groupId,
                            placeId
                        )
                    )
                }
                is BaseResponse.Failure -> _getPlaceSettings.postValue(result)
            }
        }
    }
    private val putPlaceSettingsUseCase = PutPlaceSettingsUseCase(repositoryTracker)
    private val _isPutPlaceSettings = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isPutPlaceSettings: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isPutPlaceSettings

    /**
     * The whole list of settings is sent in one call with the group and place ids, and its outcome
     * is a Boolean response in isPutPlaceSettings.
     */
    fun putPlaceSettings(groupId: Int, placeId: Int, list: List<PlaceSettings>) {
        viewModelScope.launch {
            when (val result = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    _isPutPlaceSettings.value =
                        putPlaceSettingsUseCase.invoke(
                            result.value,
                            groupId,
                            placeId,
                            list
                        )
                }
                is BaseResponse.Failure -> _isPutPlaceSettings.value = result
            }
        }
    }

    private val sendRoleRequestUseCase = SendRoleRequestUseCase(repositoryTracker)
    private val _isSendRoleRequestResponse = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSendRoleRequestResponse: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isSendRoleRequestResponse

    /**
     * The role is sent with the uuid and group id only; no place id takes part in this request.
     */
    fun sendRoleRequest(groupId: Int, role: ERole) {
        viewModelScope.launch {
            when (val result = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    _isSendRoleRequestResponse.value =
                        sendRoleRequestUseCase.invoke(result.value, groupId, role)
                }
                is BaseResponse.Failure -> _isSendRoleRequestResponse.value = result
            }
        }
    }

    /**
     * Built from the application context, so the store does not hold on to an activity.
     */
    private val storeMapType = StoreMapType(application.applicationContext)

    // Blocks the caller until the stored map type has been loaded
    fun fetchMapTypeSettings() {
        // The read itself runs on an IO thread; only the wait happens on the caller's thread,
        // including the main one if called from there.
        runBlocking(Dispatchers.IO) {
            storeMapType.fetchInitialPreferences()
        }
    }
    /**
     * The getter hands out storeMapType's own LiveData each time, so this view model keeps no map
     * type state of its own.
     */
    val mapTypeSettings: LiveData<EMapType> get() = storeMapType.mapType

    fun saveMapTypeSettings(type: EMapType) {
        // Unlike the fetch, saving does not block the caller; it runs in viewModelScope and is
        // cancelled if the view model is cleared first.
        viewModelScope.launch { storeMapType.updateMapType(type) }
    }
}
