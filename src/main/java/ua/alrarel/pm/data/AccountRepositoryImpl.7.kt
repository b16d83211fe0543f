package ua.alrarel.pm.data

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.RolePermissions
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * Every method reports problems as `BaseResponse.Failure` instead of throwing. The network methods
 * store what they fetch in Room and return only `true` on success.
 */
class AccountRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService,
    private val mapper: AccountMapper
) : AccountRepository {

    /**
     * The server's profile body is stored under `userAccount.uuid`, not under any id from the
     * response.
     */
    override suspend fun putUserProfile(userAccount: UserAccount): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            val response = apiService.putUserProfile(
                userAccount.uuid,
                userAccount.firstName,
                userAccount.lastName,
                userAccount.additionalPhone,
            )
            if (response.isSuccessful) {
                val dto = response.body()
                // The `return` exits the whole function here, so the HTTP error failure below runs
                // only when the response is unsuccessful. Without it, this branch's result would
                // be dropped and every success would fall through to that failure.
                return if (dto != null) {
                    // Save data to Room
                    dao.insertUserAccount(
                        mapper.mapUserProfileDtoToDbModel(dto, userAccount.uuid)
                    )
                    // Return the result
                    BaseResponse.Success(true)
                } else {
                    // Successful response without a body
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                        .code(50001).build())
                }
            }
            // Return Http error response
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .responseBody(response.errorBody()).build())
        } catch (e: SocketTimeoutException) {
            // The timeout and unknown-host catches must stay above the generic `Exception` catch,
            // or they would never match.
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(50005).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(50004).build())
        } catch (e: Exception) {
            // A null message becomes the text "null" through `toString()`, so the title is never
            // null.
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

    override suspend fun loadRolePermissions(): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            val response = apiService.getTrackerRoles()
            if (response.isSuccessful) {
                val dto = response.body()
                // This `return` exits the function early, as in `putUserProfile`, so a successful
                // response never reaches the HTTP error failure below.
                return if (dto != null) {
                    // Save data to Room
                    dao.insertTrackerUserRolePermissions(
                        mapper.mapRolePermissionsListDtoToDbModelList(dto)
                    )
                    // Return the result
                    BaseResponse.Success(true)
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                        .code(50001).build())
                }
            }
            // Return Http error response
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .responseBody(response.errorBody()).build())
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(50005).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(50004).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

    override fun getRolePermission(role: ERole): LiveData<RolePermissions> {
        // The mapper runs again on each emission from the Room query.
        return dao.getTrackerUserRolePermission(role.role).map {
            mapper.mapRolePermissionDbModelToEntity(it)
        }
    }

    override suspend fun getRolePermissionsList(): BaseResponse<List<RolePermissions>, BaseErrorResponse> {
        return try {
            val roleList = dao.getTrackerUserRolePermissions()
            val mappedRoleList = mapper.mapRolePermissionsDbModelToEntityList(roleList)
            // An empty table is reported as a failure with code 50002 rather than as a successful
            // empty list.
            if (mappedRoleList.isNotEmpty())
                BaseResponse.Success(mappedRoleList)
            else BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(50002).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

    override suspend fun getTips(): BaseResponse<String, BaseErrorResponse> {
        return try {
            // Tips are requested for the current app language and the device manufacturer.
            val response = apiService.getTips(Common.applicationLanguage, Build.MANUFACTURER)
            if (response.isSuccessful) {
                val dto = response.body()
                // Here both outcomes are the value of an if/else expression rather than an early
                // return. The body is read in full as text.
                if (dto != null) BaseResponse.Success(dto.string())
                else BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                    .code(50001).build())
            } else {
                // Return Http error response
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody()).build())
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(50005).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(50004).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

}
