/*
 * Converts between density-independent pixels and screen pixels using the context's display
 * metrics.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.util.TypedValue

object SizeManager {

    /**
     * A null value or null context gives 0f; at density 2.0, 16 dp becomes 32 px, and pxToDp turns
     * 32 back into 16.
     */
    fun dpToPx(context: Context?, dp: Float?) =
        dp?.let {
            context?.resources?.displayMetrics?.let { metrics ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it,
                    metrics
                )
            }
        } ?: 0f

    fun pxToDp(context: Context?, px: Float?) =
        px?.let {
            context?.resources?.displayMetrics?.density?.let { density -> px / density }
        } ?: 0f

}
