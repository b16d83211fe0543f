/*
 * Stores one integer group id in a Preferences DataStore file named "groupId", in the same shape
 * as the map help store: a suspend one-shot read, a LiveData that re-emits after each write, and a
 * suspend update.
 */
package ua.alrarel.pm.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StoreMapLastGroup (private val context: Context) {

    private object PreferencesKeys {
        val GROUP_ID = intPreferencesKey("groupId")
    }

    suspend fun fetchInitialPreferences(): Int {
        val mapPreferences = context.dataStore.data.first()
        return mapMapLastGroup(mapPreferences.toPreferences())
    }

    /**
     * asLiveData collects the flow only while the LiveData has active observers and emits the
     * mapped id each time the store changes.
     */
    val mapLastGroup: LiveData<Int> = context.dataStore.data.map {
        preferences -> mapMapLastGroup(preferences)
    }.asLiveData()

    private fun mapMapLastGroup(preferences: Preferences): Int {
        // -1 is returned when no group has been saved yet.
        return preferences[PreferencesKeys.GROUP_ID] ?: -1
    }

    suspend fun updateLastGroup(groupId: Int) {

        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.GROUP_ID] = groupId
        }
    }

    companion object {
        private const val TAG = "StoreMapLastGroup"

        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("groupId")
    }
}
