/*
 * Forwards every group list that a collected flow emits into the view model's _groupList,
 * replacing the held value.
 */
package ua.alrarel.pm.presentation.home.map

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.Group

internal class GroupListCollector(private val viewModel: MapViewModel) : FlowCollector<List<Group>> {
    override suspend fun emit(value: List<Group>) {
        viewModel._groupList.value = value
    }
}
