/*
 * Shows an information screen whose buttons open tips, the FAQ, help for creating a place, and
 * terms and privacy documents, logging an analytics screen event for the screen and for each tap.
 * onCreate sets up the toolbar, then the observers, then the listeners. The observers form a
 * chain: the view model's last-group-settings value supplies an id, the id is passed to
 * getGroupById, and the group flow then fills the cached group field. The help-create-place button
 * depends on that cached group and shows an error dialog until it has been set.
 */
package ua.alrarel.pm.presentation.home.account.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityInfoBinding
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.BottomSheetTermsDialog
import ua.alrarel.pm.presentation.home.account.info.faq.FaqActivity
import ua.alrarel.pm.presentation.home.account.info.tips.TipsActivity
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.utils.AnalyticsManager

class InfoActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so the views exist before
     * setToolbar and setListeners touch them.
     */
    private val binding by lazy { ActivityInfoBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(InfoViewModel::class.java) }

    /**
     * Stays null until viewModel.group emits a non-empty list; an empty list leaves any earlier
     * value in place rather than clearing it.
     */
    private var group: Group? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_info")
        setToolbar()
        setObservers()
        setListeners()
    }

    private fun setToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    private fun setObservers() {
        // Each emitted id only starts a lookup; the resulting group arrives through
        // viewModel.group, not here.
        viewModel.mapLastGroupSettings.observe(this) { id ->
            viewModel.getGroupById(id!!)
        }

        // Collected in lifecycleScope, so collection continues until the activity is destroyed,
        // not only while it is visible.
        viewModel.group.onEach { list ->
            if (list.isNotEmpty()) {
                group = list.first()
            }
        }.launchIn(lifecycleScope)
    }

    private fun setListeners() {
        binding.apply {
            btnTips.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_tips")
                startActivity(Intent(this@InfoActivity, TipsActivity::class.java))
            }

            btnQuestion.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_faq")
                startActivity(Intent(this@InfoActivity, FaqActivity::class.java))
            }

            btnHelpCreatePlace.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_help_create_place")

                // Opens the place editor for the cached group; if no non-empty group list has
                // arrived yet, the error dialog with the group-was-deleted message is shown
                // instead.
                group?.let {
                    val intent = CreatePlaceActivity.newIntentEditItem(this@InfoActivity, it, true)
                    startActivity(intent)

                } ?: kotlin.run {
                    val title = getString(R.string.error_default_title)
                    val message = getString(R.string.dialog_description_group_was_deleted)
                    showErrorDialog(title, message)
                }
            }

            btnTerms.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_terms_off_use")
                openLink("https://docs.example/documents/License_Agreement.html")
            }

            btnPolicy.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_privacy_policy")
                openLink("https://docs.example/documents/Privacy_Policy_ua.html")
            }
        }
    }

    /**
     * Shows the document in a bottom sheet inside the app rather than in an external browser.
     */
    private fun openLink(link: String) {
        BottomSheetTermsDialog.newInstance(this, link).also {
            it.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Initialized when the activity object is constructed, before onCreate runs, so setToolbar
     * receives a non-null listener even though it is declared later in the class.
     */
    private val toolBarClickListener = View.OnClickListener {
        finish()
    }
}
