package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation

class UserWithLocationsMappingFlow(
    private val upstream: Flow<List<UserWithLocationDatabaseModel>>
) : Flow<List<UserWithLocation>> {
    /**
     * Mapping happens in the collecting coroutine; no buffering or context switch is added here.
     */
    override suspend fun collect(collector: FlowCollector<List<UserWithLocation>>) {
        upstream.collect(UserWithLocationsMappingCollector(collector))
    }
}
