/*
 * Styles a linked piece of text in the dark colour with an underline. On a click it clears the
 * text selection and redraws the view, then passes the click on to the listener paired with the
 * link.
 */
package ua.alrarel.pm.presentation.home.protection

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import ua.alrarel.pm.R

/**
 * Only the listener, the second element of link, is used in this class.
 */
class LinkClickableSpan(private val textView: TextView, private val link: Pair<String, View.OnClickListener>) : ClickableSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textView.context.getColor(R.color.dark)
        textPaint.isUnderlineText = true
    }

    override fun onClick(view: View) {
        // This cast needs a TextView whose text is Spannable; anything else throws
        // ClassCastException.
        Selection.setSelection((view as TextView).text as Spannable, 0)
        view.invalidate()
        link.second.onClick(view)
    }

}
