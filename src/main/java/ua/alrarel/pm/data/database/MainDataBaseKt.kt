/*
 * Holds the schema version that MainDataBase's @Database annotation declares.
 */
package ua.alrarel.pm.data.database

const val CURRENT_DATABASE_VERSION = 20
