/*
 * Collects a Ukrainian phone number through a formatting mask and asks the view model which
 * sign-in method applies to it, then opens either the tariff screen or the confirmation screen. On
 * every edit the text goes to viewModel.validateInput, and correctInputPhone decides whether the
 * Next button is enabled. Next or the keyboard's Done action runs checkPhone and then goNext,
 * which locks the button, shows progress and calls sendOmniCellMethod. The omniCellMethod observer
 * unlocks the button again through setNextEnable. The policy text under the field carries two
 * clickable phrases, and each one opens a document in a bottom sheet.
 */
package ua.alrarel.pm.presentation.authorization

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivityAuthorizationBinding
import ua.alrarel.pm.domain.account.enums.EMethod
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.confirmation.ConfirmationActivity
import ua.alrarel.pm.presentation.dialogs.BottomSheetTermsDialog
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.tariff.TariffActivity
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.PhoneHelper

class AuthorizationActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding: ActivityAuthorizationBinding by lazy {
        ActivityAuthorizationBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before any listener or observer that reads it is installed, so it is
     * set before those run.
     */
    lateinit var viewModel: AuthorizationViewModel

    companion object {
        private const val MODAL_SHEET_DIALOG = "ModalBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(
            this,
            "ft_authorization"
        )
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this)[AuthorizationViewModel::class.java]
        initInputPhone()
        initBtn()
        initPolicy()
        setObservers()
    }

    private fun initInputPhone() = with(binding) {
        etPhone.inputType = InputType.TYPE_CLASS_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            etPhone.setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }

        // A terminated mask accepts no characters beyond its slots, so the field's length can
        // never exceed the slot count.
        val phoneMask = MaskImpl.createTerminated(
            Common.UA_PHONE_NUMBER
        )

        MaskFormatWatcher(phoneMask).installOn(etPhone)
        etPhone.imeOptions = EditorInfo.IME_ACTION_DONE
        etPhone.requestFocus()

        // Added after the mask watcher, so it sees the formatted text. Each change hides the error
        // icon and revalidates the whole field.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                ivError.isVisible = false
                viewModel.validateInput(binding.etPhone.text.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Returns false so the event is not consumed and the keyboard's default Done handling
        // still runs.
        etPhone.setOnEditorActionListener { _, i: Int, _ ->
            if (i == EditorInfo.IME_ACTION_DONE && checkPhone()) {
                goNext()
            }
            false
        }

        ivError.isVisible = false
    }

    private fun initBtn() = with(binding) {
        btnNext.setOnClickListener {
            if (checkPhone()) {
                goNext()
            }
        }
        // Stays disabled until correctInputPhone emits true.
        btnNext.isEnabled = false
    }

    private fun setObservers() = with(binding) {
        viewModel.correctInputPhone.observe(this@AuthorizationActivity, { isCorrect ->
            btnNext.isEnabled = isCorrect
        })
        viewModel.omniCellMethod.observe(this@AuthorizationActivity, { state ->
            when (state) {
                is BaseResponse.Success -> {
                    // Only OMNICELL and INTERNAL lead anywhere; other methods are ignored.
                    when (state.value.method) {
                        EMethod.OMNICELL -> {
                            // The phone number is read from the field again when the response
                            // arrives, not taken from the value that was sent.
                            startActivity(
                                TariffActivity.newIntent(
                                    this@AuthorizationActivity,
                                    PhoneHelper.getCutPhone(
                                        etPhone.text.toString()
                                    ),
                                    state.value.allowTrial
                                )
                            )
                            // Restores the button and hides the progress bar so that returning to
                            // this screen allows another attempt.
                            setNextEnable()
                        }
                        EMethod.INTERNAL -> {
                            startActivity(
                                ConfirmationActivity.newIntent(
                                    this@AuthorizationActivity, PhoneHelper.getCutPhone(
                                        etPhone.text.toString()
                                    ),
                                    EMethod.INTERNAL.method, -1
                                )
                            )
                            setNextEnable()
                        }
                        else -> {}
                    }
                }
                is BaseResponse.Failure -> {

                    // The failure description is logged under the key PARAM with the error screen
                    // event.
                    val bundle = Bundle()
                    bundle.putString("PARAM", state.failure.description)
                    AnalyticsManager.sendScreenViewEvent(
                        this@AuthorizationActivity,
                        "ft_authorization_error", bundle
                    )

                    // The error icon is shown and the controls are restored before any dialog
                    // appears.
                    ivError.isVisible = true
                    setNextEnable()
                    // ACTION failures get a dialog that offers a call to support. Every other type
                    // goes to showError.
                    when (state.failure.type) {
                        BaseErrorResponse.EError.ACTION -> {
                            DialogYesNo.Builder(this@AuthorizationActivity)
                                .title(
                                    state.failure.title
                                )
                                .description(
                                    state.failure.description
                                )
                                .buttonOk(
                                    getString(
                                        R.string.support_phone_2
                                    )
                                )
                                .buttonCancel(
                                    getString(
                                        R.string.button_cancel
                                    )
                                )
                                .listener(object : DialogYesNo.OnClickListener {
                                    override fun onClickOk() {
                                        // Dials the same resource number that labels the OK
                                        // button.
                                        PhoneHelper.openCallIntent(
                                            this@AuthorizationActivity,
                                            getString(R.string.support_phone_2)
                                        )
                                    }

                                    override fun onClickCancel() {

                                    }

                                }).show()
                        }
                        else -> {
                            showError(state.failure)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Undoes the locked state set by goNext.
     */
    private fun setNextEnable() = with(binding) {
        btnNext.isEnabled = true
        progressBar.root.isVisible = false
    }


    private fun checkPhone(): Boolean {
        binding.run {
            // The number is complete only when the formatted text fills every mask slot. Any
            // shorter text shows the error icon and a snackbar.
            if (etPhone.text.toString().length == Common.UA_PHONE_NUMBER.size) {
                return true
            } else {
                ivError.isVisible = true
                showSnackPositive(getString(R.string.error_auth_title))
            }

            return false
        }

    }


    /**
     * Disabling the button before the request blocks repeat taps from sending duplicate requests
     * until the observer responds.
     */
    private fun goNext() = with(binding) {
        btnNext.isEnabled = false
        progressBar.root.isVisible = true

        val phone = PhoneHelper.getCutPhone(etPhone.text.toString())

        viewModel.sendOmniCellMethod(phone)
    }


    private fun initPolicy() = with(binding) {
        // Both phrases are inserted into the format string here, and makeLinks later finds them by
        // searching the resulting text.
        tvLicencePolicy.text = getString(
            R.string.authorization_message,
            getString(R.string.terms_of_the_contract),
            getString(R.string.terms_of_service)
        )

        val tvTerm = tvLicencePolicy
        makeLinks(
            tvTerm,
            Pair(getString(R.string.terms_of_the_contract), View.OnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@AuthorizationActivity,
                    "ft_license_agreement",
                )
                openLink(
                    "https://docs.example/documents/License_Agreement.html"
                )
            }),
            Pair(getString(R.string.terms_of_service), View.OnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@AuthorizationActivity,
                    "ft_privacy_policy",
                )
                openLink(
                    "https://docs.example/documents/Privacy_Policy_ua.html"
                )
            })
        )
    }


    // Turns each given substring of the text into a clickable, underlined link
    private fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        // Spans are added to this copy, which then replaces the view's text.
        val spannableString = SpannableString(textView.text)

        // Each search starts one position after the previous match, so phrases must be passed in
        // the order they appear. For example, in "A and B", A is found at 0 and the search for B
        // starts at 1.
        var linkIndexFrom = -1

        for (pair in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    // Every link is drawn in the dark color with an underline, overriding the
                    // default link style.
                    textPaint.color = textView.context.getColor(R.color.dark)
                    textPaint.isUnderlineText = true
                }

                override fun onClick(view: View) {
                    // Moves the selection back to 0, clearing the highlight LinkMovementMethod
                    // leaves after a tap. The cast relies on the SPANNABLE buffer type set below.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    pair.second.onClick(view)
                }
            }

            // Each phrase must occur after the previous match. A missing phrase makes indexOf
            // return -1, which setSpan rejects.
            linkIndexFrom = textView.text.toString().indexOf(pair.first, linkIndexFrom + 1)
            spannableString.setSpan(
                clickableSpan, linkIndexFrom, linkIndexFrom + pair.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod, taps never reach a ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer type lets onClick cast the text to Spannable.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun openLink(link: String) {
        // The keyboard is hidden first so it does not cover the sheet, which is shown under the
        // MODAL_SHEET_DIALOG tag.
        viewModel.hideKeyboard(this)
        BottomSheetTermsDialog.newInstance(
            this,
            link
        ).show(supportFragmentManager, MODAL_SHEET_DIALOG)
    }

}
