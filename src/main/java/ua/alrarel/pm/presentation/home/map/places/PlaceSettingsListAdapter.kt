/*
 * Shows one row per PlaceSettings entry, with a name, an abbreviation, an optional circular avatar
 * and two switch rows for enter and leave tracking. On each bind the adapter wires the in and out
 * buttons to the public callbacks. Each callback receives the row's item with its matching switch
 * and label, so the caller can update them. The adapter then hands the item to the view holder,
 * which fills in text, switch states, label colours and the avatar. ListAdapter decides which rows
 * are the same item, and which have changed, through the nested diff callback.
 */
package ua.alrarel.pm.presentation.home.map.places

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemPlaceSettingsBinding
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.avatar.CircleTransform

class PlaceSettingsListAdapter: ListAdapter<PlaceSettings, PlaceSettingsListAdapter.PlaceSettingsItemViewHolder>(PlaceSettingsItemDiffCallback()) {
    companion object {
        const val VIEW_TYPE: Int = 0
        const val MAX_VIEWS_SIZE: Int = 20
    }

    /**
     * Runs when a row's enter button is tapped, with the bound item plus that row's enter switch
     * and label; while null, taps do nothing.
     */
    var onItemSwitchInClickListener: ((PlaceSettings, SwitchCompat, TextView) -> Unit)? = null
    var onItemSwitchOutClickListener: ((PlaceSettings, SwitchCompat, TextView) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceSettingsItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_place_settings, parent, false)
        return PlaceSettingsItemViewHolder(view)
    }

    /**
     * Click handlers are set again on every bind, so a recycled holder's buttons capture the item
     * now at this position rather than the one it showed before.
     */
    override fun onBindViewHolder(holder: PlaceSettingsItemViewHolder, position: Int) {
        val data = getItem(position)
        val tvIn = holder.itemView.findViewById<TextView>(R.id.tv_in)!!
        val swIn = holder.itemView.findViewById<SwitchCompat>(R.id.sw_in)!!
        holder.itemView.findViewById<View>(R.id.btn_in)!!.setOnClickListener {
            onItemSwitchInClickListener?.invoke(data, swIn, tvIn)
        }
        val tvOut = holder.itemView.findViewById<TextView>(R.id.tv_out)!!
        val swOut = holder.itemView.findViewById<SwitchCompat>(R.id.sw_out)!!
        holder.itemView.findViewById<View>(R.id.btn_out)!!.setOnClickListener {
            onItemSwitchOutClickListener?.invoke(data, swOut, tvOut)
        }
        holder.setData(data)
    }

    /**
     * All rows share one layout, so the same constant view type is returned for every position.
     */
    override fun getItemViewType(position: Int) = VIEW_TYPE




    class PlaceSettingsItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder, so setData reaches the row's views without looking them up again.
         */
        var binding: ItemPlaceSettingsBinding = ItemPlaceSettingsBinding.bind(view)

        fun setData(item: PlaceSettings) {
            binding.apply {
                tvName.text = item.firstName
                tvLastName.text = item.lastName
                tvAbbreviation.text = AbbreviationManager.getAbbreviation(item.firstName, item.lastName)
                // A checked switch goes with a dark label and an unchecked one with a gray label;
                // both branches set both values, so a recycled row keeps nothing from its previous
                // item.
                if (item.trackEnter) {
                    swIn.isChecked = true
                    tvIn.setTextColor(itemView.context.getColor(R.color.dark))
                } else {
                    swIn.isChecked = false
                    tvIn.setTextColor(itemView.context.getColor(R.color.gray))
                }
                if (item.trackLeave) {
                    swOut.isChecked = true
                    tvOut.setTextColor(itemView.context.getColor(R.color.dark))
                } else {
                    swOut.isChecked = false
                    tvOut.setTextColor(itemView.context.getColor(R.color.gray))
                }
                // The avatar stays hidden unless the image loads successfully
                if (item.avatar.isNotEmpty()) {
                    // The request path is built from item.avatar; fit() waits until the image view
                    // is measured and scales the image to its size before CircleTransform crops
                    // it.
                    Picasso.get()
                        .load("https://media.example/${item.avatar}")
                        .fit()
                        .transform(CircleTransform())
                        .into(binding.ivAvatar, object : Callback {
                            override fun onSuccess() {
                                binding.ivAvatar.visibility = View.VISIBLE
                            }

                            override fun onError(e: java.lang.Exception?) {
                                binding.ivAvatar.visibility = View.GONE
                            }
                        })
                } else {
                    // When the avatar is empty, no request is made and the view is hidden, so a
                    // recycled row does not show the previous item's image.
                    binding.ivAvatar.visibility = View.GONE
                }
            }
        }

    }


    class PlaceSettingsItemDiffCallback : DiffUtil.ItemCallback<PlaceSettings>() {
        /**
         * Rows count as the same item only when userId, firstName and both tracking flags all
         * match; if any of these differs, DiffUtil treats the row as removed and inserted rather
         * than updated.
         */
        override fun areItemsTheSame(oldItem: PlaceSettings, newItem: PlaceSettings): Boolean {
            return oldItem.userId == newItem.userId
                    && oldItem.firstName == newItem.firstName
                    && oldItem.trackLeave == newItem.trackLeave
                    && oldItem.trackEnter == newItem.trackEnter
        }

        override fun areContentsTheSame(oldItem: PlaceSettings, newItem: PlaceSettings): Boolean {
            // Uses PlaceSettings.equals, so a matched row is rebound whenever equals reports a
            // difference.
            return oldItem == newItem
        }
    }

}
