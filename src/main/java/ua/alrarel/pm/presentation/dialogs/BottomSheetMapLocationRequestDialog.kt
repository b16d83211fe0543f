/*
 * Asks for location access in a bottom sheet and tells the host how it closed. A settings button
 * reports onClickSettings and then dismisses, and a close button just dismisses. Every dismissal
 * goes through onDismiss, which tells the host whether settings were chosen. Display matches the
 * other sheets here: expanded with collapse skipped, a transparent container, a fading window
 * background and no dim, and show() does nothing without a live activity.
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
import ua.alrarel.pm.databinding.BottomsheetMapLocationRequestBinding

class BottomSheetMapLocationRequestDialog() :
    BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetMapLocationRequestBinding
    private var activity: Activity? = null
    /**
     * Public, so a host can set it after construction; it is read at click and dismiss time, so
     * the latest value counts.
     */
    var listener: OnClickListener? = null
    /**
     * Set only by the settings button and never cleared, so it tells onDismiss which button closed
     * the sheet.
     */
    private var isOpenSettings = false

    /**
     * A settings tap calls onClickSettings, then onDismiss(true); the close button or a swipe away
     * gives only onDismiss(false).
     */
    interface OnClickListener {
        fun onDismiss(isOpenSettings: Boolean)

        fun onClickSettings()
    }

    companion object {
        private val TAG = BottomSheetMapLocationRequestDialog::class.java.getSimpleName()

        fun newInstance(
            activity: Activity?,
            listener: OnClickListener?
        ): BottomSheetDialogFragment {
            return BottomSheetMapLocationRequestDialog(activity, listener)
        }
    }

    /**
     * Activity and listener live only in this instance; one built through the empty constructor,
     * as a restored sheet is, has no activity, so its show() does nothing, and gets its listener
     * from the host.
     */
    private constructor(activity: Activity?, listener: OnClickListener?) : this() {
        this.activity = activity
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetMapLocationRequestBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(parent).setSkipCollapsed(true)

        val dialog = dialog
        if (dialog != null) {
            dialog.setOnShowListener { di: DialogInterface? ->
                val bottomSheetDialog = di as BottomSheetDialog
                // Looked up on the dialog's window; if there is no view with that id, the peek
                // height is left alone.
                val root = dialog.findViewById<View>(R.id.root)
                if (root != null) {
                    val behaviour = bottomSheetDialog.behavior
                    behaviour.peekHeight = root.height
                    val rootParent = root.parent.parent
                    rootParent.requestLayout()
                }
            }

            val window = dialog.window
            if (window != null) {
                val transitionDrawableClose =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.dialog_background_transition,
                        null
                    )
                // Throws if the drawable resource is not a transition.
                val windowBackground = transitionDrawableClose as TransitionDrawable

                windowBackground.isCrossFadeEnabled = true

                // setup background at window
                window.setBackgroundDrawable(windowBackground)
                // Fades from the drawable's first layer to its second over 500 ms.
                windowBackground.startTransition(500)
            }
        }

        setListeners()
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener { v: View? ->
            dismiss()
        }

        binding.btnSettings.setOnClickListener { v: View? ->
            clickSettings()
        }
    }

    private fun clickSettings() {
        with(binding) {
            // Set before dismiss(), since the onDismiss it leads to reports this flag.
            isOpenSettings = true

            if (listener != null) {
                listener!!.onClickSettings()
            }

            dismiss()
        }
    }

    /**
     * Reached for each dismissal of the dialog, whatever its cause; the listener hears before the
     * fragment's own teardown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss(isOpenSettings)

        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A sheet built without an activity, or for one that is finishing, is never added.
        if (activity == null || activity!!.isFinishing) {
            return
        }

        super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        // Removes the default dim so only the fading window background shows behind the sheet.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
