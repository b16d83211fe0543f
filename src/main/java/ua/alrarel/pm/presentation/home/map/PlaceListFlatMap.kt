package ua.alrarel.pm.presentation.home.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.alrarel.pm.domain.tracker.entity.Place

// Switches to the place list of the latest emitted group id.
internal suspend fun MapViewModel.placeListFlatMap(collector: FlowCollector<List<Place>>, groupId: Any?) {
    // A null or non-Number value throws here; fractional numbers are truncated to Int.
    val id = (groupId as Number).toInt()
    collector.emitAll(getPlaceListUseCase(id))
}
