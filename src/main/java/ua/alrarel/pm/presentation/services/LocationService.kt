package ua.alrarel.pm.presentation.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.data.TrackerServiceRepositoryImpl
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.UserLocation
import ua.alrarel.pm.utils.DateFormatterHelper

/**
 * Shares the device's location while the app is closed: a foreground service that stores each fix
 * and then sends every stored one, deleting those the server took. While the map tab is shown, the
 * tab stores and sends its fixes itself, and the service leaves them to it. Started by
 * ServiceManager.runLocationService (HomeActivity moves it to "ACTION_BACKGROUND" on destroy) and
 * stopped on logout.
 */
class LocationService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val repository by lazy { TrackerServiceRepositoryImpl(application) }
    private val locationManager by lazy { getSystemService(LOCATION_SERVICE) as LocationManager }
    private var isTracking = false

    private val locationListener = LocationListener { onLocation(it) }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand: ${intent?.action}")
        startForegroundNotification()
        startTracking()
        return START_STICKY
    }

    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                Common.NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, Common.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.location_notification_description))
            .setSmallIcon(R.drawable.alrarel_symbol)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * ServiceManager starts the service only with the location permissions granted.
     */
    @SuppressLint("MissingPermission")
    private fun startTracking() {
        if (isTracking) return
        val providers = locationManager.getProviders(true)
        val provider = when {
            LocationManager.GPS_PROVIDER in providers -> LocationManager.GPS_PROVIDER
            LocationManager.NETWORK_PROVIDER in providers -> LocationManager.NETWORK_PROVIDER
            else -> return
        }
        locationManager.requestLocationUpdates(provider, INTERVAL_MS, MIN_DISTANCE_M, locationListener, Looper.getMainLooper())
        isTracking = true
    }

    private fun onLocation(location: Location) {
        if (isMapShown) return
        val currentTime = DateFormatterHelper.getCurrentTime()
        // The device's own locations are stored with zero ids, as the map tab stores them.
        val userLocation = UserLocation(
            id = 0,
            accountId = 0,
            userId = 0,
            lat = location.latitude,
            lng = location.longitude,
            accuracy = location.accuracy.toInt(),
            createdAt = currentTime,
            takenAt = currentTime
        )
        scope.launch {
            repository.insertMyLocation(userLocation)
            when (val result = repository.sendMyLastLocations()) {
                is BaseResponse.Success -> repository.deleteMyLocationByIds(result.value.orEmpty().filterNotNull())
                is BaseResponse.Failure -> Log.d(TAG, result.failure.title)
            }
        }
    }

    override fun onDestroy() {
        locationManager.removeUpdates(locationListener)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LocationService"
        private const val NOTIFICATION_ID = 3
        private const val INTERVAL_MS = 60_000L
        private const val MIN_DISTANCE_M = 10f

        /** Set by the map tab while it is shown */
        var isMapShown = false
    }
}
