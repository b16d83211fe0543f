package ua.alrarel.pm.presentation.entername

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserProfileUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class EnterNameViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val putUserProfileUseCase = PutUserProfileUseCase(repositoryAccount)

    private val _isSaveName = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSaveName: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSaveName

    /**
     * Loads the signed-in account, sets its first name and sends it back through the profile call.
     */
    fun saveName(name: String) {
        viewModelScope.launch {
            _isSaveName.value = when (val uuid = getUuidUseCase()) {
                is BaseResponse.Failure -> BaseResponse.Failure(uuid.failure)
                is BaseResponse.Success -> when (val account = loadAccountUseCase(uuid.value)) {
                    is BaseResponse.Failure -> BaseResponse.Failure(account.failure)
                    is BaseResponse.Success -> putUserProfileUseCase(account.value.apply { firstName = name })
                }
            }
        }
    }
}
