/*
 * Shares a group invitation through the system share sheet. The message resource is formatted with
 * the group name and with the invite link resource joined to the code.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.content.Intent
import android.util.Log

import ua.alrarel.pm.R

object InviteManager {

    private const val TAG = "InviteManager"
    fun sendInvite(context: Context, code: String, groupName: String) {

        val inviteHeader = context.getString(R.string.invite_group_header)
        val inviteText =
            String.format(
                context.getString(R.string.invite_group_message),
                groupName,
                context.getString(R.string.invite_link) + code
            )

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, inviteHeader)
        intent.putExtra(Intent.EXTRA_TEXT, inviteText.toString())
        // The header serves as both the mail-style subject and the chooser title.
        context.startActivity(Intent.createChooser(intent, inviteHeader))

        Log.d(TAG, code)
    }
}
