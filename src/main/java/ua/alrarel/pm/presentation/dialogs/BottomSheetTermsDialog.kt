/*
 * Shows a web page in a bottom-sheet dialog. The page address comes from the fragment arguments,
 * and one button closes the sheet. newInstance puts the link into the arguments, and
 * onCreateDialog reads it back into link before the view exists. onViewCreated then makes the
 * sheet container transparent, fades in the window background and loads the page through
 * setWebView. Any http or https navigation inside the page is handed to an external ACTION_VIEW
 * activity instead of loading in place.
 */
package ua.alrarel.pm.presentation.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.BottomsheetTermsLayoutBinding

class BottomSheetTermsDialog : BottomSheetDialogFragment {

    /**
     * URL that setWebView loads. onCreateDialog replaces it from the arguments, and that runs
     * before onViewCreated calls setWebView.
     */
    private var link: String = DEFAULT_LINT
    private val onClickListener = View.OnClickListener { dismiss() }

    /**
     * Set only through the private constructor used by newInstance. show() reads it to decide
     * whether to display the sheet.
     */
    private var activity: Activity? = null

    companion object {

        private const val TAG = "BottomSheetMapLocationRequestDialog"
        private const val EXTRA_LINK_ITEM = "extra_link_item"

        private const val DEFAULT_LINT = "default_link"

        /**
         * The link travels in the arguments bundle, but the activity is passed only to the
         * constructor and is not kept in the bundle.
         */
        fun newInstance(activity: Activity, link: String): BottomSheetDialogFragment {
            val bundle = Bundle().apply {
                putString(EXTRA_LINK_ITEM, link)
            }
            return BottomSheetTermsDialog(activity).apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: BottomsheetTermsLayoutBinding

    constructor()

    private constructor(activity: Activity) {
        this.activity = activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to DEFAULT_LINT when the arguments, or the link entry in them, are missing or
        // null.
        link = arguments?.getString(EXTRA_LINK_ITEM, DEFAULT_LINT) ?: DEFAULT_LINT
        return super.onCreateDialog(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = BottomsheetTermsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make the sheet container background transparent
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)

        with(BottomSheetBehavior.from(parent)) {
            // With skipCollapsed set, hiding the expanded sheet goes straight to hidden with no
            // collapsed stop.
            skipCollapsed = true
        }
        this.dialog?.window?.also { window ->
            (ResourcesCompat.getDrawable(resources, R.drawable.dialog_background_transition, null) as TransitionDrawable).also { transitionBackground ->
                transitionBackground.isCrossFadeEnabled = true
                window.setBackgroundDrawable(transitionBackground)
                // Cross-fades the drawable's two layers over 500 ms, starting as soon as the view
                // is created.
                transitionBackground.startTransition(500)
            }
        }
        setWebView()
        setListeners()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Web links are opened in an external browser
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (request.url != null &&
                    (request.url.toString().startsWith("http://") ||
                            (request.url != null &&
                                    request.url.toString().startsWith("https://")))
                ) {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
                    return true
                }
                return false
            }
            override fun onPageFinished(view: WebView, url: String) {
                // Runs after every finished page, so each newly loaded page starts at the top.
                view.scrollTo(0, 0)
            }
        }
        binding.webView.loadUrl(link)
    }

    private fun setListeners() {
        binding.viewBtn.setOnClickListener(onClickListener)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val activity = activity
        // Nothing is shown when there is no activity or it is finishing. A fragment built through
        // the public no-arg constructor has a null activity, so its show() does nothing.
        if (activity != null && !activity.isFinishing) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists and removes the default dimming behind it, leaving
        // the window's transition background as the only backdrop.
        this.dialog?.window?.also { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
