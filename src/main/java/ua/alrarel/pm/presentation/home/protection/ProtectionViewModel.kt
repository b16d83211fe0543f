/*
 * Backs the protection settings screen with one first-open store and four protection stores (lock,
 * siren, wipe, photo), plus account data read through a single AccountRepositoryImpl. At
 * construction it reads each store's initial preferences on Dispatchers.IO while the constructing
 * thread waits, then launches collection of the user config. Each store's LiveData is handed to
 * callers as is, and each setter writes back to its store in viewModelScope. Account, user config
 * and social network loads all resolve the uuid first and pass it to the keyed use case. Their
 * results go into private MutableLiveData fields that callers see only as read-only LiveData.
 */
package ua.alrarel.pm.presentation.home.protection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.account.usecases.GetUserConfigLiveDataUseCase
import ua.alrarel.pm.domain.account.usecases.GetUserSocialNetworksUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserConfigUseCase
import ua.alrarel.pm.domain.account.usecases.SaveUserConfigUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.utils.AccountProtectionLock
import ua.alrarel.pm.utils.AccountProtectionLockStore
import ua.alrarel.pm.utils.AccountProtectionPhoto
import ua.alrarel.pm.utils.AccountProtectionPhotoStore
import ua.alrarel.pm.utils.AccountProtectionSiren
import ua.alrarel.pm.utils.AccountProtectionSirenStore
import ua.alrarel.pm.utils.AccountProtectionWipe
import ua.alrarel.pm.utils.AccountProtectionWipeStore
import ua.alrarel.pm.utils.ProtectionFirstOpenSettings
import ua.alrarel.pm.utils.ProtectionFirstOpenStore

/**
 * Extends AndroidViewModel so it receives the Application, and every store is built from
 * applicationContext rather than from a screen's context.
 */
class ProtectionViewModel(application: Application) : AndroidViewModel(application) {
    //Load account
    private val repositoryAccount = AccountRepositoryImpl(application)
    /**
     * All use cases here share this one repository instance.
     */
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    /**
     * Holds the Success or Failure of the account load, and stays unset until loadAccount is
     * called, since init does not call it.
     */
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount?, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount?, BaseErrorResponse>> get() = _isLoadAccount

    //Protection First Open
    private val protectionFirstOpenStore: ProtectionFirstOpenStore =
        ProtectionFirstOpenStore(application.applicationContext)

    //Protection Account settings
    private val getUserConfigLiveDataUseCase = GetUserConfigLiveDataUseCase(repositoryAccount)

    //Uuid
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)

    //UserConfig
    private val _userConfig = MutableLiveData<List<UserConfig?>?>()

    //Save UserConfig
    private val saveUserConfigUseCase = SaveUserConfigUseCase(repositoryAccount)
    /**
     * Holds the Boolean returned by the most recent save, and each saveUserConfig call overwrites
     * it.
     */
    private val _isSaveUserConfig = MutableLiveData<Boolean>()

    //put UserConfig
    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)

    //Protection Account Lock settings
    private val accountProtectionLockStore: AccountProtectionLockStore =
        AccountProtectionLockStore(application.applicationContext)

    //Protection Account Siren settings
    private val accountProtectionSirenStore: AccountProtectionSirenStore =
        AccountProtectionSirenStore(application.applicationContext)

    //Protection Account Wipe settings
    private val accountProtectionWipeStore: AccountProtectionWipeStore =
        AccountProtectionWipeStore(application.applicationContext)

    //Protection Account Photo settings
    private val accountProtectionPhotoStore: AccountProtectionPhotoStore =
        AccountProtectionPhotoStore(application.applicationContext)

    //Account Social networks
    private val getUserSocialNetworksUseCase = GetUserSocialNetworksUseCase(repositoryAccount)
    /**
     * Filled only by getUserSocialNetworks, which init does not call.
     */
    private val _userSocialNetworks =
        MutableLiveData<BaseResponse<List<UserSocialNetwork?>?, BaseErrorResponse>>()

    /**
     * The five fetches each block until their IO read returns, so every store has run
     * fetchInitialPreferences before the constructor ends. getUserConfig runs last and only
     * launches a coroutine, so construction does not wait for the config.
     */
    init {
        fetchProtectionProtectionFirstOpenSettings()
        fetchProtectionLockSettings()
        fetchProtectionSirenSettings()
        fetchProtectionWipeSettings()
        fetchProtectionPhotoSettings()
        getUserConfig()
    }

    /**
     * Resolves the uuid first, because the account load is keyed by it. If the uuid lookup does
     * not succeed, its failure is posted to _isLoadAccount.
     */
    fun loadAccount() {
        viewModelScope.launch {
            val uuidResponse = getUuidUseCase.invoke()
            if (uuidResponse is BaseResponse.Success) {
                // The account response already has the type _isLoadAccount holds, so Success and
                // Failure from the load are both posted unchanged.
                _isLoadAccount.value = loadAccountUseCase.invoke(uuidResponse.value)
            } else if (uuidResponse is BaseResponse.Failure) {
                // A uuid response that is neither Success nor Failure matches no branch and leaves
                // the value unchanged.
                _isLoadAccount.value = uuidResponse
            }
        }
    }

    // Protection First Open
    private fun fetchProtectionProtectionFirstOpenSettings() {
        // runBlocking makes the calling thread wait for the IO dispatcher to finish the read
        // before init moves on to the next store.
        runBlocking(Dispatchers.IO) { protectionFirstOpenStore.fetchInitialPreferences() }
    }

    fun getProtectionFirstOpenSettings(): LiveData<ProtectionFirstOpenSettings> {
        // The store's own LiveData is returned, so this view model keeps no copy of the settings.
        return protectionFirstOpenStore.getProtectionFirstOpenSettings()
    }

    fun setProtectionFirstOpenSettings(protectionFirstOpenSettings: ProtectionFirstOpenSettings) {
        // The write runs in viewModelScope and is cancelled if the view model is cleared before it
        // completes.
        viewModelScope.launch {
            protectionFirstOpenStore.updateProtectionFirstOpenSettings(
                protectionFirstOpenSettings
            )
        }
    }

    //UserConfig
    fun getUserConfig() {
        viewModelScope.launch {
            val uuidResponse = getUuidUseCase.invoke()
            // On a uuid failure nothing is posted, so userConfig keeps whatever value it had, or
            // none.
            if (uuidResponse is BaseResponse.Success) {
                val items = getUserConfigLiveDataUseCase.invoke(uuidResponse.value)
                // collect suspends for as long as the flow keeps emitting, and each emission
                // replaces the whole list. Assigning value works here because viewModelScope runs
                // on the main thread.
                items.collect { value ->
                    _userConfig.value = value
                }
            } else if (uuidResponse is BaseResponse.Failure) {
            }
        }
    }

    /**
     * Both the list and its elements may be null.
     */
    val userConfig: LiveData<List<UserConfig?>?>
        get() = _userConfig

    //Save UserConfig
    fun saveUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // The save result is published only after the use case returns, and two overlapping
            // calls post in the order they finish.
            _isSaveUserConfig.value = saveUserConfigUseCase.invoke( userConfig)
        }
    }

    val isSaveUserConfig: LiveData<Boolean>
        get() = _isSaveUserConfig

    //Put UserConfig
    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // Unlike saveUserConfig, this call publishes no result, so callers cannot observe
            // whether it succeeded.
            putUserConfigUseCase.invoke(userConfig)
        }
    }

    // Account Protection
    // Account Protection Lock
    private fun fetchProtectionLockSettings() {
        // Uses the same blocking IO read as the first-open store, called from init.
        runBlocking(Dispatchers.IO) { accountProtectionLockStore.fetchInitialPreferences() }
    }

    fun getProtectionLockSettings(): LiveData<AccountProtectionLock> {
        // Exposes the store's accountPreferences LiveData itself, not a view model field.
        return accountProtectionLockStore.accountPreferences
    }

    fun setProtectionLockSettings(accountProtectionLock: AccountProtectionLock) {
        viewModelScope.launch {
            // Writes the whole AccountProtectionLock object back through the store.
            accountProtectionLockStore.updateIsAccountPreferences(
                accountProtectionLock
            )
        }
    }

    //Account Protection Siren
    private fun fetchProtectionSirenSettings() {
        // Uses the same blocking IO read for the siren store, called from init.
        runBlocking(Dispatchers.IO) { accountProtectionSirenStore.fetchInitialPreferences() }
    }

    fun getProtectionSirenSettings(): LiveData<AccountProtectionSiren> {
        // Callers observe the siren store's LiveData directly.
        return accountProtectionSirenStore.accountPreferences
    }

    fun setProtectionSirenSettings(accountProtectionSiren: AccountProtectionSiren) {
        viewModelScope.launch {
            accountProtectionSirenStore.updateIsAccountPreferences(
                accountProtectionSiren
            )
        }
    }

    //Account Protection Wipe
    private fun fetchProtectionWipeSettings() {
        // Uses the same blocking IO read for the wipe store, called from init.
        runBlocking(Dispatchers.IO) { accountProtectionWipeStore.fetchInitialPreferences() }
    }

    fun getProtectionWipeSettings(): LiveData<AccountProtectionWipe> {
        return accountProtectionWipeStore.accountPreferences
    }

    fun setProtectionWipeSettings(accountProtectionWipe: AccountProtectionWipe) {
        // Fire-and-forget, like the other store setters: nothing is posted here when it completes.
        viewModelScope.launch {
            accountProtectionWipeStore.updateIsAccountPreferences(
                accountProtectionWipe
            )
        }
    }

    //Account Protection Photo
    private fun fetchProtectionPhotoSettings() {
        // Uses the same blocking IO read for the photo store, the last one loaded before
        // getUserConfig.
        runBlocking(Dispatchers.IO) { accountProtectionPhotoStore.fetchInitialPreferences() }
    }

    fun getProtectionPhotoSettings(): LiveData<AccountProtectionPhoto> {
        return accountProtectionPhotoStore.accountPreferences
    }

    fun setProtectionPhotoSettings(accountProtectionPhoto: AccountProtectionPhoto) {
        // Passes the whole AccountProtectionPhoto object to the store in viewModelScope.
        viewModelScope.launch {
            accountProtectionPhotoStore.updateIsAccountPreferences(
                accountProtectionPhoto
            )
        }
    }

    //Social networks
    val userSocialNetworks: LiveData<BaseResponse<List<UserSocialNetwork?>?, BaseErrorResponse>>
        get() = _userSocialNetworks

    /**
     * Follows the same uuid-first pattern as loadAccount. A failed uuid lookup is posted to
     * userSocialNetworks.
     */
    fun getUserSocialNetworks() {
        // Each call launches its own coroutine, so after two quick calls the value left is
        // whichever finishes last.
        viewModelScope.launch {
            val uuidResponse = getUuidUseCase.invoke()
            if (uuidResponse is BaseResponse.Success) {
                // The use case's response is posted unchanged, whether it is a Success or a
                // Failure.
                _userSocialNetworks.value = getUserSocialNetworksUseCase.invoke(uuidResponse.value)
            } else if (uuidResponse is BaseResponse.Failure) {
                _userSocialNetworks.value = uuidResponse
            }
        }
    }
}
