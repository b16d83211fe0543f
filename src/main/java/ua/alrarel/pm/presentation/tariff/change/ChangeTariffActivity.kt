/*
 * Hosts the tariff-change flow: its layout holds a navigation host, and results delivered to the
 * activity are passed on to the fragments inside that host. Callers start it with the intent from
 * newIntent.
 */
package ua.alrarel.pm.presentation.tariff.change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import ua.alrarel.pm.databinding.ActivityChangeTariffBinding
import ua.alrarel.pm.presentation.base.BaseActivity

class ChangeTariffActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy {
        ActivityChangeTariffBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to every fragment hosted by the navigation container
        for (fragment in binding.mainContainer.getFragment<NavHostFragment>().childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val TAG = "ChangeTariffActivity"

        fun newIntent(context: Context): Intent {
            return Intent(context, ChangeTariffActivity::class.java)
        }
    }
}
