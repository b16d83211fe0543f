/*
 * Forwards every user config list that a collected flow emits into the view model's _userConfig,
 * replacing the held value.
 */
package ua.alrarel.pm.presentation.home.map

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.account.entity.UserConfig

internal class UserConfigCollector(private val viewModel: MapViewModel) : FlowCollector<List<UserConfig>> {
    override suspend fun emit(value: List<UserConfig>) {
        viewModel._userConfig.value = value
    }
}
