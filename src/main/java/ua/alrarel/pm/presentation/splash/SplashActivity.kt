/*
 * Drives the splash screen by chaining startup requests through the view model's LiveData
 * observers: fetch role permissions, load them, get the uuid, load the user config, check the
 * alert flag, and save the config if needed. Each step's result triggers the next request. Every
 * path ends in startTimer, which records whether the user exists and sets isTimerRun so later
 * emissions are ignored. When the timer finishes it opens the home screen or the acquaintance
 * screen. Incoming intents are parsed for an invite code and a push action, and the app locale is
 * chosen from the stored default or the current AppCompat setting.
 */
package ua.alrarel.pm.presentation.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivitySplashBinding
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.services.entity.RoleRequest
import ua.alrarel.pm.presentation.acquaintance.AcquaintanceActivity
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.LanguageDefault

class SplashActivity : BaseActivity() {
    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Default for action; it is passed to HomeActivity when neither the intent action nor a
         * push "action" extra replaced it.
         */
        private const val ACTION_NULL = "null"
    }

    lateinit var viewModel: SplashViewModel
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    lateinit var userConfig: UserConfig
    lateinit var uuid: String
    /**
     * Last action taken from the intent action or from a push extra; the extra wins because it is
     * parsed second.
     */
    private var action: String = ACTION_NULL

    /**
     * Code after "join/" in a deep link's data URI; it is saved through the view model when the
     * timer finishes.
     */
    private var inviteCode: String? = null
    /**
     * Once true, every observer branch guarded by it does nothing, so late or repeated LiveData
     * emissions cannot start more requests, dialogs or a second navigation.
     */
    private var isTimerRun: Boolean = false
    private var isUserExist: Boolean = false
    /**
     * Records whether fetchRolePermissions succeeded; a failed load is tolerated only when this is
     * true.
     */
    private var isRolePermissionsExist: Boolean = false

    /**
     * Built with the activity but started only from startTimer; it waits Common.SPLASH_TIMER ms,
     * ignores its 500 ms ticks, and on finish routes by isUserExist.
     */
    private val _timer: CountDownTimer = object : CountDownTimer(Common.SPLASH_TIMER, 500) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            if (isUserExist) {
                //Check invite code
                inviteCode?.let {
                    // An existing user saves the invite before the home screen is opened; a new
                    // user saves it after the acquaintance screen is launched.
                    if (it.isNotEmpty()) viewModel.saveMyInvite(it)
                }
                // The task-clearing flags plus finish() make home the root, so Back cannot return
                // to the splash screen.
                val intent = Intent(HomeActivity.newIntent(this@SplashActivity, action)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                startActivity(intent)
                finish()
            } else {
                ActivityHelper.openActivityCloseOthers(
                    this@SplashActivity,
                    AcquaintanceActivity::class.java
                )
                //Check invite code
                inviteCode?.let {
                    if (it.isNotEmpty()) viewModel.saveMyInvite(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_splash")
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        // Parsed before the request chain starts, so action and inviteCode are set well before the
        // timer can fire.
        intent?.let { parseIntent(it) }

        // Starts the chain; LiveData delivers the latest value once the activity is started, so
        // observers registered just after this call still receive the result.
        viewModel.fetchRolePermissions()
        setObservers()
    }

    private fun setObservers() {
        viewModel.getStoreLanguageDefault().observe(this) {
            // An empty stored language means first launch: "uk-UA" is applied and persisted.
            // Otherwise a locale already set through AppCompat takes priority over the stored one.
            if (it.language.isEmpty()) {
                setLocale("uk-UA")
                viewModel.setStoreLanguageDefault(LanguageDefault("uk-UA"))
            } else {
                val appLangTag = AppCompatDelegate.getApplicationLocales().toLanguageTags()
                if (appLangTag.isEmpty()) {
                    setLocale(it.language)
                } else {
                    setLocale(appLangTag)
                }
            }
        }
        // Both outcomes go on to loadRolePermissions; only the flag differs, and it decides how a
        // load failure is handled.
        viewModel.rolePermissions.observe(this) { response ->
            isRolePermissionsExist = when (response) {
                is BaseResponse.Success -> {
                    viewModel.loadRolePermissions()
                    true
                }

                is BaseResponse.Failure -> {
                    viewModel.loadRolePermissions()
                    false
                }
            }
        }
        viewModel.isLoadRolePermission.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    viewModel.getUuid()
                }

                is BaseResponse.Failure -> {
                    // Example: the fetch succeeded but the load failed, so startup continues to
                    // the uuid. If both failed, a dialog is shown whose retry repeats only
                    // loadRolePermissions and not the fetch.
                    if (isRolePermissionsExist) {
                        viewModel.getUuid()
                    } else {
                        when (response.failure.type) {
                            BaseErrorResponse.EError.LOGOUT ->
                                showErrorLogoutDialog(response.failure.title, response.failure.description)

                            else -> {
                                DialogYes.Builder(this)
                                    .title(response.failure.title)
                                    .description(response.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .closeOnTouchOutside(false)
                                    .listener(object : DialogYes.OnClickListener {
                                        override fun onClickOk() {
                                            viewModel.loadRolePermissions()
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }
            }
        }
        viewModel.isLoadUuid.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // The uuid is kept so the retry in the config error dialog can call loadConfig
                    // again with it.
                    if (!isTimerRun) {
                        uuid = response.value
                        viewModel.loadConfig(response.value)
                    }
                }

                is BaseResponse.Failure -> {
                    if (!isTimerRun) {
                        // No uuid means the user is treated as new: the timer is started with
                        // false, which leads to AcquaintanceActivity.
                        startTimer(false)
                    }
                }
            }
        }

        viewModel.userConfig.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    if (!isTimerRun) {
                        // Kept so the alert-check branches can change its preferences and send it
                        // back through putUserConfig.
                        userConfig = response.value
                        viewModel.getAlertCheck()
                    }
                }

                is BaseResponse.Failure -> {
                    if (!isTimerRun) {
                        when (response.failure.type) {
                            BaseErrorResponse.EError.LOGOUT ->
                                showErrorLogoutDialog(response.failure.title, response.failure.description)

                            else -> {
                                DialogYes.Builder(this)
                                    .title(response.failure.title)
                                    .description(response.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .closeOnTouchOutside(false)
                                    .listener(object : DialogYes.OnClickListener {
                                        override fun onClickOk() {
                                            viewModel.loadConfig(uuid)
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }
            }
        }
        viewModel.isAlertCheck.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    if (!isTimerRun) {
                        // True means the alert setup was already done, so the user goes straight
                        // to home. False turns on both alert preferences and saves the config
                        // first.
                        if (response.value) {
                            isTimerRun = true
                            startTimer(true)
                        } else {
                            userConfig.preferences.isAirAlert = true
                            userConfig.preferences.isOtherAlert = true
                            viewModel.putUserConfig(userConfig)
                        }
                    }
                }

                is BaseResponse.Failure -> {
                    // A failed alert check is handled like an unchecked one: the alerts are
                    // enabled and the config is saved.
                    if (!isTimerRun) {
                        userConfig.preferences.isAirAlert = true
                        userConfig.preferences.isOtherAlert = true
                        viewModel.putUserConfig(userConfig)
                    }
                }
            }
        }
        viewModel.isSaveUserConfig.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    if (!isTimerRun) {
                        // Marks the check as done, so a later launch takes the direct path at the
                        // true branch of isAlertCheck.
                        viewModel.updateAlertCheck(true)
                        isTimerRun = true
                        startTimer(true)
                    }
                }

                is BaseResponse.Failure -> {
                    if (!isTimerRun) {
                        when (response.failure.type) {
                            BaseErrorResponse.EError.LOGOUT ->
                                showErrorLogoutDialog(response.failure.title, response.failure.description)

                            else -> {
                                DialogYes.Builder(this)
                                    .title(response.failure.title)
                                    .description(response.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .closeOnTouchOutside(false)
                                    .listener(object : DialogYes.OnClickListener {
                                        override fun onClickOk() {
                                            // The retry resends the same userConfig, with the
                                            // alert preferences already set to true.
                                            viewModel.putUserConfig(userConfig)
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so this. is needed to store the routing decision that
     * onFinish reads.
     */
    private fun startTimer(isUserExist: Boolean) {
        this.isUserExist = isUserExist
        isTimerRun = true
        _timer.start()
    }

    /**
     * A link or push delivered to a running splash screen updates action and inviteCode before the
     * timer finishes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { parseIntent(it) }
    }

    private fun parseIntent(intent: Intent) {
        intent.data?.let {
            // Example: ".../join/ABC" splits into two parts, giving "ABC". If "join/" appears zero
            // times or more than once, the size is not 2 and the invite code is left unchanged.
            val code = it.toString().split("join/")
            if (code.size == 2) inviteCode = code[1]
        }
        // Set when the sysname extra was already reported here, so the extras block below does not
        // send the same tap_push event again.
        var serviceCheck = false
        if (intent.action != null) {
            action = intent.action.toString()
            val sysName = intent.getStringExtra("sysname")
            if (sysName != null) {
                serviceCheck = true
                AnalyticsManager.sendScreenViewEvent(this, "tap_push_${sysName}")
            }
        }
        if (intent.extras != null) {
            try {
                // A push "action" extra replaces the action taken from intent.action.
                val pushAction = intent.extras!!.getString("action")
                val sysName = intent.extras!!.getString("sysname")
                if (pushAction != null) {
                    Log.d(TAG, "parseIntent: $pushAction")
                    if (!serviceCheck && sysName != null) {
                        AnalyticsManager.sendScreenViewEvent(this, "tap_push_${sysName}")
                    }
                    action = pushAction.toString()
                    when (pushAction) {
                        "tracker.role_request" -> {
                            // For role requests, the "data" extra is stringified and parsed with
                            // Gson into RoleRequest; a parse error is caught below, and nothing is
                            // saved.
                            val roleRequest = intent.extras!!.get(
                                "data",
                            )
                            if (roleRequest != null) Gson().fromJson(
                                roleRequest.toString(),
                                RoleRequest::class.java
                            )?.let { rr ->
                                viewModel.saveUserRoleRequest(rr)
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops onFinish from starting activities or saving an invite after the
        // activity is destroyed.
        _timer.cancel()
        super.onDestroy()
    }

    /**
     * Maps each locale's name, shown in that locale's own language, to its language tag; a
     * repeated display name overwrites the earlier entry.
     */
    fun Context.getLangPreferenceDropdownEntries(): MutableMap<String, String> {
        val localeList = getLocaleListFromXml()
        val entries = mutableMapOf<String, String>()
        for (i in 0 until localeList.size()) {
            val locale = localeList[i]
            locale?.let {
                entries[it.getDisplayName(it)] = it.toLanguageTag()
            }
        }
        return entries
    }

    /**
     * Collects the tags of the locale elements in R.xml.locales_config. A parse or IO error keeps
     * the tags read so far, and if none were read the result is an empty list.
     */
    fun Context.getLocaleListFromXml(): LocaleListCompat {
        val tags: MutableList<String> = mutableListOf()
        try {
            val xmlParser = resources.getXml(R.xml.locales_config)
            var eventType: Int = xmlParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG
                    && xmlParser.name == "locale"
                ) {
                    // Takes the attribute at index 0 whatever its name, so each locale element
                    // must list its tag first.
                    tags.add(xmlParser.getAttributeValue(0))
                }
                eventType = xmlParser.next()
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The tags are joined with commas, which is the form forLanguageTags accepts, for example
        // "uk-UA,en".
        return LocaleListCompat.forLanguageTags(tags.joinToString(","))
    }

    /**
     * Applies the locale app-wide through AppCompat rather than to this activity alone.
     */
    private fun setLocale(langTag: String) {
        val appLocale = LocaleListCompat.forLanguageTags(langTag)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }
}
