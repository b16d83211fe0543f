/*
 * Reports whether location is usable by asking the system location manager about its GPS and
 * network providers; a provider whose check throws counts as disabled.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.location.LocationManager

object GPSHelper {

    fun isGPSEnable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var isGPS = false
        var isNetwork = false

        try {
            isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both providers must be on, so GPS on with network off gives false.
        val isGpsEnable = isGPS && isNetwork

        return isGpsEnable
    }
}
