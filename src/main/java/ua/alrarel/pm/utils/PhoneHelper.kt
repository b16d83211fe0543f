/*
 * Opens the dialer with a phone number after stripping brackets, spaces and plus signs.
 */
package ua.alrarel.pm.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object PhoneHelper {

    fun openCallIntent(activity: Activity?, phone: String) {
        activity?.let {
            val uri = "tel:" + getCutPhone(phone)
            // ACTION_DIAL only fills in the number and leaves placing the call to the user.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(uri)
            activity.startActivity(intent)
        }
    }

    /**
     * Null or empty input gives an empty string; "+38 (050) 123" becomes "38050123".
     */
    fun getCutPhone(phone: String?): String {
        phone?.let {
            if (it.isNotEmpty()) {
                return it
                    .replace("(", "")
                    .replace(")", "")
                    .replace(" ", "")
                    .replace("+", "")
            }
        }

        return ""
    }
}
