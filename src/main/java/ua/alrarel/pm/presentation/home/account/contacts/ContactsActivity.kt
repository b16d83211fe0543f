/*
 * Shows the support contacts screen. onCreate attaches the inflated layout, logs a screen view,
 * then sets up the toolbar, fills in the texts and wires the buttons. The two phone buttons pass
 * support numbers to PhoneHelper. The two social buttons try the network's own app and fall back
 * to a generic view intent. The version row opens the app's system settings through
 * ActivityHelper, and toolbar navigation just finishes the activity.
 */
package ua.alrarel.pm.presentation.home.account.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.ActivityContactsBinding
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.PhoneHelper

class ContactsActivity : BaseActivity() {
    companion object {
        private const val TAG = "ContactsActivity"
    }

    /**
     * Being lazy, the binding is inflated on its first use in onCreate and reused by every later
     * access.
     */
    private val binding by lazy {
        ActivityContactsBinding.inflate(layoutInflater)
    }
    /**
     * Calling finish closes only this screen and returns to the activity beneath it.
     */
    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar, texts and buttons set up next all belong to this root, so it must be
        // attached first.
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent(this, "ft_support")

        setToolbar()
        setContent()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // This replaces the default up arrow that setDisplayHomeAsUpEnabled shows.
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        // This listener replaces the action bar's own up handling, so a tap calls finish and does
        // not go through onOptionsItemSelected.
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setContent() {
        binding.tvFirstNumber.text = getString(R.string.support_phone)
        // The version shown comes from this fixed literal, not from the package info.
        binding.tvVersion.text = getString(R.string.contacts_version, "9.0.7989")
    }

    private fun setListeners() {
        binding.btnFirstNumber.setOnClickListener {
            // The number is read from resources when the button is clicked, not when the screen is
            // created.
            PhoneHelper.openCallIntent(this, getString(R.string.support_phone))
        }

        binding.btnSecondNumber.setOnClickListener {
            PhoneHelper.openCallIntent(this, getString(R.string.support_phone_2))
        }

        binding.btnInstagram.setOnClickListener {
            openInstagram()
        }

        binding.btnFacebook.setOnClickListener {
            openFacebook()
        }

        binding.btnVersion.setOnClickListener {
            ActivityHelper.openApplicationSettings(this)
        }
    }

    // Tries the native app first, then falls back to the browser
    private fun openInstagram() {
        val uri = Uri.parse("http://instagram.com/_u/exampleaccount")
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
        // Setting the package limits the intent to that app, so startActivity throws
        // ActivityNotFoundException when the app is missing.
        instagramIntent.setPackage("com.instagram.android")
        try {
            startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            // This intent has no package, so the system may pick any handler for the link.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleaccount")))
        }
    }

    // Tries the native app first, then falls back to the browser
    private fun openFacebook() {
        val uri = Uri.parse("http://facebook.com/exampleaccount")
        val facebookIntent = Intent(Intent.ACTION_VIEW, uri)
        // Setting the package limits the intent to that app, so startActivity throws
        // ActivityNotFoundException when the app is missing.
        facebookIntent.setPackage("com.facebook.katana")
        try {
            startActivity(facebookIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/exampleaccount")))
        }
    }
}
