package ua.alrarel.pm.presentation.entername

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityEnterNameBinding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.home.HomeActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager

/**
 * The last step of sign-up: the name entered here is saved to the profile, then Home opens.
 */
class EnterNameActivity : BaseActivity() {

    private val binding by lazy { ActivityEnterNameBinding.inflate(layoutInflater) }
    private lateinit var viewModel: EnterNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, AnalyticsManager.ft_name_screen)
        viewModel = ViewModelProvider(this)[EnterNameViewModel::class.java]

        binding.btnNext.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            if (name.isEmpty()) {
                binding.ilName.error = getString(R.string.error_name)
            } else {
                binding.ilName.error = null
                binding.btnNext.isEnabled = false
                binding.progressBar.root.visibility = View.VISIBLE
                viewModel.saveName(name)
            }
        }

        viewModel.isSaveName.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> ActivityHelper.openActivityCloseOthers(this, HomeActivity::class.java)
                is BaseResponse.Failure -> {
                    binding.btnNext.isEnabled = true
                    binding.progressBar.root.visibility = View.GONE
                    showError(response.failure)
                }
            }
        }
    }
}
