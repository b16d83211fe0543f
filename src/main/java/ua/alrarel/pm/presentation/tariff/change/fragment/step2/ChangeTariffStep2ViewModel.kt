/*
 * Backs step 2 of the tariff change screen. Each public method launches a coroutine in
 * viewModelScope, calls one use case and stores the BaseResponse it returns in a LiveData for the
 * fragment to observe. All use cases share one AccountRepositoryImpl. loadAccount and
 * patchOmniCellOtp first fetch the uuid, and only then make the call that needs it.
 */
package ua.alrarel.pm.presentation.tariff.change.fragment.step2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.usecases.GetSubscriptionsUseCase
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.account.usecases.LoadAccountUseCase
import ua.alrarel.pm.domain.account.usecases.PatchOmniCellOtpUseCase
import ua.alrarel.pm.domain.account.usecases.PostOmniCellOtpUseCase
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class ChangeTariffStep2ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This one repository instance backs every use case built below, so they all work through the
     * same repository state.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    /**
     * The mutable holder is private and only the read-only LiveData below is exposed, so only this
     * ViewModel can post results.
     */
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>> get() = _isLoadAccount

    // Loads the account only when the uuid could be obtained; failures are ignored
    fun loadAccount() {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared and a
        // late result is never posted.
        viewModelScope.launch {
            val uuid = getUuidUseCase()
            if (uuid is BaseResponse.Success) {
                // The result of loadAccountUseCase is posted as returned, whether it is a success
                // or a failure.
                _isLoadAccount.value = loadAccountUseCase(uuid.value)
            }
        }
    }

    private val getSubscriptionsUseCase = GetSubscriptionsUseCase(repositoryAccount)
    private val _subscription = MutableLiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>()
    val subscription: LiveData<BaseResponse<List<Subscription>, BaseErrorResponse>> get() = _subscription

    fun getSubscriptions() {
        viewModelScope.launch {
            // LiveData keeps only the latest value, so if this is called twice before anyone
            // observes, only the second result is seen.
            _subscription.value = getSubscriptionsUseCase()
        }
    }

    private val postOmniCellOtpUseCase = PostOmniCellOtpUseCase(repositoryAccount)
    private val _isOmniCellOtp = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isOmniCellOtp: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isOmniCellOtp

    fun postOmniCellOtp(phone: String) {
        viewModelScope.launch {
            // The phone string is passed on exactly as given; nothing here formats or checks it.
            _isOmniCellOtp.value = postOmniCellOtpUseCase(phone)
        }
    }

    private val patchOmniCellOtpUseCase = PatchOmniCellOtpUseCase(repositoryAccount)
    private val _isPatchOmniCellOtp = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isPatchOmniCellOtp: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isPatchOmniCellOtp

    /**
     * If the uuid lookup does not succeed, its failure is posted to isPatchOmniCellOtp like the
     * request's own.
     */
    fun patchOmniCellOtp(code: String, subscriptionId: Int) {
        viewModelScope.launch {
            // The uuid is looked up again on every call rather than reused from loadAccount.
            val uuid = getUuidUseCase()
            if (uuid is BaseResponse.Success) {
                _isPatchOmniCellOtp.value = patchOmniCellOtpUseCase(uuid.value, code, subscriptionId)
            } else if (uuid is BaseResponse.Failure) {
                // A uuid response that is neither Success nor Failure posts nothing, so observers
                // get no callback.
                _isPatchOmniCellOtp.value = uuid
            }
        }
    }
}
