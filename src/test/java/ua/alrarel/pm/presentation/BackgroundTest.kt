package ua.alrarel.pm.presentation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.widget.TextView
import java.time.Duration
import ua.alrarel.pm.presentation.home.account.language.LanguageActivity
import ua.alrarel.pm.presentation.services.LocationService
import ua.alrarel.pm.utils.ServiceManager
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.hardware.Camera
import android.media.AudioManager
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.presentation.lock.LockActivity
import ua.alrarel.pm.presentation.services.FcmService
import ua.alrarel.pm.presentation.services.SirenService
import ua.alrarel.pm.utils.AccountProtectionLockStore
import ua.alrarel.pm.utils.PasswordHelper
import ua.alrarel.pm.utils.AccountProtectionPhotoStore
import ua.alrarel.pm.utils.AccountProtectionSirenStore
import ua.alrarel.pm.utils.AccountProtectionWipeStore
import ua.alrarel.pm.utils.SaveFilesHelper

/**
 * Pushes handed to FcmService as Firebase would, with the backend stand-in behind the app.
 */
@RunWith(PmTestRunner::class)
class BackgroundTest {

    private val stub = BackendStub.shared()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The app's own sign-in; the last number signed in is the phone's user. */
    private fun signIn(msisdn: String): String = runBlocking {
        val account = AccountRepositoryImpl(app)
        account.postSmsVerification(msisdn)
        (account.putSmsVerification(msisdn, stub.lastCode(msisdn)) as BaseResponse.Success).value
            .also { account.loadUserAccount(it) }
    }

    private fun push(action: String, data: String = "{}", vararg extra: Pair<String, String>) {
        val message = RemoteMessage.Builder("pm@fcm.googleapis.com").addData("action", action).addData("data", data)
        extra.forEach { (key, value) -> message.addData(key, value) }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(message.build())
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        fail("Timed out waiting until $what")
    }

    private fun profile(uuid: String) = runBlocking { ApiFactory.apiService.getUserProfile(uuid).body()!! }

    @Test
    fun rolePushIsStoredAndItsNotificationHandsTheExtrasToSplash() {
        val member = signIn("380671110001")
        val admin = signIn("380671110002")
        val tracker = TrackerRepositoryImpl(app)
        val group = runBlocking {
            val group = (tracker.addGroup(admin, "Family") as BaseResponse.Success).value
            val invite = (tracker.inviteToGroup(admin, group.id, ERole.GUEST) as BaseResponse.Success).value
            tracker.joinToGroup(member, MyInvite(invite.inviteCode!!))
            tracker.sendRoleRequest(member, group.id, ERole.CHILD)
            tracker.loadGroup(admin, group.id)
            group
        }
        val data = JsonParser.parseString(stub.pushes("380671110002").last()).asJsonObject.apply { remove("type") }.toString()

        push(Common.TRACKER_ROLE_REQUEST, data, "sysname" to "role_request",
            "gcm.n.e" to "1", "gcm.n.title" to "Role request", "gcm.n.body" to "A member asks for a role")

        waitUntil("the role request is stored") {
            runBlocking { tracker.getUserRoleRequest().first() }
                .any { it.group.id == group.id && it.requestedRole == ERole.CHILD }
        }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ua.alrarel.pm.presentation.splash.SplashActivity", intent.component!!.className)
        assertEquals(Common.TRACKER_ROLE_REQUEST, intent.getStringExtra("action"))
        assertEquals("role_request", intent.getStringExtra("sysname"))
        assertEquals(data, intent.getStringExtra("data"))
    }

    @Test
    fun lockPushShowsTheLockScreenThatOnlyTheStoredCodeOpens() {
        val uuid = signIn("380671110003")
        val store = AccountProtectionLockStore(app)
        runBlocking { store.updateIsLockOn(true) }

        push("lock", """{"password":"${Base64.encodeToString("4321".toByteArray(), Base64.NO_WRAP)}"}""")

        waitUntil("the lock is stored and sent") {
            runBlocking { store.accountPreferencesFlow.first() }.let { it.isLock && "4321" !in it.password && PasswordHelper.matches("4321", it.password) } &&
                profile(uuid).deviceStatus == "blocked"
        }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockActivity::class.java.name, started.component!!.className)
        val lock = Robolectric.buildActivity(LockActivity::class.java, started).setup().get()
        lock.requireViewById<android.widget.EditText>(ua.alrarel.pm.R.id.et_code).setText("1111")
        lock.requireViewById<View>(ua.alrarel.pm.R.id.btn_unlock).performClick()
        assertEquals(View.VISIBLE, lock.requireViewById<View>(ua.alrarel.pm.R.id.tv_error_code).visibility)
        assertFalse(lock.isFinishing)

        lock.requireViewById<android.widget.EditText>(ua.alrarel.pm.R.id.et_code).setText("4321")
        lock.requireViewById<View>(ua.alrarel.pm.R.id.btn_unlock).performClick()
        assertTrue(lock.isFinishing)
        waitUntil("the unlock is stored and sent") {
            !runBlocking { store.accountPreferencesFlow.first() }.isLock && profile(uuid).deviceStatus == "active"
        }
    }

    @Test
    fun sirenPushesStartAndStopTheSirenAndWipePushWipes() {
        val uuid = signIn("380671110004")
        runBlocking {
            AccountProtectionSirenStore(app).updateIsSirenOn(true)
            AccountProtectionWipeStore(app).updateIsWipeOn(true)
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }

        push("siren_start")
        val start = shadowOf(app).nextStartedService
        assertEquals(Common.ACTION_START_OR_RESUME_SERVICE, start.action)
        val siren = Robolectric.buildService(SirenService::class.java, start).create().startCommand(0, 1).get()
        assertTrue(shadowOf(siren).lastForegroundNotification != null)
        val audio = app.getSystemService(AudioManager::class.java)!!
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        waitUntil("the siren state is sent") { profile(uuid).deviceSirenStatus == "started" }

        push("siren_stop")
        val stop = shadowOf(app).nextStartedService
        assertEquals(Common.ACTION_STOP_SERVICE, stop.action)
        siren.onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(siren).isStoppedBySelf)
        assertTrue(shadowOf(siren).notificationShouldRemoved)
        waitUntil("the siren state is sent") { profile(uuid).deviceSirenStatus == "stopped" }

        push("wipe_data")
        assertEquals(1L, shadowOf(app.getSystemService(DevicePolicyManager::class.java)!!).wipeCalledTimes)
    }

    @Test
    fun photoPushSendsAPictureFromEachCameraOnlyWhenPhotoIsOn() {
        signIn("380671110006")
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        // The shadow camera hands back pictures with no bytes; Robolectric's bitmap decoder takes them as images.
        ShadowBitmapFactory.setAllowInvalidImageData(true)

        push("get_photo") // photo is off until the user turns it on
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(java.io.File(SaveFilesHelper.getPhotoFilePath(app, Common.photoFileNameBack)).exists())
        assertEquals(listOf<String>(), stub.photos("380671110006"))

        runBlocking { AccountProtectionPhotoStore(app).updateIsPhotoOn(true) }
        push("get_photo")
        waitUntil("a photo from each camera is sent") { stub.photos("380671110006").size >= 2 }
        assertEquals(listOf("front", "rear"), stub.photos("380671110006").sorted())
    }

    @Test
    fun locationServiceSendsTheLocationItIsGiven() {
        val uuid = signIn("380671110005")
        runBlocking { TrackerRepositoryImpl(app).addGroup(uuid, "Family") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)!!
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        ServiceManager.runLocationService(app, Common.ACTION_START_OR_RESUME_SERVICE)
        Robolectric.buildService(LocationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.45; longitude = 30.52; accuracy = 8f; time = System.currentTimeMillis()
        })

        waitUntil("the location is sent") {
            runBlocking { ApiFactory.apiService.getTrackerGroups(uuid).body()!! }.profiles.single().locations.any { it.lat == 50.45 }
        }
    }

    @Test
    fun noNetworkNoticeShowsAndGoes() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        val notice = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(app.getString(ua.alrarel.pm.R.string.snack_no_internet_connection), notice.text.toString())
        assertTrue(notice.isShown)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(null, activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text))
    }
}
