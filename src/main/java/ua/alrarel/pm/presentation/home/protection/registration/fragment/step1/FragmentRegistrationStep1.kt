/*
 * First registration step: it offers Google sign-in or a move to the email step. It closes the
 * activity with RESULT_OK once the server accepts the Google token. The Google button starts the
 * sign-in intent on the activity, and the activity's relay brings the result back into
 * onActivityResult here. That method reads the account, checks the ID token and hands the token to
 * the ViewModel. The ViewModel's LiveData then hides the progress bar and either finishes the
 * activity or shows an error.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentRegistrationStep1Binding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity

class FragmentRegistrationStep1 : Fragment() {

    companion object {
        private const val TAG = "FragmentRegistrationStep1"
        /**
         * Matched against requestCode in onActivityResult. Results with any other code are
         * ignored.
         */
        private const val RC_SIGN_IN = 132
    }

    private var _binding: FragmentRegistrationStep1Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding: FragmentRegistrationStep1Binding
        get() = _binding ?: throw RuntimeException("FragmentRegistrationStep1Binding is null")

    private lateinit var viewModel: RegistrationStep1ViewModel

    /**
     * The close icon finishes the whole activity rather than navigating back within the graph.
     */
    private val toolBarClickListener = View.OnClickListener {
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegistrationStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same ViewModel and its LiveData survive a view being
        // recreated.
        viewModel = ViewModelProvider(this).get(RegistrationStep1ViewModel::class.java)
        setToolbar()
        setObservers()
        setListeners()
    }

    private fun setToolbar() {
        with(binding) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setBackgroundColor(requireContext().getColor(R.color.secondary))
            toolbar.setNavigationIcon(R.drawable.ic_round_close_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    private fun setObservers() {
        with(binding) {
            // Tied to viewLifecycleOwner, so the observer stops before the binding is nulled. A
            // recreated view subscribes again and receives the last posted value.
            viewModel.isPostGoogleAuth().observe(viewLifecycleOwner) { result ->
                progressBar.root.visibility = View.GONE
                when (result) {
                    is BaseResponse.Success -> {
                        // RESULT_OK lets whoever started the activity know registration succeeded.
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                    is BaseResponse.Failure -> {
                        (requireActivity() as BaseActivity).showError(result.failure)
                    }
                }
            }
        }
    }

    private fun setListeners() {
        with(binding) {
            btnGoogle.setOnClickListener { signInWithGoogle() }
            btnEmail.setOnClickListener {
                findNavController().navigate(
                    FragmentRegistrationStep1Directions.actionRegistrationStep1ToRegistrationStep2()
                )
            }
        }
    }

    private fun getSignInClient(): GoogleSignInClient {
        // The same web client id is used both for the ID token and for the server auth code.
        val serverClientId = getString(R.string.default_web_client_id)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .requestServerAuthCode(serverClientId)
            .requestProfile()
            .build()
        return GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun signInWithGoogle() {
        val signInClient = getSignInClient()
        // Started on the activity, so the result lands there and is forwarded back here through
        // the activity's relay.
        requireActivity().startActivityForResult(signInClient.signInIntent, RC_SIGN_IN)
    }

    private fun signOutGoogle() {
        val signInClient = getSignInClient()
        signInClient.signOut().addOnCompleteListener {
            if (it.isSuccessful) Log.d(TAG, "signOutGoogle isSuccessful")
        }
    }

    private fun revokeAccessGoogle() {
        val signInClient = getSignInClient()
        signInClient.revokeAccess().addOnCompleteListener {
            if (it.isSuccessful) Log.d(TAG, "revokeAccessGoogle isSuccessful")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes fall through, since the activity forwards every result to every
        // fragment.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            googleSignInResult(task)
        }
    }

    private fun googleSignInResult(task: Task<GoogleSignInAccount>) {
        with(binding) {
            try {
                // Throws ApiException when sign-in fails or is cancelled. The catch below only
                // logs it, so the user sees no message and the progress bar is never shown.
                val account = task.getResult(ApiException::class.java)
                val token = account.idToken
                // A request goes out only for a non-null, non-empty token. The other two cases
                // show an error dialog and leave the progress bar hidden.
                if (token != null) {
                    if (token.isNotEmpty()) {
                        progressBar.root.visibility = View.VISIBLE
                        // The outcome arrives later through the observer set in setObservers,
                        // which hides the progress bar again.
                        viewModel.postGoogleAuth(token)
                    } else {
                        (requireActivity() as BaseActivity).showErrorDialog("Token is empty", "")
                    }
                } else {
                    (requireActivity() as BaseActivity).showErrorDialog("Token is null", "")
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                Log.d(TAG, "GoogleSignInResult error: ${e.message}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the fragment is removed, clearing the store drops the ViewModel and cancels its
        // scope. A view made again on rotation keeps it, so a sign-in in flight still reports back.
        if (isRemoving) viewModelStore.clear()
        // Drops the view reference so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

}
