/*
 * Builds and shows a full-screen confirmation dialog with a title, a description and OK and Cancel
 * buttons. Builder collects values through chained setters, and show() hands them to a private
 * Dialog subclass. The subclass's init fills the inflated binding and wires the listeners. The
 * overridden setContentView, run from init, sets up a titleless, full-size window with a
 * crossfading background. OK calls onClickOk and Cancel calls onClickCancel, each followed by
 * dismiss. When closeOnTouchOutside is true, a backdrop tap or a Back press also reports
 * onClickCancel as the dialog closes.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.TransitionDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.DialogYesNoBinding

class DialogYesNo {

    class Builder(private val activity: Activity) {

        private var title: String? = null
        private var description: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        private var listener: OnClickListener? = null
        /**
         * Defaults to true; it controls both backdrop taps and the Back key.
         */
        private var closeOnTouchOutside: Boolean = true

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

        fun buttonCancel(buttonCancel: String): Builder {
            this.buttonCancel = buttonCancel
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

        /**
         * Each call builds a new CustomDialog from the current values, so one Builder can show
         * several dialogs.
         */
        fun show() {
            val dialog =
                CustomDialog(activity, title, description, buttonOk, buttonCancel, closeOnTouchOutside, listener)
            dialog.show()
        }
    }

    interface OnClickListener {

        fun onClickOk()
        fun onClickCancel()
    }

    private class CustomDialog(
        private val activity: Activity,
        private val title: String?,
        private val description: String?,
        private val buttonOk: String?,
        private val buttonCancel: String?,
        private val closeOnTouchOutside: Boolean,
        private val listener: OnClickListener?
    ) : Dialog(activity) {

        /**
         * Declared before init, so the binding is already inflated when the init block reads it.
         */
        private val binding = DialogYesNoBinding.inflate(LayoutInflater.from(activity))

        init {

            setContentView(binding.root)

            // Empty and null are treated alike; with both empty, the default error title and
            // description are shown and no alignment is changed.
            if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                binding.tvTitle.text = context.getString(R.string.error_default_title)
                binding.tvTitle.setVisibility(View.VISIBLE)
                binding.tvDescription.text = context.getString(R.string.error_default_description)
                binding.tvDescription.setVisibility(View.VISIBLE)
            } else {
                // When only one text is present it is centered: a missing title centers the
                // description, and the description branch below centers the title the same way,
                // e.g. a title alone shows centered with no description.
                if (title.isNullOrEmpty()) {
                    binding.tvTitle.visibility = View.GONE
                    binding.tvDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvTitle.text = title
                    binding.tvTitle.setVisibility(View.VISIBLE)
                }

                if (description.isNullOrEmpty()) {
                    binding.tvDescription.visibility = View.GONE
                    binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvDescription.text = description
                    binding.tvDescription.setVisibility(View.VISIBLE)
                }
            }

            // A null label leaves the button text empty; the listener is optional, and dismiss
            // runs after it either way.
            binding.btnDone.text = buttonOk
            binding.btnDone.setOnClickListener {
                listener?.onClickOk()
                dismiss()
            }
            // The cancel label goes on tvCancel, while the click is taken on btnCancel.
            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }



            setOnKeyListener { _, _, _ ->
                return@setOnKeyListener !closeOnTouchOutside
            }

            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
                    dismiss()
                }
            }


            // These listeners replace the ones set just above
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                // With closeOnTouchOutside false, Back is consumed on both key down and key up, so
                // the dialog stays open and no cancel is reported.
                if (!closeOnTouchOutside) return@setOnKeyListener true
                // A Back press sends ACTION_DOWN and then ACTION_UP; only the up event calls
                // onClickCancel, so one press gives one callback.
                if (event.action == KeyEvent.ACTION_UP) listener?.onClickCancel()
                // Only Back is handled here, and cancel is reported once on key up. Returning false
                // keeps default handling, so Back cancels the dialog when closeOnTouchOutside is true.
                return@setOnKeyListener false
            }

            // Tapping the backdrop reports cancel and closes the dialog when closeOnTouchOutside
            // is true.
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
                    listener?.onClickCancel()
                    dismiss()
                }
            }

        }

        override fun setContentView(view: View) {
            // The feature request has to come before super.setContentView, because Android rejects
            // window feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            val window = window
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val backgroundRes = R.drawable.dialog_background_transition
                // The drawable must be a TransitionDrawable or the cast throws; it crossfades from
                // its first layer to its second over 500 ms as the backdrop.
                val background = ResourcesCompat.getDrawable(
                    window.context.resources,
                    backgroundRes,
                    null
                ) as TransitionDrawable
                background.isCrossFadeEnabled = true
                window.setBackgroundDrawable(background)
                background.startTransition(500)
                // Lets the window extend past the screen decor limits so the backdrop covers the
                // whole display.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }


        override fun show() {
            // Nothing is shown for an activity that is finishing, so no window is added to it.
            if (!activity.isFinishing) {
                super.show()
            }
        }

        override fun onStart() {
            super.onStart()
            val window = window
            if (window != null) {
                // The system dim is cleared so only the transition background shades what lies
                // behind the dialog.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }
}
