/*
 * Starts and stops the location and siren services from any context, and a null context turns
 * every call into a no-op. Location commands are sent only after checkLocationPermission confirms
 * the required grants. Siren commands are forwarded only for the two recognised action strings and
 * are started as foreground services on Android O and later. The send and stop helpers return the
 * Intent they built.
 */
package ua.alrarel.pm.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import ua.alrarel.pm.presentation.services.LocationService
import ua.alrarel.pm.presentation.services.SirenService

object ServiceManager {

    private const val TAG = "ServiceManager"

    private fun checkBatteryRights(context: Context?) =
        AdminHelper.isIgnoreBatteryOptimizationMode(context)

    fun runLocationService(context: Context?, action: String) {
        if (context != null) {
            // When permission is missing the command is dropped and only logged; nothing here asks
            // the user for the permission.
            if (checkLocationPermission(context)) {
                sendCommandToLocationService(context, action)
                Log.d(TAG, "runLocationService")
            } else {
                Log.d(TAG, "LocationPermission not permitted")
            }
        }
    }

    private fun sendCommandToLocationService(context: Context?, action: String): Intent =
        Intent(context, LocationService::class.java).also {
            it.action = action
            context?.startService(it)
        }

    fun stopLocationService(context: Context?): Intent =
        Intent(context, LocationService::class.java).also { context?.stopService(it) }

    fun runSirenService(context: Context?, action: String) {
        // Any other action string is silently ignored.
        when (action) {
            "ACTION_START_OR_RESUME_SERVICE" -> {
                sendCommandToSirenService(context, "ACTION_START_OR_RESUME_SERVICE")
            }
            "ACTION_STOP_SERVICE" -> {
                sendCommandToSirenService(context, "ACTION_STOP_SERVICE")
            }
        }
    }

    private fun sendCommandToSirenService(context: Context?, action: String): Intent =
        Intent(context, SirenService::class.java).also {
            it.action = action
            // From O onward, startForegroundService obliges SirenService to call startForeground
            // within a short system deadline, or the system stops it with an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null) {
                context.startForegroundService(it)
            } else {
                context?.startService(it)
            }
        }

    fun stopSirenService(context: Context?): Intent =
        Intent(context, SirenService::class.java).also { context?.stopService(it) }

    private fun checkLocationPermission(context: Context?): Boolean {
        var result = false
        if (context != null) {
            // Background location is a separate permission only from Q, so from Q onward it must
            // be granted together with coarse and fine location; earlier versions check those two
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val backgroundLocation = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                val coarseLocation = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                val fineLocation = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                result = backgroundLocation == PackageManager.PERMISSION_GRANTED &&
                        coarseLocation == PackageManager.PERMISSION_GRANTED &&
                        fineLocation == PackageManager.PERMISSION_GRANTED
            } else {
                val coarseLocation = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                val fineLocation = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                result = coarseLocation == PackageManager.PERMISSION_GRANTED &&
                        fineLocation == PackageManager.PERMISSION_GRANTED
            }
        }
        // Stays false for a null context.
        return result
    }

}
