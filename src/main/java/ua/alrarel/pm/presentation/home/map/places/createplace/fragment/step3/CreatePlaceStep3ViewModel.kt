/*
 * Supports a place-creation step. It loads the account, tracks one group's details and its user
 * list, posts a place and then place settings, and exposes the stored map type. Each server action
 * first asks for the uuid, and a Failure from that lookup is posted as the action's own result.
 * Group and user data come from a single stream of group ids. Two collectors started in init turn
 * that stream into state flows that callers read through getGroup and getUserList.
 */
package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step3

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.usecases.GetGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetUserListUseCase
import ua.alrarel.pm.domain.tracker.usecases.PostPlaceUseCase
import ua.alrarel.pm.domain.tracker.usecases.PutPlaceSettingsUseCase
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.StoreMapType

class CreatePlaceStep3ViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Both repositories are built from the application, and every use case below shares one of
     * these two instances.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    fun isLoadAccount(): LiveData<BaseResponse<UserAccount, BaseErrorResponse>> = _isLoadAccount
    /**
     * Each call starts its own coroutine, so overlapping calls each post a result, and the last
     * one posted is what observers keep.
     */
    fun loadAccount() {
        viewModelScope.launch {
            // If the uuid lookup fails, its failure is posted to observers.
            when (val getUuid = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    val uuid = getUuid.value
                    _isLoadAccount.value = loadAccountUseCase.invoke(uuid)
                }
                is BaseResponse.Failure -> {
                    _isLoadAccount.value = getUuid
                }
            }
        }
    }

    /**
     * With no replay or buffer, emit waits until every subscriber has taken the id. An id emitted
     * while nothing collects is dropped, and only the two collectors started in init subscribe.
     */
    private val _currentGroupId = MutableSharedFlow<Int>()
    fun setCurrentGroupId(groupId: Int) {
        viewModelScope.launch {
            _currentGroupId.emit(groupId)
        }
    }

    private val getGroupUseCase = GetGroupUseCase(repositoryTracker)
    /**
     * Starts as an empty list, so observers see no group until the first id produces data.
     */
    private val _group = MutableStateFlow<List<Group>>(mutableListOf())
    fun getGroup() = _group.asStateFlow()
    private fun getGroupById() {
        viewModelScope.launch {
            // flatMapLatest cancels the flow for the previous id when a new one arrives. If ids 5
            // then 7 are set quickly, results still pending for 5 never reach _group; only 7's
            // data is stored.
            _currentGroupId.flatMapLatest { groupId ->
                getGroupUseCase.invoke(groupId)
            }.collect {
                _group.value = it
            }
        }
    }

    private val getUserListUseCase = GetUserListUseCase(repositoryTracker)
    private val _userList = MutableStateFlow<List<User>>(mutableListOf())
    fun getUserList() = _userList.asStateFlow()
    private fun getUserListByGroupId() {
        viewModelScope.launch {
            // This collector is separate from the group collector, so both receive every id and
            // the two lists are refreshed side by side.
            _currentGroupId.flatMapLatest { groupId ->
                getUserListUseCase.invoke(groupId)
            }.collect {
                _userList.value = it
            }
        }
    }

    private val postPlaceUseCase = PostPlaceUseCase(repositoryTracker)
    private val _isPostPlace = MutableLiveData<BaseResponse<Place, BaseErrorResponse>>()
    fun isPostPlace(): LiveData<BaseResponse<Place, BaseErrorResponse>> = _isPostPlace
    /**
     * Sends the uuid, the group id and the place to the use case, and publishes whatever it
     * returns, success or failure, to isPostPlace.
     */
    fun postPlace(groupId: Int, place: Place) {
        viewModelScope.launch {
            // If the uuid lookup fails, its failure is posted to _isPostPlace.
            when (val getUuid = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    val uuid = getUuid.value
                    _isPostPlace.value = postPlaceUseCase.invoke(uuid, groupId, place)
                }
                is BaseResponse.Failure -> {
                    _isPostPlace.value = getUuid
                }
            }
        }
    }

    private val putPlaceSettingsUseCase = PutPlaceSettingsUseCase(repositoryTracker)
    private val _isPutPlaceSettings = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isPutPlaceSettings(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isPutPlaceSettings
    /**
     * The settings list is passed to the use case as given; the uuid is fetched anew on each call
     * rather than cached.
     */
    fun putPlaceSettings(groupId: Int, placeId: Int, list: List<PlaceSettings>) {
        viewModelScope.launch {
            // If the uuid lookup fails, its failure is posted to _isPutPlaceSettings.
            when (val getUuid = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    val uuid = getUuid.value
                    _isPutPlaceSettings.value = putPlaceSettingsUseCase.invoke(uuid, groupId, placeId, list)
                }
                is BaseResponse.Failure -> {
                    _isPutPlaceSettings.value = getUuid
                }
            }
        }
    }

    private val storeMapType = StoreMapType(application.applicationContext)
    /**
     * The getter reads storeMapType.mapType on every access instead of holding its own copy.
     */
    val mapTypeSettings: LiveData<EMapType>
        get() = storeMapType.mapType

    /**
     * Properties and init blocks run in declaration order, so this block must stay after
     * _currentGroupId and the use cases. Placed earlier, the collectors would read fields that are
     * still null.
     */
    init {
        getGroupById()
        getUserListByGroupId()
    }
}
