package ua.alrarel.pm.presentation

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.R
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.entity.UserConfigPreferences
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.presentation.home.protection.ProtectionFragment
import ua.alrarel.pm.presentation.home.protection.registration.RegistrationActivity
import ua.alrarel.pm.utils.AdminReceiver

/**
 * Protection tab and security registration against the backend stand-in, signed
 * in through the app's own repository calls. Rights are granted and refused through Robolectric's shadows.
 */
@RunWith(PmTestRunner::class)
class ProtectionTest {

    private val stub = BackendStub.shared()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val msisdn = "3805" + (10000000..99999999).random()
    private lateinit var uuid: String

    private fun signIn() = runBlocking {
        val account = AccountRepositoryImpl(app)
        account.postSmsVerification(msisdn)
        uuid = (account.putSmsVerification(msisdn, stub.lastCode(msisdn)) as BaseResponse.Success).value
        account.loadUserAccount(uuid)
        account.loadConfig(uuid)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * The stand-in's config as the app's GET config gives it, read past the repository, whose
     * loadConfig would also overwrite the app's stored config while the app is saving it
     */
    private fun serverConfig(): UserConfig = runBlocking {
        AccountMapper().run { mapUserConfigDbModelToEntity(mapUserConfigDtoToDbModel(ApiFactory.apiService.getConfig(uuid).body()!!, uuid)) }
    }

    /** Each test's screens are closed after it, as the next test's app shares the JVM's Room and DataStore */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    private fun openProtection(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }
        controller.get().setTheme(R.style.Theme_AlrarelFamilyTracking)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProtectionFragment()).commitNow()
        // loaded: the account came and the delayed rights check hid the progress bar
        waitUntil {
            activity.requireViewById<View>(R.id.cv_lock).isShown &&
                activity.requireViewById<View>(R.id.progressBar).visibility != View.VISIBLE
        }
        return activity
    }

    private fun Activity.toggle(button: Int) {
        requireViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.isOn(switch: Int) = requireViewById<CompoundButton>(switch).isChecked

    @Test
    fun eachToggleNeedsItsRightsAndIsStoredAndSentInTheConfig() {
        signIn()
        stub.setSubscription(msisdn, "active", false)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = openProtection()
        val toggles = listOf(Triple(R.id.btn_lock, R.id.sw_lock, UserConfigPreferences::isDeviceLock),
            Triple(R.id.btn_siren, R.id.sw_siren, UserConfigPreferences::isSiren),
            Triple(R.id.btn_wipe, R.id.sw_wipe, UserConfigPreferences::isWipe),
            Triple(R.id.btn_photo, R.id.sw_photo, UserConfigPreferences::isCamera))
        // refused: no rights, the switches stay off and each missing right is named
        toggles.forEach { (button, switch) -> activity.toggle(button); assertFalse(activity.isOn(switch)) }
        listOf(R.id.tv_lock_error, R.id.tv_siren_error, R.id.tv_wipe_error, R.id.tv_photo_error)
            .forEach { assertTrue(activity.requireViewById<View>(it).isShown) }
        assertFalse(serverConfig().preferences.run { isDeviceLock || isSiren || isWipe || isCamera })

        shadowOf(app.getSystemService(DevicePolicyManager::class.java))
            .setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // each tap after the backend holds the last one, as configs sent together may come in any order
        toggles.forEach { (button, switch, sent) ->
            activity.toggle(button)
            waitUntil { activity.isOn(switch) && sent(serverConfig().preferences) }
        }
        assertTrue(serverConfig().preferences.run { isDeviceLock && isSiren && isWipe && isCamera })
        assertTrue(serverConfig().flags.run { isAdminRights && isVolumeUp && isCamera })
        // switched off again
        activity.toggle(R.id.btn_siren)
        waitUntil { !activity.isOn(R.id.sw_siren) }
        waitUntil { !serverConfig().preferences.isSiren }
    }

    @Test
    fun deactivatedAccountIsSentToChangeTariff() {
        // unpaid, as every number is from its first sign-in
        signIn()
        val activity = openProtection()
        activity.requireViewById<View>(R.id.btn_lock).performClick()
        assertEquals("ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.requireViewById<CompoundButton>(R.id.sw_lock).isChecked)
    }

    private fun openRegistration() = Robolectric.buildActivity(RegistrationActivity::class.java,
        RegistrationActivity.newIntentEditItem(app)).also { opened += it }.setup().get()

    @Test
    fun securityRegistrationByEmailAndCode() {
        signIn()
        val activity = openRegistration()
        activity.requireViewById<View>(R.id.btn_email).performClick()
        waitUntil { activity.findViewById<View>(R.id.et_email) != null }
        waitUntil { activity.requireViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        val email = "user$msisdn@example.com"
        activity.requireViewById<EditText>(R.id.et_email).setText(email)
        activity.requireViewById<View>(R.id.btn_next).performClick()
        waitUntil { activity.findViewById<View>(R.id.et_code) != null }
        assertTrue(activity.requireViewById<android.widget.TextView>(R.id.tv_description).text.contains(email))

        val code = stub.lastCode(email)!!
        val wrong = if (code == "1111") "2222" else "1111"
        activity.requireViewById<EditText>(R.id.et_code).setText(wrong)
        activity.requireViewById<View>(R.id.btn_next).performClick()
        waitUntil { activity.requireViewById<View>(R.id.tv_error_code).isShown }
        assertFalse(activity.isFinishing)

        activity.requireViewById<EditText>(R.id.et_code).setText(code)
        activity.requireViewById<View>(R.id.btn_next).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val socials = runBlocking { AccountRepositoryImpl(app).getUserSocialNetworks(uuid) as BaseResponse.Success }.value
        assertTrue(socials.single { it.email == email }.isVerified)
    }

    /** Home on its Protection tab, loaded */
    private fun openHomeOnProtection(): Pair<ActivityController<HomeActivity>, View> {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { opened += it }.setup()
        home.get().requireViewById<View>(R.id.navigation_protection).performClick()
        val host = home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        lateinit var tab: View
        waitUntil {
            (host.childFragmentManager.fragments.firstOrNull() as? ProtectionFragment)?.view?.also { tab = it } != null &&
                tab.requireViewById<View>(R.id.progressBar).visibility != View.VISIBLE
        }
        return home to tab
    }

    /** Security tapped on the tab: the registration screen is started for its result */
    private fun tapSecurity(home: ActivityController<HomeActivity>, tab: View): Intent {
        tab.requireViewById<View>(R.id.btn_security).performClick()
        waitUntil { shadowOf(home.get()).peekNextStartedActivityForResult() != null }
        return shadowOf(home.get()).nextStartedActivityForResult.intent
    }

    /** Home comes back to the front with the registration screen's result, as Android hands it between start and resume */
    private fun returnTo(home: ActivityController<HomeActivity>, registration: Intent, resultCode: Int, data: Intent?) {
        home.pause().stop().restart()
        shadowOf(home.get()).receiveResult(registration, resultCode, data)
        home.resume()
        waitUntil { home.get().findViewById<View>(R.id.progressBar)!!.visibility != View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun securityRegistrationByGoogleFromTheProtectionTabSwitchesSecurityOnAtTheBackend() {
        signIn()
        stub.setSubscription(msisdn, "active", false)
        val (home, tab) = openHomeOnProtection()

        // cancelled: security stays off
        returnTo(home, tapSecurity(home, tab), Activity.RESULT_CANCELED, null)
        assertFalse(tab.requireViewById<CompoundButton>(R.id.sw_security).isChecked)
        assertFalse(serverConfig().preferences.isSecurity)

        val registration = tapSecurity(home, tab)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, registration).also { opened += it }.setup().get()
        activity.requireViewById<View>(R.id.btn_google).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SignInHubActivity::class.java.name, signIn.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(signIn, 0))

        // the sign-in service's answer, as getSignedInAccountFromIntent reads it: an account with an ID token
        val token = "id-token-$msisdn"
        val account = GoogleSignInAccount.zaa("1$msisdn", token, "user$msisdn@gmail.com", null, null, null, null,
            System.currentTimeMillis() / 1000 + 3600, "1$msisdn", emptySet<Scope>())
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val google = runBlocking { ApiFactory.apiService.getUserSocialNetworks(uuid).body()!! }.single { it.type == "google" }
        assertEquals(token, google.token)

        // back on the tab after Home's and the tab's resume: on there and at the backend
        returnTo(home, registration, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        assertTrue(tab.requireViewById<CompoundButton>(R.id.sw_security).isChecked)
        assertTrue(serverConfig().preferences.isSecurity)
    }

    @Test
    fun googleSignInWhenTheAccountIsGoneEndsTheWait() {
        signIn()
        val activity = openRegistration()
        runBlocking { AccountRepositoryImpl(app).deleteUserAccount() }
        activity.requireViewById<View>(R.id.btn_google).performClick()
        val account = GoogleSignInAccount.zaa("1$msisdn", "id-token-$msisdn", "user$msisdn@gmail.com", null, null, null, null,
            System.currentTimeMillis() / 1000 + 3600, "1$msisdn", emptySet<Scope>())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account))
        waitUntil { activity.requireViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertFalse(activity.isFinishing)
    }
}
