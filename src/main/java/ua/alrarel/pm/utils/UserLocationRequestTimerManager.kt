/*
 * Tracks which users had a location request in the last minute by keeping each one in userList
 * until its CountDownTimer ends.
 */
package ua.alrarel.pm.utils

import android.os.CountDownTimer
import ua.alrarel.pm.domain.tracker.entity.User

object UserLocationRequestTimerManager {

    var userList = mutableListOf<User>()
    private const val TIMER: Long = 60 * 1000
    private const val TICK: Long = 10 * 1000

    fun startTimerForUserLocationRequest(user: User) {

        // Returning here means an already listed user's timer is not restarted.
        if (userList.contains(user)) return
        userList.add(user)
        // Drop the user from the list once the timer runs out
        object : CountDownTimer(TIMER, TICK) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                userList.remove(user)
            }
        }.start()
    }
}
