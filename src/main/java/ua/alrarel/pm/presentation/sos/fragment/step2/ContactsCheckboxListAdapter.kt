/*
 * Shows contacts as rows with an avatar or an abbreviation circle, name, phone and a checkbox.
 * Each row's checked state is set from the contact's isSelected flag every time it is bound. A tap
 * on the checkbox or on the whole row reports the contact and the CheckBox to one listener, which
 * reads the new checked state from it. DiffUtil callbacks decide which rows are redrawn when a new
 * list is submitted.
 */
package ua.alrarel.pm.presentation.sos.fragment.step2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemContactCheckboxBinding
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.BitmapManager

class ContactsCheckboxListAdapter :
    ListAdapter<Contact, ContactsCheckboxListAdapter.ContactItemViewHolder>(
        ContactItemDiffCallback()
    ) {

    //Interfaces
    var onContactItemCheckClickListener: ((contact: Contact, ckbCheck: CheckBox) -> Unit)? = null

    //View holder class
    class ContactItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder, so recycled rows reuse the same view references.
         */
        var binding: ItemContactCheckboxBinding = ItemContactCheckboxBinding.bind(view)
        fun setData(item: Contact) {
            with(binding) {
                //Set Icon
                if (item.avatar != null) {
                    // The avatar bytes are decoded and cropped, and the abbreviation text is
                    // hidden behind the image.
                    item.avatar?.let { avatar ->
                        val bitmap = BitmapManager.byteArrayToBitmap(avatar)
                        val croppedBitmap = BitmapManager.getCroppedBitmap(bitmap)
                        ivIcon.setImageBitmap(croppedBitmap)
                        tvAbbreviation.isVisible = false
                    }
                } else {
                    // Without an avatar, the yellow circle is shown with the abbreviation on top
                    // of it.
                    ivIcon.setImageResource(R.drawable.circle_shape_yellow)
                    tvAbbreviation.isVisible = true
                }
                //Set Abbreviation
                var abbr = AbbreviationManager.getAbbreviation(item.displayName, "")
                if (item.firstName.isNotEmpty()) {
                    abbr = AbbreviationManager.getAbbreviation(
                        item.firstName,
                        item.lastName
                    )
                }
                tvAbbreviation.text = abbr
                //Set Data
                tvName.text = item.displayName
                tvPhone.text = item.msisdn
                //Set is selected
                checkBox.isChecked = item.isSelected
            }
        }
    }

    //Diff Item Callback
    class ContactItemDiffCallback : DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // Identity includes isSelected and the name fields, so toggling selection or renaming
            // makes DiffUtil see a different item rather than changed content.
            return (oldItem.id == newItem.id && oldItem.msisdn == newItem.msisdn && oldItem.displayName == newItem.displayName
                    && oldItem.firstName == newItem.firstName && oldItem.lastName == newItem.lastName && oldItem.email ==
                    newItem.email && oldItem.isSelected == newItem.isSelected)
        }

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // Relies on Contact's own equals for the content check.
            return oldItem == newItem
        }
    }

    //On create view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        val layout = R.layout.item_contact_checkbox
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ContactItemViewHolder(view)
    }

    //On bind view holder
    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        // The listeners capture the contact bound at this moment, so a rebind is needed for them
        // to see a newer item.
        val data = getItem(position)
        val checkbox = holder.binding.checkBox
        //Set On click listeners
        checkbox.setOnClickListener {
            // The platform has already toggled the checkbox before this click runs, so the
            // listener receives the new state.
            onContactItemCheckClickListener?.invoke(data, checkbox)
        }
        //Whole item click
        holder.itemView.setOnClickListener {
            val isChecked = checkbox.isChecked
            // A row tap has to toggle the checkbox by hand to match a direct checkbox tap before
            // notifying the listener.
            checkbox.isChecked = !isChecked
            onContactItemCheckClickListener?.invoke(data, checkbox)
        }
        // Runs after the listeners are set and overwrites any checked state left over from a
        // recycled row. Setting isChecked in code does not fire the click listener.
        holder.setData(data)
    }

    /**
     * All rows use one layout, so every position reports the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    companion object {
        const val VIEW_TYPE = 0
        const val MAX_VIEWS_SIZE = 20
    }
}
