/*
 * Shows a tips page in a WebView, with the HTML fetched through TipsViewModel and rendered against
 * a device-specific base URL. onCreate sends a screen-view event, obtains the view model, sets up
 * the toolbar, subscribes to the tips LiveData and only then asks for a load. A Success value is
 * rendered as HTML, while a Failure opens a retry dialog whose OK button loads again and whose
 * Cancel button closes the screen. The lateinit viewModel is assigned in onCreate before anything
 * can use it.
 */
package ua.alrarel.pm.presentation.home.account.info.tips

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivityTipsBinding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.utils.AnalyticsManager

class TipsActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate's setContentView.
     */
    private val binding: ActivityTipsBinding by lazy {
        ActivityTipsBinding.inflate(layoutInflater)
    }

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    /**
     * Built once when the activity is constructed, so the language is read at that moment.
     * appendQueryParameter URL-encodes each value, so a model name with spaces stays a valid
     * query.
     */
    private val link: String = Uri.parse("https://portal.example/api/mobile/v4/tips")
        .buildUpon()
        .appendQueryParameter("manufacturer", Build.MANUFACTURER)
        .appendQueryParameter("brand", Build.BRAND)
        .appendQueryParameter("model", Build.MODEL)
        .appendQueryParameter("lang", Common.applicationLanguage)
        .build().toString()

    /**
     * Uses viewModel, which is only safe because the dialog can appear only after onCreate assigns
     * it.
     */
    private var dialogListener: DialogYesNo.OnClickListener =
        object : DialogYesNo.OnClickListener {
            override fun onClickOk() {
                viewModel.loadTips()
            }

            override fun onClickCancel() {
                this@TipsActivity.finish()
            }
        }

    private lateinit var viewModel: TipsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent(this, "ft_tips")

        // ViewModelProvider returns the same instance after a configuration change, so the
        // previous tips value survives rotation.
        viewModel = ViewModelProvider(this).get(TipsViewModel::class.java)

        setToolbar()

        // The tips page comes through the view model; a failure offers a retry.
        setObservers()
        // Called after setObservers so the first result has a subscriber. After rotation, the
        // observer first gets the stored value and then a fresh load runs.
        viewModel.loadTips()
    }

    private fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    private fun setObservers() {
        // Tied to the activity lifecycle, so results arrive only while the screen is started. Each
        // Failure builds a new dialog.
        viewModel.tips.observe(this) {
            when (it) {
                is BaseResponse.Success -> setWebView(it.value)
                is BaseResponse.Failure -> {
                    DialogYesNo.Builder(this)
                        .title(it.failure.title)
                        .description(it.failure.description)
                        .buttonOk(getString(R.string.button_retry))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(dialogListener)
                        .show()
                }
            }
        }
    }

    private fun setWebView(tips: String) {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Web links are opened outside the app
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    if (request.url?.toString()?.startsWith("http://") == true ||
                        request.url?.toString()?.startsWith("https://") == true
                    ) {
                        view.context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(request.url.toString())
                            )
                        )
                        // Returning true stops the WebView from also loading the URL.
                        return true
                    }
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Resets the view to the top-left each time a page finishes loading.
                    view.scrollTo(0, 0)
                }
            }
            // The tips value is the page itself, shown with the built link as its base URL; this
            // first page does not pass through shouldOverrideUrlLoading.
            loadDataWithBaseURL(link, tips, "text/html", "utf-8", null)
        }
    }
}
