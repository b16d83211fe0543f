/*
 * Shows Contact entries as rows in a RecyclerView, each with an avatar or a letter abbreviation, a
 * name and a phone number. Lists are diffed through ContactItemDiffCallback. onCreateViewHolder
 * inflates item_contact for the holder, and onBindViewHolder fills the row through setData. It
 * also wires the delete button to onContactItemDeleteClickListener, which callers set to receive
 * the tapped contact.
 */
package ua.alrarel.pm.presentation.sos.fragment.step1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemContactBinding
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.BitmapManager

class ContactsListAdapter(
) : ListAdapter<Contact, ContactsListAdapter.ContactItemViewHolder>(ContactItemDiffCallback()) {

    companion object {
        const val VIEW_TYPE = 0
        const val MAX_VIEWS_SIZE = 20
    }

    /**
     * While this stays null, delete taps do nothing.
     */
    var onContactItemDeleteClickListener: ((Contact) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
        return ContactItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.setData(item)
        // The lambda captures the item bound at this position, and each rebind replaces it, so a
        // recycled row reports its current contact.
        holder.binding.btnDelete.setOnClickListener { onContactItemDeleteClickListener?.invoke(item) }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout and holder type.
        return VIEW_TYPE
    }

    class ContactItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemContactBinding = ItemContactBinding.bind(view)
        fun setData(item: Contact) {
            with(binding) {
                with(item) {
                    // Avatar bytes are decoded and cropped, and the abbreviation is hidden;
                    // without them a yellow circle shows with the abbreviation over it.
                    avatar?.let {
                        val bitmap = BitmapManager.byteArrayToBitmap(it)
                        ivIcon.setImageBitmap(BitmapManager.getCroppedBitmap(bitmap))
                        tvAbbreviation.visibility = View.GONE
                    } ?: apply {
                        ivIcon.setImageResource(R.drawable.circle_shape_yellow)
                        tvAbbreviation.visibility = View.VISIBLE
                    }

                    // This is computed every time but shown only when firstName is empty;
                    // otherwise the first and last names are used.
                    val abbreviation: String = AbbreviationManager.getAbbreviation(displayName, "")
                    tvAbbreviation.text =
                        if (firstName.isNotEmpty()) AbbreviationManager.getAbbreviation(
                            firstName,
                            lastName
                        )
                        else abbreviation
                    tvName.text = displayName
                    tvPhone.text = msisdn
                }
            }
        }
    }

    class ContactItemDiffCallback : DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // A change in any of these fields makes DiffUtil treat the rows as different items, so
            // it removes and inserts them instead of updating in place.
            return oldItem.id == newItem.id && oldItem.msisdn == newItem.msisdn
                    && oldItem.displayName == newItem.displayName
                    && oldItem.firstName == newItem.firstName
                    && oldItem.lastName == newItem.lastName
                    && oldItem.email == newItem.email && oldItem.isSelected == newItem.isSelected
        }

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // Uses Contact's equals to decide whether a matched row must be rebound.
            return oldItem == newItem
        }
    }
}
