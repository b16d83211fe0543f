package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.TrackerPlaceDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.Place

// Maps each emitted list of database models to domain entities before passing it on.
@Suppress("UNCHECKED_CAST")
class TrackerRepositoryImplGetPlaceListFlowCollector(private val collector: FlowCollector<List<Place>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Erasure limits this check to List; a null value throws, and bad elements fail inside the
        // mapper.
        value as List<TrackerPlaceDbModel>
        collector.emit(TrackerMapper.mapPlaceDbModelListToEntityList(value))
    }
}
