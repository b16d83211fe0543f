package ua.alrarel.pm.utils

import android.content.Context
import android.os.PowerManager

/** Checks and requests of the rights that the protection features need */
object AdminHelper {

    fun isIgnoreBatteryOptimizationMode(context: Context?): Boolean {
        if (context == null) return false
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }
}
