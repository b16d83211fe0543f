/*
 * Performs the data clearing for logout. It builds a DropDataBaseUseCase over an
 * AccountRepositoryImpl and three protection settings stores from the application context, so none
 * of them hold the activity. Each public method launches its own coroutine in viewModelScope and
 * returns at once. Only dropDataBase reports back, through isDropDataBase. The coroutines are
 * cancelled when the view model is cleared.
 */
package ua.alrarel.pm.presentation.logout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.DropDataBaseUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.utils.AccountProtectionLockStore
import ua.alrarel.pm.utils.AccountProtectionSirenStore
import ua.alrarel.pm.utils.AccountProtectionWipeStore

class LogoutViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)

    private val dropDataBaseUseCase = DropDataBaseUseCase(repositoryAccount)

    /**
     * Only this class writes the result; observers see the read-only isDropDataBase.
     */
    private val _isDropDataBase = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isDropDataBase: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isDropDataBase

    private val accountProtectionLockStore = AccountProtectionLockStore(application.applicationContext)
    private val accountProtectionSirenStore = AccountProtectionSirenStore(application.applicationContext)
    private val accountProtectionWipeStore = AccountProtectionWipeStore(application.applicationContext)

    fun dropDataBase() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed.
            _isDropDataBase.value = dropDataBaseUseCase()
        }
    }

    fun dropProtectionLockSettings() {
        viewModelScope.launch {
            // No result is published for this or the siren and wipe drops, so callers cannot tell
            // when they finish.
            accountProtectionLockStore.dropAccountPreferences()
        }
    }

    fun dropProtectionSirenSettings() {
        viewModelScope.launch {
            accountProtectionSirenStore.dropAccountPreferences()
        }
    }

    fun dropProtectionWipeSettings() {
        viewModelScope.launch {
            accountProtectionWipeStore.dropAccountPreferences()
        }
    }
}
