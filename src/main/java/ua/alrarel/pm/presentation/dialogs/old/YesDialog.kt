package ua.alrarel.pm.presentation.dialogs.old

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.YesDialogBinding

/**
 * An Android Dialog with a single button.
 *
 * @param context the parent context; obtains style from the resource (CustomAlertDialog)
 * @param listener [OnClickListener] (if needed, else null)
 * @param title title of the Dialog (if needed); may be null
 * @param description text of the message (if needed); may be null
 * @param buttonText text of the button
 */
class YesDialog
(
    val context: Context,
    private val listener: OnClickListener? = null,
    private val title: String? = null,
    private val description: String? = null,
    private val buttonText: String = context.getString(R.string.default_dialog_button_yes)
) {

    private val binding = YesDialogBinding.inflate(LayoutInflater.from(context))
    private val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(binding.root)

    private val dialog = dialogBuilder.create()

    init {
        dialog.window?.setBackgroundDrawable(null)
        // Outside taps do not dismiss it, but the back key does, and then onClick is not called.
        dialog.setCanceledOnTouchOutside(false)

        // With neither a title nor a description, generic error texts fill both, so the dialog is
        // never blank.
        if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
            binding.tvTitle.text = context.getString(R.string.error_default_title)
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvDescription.text = context.getString(R.string.error_default_description)
            binding.tvDescription.visibility = View.VISIBLE
        } else {
            // Otherwise each empty part is set to GONE, so it leaves no gap in the layout.
            if (!title.isNullOrEmpty()) {
                binding.tvTitle.text = title
                binding.tvTitle.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
            }

            if (!description.isNullOrEmpty()) {
                binding.tvDescription.text = description
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                binding.tvDescription.visibility = View.GONE
            }
        }

        binding.btnDone.text = buttonText
        binding.btnDone.setOnClickListener { click() }
    }

    fun show() {
        dialog.show()
    }

    private fun click() {
        // The listener runs before dismissal. When it is null, the button only closes the dialog.
        listener?.onClick()
        dialog.dismiss()
    }

    interface OnClickListener {

        fun onClick()
    }
}
