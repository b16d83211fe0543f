/*
 * Forwards every invite list that a collected flow emits into the view model's _myInviteList,
 * replacing the held value.
 */
package ua.alrarel.pm.presentation.home.map

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.account.entity.MyInvite

internal class MyInviteListCollector(private val viewModel: MapViewModel) : FlowCollector<List<MyInvite>> {
    override suspend fun emit(value: List<MyInvite>) {
        viewModel._myInviteList.value = value
    }
}
