/*
 * Backs the screen for editing a place: it builds account and tracker repositories over the
 * application, wraps them in use cases, and exposes results as LiveData or StateFlow. editPlace
 * first fetches the uuid, then runs the edit use case and posts either outcome to isEditPlace. Map
 * type settings pass through StoreMapType: fetchMapTypeSettings loads them, getMapTypeSettings
 * observes them and saveMapTypeSettings writes them. getPlaceList swaps in a fresh collector per
 * group so placeList follows only the latest group requested.
 */
package ua.alrarel.pm.presentation.home.map.places.placeview.placeedit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.usecases.GetUserAccountUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.usecases.EditPlaceUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetPlaceListUseCase
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.StoreMapType

class PlaceEditViewModel(application: Application) : AndroidViewModel(application) {
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    /**
     * Default SharedFlows with no replay or buffer, so an id emitted while nothing collects is not
     * kept for later subscribers.
     */
    private val _currentGroupId: MutableSharedFlow<Int> = MutableSharedFlow()
    private val _currentPlaceId: MutableSharedFlow<Int> = MutableSharedFlow()

    fun getUserAccount(): LiveData<UserAccount> {
        return getUserAccountUseCase()
    }

    fun setCurrentGroupId(groupId: Int) {
        // emit suspends, so it runs in a coroutine tied to the ViewModel's lifetime.
        viewModelScope.launch {
            _currentGroupId.emit(groupId)
        }
    }

    fun setCurrentPlaceId(placeId: Int) {
        viewModelScope.launch {
            _currentPlaceId.emit(placeId)
        }
    }


    private val editPlaceUseCase = EditPlaceUseCase(repositoryTracker)
    private val _isEditPlace = MutableLiveData<BaseResponse<Place, BaseErrorResponse?>>()

    val isEditPlace: LiveData<BaseResponse<Place, BaseErrorResponse?>>
        get() = _isEditPlace

    fun editPlace(groupId: Int, place: Place) {
        viewModelScope.launch {
            // A failed uuid lookup is posted to isEditPlace like the edit's own failure.
            when (val uuid = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // Setting value directly needs the main thread; viewModelScope runs on
                    // Dispatchers.Main.immediate by default, so no postValue is required.
                    _isEditPlace.value =
                        editPlaceUseCase(uuid = uuid.value, groupId = groupId, place = place)
                }

                is BaseResponse.Failure -> {
                    _isEditPlace.value = uuid
                }
            }
        }
    }

    private val storeMapType = StoreMapType(application.applicationContext)

    fun fetchMapTypeSettings() {
        // Blocks the calling thread until fetchInitialPreferences returns, running it on the IO
        // dispatcher, so the fetch has finished when this method returns.
        runBlocking(Dispatchers.IO) {
            storeMapType.fetchInitialPreferences()
        }
    }

    /**
     * Returns StoreMapType's own LiveData, so every caller observes the same source.
     */
    fun getMapTypeSettings(): LiveData<EMapType> {
        return storeMapType.mapType
    }

    fun saveMapTypeSettings(type: EMapType) {
        // The update runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            storeMapType.updateMapType(type)
        }
    }


    private val getPlaceListUseCase = GetPlaceListUseCase(repositoryTracker)

    /**
     * Starts as an empty list, so collectors get a value before the first load arrives.
     */
    private val _placeList: MutableStateFlow<List<Place>> = MutableStateFlow(mutableListOf())
    val placeList: StateFlow<List<Place>>
        get() = _placeList.asStateFlow()

    private var placeListJob: Job? = null

    fun getPlaceList(groupId: Int) {
        // Each call cancels the earlier collector and starts another, so only the latest
        // collector writes here. StateFlow skips a list equal to the current one.
        placeListJob?.cancel()
        // The job is kept so the next call can cancel it; collection also stops when the ViewModel
        // is cleared.
        placeListJob = viewModelScope.launch {
            getPlaceListUseCase(groupId).collect {
                _placeList.value = it
            }
        }
    }
}
