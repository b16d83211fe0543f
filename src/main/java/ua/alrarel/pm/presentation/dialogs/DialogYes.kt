/*
 * Shows a full-screen message dialog with a single confirming button, set up through a fluent
 * Builder whose show() hands every stored value to CustomDialog. CustomDialog's init fills the
 * title and description, falling back to default error strings from resources when both are
 * missing. It also wires the button to onClickOk followed by dismiss. closeOnTouchOutside decides
 * whether a tap on mainLayout or the Back key may close the dialog. The window setup in
 * setContentView, show and onStart repeats the steps of the numeric input dialog.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.DialogYesBinding

class DialogYes {

    /**
     * Only the button reports through this; closing by Back or by a tap on mainLayout calls
     * nothing.
     */
    interface OnClickListener {
        fun onClickOk()
    }

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var description: String? = null
        private var buttonOk: String? = null
        /**
         * Defaults to true, so a dialog built without calling closeOnTouchOutside can be closed by
         * Back or by a tap on mainLayout.
         */
        private var closeOnTouchOutside: Boolean = true
        private var listener: OnClickListener? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun buttonOk(buttonOk: String): Builder {
            this.buttonOk = buttonOk
            return this
        }

        fun closeOnTouchOutside(closeOnTouchOutside: Boolean): Builder {
            this.closeOnTouchOutside = closeOnTouchOutside
            return this
        }

        fun listener(listener: OnClickListener): Builder {
            this.listener = listener
            return this
        }

        fun show() {
            CustomDialog(activity, title, description, buttonOk, closeOnTouchOutside, listener).show()
        }
    }

    private class CustomDialog(
        private val activity: Activity,
        private val title: String?,
        private val description: String?,
        private val buttonOk: String?,
        private val closeOnTouchOutside: Boolean,
        private val listener: OnClickListener?
    ) : Dialog(activity) {
        private val binding: DialogYesBinding = DialogYesBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)
            // When both are missing, generic error texts fill both views. With title "Saved" and
            // no description, only the title is shown and the description is hidden.
            if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                binding.tvTitle.text = context.getString(R.string.error_default_title)
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvDescription.text = context.getString(R.string.error_default_description)
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                if (title.isNullOrEmpty()) {
                    binding.tvTitle.visibility = View.GONE
                } else {
                    binding.tvTitle.text = title
                    binding.tvTitle.visibility = View.VISIBLE
                }
                if (description.isNullOrEmpty()) {
                    binding.tvDescription.visibility = View.GONE
                } else {
                    binding.tvDescription.text = description
                    binding.tvDescription.visibility = View.VISIBLE
                }
            }
            binding.btnDone.text = buttonOk
            binding.btnDone.setOnClickListener {
                listener?.onClickOk()
                dismiss()
            }
            // Returns true while closeOnTouchOutside is false, consuming every key event so Back
            // cannot dismiss the dialog. Returning false leaves default handling in place, so Back
            // closes it.
            setOnKeyListener { _, _, _ ->
                !closeOnTouchOutside
            }
            binding.mainLayout.setOnClickListener {
                // Dismisses without any callback, and only when closing from outside is allowed.
                if (closeOnTouchOutside) dismiss()
            }
        }

        /**
         * requestWindowFeature must come before super.setContentView, because Android rejects
         * feature requests after content is added. The window then fills the screen, gets a
         * background that cross-fades over 500 ms, and may lay out past screen decorations.
         */
        override fun setContentView(view: View) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            val window = window
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                val transitionDrawable = ResourcesCompat.getDrawable(
                    window.context.resources, R.drawable.dialog_background_transition, null
                ) as TransitionDrawable
                transitionDrawable.isCrossFadeEnabled = true
                window.setBackgroundDrawable(transitionDrawable)
                transitionDrawable.startTransition(500)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }

        override fun show() {
            // Skips showing once the activity is finishing, so no window is attached to an
            // activity that is going away.
            if (!activity.isFinishing) {
                super.show()
            }
        }

        override fun onStart() {
            super.onStart()
            val window = window
            if (window != null) {
                // Clears the system dim behind the window, leaving the transition background as
                // the only backdrop.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

}
