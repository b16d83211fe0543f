/*
 * Keeps one eSticker string in a Preferences DataStore file named "accountEStricker", offering a
 * live flow and a one-shot read. Both paths go through mapAccountEStricker, so a missing key
 * yields an empty string. Writes from updateAccountEStricker reach collectors of
 * accountEStrickerFlow.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AccountEStrickerStore(private val context: Context) {

    /**
     * Contains the current account eStricker information.
     */
    val accountEStrickerFlow: Flow<AccountEStricker> = context.dataStore.data
        .catch {
            // dataStore.data will throw an IOException when an error is encountered when reading data
            if (it is IOException) {
                Log.e(TAG, "Error reading preferences.", it)
                // Emitting empty preferences maps to an AccountEStricker with an empty eSticker,
                // so collectors keep running.
                emit(emptyPreferences())
            } else {
                // rethrow all other exceptions
                throw it
            }
        }
        .map { mapAccountEStricker(it) }

    /**
     * Waits for the first stored snapshot; unlike the flow, an IOException here reaches the
     * caller.
     */
    suspend fun fetchInitialPreferences() =
        mapAccountEStricker(context.dataStore.data.first().toPreferences())

    suspend fun updateAccountEStricker(accountEStricker: AccountEStricker) {
        // edit performs an atomic read-modify-write on the whole file.
        context.dataStore.edit {
            it[PreferencesKeys.ESTRIKER] = accountEStricker.eSticker
        }
    }

    /**
     * Maps stored preferences to an AccountEStricker.
     */
    private fun mapAccountEStricker(preferences: Preferences): AccountEStricker {
        return AccountEStricker(
            eSticker = preferences[PreferencesKeys.ESTRIKER] ?: ""
        )
    }

    /**
     * The Preferences keys.
     */
    private object PreferencesKeys {
        val ESTRIKER = stringPreferencesKey("eSticker")
    }

    companion object {
        private const val TAG = "AccountEStrickerStore"
        /**
         * The DataStore delegate lives in the companion, so every instance shares one store for
         * this file name.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("accountEStricker")
    }
}
