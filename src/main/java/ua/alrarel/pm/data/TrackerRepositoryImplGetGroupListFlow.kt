/*
 * Wraps an untyped source flow as group lists; the paired collector casts and maps every emission.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.Group

class TrackerRepositoryImplGetGroupListFlow(private val flow: Flow<Any?>) : Flow<List<Group>> {
    override suspend fun collect(collector: FlowCollector<List<Group>>) {
        // The source stays idle until this call runs.
        flow.collect(TrackerRepositoryImplGetGroupListFlowCollector(collector))
    }
}
