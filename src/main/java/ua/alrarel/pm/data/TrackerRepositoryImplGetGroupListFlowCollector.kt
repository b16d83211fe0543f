package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.Group

// Maps each emitted list of database models to domain entities before passing it on.
@Suppress("UNCHECKED_CAST")
class TrackerRepositoryImplGetGroupListFlowCollector(private val collector: FlowCollector<List<Group>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only List is checked at runtime; a null emission throws, and a bad element type surfaces
        // in the mapper.
        value as List<TrackerGroupDbModel>
        collector.emit(TrackerMapper.mapGroupDbModelListToEntityList(value))
    }
}
