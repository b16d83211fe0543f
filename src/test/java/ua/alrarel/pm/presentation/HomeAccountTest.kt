package ua.alrarel.pm.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.services.entity.RoleRequest
import ua.alrarel.pm.domain.services.usecases.SaveUserRoleRequestUseCase
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.presentation.home.account.info.InfoActivity
import ua.alrarel.pm.presentation.home.account.language.LanguageActivity
import ua.alrarel.pm.presentation.home.account.plan.PlanActivity
import ua.alrarel.pm.presentation.home.account.profile.ProfileActivity
import ua.alrarel.pm.presentation.logout.LogoutActivity
import ua.alrarel.pm.presentation.splash.SplashActivity
import ua.alrarel.pm.presentation.tariff.TariffListAdapter
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.presentation.tariff.change.fragment.step1.FragmentChangeTariffStep1Directions
import ua.alrarel.pm.utils.MapHelpStore
import ua.alrarel.pm.utils.StoreLanguageDefault
import ua.alrarel.pm.utils.StoreMapHelp

/**
 * Home and the Account tab: signed in as the app signs in, against the backend
 * stand-in, then driven through the real screens.
 */
@RunWith(PmTestRunner::class)
class HomeAccountTest {

    private val stub = BackendStub.shared()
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

    /** The app's own sign-in (code checked, account loaded, so its uuid is stored). */
    private fun signIn(msisdn: String): String = runBlocking {
        accounts.postSmsVerification(msisdn)
        value(accounts.putSmsVerification(msisdn, stub.lastCode(msisdn))).also { accounts.loadUserAccount(it) }
    }

    private fun account(uuid: String): UserAccount = runBlocking { value(accounts.loadUserAccount(uuid)) }

    /** The stand-in's profile, read past the app's database (a screen's coroutine may hold it). */
    private fun serverProfile(uuid: String) = runBlocking { ApiFactory.apiService.getUserProfile(uuid).body()!! }

    private fun <A : Activity> launch(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun profileIsSavedAndShownAgain() {
        val uuid = signIn("380671110001")
        val profile = launch<ProfileActivity>(ProfileActivity.newIntentOpenItem(app, account(uuid)))
        // a name never set shows empty, not "null"
        assertEquals(listOf("", ""), listOf(text(profile, R.id.et_name), text(profile, R.id.et_last_name)))
        profile.requireViewById<TextView>(R.id.et_name).text = "Olena"
        profile.requireViewById<TextView>(R.id.et_last_name).text = "Koval"
        profile.requireViewById<TextView>(R.id.et_phone).text = "+38 (093) 123 45 67"
        profile.requireViewById<View>(R.id.btn_done).performClick()
        waitFor { profile.isFinishing }
        assertEquals(Triple("Olena", "Koval", text(profile, R.id.et_phone)), serverProfile(uuid).run { Triple(firstName, lastName, additionalPhone) })
        val again = launch<ProfileActivity>(ProfileActivity.newIntentOpenItem(app, account(uuid)))
        assertEquals("Olena Koval", text(again, R.id.et_name) + " " + text(again, R.id.et_last_name))
    }

    @Test
    fun avatarIsPickedSentAndRemoved() {
        val uuid = signIn("380671110002")
        val profile = launch<ProfileActivity>(ProfileActivity.newIntentOpenItem(app, account(uuid)))
        val picture = File(app.cacheDir, "picked.png").apply {
            val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun sheetButton(id: Int) {
            profile.requireViewById<View>(R.id.btn_camera).performClick()
            waitFor { profile.supportFragmentManager.findFragmentByTag("ModalBottomSheetImagePick")?.view != null }
            profile.supportFragmentManager.findFragmentByTag("ModalBottomSheetImagePick")!!.requireView()
                .requireViewById<View>(id).performClick()
        }
        sheetButton(R.id.btn_gallery)
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor { serverProfile(uuid).profileImage?.url != null && profile.account.avatar.isNotEmpty() }
        sheetButton(R.id.btn_remove)
        waitFor { serverProfile(uuid).profileImage?.url == null && profile.account.avatar.isEmpty() }
    }

    @Test
    fun planIsShown_unpaidItsChangeOpensChangeTariff() {
        val msisdn = "380501110003"
        val uuid = signIn(msisdn)
        // the top plan chosen with the operator's code: recorded, but unpaid
        val top = runBlocking { value(accounts.getSubscriptions()) }.maxBy { it.weight }
        runBlocking { accounts.postOmniCellOtp(msisdn); accounts.patchOmniCellOtp(uuid, stub.lastCode(msisdn), top.id) }
        fun open() = launch<PlanActivity>(Intent(app, PlanActivity::class.java)).also { p -> waitFor { text(p, R.id.tv_tariff_name).isNotEmpty() } }
        val plan = open()
        assertEquals(listOf(top.name, top.price, app.getString(R.string.plan_description, top.price)),
            listOf(R.id.tv_tariff_name, R.id.tv_price, R.id.tv_description).map { text(plan, it) })
        plan.requireViewById<View>(R.id.btn_change).run { assertTrue(isShown); performClick() }
        assertEquals(ChangeTariffActivity::class.java.name, shadowOf(plan).nextStartedActivity.component!!.className)
        // paid, the top plan has nothing to change to
        stub.setSubscription(msisdn, "active", false)
        assertEquals(View.GONE, open().requireViewById<View>(R.id.btn_change).visibility)
    }

    @Test
    fun tariffIsChangedBothWays_aWrongCodeIsRefused() {
        val msisdn = "380501110007"
        val uuid = signIn(msisdn)
        stub.setSubscription(msisdn, "active", false)
        val account = account(uuid)
        val change = launch<ChangeTariffActivity>(ChangeTariffActivity.newIntent(app))
        val list = change.requireViewById<RecyclerView>(R.id.rv_subscription)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && change.requireViewById<View>(R.id.btn_begin).isEnabled }

        // The operator way: the chosen plan's activation code goes by SMS to its short number.
        val other = (list.adapter as TariffListAdapter).currentList.first { it.isDefault }
        change.requireViewById<View>(R.id.btn_begin).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_done).performClick()
        val sms = shadowOf(change).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "smsto:${other.shortNumber}", sms.action to sms.dataString)
        assertEquals(other.activationCode, sms.getStringExtra("sms_body"))

        // The OmniCell way (taken by a deactivated plan): a one-time code; a wrong one is refused.
        val nav = change.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        val signInCode = stub.lastCode(msisdn)
        nav.navController.navigate(FragmentChangeTariffStep1Directions.actionChangeTariffStep1ToChangeTariffStep2(account, other))
        waitFor { stub.lastCode(msisdn) != signInCode && change.findViewById<View>(R.id.et_code_1) != null }
        fun enter(code: String) {
            listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6)
                .forEachIndexed { i, id -> change.requireViewById<TextView>(id).text = code[i].toString() }
            change.requireViewById<View>(R.id.btn_next).performClick()
        }
        val code = stub.lastCode(msisdn)
        enter(if (code == "000000") "111111" else "000000")
        waitFor { change.requireViewById<View>(R.id.tv_error).isShown }
        assertEquals(account.subscriptionId, serverProfile(uuid).subscriptionId)
        change.requireViewById<View>(R.id.tv_description_2).performClick()
        waitFor { stub.lastCode(msisdn) != code }
        enter(stub.lastCode(msisdn))
        waitFor { change.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertEquals(other.id, serverProfile(uuid).subscriptionId)
    }

    @Test
    fun faqAndTipsAreShownFromTheStandIn() {
        signIn("380671110004")
        val info = launch<InfoActivity>(Intent(app, InfoActivity::class.java))
        info.requireViewById<View>(R.id.btn_question).performClick()
        val faq = launch<Activity>(shadowOf(info).nextStartedActivity)
        val list = faq.requireViewById<RecyclerView>(R.id.rv_faq_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(value(runBlocking { accounts.getFaq() }).size, list.adapter!!.itemCount)

        info.requireViewById<View>(R.id.btn_tips).performClick()
        val tips = launch<Activity>(shadowOf(info).nextStartedActivity)
        val web = shadowOf(tips.requireViewById<WebView>(R.id.web_view))
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<li>"))
    }

    @Test
    fun languageIsSwitchedAndKept() {
        signIn("380671110005")
        val language = launch<LanguageActivity>(Intent(app, LanguageActivity::class.java))
        language.requireViewById<View>(R.id.btn_en).performClick()
        waitFor { runBlocking { StoreLanguageDefault(app).fetchInitialPreferences() }.language == "en" }
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val again = launch<LanguageActivity>(Intent(app, LanguageActivity::class.java))
        assertEquals(View.VISIBLE, again.requireViewById<View>(R.id.iv_en).visibility)
    }

    @Test
    fun logoutClearsTheAccountAndReturnsToSplash() {
        signIn("380671110006")
        val logout = launch<LogoutActivity>(Intent(app, LogoutActivity::class.java))
        var next: Intent? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            shadowOf(logout).nextStartedActivity?.also { next = it } != null
        }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertTrue(runBlocking { accounts.getUuid() } is BaseResponse.Failure)
    }

    @Test
    fun adminRoleRequestIsApprovedFromHome() {
        val tracker = TrackerRepositoryImpl(app)
        val member = signIn("380671110008")
        val uuid = signIn("380671110007")
        val memberId = serverProfile(member).id
        val group = runBlocking {
            val group = value(tracker.addGroup(uuid, "Family"))
            val invite = value(tracker.inviteToGroup(uuid, group.id, ERole.CHILD))
            value(tracker.joinToGroup(member, MyInvite(invite.inviteCode!!)))
            tracker.loadGroup(uuid, group.id)
            // What the push receiver does with a role request.
            SaveUserRoleRequestUseCase(FcmServiceRepositoryImpl(app))(RoleRequest(group.id, memberId, "admin"))
            // The map tab's help pages were seen before (their layout is not in res yet).
            StoreMapHelp(app).updateMapHelp(MapHelpStore(isMapHelp1 = true, isMapHelp2 = true))
            group
        }
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_done) != null }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_done).performClick()
        waitFor {
            runBlocking { ApiFactory.apiService.getTrackerGroup(uuid, group.id).body()!! }
                .groups.first().users.first { it.userId == memberId }.role == "admin"
        }
    }
}
