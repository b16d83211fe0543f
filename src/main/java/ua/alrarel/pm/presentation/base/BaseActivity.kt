/*
 * Gives every subclass a shared set of top-anchored snackbars (offline, positive, negative),
 * routing of error responses, and a logout broadcast hook. onCreate builds the three snackbars
 * against the content view, then starts watching connectivity. showError sends a
 * BaseErrorResponse, by its type, to a log line, the negative snackbar or a dialog. The logout
 * receiver is registered in onStart and removed in onStop, so logout broadcasts are only handled
 * between those two calls. The snackbars are lateinit and built in onCreate, so the show methods
 * must not run before super.onCreate.
 */
package ua.alrarel.pm.presentation.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.snackbar.Snackbar

import ua.alrarel.pm.R
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.logout.LogoutActivity
import ua.alrarel.pm.presentation.services.NetworkConnectionLiveData
import ua.alrarel.pm.utils.ActivityHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Offline notice used by the show and hide helpers; touching it before onCreate throws because
     * it is lateinit.
     */
    private lateinit var snackBar: Snackbar
    private lateinit var  positiveSnackBar: Snackbar
    private lateinit var negativeSnackBar: Snackbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before content is added, which holds when subclasses
        // call setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // android.R.id.content is the container that holds the activity's layout, and all three
        // snackbars are created against it.
        val parent = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup

        setContent(parent)
    }

    private fun setContent(parent: View) {
        setSnackInternetConnection(parent)
        setSnackPositive(parent)
        setSnackNegative(parent)
        setBaseObservers()
    }

    private fun setSnackInternetConnection(parent: View) {
        snackBar = Snackbar.make(parent, getString(R.string.snack_no_internet_connection), Snackbar.LENGTH_INDEFINITE)
        val snackview = snackBar.view
        snackview.setBackgroundColor(getColor(R.color.dark))
        // The cast assumes the snackbar's parent gives it FrameLayout params; setting gravity TOP
        // moves the bar from the bottom edge to the top.
        val params = snackview.layoutParams
        (params as FrameLayout.LayoutParams).gravity = Gravity.TOP
        snackview.layoutParams = params

//        SET TEXT
        val textView = snackview.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX rather than sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sizeS14))
        textView.typeface = ResourcesCompat.getFont(this, R.font.inter_regular)
        textView.gravity = Gravity.CENTER
        // Four lines leave room for a bold title plus a wrapped description.
        textView.maxLines = 4
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger_24, 0,0,0)
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sizeX12)

//        SET ACTION
        val actionView = snackview.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
        actionView.gravity = Gravity.END
        actionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_white_24, 0,0,0)
        actionView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sizeX12)
        // Zero ems and a 1sp text size shrink the action label almost to nothing, so the close
        // icon is what the user sees and taps.
        actionView.setEms(0)
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1f)

        // The action is what makes the action view appear; tapping it dismisses this snackbar
        // early.
        snackBar.setAction(getString(R.string.whitespace)) { snackBar.dismiss() }

        // A numeric duration overrides the indefinite one, so the bar hides by itself after three
        // seconds.
        snackBar.duration = 3000
    }

    private fun setSnackPositive(parent: View) {
        // The empty text is a placeholder; showSnackPositive sets the real text before each show.
        positiveSnackBar = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE)
        val snackview = positiveSnackBar.view
        snackview.setBackgroundColor(getColor(R.color.dark))
        val params = snackview.layoutParams
        (params as FrameLayout.LayoutParams).gravity = Gravity.TOP
        snackview.layoutParams = params

//        SET TEXT
        val textView = snackview.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sizeS14))
        textView.typeface = ResourcesCompat.getFont(this, R.font.inter_regular)
        textView.gravity = Gravity.CENTER
        textView.maxLines = 4
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_circle_white_24, 0,0,0)
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sizeX12)

//        SET ACTION
        val actionView = snackview.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
        // Unlike the other two snackbars, this action view is centred rather than end-aligned.
        actionView.gravity = Gravity.CENTER
        actionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_white_24, 0,0,0)
        actionView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sizeX12)
        actionView.setEms(0)
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1f)

        positiveSnackBar.setAction(getString(R.string.whitespace)) { positiveSnackBar.dismiss() }

        positiveSnackBar.duration = 3000
    }

     /**
      * Dismissing first lets a new message replace one still on screen. The title and description
      * are inserted into HTML as given, so any markup in them is interpreted. For example, title
      * "Saved" and an empty description give "<b>Saved</b>", and description "Done" gives
      * "<b>Saved</b><br>Done".
      */
     fun showSnackPositive(title: String, description: String = "") {
        if (positiveSnackBar.isShown) positiveSnackBar.dismiss()

        if (description.isEmpty()) {
            positiveSnackBar.setText(Html.fromHtml("<b>$title</b>", Html.FROM_HTML_MODE_LEGACY))
        } else {
            positiveSnackBar.setText(Html.fromHtml("<b>$title</b><br>$description", Html.FROM_HTML_MODE_LEGACY))
        }

        positiveSnackBar.show()
    }

    private fun setSnackNegative(parent: View) {
        // Inside apply, this is the Snackbar, which is why getFont needs this@BaseActivity as its
        // context.
        negativeSnackBar = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE).apply {
            val snackview = this.view
            snackview.setBackgroundColor(getColor(R.color.dark))
            val params = snackview.layoutParams
            (params as FrameLayout.LayoutParams).gravity = Gravity.TOP
            snackview.layoutParams = params


//        SET TEXT
            val textView = snackview.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sizeS14))
            textView.typeface = ResourcesCompat.getFont(this@BaseActivity, R.font.inter_regular)
            textView.gravity = Gravity.CENTER
            textView.maxLines = 4
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger_24, 0,0,0)
            textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sizeX12)

//        SET ACTION
            val actionView = snackview.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
            actionView.gravity = Gravity.END
            actionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_white_24, 0,0,0)
            actionView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sizeX12)
            actionView.setEms(0)
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1f)

            // The lambda reads the field, which is assigned once apply returns, so it is set
            // before any click can happen.
            this.setAction(getString(R.string.whitespace)) { negativeSnackBar.dismiss() }

            this.duration = 3000
        }
    }

    /**
     * Private and only reached through showError for TOAST errors; the text is built the same way
     * as in showSnackPositive.
     */
    private fun showSnackNegative(title: String, description: String = ""){
        if (negativeSnackBar.isShown) negativeSnackBar.dismiss()

        if (description.isEmpty()) {
            negativeSnackBar.setText(Html.fromHtml("<b>$title</b>", Html.FROM_HTML_MODE_LEGACY))
        } else {
            negativeSnackBar.setText(Html.fromHtml("<b>$title</b><br>$description", Html.FROM_HTML_MODE_LEGACY))
        }
        negativeSnackBar.show()
    }

    private fun setBaseObservers() {
        // A new connectivity LiveData is created on each onCreate and observed with this activity
        // as its lifecycle owner, so updates stop when the activity is destroyed.
        NetworkConnectionLiveData(this).observe(this) {
            Log.d(TAG, it.toString())
            // Only a false value acts; a true value is just logged, and the offline bar clears
            // when its three seconds run out.
            if (!it) {
                showNoInternetConnectionSnack()
            }
        }
    }

    /**
     * Reacts only to the action string that onStart registers, opening LogoutActivity through
     * openActivityCloseOthers; every received action is logged.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action){
                "INTENT_ACTION_LOGOUT" -> {
                    ActivityHelper.openActivityCloseOthers(this@BaseActivity, LogoutActivity::class.java)
                }
            }
            Log.d(TAG, "BroadcastReceiver: ${intent.action}")
        }
    }

    /**
     * Public entry point for subclasses. SILENT only logs, LOGOUT uses the blocking dialog, TOAST
     * uses the negative snackbar, and every other type falls to the plain dialog.
     */
    fun showError(failure: BaseErrorResponse) {

        when (failure.type) {
            BaseErrorResponse.EError.SILENT -> Log.d(TAG, "${failure.title} /n${failure.description}")
            BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(failure.title, failure.description)
            BaseErrorResponse.EError.TOAST -> showSnackNegative(failure.title, failure.description)
            else -> showErrorDialog(failure.title, failure.description)
        }

    }

    fun showErrorDialog(title: String, description: String) {
        // Skips the dialog when the activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (!this.isFinishing) {
            DialogYes.Builder(this@BaseActivity)
                .title(title)
                .description(description)
                .buttonOk(getString(R.string.button_ok))
                .show()
        }
    }

    /**
     * closeOnTouchOutside(false) makes OK the way the dialog is meant to be closed, and OK opens
     * LogoutActivity through openActivityCloseOthers.
     */
    fun showErrorLogoutDialog(title: String, description: String) {

        if (!this.isFinishing) {
            DialogYes.Builder(this@BaseActivity)
                .title(title)
                .description(description)
                .buttonOk(getString(R.string.button_ok))
                .closeOnTouchOutside(false)
                .listener(object : DialogYes.OnClickListener {
                    override fun onClickOk() {
                        ActivityHelper.openActivityCloseOthers(this@BaseActivity, LogoutActivity::class.java)
                    }
                }).show()
        }

    }

    private fun showNoInternetConnectionSnack() {
        // The isShown check stops repeated offline events from re-showing a bar that is already
        // visible.
        if (!snackBar.isShown) {
            snackBar.show()
        }
    }

    private fun hideNoInternetConnectionSnack() {
        if (snackBar.isShown) {
            snackBar.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses a local broadcast manager, so only broadcasts sent through it within this process
        // reach the receiver; it is paired with unregistering in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("INTENT_ACTION_LOGOUT"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    companion object {
        private const val TAG = "BaseActivity"
    }
}
