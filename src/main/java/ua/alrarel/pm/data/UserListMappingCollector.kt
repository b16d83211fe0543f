/*
 * Adapts a downstream collector of User lists so that it accepts lists of group-user database
 * rows, converting each list before passing it on.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.User

class UserListMappingCollector(
    private val collector: FlowCollector<List<User>>
) : FlowCollector<List<GroupUsersWithRoleDbModel>> {
    override suspend fun emit(value: List<GroupUsersWithRoleDbModel>) {
        // The conversion happens on the emitting coroutine, and emit suspends until the downstream
        // collector returns.
        collector.emit(
            TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(value)
        )
    }
}
