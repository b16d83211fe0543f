/*
 * Parcelable holder for the help state of a place being created, starting as ACTIVE.
 */
package ua.alrarel.pm.domain.directory.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.ixrorex.mbezpeka.domain.directory.enums.EHelpState

@Parcelize
data class CreatePlaceHelp(
    var state: EHelpState = EHelpState.ACTIVE
) : Parcelable
