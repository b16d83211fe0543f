package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.database.entity.MyInviteDbModel
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.AppVersions
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class AccountRepositoryImpl(
    private val application: Application,
) : AccountRepository {

    private val dao = MainDataBase.getDataBase(application).getDao()
    private val apiService = ApiFactory.apiService
    private val mapper = AccountMapper()

    /**
     * Success always carries true; a failure carries the exception message as its title.
     */
    override suspend fun dropDataBase(): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            dao.dropBase()
            BaseResponse.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                errorResponse = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Any exception is swallowed and reported only as false, with nothing printed, so callers
     * cannot tell why the delete failed.
     */
    override suspend fun deleteUserAccount(): Boolean {
        return try {
            dao.deleteUserAccount()
            return true
        } catch (e: Exception) {
            return false
        }
    }

    override suspend fun loadAppVersions(): BaseResponse<List<AppVersions>, BaseErrorResponse> {
        return try {
            // The same version literal is sent by loadAppVersionsUuid, so change both together.
            val response = apiService.postAppVersions("9.0.7989")
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val entityList = mapper.mapAppVersionsListDtoToEntity(body)
                    BaseResponse.Success(entityList)
                } else {
                    // Successful response without a body
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(50001)
                            .build()
                    )
                }
            } else {
                // A non-2xx response is not thrown; its error body goes to the builder to form the
                // failure.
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
    }

    override suspend fun loadAppVersionsUuid(uuid: String): BaseResponse<List<AppVersions>, BaseErrorResponse> {
        return try {
            val response = apiService.postAppVersionsUuid(
                uuid = uuid,
                version = "9.0.7989",
            )
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val entityList = mapper.mapAppVersionsListDtoToEntity(body)
                    BaseResponse.Success(entityList)
                } else {
                    // Successful response without a body
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(50001)
                            .build()
                    )
                }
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
    }

    /**
     * Success always carries true; insert errors come back as a failure titled with the exception
     * message.
     */
    override suspend fun saveMyInvite(inviteCode: String): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            dao.insertMyInvite(MyInviteDbModel(inviteCode))
            BaseResponse.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                errorResponse = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Errors are only printed, and the caller gets no result, so a failed delete looks the same as
     * a successful one.
     */
    override suspend fun deleteMyInvite(inviteCode: String) {
        try {
            dao.deleteInvite(inviteCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every list the dao flow emits is mapped to domain entities, so collectors see each later
     * change too.
     */
    override fun getMyInviteList(): Flow<List<MyInvite>> =
        dao.getInviteList().map { mapper.mapMyInviteListDbModelToEntity(it) }
}
