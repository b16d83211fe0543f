/*
 * Adapts an untyped source flow to place lists through a mapping collector wrapped around each
 * downstream collector.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.Place

class TrackerRepositoryImplGetPlaceListFlow(private val flow: Flow<Any?>) : Flow<List<Place>> {
    override suspend fun collect(collector: FlowCollector<List<Place>>) {
        // Cast errors from the wrapper surface inside this collect.
        flow.collect(TrackerRepositoryImplGetPlaceListFlowCollector(collector))
    }
}
