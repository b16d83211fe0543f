package ua.alrarel.pm.presentation.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ua.alrarel.pm.R

/**
 * Fires 2 days after the first onboarding and reminds the user to finish signing up.
 */
class AlarmReceiverAfter2Days : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        postRegistrationReminder(
            context,
            NOTIFICATION_ID,
            R.string.notification_registration_2_day_title,
            R.string.notification_registration_2_day_description
        )
    }

    companion object {
        private const val NOTIFICATION_ID = 102

        fun newIntent(context: Context): Intent = Intent(context, AlarmReceiverAfter2Days::class.java)
    }
}
