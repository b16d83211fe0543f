/*
 * Fetches air quality data through ApiService and turns every outcome into a BaseResponse instead
 * of letting exceptions escape. Both methods take the same path: call the API, map a non-null
 * successful body with AirQualityMapper into Success, or else build a Failure with
 * BaseErrorBuilder from the application context. Failures are told apart by a null body, an error
 * response body, a socket timeout, an unknown host, or any other exception, whose message becomes
 * the title.
 */
package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.mapper.AirQualityMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AirQualityRepository
import ua.alrarel.pm.domain.airquality.entity.AirQuality
import ua.alrarel.pm.domain.airquality.entity.AirQualityAIQ
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class AirQualityRepositoryImpl(
    private val application: Application
) : AirQualityRepository {

    /**
     * Taken once from ApiFactory when the repository is built, and shared by both requests.
     */
    private val apiService: ApiService = ApiFactory.apiService

    override suspend fun getAirQualityAIQList(
        uuid: String,
        lat: String,
        lng: String,
        radius: String
    ): BaseResponse<List<AirQualityAIQ>, BaseErrorResponse> {
        // The mapping also runs inside the try, so an exception thrown while mapping ends in the
        // generic catch below.
        return try {
            val response = apiService.getAirQualityAQI(uuid, lat, lng, radius)
            if (response.isSuccessful) {
                val list = response.body()
                if (list != null) {
                    BaseResponse.Success(
                        AirQualityMapper.mapAirQualityAIQListDtoToEntityList(list)
                    )
                } else {
                    // A successful status with no body is still a failure, marked with the
                    // RESPONSE_NULL code.
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.RESPONSE_NULL)
                        .build())
                }
            } else {
                // For an unsuccessful status, the raw error body goes to the builder rather than a
                // fixed code.
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody())
                    .build())
            }
        } catch (e: SocketTimeoutException) {
            // This catch and the UnknownHostException one must stay above the generic Exception
            // catch, which would otherwise take them first.
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.TIMEOUT)
                .build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.UNKNOWN_HOST)
                .build())
        } catch (e: Exception) {
            e.printStackTrace()
            // A null message becomes the text "null" through toString.
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString())
                .build())
        }
    }

    /**
     * Same handling as the list request, for one entry picked by id.
     */
    override suspend fun getAirQuality(
        uuid: String,
        id: Int,
        refresh: Boolean
    ): BaseResponse<AirQuality, BaseErrorResponse> {
        return try {
            // The refresh flag is sent as a number: true gives 1, false gives 0.
            val response = apiService.getAirQuality(uuid, id, if (refresh) 1 else 0)
            if (response.isSuccessful) {
                val dto = response.body()
                if (dto != null) {
                    BaseResponse.Success(
                        AirQualityMapper.mapAirQualityDtoToEntity(dto)
                    )
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.RESPONSE_NULL)
                        .build())
                }
            } else {
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody())
                    .build())
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.TIMEOUT)
                .build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.UNKNOWN_HOST)
                .build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString())
                .build())
        }
    }
}
