/*
 * Turns each list of user-with-location database rows into a list of UserWithLocation through
 * TrackerMapper, then hands it to the wrapped downstream collector.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.UsersWithLocationDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation

class UserWithLocationsMappingCollector(
    private val collector: FlowCollector<List<UserWithLocation>>
) : FlowCollector<List<UsersWithLocationDbModel>> {
    override suspend fun emit(value: List<UsersWithLocationDbModel>) {
        // If the mapper throws, the exception leaves emit and ends the upstream collection.
        collector.emit(
            TrackerMapper.mapUsersWithLocationDbModelListToEntity(value)
        )
    }
}
