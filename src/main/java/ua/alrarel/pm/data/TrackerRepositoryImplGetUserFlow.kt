/*
 * Presents an untyped source flow as user lists, mapped from GroupUsersWithRoleDbModel lists on
 * every emission.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.User

class TrackerRepositoryImplGetUserFlow(private val flow: Flow<Any?>) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        // Each source emission becomes one downstream list.
        flow.collect(TrackerRepositoryImplGetUserFlowCollector(collector))
    }
}
