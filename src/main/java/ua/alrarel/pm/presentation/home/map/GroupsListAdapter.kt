/*
 * Shows groups in a RecyclerView and picks the selected or unselected row layout from each group's
 * isSelected flag. Taps on a row and on its edit button go to the two nullable listeners, which do
 * nothing while unset. DiffUtil treats a change of isSelected as a different item, so toggling
 * selection swaps the row's view type instead of rebinding the row in place.
 */
package ua.alrarel.pm.presentation.home.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemGroupBinding
import ua.alrarel.pm.databinding.ItemGroupSelectedBinding
import ua.alrarel.pm.domain.tracker.entity.Group

class GroupsListAdapter : ListAdapter<Group, GroupsListAdapter.GroupsItemViewHolder>(GroupsItemDiffCallback()) {

    companion object {
        const val VIEW_TYPE_ENABLED = 100
        const val VIEW_TYPE_DISABLED = 101

        const val MAX_VIEWS_SIZE = 20
    }

    /**
     * Read when the tap happens rather than at bind time, so it can be set before or after rows
     * are bound.
     */
    var onGroupItemClickListener: ((Group) -> Unit)? = null

    var onGroupItemEditClickListener: ((Group) -> Unit)? = null

    /**
     * The view type decides the layout, and any value outside the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsItemViewHolder {
        val layout = when (viewType) {
            VIEW_TYPE_ENABLED -> R.layout.item_group_selected
            VIEW_TYPE_DISABLED -> R.layout.item_group
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return GroupsItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupsItemViewHolder, position: Int) {
        // The lambdas capture this item, so a click reports the group that was bound to this row,
        // not whatever now sits at the position.
        val item = getItem(position)
        holder.setData(item)
        holder.itemView.setOnClickListener {
            onGroupItemClickListener?.invoke(item)
        }

        // Both bindings are made over the same inflated row, so setting both edit listeners covers
        // that row's button whichever layout was used.
        holder.bindingEnabled.btnEdit.setOnClickListener {
            onGroupItemEditClickListener?.invoke(item)
        }

        holder.bindingDisabled.btnEdit.setOnClickListener {
            onGroupItemEditClickListener?.invoke(item)
        }
    }

    /**
     * Selected groups map to VIEW_TYPE_ENABLED and all others to VIEW_TYPE_DISABLED, which keeps
     * the layout in step with setData's branch.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isSelected) VIEW_TYPE_ENABLED else VIEW_TYPE_DISABLED
    }

    class GroupsItemDiffCallback : DiffUtil.ItemCallback<Group>() {
        override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean {
            // Including isSelected means a group whose selection flips is removed and reinserted
            // rather than changed, so each holder stays tied to one layout.
            return (oldItem.id == newItem.id) && (oldItem.isSelected == newItem.isSelected)
        }

        override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean {
            return oldItem == newItem
        }

    }

    class GroupsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Bound over whichever layout was inflated; setData writes only the binding that matches
         * group.isSelected.
         */
        var bindingEnabled = ItemGroupSelectedBinding.bind(view)

        var bindingDisabled = ItemGroupBinding.bind(view)

        fun setData(group: Group) {
            // The two branches cover both Boolean values, so exactly one binding is written on
            // each bind.
            when {
                group.isSelected -> {
                    bindingEnabled.tvName.text = group.name
                    // A null or empty name gives an empty abbreviation.
                    bindingEnabled.tvAbbreviation.text = group.name?.firstOrNull()?.toString().orEmpty()
                }
                !group.isSelected -> {
                    bindingDisabled.tvName.text = group.name
                    bindingDisabled.tvAbbreviation.text = group.name?.firstOrNull()?.toString().orEmpty()
                }
            }
        }
    }
}
