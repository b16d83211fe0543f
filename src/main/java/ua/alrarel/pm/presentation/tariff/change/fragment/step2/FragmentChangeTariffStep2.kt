/*
 * Runs the second step of a tariff change. It asks ChangeTariffStep2ViewModel to send a one-time
 * code by SMS to the account's msisdn, collects the code in six single-character fields, and
 * submits it with the subscription id. onViewCreated wires everything and ends with sendSms. The
 * isOmniCellOtp observer starts a countdown on a main-thread Handler, and when it runs out or a
 * code is rejected, tvDescription2 becomes a resend link until codeTryCount reaches zero. The code
 * comes either by typing, where TextWatchers and GenericKeyEvent move focus, or from an SMS
 * Retriever broadcast that fills the fields and submits at once. An accepted code sets RESULT_OK
 * and finishes the host activity.
 */
package ua.alrarel.pm.presentation.tariff.change.fragment.step2

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import java.util.regex.Pattern
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.FragmentChangeTariffStep2Binding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.response.ErrorResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYes
import ua.alrarel.pm.presentation.services.SmsBroadcastReceiver
import ua.alrarel.pm.utils.AnalyticsManager

/**
 * Implements the receiver's listener so that SmsBroadcastReceiver can hand message text back to
 * onSuccess.
 */
class FragmentChangeTariffStep2 :
    Fragment(),
    SmsBroadcastReceiver.SmsBroadcastReceiverListener {

    private var _binding: FragmentChangeTariffStep2Binding? = null
    /**
     * Valid only while _binding is set, from onCreateView until onDestroy clears it; any access
     * outside that window throws RuntimeException instead of returning null.
     */
    private val binding
        get() = _binding ?: throw RuntimeException("FragmentChangeTariffStep2Binding is null")
    private val args: FragmentChangeTariffStep2Args by navArgs()
    private lateinit var viewModel: ChangeTariffStep2ViewModel
    /**
     * Countdown value shown in tvDescription2. setContent and startRepeatingTask reset it to
     * Common.OTP_TIMER, and each one-second tick of mCodeChecker lowers it by one.
     */
    private var count = Common.OTP_TIMER
    /**
     * The six fields joined together, rebuilt by checkOTP on every text change; goNext submits it
     * only when its length equals Common.OTP_LENGTH.
     */
    private var otp = ""
    private var isFirstSMS: Boolean = true
    /**
     * Remaining resends. The first send leaves it at 5 and each later successful send lowers it by
     * one, so after five resends it is 0 and the next timeout or rejection blocks resending: at
     * most six codes in total.
     */
    private var codeTryCount: Int = SMS_TRY_COUNT
    /**
     * Bound to the main looper so countdown ticks run on the UI thread and can update views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards the countdown: startRepeatingTask does nothing while it is true, and mCodeChecker
     * returns without rescheduling once it is false.
     */
    private var isRunning = false
    private var endTimer = false
    /**
     * lateinit, so the unregister in onDestroyView relies on startSMSListener having run in
     * onViewCreated.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeTariffStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        private const val SMS_TRY_COUNT = 5
        private const val TAG = "FragmentChangeTariffStep2"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_confirmation_code")
        viewModel =
            ViewModelProvider(this).get(ChangeTariffStep2ViewModel::class.java)
        // The receiver and retriever are started first, and observers are attached before sendSms,
        // so both the SMS and the send response have somewhere to land.
        startSMSListener()
        setContent()
        setToolbar()
        initEditTextCode()
        setListeners()
        setObservers()
        sendSms()
    }

    /**
     * One countdown tick, run first by startRepeatingTask and then every second through the
     * handler. While running, it lowers count and redraws tvDescription2. At zero it stops the
     * countdown and switches the screen to the timeout state.
     */
    private val mCodeChecker: Runnable = object : Runnable {
        override fun run() {
            // Also absorbs the repost at the end of run() after stopRepeatingTask, so the chain
            // ends on the tick after a stop.
            if (!isRunning) return
            if (count <= 0) {
                endTimer = true
                stopRepeatingTask()
                setContentTimeout()
            } else {
                count--
                binding.tvDescription2.text =
                    getString(R.string.confirmation_description_2, count.toString())
            }
            // Reached on both branches; the isRunning check above is what ends the chain.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Returns the screen to the waiting state. The timer text shows the full Common.OTP_TIMER, and
     * the resend link is gray and disabled so it cannot be tapped during the countdown. Any error
     * is hidden.
     */
    private fun setContent() {
        binding.apply {
            count = Common.OTP_TIMER
            tvDescription.text = getString(R.string.confirmation_description, args.account.msisdn)
            tvDescription2.text =
                getString(R.string.confirmation_description_2, count.toString())
            tvDescription2.setTextColor(requireContext().getColor(R.color.gray))
            tvDescription2.isEnabled = false
            tvError.visibility = View.GONE
        }
    }

    /**
     * Casts the host to AppCompatActivity to install the binding's toolbar as its action bar; any
     * other host type throws ClassCastException.
     */
    private fun setToolbar() {
        binding.apply {
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                true
            )
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(
                true
            )
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
                setNavigationOnClickListener(toolBarClickListener)
            }
        }
    }

    /**
     * Back arrow pops this destination off the navigation back stack.
     */
    private val toolBarClickListener = View.OnClickListener {
        findNavController().popBackStack()
    }

    /**
     * Gives all six fields the same wiring. Every text change rebuilds otp through checkOTP, and a
     * field holding one character moves focus to the next; etCode6 has no next field. Because
     * setText fires these watchers synchronously, filling the fields from an SMS updates otp
     * before goNext reads it.
     */
    private fun initEditTextCode() {
        binding.apply {
            // Focus starts on the first field so typing begins at digit one.
            etCode1.requestFocus()
            etCode1.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    // Runs on every change, clears included, so btnNext is disabled as soon as any
                    // field is emptied.
                    checkOTP()
                }

                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable) {
                    // Only a single character advances focus; clearing the field (length 0) leaves
                    // focus where it is.
                    if (s.toString().length == 1) {
                        etCode2.requestFocus()
                        checkOTP()
                    }
                }
            }
            )
            etCode2.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    checkOTP()
                }

                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length == 1) {
                        etCode3.requestFocus()
                        checkOTP()
                    }
                }
            }
            )
            etCode3.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    checkOTP()
                }

                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length == 1) {
                        etCode4.requestFocus()
                        checkOTP()
                    }
                }
            }
            )
            etCode4.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    checkOTP()
                }

                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length == 1) {
                        etCode5.requestFocus()
                        checkOTP()
                    }
                }
            }
            )
            etCode5.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    checkOTP()
                }

                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length == 1) {
                        etCode6.requestFocus()
                        checkOTP()
                    }
                }
            }
            )
            etCode6.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    checkOTP()
                }

                override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length == 1) {
                        // Last field: nothing to move focus to, so it only rechecks.
                        checkOTP()
                    }
                }
            }
            )
            // The first field has no previous field; the et_code_1 id check in GenericKeyEvent
            // keeps that null from being dereferenced.
            etCode1.setOnKeyListener(GenericKeyEvent(etCode1, null))
            etCode2.setOnKeyListener(GenericKeyEvent(etCode2, etCode1))
            etCode3.setOnKeyListener(GenericKeyEvent(etCode3, etCode2))
            etCode4.setOnKeyListener(GenericKeyEvent(etCode4, etCode3))
            etCode5.setOnKeyListener(GenericKeyEvent(etCode5, etCode4))
            etCode6.setOnKeyListener(GenericKeyEvent(etCode6, etCode5))
        }
    }

    /**
     * Empty fields add nothing to the join. With "1", "2" and "3" typed and three fields empty,
     * otp is "123", and btnNext is enabled only if that length equals Common.OTP_LENGTH. Any edit
     * also hides an earlier validation error.
     */
    private fun checkOTP() {
        binding.apply {
            otp = "${etCode1.text}${etCode2.text}${etCode3.text}${etCode4.text}${etCode5.text}${etCode6.text}"
            btnNext.isEnabled = otp.length == Common.OTP_LENGTH
            tvError.visibility = View.GONE
        }
    }

    // On backspace in an empty field, clears the previous field and moves focus to it
    class GenericKeyEvent(
            private val currentView: EditText,
            private val previousView: EditText?
    ) :
        View.OnKeyListener {
        /**
         * Acts only on the key-down of DEL and returns true to consume it. Every other key, and
         * DEL in a field that still has text, returns false so the EditText handles it itself.
         */
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && currentView.id != R.id.et_code_1 && currentView.text.isEmpty()) {
                previousView!!.setText(null)
                previousView.requestFocus()
                return true
            }
            return false
        }
    }

    private fun setListeners() {
        binding.apply {
            btnNext.setOnClickListener {
                goNext()
            }

            // tvDescription2 doubles as the resend link. Only setContentTimeout and
            // setContentCodeExpired enable it, and only while tries remain, so taps reach this
            // handler only after a countdown ends or a code is rejected.
            tvDescription2.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_send_again")
                // Each clear fires that field's watcher, so otp empties and btnNext is disabled
                // before the new code is requested.
                etCode1.setText("")
                etCode2.setText("")
                etCode3.setText("")
                etCode4.setText("")
                etCode5.setText("")
                etCode6.setText("")
                etCode1.requestFocus()
                tvError.visibility = View.GONE
                sendSms()
            }
        }
    }

    /**
     * Disables btnNext and shows the progress bar before submitting, so a second tap cannot send
     * the code twice. The isPatchOmniCellOtp observer then restores the controls or finishes. A
     * short otp restores them at once.
     */
    private fun goNext() {
        binding.apply {
            btnNext.isEnabled = false
            progressBar.root.visibility = View.VISIBLE
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_registration")
            if (otp.length == Common.OTP_LENGTH) {
                // The code is sent with the subscription id from the navigation arguments; the
                // msisdn is used only when requesting the SMS.
                viewModel.patchOmniCellOtp(otp, args.subscription.id)
            } else {
                setNextEnable()
            }
        }
    }

    /**
     * Undoes the busy state that goNext sets.
     */
    private fun setNextEnable() {
        binding.apply {
            btnNext.isEnabled = true
            progressBar.root.visibility = View.GONE
        }
    }

    private fun setObservers() {
        binding.apply {
            viewModel.isOmniCellOtp.observe(
                    viewLifecycleOwner
            ) { response ->
                when (response) {
                    is BaseResponse.Success -> {
                        // true means the code was sent, so the countdown restarts and the screen
                        // returns to the waiting state. false is handled like a server error and
                        // ends the flow through the finish dialog.
                        if (response.value) {
                            // startRepeatingTask returns early while isRunning is true, so a
                            // countdown still in progress is stopped first to let the new one
                            // start.
                            if (isRunning) {
                                stopRepeatingTask()
                            }
                            startRepeatingTask()
                            // Runs after startRepeatingTask because its immediate first tick
                            // already lowered count to OTP_TIMER - 1. setContent restores the full
                            // value, so the display starts at OTP_TIMER and the timeout fires on
                            // the tick that finds 0, OTP_TIMER + 1 seconds later.
                            setContent()
                            if (isFirstSMS) {
                                isFirstSMS = false
                            } else {
                                // Each send after the first costs one try; from 5, the second code
                                // sent shows 4 tries left beside the timer. The next tick replaces
                                // this text with the plain countdown.
                                codeTryCount--
                                tvDescription2.text = getString(
                                    R.string.confirmation_description_2_try_count, count.toString(),
                                    codeTryCount.toString()
                                )
                            }
                        } else {
                            showErrorFinishDialog(
                                getString(R.string.error_default_title),
                                getString(R.string.error_default_description)
                            )
                        }
                    }
                    is BaseResponse.Failure -> {
                        // Session errors go to the host BaseActivity's logout dialog. Every other
                        // failure ends the flow with default texts rather than the server's.
                        when (response.failure.type) {
                            BaseErrorResponse.EError.LOGOUT -> {
                                (requireActivity() as BaseActivity).showErrorLogoutDialog(
                                        response.failure.title, response.failure.description
                                )
                            }
                            else -> {
                                showErrorFinishDialog(
                                    getString(R.string.error_default_title),
                                    getString(R.string.error_default_description)
                                )
                            }
                        }
                    }
                }

                // Hidden for every outcome of the send request that sendSms started.
                progressBar.root.visibility = View.GONE
            }

            viewModel.isPatchOmniCellOtp.observe(
                    viewLifecycleOwner
            ) { response ->
                when (response) {
                    is BaseResponse.Success -> {
                        // Accepted code: the host activity reports RESULT_OK to its caller and
                        // closes, which ends this fragment too.
                        if (response.value) {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        } else {
                            // Rejected without an error body: the countdown stops and the resend
                            // link is offered, or blocked if no tries remain.
                            setNextEnable()
                            stopRepeatingTask()
                            setContentCodeExpired()
                            progressBar.root.visibility = View.GONE
                        }
                    }
                    is BaseResponse.Failure -> {
                        // Every failure stops the countdown and moves to the expired state first;
                        // the branch below only decides how the error is shown.
                        setNextEnable()
                        stopRepeatingTask()
                        setContentCodeExpired()
                        when (response.failure.type) {
                            BaseErrorResponse.EError.VALIDATION -> {
                                // By default, title and description are joined by a space: title
                                // "Error" and description "Invalid code" with no validation
                                // entries give "Error Invalid code".
                                var error =
                                    response.failure.title + " " + response.failure.description
                                if (response.failure.validation.isNotEmpty()) {
                                    val fieldError: ErrorResponse.Validation? =
                                        response.failure.validation.first()
                                    // A non-empty error on the first validation entry replaces the
                                    // joined text; a null or empty one leaves it in place.
                                    if ((fieldError?.error?.length ?: 0) > 0) error = fieldError?.error ?: ""
                                }
                                tvError.text = error
                                tvError.visibility = View.VISIBLE
                            }
                            else -> {
                                (requireActivity() as BaseActivity).showError(response.failure)
                            }
                        }
                    }
                }
                progressBar.root.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing while a countdown is already running. Otherwise it restarts count at
     * Common.OTP_TIMER and runs the first tick immediately, which schedules the rest.
     */
    private fun startRepeatingTask() {
        binding.apply {
            if (isRunning) return
            count = Common.OTP_TIMER
            isRunning = true
            endTimer = false
            mCodeChecker.run()
        }
    }

    /**
     * Requests a new code for the account msisdn; the reply arrives at the isOmniCellOtp observer,
     * which hides the progress bar again.
     */
    private fun sendSms() {
        binding.apply {
            tvDescription2.setTextColor(requireContext().getColor(R.color.gray))
            progressBar.root.visibility = View.VISIBLE
            viewModel.postOmniCellOtp(args.account.msisdn.toString())
        }
    }

    /**
     * Removes the pending tick and clears isRunning, so any tick that still runs returns without
     * effect.
     */
    private fun stopRepeatingTask() {
        binding.apply {
            isRunning = false
            handler.removeCallbacks(mCodeChecker)
        }
    }

    /**
     * Called when the countdown reaches zero. With tries left, it shows how many remain and makes
     * tvDescription2 an underlined, enabled resend link. With none, it disables resend and
     * btnNext, shows the limit text and opens a dialog that cannot be dismissed by touching
     * outside; its OK finishes the activity.
     */
    private fun setContentTimeout() {
        binding.apply {
            if (codeTryCount == 0) {
                tvDescription2.isEnabled = false
                btnNext.isEnabled = false
                tvDescription.text = getString(R.string.dialog_confirmation_code_limit_title) + " " +
                    getString(R.string.dialog_confirmation_code_limit_description)
                DialogYes.Builder(requireActivity()).title(getString(R.string.dialog_confirmation_code_limit_title))
                    .description(getString(R.string.dialog_confirmation_code_limit_description))
                    .closeOnTouchOutside(false)
                    .listener(object : DialogYes.OnClickListener {
                        override fun onClickOk() {
                            requireActivity().finish()
                        }
                    })
                    .show()
            } else {
                tvDescription.text =
                    getString(R.string.confirmation_description_timeout_omnicell, codeTryCount.toString())
                tvDescription2.setTextColor(requireContext().getColor(R.color.dark))
                val spannableString = SpannableString(getString(R.string.confirmation_description_resend))
                // The underline spans the whole string, from 0 to its length.
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                tvDescription2.text = spannableString
                tvDescription2.isEnabled = true
            }
        }
    }

    /**
     * Same two states as setContentTimeout, used after a rejected submission. At zero tries it
     * shows only the limit text and opens no dialog, so the back arrow is the only action left.
     */
    private fun setContentCodeExpired() {
        binding.apply {
            if (codeTryCount == 0) {
                tvDescription2.isEnabled = false
                btnNext.isEnabled = false
                tvDescription.text = getString(R.string.dialog_confirmation_code_limit_title) + " " +
                    getString(R.string.dialog_confirmation_code_limit_description)
            } else {
                tvDescription.text =
                    getString(
                            R.string.confirmation_description_code_expired_omnicell,
                            codeTryCount.toString()
                    )
                tvDescription2.setTextColor(requireContext().getColor(R.color.dark))
                val spannableString = SpannableString(getString(R.string.confirmation_description_resend))
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                tvDescription2.text = spannableString
                tvDescription2.isEnabled = true
            }
        }
    }

    /**
     * Registers the receiver for SmsRetriever.SMS_RETRIEVED_ACTION on the application context,
     * then asks Play services to start listening for a matching SMS. Messages come back through
     * onSuccess; the result of starting the retriever is not acted on.
     */
    private fun startSMSListener() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver.setSmsBroadcastReceiverListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        requireContext().applicationContext.registerReceiver(smsBroadcastReceiver, intentFilter)
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener {
        }
        task.addOnFailureListener {
        }
    }

    /**
     * Only a non-null message is parsed; null is ignored.
     */
    override fun onSuccess(message: String?) {
        message?.let {
            getOtpFromMessage(it)
        }
    }

    override fun onFailure() {

    }

    /**
     * Takes the first six consecutive digits in the message; the empty alternative lets the match
     * start anywhere, not only at the beginning. For "Code 1234567" the fields get 1 through 6.
     * The matched group is always six characters, so the fill-in runs only when Common.OTP_LENGTH
     * is six.
     */
    private fun getOtpFromMessage(message: String) {
        binding.apply {
            val pattern = Pattern.compile("(|^)\\d{6}")
            val matcher = pattern.matcher(message)
            if (matcher.find()) {
                val otp: String? = matcher.group(0)
                otp?.let {
                    if (it.length == Common.OTP_LENGTH) {
                        etCode1.setText(it[0].toString())
                        etCode2.setText(it[1].toString())
                        etCode3.setText(it[2].toString())
                        etCode4.setText(it[3].toString())
                        etCode5.setText(it[4].toString())
                        etCode6.setText(it[5].toString())
                        // Each setText above fired the watchers, which rebuilt otp and moved focus
                        // forward. The cursor then goes to the end of the last field, and the code
                        // is submitted without waiting for a tap.
                        etCode6.setSelection(binding.etCode6.text.length)
                        goNext()
                    }
                }
            }
        }
    }

    /**
     * Any error shown this way ends the flow: OK closes the host activity.
     */
    private fun showErrorFinishDialog(title: String, description: String) {
        DialogYes.Builder(requireActivity())
                .title(title)
                .description(description)
                .buttonOk(getString(R.string.button_ok))
                .listener(object : DialogYes.OnClickListener {
                    override fun onClickOk() {
                        requireActivity().finish()
                    }
                })
                .show()
    }

    override fun onDestroyView() {
        // Pairs with the registration made in onViewCreated, so the application context does not
        // keep this fragment's receiver after its view is gone.
        requireContext().applicationContext.unregisterReceiver(smsBroadcastReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown before the binding is cleared, so a tick that still fires returns at
        // the isRunning check instead of touching the binding. Clearing viewModelStore drops
        // ChangeTariffStep2ViewModel along with this fragment.
        stopRepeatingTask()
        handler.removeCallbacksAndMessages(mCodeChecker)
        viewModelStore.clear()
        _binding = null
    }

}
