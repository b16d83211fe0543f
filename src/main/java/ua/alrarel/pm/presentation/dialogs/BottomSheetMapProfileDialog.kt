/*
 * Shows a bottom-sheet profile card for one tracked user on the map. The card is built from a
 * UserWithLocation and a self flag that newInstance puts into the fragment arguments.
 * onCreateDialog reads those arguments into fields before any view exists. onViewCreated then
 * makes the sheet container transparent and expanded, fills the views in setContent and wires the
 * buttons in setListeners. The profile, route and location-request buttons each pass the shown
 * user to the OnClickListener and then dismiss the sheet.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.BottomsheetMapProfileLayoutBinding
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.domain.tracker.enums.EPresence
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.BatteryHelper
import ua.alrarel.pm.utils.DateFormatterHelper
import ua.alrarel.pm.utils.GeocoderHelper
import ua.alrarel.pm.utils.UserLocationRequestTimerManager
import ua.alrarel.pm.utils.avatar.CircleTransform

class BottomSheetMapProfileDialog : BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView; setContent and setListeners use it, so they may only run after
     * that, as onViewCreated ensures.
     */
    private lateinit var binding: BottomsheetMapProfileLayoutBinding
    private var activity: Activity? = null
    var listener: OnClickListener? = null
    private var user: UserWithLocation? = null
    /**
     * When true, setContent hides the address, the permission text, the location-request button
     * and the route button.
     */
    private var isSelf = false

    constructor() : super()

    /**
     * Only newInstance sets these. An instance built through the public no-argument constructor,
     * as a restored sheet is, has no activity, so show() does nothing, and gets its listener from
     * the host.
     */
    private constructor(activity: Activity?, listener: OnClickListener?) : this() {
        this.activity = activity
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reading the arguments here, before onCreateView, means the fields are filled by the time
        // setContent runs; without arguments, user stays null.
        user = arguments?.getParcelable(EXTRA_USER_ITEM)
        // Comparing with true turns a missing arguments bundle into false.
        isSelf = arguments?.getBoolean(EXTRA_IS_SELF, false) == true
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetMapProfileLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated root sits inside the sheet's container view; clearing the container's tint
        // and colour leaves only the layout's own background visible.
        val parent: View = view.parent as View // First parent
        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR)
        parent.backgroundTintList = ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
        parent.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        // Both calls act on the same container; with skipCollapsed the sheet opens at full height
        // and goes straight to hidden when dragged down.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(parent).skipCollapsed = true

        dialog?.apply {
            // View heights are only known once the dialog is shown, so the peek height is copied
            // from the measured root here, and the grandparent is asked to lay out again.
            setOnShowListener { di ->
                val dialog: BottomSheetDialog = di as BottomSheetDialog
                // In order to get the view we have to use the setOnShowListener
                findViewById<View>(R.id.root)?.also {
                    dialog.behavior.peekHeight = it.height
                    it.parent.parent.requestLayout()
                }
            }
            window?.apply {
                // The window background cross-fades from the transition drawable's first layer to
                // its second over 500 ms as the sheet opens.
                val transition = ResourcesCompat.getDrawable(resources, R.drawable.dialog_background_transition, null) as TransitionDrawable
                transition.isCrossFadeEnabled = true
                setBackgroundDrawable(transition)
                transition.startTransition(500)
            }
        }
        setContent()
        setListeners()
    }

    private fun setContent() = binding.run {
        tvAbbreviation.text = AbbreviationManager.getAbbreviation(user?.user?.firstName.toString(), user?.user?.lastName.toString())
        tvName.text = "${user?.user?.firstName.toString()} ${user?.user?.lastName.toString()}"

        when (user?.user?.role?.role) {
            ERole.ADMIN -> binding.tvRole.text = getString(R.string.user_profile_admin)
            ERole.CHILD -> binding.tvRole.text = getString(R.string.user_profile_child)
            else -> binding.tvRole.text = getString(R.string.user_profile_guest)
        }

        // Battery
        val battery = user?.user?.battery ?: 0
        when {
            battery > 0 -> {
                tvBattery.isVisible = true
                tvBattery.text = "$battery%"
                ivBattery.isVisible = true
                ivBattery.setImageResource(BatteryHelper.getBatteryIconFromPercentage(battery))
            }
            else -> {
                tvBattery.isVisible = false
                ivBattery.isVisible = false
            }
        }

        tvLastSeenAt.text = getString(R.string.map_last_seen, DateFormatterHelper.getTimeFromServer(user?.user?.presence?.lastSeenAt))

        // On the user's own card only name, role, battery, last seen, presence and avatar stay
        // visible.
        if (isSelf) {
            tvLocationAddress.isVisible = false
            tvLocationPermission.isVisible = false
            btnLocationRequest.isVisible = false
            btnRoad.isVisible = false
        } else {
            // A user with GPS gets no address, permission text or request button here; the route
            // button is still decided further down.
            if (user?.user?.hasGps == true) {
                tvLocationAddress.isVisible = false
                tvLocationPermission.isVisible = false
                btnLocationRequest.isVisible = false

            } else {
                // Only the first entry of locations is used; both coordinates are null when the
                // list is null or empty.
                val lat = if (!user?.locations.isNullOrEmpty()) user?.locations?.first()?.lat else null
                val lng = if (!user?.locations.isNullOrEmpty()) user?.locations?.first()?.lng else null
                val address = GeocoderHelper.getAddressFromLocation(view?.context, lat, lng)
                if (!address.isNullOrEmpty()) {
                    binding.tvLocationAddress.isVisible = true
                    binding.tvLocationAddress.text = address
                } else {
                    binding.tvLocationAddress.isVisible = false
                }

                binding.tvLocationPermission.isVisible = true
                binding.btnLocationRequest.isVisible = true
                // The button stays disabled while this user is found in
                // UserLocationRequestTimerManager.userList, compared with equals.
                binding.btnLocationRequest.isEnabled = !UserLocationRequestTimerManager.userList.contains(user?.user)
            }

            // For an offline user the address lookup runs again, so the address can show even when
            // the GPS branch above hid it.
            when (user?.user?.presence?.presence) {
                EPresence.OFFLINE -> {
                    val lat = if (!user?.locations.isNullOrEmpty()) user?.locations?.first()?.lat else null
                    val lng = if (!user?.locations.isNullOrEmpty()) user?.locations?.first()?.lng else null
                    val address = GeocoderHelper.getAddressFromLocation(view?.context, lat, lng)
                    if (!address.isNullOrEmpty()) {
                        binding.tvLocationAddress.isVisible = true
                        binding.tvLocationAddress.text = address
                    } else {
                        binding.tvLocationAddress.isVisible = false
                    }
                }
                else -> {}
            }

            // The route button appears only when at least one location exists.
            binding.btnRoad.isVisible = user?.locations?.isNotEmpty() == true
        }


        tvProfile.text = getString(R.string.map_profile)
        // Any other presence value, null included, gets the unknown drawable.
        when (user?.user?.presence?.presence) {
            EPresence.OFFLINE -> vPresence.setBackgroundResource(R.drawable.presence_offline)
            EPresence.ONLINE -> vPresence.setBackgroundResource(R.drawable.presence_online)
            EPresence.RECENTLY -> vPresence.setBackgroundResource(R.drawable.presence_recently)
            else -> vPresence.setBackgroundResource(R.drawable.presence_unknown)
        }

        // A null avatar leaves ivAvatar as the layout set it, and an empty one hides it. Otherwise
        // Picasso loads the path under a fixed media address and crops it to a circle. The
        // callback then shows the view on success or hides it on error.
        user?.user?.avatar?.also { avatar ->
            when {
                avatar.isNotEmpty() -> {
                    Picasso.get()
                            .load("https://media.example/$avatar")
                            .transform(CircleTransform())
                            .into(
                                    ivAvatar,
                                    object : Callback {
                                        override fun onSuccess() {
                                            binding.ivAvatar.isVisible = true
                                        }

                                        override fun onError(e: Exception) {
                                            binding.ivAvatar.isVisible = false
                                        }
                                    }
                            )
                }
                else -> ivAvatar.isVisible = false
            }
        }
    }

    private fun setListeners() = binding.run {
        // Close only dismisses and never calls the listener.
        btnClose.setOnClickListener {
            this@BottomSheetMapProfileDialog.dismiss()
        }
        btnProfile.setOnClickListener {
            clickProfile()
        }

        btnRoad.setOnClickListener {
            clickRoad()
        }

        btnLocationRequest.setOnClickListener {
            clickLocationRequest()
        }
    }

    private fun clickProfile() {
        // With no user or no listener nothing is reported, but the sheet is still dismissed.
        user?.let { listener?.onClickProfile(it) }
        dismiss()
    }

    private fun clickRoad() {
        user?.let { listener?.onClickRoad(it) }
        dismiss()
    }

    private fun clickLocationRequest() {
        user?.let { listener?.onClickLocationPermissionRequest(it) }
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Without an activity, which is the case for the no-argument constructor, or with a
        // finishing one, the call is dropped silently.
        activity?.let {
            if (!it.isFinishing) {
                super.show(manager, tag)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the default dim is removed and only
        // the transition background shades the map.
        dialog?.window?.also { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * The host implements this; each callback receives the UserWithLocation the sheet was showing.
     */
    interface OnClickListener {
        fun onClickProfile(user: UserWithLocation)
        fun onClickRoad(user: UserWithLocation)
        fun onClickLocationPermissionRequest(user: UserWithLocation)
    }

    companion object {
        private const val TAG = "BottomSheetMapProfileDialog"
        private const val EXTRA_USER_ITEM = "extra_user_item"
        private const val EXTRA_IS_SELF = "extra_is_self"

        /**
         * User and isSelf travel in the arguments bundle, while activity and listener are kept
         * only in fields; the host sets a restored sheet's listener again.
         */
        fun newInstance(activity: Activity?, listener: OnClickListener?, user: UserWithLocation, isSelf: Boolean): BottomSheetDialogFragment {
            // The user must be Parcelable here, so it survives the fragment being recreated,
            // unlike activity and listener.
            val bundle = Bundle().apply {
                putParcelable(EXTRA_USER_ITEM, user)
                putBoolean(EXTRA_IS_SELF, isSelf)
            }
            return BottomSheetMapProfileDialog(activity, listener).apply {
                arguments = bundle
            }
        }
    }
}
