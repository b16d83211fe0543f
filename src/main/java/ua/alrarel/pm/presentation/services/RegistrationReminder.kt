package ua.alrarel.pm.presentation.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common

/**
 * Posts the reminder that the onboarding alarms ask for; a tap opens the app from its launcher.
 */
internal fun postRegistrationReminder(context: Context, id: Int, title: Int, description: Int) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                Common.NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
    }
    val pendingIntent = PendingIntent.getActivity(
        context,
        id,
        context.packageManager.getLaunchIntentForPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(context, Common.NOTIFICATION_CHANNEL_ID)
        .setContentTitle(context.getString(title))
        .setContentText(context.getString(description))
        .setSmallIcon(R.drawable.alrarel_symbol)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .build()
    notificationManager.notify(id, notification)
}
