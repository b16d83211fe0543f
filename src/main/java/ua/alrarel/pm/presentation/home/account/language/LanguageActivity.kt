/*
 * Lets the user switch the app between Ukrainian and English. onCreate inflates the binding, logs
 * a screen view, gets the view model, then sets up the toolbar, the checkmarks and the button
 * listeners, in that order. The checkmark shown at first comes from Common.applicationLanguage. A
 * button tap swaps the checkmarks, applies the locale app-wide through AppCompatDelegate, and
 * passes the same tag to the view model to store.
 */
package ua.alrarel.pm.presentation.home.account.language

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivityLanguageBinding
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.LanguageDefault

class LanguageActivity : BaseActivity() {

    private lateinit var viewModel: LanguageViewModel

    companion object {
        private const val TAG = "LanguageActivity"
        private const val UK_LOCALE = "uk-UA"
        private const val EN_LOCALE = "en"
    }

    /**
     * Lazy, so inflation waits until onCreate first reads binding in setContentView.
     */
    private val binding: ActivityLanguageBinding by lazy {
        ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_language")
        // Must run before any click can happen, because the click lambdas read the lateinit
        // viewModel.
        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]
        setToolbar()
        setContent()
        setListeners()
    }

    private fun setToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }
    private fun setContent() {
        with(binding) {
            // Only an exact "en" shows the English checkmark; any other value, including "uk-UA",
            // shows the Ukrainian one.
            if (Common.applicationLanguage == EN_LOCALE) {
                ivEn.visibility = View.VISIBLE
                ivUk.visibility = View.GONE
            } else {
                ivEn.visibility = View.GONE
                ivUk.visibility = View.VISIBLE
            }
        }
    }

    private fun setListeners() {
        with(binding) {
            btnUk.setOnClickListener {
                ivEn.visibility = View.GONE
                ivUk.visibility = View.VISIBLE
                // The same tag is both applied to the app and stored, so the stored default
                // matches the active locale.
                setLocale(UK_LOCALE)
                viewModel.setStoreLanguageDefault(LanguageDefault(UK_LOCALE))
            }
            btnEn.setOnClickListener {
                ivEn.visibility = View.VISIBLE
                ivUk.visibility = View.GONE
                setLocale(EN_LOCALE)
                viewModel.setStoreLanguageDefault(LanguageDefault(EN_LOCALE))
            }
        }
    }

    private fun setLocale(langTag: String) {
        // A single tag yields a one-entry list, e.g. "uk-UA" gives a list holding only uk_UA.
        val appLocale = LocaleListCompat.forLanguageTags(langTag)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

}
