/*
 * Keeps one boolean flag, whether the photo option is on, in a Preferences DataStore that the
 * companion object attaches to Context. The flows read dataStore.data, log read IOExceptions, and
 * emit empty preferences in their place, so a missing or unreadable key reads as false.
 * accountPreferences exposes the mapped flow as LiveData. Writes go through edit, and
 * mapAccountProtectionPhoto turns preferences into an AccountProtectionPhoto.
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

class AccountProtectionPhotoStore(private val context: Context) {

    /**
     * Only IOExceptions are recovered and any other exception is rethrown to the collector; after
     * recovery the empty preferences map to an AccountProtectionPhoto with isPhotoOn false.
     */
    val accountPreferencesFlow: Flow<AccountProtectionPhoto> = context.dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences -> mapAccountProtectionPhoto(preferences) }

    val accountPreferences: LiveData<AccountProtectionPhoto> = accountPreferencesFlow
        .asLiveData()

    /**
     * Uses the same recovery as accountPreferencesFlow but yields the bare flag, with an absent
     * key giving false.
     */
    val isPhotoOn: Flow<Boolean> = context.dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                Log.e(TAG, "Error reading preferences isPhotoOn.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences: Preferences ->
            preferences[PreferencesKeys.IS_PHOTO_ON] ?: false
        }

    /**
     * Takes the first emitted value once, without the IOException recovery used by the flows.
     */
    suspend fun fetchInitialPreferences(): AccountProtectionPhoto {
        val preferences = context.dataStore.data.first().toPreferences()
        return mapAccountProtectionPhoto(preferences)
    }

    /**
     * Only the isPhotoOn field of the given object is written.
     */
    suspend fun updateIsAccountPreferences(accountProtectionPhoto: AccountProtectionPhoto) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_PHOTO_ON] = accountProtectionPhoto.isPhotoOn
        }
    }

    suspend fun updateIsPhotoOn(isPhotoOn: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_PHOTO_ON] = isPhotoOn
        }
    }

    /**
     * Writes false instead of removing the key, and both give false to every reader here.
     */
    suspend fun dropAccountPreferences() {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_PHOTO_ON] = false
        }
    }

    private fun mapAccountProtectionPhoto(preferences: Preferences): AccountProtectionPhoto {
        val isPhotoOn = preferences[PreferencesKeys.IS_PHOTO_ON] ?: false
        return AccountProtectionPhoto(
            isPhotoOn = isPhotoOn
        )
    }

    private object PreferencesKeys {
        val IS_PHOTO_ON = booleanPreferencesKey("isPhotoOn")
    }

    companion object {
        private const val TAG = "AccountProtectionPhotoStore"

        /**
         * The delegate is declared once in the companion, so every instance of this class reads
         * and writes the same store file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("accountProtectionPhoto")
    }
}
