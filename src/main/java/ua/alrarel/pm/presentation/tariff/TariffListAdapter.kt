/*
 * Shows a list of Subscription items in a RecyclerView, using one of two row layouts depending on
 * whether an item is the default. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row through the holder and wires taps to
 * onTariffItemClickListener. List updates are diffed by TariffItemDiffCallback.
 */
package ua.alrarel.pm.presentation.tariff

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemSubscriptionDisabledBinding
import ua.alrarel.pm.databinding.ItemSubscriptionEnabledBinding
import ua.alrarel.pm.domain.directory.entity.Subscription

class TariffListAdapter :
    ListAdapter<Subscription, TariffListAdapter.TariffItemViewHolder>(TariffItemDiffCallback()) {

    /**
     * Set by the owner to receive the tapped Subscription; while it is null, taps do nothing.
     */
    var onTariffItemClickListener: ((Subscription) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffItemViewHolder {
        // Only the two type values returned by getItemViewType are expected here; any other value
        // throws.
        val layout = when (viewType) {
            VIEW_TYPE_ENABLED -> R.layout.item_subscription_enabled
            VIEW_TYPE_DISABLED -> R.layout.item_subscription_disabled
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            layout,
            parent,
            false
        )
        return TariffItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TariffItemViewHolder, position: Int) {
        val subscription = getItem(position)
        holder.setData(subscription)
        // The listener is replaced on every bind, so it reports the item this holder was last
        // bound to. The property is read at tap time, so a listener set after binding still takes
        // effect.
        holder.itemView.setOnClickListener {
            onTariffItemClickListener?.invoke(subscription)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val subscription = getItem(position)
        // isDefault true gives VIEW_TYPE_ENABLED (100), and false gives VIEW_TYPE_DISABLED (101).
        return if (subscription.isDefault) {
            VIEW_TYPE_ENABLED
        } else {
            VIEW_TYPE_DISABLED
        }
    }


    class TariffItemDiffCallback : DiffUtil.ItemCallback<Subscription>() {
        override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
            // isDefault is part of identity, so a Subscription whose default flag flips is treated
            // as an old item removed and a new one inserted, not as an in-place change.
            return oldItem.id == newItem.id && oldItem.isDefault == newItem.isDefault
        }

        override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
            // Relies on Subscription's equals, so any difference it detects triggers a rebind.
            return oldItem == newItem
        }
    }


    class TariffItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both bindings wrap the same row view. setData touches only the one that matches
         * isDefault, which is the same test that chose the layout.
         */
        var bindingEnabled = ItemSubscriptionEnabledBinding.bind(view)
        var bindingDisabled = ItemSubscriptionDisabledBinding.bind(view)
        fun setData(subscription: Subscription) {
            if (subscription.isDefault) {
                bindingEnabled.rbEnabled.isChecked = true
                bindingEnabled.tvTitle.text = itemView.context.getString(
                    R.string.subscription_item_title,
                    subscription.name,
                    subscription.price
                )
                // A negative limit selects the description with only the reward price, and zero or
                // more adds the limit. For example, a limit of -1 shows the reward alone, while a
                // limit of 3 shows the reward and 3.
                if (subscription.limitFamilyTrackerBells < 0) {
                    bindingEnabled.tvDescription.text = itemView.context.getString(
                        R.string.subscription_item_description,
                        "${subscription.rewardPrice}"
                    )
                } else {
                    bindingEnabled.tvDescription.text = itemView.context.getString(
                        R.string.subscription_item_description_2,
                        "${subscription.rewardPrice}", "${subscription.limitFamilyTrackerBells}"
                    )
                }
            } else {
                bindingDisabled.rbEnabled.isChecked = false
                bindingDisabled.tvTitle.text = itemView.context.getString(
                    R.string.subscription_item_title,
                    subscription.name,
                    subscription.price
                )
                // The same limit rule applies here as in the enabled branch, written through the
                // disabled binding.
                if (subscription.limitFamilyTrackerBells < 0) {
                    bindingDisabled.tvDescription.text = itemView.context.getString(
                        R.string.subscription_item_description,
                        "${subscription.rewardPrice}"
                    )
                } else {
                    bindingDisabled.tvDescription.text = itemView.context.getString(
                        R.string.subscription_item_description_2,
                        "${subscription.rewardPrice}", "${subscription.limitFamilyTrackerBells}"
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The values must stay distinct, because onCreateViewHolder maps each one back to its own
         * layout.
         */
        const val VIEW_TYPE_ENABLED = 100
        const val VIEW_TYPE_DISABLED = 101
        const val MAX_VIEWS_SIZE = 12
    }
}
