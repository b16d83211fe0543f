/*
 * Wraps a flow of group-user database lists as a flow of User lists, converting each list only
 * while it is being collected.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.alrarel.pm.domain.tracker.entity.User

class UserListMappingFlow(
    private val upstream: Flow<List<GroupUsersWithRoleDbModel>>
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        // Each collect call builds its own adapter, so separate collectors share no state.
        upstream.collect(UserListMappingCollector(collector))
    }
}
