/*
 * Immutable value holder for app version details, with no Parcel support.
 */
package ua.alrarel.pm.domain.account.entity

data class AppVersions(
    val buildNum : String,
    val platform : String,
    val description : String,
    val url : String,
    val publishedAt : String,
    val isCritical : Boolean
)
