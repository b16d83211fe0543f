/*
 * Parcelable FAQ entry whose text and expanded flag are mutable.
 */
package ua.alrarel.pm.domain.directory.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Faq(
    val id: Int?,
    val priority: Int,
    val title: String?,
    var description: String?,
    var isExpand: Boolean = false
) : Parcelable
