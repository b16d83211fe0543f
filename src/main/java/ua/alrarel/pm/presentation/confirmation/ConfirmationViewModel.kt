/*
 * Exposes the server calls of a phone-confirmation flow to the UI as LiveData. One
 * AccountRepositoryImpl is built and handed to every use case, so they all share it. Each public
 * method launches a coroutine in viewModelScope, calls one use case and stores the returned
 * BaseResponse in a private MutableLiveData. Observers read that value through a read-only
 * LiveData getter. This class does not enforce any order between the calls; saveConfig is the only
 * method that reshapes its input before sending it.
 */
package ua.alrarel.pm.presentation.confirmation

import android.app.Application
import android.hardware.Camera
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.alrarel.pm.App
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.entity.UserConfigPreferences
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.account.usecases.LoadConfigUseCase
import ua.alrarel.pm.domain.account.usecases.PostOmniCellOtpUseCase
import ua.alrarel.pm.domain.account.usecases.PostSmsVerificationUseCase
import ua.alrarel.pm.domain.account.usecases.PutOmniCellOtpUseCase
import ua.alrarel.pm.domain.account.usecases.PutSmsVerificationUseCase
import ua.alrarel.pm.domain.account.usecases.PutUserConfigUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class ConfirmationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A single repository built from the Application backs all seven use cases below, so it lives
     * as long as this ViewModel.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val postOmniCellOtpUseCase = PostOmniCellOtpUseCase(repositoryAccount)
    private val postSmsVerificationUseCase = PostSmsVerificationUseCase(repositoryAccount)
    private val putOmniCellOtpUseCase = PutOmniCellOtpUseCase(repositoryAccount)
    private val putSmsVerificationUseCase = PutSmsVerificationUseCase(repositoryAccount)
    private val loadConfigUseCase = LoadConfigUseCase(repositoryAccount)
    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    /**
     * Each private MutableLiveData pairs with a public getter below; only this class writes to
     * them, and each holds only the latest response, replacing any earlier one.
     */
    private val _isOmniCellOtp = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isSendCodeToVerification = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _omniCellOtp = MutableLiveData<BaseResponse<String, BaseErrorResponse>>()
    private val _smsVerification = MutableLiveData<BaseResponse<String, BaseErrorResponse>>()
    private val _userConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()
    private val _isSaveUserConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()
    private val _userAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()

    /**
     * The getter returns the same object typed as LiveData, so observers can read it but cannot
     * set values.
     */
    val isOmniCellOtp: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isOmniCellOtp

    val isSendCodeToVerification: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSendCodeToVerification

    val omniCellOtp: LiveData<BaseResponse<String, BaseErrorResponse>>
        get() = _omniCellOtp

    val smsVerification: LiveData<BaseResponse<String, BaseErrorResponse>>
        get() = _smsVerification

    val userConfig: LiveData<BaseResponse<UserConfig, BaseErrorResponse>>
        get() = _userConfig

    val isSaveUserConfig: LiveData<BaseResponse<UserConfig, BaseErrorResponse>>
        get() = _isSaveUserConfig

    val userAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>>
        get() = _userAccount

    /**
     * viewModelScope runs on the main dispatcher, so assigning value directly is allowed; calling
     * twice starts two coroutines, and the one that finishes last wins.
     */
    fun postOmniCellOtp(phone: String) {
        viewModelScope.launch { _isOmniCellOtp.value = postOmniCellOtpUseCase(phone) }
    }

    fun sendPhoneToVerification(phone: String) {
        viewModelScope.launch { _isSendCodeToVerification.value = postSmsVerificationUseCase(phone) }
    }

    /**
     * subscriptionId is passed to the use case unchanged, along with the phone and code.
     */
    fun sendOmniCellOtp(phone: String, activationCode: String, subscriptionId: Int) {
        viewModelScope.launch { _omniCellOtp.value = putOmniCellOtpUseCase(phone, activationCode, subscriptionId) }
    }

    fun sendCodeToVerification(phone: String, activationCode: String) {
        viewModelScope.launch { _smsVerification.value = putSmsVerificationUseCase(phone, activationCode) }
    }

    fun loadConfig(uuid: String){
        viewModelScope.launch { _userConfig.value = loadConfigUseCase(uuid) }
    }

    /**
     * A new UserConfig is sent instead of the given one. uuid, locationRegId, flags, battery and
     * geoLockTimerInterval are copied from the argument. The token, OS release, manufacturer,
     * model and camera type are filled in here, along with a fixed version string and a fixed
     * preference set.
     */
    fun saveConfig(userConfig: UserConfig){
        viewModelScope.launch {
            // Maps the device's camera count to a label: 0 gives "none", 1 gives "front", and 2 or
            // more (e.g. 3) gives "both".
            val camerasType = when (Camera.getNumberOfCameras()) {
                0 -> "none"
                1 -> "front"
                2 -> "both"
                else -> "both"
            }
            // App.myToken is read when this object is built, so a token set afterwards is not
            // sent.
            val newUserConfig = UserConfig(
                userConfig.uuid,
                App.myToken,
                userConfig.locationRegId,
                Build.VERSION.RELEASE,
                "9.0.7989",
                Build.MANUFACTURER,
                Build.MODEL,
                camerasType,
                userConfig.flags,
                UserConfigPreferences(false, false, true, false, false, false, true, true, false),
                userConfig.battery,
                userConfig.geoLockTimerInterval
            )
            // The saved-config response goes to its own LiveData, separate from the loadConfig
            // result in _userConfig.
            _isSaveUserConfig.value = putUserConfigUseCase(newUserConfig)
        }
    }

    /**
     * Loads the account for the same uuid key used by loadConfig and publishes it through
     * userAccount.
     */
    fun loadAccount(uuid: String){
        viewModelScope.launch { _userAccount.value = loadAccountUseCase(uuid) }
    }
}
