/*
 * Reads the battery charge as a percentage and picks the matching icon for it.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.os.BatteryManager
import ua.alrarel.pm.R

object BatteryHelper {

    fun getBatteryIconFromPercentage(battery: Int) : Int {
        // The first threshold met wins, so 85 and 90 both map to the 80–90 icon, anything above
        // 100 gets the top icon, and anything below 10, negatives included, gets the 0–9 icon.
        return when {
            battery >= 91 -> R.drawable.ic_battery_91_100_24
            battery >= 80 -> R.drawable.ic_battery_80_90_24
            battery >= 56 -> R.drawable.ic_battery_56_79_24
            battery >= 45 -> R.drawable.ic_battery_45_55_24
            battery >= 31 -> R.drawable.ic_battery_31_44_24
            battery >= 20 -> R.drawable.ic_battery_20_30_24
            battery >= 10 -> R.drawable.ic_battery_10_19_24
            else -> R.drawable.ic_battery_0_9_24
        }
    }

    fun getBatteryPercentage(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
}
