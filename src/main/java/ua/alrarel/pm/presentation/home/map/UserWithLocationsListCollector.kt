/*
 * Forwards every user-with-locations list a collected flow emits into the view model's _userList,
 * replacing the held value.
 */
package ua.alrarel.pm.presentation.home.map

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation

internal class UserWithLocationsListCollector(private val viewModel: MapViewModel) : FlowCollector<List<UserWithLocation>> {
    override suspend fun emit(value: List<UserWithLocation>) {
        viewModel._userList.value = value
    }
}
