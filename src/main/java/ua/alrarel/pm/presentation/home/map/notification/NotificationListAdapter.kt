package ua.alrarel.pm.presentation.home.map.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ItemNotificationReadBinding
import ua.alrarel.pm.databinding.ItemNotificationUnreadBinding
import ua.alrarel.pm.domain.tracker.entity.Notification
import ua.alrarel.pm.domain.tracker.entity.push.CreateDeletePlace
import ua.alrarel.pm.domain.tracker.entity.push.EnterLeavePlace
import ua.alrarel.pm.domain.tracker.entity.push.JoinLeaveGroup
import ua.alrarel.pm.domain.tracker.entity.push.RenameGroup
import ua.alrarel.pm.domain.tracker.enums.EEventType
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.DateFormatterHelper
import ua.alrarel.pm.utils.avatar.CircleTransform

class NotificationListAdapter :
    ListAdapter<Notification, NotificationListAdapter.NotificationItemViewHolder>(
        NotificationItemDiffCallback()
    ) {
    companion object {
        const val MAX_VIEWS_SIZE: Int = 24
        const val VIEW_TYPE_READ: Int = 100
        const val VIEW_TYPE_UNREAD: Int = 101
    }

    var onNotificationItemClickListener: ((Notification) -> Unit)? = null

    class NotificationItemDiffCallback : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            // Items with the same id count as one notification, so a change to an existing id
            // animates in place and is not treated as a remove plus an insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            // This relies on Notification's equals. Any field that differs, including isSeen,
            // triggers a rebind.
            return oldItem == newItem
        }
    }

    class NotificationItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both bindings are bound to every view, whichever layout was inflated, so the read and
         * unread layouts must share the same root type and view ids, or bind throws. Only the
         * binding that matches isSeen is written to.
         */
        private val bindingRead = ItemNotificationReadBinding.bind(view)
        private val bindingUnread = ItemNotificationUnreadBinding.bind(view)
        var context: Context = itemView.context

        fun setData(item: Notification) {
            when (item.eventType) {
                EEventType.JOIN_GROUP -> {
                    (item.eventData as JoinLeaveGroup).run {
                        // Missing names become empty strings, so firstName "Ann" with no lastName
                        // gives "Ann " and two nulls give a single space.
                        val title = "${this.firstName ?: ""} ${this.lastName ?: ""}"
                        val avatar = this.avatar ?: ""
                        // toString() on a null name passes the text "null" to getAbbreviation,
                        // unlike the title, which uses an empty string.
                        val abbreviation = AbbreviationManager.getAbbreviation(
                            this.firstName.toString(),
                            this.lastName.toString()
                        )
                        val description = context.getString(R.string.user_joined_group_description)
                        setContent(item.isSeen, abbreviation, avatar, title, description, "")
                    }
                }
                EEventType.LEAVE_GROUP -> {
                    (item.eventData as JoinLeaveGroup).run {
                        val title = "${this.firstName ?: ""} ${this.lastName ?: ""}"
                        val avatar = this.avatar ?: ""
                        val abbreviation = AbbreviationManager.getAbbreviation(
                            this.firstName.toString(),
                            this.lastName.toString()
                        )
                        val description = context.getString(R.string.user_leave_group_description)
                        setContent(item.isSeen, abbreviation, avatar, title, description, "")
                    }
                }
                EEventType.JOIN_PLACE -> {
                    (item.eventData as EnterLeavePlace).run {
                        // A null placeName is formatted into the description as the text "null".
                        val placeName = this.placeName.toString()
                        val title = "${this.firstName ?: ""} ${this.lastName ?: ""}"
                        val avatar = this.avatar ?: ""
                        val abbreviation = AbbreviationManager.getAbbreviation(
                            this.firstName.toString(),
                            this.lastName.toString()
                        )
                        val description =
                            context.getString(R.string.user_enter_place_description, placeName)
                        val address = this.address ?: ""

                        setContent(item.isSeen, abbreviation, avatar, title, description, address)
                    }
                }
                EEventType.LEAVE_PLACE -> {
                    (item.eventData as EnterLeavePlace).run {
                        val placeName = this.placeName.toString()
                        val title = "${this.firstName ?: ""} ${this.lastName ?: ""}"
                        val avatar = this.avatar ?: ""
                        val abbreviation = AbbreviationManager.getAbbreviation(
                            this.firstName.toString(),
                            this.lastName.toString()
                        )
                        val description =
                            context.getString(R.string.user_leave_place_description, placeName)
                        val address = this.address ?: ""

                        setContent(item.isSeen, abbreviation, avatar, title, description, address)
                    }
                }
                EEventType.CREATE_PLACE -> {
                    (item.eventData as CreateDeletePlace).run {
                        val placeName = this.placeName.toString()
                        val title = "${this.firstName ?: ""} ${this.lastName ?: ""}"
                        val avatar = this.avatar ?: ""
                        val abbreviation = AbbreviationManager.getAbbreviation(
                            this.firstName.toString(),
                            this.lastName.toString()
                        )
                        val description =
                            context.getString(R.string.user_create_place_description, placeName)
                        val address = this.address ?: ""

                        setContent(item.isSeen, abbreviation, avatar, title, description, address)
                    }
                }
                EEventType.DELETE_PLACE -> {
                    (item.eventData as CreateDeletePlace).run {
                        val placeName = this.placeName.toString()
                        val title = "${this.firstName ?: ""} ${this.lastName ?: ""}"
                        val avatar = this.avatar ?: ""
                        val abbreviation = AbbreviationManager.getAbbreviation(
                            this.firstName.toString(),
                            this.lastName.toString()
                        )
                        val description =
                            context.getString(R.string.user_delete_place_description, placeName)
                        val address = this.address ?: ""

                        setContent(item.isSeen, abbreviation, avatar, title, description, address)
                    }
                }
                EEventType.RENAME_GROUP -> {
                    (item.eventData as RenameGroup).run {
                        val oldGroupName = this.oldGroupName.toString()
                        val newGroupName = this.groupName.toString()
                        val title = "${this.firstName ?: ""} ${this.lastName ?: ""}"
                        val avatar = this.avatar ?: ""
                        val abbreviation = AbbreviationManager.getAbbreviation(
                            this.firstName.toString(),
                            this.lastName.toString()
                        )
                        // The string resource gets the old and the new group name as its arguments.
                        val description =
                            context.getString(
                                R.string.user_rename_group_description,
                                oldGroupName,
                                newGroupName
                            )

                        setContent(item.isSeen, abbreviation, avatar, title, description, "")
                    }
                }
                EEventType.NULL -> {
                    // This placeholder always goes through the unread binding, whatever
                    // item.isSeen says.
                    setContent(false, "NL", "null", "null", "null", "null")
                }
                else -> {}
            }

            // The date goes into the same binding that setContent filled. It is formatted from the
            // server's createdAt value.
            if (item.isSeen) {
                bindingRead.tvDate.text = DateFormatterHelper.getTimeFromServer(item.createdAt)
            } else {
                if (!item.isSeen) {
                    bindingUnread.tvDate.text = DateFormatterHelper.getTimeFromServer(item.createdAt)
                }
            }
        }

        /**
         * This fills every text field and the avatar of one binding, chosen by isSeen. Title and
         * description may be null, which clears those TextViews.
         */
        private fun setContent(
            isSeen: Boolean,
            abbreviation: String,
            avatar: String,
            title: String?,
            description: String?,
            address: String
        ) {
            // This must pick the same branch as getItemViewType, which also keys on isSeen.
            // Otherwise text goes into views of the layout that was not inflated.
            if (isSeen) {
                bindingRead.tvAbbreviation.text = abbreviation
                bindingRead.tvTitle.text = title
                bindingRead.tvDescription.text = description
                bindingRead.tvAddress.text = address
                // An empty avatar skips the network load and hides the image. The abbreviation
                // text is set either way.
                if (avatar.isNotEmpty()) {
                    // The avatar value is appended to a fixed base URL, scaled to fit the view and
                    // cropped to a circle.
                    Picasso.get()
                        .load("https://avatars.example/$avatar")
                        .fit()
                        .transform(CircleTransform())
                        .into(
                            bindingRead.ivAvatar,
                            object : Callback {
                                // The image is shown only after a successful load, and a failed
                                // load hides it.
                                override fun onSuccess() {
                                    bindingRead.ivAvatar.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception?) {
                                    bindingRead.ivAvatar.visibility = View.GONE
                                }
                            }
                        )
                } else {
                    bindingRead.ivAvatar.visibility = View.GONE
                }
            } else {
                if (!isSeen) {
                    bindingUnread.tvAbbreviation.text = abbreviation
                    bindingUnread.tvTitle.text = title
                    bindingUnread.tvDescription.text = description
                    bindingUnread.tvAddress.text = address
                    if (avatar.isNotEmpty()) {
                        Picasso.get()
                            .load("https://avatars.example/$avatar")
                            .fit()
                            .transform(CircleTransform())
                            .into(
                                bindingUnread.ivAvatar,
                                object : Callback {
                                    override fun onSuccess() {
                                        bindingUnread.ivAvatar.visibility = View.VISIBLE
                                    }

                                    override fun onError(e: Exception?) {
                                        bindingUnread.ivAvatar.visibility = View.GONE
                                    }
                                }
                            )
                    } else {
                        bindingUnread.ivAvatar.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemViewHolder {
        val layout =
            when (viewType) {
                VIEW_TYPE_READ -> R.layout.item_notification_read
                VIEW_TYPE_UNREAD -> R.layout.item_notification_unread
                else -> throw RuntimeException("Unknown view type: $viewType")
            }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return NotificationItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.setData(item)

        // The listener is replaced on every bind and captures the item bound at this position. A
        // null handler makes a click do nothing.
        holder.itemView.setOnClickListener {
            onNotificationItemClickListener?.invoke(item)
        }
    }

    /**
     * The view type comes from isSeen alone. A seen notification gets the read layout and an
     * unseen one gets the unread layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isSeen) VIEW_TYPE_READ else VIEW_TYPE_UNREAD
    }
}
