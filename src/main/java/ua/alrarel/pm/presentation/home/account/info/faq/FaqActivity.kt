/*
 * Loads a list of FAQ entries through FaqViewModel, shows them in a RecyclerView and reports load
 * failures with dialogs. onCreate sets up the toolbar, the adapter and the faq observer, and only
 * then starts the first load so that its result is observed. A successful response is submitted to
 * the adapter. A LOGOUT failure goes to the logout dialog; any other failure shows a retry or
 * cancel dialog. Retry calls loadFaq again and its result returns through the same observer, so
 * the cycle repeats until a load succeeds or the user cancels.
 */
package ua.alrarel.pm.presentation.home.account.info.faq

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityFaqBinding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.utils.AnalyticsManager

class FaqActivity : BaseActivity() {

    private val binding by lazy { ActivityFaqBinding.inflate(layoutInflater) }
    private lateinit var viewModel: FaqViewModel
    /**
     * Created once per activity instance; every successful response is submitted to this same
     * adapter.
     */
    private val faqAdapter = FaqListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_faq")
        // This must run before setObservers and loadFaq. Both read the lateinit field and would
        // throw UninitializedPropertyAccessException if this came later.
        viewModel = ViewModelProvider(this).get(FaqViewModel::class.java)

        setToolbar()
        setAdapter()
        setObservers()

        viewModel.loadFaq()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setAdapter() {
        with(binding.rvFaqList) {
            adapter = faqAdapter
            // Sets how many recycled views of FaqListAdapter.VIEW_TYPE the pool keeps, to
            // FaqListAdapter.MAX_VIEWS_SIZE.
            recycledViewPool.setMaxRecycledViews(FaqListAdapter.VIEW_TYPE, FaqListAdapter.MAX_VIEWS_SIZE)
        }
    }

    private fun setObservers() {
        // A new observer receives the latest stored response immediately, so a recreated activity
        // shows the last success or failure without reloading.
        viewModel.faq.observe(this) { response ->
            when(response) {
                is BaseResponse.Success -> {
                    faqAdapter.submitList(response.value)
                }

                is BaseResponse.Failure -> {
                    when(response.failure.type) {
                        // LOGOUT failures skip the retry dialog, because retrying cannot succeed.
                        BaseErrorResponse.EError.LOGOUT -> {
                            showErrorLogoutDialog(
                                response.failure.title,
                                response.failure.description)
                        }

                        else -> {
                            val builder = DialogYesNo.Builder(this)
                            builder.title(response.failure.title)
                                .description(response.failure.description)
                                .buttonOk(getString(R.string.button_retry))
                                .buttonCancel(getString(R.string.button_cancel))
                                .listener(dialogListener)
                                .show()
                        }
                    }
                }
            }
        }
    }

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    /**
     * Ok retries the load, so each new failure opens a fresh dialog; Cancel closes the screen.
     */
    private var dialogListener: DialogYesNo.OnClickListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            viewModel.loadFaq()
        }

        override fun onClickCancel() {
            finish()
        }
    }
}
