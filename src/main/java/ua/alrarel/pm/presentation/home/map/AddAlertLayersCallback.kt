/*
 * Function object that ignores its argument and calls checkAlertLayers on the fragment it was
 * built with.
 */
package ua.alrarel.pm.presentation.home.map

internal class AddAlertLayersCallback(private val fragment: MapFragment) :
    (MapFragment) -> Unit {

    override fun invoke(p1: MapFragment) {
        fragment.checkAlertLayers()
    }
}
