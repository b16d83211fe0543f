package ua.alrarel.pm.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ProtectionFirstOpenStore(private val context: Context) {

    private object PreferencesKeys {
        val IS_FIRST_OPEN = booleanPreferencesKey("isFirstOpen")
    }

    suspend fun fetchInitialPreferences(): ProtectionFirstOpenSettings {
        return mapProtectionFirstOpen(context.dataStore.data.first().toPreferences())
    }

    fun getProtectionFirstOpenSettings(): LiveData<ProtectionFirstOpenSettings> =
        context.dataStore.data.map { preferences -> mapProtectionFirstOpen(preferences) }.asLiveData()

    suspend fun updateProtectionFirstOpenSettings(item: ProtectionFirstOpenSettings) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_FIRST_OPEN] = item.isFirstOpen
        }
    }

    private fun mapProtectionFirstOpen(preferences: Preferences): ProtectionFirstOpenSettings {
        return ProtectionFirstOpenSettings(isFirstOpen = preferences[PreferencesKeys.IS_FIRST_OPEN] ?: true)
    }

    companion object {
        /** One DataStore per file name in a process, so it is kept in the companion. */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("protectionFirstOpen")
    }
}
