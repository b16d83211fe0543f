/*
 * Pairs a percentage share of a progress display with an integer color.
 */
package ua.alrarel.pm.presentation.view.airqualityprogress

data class ProgressItem(
    var progressItemPercentage: Float = 0.0F,
    var color: Int = 0
) {
}
