/*
 * Builds and shows a full-screen dialog with one button and an optional image, title and
 * description. Builder collects values through chained setters, and show() hands them to a private
 * Dialog subclass. The subclass's init fills the inflated binding and wires the button, key and
 * backdrop listeners. The overridden setContentView, run from init, sets up a titleless, full-size
 * window with a crossfading background before the dialog is shown. The button calls onClickOk and
 * then dismisses, while closeOnTouchOutside decides whether backdrop taps and key presses can
 * close it.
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
import ua.alrarel.pm.databinding.DialogYesImageBinding

class DialogYesImage {

    class Builder(private val activity: Activity) {

        /**
         * Drawable resource id for the top icon; when left null the icon view stays hidden.
         */
        private var imageResource: Int? = null
        private var title: String? = null
        private var description: String? = null
        private var buttonOk: String? = null
        /**
         * Defaults to true, so backdrop taps dismiss the dialog unless the caller turns this off;
         * it also decides whether key events are consumed.
         */
        private var closeOnTouchOutside: Boolean = true
        private var listener: OnClickListener? = null

        fun imageResource(imageResource: Int): Builder {
            this.imageResource = imageResource
            return this
        }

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

        /**
         * Each call builds a new CustomDialog from the current values, so one Builder can show
         * several dialogs.
         */
        fun show() {
            val dialog = CustomDialog(
                activity,
                imageResource,
                title,
                description,
                buttonOk,
                closeOnTouchOutside,
                listener
            )
            dialog.show()
        }
    }

    interface OnClickListener {

        fun onClickOk()
    }

    private class CustomDialog(
        private val activity: Activity,
        private var imageResource: Int?,
        private val title: String?,
        private val description: String?,
        private val buttonOk: String?,
        private val closeOnTouchOutside: Boolean,
        private val listener: OnClickListener?
    ) : Dialog(activity) {

        /**
         * Declared before init, so the binding is already inflated when the init block reads it.
         */
        private val binding = DialogYesImageBinding.inflate(LayoutInflater.from(activity))

        init {

            setContentView(binding.root)

            binding.ivIcon.visibility = View.GONE
            // If setting the image throws, the exception is printed and the rest of the setup
            // still runs.
            imageResource?.let { resource ->
                try {
                    binding.ivIcon.visibility = View.VISIBLE
                    binding.ivIcon.setImageResource(resource)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Empty counts the same as null. With both texts empty the default error title and
            // description are shown; otherwise each empty text is hidden on its own, e.g. a title
            // with no description shows only the title.
            if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                binding.tvTitle.text = context.getString(R.string.error_default_title)
                binding.tvTitle.setVisibility(View.VISIBLE)
                binding.tvDescription.text = context.getString(R.string.error_default_description)
                binding.tvDescription.setVisibility(View.VISIBLE)
            } else {
                if (title.isNullOrEmpty()) {
                    binding.tvTitle.setVisibility(View.GONE)
                } else {
                    binding.tvTitle.text = title
                    binding.tvTitle.setVisibility(View.VISIBLE)
                }
                if (description.isNullOrEmpty()) {
                    binding.tvDescription.visibility = View.GONE
                } else {
                    binding.tvDescription.text = description
                    binding.tvDescription.setVisibility(View.VISIBLE)
                }
            }

            // A null label leaves the button text empty; the optional listener is called before
            // dismiss.
            binding.btnDone.text = buttonOk
            binding.btnDone.setOnClickListener {
                listener?.onClickOk()
                dismiss()
            }

            // Returns true for every key while closeOnTouchOutside is false, which consumes Back
            // and keeps the dialog open; when it is true, keys fall through to default handling.
            setOnKeyListener { _, _, _ ->
                return@setOnKeyListener !closeOnTouchOutside
            }

            // The root layout fills the window, so a tap that reaches it closes the dialog when
            // closeOnTouchOutside allows.
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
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
                // The drawable must be a TransitionDrawable or the cast throws; it crossfades from
                // its first layer to its second over 500 ms as the backdrop.
                val backgroundRes = R.drawable.dialog_background_transition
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
