/*
 * Backs a group detail screen. Each action method launches a coroutine in viewModelScope, calls
 * one use case, and stores the returned BaseResponse in a private MutableLiveData that is exposed
 * read-only. Group and member data follow a second path: setCurrentGroupId emits an id into a
 * shared flow, and two collectors started in init use flatMapLatest to follow the newest id,
 * writing the results into StateFlows. Both repositories are built once from the Application and
 * shared by every use case.
 */
package ua.alrarel.pm.presentation.home.map.groupdetail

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
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.Invite
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.domain.tracker.usecases.DeleteGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.DeleteUserFromGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.EditGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetUserListUseCase
import ua.alrarel.pm.domain.tracker.usecases.InviteToGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.LeaveGroupUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendRoleRequestUseCase

class GroupDetailViewModel(application: Application) : AndroidViewModel(application) {
    //repository
    private val repositoryAccount = AccountRepositoryImpl(application)
    /**
     * Tracker use cases below all reuse this single repository instance rather than creating their
     * own.
     */
    private val repositoryTracker = TrackerRepositoryImpl(application)

    //use cases
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    private val editGroupUseCase = EditGroupUseCase(repositoryTracker)
    private val deleteGroupUseCase = DeleteGroupUseCase(repositoryTracker)
    private val leaveGroupUseCase = LeaveGroupUseCase(repositoryTracker)
    private val inviteToGroupUseCase = InviteToGroupUseCase(repositoryTracker)
    private val deleteUserFromGroupUseCase = DeleteUserFromGroupUseCase(repositoryTracker)
    private val sendRoleRequestUseCase = SendRoleRequestUseCase(repositoryTracker)

    //private live data
    private val _isEditGroup = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isDeleteGroup = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isLeaveGroup = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isInviteResponse = MutableLiveData<BaseResponse<Invite, BaseErrorResponse>>()
    private val _isDeleteUserFromGroup = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isSendRoleRequestResponse =
        MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()


    //public live data
    val isEditGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isEditGroup
    val isDeleteGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isDeleteGroup
    val isLeaveGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isLeaveGroup
    val isInviteResponse: LiveData<BaseResponse<Invite, BaseErrorResponse>>
        get() = _isInviteResponse
    val isDeleteUserFromGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isDeleteUserFromGroup
    val isSendRoleRequestResponse: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSendRoleRequestResponse

    //group
    fun getUserAccount(): LiveData<UserAccount> = getUserAccountUseCase()

    /**
     * viewModelScope runs on the main dispatcher, so assigning LiveData.value after the suspending
     * call is allowed here without postValue.
     */
    fun deleteGroup(uuid: String, groupId: Int) {
        viewModelScope.launch {
            // LiveData keeps only the last response, so a second call overwrites the first, and an
            // observer that subscribes later receives that last result again.
            _isDeleteGroup.value = deleteGroupUseCase(
                uuid = uuid,
                groupId = groupId
            )
        }
    }

    fun leaveGroup(uuid: String, groupId: Int) {
        viewModelScope.launch {
            _isLeaveGroup.value = leaveGroupUseCase(
                uuid = uuid,
                groupId = groupId
            )
        }
    }

    fun editGroup(uuid: String, groupId: Int, name: String) {
        viewModelScope.launch {
            _isEditGroup.value = editGroupUseCase(
                uuid = uuid,
                groupId = groupId,
                name = name
            )
        }
    }

    /**
     * Unlike the other actions, the result carries an Invite entity instead of a Boolean flag.
     */
    fun inviteToGroup(uuid: String, groupId: Int, role: ERole) {
        viewModelScope.launch {
            _isInviteResponse.value = inviteToGroupUseCase(
                uuid = uuid,
                groupId = groupId,
                role = role
            )
        }
    }

    /**
     * userId selects the member to remove, while uuid is passed through unchanged, as in the other
     * actions.
     */
    fun deleteUserFromGroup(uuid: String, groupId: Int, userId: Int) {
        viewModelScope.launch {
            _isDeleteUserFromGroup.value = deleteUserFromGroupUseCase(
                uuid = uuid,
                groupId = groupId,
                userId = userId
            )
        }
    }

    fun sendRoleRequest(uuid: String, groupId: Int, role: ERole) {
        viewModelScope.launch {
            _isSendRoleRequestResponse.value = sendRoleRequestUseCase(
                uuid = uuid,
                groupId = groupId,
                role = role
            )
        }
    }

    //groupDetail
    private val getGroupUseCase = GetGroupUseCase(repositoryTracker)
    private val getUserListUseCase = GetUserListUseCase(repositoryTracker)

    /**
     * No replay and no buffer: an id emitted while no collector is subscribed is dropped, and emit
     * otherwise suspends until both collectors take it.
     */
    private val _currentGroupId = MutableSharedFlow<Int>()
    /**
     * Starts as an empty list, so observers see no group until the first id is resolved.
     */
    private val _group = MutableStateFlow<List<Group>>(mutableListOf())
    /**
     * Each read returns a read-only view of the same state, so callers cannot write to _group.
     */
    val group: StateFlow<List<Group>>
        get() = _group.asStateFlow()
    private val _userList = MutableStateFlow<List<User>>(mutableListOf())
    val userList: StateFlow<List<User>>
        get() = _userList.asStateFlow()

    /**
     * Fire-and-forget: the caller is not told when both collectors have received the id.
     */
    fun setCurrentGroupId(groupId: Int) {
        viewModelScope.launch { _currentGroupId.emit(groupId) }
    }

    /**
     * flatMapLatest cancels the inner flow for the previous id. For example, if ids 3 and then 5
     * are emitted, group 3 stops producing values once 5 arrives, and only group 5 updates _group.
     */
    private fun getGroupById() {
        viewModelScope.launch {
            _currentGroupId
                .flatMapLatest { getGroupUseCase(it) }
                .collect {
                    _group.value = it
                }
        }
    }

    /**
     * This is an independent collector on the same id stream, so userList and group can update at
     * different moments for one id.
     */
    private fun getUserListByGroupId() {
        viewModelScope.launch {
            _currentGroupId
                .flatMapLatest { getUserListUseCase(it) }
                .collect {
                    _userList.value = it
                }
        }
    }

    /**
     * This block has to stay below the _currentGroupId declaration. Property initializers and init
     * blocks run in source order, so moving it above would make the collectors read an
     * uninitialized flow.
     */
    init {
        getGroupById()
        getUserListByGroupId()
    }
}
