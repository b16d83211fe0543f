package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.database.entity.TrackerMyLocationDbModel
import ua.alrarel.pm.data.mapper.ServiceMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.UserLocation

/**
 * Network outcomes become BaseResponse failures with fixed error codes instead of propagating as
 * exceptions.
 */
class TrackerRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService
): TrackerRepository {
    /** Send a location permission request to a group user */
    override suspend fun sendLocationPermissionRequestToGroupUser(
        uuid: String,
        groupId: Int,
        userId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val response = apiService.postTrackerLocationPermissionRequest(
                uuid = uuid,
                groupId = groupId,
                userId = userId
            )
            if (response.isSuccessful) {
                val body = response.body()
                // A successful HTTP status with no body still counts as a failure, with code
                // 50001.
                if (body != null) {
                    // The result is the body's success flag, so a 2xx response can still yield
                    // false.
                    return BaseResponse.Success(data = body.success)
                } else {
                    return BaseResponse.Failure(
                        error = BaseErrorBuilder(application.applicationContext)
                            .code(50001)
                            .build()
                    )
                }
            } else {
                // For non-2xx responses, the error details are built from the server's error body.
                return BaseResponse.Failure(
                    error = BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext)
                    .code(50005)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext)
                    .code(50004)
                    .build()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /** Save my location */
    override suspend fun saveMyLastLocation(location: UserLocation): Boolean {
        // Any mapping or insert error is reported as false instead of being thrown.
        return try {
            val locationDbModel = ServiceMapper.mapUserLocationToDbModel(location = location)
            dao.insertMyLocation(myLocationDbModel = locationDbModel)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Share my last saved locations */
    override suspend fun sendMyLastLocations(): BaseResponse<List<Int>, BaseErrorResponse> {
        // These DAO reads sit outside the try below, so their exceptions reach the caller instead
        // of becoming a Failure.
        val uuid: String = dao.getUuid()
        val locationDbModelList: List<TrackerMyLocationDbModel> =
            dao.getMyLocationListValues()
        val locationList =
            ServiceMapper.mapMyLocationDbModelListToEntityList(
                myLocationDbModelList = locationDbModelList
            )

        // Checked before any network call. Code 50002 means no uuid and nothing stored, and 50000
        // means stored locations exist but there is no uuid to send them with.
        if (uuid.isEmpty()) {
            if (locationList.isEmpty()) {
                return BaseResponse.Failure(
                    error = BaseErrorBuilder(application.applicationContext)
                        .code(50002)
                        .build()
                )
            } else {
                return BaseResponse.Failure(
                    error = BaseErrorBuilder(application.applicationContext)
                        .code(50000)
                        .build()
                )
            }
        }

        try {
            val locationBodyList =
                ServiceMapper.mapUserLocationListToDtoList(userLocationList = locationList)
            val response = apiService.postLocations(
                uuid = uuid,
                locations = locationBodyList
            )
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // The ids come from the rows read at the start, not from the response body.
                    // Locations saved after that read are left out, so deleting by these ids keeps
                    // them for the next send.
                    val sentLocationIdList: MutableList<Int> = mutableListOf()
                    locationList.forEach {
                        sentLocationIdList.add(it.id)
                    }
                    return BaseResponse.Success(data = sentLocationIdList)
                } else {
                    return BaseResponse.Failure(
                        error = BaseErrorBuilder(application.applicationContext)
                            .code(50001)
                            .build()
                    )
                }
            } else {
                return BaseResponse.Failure(
                    error = BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext)
                    .code(50005)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext)
                    .code(50004)
                    .build()
            )
        } catch (e: java.lang.Exception) {
            // If the exception has no message, toString() on null yields the text "null" as the
            // title.
            e.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /** Delete my saved locations by ids */
    override suspend fun deleteMyLocationByIds(idList: List<Int>): Boolean {
        // Any delete error is reported as false instead of being thrown.
        return try {
            dao.deleteMyLocationByIds(idList = idList)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
