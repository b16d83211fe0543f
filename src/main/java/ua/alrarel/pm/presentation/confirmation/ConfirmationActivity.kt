/*
 * Runs a phone confirmation screen. It reads a phone number, a delivery method and a subscription
 * id from the launching intent, asks the view model to send a six-digit code, and takes that code
 * from six one-digit fields or from an SMS caught through the SMS Retriever broadcast. A countdown
 * on a main-thread Handler keeps the resend link disabled until it reaches zero, and in OMNICELL
 * mode a try counter limits resends. Submitting the code starts a chain of view-model calls whose
 * LiveData results are observed here: verification, then loadConfig, saveConfig and loadAccount,
 * ending in EnterNameActivity when the account uuid is not empty. onCreate fixes the order of
 * setup, and onDestroy releases the timer callbacks and the receiver.
 */
package ua.alrarel.pm.presentation.confirmation

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever

import java.util.regex.Pattern

import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.ActivityConfirmationBinding
import ua.alrarel.pm.domain.account.enums.EMethod
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.presentation.entername.EnterNameActivity
import ua.alrarel.pm.presentation.services.SmsBroadcastReceiver
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.PhoneHelper

/**
 * Also acts as the SmsBroadcastReceiver listener, so the receiver registered in startSMSListener
 * calls onSuccess and onFailure.
 */
class ConfirmationActivity : BaseActivity(), SmsBroadcastReceiver.SmsBroadcastReceiverListener {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every later
     * view access reuses the same binding.
     */
    private val binding by lazy { ActivityConfirmationBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ConfirmationViewModel
    /**
     * Seconds left on the countdown shown in tvDescription2; setContent and startRepeatingTask
     * both reset it, and mCodeChecker lowers it by one per tick.
     */
    private var count = Common.OTP_TIMER
    /**
     * Bound to the main looper, so the delayed ticks of mCodeChecker run on the UI thread and can
     * update views directly.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var phone = ""
    private var method = EMethod.OMNICELL
    /**
     * Keeps the unselected value unless the intent carries one; getIntentExtra closes the screen
     * when OMNICELL arrives without a real id.
     */
    private var subscriptionId = UNSELECTED_SUBSCRIPTION_ID

    /**
     * Latest join of the six fields, rebuilt by checkOTP and read by goNext.
     */
    private var otp = ""
    /**
     * True until the first successful send; that send spends no try, and in INTERNAL mode it makes
     * setContent pick OTP_TIMER_FIRST instead of OTP_TIMER.
     */
    private var isFirstSMS = true
    /**
     * Resends left in OMNICELL mode, starting at SMS_TRY_COUNT; only successful sends after the
     * first one lower it.
     */
    private var codeTryCount = SMS_TRY_COUNT

    /**
     * Stops the countdown from being started twice and lets a stray tick exit early after
     * stopRepeatingTask.
     */
    private var isRunning = false
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    /**
     * Set when the countdown reaches zero and cleared when a new countdown starts.
     */
    private var endTimer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_confirmation_code")

        getIntentExtra()
        startSMSListener()
        // Created after the SMS receiver is registered but before setObservers and sendSms, which
        // both call into it.
        viewModel = ViewModelProvider(this).get(ConfirmationViewModel::class.java)
        setContent()
        setToolbar()
        initEditTextCode()
        setListeners()
        setObservers()
        sendSms()
    }

    /**
     * Get extra info from intent
     */
    private fun getIntentExtra() {
        // finish() only marks the activity to close; the rest of onCreate still runs with whatever
        // phone holds at this point.
        if (intent.hasExtra(EXTRA_PHONE)) {
            phone = intent.getStringExtra(EXTRA_PHONE).orEmpty()
        } else {
            finish()
        }

        // Also covers an extra that is present but null, which orEmpty turns into an empty string.
        if (phone.isEmpty()) {
            finish()
        }

        if (intent.hasExtra(EXTRA_METHOD)) {
            // Without this extra the method keeps its default, OMNICELL.
            method = EMethod.fromString(intent.getStringExtra(EXTRA_METHOD).orEmpty())
        }

        if (intent.hasExtra(EXTRA_SUBSCRIPTION_ID)) {
            subscriptionId = intent.getIntExtra(EXTRA_SUBSCRIPTION_ID, UNSELECTED_SUBSCRIPTION_ID)
        }

        // OMNICELL passes the subscription id to sendOmniCellOtp, so it needs a real one; INTERNAL
        // works without it.
        if (method == EMethod.OMNICELL && subscriptionId == UNSELECTED_SUBSCRIPTION_ID) {
            finish()
        }
    }

    /**
     * Set content for activity
     */
    private fun setContent() {
        // INTERNAL uses OTP_TIMER_FIRST only before the first successful send, because the
        // observers call setContent before they clear isFirstSMS; every other case uses OTP_TIMER.
        count = when (method) {
            EMethod.OMNICELL -> Common.OTP_TIMER
            EMethod.INTERNAL -> {
                if (isFirstSMS) Common.OTP_TIMER_FIRST else Common.OTP_TIMER
            }
        }
        // The replacement lays out five capture groups of Common.regexPhone as "+1 (2) 3 4 5"; if
        // the regex finds no match, Kotlin's replace returns phone unchanged.
        binding.tvDescription.text =
            getString(
                R.string.confirmation_description,
                Common.regexPhone.replace(phone, "+\$1 (\$2) \$3 \$4 \$5")
            )
        // Shows the full countdown value; the text is grey and disabled so the resend link can't
        // be clicked until setContentTimeout or setContentCodeExpired enables it.
        binding.tvDescription2.text = getString(R.string.confirmation_description_2, count.toString())
        binding.tvDescription2.setTextColor(getColor(R.color.gray))
        binding.tvDescription2.isEnabled = false
        // Any error from an earlier attempt is hidden whenever the content is reset.
        binding.tvError.visibility = View.GONE
    }

    /**
     * Back navigation just closes the screen; onDestroy then stops the countdown and unregisters
     * the receiver.
     */
    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    /**
     * Set toolbar
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    /**
     * Init edit text for code
     */
    private fun initEditTextCode() {
        // Each field holds one digit, and when a field reaches one character its watcher moves
        // focus to the next, so typing six digits walks across all six fields.
        binding.etCode1.requestFocus()
        binding.etCode1.addTextChangedListener(object : TextWatcher {
            // checkOTP runs on every change, deletions included, so Next turns off as soon as any
            // field is emptied.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOTP()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The second checkOTP call after the focus jump gives the same join; it only keeps otp
            // current once focus has moved.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 1) {
                    binding.etCode2.requestFocus()
                    checkOTP()
                }
            }
        })
        binding.etCode2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOTP()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 1) {
                    binding.etCode3.requestFocus()
                    checkOTP()
                }
            }
        })
        binding.etCode3.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOTP()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 1) {
                    binding.etCode4.requestFocus()
                    checkOTP()
                }
            }
        })
        binding.etCode4.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOTP()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 1) {
                    binding.etCode5.requestFocus()
                    checkOTP()
                }
            }
        })
        binding.etCode5.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOTP()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 1) {
                    binding.etCode6.requestFocus()
                    checkOTP()
                }
            }
        })
        binding.etCode6.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkOTP()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The last field has no next field, so its watcher only rechecks the code.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 1) {
                    checkOTP()
                }
            }
        })

        // Each key listener gets the field before it, so Delete on an empty field steps back; the
        // first field has no previous one and gets null.
        binding.etCode1.setOnKeyListener(GenericKeyEvent(binding.etCode1, null))
        binding.etCode2.setOnKeyListener(GenericKeyEvent(binding.etCode2, binding.etCode1))
        binding.etCode3.setOnKeyListener(GenericKeyEvent(binding.etCode3, binding.etCode2))
        binding.etCode4.setOnKeyListener(GenericKeyEvent(binding.etCode4, binding.etCode3))
        binding.etCode5.setOnKeyListener(GenericKeyEvent(binding.etCode5, binding.etCode4))
        binding.etCode6.setOnKeyListener(GenericKeyEvent(binding.etCode6, binding.etCode5))
    }

    /**
     * Handles Delete pressed in a field that is already empty, which a TextWatcher never sees
     * because the text does not change.
     */
    class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) : View.OnKeyListener {
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only a key-down Delete in an empty field other than et_code_1 is handled; that id
            // check is what keeps previousView!! from being reached with the null passed for the
            // first field.
            if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL &&
                currentView.id != R.id.et_code_1 && currentView.text.isEmpty()
            ) {
                //If current is empty then clear and focus the previous view
                previousView!!.setText(null)
                // Clearing the previous field fires its watcher, so checkOTP disables Next;
                // returning true consumes the key.
                previousView.requestFocus()
                return true
            }
            // Any other key goes on to normal handling.
            return false
        }
    }

    /**
     * When user added all digits for OTP and activate button to go next screen
     */
    private fun checkOTP() {
        val firstOtpDigit = binding.etCode1.text
        val secondOtpDigit = binding.etCode2.text
        val thirdOtpDigit = binding.etCode3.text
        val fourthOtpDigit = binding.etCode4.text
        val fifthOtpDigit = binding.etCode5.text
        val sixthOtpDigit = binding.etCode6.text

        // Kotlin string templates join the six Editable values, and an empty field adds nothing;
        // fields "1", "2", "", "4", "5", "6" give "12456", length 5, so Next stays disabled.
        otp = "$firstOtpDigit$secondOtpDigit$thirdOtpDigit$fourthOtpDigit$fifthOtpDigit$sixthOtpDigit"

        // Next is enabled only when the join is exactly OTP_LENGTH long.
        binding.btnNext.isEnabled = otp.length == Common.OTP_LENGTH
        // Any edit hides the error from the last attempt.
        binding.tvError.visibility = View.GONE
    }

    /**
     * Set listeners for views
     */
    private fun setListeners() {
        binding.btnNext.setOnClickListener {
            goNext()
        }
        // The second description line doubles as the resend link; setContent keeps it disabled
        // until a timeout or a rejected code enables it.
        binding.tvDescription2.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_send_again")
            // Clearing each field fires its watcher, so otp is rebuilt empty and Next is disabled
            // before a new code is requested.
            binding.etCode1.setText("")
            binding.etCode2.setText("")
            binding.etCode3.setText("")
            binding.etCode4.setText("")
            binding.etCode5.setText("")
            binding.etCode6.setText("")
            binding.etCode1.requestFocus()
            binding.tvError.visibility = View.GONE
            sendSms()
        }
    }

    /**
     * Send code to check
     */
    private fun goNext() {
        // Disabling Next and showing the progress bar keep a second tap from sending the same code
        // while a request runs; the observers restore them through setNextEnable on failure.
        binding.btnNext.isEnabled = false
        binding.progressBar.root.visibility = View.VISIBLE
        AnalyticsManager.sendScreenViewEvent(this, "ft_btn_registration")

        // The length is checked again because getOtpFromMessage calls goNext too, not only the
        // button.
        if (otp.length == Common.OTP_LENGTH) {
            when (method) {
                EMethod.OMNICELL -> {
                    // The method chosen at launch decides which verification call runs; only
                    // OMNICELL passes the subscription id.
                    viewModel.sendOmniCellOtp(phone, otp, subscriptionId)
                }
                EMethod.INTERNAL -> {
                    viewModel.sendCodeToVerification(phone, otp)
                }
            }
        } else {
            // Undoes the busy state set above when the code is incomplete.
            setNextEnable()
        }
    }

    /**
     * Returns the screen to idle: Next clickable and progress bar hidden.
     */
    private fun setNextEnable() {
        binding.btnNext.isEnabled = true
        binding.progressBar.root.visibility = View.GONE
    }

    /*
    * set observers for get data from request
    */
    private fun setObservers() {
        // A true success restarts the countdown and resets the texts; a false success or any
        // failure ends in a dialog whose OK closes the screen.
        viewModel.isOmniCellOtp.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    if (response.value) {
                        // The stop must come first, because startRepeatingTask returns at once
                        // while isRunning is true.
                        if (isRunning) {
                            stopRepeatingTask()
                        }
                        // startRepeatingTask runs its first tick at once, but setContent right
                        // after overwrites count and the texts, so the visible countdown starts
                        // from setContent's value.
                        startRepeatingTask()
                        setContent()
                        // The first success only clears the flag and later ones spend a try: with
                        // SMS_TRY_COUNT at 5, five resends take codeTryCount from 5 to 0, and the
                        // next timeout shows the limit dialog instead of the resend link.
                        if (isFirstSMS) {
                            isFirstSMS = false
                        } else {
                            // This try-count text replaces the plain countdown text from
                            // setContent until the next tick of mCodeChecker writes the plain text
                            // again.
                            codeTryCount--
                            binding.tvDescription2.text =
                                getString(
                                    R.string.confirmation_description_2_try_count,
                                    count.toString(), codeTryCount.toString()
                                )
                        }
                    } else {
                        showErrorFinishDialog(
                            getString(R.string.error_default_title),
                            getString(R.string.error_default_description),
                        )
                    }
                }
                is BaseResponse.Failure -> {
                    // Whatever the failure type, the dialog takes its title and description from
                    // the failure, and its OK closes the screen.
                    when (response.failure.type) {
                        BaseErrorResponse.EError.DIALOG, BaseErrorResponse.EError.ACTION,
                        BaseErrorResponse.EError.DATA, BaseErrorResponse.EError.VALIDATION -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                    }
                }
            }
            // Hidden after every result, success or failure, because sendSms showed it before the
            // request.
            binding.progressBar.root.visibility = View.GONE
        }
        // Same handling in INTERNAL mode, except codeTryCount is never touched, so INTERNAL
        // resends are not limited here.
        viewModel.isSendCodeToVerification.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    if (response.value) {
                        if (isRunning) {
                            stopRepeatingTask()
                        }
                        startRepeatingTask()
                        setContent()
                        if (isFirstSMS) {
                            isFirstSMS = false
                        }
                    } else {
                        showErrorFinishDialog(
                            getString(R.string.error_default_title),
                            getString(R.string.error_default_description),
                        )
                    }
                }
                is BaseResponse.Failure -> {
                    showError(response.failure)
                    when (response.failure.type) {
                        BaseErrorResponse.EError.DIALOG, BaseErrorResponse.EError.ACTION,
                        BaseErrorResponse.EError.DATA, BaseErrorResponse.EError.VALIDATION -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                    }
                }
            }
            binding.progressBar.root.visibility = View.GONE
        }
        // On success the returned value goes to loadConfig and the chain goes on through
        // userConfig; the progress bar stays visible until a later step fails or the screen moves
        // on.
        viewModel.omniCellOtp.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    viewModel.loadConfig(response.value)
                }
                is BaseResponse.Failure -> {
                    // A rejected code re-enables Next, stops the countdown and shows the
                    // expired-code texts, so a fresh code has to be requested through the resend
                    // link.
                    setNextEnable()
                    stopRepeatingTask()
                    setContentCodeExpired()

                    // VALIDATION shows an inline message, ACTION offers a support call, DIALOG and
                    // DATA close the screen through a dialog, and other types go to showError.
                    when (response.failure.type) {
                        BaseErrorResponse.EError.VALIDATION -> {
                            // The first validation entry's error replaces the joined text only
                            // when it is not empty; title "Error" and description "Wrong code"
                            // with an empty list show "Error Wrong code".
                            var s = response.failure.title + " " + response.failure.description
                            if (response.failure.validation.isNotEmpty()) {
                                val validation = response.failure.validation.first()
                                if (validation?.error?.isNotEmpty() == true) {
                                    s = validation.error.orEmpty()
                                }
                            }
                            binding.tvError.text = s
                            binding.tvError.visibility = View.VISIBLE
                        }
                        BaseErrorResponse.EError.ACTION -> {
                            // OK dials the support number shown on the button itself; Cancel only
                            // dismisses, leaving the screen usable.
                            DialogYesNo.Builder(this)
                                .title(title = response.failure.title)
                                .description(response.failure.description)
                                .buttonOk(getString(R.string.support_phone_2))
                                .buttonCancel(getString(R.string.button_cancel))
                                .listener(object : DialogYesNo.OnClickListener {
                                    override fun onClickOk() {
                                        PhoneHelper.openCallIntent(
                                            this@ConfirmationActivity,
                                            getString(R.string.support_phone_2)
                                        )
                                    }

                                    override fun onClickCancel() {}
                                })
                                .show()
                        }
                        BaseErrorResponse.EError.DIALOG, BaseErrorResponse.EError.DATA -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            showError(response.failure)
                        }
                    }
                    binding.progressBar.root.visibility = View.GONE
                }
            }
        }
        // Mirrors the observer above for INTERNAL mode, with the same mapping of failure types.
        viewModel.smsVerification.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    viewModel.loadConfig(response.value)
                }
                is BaseResponse.Failure -> {
                    setNextEnable()
                    stopRepeatingTask()
                    setContentCodeExpired()

                    when (response.failure.type) {
                        BaseErrorResponse.EError.VALIDATION -> {
                            var s = response.failure.title + " " + response.failure.description
                            if (response.failure.validation.isNotEmpty()) {
                                val validation = response.failure.validation.first()
                                if (validation?.error?.isNotEmpty() == true) {
                                    s = validation.error.orEmpty()
                                }
                            }
                            binding.tvError.text = s
                            binding.tvError.visibility = View.VISIBLE
                        }
                        BaseErrorResponse.EError.ACTION -> {
                            DialogYesNo.Builder(this)
                                .title(title = response.failure.title)
                                .description(response.failure.description)
                                .buttonOk(getString(R.string.support_phone_2))
                                .buttonCancel(getString(R.string.button_cancel))
                                .listener(object : DialogYesNo.OnClickListener {
                                    override fun onClickOk() {
                                        PhoneHelper.openCallIntent(
                                            this@ConfirmationActivity,
                                            getString(R.string.support_phone_2)
                                        )
                                    }

                                    override fun onClickCancel() {}
                                })
                                .show()
                        }
                        BaseErrorResponse.EError.DIALOG, BaseErrorResponse.EError.DATA -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            showError(response.failure)
                        }
                    }
                    binding.progressBar.root.visibility = View.GONE
                }
            }
        }
        // Success hands the loaded config to saveConfig, whose result arrives in isSaveUserConfig.
        viewModel.userConfig.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    viewModel.saveConfig(response.value)
                }
                is BaseResponse.Failure -> {
                    // Failures in the later steps re-enable Next so the code can be sent again;
                    // these steps leave the countdown alone.
                    setNextEnable()
                    when (response.failure.type) {
                        BaseErrorResponse.EError.DIALOG, BaseErrorResponse.EError.ACTION,
                        BaseErrorResponse.EError.DATA, BaseErrorResponse.EError.VALIDATION -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            showError(response.failure)
                        }
                    }
                }
            }
        }
        viewModel.isSaveUserConfig.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // The saved config's uuid loads the account, the last step before leaving the
                    // screen.
                    viewModel.loadAccount(response.value.uuid)
                }
                is BaseResponse.Failure -> {
                    setNextEnable()
                    when (response.failure.type) {
                        BaseErrorResponse.EError.DIALOG, BaseErrorResponse.EError.ACTION,
                        BaseErrorResponse.EError.DATA, BaseErrorResponse.EError.VALIDATION -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            showError(response.failure)
                        }
                    }
                }
            }
        }
        viewModel.userAccount.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // A non-empty uuid is the only condition for moving on to EnterNameActivity;
                    // an empty one counts as an error and leaves the user here with Next enabled.
                    if (response.value.uuid.isNotEmpty()) {
                        ActivityHelper.openActivityCloseOthers(
                            this,
                            EnterNameActivity::class.java
                        )
                    } else {
                        setNextEnable()
                        showErrorDialog(
                            getString(R.string.error_default_title),
                            getString(R.string.error_default_description),
                        )
                    }
                }
                is BaseResponse.Failure -> {
                    setNextEnable()
                    when (response.failure.type) {
                        BaseErrorResponse.EError.DIALOG, BaseErrorResponse.EError.ACTION,
                        BaseErrorResponse.EError.DATA, BaseErrorResponse.EError.VALIDATION -> {
                            showErrorFinishDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            showError(response.failure)
                        }
                    }
                }
            }
        }
    }

    /**
     * Start repeating timer binding.tvDescription2 text
     */
    private fun startRepeatingTask() {
        // Returns early while a countdown runs, so a caller that wants a restart must call
        // stopRepeatingTask first, as the observers do.
        if (isRunning) return
        // Both methods start from OTP_TIMER here; the method-specific first value is applied
        // afterwards by setContent.
        when (method) {
            EMethod.OMNICELL, EMethod.INTERNAL -> {
                count = Common.OTP_TIMER
                endTimer = false
                isRunning = true
                // The first tick runs right away on the caller's thread; later ticks come from
                // handler.postDelayed inside mCodeChecker.
                mCodeChecker.run()
            }
        }
    }

    /**
     * removeCallbacks drops the pending tick, and clearing isRunning makes any later run of
     * mCodeChecker return at its first check.
     */
    private fun stopRepeatingTask() {
        isRunning = false
        handler.removeCallbacks(mCodeChecker)
    }

    /**
     * Called when the countdown hits zero. In OMNICELL mode with no tries left it shows a dialog
     * that touching outside doesn't close and whose OK closes the activity; in all other cases it
     * enables the underlined resend link.
     */
    private fun setContentTimeout() = when (method) {
        EMethod.OMNICELL -> {
            if (codeTryCount == 0) {
                binding.tvDescription2.isEnabled = false
                binding.btnNext.isEnabled = false
                // The limit text is also written into the description, so it stays visible behind
                // the dialog.
                binding.tvDescription.text = getString(R.string.dialog_confirmation_code_limit_title) + " " +
                    getString(R.string.dialog_confirmation_code_limit_description)
                DialogYes.Builder(this)
                    .title(getString(R.string.dialog_confirmation_code_limit_title))
                    .description(getString(R.string.dialog_confirmation_code_limit_description))
                    .closeOnTouchOutside(false)
                    .listener(object : DialogYes.OnClickListener {
                        override fun onClickOk() {
                            finish()
                        }
                    })
                    .show()
            } else {
                // Tells how many tries remain; after two resends from the starting 5 it shows 3.
                binding.tvDescription.text = getString(R.string.confirmation_description_timeout_omnicell, codeTryCount.toString())
                binding.tvDescription2.setTextColor(getColor(R.color.dark))
                val codeWording = SpannableString(
                    getString(R.string.confirmation_description_resend)
                )
                // The underline spans the whole resend wording, from index 0 to its length, with
                // no span flags.
                codeWording.setSpan(UnderlineSpan(), 0, codeWording.length, 0)
                binding.tvDescription2.text = codeWording
                binding.tvDescription2.isEnabled = true
            }
        }
        EMethod.INTERNAL -> {
            binding.tvDescription.text =
                getString(R.string.confirmation_description_timeout)
            binding.tvDescription2.setTextColor(getColor(R.color.dark))
            val codeWording = SpannableString(
                getString(R.string.confirmation_description_resend)
            )
            codeWording.setSpan(UnderlineSpan(), 0, codeWording.length, 0)
            binding.tvDescription2.text = codeWording
            binding.tvDescription2.isEnabled = true
        }
    }

    /**
     * Runs when a submitted code is rejected. It uses the same layout as setContentTimeout with
     * the expired-code wording, and when no OMNICELL tries remain it shows no dialog but disables
     * the resend link and Next.
     */
    private fun setContentCodeExpired() {
        when (method) {
            EMethod.OMNICELL -> {
                if (codeTryCount == 0) {
                    binding.tvDescription2.isEnabled = false
                    // The observers call setNextEnable just before this method, so this disable
                    // wins once the tries are used up.
                    binding.btnNext.isEnabled = false
                    binding.tvDescription.text = getString(R.string.dialog_confirmation_code_limit_title) + " " +
                        getString(R.string.dialog_confirmation_code_limit_description)
                } else {
                    binding.tvDescription.text =
                        getString(R.string.confirmation_description_code_expired_omnicell, codeTryCount.toString())
                    binding.tvDescription2.setTextColor(getColor(R.color.dark))
                    val codeWording = SpannableString(
                        getString(R.string.confirmation_description_resend)
                    )
                    codeWording.setSpan(UnderlineSpan(), 0, codeWording.length, 0)
                    binding.tvDescription2.text = codeWording
                    binding.tvDescription2.isEnabled = true
                }
            }
            EMethod.INTERNAL -> {
                binding.tvDescription.text = getString(R.string.confirmation_description_code_expired)
                binding.tvDescription2.setTextColor(getColor(R.color.dark))
                val codeWording = SpannableString(
                    getString(R.string.confirmation_description_resend)
                )
                codeWording.setSpan(UnderlineSpan(), 0, codeWording.length, 0)
                binding.tvDescription2.text = codeWording
                binding.tvDescription2.isEnabled = true
            }
        }
    }

    /**
     * Each run lowers count and shows it, and the run that finds count at or below zero stops the
     * countdown and shows the timeout content. Starting from 3, the text reads 2 at once, then 1
     * and 0 a second apart, and the tick after that switches to timeout.
     */
    private val mCodeChecker: Runnable = object : Runnable {
        override fun run() {
            // The repost at the bottom happens even on the run that stops the countdown; this
            // check makes the next run end the chain.
            if (!isRunning) {
                return
            }
            if (count <= 0) {
                endTimer = true
                stopRepeatingTask()
                setContentTimeout()
            } else {
                count--
                binding.tvDescription2.text = getString(R.string.confirmation_description_2, count.toString())
            }
            handler.postDelayed(this, 1000) //1000 mills
        }
    }

    /**
     * A receiver failure is ignored; the user can still type the code by hand.
     */
    override fun onFailure() {}

    /**
     * Registered in onCreate before the view model exists; incoming messages reach onSuccess,
     * which uses binding and, through goNext, viewModel.
     */
    private fun startSMSListener() {
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            setSmsBroadcastReceiverListener(this@ConfirmationActivity)
        }
        val intentFilter = IntentFilter()
        // Listens only for SMS Retriever broadcasts, and the SEND_PERMISSION argument limits
        // delivery to senders that hold that permission.
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver is registered on the application context, so onDestroy unregisters
            // it there.
            applicationContext.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            applicationContext.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }

        // Starting the retriever is what lets Play services deliver a matching SMS to the
        // receiver; both outcomes are left unhandled.
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
        }
        task.addOnFailureListener {
            // Failure to start the retriever is ignored
        }
    }

    companion object {
        /**
         * Marks that no subscription id was given; it is public so callers of newIntent can pass
         * it.
         */
        const val UNSELECTED_SUBSCRIPTION_ID = -1

        /**
         * Number of resends allowed in OMNICELL mode after the first send.
         */
        private const val SMS_TRY_COUNT = 5
        private const val EXTRA_PHONE = "PHONE"
        private const val EXTRA_METHOD = "METHOD"
        private const val EXTRA_SUBSCRIPTION_ID = "SUBSCRIPTION_ID"

        /**
         * Builds the launch intent with the three extras that getIntentExtra reads back; method is
         * the string form passed to EMethod.fromString.
         */
        fun newIntent(context: Context, phone: String, method: String, subscriptionId: Int): Intent {
            val intent = Intent(context, ConfirmationActivity::class.java)
            intent.putExtra(EXTRA_PHONE, phone)
            intent.putExtra(EXTRA_METHOD, method)
            intent.putExtra(EXTRA_SUBSCRIPTION_ID, subscriptionId)
            return intent
        }
    }

    override fun onSuccess(message: String?) {
        // A null message is dropped; any other message is searched for a code.
        message?.let {
            getOtpFromMessage(it)
        }
    }

    private fun getOtpFromMessage(messageText: String) {
        // Finds the first run of six digits; "Code 123456 for login" yields "123456".
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(messageText)
        if (matcher.find()) {
            val code = matcher.group(0).orEmpty()
            if (code.length == Common.OTP_LENGTH) {
                // Each setText fires that field's watcher, which moves focus on and rebuilds otp,
                // so otp is complete by the time goNext runs.
                binding.etCode1.setText(code[0].toString())
                binding.etCode2.setText(code[1].toString())
                binding.etCode3.setText(code[2].toString())
                binding.etCode4.setText(code[3].toString())
                binding.etCode5.setText(code[4].toString())
                binding.etCode6.setText(code[5].toString())
                // Puts the cursor after the digit in the sixth field.
                binding.etCode6.setSelection(binding.etCode6.text.length)
                // Sends the code without a tap; goNext checks the length again before calling the
                // view model.
                goNext()
            }
        }
    }

    /**
     * Shows the progress bar and asks for a code by the chosen method; the observers hide the bar
     * again once a result arrives.
     */
    private fun sendSms() {
        when (method) {
            EMethod.OMNICELL -> {
                binding.progressBar.root.visibility = View.VISIBLE
                viewModel.postOmniCellOtp(phone)
            }
            EMethod.INTERNAL -> {
                binding.progressBar.root.visibility = View.VISIBLE
                viewModel.sendPhoneToVerification(phone)
            }
        }
    }

    /**
     * Used for errors this screen does not recover from; the dialog's OK finishes the activity.
     */
    private fun showErrorFinishDialog(title: String, description: String) {
        DialogYes.Builder(this)
            .title(title)
            .description(description)
            .buttonOk(getString(R.string.button_ok))
            .listener(object : DialogYes.OnClickListener {
                override fun onClickOk() {
                    finish()
                }
            })
            .show()
    }

    /**
     * Stops the countdown and drops its callbacks before unregistering the receiver, so no later
     * tick or SMS callback reaches the views of a destroyed activity.
     */
    override fun onDestroy() {
        stopRepeatingTask()
        handler.removeCallbacksAndMessages(mCodeChecker)
        applicationContext.unregisterReceiver(smsBroadcastReceiver)
        super.onDestroy()
    }
}
