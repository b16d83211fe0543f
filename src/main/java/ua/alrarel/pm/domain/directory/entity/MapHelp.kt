/*
 * Parcelable map help entry whose fields are all mutable with defaults, so MapHelp() builds an
 * ACTIVE entry with id 0.
 */
package ua.alrarel.pm.domain.directory.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.ixrorex.mbezpeka.domain.directory.enums.EHelpState

@Parcelize
data class MapHelp(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var state: EHelpState = EHelpState.ACTIVE
) : Parcelable
