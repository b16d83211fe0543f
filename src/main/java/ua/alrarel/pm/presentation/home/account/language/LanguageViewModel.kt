/*
 * Wraps StoreLanguageDefault for the language screen. It loads the stored preferences
 * synchronously when created, exposes the stored value as LiveData, and saves new choices
 * asynchronously.
 */
package ua.alrarel.pm.presentation.home.account.language

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ua.alrarel.pm.utils.LanguageDefault
import ua.alrarel.pm.utils.StoreLanguageDefault

class LanguageViewModel(application: Application) : AndroidViewModel(application) {

    private val languageDefaultStore = StoreLanguageDefault(application.applicationContext)

    init {
        fetchStoreLanguageDefault()
    }

    val storeLanguageDefault: LiveData<LanguageDefault>
        get() = languageDefaultStore.languageDefault

    private fun fetchStoreLanguageDefault() {
        // Blocks the constructing thread until the IO fetch finishes, so the preferences are
        // loaded before the view model is returned.
        runBlocking(Dispatchers.IO) {
            languageDefaultStore.fetchInitialPreferences()
        }
    }

    fun setStoreLanguageDefault(languageDefault: LanguageDefault) {
        // The caller returns at once; the write runs in viewModelScope and is tied to the view
        // model's lifetime.
        viewModelScope.launch {
            languageDefaultStore.updateLanguageDefault(languageDefault)
        }
    }
}
