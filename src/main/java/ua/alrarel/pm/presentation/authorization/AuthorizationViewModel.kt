/*
 * Backs the authorization screen by checking a phone number's length and asking the account
 * repository for the OTP method for that number. Each result goes to its own LiveData for the
 * screen to observe, and the boolean is also returned to the caller. The request runs as a
 * coroutine tied to this ViewModel.
 */
package ua.alrarel.pm.presentation.authorization

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.alrarel.pm.common.Common
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.entity.OmniCellMethod
import ua.alrarel.pm.domain.account.usecases.OmniCellOtpMethodUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.utils.KeyboardManager

class AuthorizationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the application context, so it does not hold the Activity that hideKeyboard
     * receives.
     */
    private val repository = AccountRepositoryImpl(application)
    private val omniCellOtpMethodUseCase = OmniCellOtpMethodUseCase(repository)

    private val _omniCellMethod = MutableLiveData<BaseResponse<OmniCellMethod, BaseErrorResponse>>()
    val omniCellMethod: LiveData<BaseResponse<OmniCellMethod, BaseErrorResponse>>
        get() = _omniCellMethod

    private val _correctInputPhone = MutableLiveData<Boolean>()
    val correctInputPhone: LiveData<Boolean>
        get() = _correctInputPhone

    fun validateInput(phone: String): Boolean {
        // Only the length is compared, against the size of Common.UA_PHONE_NUMBER.
        if (phone.length == Common.UA_PHONE_NUMBER.size) {
            // Setting value directly means this must be called on the main thread.
            _correctInputPhone.value = true
            return true
        }

        _correctInputPhone.value = false
        return false
    }

    fun hideKeyboard(activity: Activity) {
        KeyboardManager.hideKeyboard(activity)
    }

    fun sendOmniCellMethod(phone: String) {
        // viewModelScope runs on the main dispatcher, so value can be set after the suspend call,
        // and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _omniCellMethod.value = omniCellOtpMethodUseCase.invoke(phone)
        }
    }
}
