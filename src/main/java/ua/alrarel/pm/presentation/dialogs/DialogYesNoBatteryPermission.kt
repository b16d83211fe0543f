/*
 * Builds and shows a full-screen confirmation dialog with a title, up to three descriptions,
 * confirm and cancel buttons, and optional dismissal by back key or by tapping the layout. Callers
 * chain Builder setters and call show(), which hands every collected value to a new CustomDialog.
 * Its init block fills the inflated binding, falling back to default error strings when both title
 * and description are empty, and wires buttons and keys to the OnClickListener callbacks.
 * Afterwards, e-mail addresses and http links found in the description are turned into clickable
 * spans that start mail or browser intents.
 */
package ua.alrarel.pm.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.DialogYesNoBatteryPermissionBinding
import ua.alrarel.pm.utils.LinkHelper

object DialogYesNoBatteryPermission {

    /**
     * Every field stays null until its setter runs, except closeOnTouchOutside, which defaults to
     * true; each setter returns the same Builder so calls can be chained in any order.
     */
    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var closeOnTouchOutside = true
        private var description: String? = null
        private var description2: String? = null
        private var description3: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        private var listener: OnClickListener? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun description2(description2: String): Builder {
            this.description2 = description2
            return this
        }

        fun description3(description3: String): Builder {
            this.description3 = description3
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
         * Each call constructs a separate dialog from the current field values, so calling it
         * twice shows two dialogs.
         */
        fun show() {
            CustomDialog(
                activity,
                title,
                description,
                description2,
                description3,
                buttonOk,
                buttonCancel,
                closeOnTouchOutside,
                listener
            ).show()
        }
    }

    /**
     * All configuration arrives through the constructor and is read once in init, so the content
     * cannot be changed after construction.
     */
    private class CustomDialog(
        private val activity: Activity,
        private val title: String?,
        private val description: String?,
        private val description2: String?,
        private val description3: String?,
        private val buttonOk: String?,
        private val buttonCancel: String?,
        private val closeOnTouchOutside: Boolean,
        private val listener: OnClickListener?
    ) :
        Dialog(activity) {
        /**
         * This initializer is declared before init, so the binding already exists when init calls
         * setContentView.
         */
        private val binding: DialogYesNoBatteryPermissionBinding =
            DialogYesNoBatteryPermissionBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)

            // When both texts are null or empty, default error strings are shown instead, so the
            // dialog never opens blank.
            if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                with(binding.tvTitle) {
                    this.text = context.getString(R.string.error_default_title)
                    this.visibility = View.VISIBLE
                }
                binding.tvDescription.apply {
                    this.text = context.getString(R.string.error_default_description)
                    this.visibility = View.VISIBLE
                }
            } else {
                if (!title.isNullOrEmpty()) {
                    binding.tvTitle.apply {
                        this.text = title
                        this.visibility = View.VISIBLE
                    }
                } else {
                    // With no title, the description is centered; the branch below does the mirror
                    // case and centers the title when the description is missing.
                    binding.tvTitle.apply { this.visibility = View.GONE }
                    binding.tvDescription.apply { this.textAlignment = View.TEXT_ALIGNMENT_CENTER }
                }
                if (!description.isNullOrEmpty()) {
                    binding.tvDescription.apply {
                        this.text = description
                        this.visibility = View.VISIBLE
                    }
                } else {
                    binding.tvDescription.apply { this.visibility = View.GONE }
                    binding.tvTitle.apply { this.textAlignment = View.TEXT_ALIGNMENT_CENTER }
                }
            }

            if (!description2.isNullOrEmpty()) {
                binding.tvDescription2.apply {
                    this.visibility = View.VISIBLE
                    this.text = description2
                }
            } else {
                binding.tvDescription2.apply { this.visibility = View.GONE }
            }
            if (!description3.isNullOrEmpty()) {
                binding.tvDescription3.apply {
                    this.visibility = View.VISIBLE
                    this.text = description3
                }
            } else {
                binding.tvDescription3.apply { this.visibility = View.GONE }
            }

            // Ok runs the listener first and then dismisses, so the callback still executes while
            // the dialog is showing.
            binding.btnDone.let {
                it.text = buttonOk
                it.setOnClickListener {
                    listener?.onClickOk()
                    dismiss()
                }
            }

            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }

            setOnKeyListener { _, _, _ ->
                !closeOnTouchOutside
            }
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
                    dismiss()
                }
            }
            // Returning true when closeOnTouchOutside is false consumes every key, so back cannot
            // dismiss; when true, the key falls through to default handling and back's ACTION_UP
            // also reports a cancel.
            setOnKeyListener { _, keyCode, event ->
                if (closeOnTouchOutside && keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP
                ) {
                    listener?.onClickCancel()
                }
                !closeOnTouchOutside
            }
            // Taps on mainLayout count as an outside touch: with closeOnTouchOutside set they
            // report a cancel and dismiss, otherwise they are ignored.
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
                    listener?.onClickCancel()
                    dismiss()
                }
            }
            // The "@" check skips the address search for plain text; each address LinkHelper
            // returns becomes a span that opens a mailto chooser.
            description?.let { d ->
                if (d.contains("@")) {
                    val listEmails = LinkHelper.getEmailAddressesInString(d)
                    for (item in listEmails) {
                        binding.tvDescription.makeLinks(
                            Pair(item, View.OnClickListener {
                                val intent = Intent(
                                    Intent.ACTION_SENDTO, Uri.fromParts(
                                        "mailto", item, null
                                    )
                                )
                                activity.startActivity(
                                    Intent.createChooser(
                                        intent,
                                        ""
                                    )
                                )
                            })
                        )
                    }
                }
            }
            // This runs after the e-mail pass on the same TextView, so both kinds of span end up
            // on the description.
            description?.let { desc ->
                if (desc.contains("http")) {
                    val listLinks = LinkHelper.getLinksInString(desc)
                    for (item in listLinks) {
                        binding.tvDescription.makeLinks(
                            Pair(item, View.OnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item))
                                activity.startActivity(intent)
                            })
                        )
                    }
                }
            }
        }

        /**
         * Rebuilds the text as a SpannableString and adds one ClickableSpan per pair; since the
         * text view's current text is copied, spans added by earlier calls carry over.
         */
        private fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
            val spannableString = SpannableString(this.text)
            // The search for each link starts one past the previous match, so identical strings in
            // one call map to successive occurrences; a new call starts again from the first
            // occurrence.
            var startIndexOfLink = -1
            for (link in links) {
                val clickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.color = context.getColor(R.color.dark)
                        textPaint.isUnderlineText = true
                    }

                    override fun onClick(view: View) {
                        val textView = view as TextView
                        // Resetting the selection to 0 drops the highlight LinkMovementMethod
                        // leaves on the tapped span before the caller's listener runs.
                        Selection.setSelection((textView.text as Spannable), 0)
                        view.invalidate()
                        link.second.onClick(view)
                    }
                }
                startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
                spannableString.setSpan(
                    clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick handlers.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        override fun setContentView(view: View) {
            // The no-title feature has to be requested before content is added to the window, so
            // it comes before the super call.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            this.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The background is a TransitionDrawable whose cross-fade runs from its first
                // layer to its second over 500 ms once the window is set up.
                with(ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.dialog_background_transition,
                    null
                ) as TransitionDrawable) {
                    this.isCrossFadeEnabled = true
                    window?.setBackgroundDrawable(this)
                    startTransition(500)
                }
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
            }
        }

        /**
         * Skips showing when the activity is finishing, so no dialog window is attached to an
         * activity on its way out.
         */
        override fun show() {
            if (!activity.isFinishing) super.show()
        }

        /**
         * Clearing the dim flag leaves the transition drawable as the only backdrop behind the
         * content.
         */
        override fun onStart() {
            super.onStart()
            this.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /**
     * onClickOk comes only from the done button; onClickCancel comes from the cancel button, the
     * back key and mainLayout taps, the last two only when closeOnTouchOutside is true.
     */
    interface OnClickListener {
        fun onClickCancel()
        fun onClickOk()
    }
}
