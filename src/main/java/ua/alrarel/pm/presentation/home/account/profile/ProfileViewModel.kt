/*
 * Backs a profile screen that loads the account, saves edits, and uploads or removes the avatar.
 * Each action launches a coroutine in viewModelScope, calls a use case built on the single shared
 * AccountRepositoryImpl, and assigns the BaseResponse to that action's own LiveData, giving
 * observers one stream per action. Loading the account first resolves a uuid. A failed lookup does
 * not reach isLoadAccount but goes to a separate SingleLiveEvent that carries only the failure
 * title. The avatar calls take the uuid from the caller instead of looking it up.
 */
package ua.alrarel.pm.presentation.home.account.profile

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.entity.Avatar
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.usecases.DeleteAvatarUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.account.usecases.PostAvatarUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserProfileUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.utils.SingleLiveEvent

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)

    private val putUserProfileUseCase = PutUserProfileUseCase(repositoryAccount)
    private val _isSaveAccount = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSaveAccount: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSaveAccount

    fun saveAccount(userAccount: UserAccount) {
        viewModelScope.launch {
            // The use case's Boolean response is posted unchanged, and a later save replaces the
            // result of an earlier one.
            _isSaveAccount.value = putUserProfileUseCase(userAccount)
        }
    }

    private val postAvatarUseCase = PostAvatarUseCase(repositoryAccount)
    private val _isPostAvatar = MutableLiveData<BaseResponse<Avatar, BaseErrorResponse>>()
    val isPostAvatar: LiveData<BaseResponse<Avatar, BaseErrorResponse>>
        get() = _isPostAvatar

    fun postAvatar(uuid: String, fileName: String) {
        viewModelScope.launch {
            _isPostAvatar.value = postAvatarUseCase(uuid, fileName)
        }
    }

    private val deleteAvatarUseCase = DeleteAvatarUseCase(repositoryAccount)
    private val _isDeleteAvatar = MutableLiveData<BaseResponse<Avatar, BaseErrorResponse>>()
    val isDeleteAvatar: LiveData<BaseResponse<Avatar, BaseErrorResponse>>
        get() = _isDeleteAvatar

    fun deleteAvatar(uuid: String) {
        viewModelScope.launch {
            // Delete and post results land in separate LiveData of the same type, so a screen
            // observing one never receives the other's responses.
            _isDeleteAvatar.value = deleteAvatarUseCase(uuid)
        }
    }


    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>>
        get() = _isLoadAccount

    /**
     * Carries only a String and is kept apart from isLoadAccount, so a uuid failure is reported
     * without touching the last account result.
     */
    private val _isErrorLoadUuid = SingleLiveEvent<String>()
    val isErrorLoadUuid: LiveData<String>
        get() = _isErrorLoadUuid

    fun loadAccount() {
        viewModelScope.launch {

            when(val result = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isLoadAccount.value = loadAccountUseCase(result.value)
                }
                is BaseResponse.Failure -> {
                    // Only the failure's title is forwarded, and isLoadAccount keeps its previous
                    // value, so observers watching only that stream see no change when the lookup
                    // fails.
                    _isErrorLoadUuid.value = result.failure.title
                }
            }
        }
    }

}
