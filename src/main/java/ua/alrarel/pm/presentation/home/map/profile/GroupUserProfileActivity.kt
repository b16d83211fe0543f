/*
 * Shows one member of a group, chosen by group and user ids from the launching intent, and lets
 * the viewer change or request a role. onCreate reads the ids, passes the group id to
 * GroupUserProfileViewModel, then subscribes to its streams: the group-with-users flow drives
 * setContent, which fills the views and installs click listeners keyed to the viewer's own role.
 * An admin viewer changes roles directly through putUserRole; any other viewer confirms a dialog
 * that leads to sendUserRoleRequest. Both calls pass the account uuid, which the account observer
 * must deliver first.
 */
package ua.alrarel.pm.presentation.home.map.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivityGroupUserProfileBinding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.utils.AbbreviationManager
import ua.alrarel.pm.utils.AnalyticsManager

class GroupUserProfileActivity : BaseActivity() {
    private val viewModel: GroupUserProfileViewModel by lazy { ViewModelProvider(this)[GroupUserProfileViewModel::class.java] }
    private val binding: ActivityGroupUserProfileBinding by lazy { ActivityGroupUserProfileBinding.inflate(layoutInflater) }
    /**
     * Set only by the getUserAccount observer in setObservers and read by requestRole and setRole,
     * so it must arrive before any role click.
     */
    private lateinit var uuid: String
    /**
     * Both ids start at the sentinel -1 and are replaced in parseIntent.
     */
    private var userId = UNSELECTED_ID
    private var groupId = UNSELECTED_ID

    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val UNSELECTED_ID = -1

        /**
         * parseIntent throws if either extra built here is missing, so this is the expected way to
         * start the screen.
         */
        fun newIntentOpenItem(context: Context, groupId: Int, userId: Int): Intent {
            val intent = Intent(context, GroupUserProfileActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            intent.putExtra(EXTRA_USER_ID, userId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_guest_profile")

        // parseIntent runs first because the observers compare against userId and re-send groupId.
        parseIntent()
        setObservers()
    }

    private fun parseIntent() {
        // A missing extra throws, while a present extra holding -1 only closes the screen further
        // down.
        if (!intent.hasExtra(EXTRA_GROUP_ID)) {
            throw RuntimeException("Param group item is absent")
        }
        groupId = intent.getIntExtra(EXTRA_GROUP_ID, UNSELECTED_ID)
        if (!intent.hasExtra(EXTRA_USER_ID)) {
            throw RuntimeException("Param user item is absent")
        }
        userId = intent.getIntExtra(EXTRA_USER_ID, UNSELECTED_ID)
        // finish schedules closing but does not leave this method, so setCurrentGroupId still
        // runs.
        if (groupId == UNSELECTED_ID || userId == UNSELECTED_ID) finish()

        // setObservers repeats this call with the same id after a successful role change.
        viewModel.setCurrentGroupId(groupId)

    }

    private fun setObservers() {
        viewModel.getUserAccount().observe(this) {
            uuid = it.uuid
        }

        // Only the first group of each emitted list is read, and an empty list is skipped. If
        // userId is no longer among that group's users, a dialog that cannot be dismissed by
        // touching outside reports the deletion and closes the screen on OK.
        viewModel.groupWithUsers.onEach { flow ->
            flow.ifEmpty { return@onEach }

            val smth = flow.first().users.firstOrNull { it.id == userId }

            smth?.also {
                setContent(flow.first())
            } ?: DialogYes.Builder(this)
                .title(getString(R.string.error_default_title))
                .description(getString(R.string.dialog_description_user_was_deleted))
                .buttonOk(getString(R.string.button_ok))
                .closeOnTouchOutside(false)
                .listener(object : DialogYes.OnClickListener {
                    override fun onClickOk() {
                        finish()
                    }
                })
                .show()

        }.launchIn(lifecycleScope)

        // Outcome of sendUserRoleRequest: the progress shown by requestRole is hidden, success
        // shows a short snackbar, failure goes to showError and other states are ignored.
        viewModel.isUserRoleRequest().observe(this) { response ->
            binding.progressBar.root.visibility = View.GONE

            when (response) {
                is BaseResponse.Success -> {
                    showSnackPositive(getString(R.string.snack_request_send_short))
                }

                is BaseResponse.Failure -> {
                    showError(response.failure)
                }
                else -> {}
            }
        }

        // Outcome of putUserRole: success sets the group id again, and the progress shown by
        // setRole is hidden afterwards in every case.
        viewModel.isSetUserRole().observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    viewModel.setCurrentGroupId(groupId)
                }

                is BaseResponse.Failure -> {
                    showError(response.failure)
                }
                else -> {}
            }

            binding.progressBar.root.visibility = View.GONE
        }
    }

    private fun setContent(groupWithUsers: GroupWithUsers) {

        // The admin count decides below whether the viewer's own admin controls stay usable.
        val admins: List<User> = groupWithUsers.users.filter { it.role.role == ERole.ADMIN }

        val myRole = groupWithUsers.group.myRole

        groupWithUsers.users.first { it.id == userId }.also { user ->

            val name = "${user.firstName}  ${user.lastName}"
            binding.tvName.text = name

            val abr = AbbreviationManager.getAbbreviation(
                user.firstName.toString(),
                user.lastName.toString()
            )
            binding.tvAbbreviation.text = abr

            val msisdn = user.msisdn.toString()
                .replace(Common.regexPhone, "+$1 ($2) $3 $4 $5")


            when {
                // For the viewer's own entry as an admin, one admin in the group (admins.size <=
                // 1) disables the switches and both buttons; with two or more admins they stay
                // enabled. For example, two admins take the second branch.
                user.role.isOwn && myRole == ERole.ADMIN && admins.size <= 1 -> {
                    binding.tvRole.text = getString(R.string.user_profile_admin)
                    binding.swAdmin.isChecked = true
                    binding.swAdmin.isEnabled = false
                    binding.swChild.isChecked = false
                    binding.swAdmin.isEnabled = false
                    binding.btnAdmin.isEnabled = false
                    binding.btnChild.isEnabled = false
                }

                user.role.isOwn && myRole == ERole.ADMIN && admins.size > 1 -> {
                    binding.tvRole.text = getString(R.string.user_profile_admin)
                    binding.swAdmin.isChecked = true
                    binding.swAdmin.isEnabled = true
                    binding.swChild.isChecked = false
                    binding.swAdmin.isEnabled = true
                    binding.btnAdmin.isEnabled = true
                    binding.btnChild.isEnabled = true
                }

                else -> when (user.role.role) {
                    ERole.ADMIN -> {
                        binding.swAdmin.isChecked = true
                        binding.swChild.isChecked = false
                        binding.tvRole.text = getString(R.string.user_profile_admin)
                    }

                    ERole.CHILD -> {
                        binding.swAdmin.isChecked = false
                        binding.swChild.isChecked = true
                        binding.tvRole.text = getString(R.string.user_profile_child)
                    }

                    else -> {
                        binding.swAdmin.isChecked = false
                        binding.swChild.isChecked = false
                        binding.tvRole.text = getString(R.string.user_profile_guest)
                    }
                }
            }

            // An empty avatar path hides both image and spinner; otherwise the spinner stays
            // visible until the Picasso callback reports success or error.
            if (user.avatar.isNotEmpty()) {
                binding.progressAvatar.visibility = View.VISIBLE

                val imageLink = "https://portal.example/${user.avatar}"

                Picasso.get().load(imageLink).into(binding.ivAvatar, object : Callback {
                    override fun onSuccess() {
                        binding.progressAvatar.visibility = View.GONE
                        binding.ivAvatar.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception) {
                        binding.progressAvatar.visibility = View.GONE
                        binding.ivAvatar.visibility = View.GONE
                    }
                })
            } else {
                binding.progressAvatar.visibility = View.GONE
                binding.ivAvatar.visibility = View.GONE
            }
            // Listeners are installed again on each emission, replacing the earlier ones, so they
            // always capture the latest myRole.
            setListeners(myRole)
        }
    }

    private fun setListeners(myRole: ERole) {
        binding.btnBack.setOnClickListener {
            finish()
        }

        // For an admin viewer the button toggles: with swAdmin checked and swChild unchecked the
        // user is demoted to GUEST, otherwise promoted to ADMIN. A viewer with any other role only
        // gets a request dialog.
        binding.btnAdmin.setOnClickListener {
            when (myRole) {
                ERole.ADMIN -> {
                    if (binding.swAdmin.isChecked && !binding.swChild.isChecked) {
                        setRole(ERole.GUEST)
                    } else {
                        setRole(ERole.ADMIN)
                    }
                }

                else -> showPermissionDialog(ERole.ADMIN)
            }
        }

        // Mirror of the admin button: with only swChild checked the click sets GUEST, otherwise
        // CHILD, and a viewer who is not an admin gets a request dialog instead.
        binding.btnChild.setOnClickListener {
            when (myRole) {
                ERole.ADMIN -> {
                    if (!binding.swAdmin.isChecked && binding.swChild.isChecked) {
                        setRole(ERole.GUEST)
                    } else {
                        setRole(ERole.CHILD)
                    }
                }

                else -> showPermissionDialog(ERole.CHILD)
            }
        }


    }

    /**
     * Unlike setRole it sends no userId, only the account uuid, group and wanted role; the reply
     * arrives through isUserRoleRequest.
     */
    private fun requestRole(role: ERole) {
        with(binding) {
            progressBar.root.visibility = View.VISIBLE
            viewModel.sendUserRoleRequest(uuid, groupId, role)
        }
    }

    /**
     * Changes the displayed user's role directly; the reply arrives through isSetUserRole, which
     * hides this progress bar.
     */
    private fun setRole(role: ERole) {
        with(binding) {
            progressBar.root.visibility = View.VISIBLE
            viewModel.putUserRole(uuid, groupId, userId, role)
        }
    }

    /**
     * OK passes the chosen role to requestRole, while cancel leaves everything as it is.
     */
    private fun showPermissionDialog(role: ERole) {

        DialogYesNo.Builder(this)
            .title(getString(R.string.dialog_title_role_request))
            .description(getString(R.string.dialog_description_role_request))
            .buttonOk(getString(R.string.button_request))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    requestRole(role)
                }

                override fun onClickCancel() {
                    // empty
                }
            })
            .show()
    }
}
