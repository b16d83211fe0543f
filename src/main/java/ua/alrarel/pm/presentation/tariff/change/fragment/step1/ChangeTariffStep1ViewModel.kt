/*
 * Publishes the account and subscription results for the first tariff-change step through two
 * LiveData streams. Each public method launches one coroutine in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. All use cases share one account repository built from
 * the application.
 */
package ua.alrarel.pm.presentation.tariff.change.fragment.step1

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
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class ChangeTariffStep1ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount?, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount?, BaseErrorResponse>>
        get() = _isLoadAccount

    /**
     * Two steps: the uuid is fetched first, then the account is loaded with it. If the uuid call
     * is not a Success, its response is posted to isLoadAccount so observers can handle it.
     */
    fun loadAccount() {
        viewModelScope.launch {
            val response = getUuidUseCase.invoke()
            // Any response variant other than Success or Failure leaves isLoadAccount unchanged,
            // so observers keep the previous value.
            if (response is BaseResponse.Success) {
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                _isLoadAccount.value = loadAccountUseCase.invoke(response.value)
            } else if (response is BaseResponse.Failure) {
                _isLoadAccount.value = response
            }
        }
    }

    /**
     * Properties are initialised in declaration order, so repositoryAccount already exists when
     * this use case is built.
     */
    private val getSubscriptionsUseCase = GetSubscriptionsUseCase(repositoryAccount)

    private val _subscription = MutableLiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>()
    val subscription: LiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>
        get() = _subscription

    fun getSubscriptions() {
        viewModelScope.launch {
            // Each call launches its own coroutine, so when calls overlap, the one that finishes
            // last sets the value.
            _subscription.value = getSubscriptionsUseCase.invoke()
        }
    }

}
