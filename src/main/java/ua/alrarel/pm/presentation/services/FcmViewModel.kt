/*
 * A view model that keeps device-protection settings (lock, siren, wipe, photo and EStricker) in
 * sync with their local preference stores and sends protection events and the user config to a
 * backend. During construction, each settings group is read once with a blocking call and then
 * followed by a collector that copies every store emission into a private StateFlow. The UI reads
 * these flows through read-only getters. Setters write only to the stores, and the new values come
 * back through the collectors. The send methods look up the UUID first and send nothing if that
 * lookup fails.
 */
package ua.alrarel.pm.presentation.services

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.FcmServiceRepositoryImpl
import ua.alrarel.pm.domain.account.entity.LockState
import ua.alrarel.pm.domain.account.entity.SirenState
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.entity.WipeState
import ua.alrarel.pm.domain.account.usecases.GetUserConfigUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.PostPhotoUseCase
import ua.alrarel.pm.domain.account.usecases.PutLockStateUseCase
import ua.alrarel.pm.domain.account.usecases.PutSirenStateUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserConfigUseCase
import ua.alrarel.pm.domain.account.usecases.PutWipeStateUseCase
import ua.alrarel.pm.domain.account.usecases.SaveUserConfigUseCase
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.services.entity.RoleRequest
import ua.alrarel.pm.domain.services.usecases.SaveUserRoleRequestUseCase
import ua.alrarel.pm.utils.AccountEStricker
import ua.alrarel.pm.utils.AccountEStrickerStore
import ua.alrarel.pm.utils.AccountProtectionLock
import ua.alrarel.pm.utils.AccountProtectionLockStore
import ua.alrarel.pm.utils.AccountProtectionPhoto
import ua.alrarel.pm.utils.AccountProtectionPhotoStore
import ua.alrarel.pm.utils.AccountProtectionSiren
import ua.alrarel.pm.utils.AccountProtectionSirenStore
import ua.alrarel.pm.utils.AccountProtectionWipe
import ua.alrarel.pm.utils.AccountProtectionWipeStore

/**
 * Each settings group uses the same pattern: a StateFlow holding a default object, a blocking
 * fetch that seeds it, a collector that mirrors the store, and a setter that writes to the store.
 */
class FcmViewModel(application: Application) :
    AndroidViewModel(application), LifecycleObserver {

    /**
     * Both repositories are built from the Application, and every use case below wraps one of
     * these two instances.
     */
    private val repositoryFcmService = FcmServiceRepositoryImpl(application)
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val saveUserRoleRequestUseCase = SaveUserRoleRequestUseCase(repositoryFcmService)
    private val getUserConfigUseCase = GetUserConfigUseCase(repositoryAccount)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    /**
     * Starts as an empty list and stays empty if the UUID lookup in getUserConfig fails.
     */
    private val _userConfig = MutableStateFlow<List<UserConfig>>(arrayListOf())
    private val saveUserConfigUseCase = SaveUserConfigUseCase(repositoryAccount)
    /**
     * Has no initial value, so observers get nothing until the first saveUserConfig call finishes.
     */
    private val _isSaveUserConfig = MutableLiveData<Boolean>()
    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)

    private val accountProtectionLockStore =
        AccountProtectionLockStore(application.applicationContext)
    /**
     * Starts with the stored value, read in init before the store's flow is collected.
     */
    private val _accountProtectionSettings = MutableStateFlow(AccountProtectionLock())

    private val putLockStateUseCase = PutLockStateUseCase(repositoryAccount)
    private val accountProtectionSirenStore =
        AccountProtectionSirenStore(application.applicationContext)
    private val _accountProtectionSirenSettings = MutableStateFlow(AccountProtectionSiren())

    private val putSirenStateUseCase = PutSirenStateUseCase(repositoryAccount)
    private val putWipeStateUseCase = PutWipeStateUseCase(repositoryAccount)
    private val postPhotoUseCase = PostPhotoUseCase(repositoryAccount)

    private val accountProtectionWipeStore =
        AccountProtectionWipeStore(application.applicationContext)
    private val _accountProtectionWipeSettings = MutableStateFlow(AccountProtectionWipe())

    private val accountEStrickerStore =
        AccountEStrickerStore(application.applicationContext)
    private val _accountEStrickerSettings = MutableStateFlow(AccountEStricker())

    private val accountProtectionPhotoStore =
        AccountProtectionPhotoStore(application.applicationContext)
    private val _accountProtectionPhotoSettings = MutableStateFlow(AccountProtectionPhoto())


    /**
     * Each fetch runs before its matching collector, so every StateFlow already holds the stored
     * value when collection starts. The constructor does not return until all five blocking reads
     * are done.
     */
    init {
        getUserConfig()

        fetchProtectionLockSettings()
        getProtectionLockSettings()

        fetchAccountEStricker()
        getAccountEStricker()

        fetchProtectionSirenSettings()
        getProtectionSirenSettings()

        fetchProtectionWipeSettings()
        getProtectionWipeSettings()

        fetchProtectionPhotoSettings()
        getProtectionPhotoSettings()
    }

    /**
     * Runs without waiting for the result; whatever the use case returns is discarded.
     */
    fun saveUserRoleRequest(roleRequest: RoleRequest) {
        viewModelScope.launch {
            saveUserRoleRequestUseCase.invoke(roleRequest)
        }
    }

    private fun getUserConfig() {
        viewModelScope.launch {
            // The UUID is looked up again on every call rather than cached in a field.
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    // collect suspends for as long as the flow emits, so this coroutine lives
                    // until viewModelScope is cancelled. Each emission replaces the whole list.
                    getUserConfigUseCase.invoke(response.value).collect { userConfig ->
                        _userConfig.value = userConfig
                    }
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    val userConfig: StateFlow<List<UserConfig>>
        get() = _userConfig.asStateFlow()

    fun saveUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting LiveData.value here happens
            // on the main thread, as that setter requires.
            _isSaveUserConfig.value = saveUserConfigUseCase.invoke(userConfig)
        }
    }

    /**
     * Exposes the mutable LiveData only under its read-only type.
     */
    fun isSaveUserConfig(): LiveData<Boolean> = _isSaveUserConfig

    /**
     * Unlike saveUserConfig, this reports no result to observers.
     */
    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            putUserConfigUseCase.invoke(userConfig)
        }
    }

    /**
     * asStateFlow gives a read-only view of the same state, so callers see every update from the
     * collector.
     */
    fun getAccountProtectionSettings() = _accountProtectionSettings.asStateFlow()

    // Blocks until the stored preferences have been read once
    private fun fetchProtectionLockSettings() {
        // The calling thread waits while the read runs on an IO thread, so the value is in place
        // before this method returns.
        runBlocking(Dispatchers.IO) {
            _accountProtectionSettings.value = accountProtectionLockStore.fetchInitialPreferences()
        }
    }

    private fun getProtectionLockSettings() {
        viewModelScope.launch {
            // Every emission overwrites the flow's value, including the one set by the blocking
            // fetch.
            accountProtectionLockStore.accountPreferencesFlow.collect { accountPreferences ->
                _accountProtectionSettings.value = accountPreferences
            }
        }
    }

    /**
     * Does not set _accountProtectionSettings itself; the new value reaches it only when the
     * store's flow emits.
     */
    fun setProtectionLockSettings(accountProtectionLock: AccountProtectionLock) {
        viewModelScope.launch {
            accountProtectionLockStore.updateIsAccountPreferences(
                accountProtectionLock
            )
        }
    }

    /**
     * If the UUID lookup returns Failure, the lock state is dropped with no retry and no signal to
     * the caller.
     */
    fun sendLockState(lockState: LockState) {
        viewModelScope.launch {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    putLockStateUseCase.invoke(response.value, lockState)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    /**
     * This is the read side of the siren settings, filled by fetchProtectionSirenSettings and kept
     * current by its collector.
     */
    fun getAccountProtectionSirenSettings() = _accountProtectionSirenSettings.asStateFlow()

    private fun fetchProtectionSirenSettings() {
        runBlocking(Dispatchers.IO) {
            // Runs during init before the siren collector starts, so the default
            // AccountProtectionSiren is replaced before any collection begins.
            _accountProtectionSirenSettings.value = accountProtectionSirenStore.fetchInitialPreferences()
        }
    }

    private fun getProtectionSirenSettings() {
        viewModelScope.launch {
            accountProtectionSirenStore.accountPreferencesFlow
                .collect { accountPreferences ->
                    _accountProtectionSirenSettings.value = accountPreferences
                }
        }
    }

    /**
     * The value reaches _accountProtectionSirenSettings only after the siren store's flow emits
     * it.
     */
    fun setProtectionSirenSettings(accountProtectionSiren: AccountProtectionSiren) {
        viewModelScope.launch {
            accountProtectionSirenStore.updateIsAccountPreferences(
                accountProtectionSiren
            )
        }
    }

    /**
     * Follows the same UUID-then-put order as sendLockState; a Failure drops the siren state.
     */
    fun sendSirenState(sirenState: SirenState) {
        viewModelScope.launch {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    putSirenStateUseCase.invoke(response.value, sirenState)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    /**
     * Follows the same UUID-then-put order; the wipe state is sent only when the UUID lookup
     * succeeds.
     */
    fun sendWipeState(wipeState: WipeState) {
        viewModelScope.launch {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    putWipeStateUseCase.invoke(response.value, wipeState)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    /**
     * postPhoto waits on its call, so it runs on the IO dispatcher. A UUID failure drops the photo.
     */
    fun sendPhoto(camera: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    postPhotoUseCase.invoke(response.value, camera, fileName)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    /**
     * This read-only wipe settings flow starts with the blocking fetch's value.
     */
    fun getAccountProtectionWipeSettings() = _accountProtectionWipeSettings.asStateFlow()

    private fun fetchProtectionWipeSettings() {
        runBlocking(Dispatchers.IO) {
            _accountProtectionWipeSettings.value = accountProtectionWipeStore.fetchInitialPreferences()
        }
    }

    private fun getProtectionWipeSettings() {
        // Mirrors every wipe store emission into the StateFlow until viewModelScope is cancelled.
        viewModelScope.launch {
            accountProtectionWipeStore.accountPreferencesFlow
                .collect { accountPreferences ->
                    _accountProtectionWipeSettings.value = accountPreferences
                }
        }
    }

    /**
     * The change reaches the StateFlow only through the collector started in
     * getProtectionWipeSettings.
     */
    fun setProtectionWipeSettings(accountProtectionWipe: AccountProtectionWipe) {
        viewModelScope.launch {
            accountProtectionWipeStore.updateIsAccountPreferences(
                accountProtectionWipe
            )
        }
    }

    /**
     * Seeds the EStricker StateFlow with a blocking read, in the same way as the protection
     * stores.
     */
    private fun fetchAccountEStricker() {
        runBlocking(Dispatchers.IO) {
            _accountEStrickerSettings.value = accountEStrickerStore.fetchInitialPreferences()
        }
    }

    private fun getAccountEStricker() {
        viewModelScope.launch {
            // The EStricker store is read through accountEStrickerFlow instead of
            // accountPreferencesFlow.
            accountEStrickerStore.accountEStrickerFlow.collect { accountPreferences ->
                _accountEStrickerSettings.value = accountPreferences
            }
        }
    }

    /**
     * This read-only EStricker flow has no setter in this class, so it changes only when the store
     * changes.
     */
    fun getAccountEStrickerSettings() = _accountEStrickerSettings.asStateFlow()

    /**
     * This read-only photo settings flow starts with the value from fetchProtectionPhotoSettings.
     */
    fun getAccountProtectionPhotoSettings() = _accountProtectionPhotoSettings.asStateFlow()

    private fun fetchProtectionPhotoSettings() {
        runBlocking(Dispatchers.IO) {
            _accountProtectionPhotoSettings.value = accountProtectionPhotoStore.fetchInitialPreferences()
        }
    }

    /**
     * Keeps the photo settings flow in step with the store for the life of viewModelScope.
     */
    private fun getProtectionPhotoSettings() {
        viewModelScope.launch {
            accountProtectionPhotoStore.accountPreferencesFlow.collect { accountPreferences ->
                _accountProtectionPhotoSettings.value = accountPreferences
            }
        }
    }

    /**
     * As with the other setters, the StateFlow picks up the new value only after the photo store's
     * flow emits it.
     */
    fun setProtectionPhotoSettings(accountProtectionPhoto: AccountProtectionPhoto) {
        viewModelScope.launch {
            accountProtectionPhotoStore.updateIsAccountPreferences(
                accountProtectionPhoto
            )
        }
    }
}
