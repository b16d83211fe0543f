/*
 * Shows one group's settings screen: its name, its member list and the actions to rename the
 * group, delete or leave it, invite someone, remove a member or ask for admin rights. The group
 * arrives as a Parcelable intent extra, and its id is handed to the view model, whose `group` and
 * `userList` flows then redraw the screen through setContent. Each action shows the progress bar
 * and calls the view model with `uuid` and `group.id`. A matching LiveData observer hides the bar,
 * shows any error, or finishes the activity. `group`, `uuid` and `buttonBottomState` are shared by
 * the listeners, and `uuid` is only assigned once getUserAccount emits.
 */
package ua.alrarel.pm.presentation.home.map.groupdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityGroupDetailBinding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogEditText
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.home.map.profile.GroupUserProfileActivity
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.InviteManager

class GroupDetailActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later use refers to the same view tree.
     */
    private val binding by lazy { ActivityGroupDetailBinding.inflate(layoutInflater) }
    /**
     * ViewModelProvider scoped to this activity hands back the same instance across configuration
     * changes, so pending requests and flows survive rotation.
     */
    private val viewModel: GroupDetailViewModel by lazy {
        ViewModelProvider(this)[GroupDetailViewModel::class.java]
    }
    private val groupDetailAdapter = GroupDetailListAdapter()
    /**
     * Starts as the group from the intent and is replaced by each non-empty emission of
     * `viewModel.group`, so role checks always use the latest copy.
     */
    private lateinit var group: Group
    /**
     * Lateinit: reading it before getUserAccount has emitted throws
     * UninitializedPropertyAccessException, and every view-model action passes it.
     */
    private lateinit var uuid: String
    /**
     * Kept so setContent can update the edit item's visibility after the menu exists; it stays
     * null until onCreateOptionsMenu runs.
     */
    private var itemMenuEdit: MenuItem? = null
    /**
     * Only consulted for admins, to choose between the delete-group and leave-group dialogs;
     * setContent rewrites it and the bottom label from the member list.
     */
    private var buttonBottomState: ButtonBottomState = ButtonBottomState.LEAVE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // parseIntent has to run before setObservers and setListeners, because both read `group`,
        // which is lateinit.
        AnalyticsManager.sendScreenViewEvent(this, "ft_group_settings")
        parseIntent()
        setToolbar()
        setAdapter()
        setObservers()
        setListeners()
    }

    /**
     * Fails fast with a RuntimeException when the extra is missing or cannot be read as a Group,
     * rather than opening an empty screen.
     */
    private fun parseIntent() {
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        val item = intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw RuntimeException("Param group item is absent")

        group = item
        // Gives the view model the id it needs to feed the `group` and `userList` flows observed
        // below.
        viewModel.setCurrentGroupId(item.id)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.edit_group_menu, menu)
        itemMenuEdit = menu?.findItem(R.id.edit)
        // Visibility is set here for the initial group, and setContent repeats it whenever a newer
        // group copy arrives.
        itemMenuEdit?.isVisible = group.myRole == ERole.ADMIN
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                // Re-checked on tap so a role downgrade that arrives while the menu is open blocks
                // the rename dialog.
                if (group.myRole == ERole.ADMIN) {
                    DialogEditText.Builder(this)
                        .title(getString(R.string.hint_group_name))
                        .hint(getString(R.string.hint_group_edit))
                        .editText(group.name ?: "")
                        .buttonOk(getString(R.string.button_next))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(dialogEditGroupListener)
                        .show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setAdapter() {
        binding.rvGroupUsersList.apply {
            adapter = groupDetailAdapter
            // Lets the pool for view type 0 hold up to 20 recycled holders.
            recycledViewPool.setMaxRecycledViews(0, 20)
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        // Opens the member's profile with both ids, so the profile screen knows which group the
        // member is viewed in.
        groupDetailAdapter.onGroupDetailItemClickListener = {
            val intent = GroupUserProfileActivity.newIntentOpenItem(this, group.id, it.id)
            startActivity(intent)
        }
        groupDetailAdapter.onGroupDetailItemDeleteClickListener = {
            if (!it.role.isOwn) {
                // Admins get a removal confirmation, and any other role is offered a request for
                // admin rights instead.
                when (group.myRole) {
                    ERole.ADMIN -> {
                        DialogYesNo.Builder(this)
                            .title(
                                String.format(
                                    getString(R.string.dialog_title_delete_user_from_group),
                                    "${it.firstName} ${it.lastName}"
                                )
                            )
                            .buttonOk(getString(R.string.button_delete))
                            .buttonCancel(getString(R.string.button_cancel))
                            .listener(object : DialogYesNo.OnClickListener {
                                override fun onClickOk() {
                                    binding.progressBar.root.isGone = false
                                    AnalyticsManager.sendScreenViewEvent(
                                        this@GroupDetailActivity,
                                        "ft_btn_delete_member"
                                    )
                                    // The progress bar shown here is hidden by the
                                    // isDeleteUserFromGroup observer once the result arrives.
                                    viewModel.deleteUserFromGroup(uuid, group.id, it.id)
                                }

                                override fun onClickCancel() {
                                }
                            })
                            .show()
                    }
                    else -> showDialogSendRoleRequest()
                }
            }
        }
    }

    private fun setObservers() {

        viewModel.getUserAccount().observe(this) {
            uuid = it.uuid
        }
        // Empty lists are ignored, so `group` keeps its previous value instead of the screen being
        // cleared.
        viewModel.group.onEach { groupList ->
            if (groupList.isEmpty()) {
                return@onEach
            }
            group = groupList.first()
            setContent()
        }.launchIn(lifecycleScope)

        // An empty member list is skipped, leaving the adapter's old rows and the bottom button
        // state as they were.
        viewModel.userList.onEach {
            if (it.isEmpty()) {
                return@onEach
            }
            groupDetailAdapter.submitList(it)
            setContent()
        }.launchIn(lifecycleScope)

        // A successful rename needs no handling here, since the new name comes back through the
        // `group` flow and setContent.
        viewModel.isEditGroup.observe(this) {
            if (it is BaseResponse.Success) {
            } else if (it is BaseResponse.Failure<BaseErrorResponse>) {
                showError(it.failure)
            }
            binding.progressBar.root.isGone = true
        }
        // A deleted group leaves nothing to show, so success closes the screen.
        viewModel.isDeleteGroup.observe(this) {
            if (it is BaseResponse.Success) {
                finish()
            } else if (it is BaseResponse.Failure<BaseErrorResponse>) {
                showError(it.failure)
            }
            binding.progressBar.root.isGone = true
        }
        viewModel.isLeaveGroup.observe(this) {
            if (it is BaseResponse.Success) {
                finish()
            } else if (it is BaseResponse.Failure<BaseErrorResponse>) {
                showError(it.failure)
            }
            binding.progressBar.root.isGone = true
        }
        // Builds the share message from the returned invite code and the current group name.
        viewModel.isInviteResponse.observe(this) {
            if (it is BaseResponse.Success) {
                InviteManager.sendInvite(this, it.value.inviteCode.toString(), group.name.toString())
            } else if (it is BaseResponse.Failure<BaseErrorResponse>) {
                showError(it.failure)
            }
            binding.progressBar.root.isGone = true
        }
        viewModel.isDeleteUserFromGroup.observe(this) {
            if (it is BaseResponse.Success) {
            } else if (it is BaseResponse.Failure<BaseErrorResponse>) {
                binding.progressBar.root.isGone = true
                showError(it.failure)
            }
            binding.progressBar.root.isGone = true
        }

        // The progress bar is hidden before branching, so it also disappears for results that are
        // neither Success nor Failure.
        viewModel.isSendRoleRequestResponse.observe(this) {
            binding.progressBar.root.isGone = true
            if (it is BaseResponse.Success) {
                showSnackPositive(getString(R.string.snack_request_send_short))
            } else if (it is BaseResponse.Failure<BaseErrorResponse>) {
                showError(it.failure)
            }
        }
    }

    private val dialogEditGroupListener = object : DialogEditText.OnClickListener {
        override fun onClickOk(text: Editable?) {
            binding.progressBar.root.isGone = false
            // Sends the dialog text as the new name, and the progress bar is cleared by the
            // isEditGroup observer.
            viewModel.editGroup(uuid, group.id, text.toString())
        }

        override fun onClickCancel() {
        }
    }

    private val dialogDeleteGroupListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            AnalyticsManager.sendScreenViewEvent(
                this@GroupDetailActivity,
                "ft_btn_delete_group"
            )
            binding.progressBar.root.isGone = false
            // On success the isDeleteGroup observer finishes this activity.
            viewModel.deleteGroup(uuid, group.id)
        }

        override fun onClickCancel() {
        }
    }

    private val dialogLeaveGroupListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            binding.progressBar.root.isGone = false
            AnalyticsManager.sendScreenViewEvent(
                this@GroupDetailActivity,
                "ft_btn_leave_group"
            )
            // On success the isLeaveGroup observer finishes this activity.
            viewModel.leaveGroup(uuid, group.id)
        }

        override fun onClickCancel() {
        }
    }

    private val dialogSendRoleRequestListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            binding.progressBar.root.isGone = false
            AnalyticsManager.sendScreenViewEvent(
                this@GroupDetailActivity,
                "ft_btn_request_admin_rights"
            )
            // Always asks for the ADMIN role, and the result is shown as a snack by the
            // isSendRoleRequestResponse observer.
            viewModel.sendRoleRequest(uuid, group.id, ERole.ADMIN)
        }

        override fun onClickCancel() {
        }
    }

    private fun setListeners() {

        binding.btnInvite.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(
                this,
                "ft_send_invite"
            )
            binding.progressBar.root.isGone = false
            // Invites are always created with the GUEST role, and the returned code is shared by
            // the isInviteResponse observer.
            viewModel.inviteToGroup(uuid, group.id, ERole.GUEST)
        }
        // Non-admins can only leave, and for admins buttonBottomState picks which dialog opens.
        binding.clDeleteGroup.setOnClickListener {
            when (group.myRole) {
                ERole.ADMIN -> {
                    when (buttonBottomState) {
                        ButtonBottomState.DELETE -> showDialogDeleteGroup()
                        ButtonBottomState.LEAVE -> showDialogLeaveGroup()
                    }
                }
                else -> showDialogLeaveGroup()
            }
        }
    }

    /**
     * Called after both the group and the member list update, so the title, edit item and bottom
     * button follow whichever changed last.
     */
    private fun setContent() {

        supportActionBar?.title = group.name
        itemMenuEdit?.isVisible = group.myRole == ERole.ADMIN

        when (group.myRole) {
            ERole.ADMIN -> {
                binding.tvDeleteGroup.text = getString(R.string.button_delete_group)

                // Deleting the group is offered only when there is a single admin
                var i = 0
                // Counting stops at two admins. For example, [ADMIN, GUEST] gives i = 1 and
                // DELETE, while [ADMIN, ADMIN, GUEST] stops at i = 2 and leaves the state as it
                // was, and an empty list forces LEAVE.
                if (groupDetailAdapter.currentList.isNotEmpty()) {
                    for (item in groupDetailAdapter.currentList) {
                        // Compares the nested role value of the member with that of ERole.ADMIN,
                        // not the enum instances themselves.
                        if (item.role.role.role == ERole.ADMIN.role) {
                            i++
                            if (i > 1) {
                                break
                            }
                        }
                    }
                    if (i == 1) {
                        buttonBottomState = ButtonBottomState.DELETE
                    }
                } else {
                    buttonBottomState = ButtonBottomState.LEAVE
                }
            }
            ERole.CHILD -> {
                binding.tvDeleteGroup.text = getString(R.string.button_leave_group)
                buttonBottomState = ButtonBottomState.LEAVE
            }
            else -> {
                binding.tvDeleteGroup.text = getString(R.string.button_leave_group)
                buttonBottomState = ButtonBottomState.LEAVE
            }
        }
        // Sets the final label from the state, overriding the admin label set above when an admin
        // ends up with LEAVE.
        when (buttonBottomState) {
            ButtonBottomState.DELETE ->
                binding.tvDeleteGroup.text =
                    getString(R.string.button_delete_group)
            ButtonBottomState.LEAVE ->
                binding.tvDeleteGroup.text =
                    getString(R.string.button_leave_group)
        }
    }

    private fun showDialogDeleteGroup() {
        // Confirmation before the irreversible delete, and dialogDeleteGroupListener does the
        // request.
        DialogYesNo.Builder(this)
            .title(
                getString(R.string.dialog_title_delete_group)
            )
            .buttonOk(getString(R.string.button_delete))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(dialogDeleteGroupListener)
            .show()
    }

    private fun showDialogLeaveGroup() {
        // Confirmation before leaving, and dialogLeaveGroupListener does the request.
        DialogYesNo.Builder(this)
            .title(
                getString(R.string.dialog_title_leave_group)
            )
            .buttonOk(getString(R.string.button_leave_group))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(dialogLeaveGroupListener)
            .show()
    }

    private fun showDialogSendRoleRequest() {
        // Shown to non-admins who try to remove a member, offering to ask for admin rights
        // instead.
        DialogYesNo.Builder(this)
            .title(
                getString(R.string.dialog_title_role_request)
            )
            .description(
                getString(R.string.dialog_description_role_request)
            )
            .buttonOk(getString(R.string.button_request))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(dialogSendRoleRequestListener)
            .show()
    }

    companion object {

        private const val TAG = "GroupDetailActivity"
        /**
         * Key shared by newIntentEditItem and parseIntent, so both sides must use this constant.
         */
        private const val EXTRA_GROUP_ITEM = "extra_group_item"

        /**
         * Callers must supply the group, because parseIntent throws when this extra is missing.
         */
        fun newIntentEditItem(context: Context, group: Group): Intent {
            val intent = Intent(context, GroupDetailActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ITEM, group)
            return intent
        }

        /**
         * DELETE is only ever set for an admin who is the single admin in a non-empty member list.
         */
        enum class ButtonBottomState {
            DELETE, LEAVE
        }
    }

}
