/*
 * Shows four device-protection features (lock, siren, wipe, photo) plus a security switch, and
 * guides the user to grant the system rights each feature needs before it can be switched on. A
 * tap first checks the loaded account: a deactivated account opens the tariff screen, an unloaded
 * one starts a reload, and otherwise the first missing right is requested or the feature state is
 * written. Dialogs that send the user to system settings set a pending flag. Each resume reloads
 * the account, and a successful load schedules mRightsChecker to run once after two seconds; it
 * applies the pending feature and asks for the next missing right. Feature changes go through the
 * view model, whose settings observers call updateConfig to copy rights and preferences into
 * accountConfig and save it. The stored-config observer then redraws the switches and error lines
 * through updateContent.
 */
package ua.alrarel.pm.presentation.home.protection

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentProtectionBinding
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.dialogs.DialogYesNoBatteryPermission
import ua.alrarel.pm.presentation.home.protection.registration.RegistrationActivity
import ua.alrarel.pm.presentation.tariff.change.ChangeTariffActivity
import ua.alrarel.pm.utils.AccountProtectionLock
import ua.alrarel.pm.utils.AccountProtectionPhoto
import ua.alrarel.pm.utils.AccountProtectionSiren
import ua.alrarel.pm.utils.AccountProtectionWipe
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AdminHelper
import ua.alrarel.pm.utils.AnalyticsManager

/** UI logic fragment */
class ProtectionFragment : Fragment() {

    /**
     * Holds the first entry of the stored config list. updateConfig and both security toggles
     * change it in place, so it stays null, and nothing is saved, until the stored-config observer
     * has delivered a non-empty list.
     */
    internal var accountConfig: UserConfig? = null

    /** The config updateConfig saved last: the stored-config observer may replace accountConfig before the save returns */
    private var savedConfig: UserConfig? = null

    /**
     * Assigned in onViewCreated. Every click handler, observer and timer callback below reaches
     * it, so none of them may run before the view exists.
     */
    internal lateinit var viewModel: ProtectionViewModel

    /**
     * Last value from the matching settings observer. setLockState, updateConfig and updateContent
     * skip the lock while this is null, so a tap before the first emission changes nothing.
     */
    private var accountProtectionLock: AccountProtectionLock? = null
    /**
     * Filled by the siren settings observer. Null means setSirenState does nothing and
     * updateContent leaves the siren switch as it is.
     */
    private var accountProtectionSiren: AccountProtectionSiren? = null
    /**
     * Filled by the wipe settings observer. setWipeState changes this object in place before
     * handing it back to the view model.
     */
    private var accountProtectionWipe: AccountProtectionWipe? = null
    /**
     * Filled by the photo settings observer. Its isPhotoOn value is written into the config as the
     * camera preference.
     */
    private var accountProtectionPhoto: AccountProtectionPhoto? = null

    private var isFirstOpen = false
    /**
     * Set by the registration result so that the next onResume skips one account reload. A reload
     * there would replace the security value that was just flipped.
     */
    private var isResultOk = false
    /**
     * Pending flags are named after the right being requested and the feature waiting for it. A
     * dialog's OK button sets them before opening system settings, and mRightsChecker consumes
     * them after the user returns. Each one stays set until a checker run takes its branch.
     */
    private var isStartEnableAdminRightsLock = false
    private var isStartEnableAdminRightsWipe = false
    private var isStartEnableOverlayRightsLock = false
    private var isStartEnableOverlayRightsPhoto = false
    private var isStartEnableVolumeUpRightsSiren = false
    private var isStartEnableBatteryRightsLock = false
    private var isStartEnableBatteryRightsSiren = false
    private var isStartEnableBatteryRightsWipe = false
    private var isStartEnableBatteryRightsPhoto = false
    /**
     * Null until loadAccount succeeds. The click handlers read null as "not loaded yet" and start
     * a reload instead of acting.
     */
    internal var userAccount: UserAccount? = null

    private var _binding: FragmentProtectionBinding? = null
    /**
     * Throws when the view is destroyed, so any callback that fires after onDestroyView and
     * touches the UI fails here rather than writing to stale views.
     */
    private val binding: FragmentProtectionBinding
        get() = _binding ?: throw RuntimeException("FragmentProtectionBinding is null")

    //region LifeCycle..............................................................................*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept until onDestroyView clears it, because the fragment can outlive its
        // view.
        _binding = FragmentProtectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records the screen view before any observer can deliver data.
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_settings_protection")
        viewModel = ViewModelProvider(this)[ProtectionViewModel::class.java]
        // The order matters: setContent hides the cards before setObservers can deliver config
        // data that shows them again through updateContent.
        setContent()
        setListeners()
        setObservers()
    }

    private fun setContent() {
        // The second description contains the link text as a format argument, so makeLinks below
        // can find that exact substring and make it clickable.
        binding.tvHeaderDescription.text = getString(R.string.protection_header_description)
        binding.tvHeaderDescription2.apply {
            text = getString(
                R.string.protection_header_description_2,
                getString(R.string.protection_header_description_link)
            )

            makeLinks(
                Pair( getString(R.string.protection_header_description_link),
                    View.OnClickListener {
                    openLinkPersonalPage()
                    }
                ),
            )
        }

        // Every feature card and its error lines start hidden. Only updateContent makes the cards
        // visible again, so nothing half-filled is shown before the config arrives.
        binding.cvLock.visibility = View.GONE
        binding.tvLockErrorTitle.visibility = View.GONE
        binding.tvLockError.visibility = View.GONE
        binding.tvLockError2.visibility = View.GONE
        binding.tvLockError3.isVisible = false

        binding.cvSiren.visibility = View.GONE
        binding.tvSirenErrorTitle.visibility = View.GONE
        binding.tvSirenError.isVisible = false
        binding.tvSirenError2.isVisible = false

        binding.cvWipe.visibility = View.GONE
        binding.tvWipeErrorTitle.visibility = View.GONE
        binding.tvWipeError.visibility = View.GONE
        binding.tvWipeError2.isVisible = false

        binding.cvPhoto.visibility = View.GONE
        binding.tvPhotoErrorTitle.visibility = View.GONE
        binding.tvPhotoError.visibility = View.GONE
        binding.tvPhotoError2.visibility = View.GONE
        binding.tvPhotoError3.visibility = View.GONE
        binding.tvPhotoError4.isVisible = false
    }

    /**
     * Make multiple clickable links in TextView
     */
    private fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        // Spans are built on a copy of the current text and then applied in one setText, which is
        // why the text must already be set before this is called.
        val spannableString = SpannableString(this.text)

        // Each search starts one past the previous match. For the text "tap here or here" with
        // links ("here", a) then ("here", b), a gets index 4 and b gets index 12. Each link text
        // must occur in the text after the previous link's start.
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Resetting the selection to 0 clears the highlight that LinkMovementMethod
                    // leaves on the tapped span. The redraw then shows the unhighlighted text
                    // before the listener runs.
                    Selection.setSelection(this@makeLinks.text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }

            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)

            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without this movement method the ClickableSpans receive no taps.
        this.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE buffer type keeps the text mutable as a Spannable, which the cast in onClick
        // depends on.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun openLinkPersonalPage() {
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_personal_account")
        // Opens the personal account page with the system ACTION_VIEW handler, usually a browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/login")))
    }

    @SuppressLint("InlinedApi")
    private fun setListeners() = with(binding) {
        // The analytics event is chosen from the switch state before the tap: an unchecked switch
        // means the user is trying to turn the feature on.
        btnLock.setOnClickListener {
            if(!swLock.isChecked)
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_on_block")
            else
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_off_block")

            when(userAccount?.status) {
                ESubscriptionStatus.DEACTIVATED -> {
                    openChangeTariffActivityForResult()
                }
                // The account is not loaded yet. The reload's success starts the rights checker,
                // which re-applies the stored states; the tap itself is not replayed.
                null -> {
                    binding.progressBar.root.isVisible = true
                    viewModel.loadAccount()
                }
                else -> {
                    if(swLock.isChecked) {
                        setLockState(State.TURN_OFF)
                    } else {
                        // All three rights are read first, but only the first missing one is asked
                        // for, in the order admin, overlay, battery, so one tap shows at most one
                        // dialog.
                        val isAdmin = checkAdminRights()
                        val isDrawOverlays = Settings.canDrawOverlays(requireContext())
                        val isBattery = checkBatteryRights()

                         if(!isAdmin) {
                            showPermissionAdminDialog(true, false)
                        } else if(!isDrawOverlays) {
                            showPermissionOverlayDialog(true, false)
                        } else if(!isBattery) {
                            showPermissionBatteryDialog(true, false, false, false)
                        } else {
                            // Every right is held, so setLockState can store the lock as on right
                            // away.
                            setLockState(State.TURN_ON)
                        }
                    }
                }
            }
        }

        btnSiren.setOnClickListener {
            if(!swSiren.isChecked)
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_on_signal")
            else
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_off_signal")

            when(userAccount?.status) {
                ESubscriptionStatus.DEACTIVATED -> {
                    openChangeTariffActivityForResult()
                }
                null -> {
                    binding.progressBar.root.isVisible = true
                    viewModel.loadAccount()
                }
                else -> {
                    if(swSiren.isChecked) {
                        setSirenState(State.TURN_OFF)
                    } else {
                        // The siren needs the volume-up right (requested through do-not-disturb
                        // settings) and the battery exemption, in that order.
                        val isVolumeUp = checkVolumeUpRights()
                        val isBattery = checkBatteryRights()

                         if(!isVolumeUp) {
                             showPermissionVolumeUpDialog()
                        } else if(!isBattery) {
                            showPermissionBatteryDialog(false, true, false, false)
                        } else {
                            setSirenState(State.TURN_ON)
                        }
                    }
                }
            }
        }

        btnWipe.setOnClickListener {
            if(!swWipe.isChecked)
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_on_data_deletion")
            else
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_off_data_deletion")

            when(userAccount?.status) {
                ESubscriptionStatus.DEACTIVATED -> {
                    openChangeTariffActivityForResult()
                }
                null -> {
                    binding.progressBar.root.isVisible = true
                    viewModel.loadAccount()
                }
                else -> {
                    if(swWipe.isChecked) {
                        setWipeState(State.TURN_OFF)
                    } else {
                        // Wipe needs device-admin rights and then the battery exemption. The admin
                        // dialog is told that wipe, not lock, is waiting for the right.
                        val isAdmin = checkAdminRights()
                        val isBattery = checkBatteryRights()

                         if(!isAdmin) {
                            showPermissionAdminDialog(false, true)
                        } else if(!isBattery) {
                            showPermissionBatteryDialog(false, false, true, false)
                        } else {
                            setWipeState(State.TURN_ON)
                        }
                    }
                }
            }
        }

        btnPhoto.setOnClickListener {
            if(!swPhoto.isChecked)
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_on_remote_photo")
            else
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_off_remote_photo")

            when(userAccount?.status) {
                ESubscriptionStatus.DEACTIVATED -> {
                    openChangeTariffActivityForResult()
                }
                null -> {
                    binding.progressBar.root.isVisible = true
                    viewModel.loadAccount()
                }
                else -> {
                    if(swPhoto.isChecked) {
                        setPhotoState(State.TURN_OFF)
                    } else {
                        // Photo checks run in the order camera, storage, overlay, battery. The
                        // first two are runtime permission prompts, while the other two are
                        // dialogs that lead to system settings.
                        val isCamera = checkCameraRights()
                        val isStorage = checkStorageRights()
                        val isDrawOverlays = Settings.canDrawOverlays(requireContext())
                        val isBattery = checkBatteryRights()

                         if(!isCamera) {
                             requestPermissionCamera()
                        } else if(!isStorage) {
                            requestPermissionStorage()
                        } else if(!isDrawOverlays) {
                            showPermissionOverlayDialog(false, true)
                        } else if(!isBattery) {
                            showPermissionBatteryDialog(false, false, false, true)
                        } else {
                            setPhotoState(State.TURN_ON)
                        }
                    }
                }
            }
        }

        // Security has no rights of its own. After the account check it asks the view model for
        // the user's social networks, and the userSocialNetworks observer decides whether to
        // register or to flip the switch.
        btnSecurity.setOnClickListener {
            if (!swSecurity.isChecked)
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_on_theft_protect")
            else
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_off_theft_protect")

            when(userAccount?.status) {
                ESubscriptionStatus.DEACTIVATED -> {
                    openChangeTariffActivityForResult()
                }
                null -> {
                    binding.progressBar.root.isVisible = true
                    viewModel.loadAccount()
                }
                else -> {
                    progressBar.root.isVisible = true
                    viewModel.getUserSocialNetworks()
                }
            }
        }
    }

    private fun setObservers() {
        with(binding) {
            // On success the account is stored and the one-shot rights check is scheduled; that
            // check hides the progress bar when it runs. On failure the progress bar is hidden
            // here, since no check will run.
            viewModel.isLoadAccount.observe(viewLifecycleOwner) { response ->
                if (response is BaseResponse.Success) {
                    userAccount = response.value
                    startRepeatingTask()
                } else {
                    progressBar.root.isVisible = false
                }
            }
            viewModel.getProtectionFirstOpenSettings().observe(viewLifecycleOwner) {
                isFirstOpen = it.isFirstOpen
            }
            // An empty or null list is ignored, so accountConfig keeps its last value and the
            // screen is not redrawn.
            viewModel.userConfig.observe(viewLifecycleOwner) { userConfigs ->
                if (!userConfigs.isNullOrEmpty()) {
                    accountConfig = userConfigs.first()
                    updateContent()
                    Log.d(TAG, "update userConfig")
                }
            }
            // Fires after saveUserConfig finishes. The config that updateConfig saved is then
            // passed on with putUserConfig, instead of accountConfig, which may already hold a
            // newer stored copy.
            viewModel.isSaveUserConfig.observe(viewLifecycleOwner) {
                if (it) {
                    savedConfig?.let { it1 -> viewModel.putUserConfig(it1) }
                }
            }
            // Each of the four settings observers stores the new object and rebuilds the config.
            // As a result, every setXxxSettings call in this class ends with a config save.
            viewModel.getProtectionLockSettings().observe(viewLifecycleOwner) {
                accountProtectionLock = it
                updateConfig()
            }
            viewModel.getProtectionSirenSettings().observe(viewLifecycleOwner) {
                accountProtectionSiren = it
                updateConfig()
            }
            viewModel.getProtectionWipeSettings().observe(viewLifecycleOwner) {
                accountProtectionWipe = it
                updateConfig()
            }
            viewModel.getProtectionPhotoSettings().observe(viewLifecycleOwner) {
                accountProtectionPhoto = it
                updateConfig()
            }
            // Responses that are not a Success only hide the progress bar, and the security switch
            // keeps its state.
            viewModel.userSocialNetworks.observe(viewLifecycleOwner) { response ->
                progressBar.root.isVisible = false
                if (response is BaseResponse.Success) {
                    // without a linked social network the user has to register first
                    if (response.value.isNullOrEmpty()) {
                        openRegistrationActivityForResult()
                    } else {
                        accountConfig?.let {
                            // Flips the preference in place. updateConfig reads the flipped value
                            // back and saves it unchanged along with the current rights.
                            it.preferences.isSecurity = !it.preferences.isSecurity
                            updateConfig()
                        }
                    }
                }
            }
        }
    }

    /**
     * Works out the wanted lock value from state and the current rights. It stores the value
     * through the view model only when it differs from the current one; otherwise it just redraws,
     * so the switch snaps back after a refused TURN_ON.
     */
    private fun setLockState(state: State) {
        val isAdmin = checkAdminRights()
        val isDrawOverlays = checkDrawOverlaysRights()
        val isBattery = checkBatteryRights()
        accountProtectionLock?.let { protection ->
            var isState = false
            when(state) {
                State.CHECK -> {
                    // CHECK keeps the lock on only if it was on and every right is still held.
                    // Losing overlay rights while on therefore turns it off.
                    if(isAdmin && isDrawOverlays && isBattery && protection.isLockOn) isState = true
                }
                State.TURN_ON -> {
                    if(isAdmin && isDrawOverlays && isBattery) isState = true
                }
                State.TURN_OFF -> {
                    isState = false
                }
            }
            // Example: TURN_ON with battery exemption missing gives false. If the lock was already
            // off, nothing is saved and updateContent shows the battery error line.
            if(protection.isLockOn != isState) {
                protection.isLockOn = isState
                viewModel.setProtectionLockSettings(protection)
            } else {
                updateContent()
            }
        }
    }

    /**
     * Same pattern as setLockState, with the volume-up right and the battery exemption as the
     * siren's requirements.
     */
    private fun setSirenState(state: State) {
        val isVolumeUp = checkVolumeUpRights()
        val isBattery = checkBatteryRights()
        accountProtectionSiren?.let { protection ->
            var isState = false
            when(state) {
                State.CHECK -> {
                    if(isVolumeUp && isBattery && protection.isSirenOn) isState = true
                }
                State.TURN_ON -> {
                    if(isVolumeUp && isBattery) isState = true
                }
                State.TURN_OFF -> {
                    isState = false
                }
            }
            if(protection.isSirenOn != isState) {
                protection.isSirenOn = isState
                viewModel.setProtectionSirenSettings(protection)
            } else {
                updateContent()
            }
        }
    }

    /**
     * Same pattern as setLockState, with device-admin rights and the battery exemption as the
     * wipe's requirements.
     */
    private fun setWipeState(state: State) {
        val isAdmin = checkAdminRights()
        val isBattery = checkBatteryRights()
        accountProtectionWipe?.let { protection ->
            var isState = false
            when(state) {
                State.CHECK -> {
                    if(isAdmin && isBattery && protection.isWipeOn) isState = true
                }
                State.TURN_ON -> {
                    if(isAdmin && isBattery) isState = true
                }
                State.TURN_OFF -> {
                    isState = false
                }
            }
            if(protection.isWipeOn != isState) {
                protection.isWipeOn = isState
                viewModel.setProtectionWipeSettings(protection)
            } else {
                updateContent()
            }
        }
    }

    /**
     * Same pattern as setLockState, with camera, storage, overlay and battery as the photo's
     * requirements. On API 33 and above, checkStorageRights always reports true.
     */
    private fun setPhotoState(state: State) {
        val isCamera = checkCameraRights()
        val isStorage = checkStorageRights()
        val isDrawOverlays = checkDrawOverlaysRights()
        val isBattery = checkBatteryRights()
        accountProtectionPhoto?.let { protection ->
            var isState = false
            when(state) {
                State.CHECK -> {
                    if(isCamera && isStorage && isDrawOverlays && isBattery && protection.isPhotoOn) isState = true
                }
                State.TURN_ON -> {
                    if(isCamera && isStorage && isDrawOverlays && isBattery) isState = true
                }
                State.TURN_OFF -> {
                    isState = false
                }
            }
            if(protection.isPhotoOn != isState) {
                protection.isPhotoOn = isState
                viewModel.setProtectionPhotoSettings(protection)
            } else {
                updateContent()
            }
        }
    }

    /**
     * Copies the current system rights and feature states into accountConfig and saves it. It is
     * reached from every settings observer and from both security flips, so a permission change
     * reaches the saved config on the next feature update.
     */
    internal fun updateConfig() {
        val isAdmin = checkAdminRights()
        val isDrawOverlays = checkDrawOverlaysRights()
        val isVolumeUp = checkVolumeUpRights()
        val isBattery = checkBatteryRights()
        val isCamera = checkCameraRights()
        val isStorage = checkStorageRights()
        val isDeviceLock = accountProtectionLock?.isLockOn
        val isSiren = accountProtectionSiren?.isSirenOn
        val isWipe = accountProtectionWipe?.isWipeOn
        val isPhoto = accountProtectionPhoto?.isPhotoOn
        // Read before the let block and written back unchanged inside it, which keeps any flip
        // made just before this call.
        val isSecurity = accountConfig?.preferences?.isSecurity ?: false

        accountConfig?.let { config ->
            config.flags.isAdminRights = isAdmin
            config.flags.isVolumeUp = isVolumeUp
            config.flags.isCameraOverlay = isDrawOverlays
            // Stored as the inverse: a missing battery exemption is saved as doze mode being on.
            config.flags.isDozeMode = !isBattery
            // One camera permission fills the general, front and back camera flags alike.
            config.flags.isCamera = isCamera
            config.flags.isCameraFront = isCamera
            config.flags.isCameraBack = isCamera
            config.flags.isWriteDisk = isStorage

            // A feature whose settings have not arrived yet (null) leaves its preference as it was
            // in the stored config.
            isDeviceLock?.let { config.preferences.isDeviceLock = it }
            isSiren?.let { config.preferences.isSiren = it }
            isWipe?.let { config.preferences.isWipe = it }
            isPhoto?.let { config.preferences.isCamera = it }
            config.preferences.isSecurity = isSecurity

            // Remembered so that the isSaveUserConfig observer forwards this exact object after
            // the save completes.
            savedConfig = config
            viewModel.saveUserConfig(config)

            Log.d(TAG, "Save config flags: " +
                    "isAdmin = $isAdmin, " +
                    "isDrawOverlays = $isDrawOverlays, " +
                    "isVolumeUp = $isVolumeUp, " +
                    "isBattery = $isBattery, " +
                    "Save config preferences: " +
                    "isDeviceLock = $isDeviceLock, " +
                    "isSiren = $isSiren, " +
                    "isWipe = $isWipe")
        }
    }

    private fun checkAdminRights(): Boolean {
        // Every right is read live from the system on each call and never cached, so results
        // reflect changes made in system settings while the screen was paused.
        return AdminHelper.isAdminActive(requireContext())
    }

    private fun checkDrawOverlaysRights(): Boolean {
        return Settings.canDrawOverlays(requireContext())
    }

    private fun checkVolumeUpRights(): Boolean {
        return AdminHelper.isVolumeUp(requireContext())
    }

    private fun checkBatteryRights(): Boolean {
        return AdminHelper.isIgnoreBatteryOptimizationMode(requireContext())
    }

    private fun checkCameraRights(): Boolean {
        return AdminHelper.isCameraPermission(requireContext())
    }

    /**
     * On API 33 (TIRAMISU) and above the storage right is treated as granted without a check. This
     * also stops requestPermissionStorage from being reached on those versions.
     */
    private fun checkStorageRights(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            AdminHelper.isStoragePermission(requireContext())
        }
    }

    /**
     * Redraws the whole screen from live rights and the stored feature objects. A switch is only
     * touched when its feature object is loaded, but every error line and card visibility is
     * always recomputed.
     */
    private fun updateContent() {
        val binding = binding
        val isAdmin = checkAdminRights()
        val isDrawOverlays = checkDrawOverlaysRights()
        val isVolumeUp = checkVolumeUpRights()
        val isBattery = checkBatteryRights()
        val isCamera = checkCameraRights()
        val isStorage = checkStorageRights()
        val isSecurity = accountConfig?.preferences?.isSecurity ?: false

        accountProtectionLock?.let { binding.swLock.isChecked = it.isLockOn }

        // Each card has a title error, shown when any needed right is missing, and one line per
        // right. Example: admin and battery held but no overlay makes the title and tvLockError2
        // visible.
        binding.tvLockErrorTitle.isVisible = !(isAdmin && isDrawOverlays && isBattery)
        binding.tvLockError.isVisible = !isAdmin
        binding.tvLockError2.isVisible = !isDrawOverlays
        binding.tvLockError3.isVisible = !isBattery
        // The card is shown here for the first time after setContent hid it.
        binding.cvLock.visibility = View.VISIBLE

        accountProtectionSiren?.let { binding.swSiren.isChecked = it.isSirenOn }

        binding.tvSirenErrorTitle.isVisible = !(isVolumeUp && isBattery)
        binding.tvSirenError.isVisible = !isVolumeUp
        binding.tvSirenError2.isVisible = !isBattery
        binding.cvSiren.visibility = View.VISIBLE

        accountProtectionWipe?.let { binding.swWipe.isChecked = it.isWipeOn }

        binding.tvWipeErrorTitle.isVisible = !(isAdmin && isBattery)
        binding.tvWipeError.isVisible = !isAdmin
        binding.tvWipeError2.isVisible = !isBattery
        binding.cvWipe.visibility = View.VISIBLE

        accountProtectionPhoto?.let { binding.swPhoto.isChecked = it.isPhotoOn }

        binding.tvPhotoErrorTitle.isVisible = !(isCamera && isStorage && isDrawOverlays && isBattery)
        binding.tvPhotoError.isVisible = !isCamera
        binding.tvPhotoError2.isVisible = !isStorage
        binding.tvPhotoError3.isVisible = !isDrawOverlays
        binding.tvPhotoError4.isVisible = !isBattery
        binding.cvPhoto.visibility = View.VISIBLE

        // The security switch follows the config, or shows off when no config is loaded.
        binding.swSecurity.isChecked = isSecurity
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the fragment's own view model store together with the binding, so
        // ViewModelProvider in the next onViewCreated builds a new ProtectionViewModel.
        viewModelStore.clear()
        _binding = null
    }

    /**
     * The two flags tell mRightsChecker which feature was waiting for admin rights. Cancel sets
     * nothing, so no feature is switched on later.
     */
    private fun showPermissionAdminDialog(isStartLockOn: Boolean, isStartWipeOn: Boolean) {
        DialogYesNo.Builder(requireActivity())
            .title(getString(R.string.dialog_admin_rights_request_title))
            .description(getString(R.string.dialog_admin_rights_request_description))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_tap_s_admin")
                    // The flags are set before settings open; the admin screen then covers this
                    // fragment, and the returning resume leads to the check.
                    isStartEnableAdminRightsLock = isStartLockOn
                    isStartEnableAdminRightsWipe = isStartWipeOn
                    AdminHelper.openRequestAdminRights(requireActivity())
                }

                override fun onClickCancel() {
                }
            })
            .show()
    }

    /**
     * The four arguments record which feature waits for the battery exemption. All four pending
     * battery flags are overwritten on OK, so only the latest request counts.
     */
    private fun showPermissionBatteryDialog(isStartLockOn: Boolean, isStartSirenOn: Boolean, isStartWipeOn: Boolean, isStartPhotoOn: Boolean) {
        DialogYesNo.Builder(requireActivity())
            DialogYesNoBatteryPermission.Builder(requireActivity())
            .title(getString(R.string.dialog_permission_battery_title))
            .description(getString(R.string.dialog_permission_battery_description))
            .description2(getString(R.string.dialog_permission_battery_description_2))
            .description3(getString(R.string.dialog_permission_battery_description_3))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNoBatteryPermission.OnClickListener {
                // The lint suppression covers starting the battery optimisation settings, which
                // Android restricts for apps that are not allowed to request the exemption.
                @SuppressLint("BatteryLife")
                override fun onClickOk() {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_tap_s_battery")
                    isStartEnableBatteryRightsLock = isStartLockOn
                    isStartEnableBatteryRightsSiren = isStartSirenOn
                    isStartEnableBatteryRightsWipe = isStartWipeOn
                    isStartEnableBatteryRightsPhoto = isStartPhotoOn
                    ActivityHelper.openBatteryOptimisationSettings(requireActivity())
                }

                override fun onClickCancel() {
                }
            })
            .show()
    }

    /**
     * Used for lock (first argument) and photo (second argument). In the rights checker, returning
     * after a lock request can chain on to the battery dialog.
     */
    private fun showPermissionOverlayDialog(isStartLockOn: Boolean, isStartPhotoOn: Boolean) {
        DialogYesNo.Builder(requireActivity())
            .title(getString(R.string.dialog_permission_overlay_title))
            .description(getString(R.string.dialog_permission_overlay_description))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_tap_s_overlay")
                    isStartEnableOverlayRightsLock = isStartLockOn
                    isStartEnableOverlayRightsPhoto = isStartPhotoOn
                    ActivityHelper.openOverlaySettings(requireActivity())
                }

                override fun onClickCancel() {
                }
            })
            .show()
    }

    /**
     * A single listener shared by every volume-up dialog. OK always marks the siren as pending,
     * since the siren is the only feature needing this right.
     */
    private val permissionVolumeUpDialogListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_tap_s_volume")
            isStartEnableVolumeUpRightsSiren = true
            ActivityHelper.openDoNotDisturbModeSettings(requireActivity())
        }

        override fun onClickCancel() {
        }
    }

    /**
     * Asked only from the siren tap, after which mRightsChecker can chain the battery dialog if
     * that right is still missing.
     */
    private fun showPermissionVolumeUpDialog() {
        DialogYesNo.Builder(requireActivity())
            .title(getString(R.string.dialog_permission_volume_up_title))
            .description(getString(R.string.dialog_permission_volume_up_description))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
                .listener(permissionVolumeUpDialogListener)
            .show()
    }

    /**
     * The launcher is registered at field initialisation because AndroidX requires activity-result
     * registration before the fragment is started.
     */
    private val requestCameraPermissions = registerForActivityResult(ActivityResultContracts.RequestPermission())
    { isGranted ->
        if (isGranted) {
            // Tried at once, but it only switches photo on if the other three rights are held too.
            // Otherwise the next missing right is requested below, in the same order as the photo
            // tap.
            setPhotoState(State.TURN_ON)

            val isStorage = checkStorageRights()
            val isDrawOverlays = checkDrawOverlaysRights()
            val isBattery = checkBatteryRights()

            if(!isStorage) {
                requestPermissionStorage()
            } else if(!isDrawOverlays) {
                showPermissionOverlayDialog(false, true)
            } else if(!isBattery) {
                showPermissionBatteryDialog(false, false, false, true)
            }
        } else {
            // Denial leads to a dialog whose OK opens this app's system details page, where the
            // permission can still be granted by hand.
            DialogYesNo.Builder(requireActivity())
                .title(getString(R.string.dialog_permission_camera_title))
                .description(getString(R.string.dialog_permission_camera_description))
                .buttonOk(getString(R.string.button_settings))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                    }

                    override fun onClickCancel() {
                    }
                })
                .show()
        }
    }

    private fun requestPermissionCamera() {
        requestCameraPermissions.launch(Manifest.permission.CAMERA)
    }

    /**
     * Registered as a field for the same reason as the camera launcher; it is used below API 33
     * only.
     */
    private val requestStoragePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
    { permissions ->
        val permissionGrantedList = permissions.entries.filter { it.value }
        // Counts as granted only when every requested permission came back true. Example: read
        // granted and write denied gives 1 of 2, so the denial dialog is shown.
        if (permissionGrantedList.size == permissions.entries.size) {
            setPhotoState(State.TURN_ON)

            val isDrawOverlays = checkDrawOverlaysRights()
            val isBattery = checkBatteryRights()

            if(!isDrawOverlays) {
                showPermissionOverlayDialog(false, true)
            } else if(!isBattery) {
                showPermissionBatteryDialog(false, false, false, true)
            }
        } else {
            DialogYesNo.Builder(requireActivity())
                .title(getString(R.string.dialog_permission_storage_title))
                .description(getString(R.string.dialog_permission_storage_description))
                .buttonOk(getString(R.string.button_settings))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                    }

                    override fun onClickCancel() {
                    }
                })
                .show()
        }
    }

    private fun requestPermissionStorage() {
        // Asks for both read and write together, so the result map above has two entries.
        requestStoragePermissions.launch(arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ))
    }

    /**
     * Posts on the main looper, so mRightsChecker runs on the UI thread and can touch views and
     * the view model directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isRunning = false

    /**
     * Runs once per startRepeatingTask call. The first pending group found, in the order lock,
     * siren, wipe, photo, gets TURN_ON while the other features get CHECK, and then any next
     * missing right is chained.
     */
    private val mRightsChecker = Runnable {
        // A run that gets here after stopRepeatingTask, or onPause, has cleared isRunning only
        // makes sure it is stopped again.
        if (!isRunning) {
            stopRepeatingTask()
            return@Runnable
        }

        val isDrawOverlays = checkDrawOverlaysRights()
        val isBattery = checkBatteryRights()

        // The branches exclude each other. If flags for two features are pending, only the first
        // is handled, and the others stay set until a later run.
        if(isStartEnableAdminRightsLock || isStartEnableOverlayRightsLock || isStartEnableBatteryRightsLock) {
            setLockState(State.TURN_ON)
            setSirenState(State.CHECK)
            setWipeState(State.CHECK)
            setPhotoState(State.CHECK)

            // The user came back from the admin request. If overlay is still missing, the lock
            // chain continues with that dialog.
            if(isStartEnableAdminRightsLock && !isDrawOverlays) {
                showPermissionOverlayDialog(true, false)
            }
            // The user came back from the overlay request. A still missing battery exemption is
            // asked for next.
            if(isStartEnableOverlayRightsLock && !isBattery) {
                showPermissionBatteryDialog(true, false, false, false)
            }
            // All lock flags are cleared even when the lock could not be turned on, so a refused
            // right is not retried on the next resume.
            isStartEnableAdminRightsLock = false
            isStartEnableOverlayRightsLock = false
            isStartEnableBatteryRightsLock = false
        } else if(isStartEnableVolumeUpRightsSiren || isStartEnableBatteryRightsSiren) {
            setLockState(State.CHECK)
            setSirenState(State.TURN_ON)
            setWipeState(State.CHECK)
            setPhotoState(State.CHECK)

            // Coming back from the do-not-disturb settings with no battery exemption moves the
            // siren chain on to the battery dialog.
            if(isStartEnableVolumeUpRightsSiren && !isBattery) {
                showPermissionBatteryDialog(false, true, false, false)
            }
            isStartEnableVolumeUpRightsSiren = false
            isStartEnableBatteryRightsSiren = false
        } else if(isStartEnableAdminRightsWipe || isStartEnableBatteryRightsWipe) {
            setLockState(State.CHECK)
            setSirenState(State.CHECK)
            setWipeState(State.TURN_ON)
            setPhotoState(State.CHECK)

            // After admin rights come back for wipe, only the battery exemption remains to be
            // asked for.
            if(isStartEnableAdminRightsWipe && !isBattery) {
                showPermissionBatteryDialog(false, false, true, false)
            }
            isStartEnableAdminRightsWipe = false
            isStartEnableBatteryRightsWipe = false
        } else if(isStartEnableOverlayRightsPhoto || isStartEnableBatteryRightsPhoto) {
            setLockState(State.CHECK)
            setSirenState(State.CHECK)
            setWipeState(State.CHECK)
            setPhotoState(State.TURN_ON)

            // The overlay step of the photo chain is done, so a missing battery exemption is
            // requested next.
            if(isStartEnableOverlayRightsPhoto && !isBattery) {
                showPermissionBatteryDialog(false, false, false, true)
            }
            isStartEnableOverlayRightsPhoto = false
            isStartEnableBatteryRightsPhoto = false
        } else {
            // With nothing pending, every feature is checked again, which turns off any feature
            // whose rights were withdrawn while the user was away.
            setLockState(State.CHECK)
            setSirenState(State.CHECK)
            setWipeState(State.CHECK)
            setPhotoState(State.CHECK)
        }

        // Hides the progress bar that a tap or onResume showed before the account reload.
        binding.progressBar.root.isVisible = false

        // Makes the task one-shot: it is only posted again by the next successful account load.
        stopRepeatingTask()
    }

    /** check rights once after UPDATE_COUNTER_INTERVAL milliseconds */
    internal fun startRepeatingTask() {
        // The guard keeps repeated account loads from queueing a second run while one is already
        // waiting.
        if (isRunning) {
            return
        }

        isRunning = true
        // The two-second delay (UPDATE_COUNTER_INTERVAL) gives the view model's settings observers
        // time to deliver the feature objects that the setXxxState calls need.
        handler.postDelayed(mRightsChecker, UPDATE_COUNTER_INTERVAL)
    }

    /** stop checking rights */
    private fun stopRepeatingTask(){
        // Clearing the flag also stops a run that is already dequeued, through the check at the
        // top of mRightsChecker.
        isRunning = false

        handler.removeCallbacks(mRightsChecker)
    }

    override fun onPause() {
        super.onPause()

        // A pending check is cancelled while the screen is paused, for example while system
        // settings are open. The reload on resume schedules it again, and the pending flags are
        // kept.
        stopRepeatingTask()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(mRightsChecker)
        super.onDestroy()
    }

    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a successful registration flips security. Cancelling leaves it unchanged.
            // The resume that follows keeps the flipped config rather than reloading the account.
            isResultOk = true
            accountConfig?.let {
                it.preferences.isSecurity = !it.preferences.isSecurity
                updateConfig()
            }
        }
    }

    /**
     * Starts the tariff screen without a result callback. The new subscription status is picked up
     * by the account reload in onResume.
     */
    private fun openChangeTariffActivityForResult() {
        startActivity(ChangeTariffActivity.newIntent(requireActivity()))
    }

    internal fun openRegistrationActivityForResult() {
        // Launched through resultLauncher so that only a RESULT_OK return flips the security
        // preference.
        val intent = RegistrationActivity.newIntentEditItem(requireActivity())
        resultLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_screen_protection")
        // Each resume reloads the account, which leads to the rights check, except right after a
        // successful registration, when the flipped security value must not be overwritten.
        if(isResultOk) {
            isResultOk = false
        } else {
            binding.progressBar.root.isVisible = true
            viewModel.loadAccount()
        }
    }

    companion object {
        private const val TAG = "ProtectionFragment"
        /**
         * Delay in milliseconds between a successful account load and the single rights check.
         */
        private const val UPDATE_COUNTER_INTERVAL = 2000L

        /**
         * CHECK keeps a feature on only if it is on and its rights are still held, TURN_ON turns
         * it on when all rights are held, and TURN_OFF always stores off.
         */
        private enum class State {
            CHECK,
            TURN_ON,
            TURN_OFF
        }
    }
}
