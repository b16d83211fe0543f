/*
 * Fetches the air alert list through the shared API service and turns each outcome into a
 * BaseResponse instead of letting an Exception escape. A successful reply with a body is mapped
 * from DTOs to AirAlert entities by AlertMapper. Every other case becomes a Failure built by
 * BaseErrorBuilder, carrying a code, the server's error body or the exception message. Timeouts
 * and unknown hosts are caught before the general handler so they get their own codes.
 */
package ua.alrarel.pm.data

import android.app.Application

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ua.alrarel.pm.data.mapper.AlertMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.AlertRepository
import ua.alrarel.pm.domain.alert.entity.AirAlert
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

/**
 * The Application is kept only to hand its context to BaseErrorBuilder.
 */
class AlertRepositoryImpl(private val application: Application) : AlertRepository {

    private val apiService = ApiFactory.apiService

    override suspend fun loadAirAlertList(): BaseResponse<List<AirAlert>, BaseErrorResponse> {

        return try {

            val response = apiService.getAirAlerts()

            if (response.isSuccessful) {

                // The return inside let leaves the function at once, so the elvis branch runs only
                // when a 2xx reply has a null body.
                response.body()?.let {

                    val alertList = AlertMapper.mapAirAlertDtoListToEntityList(it)

                    return BaseResponse.Success(alertList)

                } ?: return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        // successful response without a body
                        .code(BaseErrorResponse.RESPONSE_NULL)
                        .build()
                )

            } else {

                // Non-2xx replies pass the raw error body to the builder.
                return BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody())
                    .build())
            }

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()

            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    // request timed out
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )

        } catch (e: UnknownHostException) {
            e.printStackTrace()

            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    // host unreachable, device is offline
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )

        } catch (e: Exception) {
            e.printStackTrace()

            // Any other Exception uses its message as the title; a null message becomes the text
            // "null".
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

}
