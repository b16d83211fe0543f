package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.Group

// Maps each emitted list of database models to domain entities before passing it on.
@Suppress("UNCHECKED_CAST")
class TrackerRepositoryImplGetGroupFlowCollector(private val collector: FlowCollector<List<Group>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Erasure limits this cast to checking List; null throws here, and wrong element types
        // fail later inside the mapper.
        value as List<TrackerGroupDbModel>
        collector.emit(TrackerMapper.mapGroupDbModelListToEntityList(value))
    }
}
