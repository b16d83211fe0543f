/*
 * Persists a single wipe-on flag in a Preferences DataStore and exposes it as a Flow, as LiveData
 * and as a one-off suspend read, while three suspend setters write the same key. Every read
 * defaults to false when the key is missing. The two flows recover from read IOExceptions by
 * falling back to empty preferences.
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

class AccountProtectionWipeStore(private val context: Context) {

    private object PreferencesKeys {
        val IS_WIPE_ON = booleanPreferencesKey("isWipeOn")
    }

    // Lazy, as the catching flow it reads through is declared below.
    val accountPreferences: LiveData<AccountProtectionWipe> by lazy { accountPreferencesFlow.asLiveData() }

    /**
     * An IOException while reading emits empty preferences, so the flag maps to false instead of
     * ending the flow; any other exception is rethrown to the collector.
     */
    val accountPreferencesFlow: Flow<AccountProtectionWipe> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            mapAccountProtectionWipe(preferences)
        }

    val isWipeOn: Flow<Boolean> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences isWipeOn.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.IS_WIPE_ON] ?: false
        }

    /**
     * Takes only the first snapshot and has no catch, so a read IOException reaches the caller
     * here, unlike in the flows.
     */
    suspend fun fetchInitialPreferences(): AccountProtectionWipe =
        mapAccountProtectionWipe(context.dataStore.data.first().toPreferences())

    suspend fun updateIsAccountPreferences(accountProtectionWipe: AccountProtectionWipe) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_WIPE_ON] = accountProtectionWipe.isWipeOn
        }
    }

    suspend fun updateIsWipeOn(isWipeOn: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_WIPE_ON] = isWipeOn
        }
    }

    /**
     * Writes false rather than removing the key; readers see the same value either way, because a
     * missing key also maps to false.
     */
    suspend fun dropAccountPreferences() {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_WIPE_ON] = false
        }
    }

    private fun mapAccountProtectionWipe(preferences: Preferences): AccountProtectionWipe {
        return AccountProtectionWipe(
            isWipeOn = preferences[PreferencesKeys.IS_WIPE_ON] ?: false
        )
    }

    companion object {
        private const val TAG = "AccountProtectionWipeStore"
        /**
         * Declared in the companion, so every instance shares one DataStore for this file name,
         * since DataStore forbids two active instances on one file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "accountProtectionWipe")
    }
}
