/*
 * Receives lists of role-request database rows, converts each whole list through TrackerMapper,
 * and emits the result to the wrapped collector of UserRoleRequest lists.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.GroupUserWithRoleRequestDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.UserRoleRequest

class UserRoleRequestMappingCollector(
    private val collector: FlowCollector<List<UserRoleRequest>>
) : FlowCollector<List<GroupUserWithRoleRequestDbModel>> {
    override suspend fun emit(value: List<GroupUserWithRoleRequestDbModel>) {
        // Each input list yields exactly one output emission, even when the input list is empty.
        collector.emit(
            TrackerMapper.mapUserRoleRequestDbModelListToEntity(value)
        )
    }
}
