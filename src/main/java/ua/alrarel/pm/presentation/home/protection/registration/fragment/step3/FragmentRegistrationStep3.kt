/*
 * Runs the email verification step of registration. The user types the emailed code, and Next
 * sends it with the user id from the navigation arguments. A resend link asks for a new code. Both
 * requests go through the fragment-scoped view model and come back as BaseResponse values to two
 * LiveData observers. Those observers hide the progress bar and then finish the activity with
 * RESULT_OK, start the resend countdown, or show errors. The countdown is a runnable reposted on a
 * main-thread handler, and its state lives in count and isRunning.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step3

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import ua.alrarel.pm.R
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.databinding.FragmentRegistrationStep3Binding
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity

class FragmentRegistrationStep3 : Fragment() {

    private var _binding: FragmentRegistrationStep3Binding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so anything touching views,
     * including the timer, must stop before _binding is cleared.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentRegistrationStep3Binding is null")

    private lateinit var viewModel: RegistrationStep3ViewModel

    private val args: FragmentRegistrationStep3Args by navArgs()

    /**
     * Bound to the main looper so the countdown runnable runs on the UI thread and can update
     * views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left on the resend countdown; put back to the starting value whenever the timer
     * stops.
     */
    private var count = Common.EMAIL_VERIFICATION_TIMER
    /**
     * Guards against starting a second countdown and against resending while one is running.
     */
    private var isRunning: Boolean = false
    private var endTimer = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRegistrationStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model outlives view recreation until onDestroyView
        // clears it on removal.
        viewModel = ViewModelProvider(this)[RegistrationStep3ViewModel::class.java]

        setToolbar()
        setContent()
        setObservers()
        setListeners()
    }

    /**
     * The unchecked casts here require the host activity to be an AppCompatActivity, and the error
     * branches below require a BaseActivity.
     */
    private fun setToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setBackgroundColor(requireContext().getColor(R.color.secondary))
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_close_dark_24)

        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    /**
     * Closing finishes the whole activity without setting a result, so the caller gets the default
     * RESULT_CANCELED.
     */
    private val toolBarClickListener = View.OnClickListener {
        requireActivity().finish()
    }

    private fun setContent() {
        binding.toolbar.requestFocus()

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tvErrorCode.visibility = View.GONE
                binding.ivError.visibility = View.GONE
                // Any edit hides a previous validation error, and Next stays disabled unless the
                // length equals the expected code length exactly.
                binding.btnNext.isEnabled = binding.etCode.text?.length == Common.EMAIL_VERIFICATION_CODE_LENGTH
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.tvErrorCode.visibility = View.GONE
        binding.ivError.visibility = View.GONE
        binding.tvDescription.text = getString(R.string.registration_code_description, args.userSocialNetwork.email)

        val textResend = SpannableString(getString(R.string.registration_code_description_2))
        textResend.setSpan(UnderlineSpan(), 0, textResend.length, 0)
        binding.tvResend.text = textResend

        // The timer text stays hidden until a resend request succeeds.
        binding.tvTimerDescription.visibility = View.GONE
    }

    private fun setObservers() {
        binding.progressBar.root.visibility = View.GONE

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, when
        // the binding would throw.
        viewModel.getPostUserEmailVerify().observe(this.viewLifecycleOwner) {
            binding.progressBar.root.visibility = View.GONE

            when (it) {
                is BaseResponse.Success -> {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                is BaseResponse.Failure -> {
                    // A validation failure is shown inline under the code field; every other
                    // failure type is passed to the host activity to display.
                    when (it.failure.type) {
                        BaseErrorResponse.EError.VALIDATION -> {
                            binding.tvErrorCode.visibility = View.VISIBLE
                            binding.ivError.visibility = View.VISIBLE
                        }
                        else -> {
                            (requireActivity() as BaseActivity).showError(it.failure)
                        }
                    }
                }
            }
        }

        viewModel.getPostUserEmailRequestVerify().observe(this.viewLifecycleOwner) {
            binding.progressBar.root.visibility = View.GONE

            when (it) {
                is BaseResponse.Success -> {
                    // The countdown starts only after the server accepts the resend request, not
                    // when the link is tapped.
                    startRepeatingTask()
                }
                is BaseResponse.Failure -> {
                    when (it.failure.type) {
                        BaseErrorResponse.EError.VALIDATION -> {
                            binding.tvErrorCode.visibility = View.VISIBLE
                            binding.ivError.visibility = View.VISIBLE
                        }
                        else -> {
                            (requireActivity() as BaseActivity).showError(it.failure)
                        }
                    }
                }
            }
        }
    }

    private fun setListeners() {
        binding.btnNext.setOnClickListener { goNext() }
        binding.tvResend.setOnClickListener {
            // Taps during the countdown are ignored; the link is hidden then in any case.
            if (isRunning) return@setOnClickListener
            binding.progressBar.root.visibility = View.VISIBLE
            viewModel.postUserEmailRequestVerify(args.userSocialNetwork.id)
        }
    }

    private fun goNext() {
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.postUserEmailVerify(
            args.userSocialNetwork.id,
            binding.etCode.text.toString()
        )
    }

    /**
     * Hides the resend link, shows the timer text and runs the first tick at once rather than
     * after a second.
     */
    fun startRepeatingTask() {
        if (isRunning) return

        endTimer = false
        isRunning = true
        binding.tvResend.visibility = View.GONE
        binding.tvTimerDescription.visibility = View.VISIBLE
        mCodeChecker.run()
    }

    private fun stopRepeatingTask() {
        isRunning = false
        count = Common.EMAIL_VERIFICATION_TIMER
        // Removing the pending tick here, together with the isRunning check in the runnable, keeps
        // a stopped timer from changing the text again.
        handler.removeCallbacks(mCodeChecker)
        binding.tvResend.visibility = View.VISIBLE
        binding.tvTimerDescription.visibility = View.GONE
    }

    // Counts the resend timer down once a second while it is running
    private val mCodeChecker: Runnable = object : Runnable {
        // Each tick decrements and then shows the new value, and the zero check comes one tick
        // later. Starting from 3, the text shows 2, 1 and 0 at 0, 1 and 2 seconds, and at 3
        // seconds the timer stops and the link returns.
        override fun run() {
            if (!isRunning) return
            if (count <= 0) {
                endTimer = true
                stopRepeatingTask()
            } else {
                count--
                binding.tvTimerDescription.text = getString(R.string.registration_code_description_3, count.toString())
            }
            // Also reposts after stopping; that extra tick returns at the isRunning check.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Must run before _binding is nulled, since stopRepeatingTask sets view visibility through
        // the throwing binding getter.
        stopRepeatingTask()
        handler.removeCallbacksAndMessages(mCodeChecker)
        // Clears this fragment's view models only when the fragment itself is being removed.
        if (isRemoving) viewModelStore.clear()

        _binding = null
    }

    companion object {
        private val TAG = FragmentRegistrationStep3::class.java.simpleName
    }

}
