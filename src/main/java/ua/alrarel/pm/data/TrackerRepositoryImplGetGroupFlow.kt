/*
 * Adapts an untyped source flow into domain group lists, converting each emission through the
 * paired collector.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.Group

class TrackerRepositoryImplGetGroupFlow(private val flow: Flow<Any?>) : Flow<List<Group>> {
    override suspend fun collect(collector: FlowCollector<List<Group>>) {
        // Every collect call restarts collection of the source.
        flow.collect(TrackerRepositoryImplGetGroupFlowCollector(collector))
    }
}
