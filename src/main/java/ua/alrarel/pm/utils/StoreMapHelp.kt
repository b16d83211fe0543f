/*
 * Stores two boolean flags in a Preferences DataStore file named "mapHelp", shared by every
 * instance through the companion delegate. Callers read one snapshot with the suspend fetch,
 * observe changes through the LiveData, or write both flags together; all reads go through
 * mapMapHelp.
 */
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

class StoreMapHelp (private val context: Context) {

    private object PreferencesKeys {
        val MAP_HELP_1 = booleanPreferencesKey("isMapHelp1")
        val MAP_HELP_2 = booleanPreferencesKey("isMapHelp2")
    }

    suspend fun fetchInitialPreferences(): MapHelpStore {
        // first() suspends until the store has loaded and returns the current snapshot without
        // keeping a subscription open.
        val mapPreferences = context.dataStore.data.first()
        return mapMapHelp(mapPreferences.toPreferences())
    }

    val mapHelp: LiveData<MapHelpStore> = context.dataStore.data.map {
        preferences -> mapMapHelp(preferences)

    }.asLiveData()

    private fun mapMapHelp(preferences: Preferences): MapHelpStore {
        // A key never written reads as null, so a fresh install yields both flags false.
        return MapHelpStore(
            isMapHelp1 = preferences[PreferencesKeys.MAP_HELP_1] ?: false,
            isMapHelp2 = preferences[PreferencesKeys.MAP_HELP_2] ?: false,
        )
    }

    suspend fun updateMapHelp(item: MapHelpStore) {

        // Both keys change in one edit transaction, so observers never see one flag updated
        // without the other.
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.MAP_HELP_1] = item.isMapHelp1
            preferences[PreferencesKeys.MAP_HELP_2] = item.isMapHelp2
        }
    }

    companion object {
        private const val TAG = "StoreMapHelp"

        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("mapHelp")
    }
}
