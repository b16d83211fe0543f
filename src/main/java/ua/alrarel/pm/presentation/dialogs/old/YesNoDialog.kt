/*
 * Builds a custom-styled AlertDialog around an inflated yes/no layout and fills in all of its text
 * and button handlers during construction. After that, calling show() only displays it. Both
 * buttons send their result through click, which tells the optional listener and then dismisses
 * the dialog, so each button closes it. Tapping outside does not close it.
 */
package ua.alrarel.pm.presentation.dialogs.old

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.YesNoDialogBinding

class YesNoDialog(
    private val activity: Activity,
    private val listener: OnClickListener?,
    private val title: String? = null,
    private val description: String? = null,
    private val buttonYesText: String = activity.getString(R.string.default_dialog_button_yes),
    private val buttonNoText: String = activity.getString(R.string.button_cancel)
) {

    private val binding = YesNoDialogBinding.inflate(LayoutInflater.from(activity))

    private val builder =
        AlertDialog.Builder(activity, R.style.CustomAlertDialog)
            .setView(binding.root)

    private val dialog = builder.create()

    init {
        // Clearing the window background leaves only the inflated layout's own drawing visible
        // around the content.
        dialog.window?.setBackgroundDrawable(null)
        dialog.setCanceledOnTouchOutside(false)

        // When both texts are null or empty, both views show the default error strings. Otherwise
        // each view is shown only if its own text is non-empty; for example, a title with a null
        // description hides tvDescription.
        when {
            title.isNullOrEmpty() && description.isNullOrEmpty() -> {
                binding.tvTitle.text = activity.getString(R.string.error_default_title)
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvDescription.text = activity.getString(R.string.error_default_description)
                binding.tvDescription.visibility = View.VISIBLE
            }
            else -> {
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
        }

        binding.btnDone.text = buttonYesText
        binding.btnDone.setOnClickListener {
            click(true)
        }

        binding.tvCancel.text = buttonNoText
        binding.btnCancel.setOnClickListener {
            click(false)
        }
    }

    fun show() {
        dialog.show()
    }

    /**
     * The listener hears the result before the dialog is dismissed. With a null listener, a tap
     * only closes the dialog.
     */
    private fun click(done: Boolean) {
        listener?.onClick(done)
        dialog.dismiss()
    }

    interface OnClickListener {
        fun onClick(isDone: Boolean)
    }
}
