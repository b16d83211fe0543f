/*
 * Sends a Google ID token to the account backend and publishes the outcome as LiveData for the
 * first registration step. Each instance builds its own account repository and two use cases that
 * share it. postGoogleAuth runs in viewModelScope, so pending work is cancelled when the ViewModel
 * is cleared. Values are assigned directly because viewModelScope launches on the main thread.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step1

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.PostGoogleAuthUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class RegistrationStep1ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val postGoogleAuthUseCase = PostGoogleAuthUseCase(repositoryAccount)

    private val _isPostGoogleAuth = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    /**
     * Read-only view of the result. Only postGoogleAuth writes to it, once per call.
     */
    fun isPostGoogleAuth(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isPostGoogleAuth

    fun postGoogleAuth(token: String) {
        viewModelScope.launch {
            // The token is sent only after the UUID is fetched. A failed lookup is posted like the
            // request's own failure.
            when (val resultUuid = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    // The UUID from the lookup is passed first and the token second. The request's
                    // own Success or Failure is published unchanged.
                    _isPostGoogleAuth.value = postGoogleAuthUseCase(resultUuid.value, token)
                }
                is BaseResponse.Failure -> _isPostGoogleAuth.value = resultUuid
            }
        }
    }

}
