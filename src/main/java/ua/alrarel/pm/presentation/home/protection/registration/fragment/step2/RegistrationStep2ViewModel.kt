/*
 * Drives registration step 2: it loads the user's social networks and posts a UserSocialNetwork
 * through PostUserEmailUseCase. Both requests first fetch a UUID, then run in viewModelScope and
 * publish to a private MutableLiveData that is exposed read-only. The user account bypasses this
 * and comes straight from its use case.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step2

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
import ua.alrarel.pm.domain.account.usecases.GetUserSocialNetworksUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.PostUserEmailUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class RegistrationStep2ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance, built from the application, backs all four use cases.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)

    private val getUserSocialNetworksUseCase = GetUserSocialNetworksUseCase(repositoryAccount)

    /**
     * Backs getUserSocialNetworks and holds no value until a loadUserSocialNetworks call
     * completes.
     */
    private val _userSocialNetworks = MutableLiveData<BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>>()

    private val postUserEmailUseCase = PostUserEmailUseCase(repositoryAccount)

    private val _postUserEmail = MutableLiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>>()

    /**
     * Nothing is cached here, so each call invokes the use case again.
     */
    fun getUserAccount(): LiveData<UserAccount> = getUserAccountUseCase()

    fun getUserSocialNetworks(): LiveData<BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>> = _userSocialNetworks

    fun loadUserSocialNetworks(){
        // The coroutine is cancelled when the ViewModel is cleared, so a late result is never
        // published.
        viewModelScope.launch {
            val uuidResponse = getUuidUseCase()
            // If the UUID lookup fails, its failure is posted, so observers see the error.
            if(uuidResponse is BaseResponse.Success){
                // Direct assignment works because viewModelScope dispatches on the main thread.
                _userSocialNetworks.value = getUserSocialNetworksUseCase(uuidResponse.value)
            } else if(uuidResponse is BaseResponse.Failure){
                _userSocialNetworks.value = uuidResponse
            }
        }
    }

    fun getPostUserEmail(): LiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>> = _postUserEmail

    /**
     * Each call fetches a fresh UUID and launches its own coroutine, so overlapping calls leave
     * whichever result finishes last in the LiveData.
     */
    fun postUserEmail(userSocialNetwork: UserSocialNetwork){
        viewModelScope.launch {
            val uuidResponse = getUuidUseCase()
            if(uuidResponse is BaseResponse.Success){
                _postUserEmail.value = postUserEmailUseCase(uuidResponse.value, userSocialNetwork)
            } else if(uuidResponse is BaseResponse.Failure){
                _postUserEmail.value = uuidResponse
            }
        }
    }
}
