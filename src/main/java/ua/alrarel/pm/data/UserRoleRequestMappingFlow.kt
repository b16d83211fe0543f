/*
 * Exposes a flow of role-request database lists as a cold flow of UserRoleRequest lists, so
 * nothing runs until collect is called.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.GroupUserWithRoleRequestDbModel
import ua.alrarel.pm.domain.tracker.entity.UserRoleRequest

class UserRoleRequestMappingFlow(
    private val upstream: Flow<List<GroupUserWithRoleRequestDbModel>>
) : Flow<List<UserRoleRequest>> {
    override suspend fun collect(collector: FlowCollector<List<UserRoleRequest>>) {
        // When upstream finishes or throws, this collect call finishes or throws with it.
        upstream.collect(UserRoleRequestMappingCollector(collector))
    }
}
