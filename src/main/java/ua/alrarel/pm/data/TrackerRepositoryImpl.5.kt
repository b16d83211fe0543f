package ua.alrarel.pm.data

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceRequest
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.utils.DateFormatterHelper
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Every call in this class reports errors as BaseResponse.Failure and never throws.
 */
class TrackerRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService
) : TrackerRepository {

    override fun getPlaceList(
        groupId: Int
    ): Flow<List<Place>> {
        // Each database emission is remapped into a new list of entities.
        return dao.getPlaceList(groupId).map { list ->
            list.map { model -> TrackerMapper.mapPlaceDbModelToEntity(model) }
        }
    }

    override fun getOwnPlaceList(): Flow<List<Place>> {
        return dao.getOwnPlaceList().map { list ->
            list.map { model -> TrackerMapper.mapPlaceDbModelToEntity(model) }
        }
    }

    override suspend fun postPlace(
        uuid: String,
        groupId: Int,
        place: Place,
    ): BaseResponse<Place, BaseErrorResponse> {
        // An empty uuid returns code 50000 without making a network call.
        return if (uuid.isNotEmpty()) {
            try {

                // The creation time is taken from the device clock when the request is built.
                val response = apiService.postTrackerGroupPlace(uuid, groupId, PlaceRequest(
                    0,
                    place.name,
                    place.lat,
                    place.lng,
                    place.radius,
                    DateFormatterHelper.getCurrentTime(),
                    place.isDangerous,
                    place.icon.type,
                    place.address,
                    place.isBell
                ))
                if (response.isSuccessful) {
                    // A successful response without a body stores nothing and returns Failure with
                    // code 50001.
                    response.body()?.let { placeDto ->
                        val placeDbModel = TrackerMapper.mapPlaceDtoToDbModel(placeDto, groupId)
                        // The place is stored before Success is returned, so the local copy exists
                        // by the time the caller sees the result.
                        dao.insertTrackerPlace(placeDbModel)
                        // Built from the stored model, not the DTO, so the caller gets the same
                        // data the DAO-backed flows will emit.
                        BaseResponse.Success(TrackerMapper.mapPlaceDbModelToEntity(placeDbModel))
                    } ?: BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(50001)
                            .build()
                    )
                } else {
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(response.errorBody())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50005)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000)
                    .build()
            )
        }
    }

    override suspend fun putPlaceSettings(
        uuid: String,
        groupId: Int,
        placeId: Int,
        settings: List<PlaceSettings>
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                // Mapping runs inside the try, so a mapping exception also becomes a Failure
                // instead of propagating.
                val placeSettingsDto = TrackerMapper.mapPlaceSettingsEntityListToDtoList(settings)

                val response = apiService.putTrackerGroupPlaceSettings(
                    uuid,
                    groupId,
                    placeId,
                    placeSettingsDto
                )

                if (response.isSuccessful) {
                    // Only the HTTP status is checked here. The response body is not read.
                    BaseResponse.Success(true)
                } else {
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(response.errorBody())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50005)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000)
                    .build()
            )
        }
    }

    override suspend fun getPlaceSettings(
        uuid: String,
        groupId: Int,
        placeId: Int
    ): BaseResponse<List<PlaceSettings>, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.getTrackerGroupPlaceSettings(
                    uuid,
                    groupId,
                    placeId
                )

                if (response.isSuccessful) {
                    val resultList = mutableListOf<PlaceSettings>()

                    // A successful response with no body still returns Success, here with an empty
                    // list. postPlace returns a Failure in the same case.
                    response.body()?.let {
                        val placeSettingsEntityList = TrackerMapper.mapPlaceSettingsDtoListToEntityList(it)
                        // Members come from the local database, so settings for users not yet
                        // stored locally are left out of the result.
                        val groupModelsSuspend = dao.getSuspendGroupUsersWithRole(groupId)

                        // Keep only settings of group members, filled with their profile data
                        groupModelsSuspend.forEach { group ->
                            placeSettingsEntityList.forEach { placeSettings ->
                                if (group.user.id == placeSettings.userId) {
                                    placeSettings.firstName = group.user.firstName.toString()
                                    placeSettings.lastName = group.user.lastName.toString()
                                    placeSettings.avatar = group.user.avatar ?: ""
                                    resultList.add(placeSettings)
                                }
                            }
                        }
                    }

                    // Empty when the body is null or when no setting matches a stored group
                    // member.
                    BaseResponse.Success(resultList)
                } else {
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(response.errorBody())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50005)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000)
                    .build()
            )
        }
    }
}
