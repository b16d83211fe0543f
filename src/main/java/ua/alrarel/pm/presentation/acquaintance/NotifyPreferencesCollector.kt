/*
 * Copies each value from the preferences flow into the ViewModel's internal state flow, so
 * collectors of its public flow see stored changes.
 */
package ua.alrarel.pm.presentation.acquaintance

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.utils.NotifyAfterRegistration

internal class NotifyPreferencesCollector(
    private val model: AcquaintanceViewModel
) : FlowCollector<NotifyAfterRegistration> {
    override suspend fun emit(value: NotifyAfterRegistration) {
        model._notifyAfterRegistrationSettings.value = value
    }
}
