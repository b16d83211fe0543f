package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.Response
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupCollectionDto
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.enums.ERole

class TrackerRepositoryImpl @Inject constructor(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService
) : TrackerRepository {

    override suspend fun addGroup(uuid: String, name: String): BaseResponse<Group, BaseErrorResponse> {
        // An empty uuid fails with code 50000 before any network call.
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )

        // The timeout and unknown-host catches must stay above the generic Exception catch, or the
        // broader one would shadow them and their codes would never be used.
        return try {
            val response: Response<TrackerGroupCollectionDto> = apiService.postTrackerGroup(uuid, name)
            if (response.isSuccessful) {
                // A successful response without a body is still reported as a Failure with code
                // 50001.
                response.body()?.let { groupsDto ->
                    dao.insertGroup(groupsDto)
                    // first() throws NoSuchElementException on an empty groups list; the generic
                    // Exception catch below turns that into a Failure titled with its message.
                    groupsDto.groups.first().run {
                        Group(id = id, name = this.name, role = ERole.fromString(role))
                    }.let { group ->
                        BaseResponse.Success(group)
                    }

                } ?: BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50001).build()
                )
            } else {
                // Non-success responses pass the raw error body to the builder to form the error.
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (e : SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50005).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50004).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // e.message is nullable; toString() then makes the title the text "null".
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }

    override suspend fun editGroup(uuid: String, groupId: Int, name: String): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )

        return try {
            val response: Response<TrackerGroupCollectionDto> = apiService.putTrackerGroup(uuid, groupId, name)
            if (response.isSuccessful) {
                response.body()?.let { groupsDto ->
                    // Replace group locally
                    groupsDto.groups.first().run {
                        // The local row is rebuilt from the group the server returns, so the
                        // stored name is what the server accepted rather than the name argument.
                        TrackerMapper.mapGroupDtoToDbModel(this)
                    }.also { dao.updateTrackerGroup(it) }

                    // Callers only learn success; the updated group itself is not returned.
                    BaseResponse.Success(true)
                } ?: BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50001).build()
                )
            } else {
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (e : SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50005).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50004).build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }

    override suspend fun deleteGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )

        return try {
            val response: Response<TrackerGroupCollectionDto> = apiService.deleteTrackerGroup(uuid, groupId)
            if (response.isSuccessful) {
                // The local row removed uses the id the server returns in its first group, not the
                // groupId argument; an empty list throws and lands in the generic catch.
                response.body()?.let { groupsDto ->
                    val deletedId = groupsDto.groups.first().id

                    // Delete group from local DB
                    dao.deleteGroupById(deletedId)

                    BaseResponse.Success(true)
                } ?: BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50001).build()
                )
            } else {
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (e : SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50005).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50004).build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }


}
