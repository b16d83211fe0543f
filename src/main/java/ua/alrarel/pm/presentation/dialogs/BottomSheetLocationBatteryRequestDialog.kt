/*
 * Shows a bottom sheet of settings shortcuts for location, battery and notifications, and hides
 * each row whose flag passed to newInstance is true. Each settings button marks that settings were
 * opened, calls the matching listener method and dismisses. onDismiss then reports that mark to
 * the listener, whichever way the sheet closed. Styling, the background fade, the check in show
 * and the dim removal work as in the image-pick sheet.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.BottomsheetLocationBatteryRequestBinding

class BottomSheetLocationBatteryRequestDialog() :
    BottomSheetDialogFragment() {

    private var activity: Activity? = null
    private var listener: OnClickListener? = null
    private var isLocationPermission: Boolean = false
    private var isBatteryPermission: Boolean = false
    private var isNotificationPermission: Boolean = false
    /**
     * Starts false and only the three settings buttons set it to true. Closing through btnClose,
     * back or a swipe therefore reports false.
     */
    private var isOpenSettings = false
    private lateinit var binding: BottomsheetLocationBatteryRequestBinding

    private constructor(
        activity: Activity?,
        isLocationPermission: Boolean,
        isBatteryPermission: Boolean,
        isNotificationPermission: Boolean,
        listener: OnClickListener?
    ) : this() {
        this.activity = activity
        this.isLocationPermission = isLocationPermission
        this.isBatteryPermission = isBatteryPermission
        this.isNotificationPermission = isNotificationPermission
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetLocationBatteryRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let {
            // Makes the enclosing sheet frame transparent and opens it expanded with the collapsed
            // state skipped. from throws if that frame has no BottomSheetBehavior.
            it.backgroundTintMode = PorterDuff.Mode.CLEAR
            it.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            it.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        dialog?.apply {
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                findViewById<View>(R.id.root)?.let { container ->
                    bottomSheetDialog.behavior.peekHeight = container.height
                    container.parent.parent.requestLayout()
                }
            }
            window?.let { window ->
                (ResourcesCompat.getDrawable(
                    resources, R.drawable.dialog_background_transition, null
                ) as TransitionDrawable).let {
                    it.isCrossFadeEnabled = true
                    window.setBackgroundDrawable(it)
                    // TransitionDrawable fades between its two layers, here over 500 ms with
                    // cross-fade on.
                    it.startTransition(500)
                }
            }
        }

        // Both steps need the binding that onCreateView inflated, so they run here rather than
        // earlier.
        setContent()
        setListeners()
    }

    private fun setContent() {
        binding.apply {
            // A true flag hides that row. For example, flags (true, false, false) leave only the
            // battery and notification rows, and with all three true no row stays visible.
            if (isLocationPermission) {
                clGeo.visibility = View.GONE
            }
            if (isBatteryPermission) {
                clBattery.visibility = View.GONE
            }
            if (isNotificationPermission) {
                clNotification.visibility = View.GONE
            }
        }
    }

    private fun setListeners() {
        binding.apply {
            btnClose.setOnClickListener {
                dismiss()
            }

            btnGeoSettings.setOnClickListener {
                // Set before dismiss so the value is already true when onDismiss reads it.
                isOpenSettings = true
                listener?.onClickGeoSettings()
                dismiss()
            }

            btnBatterySettings.setOnClickListener {
                isOpenSettings = true
                listener?.onClickBatterySettings()
                dismiss()
            }

            btnNotificationSettings.setOnClickListener {
                isOpenSettings = true
                listener?.onClickNotificationSettings()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, including the button handlers' own dismiss calls. The listener
        // is told before super.onDismiss continues.
        listener?.onDismiss(isOpenSettings)
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A null or finishing activity skips super.show, so nothing is added and onDismiss never
        // reaches the listener.
        if (activity != null && activity?.isFinishing == false) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes the system dim so only the faded window background shades the screen.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        private const val TAG = "BottomSheetLocationBatteryRequestDialog"
        fun newInstance(
            activity: Activity?,
            isLocationPermission: Boolean,
            isBatteryPermission: Boolean,
            isNotificationPermission: Boolean,
            listener: OnClickListener?
        ): BottomSheetDialogFragment {
            return BottomSheetLocationBatteryRequestDialog(
                activity,
                isLocationPermission,
                isBatteryPermission,
                isNotificationPermission,
                listener
            )
        }
    }

    /**
     * onDismiss receives true only when one of the three settings buttons closed the sheet.
     */
    interface OnClickListener {
        fun onClickGeoSettings()
        fun onClickBatterySettings()
        fun onClickNotificationSettings()
        fun onDismiss(isOpenSettings: Boolean)
    }
}
