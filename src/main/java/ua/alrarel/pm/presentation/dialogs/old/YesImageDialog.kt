/*
 * Shows a one-button AlertDialog in the CustomImageDialog style with an optional image, title and
 * description, and tells an optional listener when the button is pressed. Everything is set up in
 * the constructor, so callers construct it and call show(). Pressing the button calls the
 * listener, if one was given, and then dismisses the dialog.
 */
package ua.alrarel.pm.presentation.dialogs.old

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.YesImageDialogBinding

class YesImageDialog
(
    val context: Context,
    private val listener: OnClickListener? = null,
    @DrawableRes private val imageResource: Int = 0,
    private val title: String? = null,
    private val description: String? = null,
    private val buttonText: String = context.getString(R.string.default_dialog_button_yes)
) {

    private val binding = YesImageDialogBinding.inflate(LayoutInflater.from(context))
    private val dialogBuilder = AlertDialog.Builder(context, R.style.CustomImageDialog).setView(binding.root)

    private val dialog = dialogBuilder.create()

    init {
        dialog.window?.setBackgroundDrawable(null)
        dialog.setCanceledOnTouchOutside(false)

        // The default of 0 means no image, so the icon view is hidden rather than left empty.
        if (imageResource == 0) {
            binding.ivIcon.visibility = View.GONE
        } else {
            // An id that cannot be loaded hides the icon instead of failing construction.
            try {
                binding.ivIcon.setImageResource(imageResource)
            } catch (e: Exception) {
                // Fallback
                binding.ivIcon.visibility = View.GONE
            }
        }

        // If both texts are null or empty, default error strings fill both views. Otherwise each
        // text is shown only when present: for example, title "Saved" with a null description
        // shows just the title.
        if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
            binding.tvTitle.text = context.getString(R.string.error_default_title)
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvDescription.text = context.getString(R.string.error_default_description)
            binding.tvDescription.visibility = View.VISIBLE
        } else {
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
        listener?.onClick()
        dialog.dismiss()
    }

    interface OnClickListener {

        fun onClick()
    }
}
