/*
 * Shows place-type choices in a RecyclerView through ListAdapter, which diffs lists by id and by
 * equality. Each row shows the item's name and an icon chosen by its type. A tap reports the bound
 * item through an optional callback.
 */
package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemCreatePlaceBinding
import ua.alrarel.pm.domain.tracker.entity.CreatePlace
import ua.alrarel.pm.domain.tracker.enums.EPlaceType

class CreatePlaceListAdapter : ListAdapter<CreatePlace, CreatePlaceListAdapter.CreatePlaceItemViewHolder>(CreatePlaceItemDiffCallback()) {
    /**
     * While this is null, taps on rows do nothing.
     */
    var onCreatePlaceItemClickListener: ((CreatePlace) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreatePlaceItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_create_place, parent, false)
        return CreatePlaceItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: CreatePlaceItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.setData(item)
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows, not an earlier one.
        holder.itemView.setOnClickListener {
            onCreatePlaceItemClickListener?.invoke(item)
        }
    }

    /**
     * Every row uses the same view type and layout.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    class CreatePlaceItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemCreatePlaceBinding = ItemCreatePlaceBinding.bind(view)

        fun setData(item: CreatePlace) {
            binding.apply {
                tvName.text = item.name
                // Any type outside the four listed leaves ivIcon unchanged.
                when (item.type) {
                    EPlaceType.HOME -> ivIcon.setImageResource(R.drawable.ic_place_home_24)
                    EPlaceType.WORK -> ivIcon.setImageResource(R.drawable.ic_place_work_24)
                    EPlaceType.SCHOOL -> ivIcon.setImageResource(R.drawable.ic_place_school_24)
                    EPlaceType.DEFAULT -> ivIcon.setImageResource(R.drawable.ic_place_default_24)
                    else -> Unit
                }
            }
        }
    }

    class CreatePlaceItemDiffCallback : DiffUtil.ItemCallback<CreatePlace>() {
        override fun areItemsTheSame(oldItem: CreatePlace, newItem: CreatePlace): Boolean {
            // Items with the same id count as the same row, so they are updated in place instead
            // of removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CreatePlace, newItem: CreatePlace): Boolean {
            // Uses CreatePlace.equals; when this returns false for an item with the same id, that
            // row is bound again.
            return oldItem == newItem
        }
    }

    companion object {
        const val VIEW_TYPE = 0
        const val MAX_VIEWS_SIZE = 20
    }
}
