package ua.alrarel.pm.presentation.home.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation

// Switches to the user list of the latest emitted group id.
internal suspend fun MapViewModel.userWithLocationsListFlatMap(collector: FlowCollector<List<UserWithLocation>>, groupId: Any?) {
    // A null or non-Number value throws; a Long outside Int range wraps when narrowed.
    val id = (groupId as Number).toInt()
    collector.emitAll(getUserWithLocationsListUseCase(id))
}
