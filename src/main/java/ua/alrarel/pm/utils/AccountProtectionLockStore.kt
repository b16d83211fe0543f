/*
 * Stores an account lock's on/off flag, locked state, password string and lock time in a
 * Preferences DataStore, and exposes them as flows and as LiveData. Every read goes through the
 * DataStore data flow. A read IOException becomes empty preferences, so each missing key falls
 * back to false, "" or 0, while any other exception is rethrown to the collector. Writes are
 * suspend edits of one key or of all four, each applied atomically, after which the read flows
 * emit the new snapshot.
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
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AccountProtectionLockStore(
    private val context: Context,
) {
    companion object {
        private const val TAG = "AccountProtectionLockStore"

        /**
         * The delegate lives in the companion so every instance of this class shares one DataStore
         * for this file name, since DataStore allows only one active instance per file in a
         * process.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "accountProtectionLock"
        )
    }

    private object PreferencesKeys {
        val IS_LOCK_ON = booleanPreferencesKey("isLockOn")
        val IS_LOCK = booleanPreferencesKey("isLock")
        val PASSWORD = stringPreferencesKey("password")
        val LOCK_TIME = intPreferencesKey("lockTime")
    }

    /**
     * Builds the whole lock from each snapshot through mapAccountProtectionLock. After an
     * IOException, collectors receive an all-default lock instead of an error.
     */
    val accountPreferencesFlow: Flow<AccountProtectionLock> = context.dataStore.data
        .catch {
            if (it is IOException) {
                Log.e(TAG, "Error reading preferences.", it)
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences -> mapAccountProtectionLock(preferences) }

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val accountPreferences: LiveData<AccountProtectionLock> = accountPreferencesFlow
        .asLiveData()

    /**
     * Each single-key flow maps every snapshot the store emits, so a change to any of the four
     * keys also re-emits this value, even when it is unchanged.
     */
    val isLockOn: Flow<Boolean> = context.dataStore.data
        .catch {
            if (it is IOException) {
                Log.e(TAG, "Error reading preferences isLockOn.", it)
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.IS_LOCK_ON] ?: false
        }

    val isLock: Flow<Boolean> = context.dataStore.data
        .catch {
            if (it is IOException) {
                Log.e(TAG, "Error reading preferences isLock.", it)
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.IS_LOCK] ?: false
        }

    val getPassword: Flow<String> = context.dataStore.data
        .catch {
            if (it is IOException) {
                Log.e(TAG, "Error reading preferences password.", it)
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.PASSWORD] ?: ""
        }

    val getLockTime: Flow<Int> = context.dataStore.data
        .catch {
            if (it is IOException) {
                Log.e(TAG, "Error reading preferences lockTime.", it)
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.LOCK_TIME] ?: 0
        }

    /**
     * Suspends until the store has loaded and takes one snapshot with first(). Unlike the flows it
     * has no catch, so a read IOException reaches the caller. toPreferences turns the snapshot
     * into a read-only Preferences.
     */
    suspend fun fetchInitialPreferences(): AccountProtectionLock {
        val preferences = context.dataStore.data.first()

        return mapAccountProtectionLock(preferences.toPreferences())
    }

    /**
     * All four keys are written in one edit, so readers never see a mix of old and new fields.
     */
    suspend fun updateIsAccountPreferences(accountProtectionLock: AccountProtectionLock) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_LOCK_ON] = accountProtectionLock.isLockOn
            preferences[PreferencesKeys.IS_LOCK] = accountProtectionLock.isLock
            preferences[PreferencesKeys.PASSWORD] = accountProtectionLock.password
            preferences[PreferencesKeys.LOCK_TIME] = accountProtectionLock.lockTime
        }
    }

    suspend fun updateIsLockOn(isLockOn: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_LOCK_ON] = isLockOn
        }
    }

    suspend fun updateIsLock(isLock: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_LOCK] = isLock
        }
    }

    suspend fun updatePassword(password: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.PASSWORD] = password
        }
    }

    suspend fun updateLockTime(lockTime: Int) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.LOCK_TIME] = lockTime
        }
    }

    /**
     * Writes the default values explicitly rather than removing the keys. Reads afterwards return
     * the same result as they would for an empty store.
     */
    suspend fun dropAccountPreferences() {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.IS_LOCK_ON] = false
            preferences[PreferencesKeys.IS_LOCK] = false
            preferences[PreferencesKeys.PASSWORD] = ""
            preferences[PreferencesKeys.LOCK_TIME] = 0
        }
    }

    /**
     * Each absent key takes its default. For example, a store holding only password "x" maps to
     * isLockOn false, isLock false, password "x" and lockTime 0.
     */
    private fun mapAccountProtectionLock(preferences: Preferences): AccountProtectionLock {
        return AccountProtectionLock(
            isLockOn = preferences[PreferencesKeys.IS_LOCK_ON] ?: false,
            isLock = preferences[PreferencesKeys.IS_LOCK] ?: false,
            password = preferences[PreferencesKeys.PASSWORD] ?: "",
            lockTime = preferences[PreferencesKeys.LOCK_TIME] ?: 0
        )
    }
}
