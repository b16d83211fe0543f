/*
 * Persists three siren settings, two booleans and an int, in one Preferences DataStore named
 * "accountProtectionSiren" and exposes them as flows, a LiveData and suspend setters. Each flow
 * turns an IOException into empty preferences, so a missing or unreadable value falls back to
 * false, false or 0. Writes go through DataStore edit, one key at a time or all three together,
 * and every flow re-emits after each committed write. The store delegate sits in the companion, so
 * all instances share one DataStore.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException

class AccountProtectionSirenStore (
    private val context: Context
) {
    /**
     * Maps every snapshot to an AccountProtectionSiren; an IOException yields one emission of
     * defaults (false, false, 0), while any other exception is rethrown to the collector.
     */
    val accountPreferencesFlow: Flow<AccountProtectionSiren> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            mapAccountProtectionSiren(preferences)
        }

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val accountPreferences: LiveData<AccountProtectionSiren> = accountPreferencesFlow
        .asLiveData()

    /**
     * Watches only IS_SIREN_ON, so a missing key reads as false; the isSiren and getSirenTime
     * flows below repeat this catch-and-default pattern for their own keys.
     */
    val isSirenOn: Flow<Boolean> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences isSirenOn.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.IS_SIREN_ON] ?: false
        }

    val isSiren: Flow<Boolean> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences isSiren.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.IS_SIREN] ?: false
        }

    /**
     * A missing sirenTime reads as 0.
     */
    val getSirenTime: Flow<Int> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences sirenTime.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.SIREN_TIME] ?: 0
        }

    /**
     * Has no catch, unlike the flows above, so an IOException on this one-shot read reaches the
     * caller.
     */
    suspend fun fetchInitialPreferences(): AccountProtectionSiren {
        return mapAccountProtectionSiren(context.dataStore.data.first().toPreferences())
    }

    /**
     * All three keys are written in a single edit, so observers never see a partly updated state.
     */
    suspend fun updateIsAccountPreferences(accountProtectionSiren: AccountProtectionSiren) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_SIREN_ON] = accountProtectionSiren.isSirenOn
            preferences[PreferencesKeys.IS_SIREN] = accountProtectionSiren.isSiren
            preferences[PreferencesKeys.SIREN_TIME] = accountProtectionSiren.sirenTime
        }
    }

    suspend fun updateIsSirenOn(isSirenOn: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_SIREN_ON] = isSirenOn
        }
    }

    suspend fun updateIsSiren(isSiren: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_SIREN] = isSiren
        }
    }

    suspend fun updateSirenTime(sirenTime: Int) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.SIREN_TIME] = sirenTime
        }
    }

    /**
     * Writes the default values explicitly rather than removing keys; later reads match those of
     * an empty store.
     */
    suspend fun dropAccountPreferences() {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_SIREN_ON] = false
            preferences[PreferencesKeys.IS_SIREN] = false
            preferences[PreferencesKeys.SIREN_TIME] = 0
        }
    }

    /**
     * These key strings are what is stored on disk, so renaming one leaves earlier values unread.
     */
    private object PreferencesKeys {
        val IS_SIREN_ON = booleanPreferencesKey("isSirenOn")
        val IS_SIREN = booleanPreferencesKey("isSiren")
        val SIREN_TIME = intPreferencesKey("sirenTime")
    }

    /**
     * The fallbacks here must stay equal to those in the single-key flows and in
     * dropAccountPreferences.
     */
    private fun mapAccountProtectionSiren(preferences: Preferences): AccountProtectionSiren {
        return AccountProtectionSiren(
            preferences[PreferencesKeys.IS_SIREN_ON] ?: false,
            preferences[PreferencesKeys.IS_SIREN] ?: false,
            preferences[PreferencesKeys.SIREN_TIME] ?: 0
        )
    }

    companion object {
        /**
         * DataStore allows only one active instance per file, so the delegate is declared once at
         * companion level.
         */
        private val Context.dataStore: DataStore<androidx.datastore.preferences.core.Preferences> by preferencesDataStore(
            name = "accountProtectionSiren"
        )
        private const val TAG = "AccountProtectionSirenStore"
    }
}
