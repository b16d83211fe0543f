/*
 * Shows a custom-layout AlertDialog that asks for one value in a single field, with fixed confirm
 * and cancel buttons, and reports back through the nested OnClickListener. The constructor wires
 * everything, so callers only construct it and call show(). Confirming trims and capitalises
 * non-empty text for onClickDone, and cancelling calls onClickCancel. Each path dismisses the
 * dialog.
 */
package ua.alrarel.pm.presentation.dialogs.old

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.EditTextNumberDialogBinding
import java.util.Locale

class EditTextNumbersDialog
(
    val context: Context,
    private val listener: OnClickListener,
    private val title: String?,
    private val hint: String?,
    private val text: String = ""
) {

    private val binding = EditTextNumberDialogBinding.inflate(LayoutInflater.from(context))
    private val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(binding.root)

    private val dialog = dialogBuilder.create()

    init {
        dialog.window?.setBackgroundDrawable(null)
        dialog.setCanceledOnTouchOutside(false)

        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // Removes the one-space error marker set by save() once the user edits the field.
                binding.ilNum.error = null
            }

            override fun afterTextChanged(arg0: Editable) {
            }
        })

        binding.tvTitle.text = title
        binding.ilNum.hint = hint

        binding.etNum.setText(text)
        binding.etNum.requestFocus()
        binding.etNum.setSelectAllOnFocus(true)

        binding.btnDone.setOnClickListener { save() }
        binding.btnCancel.setOnClickListener {
            listener.onClickCancel()
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }

    private fun save() {
        // An empty field keeps the dialog open and marks the field with a one-space error. A field
        // of only spaces passes this check and yields an empty string.
        if (binding.etNum.text.toString().isNotEmpty()) {
            var newText = binding.etNum.text.toString().trim()

            if (newText.isNotEmpty()) {
                // Digits are not lower case, so a value like " 42 " only loses its spaces and
                // arrives as "42". A leading lower-case letter is titlecased.
                newText = newText[0].let {
                    if (it.isLowerCase())
                        it.titlecase(Locale.getDefault())
                    else it.toString()
                } + newText.substring(1)
            }

            listener.onClickDone(newText)
            dialog.dismiss()
        } else {
            binding.ilNum.error = " "
        }
    }

    interface OnClickListener {

        fun onClickDone(text: String)

        fun onClickCancel()
    }
}
