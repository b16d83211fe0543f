/*
 * Shows the map legend as a bottom sheet that opens fully expanded on a transparent container,
 * over a window background that fades in, and closes from its close button. newInstance keeps the
 * activity for show(), which shows nothing while that activity is null or finishing. Once shown,
 * onCreateView inflates the binding, and onViewCreated styles the container, sets the peek height
 * at show time, starts the background fade and attaches the button listener. onStart then removes
 * the window's default dim.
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
import ua.alrarel.pm.databinding.BottomsheetMapLegendLayoutBinding

class BottomSheetMapLegendDialog() :
    BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetMapLegendLayoutBinding
    /**
     * Read only by show(); it stays null for an instance made by the public no-argument
     * constructor, so such an instance never shows.
     */
    private var activity: Activity? = null

    companion object {
        private const val TAG = "BottomSheetMapLayersDialog"

        fun newInstance(activity: Activity?): BottomSheetDialogFragment {
            return BottomSheetMapLegendDialog(activity)
        }
    }

    private constructor(activity: Activity?) : this() {
        this.activity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetMapLegendLayoutBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom sheet dialog puts the inflated view inside its own sheet container; the cast
        // throws if the view has no parent.
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
        // With the sheet expanded and collapsing skipped, a drag down hides the sheet instead of
        // stopping at the peek height.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(parent).setSkipCollapsed(true)

        val dialog = dialog
        if (dialog != null) {
            // Runs once the dialog is shown and laid out, so root.height is measured and the peek
            // height equals the content height.
            dialog.setOnShowListener { di: DialogInterface? ->
                val bottomSheetDialog = di as BottomSheetDialog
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
                val windowBackground = transitionDrawableClose as TransitionDrawable

                // Cross-fading fades the first layer out while the second fades in, instead of
                // drawing the second over the first.
                windowBackground.isCrossFadeEnabled = true

                // setup background at window
                window.setBackgroundDrawable(windowBackground)
                windowBackground.startTransition(500)
            }
        }

        setListeners()
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener { v: View? ->
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (activity == null || activity!!.isFinishing) {
            return
        }

        super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        // With the dim flag cleared, the transition background is the only thing drawn behind the
        // sheet.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
