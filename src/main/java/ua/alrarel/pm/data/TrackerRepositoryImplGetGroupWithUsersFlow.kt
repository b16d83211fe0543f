/*
 * Turns an untyped source flow into mapped lists of groups with users.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers

class TrackerRepositoryImplGetGroupWithUsersFlow(private val flow: Flow<Any?>) : Flow<List<GroupWithUsers>> {
    override suspend fun collect(collector: FlowCollector<List<GroupWithUsers>>) {
        // A null or non-list emission makes the wrapped collector's cast throw here.
        flow.collect(TrackerRepositoryImplGetGroupWithUsersFlowCollector(collector))
    }
}
