/*
 * Builds and shows a full-screen dialog with a single text field, a Done button and a cancel
 * button. Builder collects optional texts and a listener, and each call to its show() creates a
 * new CustomDialog from them. CustomDialog's init fills the views and keeps Done enabled only
 * while the field is non-empty. Done goes to onClickOk, while the cancel button, a tap on the root
 * layout and the Back key go to onClickCancel. Its setContentView override sets up the window: no
 * title, full size, a fading background and no layout limits. onStart then removes the dim behind
 * the dialog.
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
import ua.alrarel.pm.databinding.DialogEditTextBinding

class DialogEditText {

    /**
     * Every setting is optional, and unset values stay null. show() may be called more than once,
     * and each call creates a separate dialog.
     */
    class Builder(private val activity: Activity) {

        private var title: String? = null
        private var hint: String? = null
        private var editText: String? = null

        private var buttonOk: String? = null
        private var buttonCancel: String? = null

        private var listener: OnClickListener? = null

        fun title(title: String): Builder = apply {
            this.title = title
        }

        fun hint(hint: String): Builder = apply {
            this.hint = hint
        }

        fun editText(editText: String): Builder = apply {
            this.editText = editText
        }

        fun buttonOk(buttonOk: String): Builder = apply {
            this.buttonOk = buttonOk
        }

        fun buttonCancel(buttonCancel: String): Builder = apply {
            this.buttonCancel = buttonCancel
        }

        fun listener(listener: OnClickListener): Builder = apply {
            this.listener = listener
        }

        fun show() {
            CustomDialog(activity, title, hint, editText, buttonOk, buttonCancel, listener).show()
        }
    }

    private class CustomDialog(private val activity: Activity,
                               private val title: String?,
                               private val hint: String?,
                               private val editText: String?,
                               private val buttonOk: String?,
                               private val buttonCancel: String?,
                               private val listener: OnClickListener?)
        : Dialog(activity) {

        /**
         * Inflated while the object is being constructed, before init runs, so init can fill the
         * views.
         */
        private val binding = DialogEditTextBinding.inflate(LayoutInflater.from(activity))

        init {
            // Calls the overridden setContentView below, which requests the no-title feature
            // before the content is attached.
            setContentView(binding.root)

            // A null or empty title hides the title view entirely instead of showing a blank line.
            if (title.isNullOrEmpty()) binding.tvTitle.visibility = View.GONE
            else {
                binding.tvTitle.text = title
                binding.tvTitle.visibility = View.VISIBLE
            }
            // A null hint is treated the same as an empty one.
            if (hint.isNullOrEmpty()) binding.ilInput.hint = ""
            else {
                binding.ilInput.hint = hint
            }
            if (editText.isNullOrEmpty()) binding.etInput.setText("")
            else {
                binding.etInput.setText(editText)
            }

            // The prefilled text is selected on focus, so typing replaces it rather than adding to
            // it.
            binding.etInput.setSelectAllOnFocus(true)
            with(binding.etInput) {
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Checked on every edit. For example, deleting the last character disables
                        // Done, and typing one character enables it again.
                        binding.btnDone.isEnabled = !binding.etInput.text.isNullOrEmpty()
                    }
                    override fun afterTextChanged(s: Editable) {
                    }
                    override fun beforeTextChanged(s: CharSequence, start: Int,
                                                   count: Int, after: Int) {
                    }
                })
            }
            // Sets the starting state, because the watcher only runs on later edits. A prefilled
            // "abc" starts with Done enabled, and no prefill starts with it disabled.
            binding.btnDone.isEnabled = !binding.etInput.text.isNullOrEmpty()

            with(binding.btnDone) {
                // A null buttonOk leaves the button without text.
                text = buttonOk
                setOnClickListener {
                    // The listener is called before dismiss, while the dialog and its field still
                    // exist.
                    listener?.onClickOk(binding.etInput.text)
                    dismiss()
                }
            }
            // The cancel label is shown in tvCancel, but clicks are handled by btnCancel below.
            binding.tvCancel.text = buttonCancel
            // Analog CANCEL BUTTON
            with(binding.btnCancel) {
                setOnClickListener {
                    listener?.onClickCancel()
                    dismiss()
                }
            }

            // Reports cancel once per Back press, on key up. Returning false keeps default
            // handling, so Back still closes the
            // dialog.
            setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) listener?.onClickCancel()
                false
            }

            // A tap on the root layout counts as a cancel and closes the dialog.
            binding.mainLayout.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }
        }

    override fun setContentView(view: View) {
        // Must come before super.setContentView, because window features have to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.setContentView(view)
        window?.also { window ->
            with(window) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                (ResourcesCompat.getDrawable(context.resources, R.drawable.dialog_background_transition, null) as TransitionDrawable).also { background ->
                    background.isCrossFadeEnabled = true
                    setBackgroundDrawable(background)
                    background.startTransition(500)
                }
                // With FLAG_LAYOUT_NO_LIMITS, the full-size window may extend past the screen
                // decorations.
                setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    override fun show() {
        // When the owning activity is finishing, the dialog is not shown and no listener callback
        // can follow.
        if (!activity.isFinishing) {
            super.show()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.also { window ->
            with(window) {
                // Cleared once the dialog starts, so the window's own transition background is not
                // darkened further.
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }

    /**
     * `onClickOk` gets the live field text. Cancel comes from the cancel button, a root tap, or
     * the Back key.
     */
    public interface OnClickListener {
        /**
         * Called only from the Done button, which can be pressed only while the text is non-empty.
         */
        fun onClickOk(text: Editable?)
        fun onClickCancel()
    }
}
