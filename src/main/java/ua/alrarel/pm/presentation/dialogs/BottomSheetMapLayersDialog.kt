/*
 * Shows a bottom sheet that picks one of three map types and toggles three overlay switches for
 * air alerts, other alerts and air quality, passing every change to a listener. newInstance puts
 * the starting type and the three flags into the fragment arguments, and onCreateDialog copies
 * them into fields. onViewCreated styles the sheet and then calls setContent and setListeners, in
 * that order. The four fields hold the sheet's state: each button changes one of them, setContent
 * redraws all switches and images from all four fields, and the listener receives the new value.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.app.Dialog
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
import ua.alrarel.pm.databinding.BottomsheetMapLayersLayoutBinding
import ua.alrarel.pm.utils.EMapType

class BottomSheetMapLayersDialog() : BottomSheetDialogFragment() {

    /**
     * Set only through the private constructor, so a sheet recreated by the framework has it null
     * and show then does nothing.
     */
    private var activity: Activity? = null
    private var eMapType: EMapType? = null
    /**
     * These flags start false and stay false when the arguments lack their keys or are absent,
     * because onCreateDialog reads them with a default of false.
     */
    private var isAirAlertEnable: Boolean = false
    private var isOtherAlertEnable: Boolean = false
    private var isAirQualityEnable: Boolean = false
    /**
     * Public so a host can attach a listener again to a recreated sheet; when it is null, clicks
     * still update the sheet but report nothing.
     */
    var listener: OnClickListener? = null
    /**
     * Assigned in onCreateView; setContent and setListeners depend on it and must run after that.
     */
    private lateinit var binding: BottomsheetMapLayersLayoutBinding

    private constructor(
        activity: Activity?,
        listener: OnClickListener?
    ) : this() {
        this.activity = activity
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.run {
            eMapType = getParcelable(EXTRA_MAP_TYPE)
            // A missing key gives false, so that switch starts unchecked.
            isAirAlertEnable = getBoolean(EXTRA_IS_AIR_ALERT_ENABLE, false)
            isOtherAlertEnable = getBoolean(EXTRA_IS_OTHER_ALERT_ENABLE, false)
            isAirQualityEnable = getBoolean(EXTRA_IS_AIR_QUALITY_ENABLE, false)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment places the returned root into the
        // sheet itself.
        binding = BottomsheetMapLayersLayoutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Make the sheet container transparent and open it fully expanded
        (view.parent as View).let {
            it.backgroundTintMode = PorterDuff.Mode.CLEAR
            it.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            it.setBackgroundColor(Color.TRANSPARENT)
            with(BottomSheetBehavior.from(it)) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            // With skipCollapsed set, dragging the expanded sheet down hides it instead of
            // stopping at the peek height.
            with(BottomSheetBehavior.from(it)) {
                skipCollapsed = true
            }
        }

        dialog?.apply {
            // Runs after the dialog is shown, when root has a measured height; that height becomes
            // peekHeight, so the collapsed height equals the content height.
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val root = findViewById<View>(R.id.root)
                if (root != null) {
                    bottomSheetDialog.behavior.peekHeight = root.height
                    // Lays out the grandparent of root again so the new peek height is applied.
                    root.parent.parent.requestLayout()
                }
            }
            window?.apply {
                // The cast requires this resource to be a TransitionDrawable; any other type
                // throws ClassCastException.
                val transition = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_background_transition,
                    null
                ) as TransitionDrawable
                transition.isCrossFadeEnabled = true
                setBackgroundDrawable(transition)
                // Cross-fades the window background from the first layer to the second over 500
                // milliseconds.
                transition.startTransition(500)
            }
        }

        // The switches and images are drawn from the fields before the listeners can change those
        // fields.
        setContent()
        setListeners()
    }

    private fun setContent() {
        // Each call rewrites all three switches from the fields, so after any button click each
        // switch matches its flag.
        binding.swAirAlertMap.isChecked = isAirAlertEnable
        binding.swOtherAlertMap.isChecked = isOtherAlertEnable
        binding.swAirQuality.isChecked = isAirQualityEnable
        // Every branch sets all three images, so only the current type ever shows its selected
        // drawable.
        when (eMapType) {
            EMapType.TRAFFIC -> {
                binding.ivMapTraffic.setImageResource(R.drawable.map_type_traffic_selected)
                binding.ivMapStreet.setImageResource(R.drawable.map_type_street)
                binding.ivMapHybrid.setImageResource(R.drawable.map_type_hybrid)
            }
            EMapType.STREET -> {
                binding.ivMapTraffic.setImageResource(R.drawable.map_type_traffic)
                binding.ivMapStreet.setImageResource(R.drawable.map_type_street_selected)
                binding.ivMapHybrid.setImageResource(R.drawable.map_type_hybrid)
            }
            EMapType.HYBRID -> {
                binding.ivMapTraffic.setImageResource(R.drawable.map_type_traffic)
                binding.ivMapStreet.setImageResource(R.drawable.map_type_street)
                binding.ivMapHybrid.setImageResource(R.drawable.map_type_hybrid_selected)
            }
            else -> {
                binding.ivMapTraffic.setImageResource(R.drawable.map_type_traffic_selected)
                binding.ivMapStreet.setImageResource(R.drawable.map_type_street)
                binding.ivMapHybrid.setImageResource(R.drawable.map_type_hybrid)
            }
        }
    }

    private fun setListeners() {
        // Closing reports nothing to the listener.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnAirAlertMap.setOnClickListener {
            // Flips the flag, redraws, then reports the new value; for example, with
            // isAirAlertEnable false, one click sets it true, checks swAirAlertMap and calls
            // onClickAirAlert(true).
            isAirAlertEnable = !isAirAlertEnable
            setContent()
            listener?.onClickAirAlert(isAirAlertEnable)
        }
        binding.btnOtherAlertMap.setOnClickListener {
            // Same flip, redraw and report order as the air alert button, applied to the
            // other-alert flag.
            isOtherAlertEnable = !isOtherAlertEnable
            setContent()
            listener?.onClickOtherAlert(isOtherAlertEnable)
        }
        binding.btnAirQuality.setOnClickListener {
            // Same order again for the air quality flag; a second click restores the original
            // value and reports it.
            isAirQualityEnable = !isAirQualityEnable
            setContent()
            listener?.onClickAirQuality(isAirQualityEnable)
        }
        binding.btnMapTraffic.setOnClickListener {
            // The field is set before setContent so the traffic image is redrawn as selected, and
            // the listener then receives TRAFFIC, even if it was already chosen.
            eMapType = EMapType.TRAFFIC
            setContent()
            listener?.onClickMapType(eMapType ?: EMapType.TRAFFIC)
        }
        binding.btnMapStreet.setOnClickListener {
            eMapType = EMapType.STREET
            setContent()
            listener?.onClickMapType(eMapType ?: EMapType.STREET)
        }
        binding.btnMapHybrid.setOnClickListener {
            eMapType = EMapType.HYBRID
            setContent()
            listener?.onClickMapType(eMapType ?: EMapType.HYBRID)
        }
    }

    /**
     * Showing requires an activity from newInstance that is not finishing; otherwise nothing is
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        activity?.let {
            if (!it.isFinishing) {
                super.show(manager, tag)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes the default dim behind the dialog, so only the window's own background shows
        // behind the sheet.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        private const val TAG = "BottomSheetMapLayersDialog"

        /**
         * Each key only needs to match between the put call in newInstance and the get call in
         * onCreateDialog.
         */
        private const val EXTRA_MAP_TYPE = "extra_map_type"
        private const val EXTRA_IS_AIR_ALERT_ENABLE = "extra_is_air_alert_enable"
        private const val EXTRA_IS_OTHER_ALERT_ENABLE = "extra_is_other_alert_enable"
        private const val EXTRA_IS_AIR_QUALITY_ENABLE = "EXTRA_IS_AIR_QUALITY_ENABLE"

        /**
         * The listener defaults to null, and the three flags set the initial switch states read
         * back in onCreateDialog.
         */
        fun newInstance(
            activity: Activity?,
            listener: OnClickListener? = null,
            eMapType: EMapType,
            isAirAlertEnable: Boolean,
            isOtherAlertEnable: Boolean,
            isAirQualityEnable: Boolean,
        ): BottomSheetDialogFragment {
            val arguments = Bundle()
            // The map type and the flags go into arguments, so they survive recreation. The
            // activity and listener are held only in fields; the host sets a restored sheet's
            // listener again.
            arguments.putParcelable(EXTRA_MAP_TYPE, eMapType)
            arguments.putBoolean(EXTRA_IS_AIR_ALERT_ENABLE, isAirAlertEnable)
            arguments.putBoolean(EXTRA_IS_OTHER_ALERT_ENABLE, isOtherAlertEnable)
            arguments.putBoolean(EXTRA_IS_AIR_QUALITY_ENABLE, isAirQualityEnable)

            return BottomSheetMapLayersDialog(activity, listener).apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Each method receives the value after the matching field has changed, so the host gets the
     * new state, not the previous one.
     */
    interface OnClickListener {
        fun onClickAirAlert(isAlertEnable: Boolean)
        fun onClickOtherAlert(isOtherAlertEnable: Boolean)
        fun onClickMapType(type: EMapType)
        fun onClickAirQuality(isAirQualityEnable: Boolean)
    }
}
