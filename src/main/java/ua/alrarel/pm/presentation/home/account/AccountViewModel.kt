/*
 * Runs the account screen's background work and reports results through LiveData. loadAccount and
 * joinToGroup both fetch the uuid first and hand it to the loading or joining use case. If the
 * uuid can't be fetched, the failure title is posted to isErrorLoadUuid. Account data is read
 * separately through getUserAccount. Both repositories are built from the application context, so
 * they are not tied to any activity.
 */
package ua.alrarel.pm.presentation.home.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.usecases.DeleteUserAccountUseCase
import ua.alrarel.pm.domain.account.usecases.GetUserAccountUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.usecases.JoinToGroupUseCase
import ua.alrarel.pm.utils.SingleLiveEvent

class AccountViewModel(application: Application) : AndroidViewModel(application) {
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    /**
     * Both loadAccount and joinToGroup post here, so an observer cannot tell which of the two
     * calls failed.
     */
    private val _isErrorLoadUuid = SingleLiveEvent<String>()
    val isErrorLoadUuid: LiveData<String>
        get() = _isErrorLoadUuid

    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val joinToGroupUseCase = JoinToGroupUseCase(repositoryTracker)

    private val deleteUserAccountUseCase = DeleteUserAccountUseCase(repositoryAccount)

    /**
     * As a plain MutableLiveData it keeps its last value, so an observer that subscribes again,
     * such as after a rotation, receives the deletion result again.
     */
    private val _isDeleteUserAccount = MutableLiveData<Boolean>()
    val isDeleteUserAccount: LiveData<Boolean>
        get() = _isDeleteUserAccount

    fun loadAccount() {
        viewModelScope.launch {
            when (val resultUuid = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // Whatever loadAccountUseCase returns is discarded; the account reaches the UI
                    // only through the LiveData from getUserAccount.
                    loadAccountUseCase.invoke(resultUuid.value)
                }
                is BaseResponse.Failure -> {
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // dispatcher by default.
                    _isErrorLoadUuid.value = resultUuid.failure.title
                }
            }
        }
    }

    fun getUserAccount(): LiveData<UserAccount> {
        // Returns the use case's LiveData as it is; the view model keeps no copy.
        return getUserAccountUseCase()
    }

    fun joinToGroup(invite: MyInvite) {
        viewModelScope.launch {
            when (val resultUuid = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // Only a uuid failure is reported; the outcome of the join itself is not
                    // exposed.
                    joinToGroupUseCase(resultUuid.value, invite)
                }
                is BaseResponse.Failure -> {
                    _isErrorLoadUuid.value = resultUuid.failure.title
                }
            }
        }
    }

    fun deleteUserAccount() {
        viewModelScope.launch {
            // The Boolean from the use case is stored unchanged.
            _isDeleteUserAccount.value = deleteUserAccountUseCase.invoke()
        }
    }
}
