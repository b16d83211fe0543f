/*
 * Shows a full-screen modal prompt with one text field and Done and Cancel actions, set up through
 * a fluent Builder. The Builder setters only store optional strings and a listener, and show()
 * passes them all to CustomDialog, whose init fills the inflated views and wires the actions. Done
 * stays disabled while the field is empty; when tapped, it hands the field's Editable to onClickOk
 * and then dismisses. The Cancel button, a tap on mainLayout and a released Back key all report
 * onClickCancel. Window setup happens in the overridden setContentView, which init calls before
 * touching any other view.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.TransitionDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.DialogEditTextNumericBinding

class DialogEditTextNumeric {

    /**
     * Outcome callbacks: each way of closing through the dialog's own views calls exactly one of
     * these first.
     */
    interface OnClickListener {
        /**
         * Receives the input field's text as read when Done is tapped, and Done is disabled while
         * that field is empty.
         */
        fun onClickOk(text: Editable?)

        fun onClickCancel()
    }

    /**
     * Values left unset stay null, and CustomDialog treats null and empty alike: the title is
     * hidden and the hint and text become empty.
     */
    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var hint: String? = null
        private var editText: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        private var listener: OnClickListener? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun hint(hint: String): Builder {
            this.hint = hint
            return this
        }

        fun editText(editText: String): Builder {
            this.editText = editText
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

        fun listener(listener: OnClickListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Each call builds a new CustomDialog from the current values, so calling it twice opens
         * two separate dialogs.
         */
        fun show() {
            CustomDialog(activity, title, hint, editText, buttonOk, buttonCancel, listener).show()
        }
    }

    internal class CustomDialog(
        private val activity: Activity,
        private val title: String?,
        private val hint: String?,
        private val editText: String?,
        private val buttonOk: String?,
        private val buttonCancel: String?,
        private val listener: OnClickListener?
    ) : Dialog(activity) {
        /**
         * Property initializers run before the init block below, so the binding already exists
         * when init passes its root to setContentView.
         */
        private val binding: DialogEditTextNumericBinding =
            DialogEditTextNumericBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)
            if (title.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.text = title
                binding.tvTitle.visibility = View.VISIBLE
            }
            if (hint.isNullOrEmpty()) {
                binding.ilInput.hint = ""
            } else {
                binding.ilInput.hint = hint
            }
            if (editText.isNullOrEmpty()) {
                binding.etInput.setText("")
            } else {
                binding.etInput.setText(editText)
            }
            // Selecting everything on focus lets typing replace a prefilled value such as "10"
            // instead of appending to it.
            binding.etInput.setSelectAllOnFocus(true)
            binding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // This is re-evaluated on every edit: clearing "10" to "" disables Done, and
                    // typing "5" enables it again.
                    binding.btnDone.isEnabled = !binding.etInput.text.isNullOrEmpty()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
            // Sets the starting state, because the watcher was added after setText and fires only
            // on later edits; with editText null, the field starts empty and Done starts disabled.
            binding.btnDone.isEnabled = !binding.etInput.text.isNullOrEmpty()
            binding.btnDone.text = buttonOk
            binding.btnDone.setOnClickListener {
                listener?.onClickOk(binding.etInput.text)
                dismiss()
            }
            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }
            // Reports cancel only once, when Back is released. Returning false keeps default
            // handling, so Back still dismisses.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                    listener?.onClickCancel()
                }
                false
            }
            // A tap on mainLayout counts as cancel: it is reported and then the dialog is
            // dismissed.
            binding.mainLayout.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }
        }

        /**
         * requestWindowFeature must come before super.setContentView, because Android rejects
         * feature requests once content has been added.
         */
        override fun setContentView(view: View) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            val window = window
            if (window != null) {
                // Stretches the window to fill the screen in both directions instead of wrapping
                // its content.
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The cast requires this resource to be a TransitionDrawable; its layers
                // cross-fade over 500 ms as the dialog appears.
                val transitionDrawable = ResourcesCompat.getDrawable(
                    window.context.resources, R.drawable.dialog_background_transition, null
                ) as TransitionDrawable
                transitionDrawable.isCrossFadeEnabled = true
                window.setBackgroundDrawable(transitionDrawable)
                transitionDrawable.startTransition(500)
                // FLAG_LAYOUT_NO_LIMITS lets the window extend past screen decorations such as the
                // status bar.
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
                // Clears the system dim, leaving the transition background as the only shading
                // behind the content.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

}
