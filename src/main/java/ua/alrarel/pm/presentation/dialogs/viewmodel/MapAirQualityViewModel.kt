/*
 * Loads the air quality for a numeric id in two steps: it first gets the account UUID, then asks
 * the air-quality use case with that UUID. The result, Success or Failure, goes to a LiveData that
 * is exposed read-only. Each call starts its own coroutine, so when calls overlap, whichever
 * finishes last sets the value.
 */
package ua.alrarel.pm.presentation.dialogs.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.AirQualityRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.airquality.entity.AirQuality
import ua.alrarel.pm.domain.airquality.usecases.GetAirQualityUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class MapAirQualityViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAirQuality = AirQualityRepositoryImpl(application)
    private val repositoryAccount = AccountRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getAirQualityUseCase = GetAirQualityUseCase(repositoryAirQuality)

    /**
     * This private mutable LiveData is the only thing this class writes to. The airQuality getter
     * hands the same object to observers as a read-only type.
     */
    private val _airQuality =
        MutableLiveData<BaseResponse<AirQuality, BaseErrorResponse>>()
    val airQuality: LiveData<BaseResponse<AirQuality, BaseErrorResponse>>
        get() = _airQuality

    /**
     * The refresh flag is passed unchanged to the use case and defaults to false.
     */
    fun getAirQuality(
        id: Int,
        refresh: Boolean = false
    ) {
        viewModelScope.launch {
            val responseUuid = getUuidUseCase()
            // A failed UUID lookup is posted like the request's own failure.
            when (responseUuid) {
                is BaseResponse.Success -> {
                    // viewModelScope runs on the main dispatcher, so the value can be set directly
                    // instead of posted.
                    _airQuality.value = getAirQualityUseCase(responseUuid.value, id, refresh)
                }
                is BaseResponse.Failure -> _airQuality.value = responseUuid
            }
        }
    }
}
