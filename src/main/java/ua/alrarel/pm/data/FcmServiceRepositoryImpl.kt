/*
 * Saves an incoming role request to the local database, but only when both its group and its user
 * already exist there. Lookups and the insert run in one try block, so an error at any step is
 * swallowed rather than passed to the caller.
 */
package ua.alrarel.pm.data

import android.app.Application

import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.database.entity.UserRoleRequestDbModel
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.FcmServiceRepository
import ua.alrarel.pm.domain.services.entity.RoleRequest

class FcmServiceRepositoryImpl(
    private val application: Application
) : FcmServiceRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService

    override suspend fun saveUserRoleRequest(userRoleRequest: RoleRequest) {
        try {
            // An empty result means the group is not stored locally, so the request is dropped
            // without an insert.
            val group = dao.getSuspendGroupById(userRoleRequest.groupId)
            if (group.isEmpty()) return

            val user = dao.getSuspendUserById(userRoleRequest.userId)
            if (user.isEmpty()) return

            val userRoleRequestDbModel = UserRoleRequestDbModel(
                groupId = userRoleRequest.groupId,
                userId = userRoleRequest.userId,
                role = userRoleRequest.role
            )
            // Runs only after both existence checks pass.
            dao.insertUserRoleRequest(userRoleRequestDbModel)
        } catch (e: Exception) {
            // Failures are printed and dropped, so the caller cannot tell a failed save from a
            // skipped one.
            e.printStackTrace()
        }
    }
}
