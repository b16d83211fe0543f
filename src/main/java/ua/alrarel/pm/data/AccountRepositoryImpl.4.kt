package ua.alrarel.pm.data

import android.app.Application
import android.hardware.Camera
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.alrarel.pm.App
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.data.network.model.services.BatteryDto
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AccountRepositoryImpl @Inject constructor(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService,
    private val mapper: AccountMapper
) : AccountRepository {
    override suspend fun loadConfig(uuid: String): BaseResponse<UserConfig, BaseErrorResponse> {
        // An empty uuid fails at once with code 50000, and no request is made.
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50000).build()
            )
        }
        try {
            val answer = apiService.getConfig(uuid)
            if (answer.isSuccessful) {
                answer.body()?.let {
                    val dbModel = mapper.mapUserConfigDtoToDbModel(it, uuid)
                    // A non-empty App.myToken replaces the server's regId before saving, so the
                    // stored row and the returned entity both carry it. An empty token keeps the
                    // server value.
                    if (App.myToken.isNotEmpty()) dbModel.regId = App.myToken
                    dao.insertUserConfig(dbModel)
                    return BaseResponse.Success(data = mapper.mapUserConfigDbModelToEntity(dbModel))
                } ?: run {
                    return BaseResponse.Failure(
                        error =
                            BaseErrorBuilder(application.applicationContext)
                                .code(50001)
                                .build()
                    )
                }
            } else {
                return BaseResponse.Failure(
                    error =
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(answer.errorBody())
                            .build()
                )
            }
        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A null exception message becomes the text "null" through toString().
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    override suspend fun putUserConfig(userConfig: UserConfig): BaseResponse<UserConfig, BaseErrorResponse> {
        if (userConfig.uuid.isEmpty()) {
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50000).build()
            )
        }
        try {
            // The caller's userConfig object is changed in place: the token and the device fields
            // below are written into it before mapping.
            if (App.myToken.isNotEmpty()) userConfig.regId = App.myToken
            // Camera count maps to a label: 0 gives "none", 1 gives "front", and 2 or more give
            // "both".
            val camState = when (Camera.getNumberOfCameras()) {
                0 -> "none"
                1 -> "front"
                else -> "both"
            }
            userConfig.systemVersion = Build.VERSION.RELEASE
            userConfig.appVersion = "9.0.7989"
            userConfig.brandName = Build.MANUFACTURER
            userConfig.modelName = Build.MODEL
            userConfig.cameraState = camState
            val dto = mapper.mapUserConfigEntityToDto(userConfig)
            val answer = apiService.putConfig(userConfig.uuid, dto)
            if (answer.isSuccessful) {
                answer.body()?.let {
                    // The stored row comes from the server's reply, not from userConfig, and regId
                    // is not overridden here.
                    val dbModel = mapper.mapUserConfigDtoToDbModel(it, userConfig.uuid)
                    dao.insertUserConfig(dbModel)
                    // This logs the preferences that were sent, not the ones in the reply.
                    Log.d("API", userConfig.preferences.toString())
                    return BaseResponse.Success(data = mapper.mapUserConfigDbModelToEntity(dbModel))
                } ?: run {
                    return BaseResponse.Failure(
                        error =
                            BaseErrorBuilder(application.applicationContext)
                                .code(50001)
                                .build()
                    )
                }
            } else {
                return BaseResponse.Failure(
                    error =
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(answer.errorBody())
                            .build()
                )
            }
        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    override suspend fun putBattery(
        uuid: String,
        battery: Int
    ): BaseResponse<UserConfig, BaseErrorResponse> {
        try {
            // The battery value goes to the server exactly as given. No range check is applied.
            val data = BatteryDto(battery = battery)
            val answer = apiService.putBattery(uuid, data)
            // A 2xx reply with a null body falls through the elvis to code 50001. This reply is
            // mapped and returned but never written to the dao.
            if (answer.isSuccessful) answer.body()?.let { config ->
                val dbModel = mapper.mapUserConfigDtoToDbModel(config, uuid)
                Log.d("API", "$dbModel")
                return BaseResponse.Success(data = mapper.mapUserConfigDbModelToEntity(dbModel))
            } ?: return BaseResponse.Failure(
                error =
                    BaseErrorBuilder(application.applicationContext)
                        .code(50001)
                        .build()
            ) else {
                return BaseResponse.Failure(
                    error =
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(answer.errorBody())
                            .build()
                )
            }
        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                error = BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    override fun getUserConfig(uuid: String): Flow<List<UserConfig>> {
        // Each dao emission is mapped again, so collectors receive every stored change.
        return dao.getUserConfig(uuid).map { list ->
            list.map { mapper.mapUserConfigDbModelToEntity(it) }
        }
    }

    override fun getUserConfigLiveData(uuid: String): LiveData<List<UserConfig>> {
        // Only the first stored config is exposed
        return dao.getUserConfigLiveData(uuid).map {
            val list = ArrayList<UserConfig>()
            if (it.isNotEmpty()) {
                list.add(mapper.mapUserConfigDbModelToEntity(it.first()))
            }
            list
        }
    }

}
