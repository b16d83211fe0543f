/*
 * Hosts the SOS screens: it inflates a layout whose main container holds a NavHostFragment, and
 * forwards every activity result it receives to each fragment in that host.
 */
package ua.alrarel.pm.presentation.sos.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ua.alrarel.pm.databinding.ActivitySosBinding
import ua.alrarel.pm.presentation.base.BaseActivity

class SosActivity : BaseActivity() {

    private val binding: ActivitySosBinding by lazy {
        ActivitySosBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Results for requests started from this activity arrive here, so each one is passed to every
     * fragment attached to the nav host's child manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (binding.mainContainer.getFragment<Fragment?>() as NavHostFragment).childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, SosActivity::class.java)
        }
    }
}
