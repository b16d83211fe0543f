/*
 * Backs the email verification screen by exposing the stored user account and two request results
 * as LiveData for the fragment to observe. Each post method first fetches a UUID, then calls its
 * use case with that UUID and the social network id. It writes the outcome to its own
 * MutableLiveData. One repository, built from the Application, serves all four use cases.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.account.usecases.GetUserAccountUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.PostUserEmailRequestVerifyUseCase
import ua.alrarel.pm.domain.account.usecases.PostUserEmailVerifyUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class RegistrationStep3ViewModel(application: Application) : AndroidViewModel(application) {
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    private val postUserEmailVerifyUseCase = PostUserEmailVerifyUseCase(repositoryAccount)

    /**
     * Keeps only the latest verification result, so each new request replaces the previous value
     * for observers.
     */
    private val _postUserEmailVerify =
        MutableLiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>>()

    private val postUserEmailRequestVerifyUseCase =
        PostUserEmailRequestVerifyUseCase(repositoryAccount)

    private val _postUserEmailRequestVerify =
        MutableLiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>>()

    fun getUserAccount(): LiveData<UserAccount> {
        // Returns the use case's LiveData unchanged; the ViewModel keeps no reference to it.
        return getUserAccountUseCase.invoke()
    }

    fun getPostUserEmailVerify(): LiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>> {
        // Exposed as read-only LiveData so that only this ViewModel can write results.
        return _postUserEmailVerify
    }

    /**
     * If the UUID lookup does not succeed, its failure is posted to getPostUserEmailVerify()
     * like the request's own.
     */
    fun postUserEmailVerify(userSocialNetworkId: Int, code: String) {
        // Because the coroutine runs in viewModelScope, it is cancelled when the ViewModel is
        // cleared, and nothing is posted after that.
        viewModelScope.launch {
            val result = getUuidUseCase.invoke()
            if (result is BaseResponse.Success) {
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                _postUserEmailVerify.value =
                    postUserEmailVerifyUseCase.invoke(result.value, userSocialNetworkId, code)
            } else if (result is BaseResponse.Failure) {
                _postUserEmailVerify.value = result
            }
        }
    }

    fun getPostUserEmailRequestVerify(): LiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>> {
        return _postUserEmailRequestVerify
    }

    /**
     * As with postUserEmailVerify, a failed UUID lookup is posted to _postUserEmailRequestVerify.
     */
    fun postUserEmailRequestVerify(userSocialNetworkId: Int) {
        viewModelScope.launch {
            val result = getUuidUseCase.invoke()
            if (result is BaseResponse.Success) {
                // The request result is posted unchanged, whether it is a success or a failure.
                _postUserEmailRequestVerify.value =
                    postUserEmailRequestVerifyUseCase.invoke(result.value, userSocialNetworkId)
            } else if (result is BaseResponse.Failure) {
                _postUserEmailRequestVerify.value = result
            }
        }
    }
}
