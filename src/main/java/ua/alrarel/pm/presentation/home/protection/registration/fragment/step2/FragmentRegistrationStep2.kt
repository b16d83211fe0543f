/*
 * Drives the second registration step, where the user confirms or enters an email address. Once
 * the view exists, onViewCreated gets the view model, sets up the toolbar, email field, observers
 * and the Next button, then shows the progress bar and asks the view model to load the user's
 * social networks. The load observer hides the progress bar and fills the email field from any
 * EMAIL entry. Next validates the field, shows progress again and posts the email. The post
 * observer then navigates to step three or shows an error. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentRegistrationStep2Binding
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.account.enums.ESocialNetworkType
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo

class FragmentRegistrationStep2 : Fragment() {

    companion object {

        private val TAG = FragmentRegistrationStep2::class.java.simpleName
    }

    // ViewModel
    lateinit var viewModel: RegistrationStep2ViewModel

    // registrationStep2 binding
    private var _binding: FragmentRegistrationStep2Binding? = null
    /**
     * Throws while _binding is null, that is before onCreateView or after onDestroyView, so every
     * helper below must run only while the view exists.
     */
    private val binding: FragmentRegistrationStep2Binding
        get() = _binding ?: throw RuntimeException("FragmentRegistrationStep2Binding is null")

    //*********************************** Fragment lifecycle ***********************************
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Passes false so the view is not attached here; the fragment adds the returned root to
        // the container itself.
        _binding = FragmentRegistrationStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Scoped to this fragment's own ViewModelStore, not the activity's, so the view model is
        // not shared with other fragments of the activity.
        viewModel = ViewModelProvider(this).get(RegistrationStep2ViewModel::class.java)

        // All setup, including the observers, runs before the load below, so the field and
        // handlers are in place when the response arrives.
        setToolbar()
        setContent()
        setObservers()
        setListeners()

        // Either branch of the getUserSocialNetworks observer hides this progress bar again, on
        // success and on failure alike.
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadUserSocialNetworks()

    }

    //endregion onViewCreated

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the fragment's own store discards the view model with the view, so a recreated
        // view gets a new instance from ViewModelProvider and loads again.
        viewModelStore.clear()

        // After this, any access through binding throws.
        _binding = null
    } //endregion onDestroyView

    //endregion Fragment lifecycle

    //*********************************** Setup views ***********************************
    //region Setup
    private fun setToolbar() {

        with(binding) { // binding-ку перейменовано на this(for)
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

            toolbar.setBackgroundColor(requireContext().getColor(R.color.secondary))
            toolbar.setNavigationIcon(R.drawable.ic_round_close_dark_24)

            // The close icon finishes the whole activity rather than just leaving this step.
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    } //endregion setToolbar

    private fun setContent() {
        with(binding) {

            // Moves focus to the toolbar so the email field does not hold focus when the screen
            // opens.
            toolbar.requestFocus()

            etEmail.addTextChangedListener(
                object : TextWatcher {
                    // Each edit hides any error shown by checkEmailField. This listener only ever
                    // enables Next, when the whole text, spaces included, matches
                    // Patterns.EMAIL_ADDRESS.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        tvEmailError.visibility = View.GONE
                        ivError.visibility = View.GONE
                        if (Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString()).matches()) btnNext.isEnabled = true
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })
            // Error views start hidden; only checkEmailField makes them visible.
            tvEmailError.visibility = View.GONE
            ivError.visibility = View.GONE

        }
    } //endregion setContent

    //endregion Setup

    //*********************************** ClickListeners ******************************************
    //region ClickListeners

    private val toolBarClickListener = View.OnClickListener {
        requireActivity().finish()
    } //endregion toolBarClickListener

    /**
     * Validates the email field and shows or hides the error views to match the result, which it
     * returns.
     */
    private fun checkEmailField(): Boolean {

        with(binding) {

            val email = etEmail.text.toString().filterNot { it.isWhitespace() }

            val correct = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

            tvEmailError.visibility = if (correct) View.GONE else View.VISIBLE
            ivError.visibility = if (correct) View.GONE else View.VISIBLE

            return correct
        }
    } //endregion checkEmailField

    //endregion ClickListeners

    //*********************************** Observers ***********************************
    //region Observers
    private fun setObservers() {

        with(binding) {

            viewModel.getUserSocialNetworks().observe(viewLifecycleOwner) { response ->

                progressBar.root.visibility = View.GONE

                when (response) {

                    is BaseResponse.Success -> {

                        if (response.value.isNotEmpty()) {

                            for (item in response.value) {

                                // Entries are matched by their type value, not by enum identity.
                                // Every EMAIL entry with a non-empty email overwrites the field,
                                // so with several the last one wins. setText also fires the
                                // TextWatcher, which can enable Next.
                                if (item.type.type == ESocialNetworkType.EMAIL.type) {

                                    item.email?.let {
                                        if (it.isNotEmpty()) etEmail.setText(it)
                                    }
                                }
                            }
                        }
                    }

                    is BaseResponse.Failure -> {

                        // LOGOUT failures go to the activity's logout dialog. Any other failure
                        // offers a retry dialog.
                        when (response.failure.type) {

                            BaseErrorResponse.EError.LOGOUT -> {
                                (requireActivity() as BaseActivity).showErrorLogoutDialog(
                                    response.failure.title, response.failure.description
                                )
                            }

                            else -> {
                                // Ok repeats loadUserSocialNetworks, so this observer runs again
                                // with the new response. Cancel finishes the activity.
                                DialogYesNo.Builder(requireActivity())
                                    .title(response.failure.title)
                                    .description(response.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(object : DialogYesNo.OnClickListener {
                                        override fun onClickOk() {
                                            viewModel.loadUserSocialNetworks()
                                        }

                                        override fun onClickCancel() {
                                            requireActivity().finish()
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }
            }

            // Hides the progress bar shown by the Next click. On success, response.value is passed
            // to step three as the navigation argument. On failure, the activity shows the error.
            viewModel.getPostUserEmail().observe(viewLifecycleOwner) { response ->

                progressBar.root.visibility = View.GONE

                when(response) {

                    is BaseResponse.Success -> {

                        findNavController().navigate(
                            FragmentRegistrationStep2Directions
                                .actionRegistrationStep2ToRegistrationStep3(response.value)
                        )

                    }

                    is BaseResponse.Failure -> {

                        (requireActivity() as BaseActivity).showError(response.failure)
                    }

                }
            }

        }
    }//endregion setObserves

    //endregion Observes

    //************************************ Listeners ***************************************
    //region Listeners
    private fun setListeners() {

        with(binding) {

             btnNext.setOnClickListener {

                 // Nothing is posted when validation fails; the error views shown by
                 // checkEmailField stay until the next edit.
                 if (checkEmailField()) {

                     progressBar.root.visibility = View.VISIBLE

                    // The progress bar shown above stays visible until the getPostUserEmail
                    // observer reacts to this request.
                    viewModel.postUserEmail(
                        UserSocialNetwork(
                         type = ESocialNetworkType.EMAIL,
                         email = etEmail.text.toString())
                    )
                }
             }
        }

    } //endregion setListeners
    //endregion

 }
