package ua.alrarel.pm.presentation.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import ua.alrarel.pm.App
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.domain.account.entity.LockState
import ua.alrarel.pm.domain.account.entity.SirenState
import ua.alrarel.pm.domain.account.entity.WipeState
import ua.alrarel.pm.domain.services.entity.RoleRequest
import ua.alrarel.pm.presentation.lock.LockActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.PasswordHelper
import ua.alrarel.pm.utils.SaveFilesHelper
import ua.alrarel.pm.utils.ServiceManager
import ua.alrarel.pm.utils.WallpaperHelper

/**
 * Receives the pushes: "action" names what to do, "data" is its JSON, "sysname" names the push
 * for analytics. A notification, if the push has one, opens the launcher with these as extras.
 */
class FcmService : FirebaseMessagingService() {

    // Not cleared with the service, which stops after each message: the states it sends finish in
    // the view model's scope after that.
    private val viewModel by lazy { FcmViewModel(application) }

    override fun onNewToken(token: String) {
        // putUserConfig and loadConfig send App.myToken as the config's regId.
        App.myToken = token
        viewModel.userConfig.value.firstOrNull()?.let { viewModel.putUserConfig(it) }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val action = remoteMessage.data["action"]
        val data = remoteMessage.data["data"]
        Log.d(TAG, "onMessageReceived: $action $data")
        val time = (System.currentTimeMillis() / 1000).toInt()
        when (action) {
            Common.TRACKER_ROLE_REQUEST -> data?.let {
                // Data that is not valid JSON is dropped, as on the splash screen.
                try {
                    viewModel.saveUserRoleRequest(Gson().fromJson(it, RoleRequest::class.java))
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }

            "lock" -> viewModel.getAccountProtectionSettings().value.takeIf { it.isLockOn }?.let {
                val password = Gson().fromJson(data, JsonObject::class.java).get("password").asString
                viewModel.setProtectionLockSettings(it.copy(isLock = true, password = PasswordHelper.hash(PasswordHelper.base64Decode(password)), lockTime = time))
                viewModel.sendLockState(LockState(true, time))
                val eSticker = viewModel.getAccountEStrickerSettings().value.eSticker
                if (eSticker.isNotEmpty()) WallpaperManager.getInstance(this)
                    .setBitmap(WallpaperHelper.getWallpaperBitmap(this, eSticker), null, true, WallpaperManager.FLAG_LOCK)
                ActivityHelper.openActivityFromContextCloseOthers(this, LockActivity::class.java)
            }

            "siren_start", "siren_stop" -> viewModel.getAccountProtectionSirenSettings().value.takeIf { it.isSirenOn }?.let {
                val started = action == "siren_start"
                ServiceManager.runSirenService(this, if (started) Common.ACTION_START_OR_RESUME_SERVICE else Common.ACTION_STOP_SERVICE)
                viewModel.setProtectionSirenSettings(it.copy(isSiren = started, sirenTime = time))
                viewModel.sendSirenState(SirenState(started, time))
            }

            "wipe_data" -> if (viewModel.getAccountProtectionWipeSettings().value.isWipeOn) {
                viewModel.sendWipeState(WipeState(true))
                (getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).wipeData(0)
            }

            "get_photo" -> if (viewModel.getAccountProtectionPhotoSettings().value.isPhotoOn) takePhoto(0)
        }
        remoteMessage.notification?.let { showNotification(it, remoteMessage.data) }
    }

    /**
     * Takes a picture with camera [id], then with the next, one camera open at a time, and sends
     * each under its side's file and camera name. A picture needs a running preview; a service has
     * no view for it, so it runs on a texture that nothing shows.
     */
    private fun takePhoto(id: Int) {
        if (id >= Camera.getNumberOfCameras()) return
        val front = Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        val fileName = if (front) Common.photoFileNameFront else Common.photoFileNameBack
        val camera = Camera.open(id)
        camera.setPreviewTexture(SurfaceTexture(0))
        camera.startPreview()
        camera.takePicture(null, null) { data, _ ->
            camera.release()
            SaveFilesHelper.writeDataPicture(this, data, fileName)
            viewModel.sendPhoto(if (front) "front" else "rear", fileName)
            takePhoto(id + 1)
        }
    }

    private fun showNotification(notification: RemoteMessage.Notification, data: Map<String, String>) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(Common.NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        )
        notificationManager.notify(
            Common.NOTIFICATION_TRACKER_ID,
            NotificationCompat.Builder(this, Common.NOTIFICATION_CHANNEL_ID)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setSmallIcon(R.drawable.alrarel_symbol)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        private const val TAG = "FcmService"
    }
}
