/*
 * Supplies the home screen with account, app-version, user-config and role-request data, and
 * exposes each result as LiveData or StateFlow for the UI to observe. The two repositories are
 * built from the Application and shared by every use case. The init block starts loading the
 * account and starts collecting both the config and the role requests. Most operations first fetch
 * the UUID and go on only when that lookup returns BaseResponse.Success; otherwise they publish
 * nothing. All work runs in viewModelScope, so pending calls and open collections are cancelled
 * when the ViewModel is cleared.
 */
package ua.alrarel.pm.presentation.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.AppVersions
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.usecases.GetUserConfigLiveDataUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAppVersionUuidUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserConfigUseCase
import ua.alrarel.pm.domain.account.usecases.SaveUserConfigUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.UserRoleRequest
import ua.alrarel.pm.domain.tracker.entity.UserRoleResponse
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.domain.tracker.usecases.DeleteUserRoleRequestUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetUserRoleRequestUseCase
import ua.alrarel.pm.domain.tracker.usecases.PutUserRoleUseCase
import ua.alrarel.pm.utils.SingleLiveEvent

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both repositories are created once per ViewModel, and every use case below wraps one of
     * these two instances.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)

    /* Account */
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)

    /* App Version */
    private val loadAppVersionUuidUseCase = LoadAppVersionUuidUseCase(repositoryAccount)
    private val _isDeleteUserAccount = MutableLiveData<Boolean>()

    /**
     * Holds the latest app-version response, whether success or error; only loadAppVersion sets
     * it.
     */
    private val _isLoadAppVersion = MutableLiveData<BaseResponse<List<AppVersions>, BaseErrorResponse>>()

    //*****Account*****
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    //*****Config*****
    private val getUserConfigLiveDataUseCase = GetUserConfigLiveDataUseCase(repositoryAccount)
    /**
     * Stays without a value until the UUID lookup succeeds and the config flow emits for the first
     * time.
     */
    private val _userConfig = MutableLiveData<List<UserConfig>>()

    private val saveUserConfigUseCase = SaveUserConfigUseCase(repositoryAccount)
    private val _isSaveUserConfig = MutableLiveData<Boolean>()

    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)

    private val getUserRoleRequestUseCase = GetUserRoleRequestUseCase(repositoryTracker)
    private val deleteUserRoleRequestUseCase = DeleteUserRoleRequestUseCase(repositoryTracker)
    private val putUserRoleUseCase = PutUserRoleUseCase(repositoryTracker)

    /**
     * Starts as an empty list, so collectors of getUserRoleRequestFlow receive an empty list
     * before the repository emits.
     */
    private val _userRoleRequest: MutableStateFlow<List<UserRoleRequest>> = MutableStateFlow(mutableListOf())

    private val _isSetUserRole = SingleLiveEvent<BaseResponse<UserRoleResponse, BaseErrorResponse>>()


    /**
     * Each call launches its own coroutine and returns at once, so the three loads run
     * independently. loadAppVersion is not started here; the UI must call it.
     */
    init {
        //*****Account*****
        loadAccount()
        Log.d("HomeActivity", "loadAccount")
        //*****Config*****
        getUserConfig()
        getUserRoleRequest()
    }

/***** App Version *****/
    fun isDeleteUserAccount(): LiveData<Boolean> = _isDeleteUserAccount

    fun isLoadAppVersion(): LiveData<BaseResponse<List<AppVersions>, BaseErrorResponse>> {
        return _isLoadAppVersion
    }

    fun loadAppVersion() {
        // viewModelScope dispatches on the main thread, which makes the direct .value assignment
        // below valid.
        viewModelScope.launch {
            val getUuid = getUuidUseCase()
            if (getUuid is BaseResponse.Success) {
                _isLoadAppVersion.value = loadAppVersionUuidUseCase(getUuid.value)
                Log.d("HomeActivity", "loadAppVersion: Success")
            }
        }
    }

    /***** Account *****/
    private fun loadAccount() {
        viewModelScope.launch {
            val response = getUuidUseCase()
            if (response is BaseResponse.Success) {
                // The use case result is discarded; this call only triggers the account load.
                loadAccountUseCase(response.value)
                Log.d("HomeActivity", "loadAccount: Success")
            }
        }
    }

    /***** Config *****/
    //LiveData
    fun getUserConfig() {
        viewModelScope.launch {
            val response = getUuidUseCase()
            if (response is BaseResponse.Success) {
                // collect suspends for as long as the flow stays open, and each emission replaces
                // _userConfig. Calling getUserConfig again starts a second collector alongside the
                // first.
                getUserConfigLiveDataUseCase(response.value).collect {
                    _userConfig.value = it
                }
            }
        }
    }

    //LiveData
    fun getUserConfigLiveData(): LiveData<List<UserConfig>> = _userConfig

    fun saveUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // Publishes the Boolean outcome of each save.
            _isSaveUserConfig.value = saveUserConfigUseCase(userConfig)
        }
    }

    fun isSaveUserConfig(): LiveData<Boolean> = _isSaveUserConfig

    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // The result of the put is not exposed by this class.
            putUserConfigUseCase(userConfig)
        }
    }

    /***** Role *****/
    private fun getUserRoleRequest() {
        viewModelScope.launch {
            // Unlike the config flow, this one is collected without a UUID lookup.
            getUserRoleRequestUseCase().collect {
                _userRoleRequest.value = it
            }
        }
    }

    fun getUserRoleRequestFlow(): StateFlow<List<UserRoleRequest>> = _userRoleRequest.asStateFlow()

    fun deleteUserRoleRequest(groupId: Int, userId: Int) {
        viewModelScope.launch {
            // The use case result is not kept or published.
            deleteUserRoleRequestUseCase(groupId, userId)
        }
    }

    fun isSetUserRole(): LiveData<BaseResponse<UserRoleResponse, BaseErrorResponse>> = _isSetUserRole

    fun putUserRole(groupId: Int, userId: Int, role: ERole) {
        viewModelScope.launch {
            val response = getUuidUseCase()
            if (response is BaseResponse.Success) {
                // If the UUID lookup fails, _isSetUserRole is left unchanged, so observers receive
                // neither a result nor an error.
                _isSetUserRole.value = putUserRoleUseCase(response.value, groupId, userId, role)
            }
        }
    }


}
