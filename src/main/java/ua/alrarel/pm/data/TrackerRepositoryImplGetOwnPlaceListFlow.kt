/*
 * Exposes an untyped source flow as place lists, mapping each emitted database list to domain
 * places.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.Place

class TrackerRepositoryImplGetOwnPlaceListFlow(private val flow: Flow<Any?>) : Flow<List<Place>> {
    override suspend fun collect(collector: FlowCollector<List<Place>>) {
        // Mapping happens lazily, once per collect.
        flow.collect(TrackerRepositoryImplGetOwnPlaceListFlowCollector(collector))
    }
}
