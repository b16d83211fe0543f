/*
 * Runs when a map help card is closed. It marks help 1 or 2 as seen in the fragment's settings,
 * hides that hint's animated button, and then saves the settings.
 */
package ua.alrarel.pm.presentation.home.map

import android.view.View
import ua.alrarel.pm.domain.directory.entity.MapHelp

internal class MapHelpItemAction(private val fragment: MapFragment) :
    (MapHelp) -> Unit {

    override fun invoke(item: MapHelp) {
        if (item.id == 1) {
            fragment.mapHelpSettings.isMapHelp1 = true
            fragment.binding.animBtnAdd.visibility = View.GONE
        } else if (item.id == 2) {
            fragment.mapHelpSettings.isMapHelp2 = true
            fragment.collapsedSceneBinding.animBtnPlace.visibility =
                View.GONE
        }
        // The settings are saved for every id, including ids other than 1 and 2, which leave them
        // unchanged.
        fragment.viewModel.saveMapHelpSettings(fragment.mapHelpSettings)
    }

}
