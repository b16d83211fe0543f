/*
 * Plays a looping siren sound from a foreground media-playback service and keeps the device volume
 * raised while it plays. onCreate registers the notification channel, promotes the service to the
 * foreground and prepares a looping MediaPlayer. onStartCommand then either starts the volume loop
 * and playback, or stops the service. The volume loop is a Runnable that posts itself again on the
 * main-thread Handler every 2000 ms while isRunning is true. onDestroy clears that flag, removes
 * pending callbacks and stops playback.
 */
package ua.alrarel.pm.presentation.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.utils.AdminHelper

class SirenService : Service() {

    companion object {
        const val TAG = "SirenService"
    }

    /**
     * Set before the first volume pass and cleared on stop, so a repeated start command does not
     * begin a second chain of callbacks.
     */
    private var isRunning = false
    /**
     * Null until onCreate; MediaPlayer.create can return null, so every use goes through a safe
     * call.
     */
    private var mediaPlayer: MediaPlayer? = null

    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Lazy, so getString and getColor run on first use in onCreate, after the service's Context is
     * attached.
     */
    private val notificationBuilder by lazy {
        createNotificationBuilder()
    }

    private val handler = Handler(Looper.getMainLooper())

    // Keeps the volume at maximum every two seconds while the siren is running
    private val mVolumeChecker = object : Runnable {
        override fun run() {
            // Once isRunning is false, the chain ends here instead of posting itself again.
            if (isRunning) {
                volumeUp()
                handler.postDelayed(this, 2000)
            } else {
                stopRepeatingTask()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        createNotificationChannel()

        // From Q, startForeground takes an explicit service type, here media playback; older
        // versions accept only the id and the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Id 2 identifies this foreground notification, which stopForeground with
            // STOP_FOREGROUND_REMOVE later takes away.
            startForeground(2, notificationBuilder.build(), FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(2, notificationBuilder.build())
        }

        mediaPlayer = MediaPlayer.create(this, R.raw.siren)
        // Looping keeps the siren repeating until stop is called in onDestroy.
        mediaPlayer?.isLooping = true

        log("Starting service...")
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from O; on older versions the builder's channel id has
        // no effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                Common.NOTIFICATION_CHANNEL_ID,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun createNotificationBuilder() = NotificationCompat.Builder(this, Common.NOTIFICATION_CHANNEL_ID)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.siren_notification))
        .setSmallIcon(R.drawable.alrarel_symbol)
        .setColor(getColor(R.color.white))
        .setOnlyAlertOnce(true)
        .setOngoing(true)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            // A null intent or any other action does nothing.
            when(it.action) {
                "ACTION_START_OR_RESUME_SERVICE" -> {
                    // The volume is raised before playback begins.
                    startRepeatingTask()
                    play()
                }

                "ACTION_STOP_SERVICE" -> {
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    // stopSelf leads to onDestroy, which halts both the sound and the volume loop.
                    stopSelf()
                    log("Stopped service")
                }
                else -> {}
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun play() {
        mediaPlayer?.let {
            // A repeated start command while the siren is already playing leaves it untouched.
            if(!it.isPlaying) {
                it.start()
                log("start play")
            } else {
                log("still playing")
            }
        }
    }

    private fun startRepeatingTask() {
        if (isRunning) return
        isRunning = true
        // The first pass runs at once on the calling thread; later passes come from
        // handler.postDelayed.
        mVolumeChecker.run()
        log("mVolumeChecker started")
    }

    private fun stopRepeatingTask() {
        isRunning = false
        handler.removeCallbacks(mVolumeChecker)
        log("mLocationChecker stopped")
    }

    private fun volumeUp() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music stream is always set to its maximum; flag 0 shows no volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)

        // Ring and alarm streams are maxed only when AdminHelper.isVolumeUp returns true.
        if(AdminHelper.isVolumeUp(this)) {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0)
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0)
        }

    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun log(message: String) {
        Log.d(TAG, message)
    }

    override fun onDestroy() {
        // Stopping the loop first keeps a pending callback from raising the volume after the
        // service is gone.
        stopRepeatingTask()
        mediaPlayer?.let {
            if(it.isPlaying) {
                it.stop()
                log("stop play")
            }
        }
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        log("Destroyed service")
        super.onDestroy()
    }
}
