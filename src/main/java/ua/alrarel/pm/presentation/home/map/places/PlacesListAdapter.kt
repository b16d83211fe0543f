/*
 * Lists Place entries as rows showing a type icon, name, address and a bell indicator. On bind, a
 * tap on the row and a tap on the bell button each pass the row's Place to a callback the caller
 * assigns. The view holder picks the icon drawable from the place type and the danger flag, and
 * chooses the on or off bell image. ListAdapter learns from the nested diff callback which rows
 * are the same place and whether their content changed.
 */
package ua.alrarel.pm.presentation.home.map.places

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemPlaceBinding
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.enums.EPlaceType

class PlacesListAdapter(): ListAdapter<Place, PlacesListAdapter.PlacesItemViewHolder>(PlacesItemDiffCallback()) {
    companion object {
        const val VIEW_TYPE: Int = 0
        const val MAX_VIEWS_SIZE: Int = 20
    }

    /**
     * Runs with the row's Place on a tap anywhere on the row; the bell button has its own
     * listener, and while a callback is null, taps are ignored.
     */
    var onPlaceItemClickListener: ((Place) -> Unit)? = null
    var onPlaceBellItemClickListener: ((Place) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesListAdapter.PlacesItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
        return PlacesItemViewHolder(view)
    }

    /**
     * Both listeners are set again on each bind, so a recycled holder reports the Place now at
     * this position instead of an earlier one.
     */
    override fun onBindViewHolder(holder: PlacesListAdapter.PlacesItemViewHolder, position: Int) {
        val data = getItem(position)
        holder.setData(data)
        holder.itemView.setOnClickListener {
            onPlaceItemClickListener?.invoke(data)
        }
        // btn_bell is looked up by id and asserted non-null, so the item_place layout must contain
        // a view with that id.
        holder.itemView.findViewById<View>(R.id.btn_bell)!!.setOnClickListener {
            onPlaceBellItemClickListener?.invoke(data)
        }
    }

    override fun getItemViewType(position: Int) = VIEW_TYPE


    class PlacesItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var binding: ItemPlaceBinding = ItemPlaceBinding.bind(view)

        fun setData(item: Place) {
            binding.apply {
                // The danger flag chooses between the two drawable sets; for example, a WORK place
                // with isDangerous true gets ic_place_work_danger_24. Any other icon value falls
                // to the empty branch and ivIcon is left unchanged.
                if (item.isDangerous) {
                    when(item.icon) {
                        EPlaceType.HOME -> {
                            ivIcon.setImageResource(R.drawable.ic_place_home_danger_24)
                        }
                        EPlaceType.WORK -> {
                            ivIcon.setImageResource(R.drawable.ic_place_work_danger_24)
                        }
                        EPlaceType.SCHOOL -> {
                            ivIcon.setImageResource(R.drawable.ic_place_school_danger_24)
                        }
                        EPlaceType.DEFAULT -> {
                            ivIcon.setImageResource(R.drawable.ic_place_default_danger_24)
                        }
                        else -> {}
                    }
                } else {
                    when(item.icon) {
                        EPlaceType.HOME -> {
                            ivIcon.setImageResource(R.drawable.ic_place_home_24)
                        }
                        EPlaceType.WORK -> {
                            ivIcon.setImageResource(R.drawable.ic_place_work_24)
                        }
                        EPlaceType.SCHOOL -> {
                            ivIcon.setImageResource(R.drawable.ic_place_school_24)
                        }
                        EPlaceType.DEFAULT -> {
                            ivIcon.setImageResource(R.drawable.ic_place_default_24)
                        }
                        else -> {}
                    }
                }
                tvName.text = item.name
                tvAddress.text = item.address
                // isBell true shows the events-on image and false the events-off image; because
                // both branches set the image, a recycled row shows the current state.
                if (item.isBell) {
                    ivEvent.setImageResource(R.drawable.ic_place_events_on)
                } else {
                    ivEvent.setImageResource(R.drawable.ic_place_events_off)
                }
            }
        }

    }


    class PlacesItemDiffCallback : DiffUtil.ItemCallback<Place>() {
        /**
         * A row matches as the same place only when id and every other listed field agree: bell,
         * danger, icon, coordinates, radius, group and creation time. Changing any of them, for
         * example toggling isBell, makes DiffUtil treat the row as removed and re-added rather
         * than updated in place.
         */
        override fun areItemsTheSame(oldItem: Place, newItem: Place): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.isBell == newItem.isBell
                    && oldItem.isDangerous == newItem.isDangerous
                    && oldItem.icon == newItem.icon
                    && oldItem.lat == newItem.lat
                    && oldItem.lng == newItem.lng
                    && oldItem.radius == newItem.radius
                    && oldItem.groupId == newItem.groupId
                    && oldItem.createdAt == newItem.createdAt
        }

        override fun areContentsTheSame(oldItem: Place, newItem: Place): Boolean {
            // Uses Place.equals, so a matched row is rebound whenever equals reports a difference.
            return oldItem == newItem
        }
    }

}
