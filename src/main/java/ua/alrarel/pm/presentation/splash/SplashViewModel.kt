/*
 * Backs the splash screen by running account, permission, UUID, alert-check, config and language
 * operations and reporting their results. Each public action launches a coroutine in
 * viewModelScope and calls one use case. Most actions post the returned BaseResponse into a
 * private MutableLiveData that callers read through a read-only LiveData getter. saveMyInvite,
 * updateAlertCheck, saveUserRoleRequest and setStoreLanguageDefault drop their results. The stored
 * language default is loaded while the constructor runs, so it is ready before any other method
 * can be called.
 */
package ua.alrarel.pm.presentation.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.FcmServiceRepositoryImpl
import ua.alrarel.pm.domain.account.entity.RolePermissions
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.usecases.GetAlertCheckUseCase
import ua.alrarel.pm.domain.account.usecases.GetRolePermissionsListUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadConfigUseCase
import ua.alrarel.pm.domain.account.usecases.LoadRolePermissionsUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserConfigUseCase
import ua.alrarel.pm.domain.account.usecases.SaveMyInviteUseCase
import ua.alrarel.pm.domain.account.usecases.UpdateAlertCheckUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.services.entity.RoleRequest
import ua.alrarel.pm.domain.services.usecases.SaveUserRoleRequestUseCase
import ua.alrarel.pm.utils.LanguageDefault
import ua.alrarel.pm.utils.StoreLanguageDefault

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * All eight account use cases below share this single repository instance.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)

    private val loadConfigUseCase = LoadConfigUseCase(repositoryAccount)
    private val getRolePermissionsUseCase = GetRolePermissionsListUseCase(repositoryAccount)
    private val loadRolePermissionsUseCase = LoadRolePermissionsUseCase(repositoryAccount)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val saveMyInviteUseCase = SaveMyInviteUseCase(repositoryAccount)
    private val getAlertCheckUseCase = GetAlertCheckUseCase(repositoryAccount)
    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)
    private val updateAlertCheckUseCase = UpdateAlertCheckUseCase(repositoryAccount)

    /**
     * Each private MutableLiveData is written only inside this class, and callers get the
     * read-only view from the matching getter. viewModelScope runs on the main dispatcher, so
     * after the suspending use case returns, the value is set on the main thread.
     */
    private val _userConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()
    val userConfig: LiveData<BaseResponse<UserConfig, BaseErrorResponse>> get() = _userConfig

    private val _rolePermissions = MutableLiveData<BaseResponse<List<RolePermissions>, BaseErrorResponse>>()
    val rolePermissions: LiveData<BaseResponse<List<RolePermissions>, BaseErrorResponse>> get() = _rolePermissions

    private val _isLoadRolePermission = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isLoadRolePermission: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isLoadRolePermission

    private val _isLoadUuid = MutableLiveData<BaseResponse<String, BaseErrorResponse>>()
    val isLoadUuid: LiveData<BaseResponse<String, BaseErrorResponse>> get() = _isLoadUuid

    private val _isAlertCheck = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isAlertCheck: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isAlertCheck

    private val _isSaveUserConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()
    val isSaveUserConfig: LiveData<BaseResponse<UserConfig, BaseErrorResponse>> get() = _isSaveUserConfig



    /**
     * Only the role-request use case goes through this FCM repository rather than the account
     * repository.
     */
    private val repositoryFcmService = FcmServiceRepositoryImpl(application)
    private val saveUserRoleRequestUseCase = SaveUserRoleRequestUseCase(repositoryFcmService)



    private val storeLanguageDefault = StoreLanguageDefault(application.applicationContext)

    /**
     * Because init runs during construction, the blocking language fetch finishes before the
     * constructor returns.
     */
    init {
        fetchStoreLanguageDefault()
    }


    /**
     * Every call launches a separate coroutine, so with overlapping calls the one that finishes
     * last sets the value that observers end up with.
     */
    fun loadConfig(uuid: String) {
        viewModelScope.launch {
            _userConfig.value = loadConfigUseCase(uuid)
        }
    }

    /**
     * fetchRolePermissions reads the permission list into rolePermissions, while
     * loadRolePermissions below reports only a Boolean result in isLoadRolePermission.
     */
    fun fetchRolePermissions() {
        viewModelScope.launch {
            _rolePermissions.value = getRolePermissionsUseCase()
        }
    }

    fun loadRolePermissions() {
        viewModelScope.launch {
            _isLoadRolePermission.value = loadRolePermissionsUseCase()
        }
    }

    fun getUuid(){
        viewModelScope.launch {
            _isLoadUuid.value = getUuidUseCase()
        }
    }

    /**
     * The use case result is ignored, so no LiveData reports whether the invite was saved.
     */
    fun saveMyInvite(inviteCode: String){
        viewModelScope.launch {
            saveMyInviteUseCase(inviteCode)
        }
    }

    fun getAlertCheck(){
        viewModelScope.launch {
            _isAlertCheck.value = getAlertCheckUseCase()
        }
    }

    fun putUserConfig(userConfig: UserConfig){
        viewModelScope.launch {
            _isSaveUserConfig.value = putUserConfigUseCase(userConfig)
        }
    }

    /**
     * The updated flag is not posted back to isAlertCheck, so observers see a change only after
     * getAlertCheck is called again.
     */
    fun updateAlertCheck(isAlertCheck: Boolean){
        viewModelScope.launch {
            updateAlertCheckUseCase(isAlertCheck)
        }
    }

    fun saveUserRoleRequest(roleRequest: RoleRequest){
        viewModelScope.launch {
            saveUserRoleRequestUseCase(roleRequest)
        }
    }

    // Loads the stored language synchronously so it is available before the UI starts
    private fun fetchStoreLanguageDefault() {
        // runBlocking holds the constructing thread until the fetch on the IO dispatcher
        // completes.
        runBlocking(Dispatchers.IO){
            storeLanguageDefault.fetchInitialPreferences()
        }
    }

    /**
     * Returns the store's own LiveData without wrapping it in a BaseResponse.
     */
    fun getStoreLanguageDefault(): LiveData<LanguageDefault> {
        return storeLanguageDefault.languageDefault
    }

    fun setStoreLanguageDefault(languageDefault: LanguageDefault) {
        // The update is launched and not awaited, and viewModelScope cancels it if the view model
        // is cleared before it finishes.
        viewModelScope.launch {
            storeLanguageDefault.updateLanguageDefault(languageDefault)
        }
    }
}
