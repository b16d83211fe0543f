/*
 * Backs a group member's profile screen: it sends role requests and role changes through tracker
 * use cases and streams the users of a chosen group. Each role call publishes its result into its
 * own LiveData. A group id passed to setCurrentGroupId goes through a shared flow to the collector
 * started in init, which loads that group and writes it into a StateFlow.
 */
package ua.alrarel.pm.presentation.home.map.profile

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
import ua.alrarel.pm.domain.account.usecases.GetUserAccountUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.UserRoleResponse
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.domain.tracker.usecases.GetGroupWithUsersUseCase
import ua.alrarel.pm.domain.tracker.usecases.PutUserRoleUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendRoleRequestUseCase

class GroupUserProfileViewModel(application: Application): AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)

    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    private val sendRoleRequestUseCase = SendRoleRequestUseCase(repositoryTracker)
    private val putUserRoleUseCase = PutUserRoleUseCase(repositoryTracker)
    private val getGroupWithUsersUseCase = GetGroupWithUsersUseCase(repositoryTracker)

    private val _isUserRoleRequest = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isUserRoleRequest(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> {
        return _isUserRoleRequest
    }

    private val _isSetUserRole = MutableLiveData<BaseResponse<UserRoleResponse, BaseErrorResponse>>()
    fun isSetUserRole(): LiveData<BaseResponse<UserRoleResponse, BaseErrorResponse>> {
        return _isSetUserRole
    }

    fun getUserAccount(): LiveData<UserAccount> {
        return getUserAccountUseCase.invoke()
    }

    fun sendUserRoleRequest(
        uuid: String,
        groupId: Int,
        role: ERole
    ) {
        // Each call starts its own coroutine, so when calls overlap, the LiveData ends up holding
        // the result of whichever call finishes last.
        viewModelScope.launch {
            _isUserRoleRequest.value = sendRoleRequestUseCase(
                uuid,
                groupId,
                role
            )
        }
    }

    fun putUserRole(
        uuid: String,
        groupId: Int,
        userId: Int,
        role: ERole
    ) {
        viewModelScope.launch {
            _isSetUserRole.value = putUserRoleUseCase.invoke(
                uuid,
                groupId,
                userId,
                role
            )
        }
    }

    /**
     * This flow has no replay, so an id emitted while nothing is collecting is dropped. It is
     * declared above init so that it already exists when the collector subscribes.
     */
    private val _currentGroupId = MutableSharedFlow<Int>()

    init {
        getGroupById()
    }

    fun setCurrentGroupId(groupId: Int) {
        // Once the collector from init is subscribed, emit hands the id to it.
        viewModelScope.launch {
            _currentGroupId.emit(groupId)
        }
    }

    /**
     * Stays an empty list until the first group id has been loaded.
     */
    private val _groupWithUsers = MutableStateFlow<List<GroupWithUsers>>(mutableListOf())
    val groupWithUsers: StateFlow<List<GroupWithUsers>>
        get() = _groupWithUsers.asStateFlow()

    private fun getGroupById() {
        viewModelScope.launch {
            // flatMapLatest cancels the lookup for the previous id when a new one arrives, so only
            // the most recent group's result reaches the StateFlow.
            _currentGroupId.flatMapLatest {
                getGroupWithUsersUseCase(it)
            }.collect {
                _groupWithUsers.value = it
            }
        }
    }
}
