/*
 * Holds a plan screen's two remote-backed states as LiveData for the UI to observe: the user's
 * account and the list of subscriptions. Each public call starts a coroutine in viewModelScope,
 * runs a use case built on the one shared AccountRepositoryImpl, and assigns the returned
 * BaseResponse as the LiveData value. Loading the account needs a uuid from GetUuidUseCase first,
 * while subscriptions need no earlier call.
 */
package ua.alrarel.pm.presentation.home.account.plan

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

class PlanViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance backs every use case here, so all of them share it and the
     * Application it was given.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)

    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>>
        get() = _isLoadAccount

    fun loadAccount() {
        viewModelScope.launch {
            // The account load depends on the uuid lookup. When that lookup fails its failure is
            // posted, so observers of isLoadAccount get the error.
            when(val result = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // result.value is the uuid, and the account response, success or failure,
                    // replaces any earlier value.
                    _isLoadAccount.value = loadAccountUseCase(result.value)
                }
                is BaseResponse.Failure -> {
                    _isLoadAccount.value = result
                }
            }
        }
    }

    private val getSubscriptionsUseCase = GetSubscriptionsUseCase(repositoryAccount)
    private val _subscription =
        MutableLiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>()
    val subscription: LiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>
        get() = _subscription

    fun getSubscriptions() {
        viewModelScope.launch {
            // Each call overwrites the previous value, and when calls overlap the one that
            // finishes last sets what observers end up with.
            _subscription.value = getSubscriptionsUseCase()
        }
    }
}
