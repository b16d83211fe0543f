package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.TrackerPlaceDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.Place

// Maps each emitted list of database models to domain entities before passing it on.
@Suppress("UNCHECKED_CAST")
class TrackerRepositoryImplGetOwnPlaceListFlowCollector(private val collector: FlowCollector<List<Place>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only List is verified at runtime; null throws here, and wrong element types fail during
        // mapping.
        value as List<TrackerPlaceDbModel>
        collector.emit(TrackerMapper.mapPlaceDbModelListToEntityList(value))
    }
}
