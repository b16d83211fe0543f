/*
 * Opens the user's messaging app with the recipients and text filled in; nothing is sent until the
 * user confirms there.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object SmsSendManager {

    fun sendSMS(context: Context, sms: String, contacts: String) {
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        val data: Uri = Uri.parse("smsto:${contacts}")
        sendIntent.setData(data)
        sendIntent.putExtra("sms_body", sms)
        // NEW_TASK lets a non-activity context, such as a service, launch the activity.
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(sendIntent)
    }

}
