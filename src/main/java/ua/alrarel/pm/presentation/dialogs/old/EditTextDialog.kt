/*
 * Shows a custom-layout AlertDialog with a title, one text field and confirm and cancel buttons,
 * and reports the result through the nested OnClickListener. Everything is built and wired in the
 * constructor, so a caller only constructs it and calls show(). Confirming runs save(), which
 * trims and capitalises the text for onClickDone; cancelling calls onClickCancel. Both paths
 * dismiss the dialog.
 */
package ua.alrarel.pm.presentation.dialogs.old

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.EditTextDialogBinding
import java.util.Locale

class EditTextDialog
(
    val context: Context,
    private val listener: OnClickListener,
    private val title: String?,
    private val hint: String?,
    private val text: String = "",
    private val buttonYesText: String = context.getString(R.string.default_dialog_button_yes),
    private val buttonNoText: String = context.getString(R.string.button_cancel)
) {

    private val binding = EditTextDialogBinding.inflate(LayoutInflater.from(context))
    private val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(binding.root)

    private val dialog = dialogBuilder.create()

    init {
        // A null window background leaves only the layout's own background visible. Outside taps
        // are ignored, so they cannot close the dialog without a callback.
        dialog.window?.setBackgroundDrawable(null)
        dialog.setCanceledOnTouchOutside(false)

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // Clears the one-space error that save() sets on an empty field as soon as the
                // user edits it.
                binding.ilName.error = null
            }

            override fun afterTextChanged(arg0: Editable) {
            }
        })

        binding.tvTitle.text = title
        binding.ilName.hint = hint

        binding.etName.setText(text)
        binding.etName.setSelectAllOnFocus(true)

        binding.btnDone.text = buttonYesText
        binding.btnDone.setOnClickListener { save() }

        binding.tvCancel.text = buttonNoText
        binding.btnCancel.setOnClickListener {
            listener.onClickCancel()
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }

    private fun save() {
        // Only the raw text is checked here, so a field of only spaces passes. After trimming it
        // becomes empty, the inner check skips capitalising, and onClickDone receives an empty
        // string.
        if (binding.etName.text.toString().isNotEmpty()) {
            var newText = binding.etName.text.toString().trim()

            if (newText.isNotEmpty()) {
                // Titlecases the first character in the default locale when it is lower case. For
                // example, "  apple pie " becomes "Apple pie".
                newText = newText[0].let {
                    if (it.isLowerCase())
                        it.titlecase(Locale.getDefault())
                    else it.toString()
                } + newText.substring(1)
            }

            listener.onClickDone(newText)
            dialog.dismiss()
        } else {
            binding.ilName.error = " "
        }
    }

    interface OnClickListener {

        fun onClickDone(text: String)

        fun onClickCancel()
    }
}
