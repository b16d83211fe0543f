/*
 * Shows a map group's users as a RecyclerView list built on ListAdapter, which diffs each
 * submitted list with UserItemDiffCallback. Each row's layout follows the user's isSelected flag.
 * getItemViewType picks a type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it through the holder's setData. Avatars load through Picasso as circles,
 * and a tapped icon hands its user to onUserItemClickListener.
 */
package ua.alrarel.pm.presentation.home.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemMapGroupUserBinding
import ua.alrarel.pm.databinding.ItemMapGroupUserSelectedBinding
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.avatar.CircleTransform

class UserListAdapter : ListAdapter<UserWithLocation, UserListAdapter.UserItemViewHolder>(UserItemDiffCallback()) {

    /**
     * Set by the screen that owns the list. While it is null, icon taps do nothing.
     */
    var onUserItemClickListener: ((UserWithLocation) -> Unit)? = null

    companion object {
        /**
         * getItemViewType returns only these two values, so the else branch in onCreateViewHolder
         * is reached only with a type from elsewhere.
         */
        const val VIEW_TYPE_ENABLED = 100
        const val VIEW_TYPE_DISABLED = 101

        const val MAX_VIEWS_SIZE = 20
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
        val layout = when (viewType) {
            VIEW_TYPE_ENABLED -> R.layout.item_map_group_user_selected

            VIEW_TYPE_DISABLED -> R.layout.item_map_group_user

            else -> throw RuntimeException("Unknown view type: $viewType")
        }

        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return UserItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        val user = getItem(position)

        holder.setData(user)

        // Listeners go on both bindings because the holder cannot tell which layout it holds. Each
        // lambda captures the user bound at this position.
        holder.bindingEnabled.ivIcon.setOnClickListener {
            onUserItemClickListener?.invoke(user)
        }

        holder.bindingDisabled.ivIcon.setOnClickListener {
            onUserItemClickListener?.invoke(user)
        }
    }

    /**
     * A user whose isSelected is true gets the selected layout (100). Any other user gets the
     * plain layout (101).
     */
    override fun getItemViewType(position: Int): Int {
        val userWithLocation = getItem(position)

        return if (userWithLocation.isSelected) {
            VIEW_TYPE_ENABLED
        } else {
            VIEW_TYPE_DISABLED
        }
    }

    class UserItemDiffCallback : DiffUtil.ItemCallback<UserWithLocation>() {
        override fun areItemsTheSame(oldItem: UserWithLocation, newItem: UserWithLocation): Boolean {
            // Identity here covers more than the id. If user 5 flips isSelected from false to
            // true, this returns false, so DiffUtil removes the old row and inserts a new one. The
            // new row gets a fresh holder of the selected view type rather than being rebound in
            // place.
            return oldItem.user.id == newItem.user.id
                    && oldItem.user.role == newItem.user.role
                    && oldItem.user.hasGps == newItem.user.hasGps
                    && oldItem.locations == newItem.locations
                    && oldItem.isSelected == newItem.isSelected
        }

        override fun areContentsTheSame(oldItem: UserWithLocation, newItem: UserWithLocation): Boolean {
            // Relies on UserWithLocation's equals. Only rows already matched by areItemsTheSame
            // reach this check.
            return oldItem == newItem
        }
    }

    /**
     * Both bindings are made over the same inflated view, whichever layout it came from. setData
     * touches only the binding that matches isSelected, which is the layout getItemViewType chose.
     */
    class UserItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var bindingEnabled: ItemMapGroupUserSelectedBinding
        var bindingDisabled: ItemMapGroupUserBinding

        init {
            bindingEnabled = ItemMapGroupUserSelectedBinding.bind(view)
            bindingDisabled = ItemMapGroupUserBinding.bind(view)
        }

        fun setData(userWithLocation: UserWithLocation) {
            // firstName and lastName pass through toString, so a null name becomes the text "null"
            // before abbreviation.
            val abbreviation = AbbreviationManager.getAbbreviation(
                userWithLocation.user.firstName.toString(),
                userWithLocation.user.lastName.toString(),
            )

            when (userWithLocation.isSelected) {
                true -> {
                    bindingEnabled.tvAbbreviation.text = abbreviation

                    // The avatar path is appended to a fixed base URL. An empty path skips the
                    // request and hides the image.
                    if (userWithLocation.user.avatar.isNotEmpty()) {
                        val imageCreatorMasterUrl = "https://service.example/" + userWithLocation.user.avatar

                        Picasso
                            .get()
                            .load(imageCreatorMasterUrl)
                            .transform(CircleTransform())
                            .into(bindingEnabled.ivAvatar, object : Callback {
                                // The avatar becomes visible only once Picasso has loaded it. A
                                // failed load hides it.
                                override fun onSuccess() {
                                    bindingEnabled.ivAvatar.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception?) {
                                    bindingEnabled.ivAvatar.visibility = View.GONE
                                }
                            })
                    } else {
                        bindingEnabled.ivAvatar.visibility = View.GONE
                    }
                }

                else -> {
                    bindingDisabled.tvAbbreviation.text = abbreviation

                    if (userWithLocation.user.avatar.isNotEmpty()) {
                        val imageCreatorMasterUrl = "https://service.example/" + userWithLocation.user.avatar

                        Picasso
                            .get()
                            .load(imageCreatorMasterUrl)
                            .transform(CircleTransform())
                            .into(bindingDisabled.ivAvatar, object : Callback {
                                override fun onSuccess() {
                                    bindingDisabled.ivAvatar.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception?) {
                                    bindingDisabled.ivAvatar.visibility = View.GONE
                                }
                            })
                    } else {
                        bindingDisabled.ivAvatar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
