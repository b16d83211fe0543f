package ua.alrarel.pm.presentation

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.R
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.acquaintance.AcquaintanceActivity
import ua.alrarel.pm.presentation.authorization.AuthorizationActivity
import ua.alrarel.pm.presentation.confirmation.ConfirmationActivity
import ua.alrarel.pm.presentation.entername.EnterNameActivity
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.presentation.splash.SplashActivity
import ua.alrarel.pm.presentation.tariff.TariffActivity
import ua.alrarel.pm.presentation.tariff.TariffListAdapter

/**
 * The start flow through the real activities, with the backend stand-in behind the app.
 * Each screen is started with the intent the screen before it built.
 */
@RunWith(PmTestRunner::class)
class StartFlowTest {

    private val stub = BackendStub.shared()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The app's own sign-in; leaves the uuid stored as after Confirmation. */
    private fun signIn(msisdn: String): String = runBlocking {
        val account = AccountRepositoryImpl(app)
        account.postSmsVerification(msisdn)
        (account.putSmsVerification(msisdn, stub.lastCode(msisdn)) as BaseResponse.Success).value
            .also { account.loadUserAccount(it) }
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(50)
        }
        fail("Timed out waiting until $what")
    }

    /** Waits for the next activity [activity] starts and checks that it is [target]. */
    private fun next(activity: Activity, target: Class<*>): Intent {
        var started: Intent? = null
        waitUntil("${activity.javaClass.simpleName} starts ${target.simpleName}") {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(target.name, started!!.component!!.className)
        return started!!
    }

    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = assertTrue(view<View>(id).run { isEnabled && performClick() })

    @Test
    fun splashSendsANewUserToOnboardingAndASignedInOneHome() {
        next(start(SplashActivity::class.java, launcher()), AcquaintanceActivity::class.java)

        signIn("380671000001")
        next(start(SplashActivity::class.java, launcher()), HomeActivity::class.java)
    }

    @Test
    fun splashSavesAJoinLinksInviteAndHandsAPushActionToHome() {
        signIn("380671000006")
        // the link the app shares reaches Splash
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.invite_link) + "ABC123"))
        val splash = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, splash.name)
        val push = link.setClassName(splash.packageName, splash.name).putExtra("action", "goto.subscription")
        val home = next(start(SplashActivity::class.java, push), HomeActivity::class.java)
        assertEquals("goto.subscription", home.getStringExtra("extra_action"))
        waitUntil("the invite is saved") {
            runBlocking { AccountRepositoryImpl(app).getMyInviteList().first() }.any { it.inviteCode == "ABC123" }
        }
    }

    @Test
    fun onboardingLeadsToAuthorizationAndSetsTheReminders() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val onboarding = start(AcquaintanceActivity::class.java, Intent(app, AcquaintanceActivity::class.java))
        repeat(4) { onboarding.click(R.id.btn_next) }
        next(onboarding, AuthorizationActivity::class.java)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms
        assertEquals(3, alarms.size)
        alarms.first().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, app.getSystemService(NotificationManager::class.java)!!.activeNotifications.size)
    }

    @Test
    fun aPhoneNumberLeadsToTheCodeScreenAndAShortOneIsRefused() {
        val authorization = start(AuthorizationActivity::class.java, Intent(app, AuthorizationActivity::class.java))
        authorization.type(R.id.et_phone, "+38067123")
        assertFalse(authorization.view<View>(R.id.btn_next).isEnabled)
        authorization.view<TextView>(R.id.et_phone).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(authorization.view<View>(R.id.iv_error).isShown)
        assertNull(shadowOf(authorization).nextStartedActivity)

        authorization.type(R.id.et_phone, "+380671000002")
        authorization.click(R.id.btn_next)
        val confirmation = next(authorization, ConfirmationActivity::class.java)
        assertEquals("380671000002", confirmation.getStringExtra("PHONE"))
        assertEquals("internal", confirmation.getStringExtra("METHOD"))
    }

    @Test
    fun anOperatorNumberChoosesATariffBeforeTheCode() {
        val authorization = start(AuthorizationActivity::class.java, Intent(app, AuthorizationActivity::class.java))
        authorization.type(R.id.et_phone, "+380501000003")
        authorization.click(R.id.btn_next)
        val tariff = start(TariffActivity::class.java, next(authorization, TariffActivity::class.java))
        val plans = tariff.view<RecyclerView>(R.id.rv_subscription)
        waitUntil("the plans are shown") { plans.isShown && plans.childCount == 3 }
        // a row shows its plan's price, and it again as what a month costs after
        val premium = (plans.adapter as TariffListAdapter).currentList[2]
        val row = plans.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(listOf(app.getString(R.string.subscription_item_title, premium.name, premium.price),
            app.getString(R.string.subscription_item_description_2, premium.price, "${premium.limitFamilyTrackerBells}")),
            listOf(R.id.tv_title, R.id.tv_description).map { row.requireViewById<TextView>(it).text.toString() })
        row.performClick()
        tariff.click(R.id.btn_begin)
        val confirmation = next(tariff, ConfirmationActivity::class.java)
        assertEquals("omnicell", confirmation.getStringExtra("METHOD"))
        assertEquals(3, confirmation.getIntExtra("SUBSCRIPTION_ID", -1))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSignsIn() {
        val msisdn = "380671000004"
        val confirmation = start(ConfirmationActivity::class.java, ConfirmationActivity.newIntent(app, msisdn, "internal", -1))
        waitUntil("the code is sent") { stub.lastCode(msisdn) != null }
        val code = stub.lastCode(msisdn)
        val codes = listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6)
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        wrong.forEachIndexed { i, digit -> confirmation.type(codes[i], digit.toString()) }
        confirmation.click(R.id.btn_next)
        waitUntil("the wrong code is refused") { confirmation.view<View>(R.id.tv_error).isShown }
        assertNull(shadowOf(confirmation).nextStartedActivity)

        code.forEachIndexed { i, digit -> confirmation.type(codes[i], digit.toString()) }
        confirmation.click(R.id.btn_next)
        next(confirmation, EnterNameActivity::class.java)
    }

    @Test
    fun theNameIsSavedAndHomeOpens() {
        val uuid = signIn("380671000005")
        val enterName = start(EnterNameActivity::class.java, Intent(app, EnterNameActivity::class.java))
        enterName.click(R.id.btn_next)
        assertNotNull(enterName.view<TextInputLayout>(R.id.il_name).error)

        enterName.type(R.id.et_name, "Olena")
        enterName.click(R.id.btn_next)
        next(enterName, HomeActivity::class.java)
        assertEquals("Olena", runBlocking { ApiFactory.apiService.getUserProfile(uuid).body()!! }.firstName)
    }
}
