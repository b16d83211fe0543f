/*
 * Renders a subscription's feature list as rows showing a title and description, drawn in dark
 * text when a feature is enabled and grey when it is not. As a ListAdapter, submitList runs
 * DiffUtil with the callback below and dispatches only the changed rows. Every row uses view type
 * 0, which is the key PlanActivity uses to cap the recycled view pool.
 */
package ua.alrarel.pm.presentation.home.account.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemSubscriptionPermissionBinding
import ua.alrarel.pm.domain.account.entity.UserFeatures

class PlanPermissionListAdapter :
    ListAdapter<UserFeatures, PlanPermissionListAdapter.PlanPermissionItemViewHolder>(
        PlanPermissionItemDiffCallback()
    ) {
    companion object {
        /**
         * Returned for every position; PlanActivity uses it as the recycled pool key, so the two
         * values must stay equal.
         */
        const val VIEW_TYPE = 0
        /**
         * Upper bound on pooled feature rows that PlanActivity passes to the recycled view pool.
         */
        const val MAX_VIEWS_SIZE = 20
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanPermissionItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscription_permission, parent, false)
        return PlanPermissionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanPermissionItemViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    class PlanPermissionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemSubscriptionPermissionBinding =
            ItemSubscriptionPermissionBinding.bind(view)

        fun setData(item: UserFeatures) = with(binding) {
            tvTitle.text = item.title
            tvDescription.text = item.description
            // Both branches set colours because a recycled holder may still carry the other
            // state's colour.
            if (item.isEnabled) {
                tvTitle.setTextColor(itemView.context.getColor(R.color.dark))
                tvDescription.setTextColor(itemView.context.getColor(R.color.dark))
            } else {
                tvTitle.setTextColor(itemView.context.getColor(R.color.gray))
                tvDescription.setTextColor(itemView.context.getColor(R.color.gray))
            }
        }
    }

    class PlanPermissionItemDiffCallback : DiffUtil.ItemCallback<UserFeatures>() {

        override fun areItemsTheSame(
            oldItem: UserFeatures,
            newItem: UserFeatures
        ): Boolean {
            // Two rows count as the same feature when both title and description match, so editing
            // either text is treated as a removal plus an insertion.
            return oldItem.title == newItem.title
                    && oldItem.description == newItem.description
        }

        override fun areContentsTheSame(
            oldItem: UserFeatures,
            newItem: UserFeatures
        ): Boolean {
            // Relies on UserFeatures' equals to decide whether a matched row must be rebound, for
            // example when only isEnabled changes.
            return oldItem == newItem
        }
    }

}
