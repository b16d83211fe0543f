/*
 * Shows a list of FAQ entries whose rows expand and collapse when tapped. ListAdapter diffs
 * submitted lists with FaqItemDiffCallback, onCreateViewHolder inflates item_faq, and
 * onBindViewHolder calls setData to draw the whole row. onBindViewHolder also sets a click
 * listener that flips the Faq's isExpand flag in place and calls update. Taps only run update, so
 * the description text and its e-mail and web links are rebuilt only when a row is bound.
 */
package ua.alrarel.pm.presentation.home.account.info.faq

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemFaqBinding
import ua.alrarel.pm.domain.directory.entity.Faq
import ua.alrarel.pm.utils.LinkHelper

class FaqListAdapter :
    ListAdapter<Faq, FaqListAdapter.FaqItemViewHolder>(
        FaqItemDiffCallback()
    ) {

    companion object {
        /**
         * Every row uses this one view type, which getItemViewType returns for each position.
         */
        const val VIEW_TYPE = 0
        const val MAX_VIEWS_SIZE = 20
    }

    class FaqItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var binding: ItemFaqBinding = ItemFaqBinding.bind(view)

        /**
         * Expanded rows get a bold title, a visible description and the arrow at 0 degrees.
         * Collapsed rows get the default typeface, a gone description and the arrow at 180
         * degrees. E-mail addresses and URLs that LinkHelper finds are then turned into clickable
         * spans in the description.
         */
        fun setData(faq: Faq) {
            with(binding) {
                if (faq.isExpand) tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD) else tvTitle.setTypeface(
                    Typeface.DEFAULT
                )
                tvTitle.text = faq.title.toString()
                tvDescription.text = faq.description.toString()
                if (faq.isExpand) tvDescription.visibility = View.VISIBLE else tvDescription.visibility =
                    View.GONE

                val text = faq.description.toString()
                if (text.contains("@")) {
                    // Each address goes through its own makeLinks call. SpannableString copies the
                    // spans of a spanned source, so links set by earlier calls stay on the rebuilt
                    // text.
                    LinkHelper.getEmailAddressesInString(text).forEach { email ->
                        tvDescription.makeLinks(
                            email to View.OnClickListener {
                                // ACTION_SENDTO with a mailto URI limits the handlers to mail
                                // apps, and the chooser lets the user pick one.
                                val intent = Intent(
                                    Intent.ACTION_SENDTO, Uri.fromParts(
                                        "mailto", email, null
                                    )
                                )
                                itemView.context.startActivity(Intent.createChooser(intent, ""))
                            }
                        )
                    }
                }

                if (text.contains("http") || text.contains("https")) {
                    // Web links are added after the e-mail links, on top of the spans those calls
                    // already placed.
                    LinkHelper.getLinksInString(text)
                        .forEach { link ->
                            tvDescription.makeLinks(
                                link to View.OnClickListener {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                    itemView.context.startActivity(intent)
                                }
                            )
                        }
                }

                if (faq.isExpand) ivArrow.rotation = 0f else ivArrow.rotation = 180f
            }
        }

        /**
         * The click handler uses this lighter refresh, which resets the title style, description
         * visibility and arrow but leaves the description text and its link spans as setData left
         * them.
         */
        fun update(faq: Faq) {
            with(binding) {
                if (faq.isExpand) tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD) else tvTitle.setTypeface(
                    Typeface.DEFAULT
                )
                tvTitle.text = faq.title.toString()
                if (faq.isExpand) tvDescription.visibility = View.VISIBLE else tvDescription.visibility =
                    View.GONE

                if (faq.isExpand) ivArrow.rotation = 0f else ivArrow.rotation = 180f
            }
        }

        private fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
            val spannableString = SpannableString(this.text)
            var startIndexOfLink = -1
            for (link in links) {
                val clickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(textPaint: TextPaint) {
                        // Links are drawn in the app's dark color with an underline instead of the
                        // default link style.
                        textPaint.color = this@makeLinks.context.getColor(R.color.dark)
                        textPaint.isUnderlineText = true
                    }

                    override fun onClick(view: View) {
                        // Moving the selection to position 0 clears the highlight that
                        // LinkMovementMethod leaves on the tapped span, and this happens before
                        // the listener runs.
                        Selection.setSelection((view as TextView).text as Spannable, 0)
                        view.invalidate()
                        link.second.onClick(view)
                    }
                }
                // search after the previous match so the same link text is not matched twice
                startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)

                spannableString.setSpan(
                    clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
            // Without LinkMovementMethod the TextView would not pass touches on to
            // ClickableSpan.onClick.
            this.movementMethod = LinkMovementMethod.getInstance()

            this.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_faq, parent, false)
        return FaqItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
        val faq = getItem(position)
        holder.setData(faq)
        // The listener holds this bound Faq object, so the toggle changes the item in the current
        // list directly and does not go through submitList or DiffUtil.
        holder.itemView.setOnClickListener {
            faq.isExpand = !faq.isExpand
            holder.update(faq)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    class FaqItemDiffCallback : DiffUtil.ItemCallback<Faq>() {
        override fun areItemsTheSame(oldItem: Faq, newItem: Faq): Boolean {
            // Rows with the same id count as the same item, and areContentsTheSame then uses Faq's
            // equals to decide whether to rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Faq, newItem: Faq): Boolean {
            return oldItem == newItem
        }
    }
}
