/*
 * Presents a flow of user-with-location database lists as a flow of UserWithLocation lists by
 * placing a converting collector between upstream and caller.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.composite.UsersWithLocationDbModel
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation

class UserWithLocationsMappingFlow(
    private val upstream: Flow<List<UsersWithLocationDbModel>>
) : Flow<List<UserWithLocation>> {
    override suspend fun collect(collector: FlowCollector<List<UserWithLocation>>) {
        // Values keep their upstream order, because each one is converted and forwarded in turn.
        upstream.collect(UserWithLocationsMappingCollector(collector))
    }
}
