package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers

// Maps each emitted list of database models to domain entities before passing it on.
@Suppress("UNCHECKED_CAST")
class TrackerRepositoryImplGetGroupWithUsersFlowCollector(private val collector: FlowCollector<List<GroupWithUsers>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Erasure checks only List here, so null throws while mismatched element types fail within
        // the mapper call.
        value as List<GroupUsersWithRoleDbModel>
        collector.emit(TrackerMapper.mapGroupWithUsersListToEntity(value))
    }
}
