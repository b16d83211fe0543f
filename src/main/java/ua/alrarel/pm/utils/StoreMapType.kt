/*
 * Persists a single map-type choice as a string in a Preferences DataStore and reads it back as
 * EMapType. Reads come either as a LiveData stream or as a one-off suspend read, and writes go
 * through updateMapType. Both read paths convert the stored string through mapMapType, so a
 * missing key reaches EMapType.fromString as null.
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

class StoreMapType(private val context: Context) {

    val mapType: LiveData<EMapType> =
        context.dataStore.data.map {
            mapMapType(it)
        }.asLiveData()


    suspend fun fetchInitialPreferences() =
        mapMapType(context.dataStore.data.first().toPreferences())

    suspend fun updateMapType(type: EMapType) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.MAP_TYPE] = type.value
        }
    }

    private fun mapMapType(preferences: Preferences): EMapType {
        val data  = preferences[PreferencesKeys.MAP_TYPE]
        return EMapType.fromString(data)
    }


    companion object {
        private const val TAG = "StoreMapType"

        /**
         * Because the store comes from the preferencesDataStore delegate, all StoreMapType
         * instances share the one store named mapType.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "mapType")
    }

    private object PreferencesKeys {

        val MAP_TYPE = stringPreferencesKey("mapType")
    }
}
