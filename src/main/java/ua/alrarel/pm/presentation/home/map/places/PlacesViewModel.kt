/*
 * Exposes account, group, place-list and place-settings data to the map's places screen, with each
 * request first resolving the user's uuid and then calling a use case with it. On construction it
 * starts two long-running collectors: one feeds the own-places list, and one feeds the group's
 * place list. The group place list only starts to fill after setCurrentGroupId supplies a group
 * id. One-shot requests (loadAccount, loadGroup, getPlaceSettings, putPlaceSettings) publish a
 * single BaseResponse each to their own LiveData, so observers must subscribe before or while the
 * call runs.
 */
package ua.alrarel.pm.presentation.home.map.places

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.domain.tracker.usecases.GetOwnPlaceListUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetPlaceListUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetPlaceSettingsUseCase
import ua.alrarel.pm.domain.tracker.usecases.LoadGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.PutPlaceSettingsUseCase
import ua.alrarel.pm.utils.SingleLiveEvent

class PlacesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both repositories are built from the same Application, and every use case below wraps one of
     * these two instances.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>>
        get() = _isLoadAccount

    /**
     * A MutableSharedFlow with no replay or buffer makes emit suspend until the collector started
     * in getPlaces takes the value; that collector starts in init, so selected ids are not dropped
     * for lack of a subscriber.
     */
    private val _currentGroupId = MutableSharedFlow<Int>()

    private val getPlaceUseCase = GetPlaceListUseCase(repositoryTracker)
    /**
     * Starts empty and stays empty until a group id is emitted and the use case's flow produces
     * its first list.
     */
    private val _placesList = MutableStateFlow<List<Place>>(mutableListOf())
    val placesList: StateFlow<List<Place>>
        get() = _placesList.asStateFlow()

    private val getOwnPlaceListUseCase = GetOwnPlaceListUseCase(repositoryTracker)
    private val _placesOwnList = MutableStateFlow<List<Place>>(mutableListOf())
    val placesOwnList: StateFlow<List<Place>>
        get() = _placesOwnList.asStateFlow()

    private val loadGroupUseCase = LoadGroupUseCase(repositoryTracker)
    private val _isLoadGroup = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isLoadGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isLoadGroup

    private val getPlaceSettingsUseCase = GetPlaceSettingsUseCase(repositoryTracker)
    private val _getPlaceSettings = MutableLiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>>()
    val getPlaceSettings: LiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>>
        get() = _getPlaceSettings

    private val putPlaceSettingsUseCase = PutPlaceSettingsUseCase(repositoryTracker)
    private val _isPutPlaceSettings = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isPutPlaceSettings: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isPutPlaceSettings

    /**
     * Both collectors are launched here, so they are running before any caller can reach
     * setCurrentGroupId.
     */
    init {
        getPlaces()
        getOwnPlaces()
    }

    fun loadAccount() {
        // If the uuid lookup does not succeed, its failure is published like the request's own.
        // The same holds for loadGroup, getPlaceSettings and putPlaceSettings.
        viewModelScope.launch {
            val getUuidResponse = getUuidUseCase.invoke()
            // Only Success and Failure are handled; any other kind of response leaves
            // isLoadAccount unchanged.
            if (getUuidResponse is BaseResponse.Success) {
                val uuid: String = getUuidResponse.value
                _isLoadAccount.value = loadAccountUseCase.invoke(uuid)
            } else if (getUuidResponse is BaseResponse.Failure) {
                _isLoadAccount.value = getUuidResponse
            }
        }
    }

    /**
     * Each call launches its own coroutine, so a suspended emit for one id does not block the
     * caller.
     */
    fun setCurrentGroupId(groupId: Int) {
        viewModelScope.launch {
            _currentGroupId.emit(groupId)
        }
    }

    private fun getPlaces() {
        viewModelScope.launch {
            // Switch to the place list of the most recently selected group
            _currentGroupId
                    .flatMapLatest {
                        // flatMapLatest cancels the previous group's flow when a new id arrives;
                        // for example, after selecting 3 and then 5, lists from group 3's flow
                        // stop and only group 5's lists reach placesList.
                        getPlaceUseCase.invoke(it)
                    }
                    .collect {
                        _placesList.value = it
                    }
        }
    }

    private fun getOwnPlaces() {
        viewModelScope.launch {
            // Not tied to any group id, and collected for as long as viewModelScope lives.
            getOwnPlaceListUseCase.invoke()
                    .collect {
                        _placesOwnList.value = it
                    }
        }
    }

    fun loadGroup(groupId: Int) {
        viewModelScope.launch {
            val getUuidResponse = getUuidUseCase.invoke()
            if (getUuidResponse is BaseResponse.Success) {
                val uuid: String = getUuidResponse.value
                // Published through a SingleLiveEvent, unlike the other results, which use plain
                // MutableLiveData.
                _isLoadGroup.value = loadGroupUseCase.invoke(uuid, groupId)
            } else if (getUuidResponse is BaseResponse.Failure) {
                _isLoadGroup.value = getUuidResponse
            }
        }
    }

    fun getPlaceSettings(groupId: Int, placeId: Int) {
        viewModelScope.launch {
            val getUuidResponse = getUuidUseCase.invoke()
            if (getUuidResponse is BaseResponse.Success) {
                val uuid: String = getUuidResponse.value
                // postValue is used here instead of assigning value directly; if two results are
                // posted before the main thread handles the first, observers see only the later
                // one.
                _getPlaceSettings.postValue(getPlaceSettingsUseCase.invoke(uuid, groupId, placeId))
            } else if (getUuidResponse is BaseResponse.Failure) {
                _getPlaceSettings.postValue(getUuidResponse)
            }
        }
    }

    fun putPlaceSettings(groupId: Int, placeId: Int, list: List<PlaceSettings>) {
        viewModelScope.launch {
            val getUuidResponse = getUuidUseCase.invoke()
            if (getUuidResponse is BaseResponse.Success) {
                val uuid: String = getUuidResponse.value
                // The settings list is passed through unchanged, and the result is published as
                // the use case returned it.
                _isPutPlaceSettings.value = putPlaceSettingsUseCase.invoke(uuid, groupId, placeId, list)
            } else if (getUuidResponse is BaseResponse.Failure) {
                _isPutPlaceSettings.value = getUuidResponse
            }
        }
    }
}
