package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.User

// Maps each emitted list of database models to domain entities before passing it on.
@Suppress("UNCHECKED_CAST")
class TrackerRepositoryImplGetUserFlowCollector(private val collector: FlowCollector<List<User>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast smart-casts value for the call below; null throws, and element types are only
        // checked when mapped.
        value as List<GroupUsersWithRoleDbModel>
        collector.emit(TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(value))
    }
}
