/*
 * Forwards every place list that a collected flow emits into the view model's _placeList,
 * replacing the held value.
 */
package ua.alrarel.pm.presentation.home.map

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.Place

internal class PlaceListCollector(private val viewModel: MapViewModel) : FlowCollector<List<Place>> {
    override suspend fun emit(value: List<Place>) {
        viewModel._placeList.value = value
    }
}
