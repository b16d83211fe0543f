/*
 * Persists one notification-on flag in a Preferences DataStore and exposes it to observers and
 * callers. Reads come from the shared DataStore as a flow mapped into NotifyAfterRegistration, a
 * LiveData built on that flow, or a bare Boolean flow. Suspend functions do a one-shot read or
 * write the same key through edit, and each write is pushed to every active flow collector. A
 * missing key always reads as false.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Suppress("unused")
class StoreNotifyAfterRegistration(private val context: Context) {

    /**
     * An IOException while reading is logged and replaced by empty preferences, so collectors see
     * false instead of the flow ending. Any other exception still terminates the flow.
     */
    val notifyPreferencesFlow: Flow<NotifyAfterRegistration> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            mapNotifyAfterRegistration(preferences)
        }

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val notifyPreferences: LiveData<NotifyAfterRegistration> = notifyPreferencesFlow.asLiveData()

    val isNotifyOn: Flow<Boolean> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences isPhotoOn.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.IS_NOTIFY_ON] ?: false
        }

    suspend fun fetchInitialPreferences(): NotifyAfterRegistration {
        // first() suspends until the stored preferences load once. No catch is applied here, so a
        // read IOException reaches the caller.
        return mapNotifyAfterRegistration(context.dataStore.data.first().toPreferences())
    }

    suspend fun updateIsNotifyPreferences(notifyAfterRegistration: NotifyAfterRegistration) {
        context.dataStore.edit { notifyPreference ->
            notifyPreference[PreferencesKeys.IS_NOTIFY_ON] = notifyAfterRegistration.isNotifyOn
        }
    }

    suspend fun updateIsNotifyOn(isNotifyOn: Boolean) {
        context.dataStore.edit { notifyPreferences ->
            notifyPreferences[PreferencesKeys.IS_NOTIFY_ON] = isNotifyOn
        }
    }

    /**
     * Writes false rather than removing the key; readers treat both the same.
     */
    suspend fun dropNotifyPreferences() {
        context.dataStore.edit { notifyPreferences ->
            notifyPreferences[PreferencesKeys.IS_NOTIFY_ON] = false
        }
    }

    private fun mapNotifyAfterRegistration(preferences: Preferences): NotifyAfterRegistration {
        return NotifyAfterRegistration(isNotifyOn = preferences[PreferencesKeys.IS_NOTIFY_ON] ?: false)
    }

    private object PreferencesKeys {
        val IS_NOTIFY_ON = booleanPreferencesKey("isNotifyOn")
    }

    companion object {
        private const val TAG = "StoreNotifyAfterRegistration"
        /**
         * The delegate yields one DataStore per process for this file name, shared by every
         * instance of this class.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "notifyAfterRegistration")
    }
}
