package ua.alrarel.pm.data

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.mapper.ServiceMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.TrackerServiceRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.UserLocation

/**
 * The device's own locations: stored locally first, then sent with the account's uuid. Send
 * failures come back as BaseResponse.Failure with the usual codes (50000 no uuid, 50001 empty body,
 * 50004 unknown host, 50005 timeout).
 */
class TrackerServiceRepositoryImpl(private val application: Application) : TrackerServiceRepository {

    private val dao = MainDataBase.getDataBase(application).getDao()
    private val apiService = ApiFactory.apiService

    /**
     * A null location stores nothing and gives false, as does a failed insert.
     */
    override suspend fun insertMyLocation(location: UserLocation?): Boolean {
        return try {
            dao.insertMyLocation(ServiceMapper.mapUserLocationToDbModel(location ?: return false))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The device's own locations are stored with accountId 0 (see SaveMyLastLocation).
     */
    override fun getMyLocationList(): LiveData<List<UserLocation?>> =
        dao.getMyLocationList(0).map { ServiceMapper.mapMyLocationDbModelListToEntityList(it) }

    override suspend fun deleteMyLocationByIds(idList: List<Int>) {
        try {
            dao.deleteMyLocationByIds(idList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the locations in one batch; null entries are left out. Success carries the ids of the
     * locations sent, so the caller can delete exactly those.
     */
    override suspend fun sendMyLocations(list: List<UserLocation?>): BaseResponse<List<Int?>?, BaseErrorResponse> {
        val locations = list.filterNotNull()
        return try {
            val uuid = dao.getUuid().orEmpty()
            if (uuid.isEmpty()) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
            )
            val response = apiService.postLocations(uuid, ServiceMapper.mapUserLocationListToDtoList(locations))
            if (!response.isSuccessful) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
            )
            if (response.body() == null) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
            )
            BaseResponse.Success(locations.map { it.id })
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }

    /**
     * Sends the locations one request each, in order; the first failure stops the rest. Success
     * carries the ids of the locations sent.
     */
    override suspend fun sendMyLocation(list: List<UserLocation>): BaseResponse<List<Int?>?, BaseErrorResponse> {
        return try {
            val uuid = dao.getUuid().orEmpty()
            if (uuid.isEmpty()) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
            )
            list.forEach {
                val response = apiService.postLocation(
                    uuid, it.id, it.lat, it.lng, it.accuracy, it.createdAt, it.takenAt, null
                )
                if (!response.isSuccessful) return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
                if (response.body() == null) return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                )
            }
            BaseResponse.Success(list.map { it.id })
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }

    /**
     * Sends every stored location in one batch, as sendMyLocations does.
     */
    override suspend fun sendMyLastLocations(): BaseResponse<List<Int?>?, BaseErrorResponse> {
        return try {
            sendMyLocations(ServiceMapper.mapMyLocationDbModelListToEntityList(dao.getMyLocationListValues()))
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }
}
