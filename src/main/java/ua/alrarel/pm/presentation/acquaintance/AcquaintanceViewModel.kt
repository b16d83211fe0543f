package ua.alrarel.pm.presentation.acquaintance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.alrarel.pm.utils.NotifyAfterRegistration
import ua.alrarel.pm.utils.StoreNotifyAfterRegistration

/**
 * Exposes the stored notify-after-registration flag as a StateFlow and writes changes back to the
 * store.
 */
class AcquaintanceViewModel(application: Application): AndroidViewModel(application) {

    /* Store notify after registration settings */
    private val storeNotifyAfterRegistration = StoreNotifyAfterRegistration(
        application.applicationContext
    )

    // Internal Flow
    internal val _notifyAfterRegistrationSettings = MutableStateFlow(NotifyAfterRegistration())

    // External Flow
    val notifyAfterRegistrationSettings: StateFlow<NotifyAfterRegistration>
        get() = _notifyAfterRegistrationSettings.asStateFlow()

    /* Class lifecycle */
    init {
        // Fetch initial preferences
        fetchNotifyAfterRegistrationSettings()

        // Mirror saved preferences into the flow
        getNotifyAfterRegistrationSettings()
    }

    /* Fetch initial notify after registration preferences */
    private fun fetchNotifyAfterRegistrationSettings() {
        // Blocks the thread creating the ViewModel until the stored preferences are loaded, so the
        // flow starts from them, not from the default, before collection starts.
        _notifyAfterRegistrationSettings.value =
            runBlocking(Dispatchers.IO) { storeNotifyAfterRegistration.fetchInitialPreferences() }
    }

    /* Get saved preferences */
    private fun getNotifyAfterRegistrationSettings() {
        // Runs until the ViewModel is cleared. Each stored value replaces the current state.
        viewModelScope.launch {
            storeNotifyAfterRegistration
                .notifyPreferencesFlow
                .collect(NotifyPreferencesCollector(this@AcquaintanceViewModel))
        }
    }

    /* Set saved preferences */
    fun setNotifyAfterRegistrationSettings(notifyAfterRegistration: NotifyAfterRegistration) {
        // Returns at once. The new value reaches observers only through notifyPreferencesFlow.
        viewModelScope.launch {
            storeNotifyAfterRegistration.updateIsNotifyPreferences(notifyAfterRegistration)
        }
    }
}
