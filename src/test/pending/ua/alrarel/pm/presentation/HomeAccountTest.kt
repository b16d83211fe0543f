package ua.alrarel.pm.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.R
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.FcmServiceRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.services.entity.RoleRequest
import ua.alrarel.pm.domain.services.usecases.SaveUserRoleRequestUseCase
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.presentation.home.account.profile.ProfileActivity
import ua.alrarel.pm.presentation.splash.SplashActivity
import ua.alrarel.pm.presentation.tariff.TariffListAdapter
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.presentation.tariff.change.fragment.step1.FragmentChangeTariffStep1Directions
import ua.alrarel.pm.presentation.services.LocationService
import ua.alrarel.pm.utils.ServiceManager
import ua.alrarel.pm.utils.StoreLanguageDefault

/**
 * Home and the Account tab (jobs 6 and 7), signed in through the app's repositories against the
 * backend stand-in, then driven through the real screens.
 */
@RunWith(PmTestRunner::class)
class HomeAccountTest {

    companion object {
        private lateinit var stub: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            stub = BackendStub.start(0)
            System.setProperty("pm.api.url", stub.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = stub.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val accounts = AccountRepositoryImpl(app)

    private fun <T> value(response: BaseResponse<T, *>): T = (response as BaseResponse.Success).value

    /** Runs the main looper until the condition holds: the network answers on other threads. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn(msisdn: String): String = runBlocking {
        accounts.postSmsVerification(msisdn)
        val uuid = value(accounts.putSmsVerification(msisdn, stub.lastCode(msisdn)))
        accounts.loadConfig(uuid)
        uuid
    }

    private fun account(uuid: String): UserAccount = runBlocking { value(accounts.loadUserAccount(uuid)) }

    private fun <A : Activity> launch(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Home on its Account tab; the next screen is the one a tap on `button` starts. */
    private fun fromAccountTab(button: Int): Intent {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = R.id.navigation_account
        waitFor { home.findViewById<View>(button)?.isShown == true }
        home.findViewById<View>(button).performClick()
        var next: Intent? = null
        waitFor { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun profileIsSavedAndShownAgain_avatarIsSentAndRemoved() {
        val uuid = signIn("380671110001")
        waitFor { runBlocking { accounts.getUuid() } is BaseResponse.Success }
        val profile = launch<ProfileActivity>(fromAccountTab(R.id.btn_account))
        profile.findViewById<TextView>(R.id.et_name).text = "Olena"
        profile.findViewById<TextView>(R.id.et_last_name).text = "Koval"
        profile.findViewById<View>(R.id.btn_done).performClick()
        waitFor { profile.isFinishing }
        assertEquals("Olena" to "Koval", account(uuid).let { it.firstName to it.lastName })
        val again = launch<ProfileActivity>(fromAccountTab(R.id.btn_account))
        assertEquals("Olena", text(again, R.id.et_name))

        // Avatar: the gallery answers with a picture, which is compressed and sent, then removed.
        val picture = File(app.cacheDir, "picked.png").apply {
            val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
            outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun sheetButton(id: Int) {
            again.findViewById<View>(R.id.btn_camera).performClick()
            waitFor { again.supportFragmentManager.findFragmentByTag("ModalBottomSheetImagePick")?.view != null }
            again.supportFragmentManager.findFragmentByTag("ModalBottomSheetImagePick")!!.requireView()
                .findViewById<View>(id).performClick()
        }
        sheetButton(R.id.btn_gallery)
        val pick = shadowOf(again).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor { account(uuid).avatar.isNotEmpty() && again.account.avatar.isNotEmpty() }
        sheetButton(R.id.btn_remove)
        waitFor { account(uuid).avatar.isEmpty() && again.account.avatar.isEmpty() }
    }

    @Test
    fun planAndInfoScreensShowTheStandInsAnswers() {
        val uuid = signIn("380671110002")
        val plan = launch<Activity>(fromAccountTab(R.id.btn_your_plan))
        waitFor { text(plan, R.id.tv_tariff_name).isNotEmpty() }
        val subscriptionId = account(uuid).subscriptionId
        val subscriptions = runBlocking { value(accounts.getSubscriptions()) }
        assertEquals(subscriptions.first { it.id == subscriptionId }.name, text(plan, R.id.tv_tariff_name))

        val info = launch<Activity>(fromAccountTab(R.id.btn_info))
        info.findViewById<View>(R.id.btn_question).performClick()
        val faq = launch<Activity>(shadowOf(info).nextStartedActivity)
        val list = faq.findViewById<RecyclerView>(R.id.rv_faq_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(value(runBlocking { accounts.getFaq() }).size, list.adapter!!.itemCount)

        info.findViewById<View>(R.id.btn_tips).performClick()
        val tips = launch<Activity>(shadowOf(info).nextStartedActivity)
        val web = shadowOf(tips.findViewById<WebView>(R.id.web_view))
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<li>"))
    }

    @Test
    fun tariffIsChangedBothWays_aWrongCodeIsRefused() {
        val msisdn = "380501110007"
        val uuid = signIn(msisdn)
        val account = account(uuid)
        val other = runBlocking { value(accounts.getSubscriptions()) }.first { it.id != account.subscriptionId }
        // The "goto.subscription" push action opens the tariff change for a result.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app, "goto.subscription")).setup().get()
        val change = launch<ChangeTariffActivity>(shadowOf(home).nextStartedActivityForResult.intent)
        val list = change.findViewById<RecyclerView>(R.id.rv_subscription)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && change.findViewById<View>(R.id.btn_begin).isEnabled }

        // The operator way: the chosen plan's activation code goes by SMS to its short number.
        val adapter = list.adapter as TariffListAdapter
        adapter.onTariffItemClickListener!!(adapter.currentList.first { it.id == other.id })
        change.findViewById<View>(R.id.btn_begin).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        val sms = shadowOf(change).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "smsto:${other.shortNumber}", sms.action to sms.dataString)
        assertEquals(other.activationCode, sms.getStringExtra("sms_body"))

        // The OmniCell way (a deactivated plan): a one-time code; a wrong one is refused.
        val signInCode = stub.lastCode(msisdn)
        val nav = change.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        nav.navController.navigate(FragmentChangeTariffStep1Directions.actionChangeTariffStep1ToChangeTariffStep2(account, other))
        waitFor { stub.lastCode(msisdn) != signInCode && change.findViewById<View>(R.id.et_code_1) != null }
        fun enter(code: String) {
            listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6)
                .forEachIndexed { i, id -> change.findViewById<TextView>(id).text = code[i].toString() }
            change.findViewById<View>(R.id.btn_next).performClick()
        }
        val code = stub.lastCode(msisdn)
        enter(if (code == "000000") "111111" else "000000")
        waitFor { change.findViewById<View>(R.id.btn_next).isEnabled }
        assertEquals(account.subscriptionId, account(uuid).subscriptionId)
        change.findViewById<View>(R.id.tv_description_2).performClick()
        waitFor { stub.lastCode(msisdn) != code }
        enter(stub.lastCode(msisdn))
        waitFor { change.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertEquals(other.id, account(uuid).subscriptionId)
    }

    @Test
    fun languageIsSwitchedAndKept() {
        signIn("380671110003")
        val language = launch<Activity>(fromAccountTab(R.id.btn_language))
        language.findViewById<View>(R.id.btn_en).performClick()
        waitFor { runBlocking { StoreLanguageDefault(app).fetchInitialPreferences() }.language == "en" }
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val again = launch<Activity>(fromAccountTab(R.id.btn_language))
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_en).visibility)
        again.findViewById<View>(R.id.btn_uk).performClick()
        waitFor { runBlocking { StoreLanguageDefault(app).fetchInitialPreferences() }.language == "uk" }
    }

    @Test
    fun logoutClearsTheAccountAndReturnsToSplash() {
        signIn("380671110004")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = R.id.navigation_account
        waitFor { home.findViewById<View>(R.id.btn_log_out)?.isShown == true }
        home.findViewById<View>(R.id.btn_log_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        val logout = launch<Activity>(shadowOf(home).nextStartedActivity)
        var next: Intent? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            shadowOf(logout).nextStartedActivity?.also { next = it } != null
        }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertTrue(runBlocking { accounts.getUuid() } is BaseResponse.Failure)
    }

    @Test
    fun locationServiceSendsTheDevicesLocation() = runBlocking {
        val msisdn = "380671110008"
        val uuid = signIn(msisdn)
        val tracker = TrackerRepositoryImpl(app)
        val group = value(tracker.addGroup(uuid, "Home"))
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ServiceManager.runLocationService(app, "ACTION_BACKGROUND")
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.45; longitude = 30.52; accuracy = 5f; time = System.currentTimeMillis()
        })
        waitFor {
            runBlocking { tracker.loadGroup(uuid, group.id) }
            runBlocking { value(tracker.getSuspendUserList(group.id)) }.first { it.msisdn == msisdn }.hasGps
        }
    }

    @Test
    fun adminRoleRequestIsApprovedFromHome() = runBlocking {
        val tracker = TrackerRepositoryImpl(app)
        val member = signIn("380671110006")
        val uuid = signIn("380671110005")
        val group = value(tracker.addGroup(uuid, "Family"))
        val invite = value(tracker.inviteToGroup(uuid, group.id, ERole.CHILD))
        value(tracker.joinToGroup(member, MyInvite(invite.inviteCode!!)))
        value(tracker.sendRoleRequest(member, group.id, ERole.ADMIN))
        tracker.loadGroups(uuid)
        tracker.loadGroup(uuid, group.id)
        val memberId = value(tracker.getSuspendUserList(group.id)).first { it.msisdn == "380671110006" }.id
        // What the push receiver does with a role request.
        SaveUserRoleRequestUseCase(FcmServiceRepositoryImpl(app))(RoleRequest(group.id, memberId, "admin"))

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_done) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        waitFor {
            runBlocking { tracker.loadGroup(uuid, group.id) }
            runBlocking { value(tracker.getSuspendUserList(group.id)) }.first { it.id == memberId }.role.role == ERole.ADMIN
        }
    }
}
