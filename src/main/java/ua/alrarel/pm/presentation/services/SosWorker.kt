/*
 * Waits ten seconds while publishing a countdown as WorkManager progress, then texts one message
 * to a list of phone numbers, unless the work was stopped during the wait. makeRequest packs the
 * text and numbers into input Data under private keys and tags the request with SOS_WORKER, so
 * callers can observe or cancel it by tag. doWork reads the input back, runs the countdown and
 * calls sendSMS only when SEND_SMS is granted and the text is present.
 */
package ua.alrarel.pm.presentation.services

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SmsManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

class SosWorker(context: Context, private val parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {
        const val SOS_WORKER = "SOS WORKER"
        const val TIME_LEFT = "time_left"
        private const val SMS = "sms"
        private const val CONTACT_LIST = "contact_list"

        /**
         * The numbers travel as a string array; an empty array leads to no messages being sent.
         */
        fun makeRequest(sms: String, contacts: Array<String>): OneTimeWorkRequest {
            val data = Data.Builder()
            data.putString(SMS, sms)
            data.putStringArray(CONTACT_LIST, contacts)

            val request = OneTimeWorkRequest.Builder(SosWorker::class.java)
                .setInputData(data.build())
                .setConstraints(makeConstraints())
                .addTag(SOS_WORKER)
                .build()

            return request
        }

        private fun makeConstraints() = Constraints.Builder()
            .setRequiresCharging(false)
            .build()
    }

    /**
     * Counts down from 10 to 0, one step per loop pass; observers read it under TIME_LEFT.
     */
    private var timeLeft = 10
    private var text: String? = null
    private var contacts: Array<String>? = null

    override fun doWork(): Result {
        log("doWork")

        text = parameters.inputData.getString(SMS)
        contacts = parameters.inputData.getStringArray(CONTACT_LIST)

        // Publishes the starting value of 10, so observers see the full count before the first
        // second passes.
        setProgressAsync(Data.Builder().put(TIME_LEFT, timeLeft).build())

        // Ten-second countdown, reported as progress, before the SMS are sent
        for (i in 0..9) {
            if(isStopped) {
                return Result.success()
            } else {
                Thread.sleep(1000)
                timeLeft--
                setProgressAsync(Data.Builder().put(TIME_LEFT, timeLeft).build())
                log("Timer $i $timeLeft")
            }

        }

        // Checks isStopped again to catch a stop during the last sleep; a missing permission or
        // text also skips sending, yet the work still ends in success.
        if (!isStopped && checkSmsPermission() && text != null) {
            sendSMS()
        }

        return Result.success()
    }

    private fun sendSMS() {
        // From S the SmsManager comes from the system service; older versions use getDefault.
        val sms = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            applicationContext.getSystemService(SmsManager::class.java)!!
        else
            SmsManager.getDefault())


        // Both intents are limited to this app's package and are immutable.
        val sentPI =
            PendingIntent.getBroadcast(
                applicationContext, 0,
                Intent("SMS_SENT").setPackage(applicationContext.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
        val deliveredPI = PendingIntent.getBroadcast(
            applicationContext, 0,
            Intent("SMS_DELIVERED").setPackage(applicationContext.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )

        // Null contacts send nothing; each number gets the same text and the same pending intents.
        contacts?.forEach {
            sms.sendTextMessage(it, null, text.toString(), sentPI, deliveredPI)
            Log.d(SOS_WORKER, "Send sms to: $it")
            Log.d(SOS_WORKER, "SMS text: $text")
        }
    }

    private fun checkSmsPermission() =
        ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.SEND_SMS) ==
                PackageManager.PERMISSION_GRANTED

    private fun log(message: String) {
        Log.d(SOS_WORKER, "Do: $message")
    }
}
