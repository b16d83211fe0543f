/*
 * Loads the subscription list for the tariff screen and exposes the result as LiveData, with
 * success or error wrapped in BaseResponse. A call to getSubscriptions runs the use case in
 * viewModelScope and stores its result in subscription for observers.
 */
package ua.alrarel.pm.presentation.tariff

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetSubscriptionsUseCase
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class TariffViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)

    private val getSubscriptionsUseCase = GetSubscriptionsUseCase(repositoryAccount)



    private val _subscription = MutableLiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>()
    val subscription: LiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>
            get() = _subscription



    /**
     * Each call starts a new coroutine and overwrites the value with whichever result arrives.
     * Pending work is cancelled when the ViewModel is cleared.
     */
    fun getSubscriptions(){
        viewModelScope.launch {
            // Setting value directly requires the main thread, which is where viewModelScope runs
            // by default.
            _subscription.value = getSubscriptionsUseCase()
        }
    }


}
