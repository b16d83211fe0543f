/*
 * Starts activities for the app: one pair of helpers replaces the whole task with a single screen,
 * and the others open system settings pages for this app's details, overlay permission,
 * notification policy access and battery optimisation. Each settings helper first checks the
 * caller's package name and quietly does nothing on a mismatch or a null activity.
 */
package ua.alrarel.pm.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager

object ActivityHelper {

    fun openActivityCloseOthers(activity: Activity?, activityClass: Class<*>?) {
        // A null activity makes the call a no-op, so nothing is started or finished.
        if (activity != null) {
            val intent = Intent(activity, activityClass)
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // CLEAR_TASK only takes effect together with NEW_TASK, so the pair wipes the
                // existing task and makes the new activity its only member.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    fun openActivityFromContextCloseOthers(context: Context, activityClass: Class<*>?) {
        // Uses the same flags as openActivityCloseOthers but never calls finish(), so it works
        // from any Context; NEW_TASK is what allows starting an activity from outside one.
        val intent = Intent(context, activityClass)
        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        context.startActivity(intent)
    }

    fun openApplicationSettings(activity: Activity?) {
        // Returns without starting anything when the activity is null or runs under a package name
        // other than the one hard-coded in the URI below.
        if (activity == null || activity.packageName != "ua.alrarel.pm") {
            return
        }
        val intent =
            Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:ua.alrarel.pm")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun openOverlaySettings(activity: Activity?) {
        if (activity == null || activity.packageName != "ua.alrarel.pm") {
            return
        }
        val intent =
            Intent(
                android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:ua.alrarel.pm")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun openDoNotDisturbModeSettings(activity: Activity?) {
        if (activity == null || activity.packageName != "ua.alrarel.pm") {
            return
        }
        val intent =
            Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun openBatteryOptimisationSettings(activity: Activity?) {
        if (activity == null || activity.packageName != "ua.alrarel.pm") {
            return
        }
        val intent = Intent()
        val packageName = activity.getPackageName()
        val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager

        // If the app is already exempt, the general exemption list opens; if not, it asks for this
        // package directly, and that request needs the package URI as its data.
        if (pm.isIgnoringBatteryOptimizations(packageName))
            intent.action = android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        else {
            intent.action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:${packageName}")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
