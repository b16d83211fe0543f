/*
 * Shows a bottom sheet offering gallery, camera and remove actions for an image, and passes the
 * chosen one to a listener given to newInstance. onViewCreated makes the sheet frame transparent,
 * opens it expanded, fades in the window background and then wires the buttons. Every button
 * closes the sheet, and the three action buttons notify the listener first.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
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
import ua.alrarel.pm.databinding.BottomsheetImagePickBinding

class BottomSheetImagePickDialog() : BottomSheetDialogFragment() {
    /**
     * Set only by the private constructor. An instance made through the no-argument constructor
     * keeps both fields null, so show does nothing and clicks only dismiss.
     */
    private var activity: Activity? = null
    private var listener: OnClickListener? = null

    private lateinit var binding: BottomsheetImagePickBinding

    private constructor(activity: Activity?, listener: OnClickListener?) : this() {
        this.activity = activity
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetImagePickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).let {
            // The parent is the sheet frame around the inflated layout, and clearing its tint and
            // colour leaves only the layout itself visible. BottomSheetBehavior.from throws if
            // that frame has no BottomSheetBehavior.
            it.backgroundTintMode = PorterDuff.Mode.CLEAR
            it.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            it.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // A downward drag then hides the sheet instead of stopping at peek height.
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
                    // Cross-fades the window background from the drawable's first layer to its
                    // second over 500 ms.
                    it.startTransition(500)
                }
            }

        }

        setListeners()
    }

    private fun setListeners() {
        binding.apply {
            btnClose.setOnClickListener {
                dismiss()
            }

            btnGallery.setOnClickListener {
                listener?.onClickGallery()
                dismiss()
            }

            btnCamera.setOnClickListener {
                listener?.onClickCamera()
                dismiss()
            }
            btnRemove.setOnClickListener {
                listener?.onClickRemove()
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // activity?.isFinishing == false is also false for a null activity, so in both cases the
        // sheet is never added.
        if (activity != null && activity?.isFinishing == false) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes the system dim so only the faded window background set in onViewCreated shades
        // the screen.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        fun newInstance(
            activity: Activity?,
            listener: OnClickListener?
        ): BottomSheetDialogFragment {
            return BottomSheetImagePickDialog(activity, listener)
        }
    }

    interface OnClickListener {
        fun onClickGallery()
        fun onClickCamera()
        fun onClickRemove()
    }
}
