package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.response.BaseResponse.Failure
import ua.alrarel.pm.domain.response.BaseResponse.Success
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceRequest

class TrackerRepositoryImpl(
    private val application: Application,
) : TrackerRepository {

    /**
     * Both come from PmApp.appComponent at construction, so the component must exist before this
     * class is created.
     */
    private val dao = PmApp.appComponent.mainDao()
    private val apiService = PmApp.appComponent.apiService()

    override suspend fun putPlace(
        uuid: String,
        groupId: Int,
        place: Place
    ): BaseResponse<Place, BaseErrorResponse> {
        // ifEmpty is inline, so this return leaves putPlace itself; an empty uuid fails with code
        // 50000 before any network call.
        uuid.ifEmpty {
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(50000)
                    .build()
            )
        }
        // Timeouts map to 50005, unknown hosts to 50004 and anything else to the exception
        // message; the two specific catches must stay above the general one or it would take them.
        try {
            val response = apiService.putTrackerGroupPlace(
                uuid,
                groupId,
                place.id,
                PlaceRequest(
                    place.id,
                    place.name,
                    place.lat,
                    place.lng,
                    place.radius,
                    place.createdAt,
                    place.isDangerous,
                    place.icon.type,
                    place.address,
                    place.isBell
                )
            )
            if (!response.isSuccessful) return Failure(
                BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody())
                    .build()
            )
            // A successful response without a body is reported as an error
            val dto = response.body() ?: return Failure(
                BaseErrorBuilder(application.applicationContext).code(50001)
                    .build()
            )
            val model = TrackerMapper.mapPlaceDtoToDbModel(dto, groupId)
            // This inner catch only covers the local insert, so the server has already accepted
            // the change when a Failure comes back from here.
            try {
                dao.insertTrackerPlace(model)
                // The caller gets the entity rebuilt from the stored row built from the server
                // reply, not the place that was passed in.
                return Success(TrackerMapper.mapPlaceDbModelToEntity(model))
            } catch (e: Exception) {
                e.printStackTrace()
                return Failure(
                    BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(50005)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(50004)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A null message becomes the text "null" here.
            return Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                    .build()
            )
        }
    }

    override suspend fun getPlaceById(placeId: Int): List<Place> {
        // The list is empty when no stored row matches placeId.
        return TrackerMapper.mapPlaceDbModelListToEntityList(dao.getPlaceById(placeId))
    }

    override suspend fun deletePlace(
        uuid: String,
        groupId: Int,
        placeId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        // As in putPlace, this returns from deletePlace with code 50000 and makes no request.
        uuid.ifEmpty {
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(50000)
                    .build()
            )
        }
        try {
            val response = apiService.deleteTrackerPlace(uuid, groupId, placeId)
            if (!response.isSuccessful) return Failure(
                BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody())
                    .build()
            )
            // A failure to remove the local copy does not fail the deletion
            try {
                // The local row is removed only after the server confirms the deletion.
                dao.deletePlace(groupId, placeId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Success(true)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(50005)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(50004)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                    .build()
            )
        }
    }

}
