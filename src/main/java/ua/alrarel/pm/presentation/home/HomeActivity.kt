/*
 * Hosts the main bottom-navigation screen and runs app-level checks around it. On create it links
 * the bottom bar to the nav host, subscribes to view-model streams and routes an optional action
 * extra from the launching intent. Each resume does three things: it reloads the version list
 * unless an optional update was declined, prompts when location is off, and writes a changed
 * location-permission flag into the held user config. Version results can open an update dialog,
 * role requests open an approval dialog, and account deletion restarts at the splash screen. On
 * destroy a foreground location service may be switched to background mode.
 */
package ua.alrarel.pm.presentation.home

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityHomeBinding
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.services.LocationService
import ua.alrarel.pm.presentation.splash.SplashActivity
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AdminHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.GPSHelper
import ua.alrarel.pm.utils.ServiceManager

class HomeActivity : BaseActivity() {

    /**
     * Inflated on first access. setContentView in onCreate is that first access, so every later
     * use sees the same view tree.
     */
    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * Carries the create-group or create-place action from parseIntent to its observers. It uses
     * postValue, so the value reaches observers later on the main thread, not during the call.
     */
    val action = MutableLiveData<String?>()

    /**
     * Latest config from getUserConfigLiveData. It stays null until that stream emits a non-empty
     * list, and while it is null neither sendConfig nor the save observer does anything.
     */
    private var accountConfig: UserConfig? = null
    /**
     * Set when the optional update dialog is cancelled. After that, onResume skips the version
     * reload and showUpdateDialog drops non-critical prompts for the rest of this activity
     * instance.
     */
    private var cancelUpdate: Boolean = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started, not inside openChangeTariffActivityForResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val msg = getString(R.string.snack_request_send_short)
                showSnackPositive(msg)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host lives in this layout, so the content view must be set before
        // findFragmentById can find it.
        setContentView(binding.root)
        with(binding) {
            // The cast requires the container to hold a NavHostFragment; any other fragment there
            // throws ClassCastException.
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
            val navController = navHostFragment.navController
            navBottom.setupWithNavController(navController)
        }
        setObservers()
        parseIntent()
    }

    private fun setObservers() {
        // Picks the highest Android build above the fixed baseline 9.0.7989 and shows one dialog
        // for it. Example: entries android 9.0.8000 (critical), android 9.1.0 and ios 9.5.0 give
        // latestVersion 9.1.0 with its description. isCritical is still true, because criticality
        // is collected from every newer Android build, not just the highest.
        viewModel.isLoadAppVersion().observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // An empty list means no published versions; it is only logged.
                    if (it.value.isEmpty()) {
                        Log.d(TAG, it.value.toString())
                    } else {
                        // Starts at the baseline, so the first qualifying build always replaces it
                        // and fills description.
                        var latestVersion = "9.0.7989"
                        var newBuildAvailable = false
                        var isCritical = false
                        var description = ""

                        it.value.forEach { newVersion ->
                            val isAndroid = newVersion.platform == "android"
                            val isBiggerCurrent =
                                Version(newVersion.buildNum) > Version("9.0.7989")
                            if (isAndroid && isBiggerCurrent) {
                                if (newVersion.isCritical) {
                                    isCritical = true
                                }
                                newBuildAvailable = true
                                val isBiggerAvailable =
                                    Version(newVersion.buildNum) > Version(latestVersion)
                                if (isBiggerAvailable) {
                                    latestVersion = newVersion.buildNum
                                    description = newVersion.description
                                }
                            }
                        }

                        // If no Android build is above the baseline, no dialog is shown.
                        if (newBuildAvailable) {
                            showUpdateDialog(isCritical, description)
                        }

                    }
                }
                is BaseResponse.Failure -> {
                    Log.d(TAG, it.failure.title + " /n" + it.failure.description)
                }
            }
        }

        // True means the account was deleted. The splash screen is then opened and the other
        // activities are closed.
        viewModel.isDeleteUserAccount().observe(this) {
            if (it) {
                ActivityHelper.openActivityCloseOthers(this, SplashActivity::class.java)
            }
        }

        // Only the first config in the list is kept; an empty list leaves the previous value in
        // place.
        viewModel.getUserConfigLiveData().observe(this) {
            if (it.isNotEmpty()) {
                accountConfig = it.first()
            }
        }

        // Once a save reports true, the currently held config is passed to putUserConfig. A false
        // result sends nothing.
        viewModel.isSaveUserConfig().observe(this) {
            if (it) {
                accountConfig?.let { config ->
                    viewModel.putUserConfig(config)
                }
            }
        }

        // Collected in lifecycleScope, so collection stops when the activity is destroyed. Each
        // non-empty emission shows a dialog for its first request only; other entries in that list
        // get no dialog.
        viewModel.getUserRoleRequestFlow()
            .onEach { list ->
                if (list.size == 0) return@onEach

                AnalyticsManager.sendScreenViewEvent(this, "ft_admin_rights")

                val request = list.first()
                // Missing names become empty strings. With both null, user is a single space,
                // which isBlank treats as blank, so the placeholder name is used.
                val firstName = request.user.firstName ?: ""
                val lastName = request.user.lastName ?: ""
                val user = "$firstName $lastName"
                val userName = if (user.isBlank()) getString(R.string.dialog_user_role_request_empty_user) else user

                val title = getString(R.string.dialog_user_role_request_get_title, userName, request.group.name)

                DialogYesNo.Builder(this)
                    .title(title)
                    .description(getString(R.string.dialog_user_role_request_get_description))
                    .buttonOk(getString(R.string.button_allow))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(object : DialogYesNo.OnClickListener {
                        // Approving calls putUserRole with the request's group, user and requested
                        // role. Cancelling makes no call.
                        override fun onClickOk() {
                            AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_allow_admin_rights")
                            viewModel.putUserRole(request.group.id, request.user.id, request.requestedRole)
                        }

                        override fun onClickCancel() {

                        }
                    })
                    .show()
                Log.d(TAG, "userRoleRequest: $list.toString()")
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Routes the EXTRA_ACTION value. Subscription opens the tariff screen, security settings
     * selects the protection tab, and create group and create place are handed to fragments
     * through action. Missing or unknown actions are only logged. The return value, either the
     * Log.d int or Unit, is not used by onCreate.
     */
    private fun parseIntent(): Any {
        with(binding) {
            val isAction = intent.getStringExtra(EXTRA_ACTION)
            if (isAction.isNullOrEmpty()) return Log.d(TAG, "parseIntent: action is empty")

            val homeAction = intent.getStringExtra(EXTRA_ACTION)
            when (homeAction) {
                "goto.subscription" -> {
                    openChangeTariffActivityForResult()
                    return Unit
                }
                "goto.security_settings" -> {
                    // Setting selectedItemId triggers the listener installed by
                    // setupWithNavController, so the app navigates to the protection destination
                    // just as a tap would.
                    navBottom.selectedItemId = R.id.navigation_protection
                    navBottom.invalidate()
                    return Unit
                }
                "goto.create_group" -> {
                    action.postValue(intent.getStringExtra(EXTRA_ACTION))
                    return Unit
                }
                "goto.create_place" -> {
                    action.postValue(intent.getStringExtra(EXTRA_ACTION))
                    return Unit
                }
            }
        }
        return Log.d(TAG, "parseIntent: action is empty")
    }

    private fun openChangeTariffActivityForResult() {
        // The result comes back through resultLauncher's callback.
        val intent = ChangeTariffActivity.newIntent(this)
        resultLauncher.launch(intent)
    }

    /**
     * The critical dialog has only an OK handler, so it never sets cancelUpdate and reappears on
     * every resume.
     */
    private val dialogCriticalUpdateListener = object : DialogYes.OnClickListener {
        override fun onClickOk() {
            openPlayMarket()
        }
    }

    private val dialogUpdateListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            openPlayMarket()
        }

        override fun onClickCancel() {
            cancelUpdate = true
        }
    }

    /**
     * An empty server description falls back to the generic update text. Critical prompts still
     * show after an optional one was declined; optional prompts are skipped once cancelUpdate is
     * set.
     */
    private fun showUpdateDialog(isCritical: Boolean, text: String) {
        val description = if (text.isEmpty()) getString(R.string.dialog_update_description) else text

        if (isCritical) {
            DialogYes.Builder(this@HomeActivity)
                .title(getString(R.string.dialog_update_title))
                .description(description)
                .buttonOk(getString(R.string.button_update))
                .closeOnTouchOutside(false)
                .listener(dialogCriticalUpdateListener)
                .show()
        } else {
            if (cancelUpdate) return
            DialogYesNo.Builder(this@HomeActivity)
                .title(getString(R.string.dialog_update_title))
                .description(description)
                .buttonOk(getString(R.string.button_update))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(dialogUpdateListener)
                .show()
        }
    }

    private fun openPlayMarket() {
        AnalyticsManager.sendScreenViewEvent(this, "ft_btn_update")

        // Opens this package's store listing through ACTION_VIEW, in whatever app handles that
        // https link. The update tap is logged first.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=ua.alrarel.pm")
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(browserIntent)
    }

    /**
     * Runs on every resume. While location stays off, the prompt returns each time the screen
     * comes back, including on return from the settings screen it opens.
     */
    private fun checkLocationOnOff() {
        val isEnabled = GPSHelper.isGPSEnable(this)
        if (isEnabled.not()) {
            DialogYesNo.Builder(this)
                .title(getString(R.string.dialog_gps_off_title))
                .description(getString(R.string.dialog_gps_off_description))
                .buttonOk(getString(R.string.button_settings))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        val gpsOptionsIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(gpsOptionsIntent)
                    }
                    override fun onClickCancel() {}
                }).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Order on resume: version check, location prompt, then the permission flag. sendConfig
        // does nothing until the user config has arrived, so the flag may only be written on a
        // later resume.
        if (cancelUpdate.not()) viewModel.loadAppVersion()
        checkLocationOnOff()

        // The value saved as isGps is the permission result from checkPermission, not the location
        // switch that checkLocationOnOff reads.
        val isBackgroundMode = checkPermission()
        sendConfig(isBackgroundMode)
    }

    private fun sendConfig(isGps: Boolean) {
        // Only a changed GPS flag is saved and sent: the copy held here can be older than a save
        // that another screen has in flight, such as Protection's after a registration.
        accountConfig?.takeIf { it.flags.isGps != isGps }?.let {
            // The held config is changed in place, so the save observer can pass accountConfig on
            // to putUserConfig once the save succeeds.
            it.flags.isGps = isGps
            viewModel.saveUserConfig(it)
            Log.d(TAG, "update userConfig: isGps = $isGps, isSiren = ${it.preferences.isSiren}")
        }
    }

    private fun checkPermission(): Boolean {
        var isBackgroundMode: Boolean

        val context = this.applicationContext

        // From API 29, background location is a separate permission, so all three must be granted;
        // below that, coarse and fine are enough. Example: on API 29 with fine and coarse granted
        // but background denied, the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permissionApi29 = ContextCompat
                .checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            val permissionCoarse = ContextCompat
                .checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val permissionFine = ContextCompat
                .checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)

            isBackgroundMode =
                permissionApi29 == PackageManager.PERMISSION_GRANTED &&
                        permissionCoarse == PackageManager.PERMISSION_GRANTED &&
                        permissionFine == PackageManager.PERMISSION_GRANTED
        } else {
            val permissionCoarse = ContextCompat
                .checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val permissionFine = ContextCompat
                .checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
            isBackgroundMode =
                permissionCoarse == PackageManager.PERMISSION_GRANTED &&
                        permissionFine == PackageManager.PERMISSION_GRANTED
        }

        return isBackgroundMode
    }


    override fun onDestroy() {
        // From Android 12 on, the service is only moved to background when battery optimization is ignored
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && Build.VERSION.CODENAME != "S") {
            runLocationServiceInBackground()
        } else if (checkBatteryRights()) {
            runLocationServiceInBackground()
        }
        super.onDestroy()
    }

    private fun checkBatteryRights(): Boolean {
        return AdminHelper.isIgnoreBatteryOptimizationMode(this)
    }

    private fun runLocationServiceInBackground() {
        // Only a service already running in the foreground is switched; if it is not running,
        // nothing is started.
        val isLocationServiceRunning = isServiceRunningInForeground(LocationService::class.java)
        if (isLocationServiceRunning) ServiceManager.runLocationService(this, "ACTION_BACKGROUND")
    }

    private fun isServiceRunningInForeground(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // From API 26, getRunningServices reports only this app's own services. That is enough
        // here, since only LocationService is looked up.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arriving here are passed to every fragment attached to the nav host's child
        // manager, not only the visible one.
        binding.navHostFragmentActivityHome.getFragment<NavHostFragment>().childFragmentManager.fragments.forEach { childFragment ->
            childFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val TAG = "HomeActivity"

        private const val EXTRA_ACTION = "extra_action"

        /**
         * Builds the intent that parseIntent reads. The action should be one of the goto values it
         * handles; any other value is logged and ignored.
         */
        fun newIntent(context: Context, action: String): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_ACTION, action)
            }
        }
    }
}
