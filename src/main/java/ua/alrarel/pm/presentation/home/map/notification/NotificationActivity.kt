/*
 * Shows the notifications of the one group passed in the launching intent, and lets the user mark
 * one or all of them as seen or delete them all. User actions go to NotificationViewModel, and
 * four LiveData observers react to the results. The list observer redraws the list, the
 * empty-state text and the enabled state of the read-all controls. The three write observers
 * reload the list after a success. A reload runs on every resume and on each swipe refresh, and
 * only the list result hides the progress bar and the swipe spinner.
 */
package ua.alrarel.pm.presentation.home.map.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityNotificationBinding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.utils.AnalyticsManager

class NotificationActivity : BaseActivity() {

    /*view*/
    internal var itemMenuReadAll: MenuItem? = null
    internal var itemMenuRemoveAll: MenuItem? = null
    internal val binding by lazy { ActivityNotificationBinding.inflate(layoutInflater) }
    private lateinit var viewModel: NotificationViewModel
    internal val notificationAdapter = NotificationListAdapter()

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    /* dialog */
    private val dialogDeleteAllNotificationsListener =
        object : DialogYesNo.OnClickListener {
            override fun onClickOk() {
                // Deletes for the group read from the intent; on success the
                // isDeleteAllNotifications observer reloads the list.
                viewModel.deleteAllNotifications(group.id)
            }

            override fun onClickCancel() {

            }
        }

    /*parameters*/
    private lateinit var group: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_notifications")

        // Must run before the setup calls below, because group is lateinit and the toolbar title,
        // dialog listener and item click handler all read it, and reading it unassigned throws.
        parseIntent()
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]

        setToolbar()
        setObservers()
        setAdapter()
        setListeners()
    }

    private fun parseIntent() {
        // Both a missing key and a null parcel throw, so the activity cannot start without a
        // group.
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param account item is absent")
        }
        val parcelableGroup = intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw RuntimeException("Param group item is absent")
        group = parcelableGroup

    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
        binding.toolbar.title = group.name
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.notification_menu, menu)

        itemMenuReadAll = menu?.findItem(R.id.read_all)
        itemMenuRemoveAll = menu?.findItem(R.id.remove_all)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.read_all -> {
                readAllNotifications()
            }

            R.id.remove_all -> {
                DialogYesNo.Builder(this)
                    .title(getString(R.string.dialog_title_delete_all_notifications))
                    .buttonOk(getString(R.string.button_delete))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(dialogDeleteAllNotificationsListener)
                    .show()
            }
        }

        // Both handled ids still return the superclass result rather than true.
        return super.onOptionsItemSelected(item)
    }

    private fun setObservers() {
        viewModel.notifications.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // Becomes true if any item has isSeen false. For example, [seen, unseen, seen]
                    // gives true, which enables the button and menu item and sets dark text. An
                    // empty list gives false, which disables them and sets gray text.
                    var hasUnseen = false
                    it.value.data.forEach {
                        if (!it.isSeen) hasUnseen = true
                    }
                    if (hasUnseen) {
                        with(binding.btnReadAll) {
                            isEnabled = true
                        }
                        binding.tvReadAll.setTextColor(getColor(R.color.dark))
                        itemMenuReadAll?.isEnabled = true
                    } else {
                        binding.btnReadAll.isEnabled = false
                        binding.tvReadAll.setTextColor(getColor(R.color.gray))
                        itemMenuReadAll?.isEnabled = false
                    }

                    // An empty result shows the empty-state text and disables remove-all,
                    // independently of the read-all state above.
                    if (it.value.data.isNotEmpty()) {
                        binding.tvNoNotificationLeft.visibility = View.GONE
                        itemMenuRemoveAll?.isEnabled = true
                    } else {
                        binding.tvNoNotificationLeft.visibility = View.VISIBLE
                        itemMenuRemoveAll?.isEnabled = false
                    }

                    notificationAdapter.submitList(it.value.data)
                }
                is BaseResponse.Failure -> {
                    showError(it.failure)
                }
            }
            // Runs for both success and failure, so the progress bar and refresh spinner always
            // stop once a list result arrives.
            binding.progressBar.root.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }

        viewModel.isSendNotificationsSeenAll.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // Reloads so the seen states and read-all controls are recomputed; the list
                    // observer then hides the progress bar.
                    getNotifications()
                }
                is BaseResponse.Failure -> {
                    // The failure paths hide the progress bar themselves because no reload
                    // follows. The read-all button, disabled in readAllNotifications, stays
                    // disabled until the next list result.
                    binding.progressBar.root.visibility = View.GONE
                    showError(it.failure)
                }
            }
        }

        viewModel.isSendNotificationsSeen.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // Calls the view model directly instead of getNotifications, so it neither
                    // shows the progress bar nor disables the read-all button.
                    viewModel.getNotificationStat(group.id, MAX_LIMIT_NOTIFICATIONS, FIRST_ID_NOTIFICATION)
                }
                is BaseResponse.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                    showError(it.failure)
                }
            }
        }

        viewModel.isDeleteAllNotifications.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    getNotifications()
                }
                is BaseResponse.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                    showError(it.failure)
                }
            }
        }
    }

    private fun setAdapter() {
        with(binding.rvNotification) {
            adapter = notificationAdapter
            // pool sizes for the adapter's two view types
            recycledViewPool.setMaxRecycledViews(NotificationListAdapter.VIEW_TYPE_READ, NotificationListAdapter.MAX_VIEWS_SIZE)
            // Both view types share the same pool cap taken from the adapter.
            recycledViewPool.setMaxRecycledViews(NotificationListAdapter.VIEW_TYPE_UNREAD, NotificationListAdapter.MAX_VIEWS_SIZE)
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        notificationAdapter.onNotificationItemClickListener = { notification ->
            if (!notification.isSeen) {
                val listMessageId: ArrayList<Int> = arrayListOf()
                listMessageId.add(notification.id)
                viewModel.sendNotificationSeen(group.id, listMessageId)
            }
        }
    }

    private fun setListeners() {
        binding.btnReadAll.setOnClickListener {
            readAllNotifications()
        }

        binding.swipeRefresh.setOnRefreshListener {
            getNotifications()
        }
    }

    private fun readAllNotifications() {
        // Disabled while the request is in flight to block repeat taps. Only a list result
        // containing unseen items enables it again.
        binding.btnReadAll.isEnabled = false
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.sendNotificationSeenAll(group.id)
    }

    private fun getNotifications() {
        // Always requests with limit 200 and first id 0, then disables read-all until the result
        // recomputes it.
        viewModel.getNotificationStat(group.id, MAX_LIMIT_NOTIFICATIONS, FIRST_ID_NOTIFICATION)
        binding.btnReadAll.isEnabled = false
        binding.progressBar.root.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Also covers the first load after onCreate, since onResume follows it, and refreshes the
        // list each time the screen returns to the foreground.
        getNotifications()
    }

    companion object {
        private const val TAG = "NotificationActivity"
        private const val UNSELECTED_GROUP_ID = -1
        private const val MAX_LIMIT_NOTIFICATIONS = 200
        private const val FIRST_ID_NOTIFICATION = 0

        private const val EXTRA_GROUP_ITEM = "extra_group_item"

        /**
         * Puts the group under the same key that parseIntent checks. Group must be Parcelable so
         * getParcelableExtra can read it back.
         */
        fun newIntentItem(context: Context, group: Group): Intent {
            return Intent(context, NotificationActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ITEM, group)
            }
        }
    }

}
