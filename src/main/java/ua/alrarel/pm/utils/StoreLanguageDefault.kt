/*
 * Persists one language string in a Preferences DataStore and exposes it both as observable
 * LiveData and as a one-time suspended read.
 */
package ua.alrarel.pm.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StoreLanguageDefault(private val context: Context) {

    companion object {
        private const val TAG = "StoreLanguageDefault"
        /**
         * Declaring the delegate once in the companion keeps a single DataStore per file in the
         * process; opening a second one with the same name fails at runtime.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "languageDefault")
    }

    private object PreferencesKeys {
        val LANGUAGE = stringPreferencesKey("language")
    }

    val languageDefault: LiveData<LanguageDefault> =
        context.dataStore.data
            .map { preferences ->
                mapLanguageDefault(preferences)
            }
            .asLiveData()

    /**
     * Suspends until the first stored snapshot is available, then returns it without observing
     * later changes.
     */
    suspend fun fetchInitialPreferences() =
        mapLanguageDefault(context.dataStore.data.first().toPreferences())

    suspend fun updateLanguageDefault(languageDefault: LanguageDefault) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.LANGUAGE] = languageDefault.language
        }
    }

    private fun mapLanguageDefault(preferences: Preferences): LanguageDefault {
        // A missing key maps to an empty language string rather than null.
        val language = preferences[PreferencesKeys.LANGUAGE].orEmpty()
        return LanguageDefault(language)
    }

}
