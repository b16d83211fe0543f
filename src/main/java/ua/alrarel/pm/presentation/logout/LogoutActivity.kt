/*
 * Runs the logout screen, which clears the account and stops location tracking after a 2.5-second
 * countdown. The countdown starts in onResume. When it finishes, the activity stops the location
 * service and asks LogoutViewModel to clear the lock, siren and wipe settings and drop the
 * database. Only the database result is observed: success opens SplashActivity and closes the
 * other activities, and failure just finishes this screen.
 */
package ua.alrarel.pm.presentation.logout

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.databinding.ActivityLogoutBinding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.splash.SplashActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.ServiceManager

class LogoutActivity : BaseActivity() {

    private val binding by lazy { ActivityLogoutBinding.inflate(layoutInflater) }
    private lateinit var viewModel: LogoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must be assigned before setObservers, because viewModel is lateinit and observing it
        // earlier would throw.
        viewModel = ViewModelProvider(this)[LogoutViewModel::class.java]
        setObservers()
    }

    private fun stopService() {
        ServiceManager.stopLocationService(this)
    }

    private fun setObservers() {
        // The observer is bound to this activity's lifecycle and fires once dropDataBase publishes
        // its result.
        viewModel.isDropDataBase.observe(this) {
            when (it) {
                is BaseResponse.Success -> ActivityHelper.openActivityCloseOthers(this, SplashActivity::class.java)
                is BaseResponse.Failure -> finish()
            }
        }
    }

    // Waits briefly, then stops the location service and clears all stored account data
    private val timer = object: CountDownTimer(2500, 500) {
        // Nothing is done per tick, so the 500 ms interval has no visible effect.
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            stopService()
            // These three drops and dropDataBase each launch their own coroutine without waiting
            // on the others, so navigation can happen before the settings are cleared.
            viewModel.dropProtectionLockSettings()
            viewModel.dropProtectionSirenSettings()
            viewModel.dropProtectionWipeSettings()
            viewModel.dropDataBase()
        }
    }

    override fun onResume() {
        super.onResume()
        timer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from running against a destroyed activity.
        timer.cancel()
    }
}
