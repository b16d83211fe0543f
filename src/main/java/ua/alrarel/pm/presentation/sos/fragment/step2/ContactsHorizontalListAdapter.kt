/*
 * Shows contacts as a RecyclerView list, one row per Contact: each row shows a cropped avatar or a
 * yellow circle with initials, plus the display name. Taps go to a callback the host screen sets.
 * Lists given to the adapter are compared off the main thread by the item callback below, first by
 * identity fields and then by equality, so only changed rows are redrawn.
 */
package ua.alrarel.pm.presentation.sos.fragment.step2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemContactHorizontalBinding
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.BitmapManager

class ContactsHorizontalListAdapter : ListAdapter<Contact, ContactsHorizontalListAdapter.ContactItemViewHolder>(ContactItemDiffCallback()) {

    companion object {
        const val MAX_VIEWS_SIZE: Int = 20
        const val VIEW_TYPE: Int = 0
    }

    /**
     * Set by the host screen; while null, taps do nothing. The click lambda reads this property
     * when the tap happens, so a listener set after binding still takes effect.
     */
    var onContactItemClickListener: ((Contact) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        return ContactItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_horizontal, parent, false))
    }

    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.setData(item)
            // A new listener is set on every bind, so a recycled view always reports the contact
            // now bound to it rather than an earlier one.
            holder.itemView.setOnClickListener {
                onContactItemClickListener?.invoke(item)
            }
        }
    }

    class ContactItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemContactHorizontalBinding.bind(view)
        fun setData(item: Contact) {
            binding.let {
                // Initials come from the display name alone by default; they are replaced below
                // with first and last name whenever the first name is non-empty.
                var tvAbbreviation = AbbreviationManager.getAbbreviation(item.displayName, "")
                // Both branches set the image and the visibility of the initials, so a recycled
                // view never keeps the previous contact's picture or hidden initials.
                if (item.avatar != null) {
                    item.avatar?.let { bytesArray ->
                        val bitmap = BitmapManager.byteArrayToBitmap(bytesArray)
                        binding.ivIcon.setImageBitmap(BitmapManager.getCroppedBitmap(bitmap))
                        binding.tvAbbreviation.visibility = View.GONE
                    }
                } else {
                    it.ivIcon.setImageResource(R.drawable.circle_shape_yellow)
                    binding.tvAbbreviation.visibility = View.VISIBLE
                }
                if (item.firstName.isNotEmpty()) {
                    tvAbbreviation = AbbreviationManager.getAbbreviation(item.firstName, item.lastName);
                }
                it.tvAbbreviation.text = tvAbbreviation
                it.tvName.text = item.displayName
            }
        }
    }

    class ContactItemDiffCallback : DiffUtil.ItemCallback<Contact>() {

        /**
         * Two contacts count as the same item only when id, msisdn, the three name fields, email
         * and selection all match; a change in any of them makes DiffUtil treat the row as removed
         * and inserted, not updated.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem.id == newItem.id && oldItem.msisdn == newItem.msisdn &&
                    oldItem.displayName == newItem.displayName && oldItem.firstName == newItem.firstName
                    && oldItem.lastName == newItem.lastName && oldItem.email == newItem.email &&
                    oldItem.isSelected == newItem.isSelected
        }

        /**
         * Reached only for pairs already matched above, and decided by Contact's equals.
         */
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem == newItem
        }
    }

}
