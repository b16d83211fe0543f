package ua.alrarel.pm.presentation.home.map.groupdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemGroupUserBinding
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.avatar.CircleTransform

/**
 * The members of one group, each with their role; a row opens the member, its delete button asks
 * to remove them.
 */
class GroupDetailListAdapter :
    ListAdapter<User, GroupDetailListAdapter.GroupDetailItemViewHolder>(GroupDetailItemDiffCallback()) {

    var onGroupDetailItemClickListener: ((User) -> Unit)? = null

    var onGroupDetailItemDeleteClickListener: ((User) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupDetailItemViewHolder {
        val binding = ItemGroupUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupDetailItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupDetailItemViewHolder, position: Int) {
        val user = getItem(position)
        holder.setData(user)
        holder.itemView.setOnClickListener {
            onGroupDetailItemClickListener?.invoke(user)
        }
        holder.binding.btnDelete.setOnClickListener {
            onGroupDetailItemDeleteClickListener?.invoke(user)
        }
    }

    class GroupDetailItemDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = oldItem == newItem
    }

    class GroupDetailItemViewHolder(val binding: ItemGroupUserBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(user: User) {
            val context = binding.root.context
            binding.tvName.text = "${user.firstName ?: ""} ${user.lastName ?: ""}"
            binding.tvAbbreviation.text = AbbreviationManager.getAbbreviation(
                user.firstName.toString(),
                user.lastName.toString()
            )
            binding.tvRole.text = when (user.role.role) {
                ERole.ADMIN -> context.getString(R.string.user_profile_admin)
                ERole.CHILD -> context.getString(R.string.user_profile_child)
                else -> context.getString(R.string.user_profile_guest)
            }
            // One's own row has no delete button: leaving goes through the button below the list.
            binding.btnDelete.visibility = if (user.role.isOwn) View.GONE else View.VISIBLE

            if (user.avatar.isNotEmpty()) {
                Picasso.get()
                    .load("https://portal.example/" + user.avatar)
                    .transform(CircleTransform())
                    .into(binding.ivAvatar, object : Callback {
                        override fun onSuccess() {
                            binding.ivAvatar.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception?) {
                            binding.ivAvatar.visibility = View.GONE
                        }
                    })
            } else {
                binding.ivAvatar.visibility = View.GONE
            }
        }
    }
}
