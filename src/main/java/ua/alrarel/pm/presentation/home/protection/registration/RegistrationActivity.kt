/*
 * Hosts the registration flow inside a navigation host and relays activity results to the
 * fragments it holds. onCreate shows the layout and logs a screen-view event. Any result this
 * activity receives is passed to every fragment in the nav host's child fragment manager. This is
 * how a sign-in started on the activity reaches the first step.
 */
package ua.alrarel.pm.presentation.home.protection.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import ua.alrarel.pm.databinding.ActivityRegistrationBinding
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.utils.AnalyticsManager

class RegistrationActivity : BaseActivity() {

    companion object {
        private const val TAG = "RegistrationActivity"

        /**
         * Builds a plain explicit intent with no extras.
         */
        fun newIntentEditItem(context: Context) = Intent(
            context,
            RegistrationActivity::class.java
        )
    }

    /**
     * Inflated on first access, which happens in onCreate when the root is set as the content
     * view.
     */
    private val binding by lazy {
        ActivityRegistrationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_registration")
    }

    // Results of activities started from this activity are passed on to the hosted fragments
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (binding.mainContainer.getFragment() as NavHostFragment)
            .childFragmentManager.fragments.forEach {
                // Every hosted fragment gets every result, so each fragment must check requestCode
                // itself before acting on it.
                it.onActivityResult(requestCode, resultCode, data)
            }
    }
}
