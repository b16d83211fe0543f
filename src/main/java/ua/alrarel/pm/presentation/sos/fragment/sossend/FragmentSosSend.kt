/*
 * Sends one SOS request and then follows the background work that delivers it. On the first view
 * creation the fragment asks SosSendViewModel to post the request. A Success result carrying a
 * link becomes a SosWorker request for the contacts' numbers, which is queued as unique work, and
 * the view model keeps that request's id. A second observer filters WorkManager infos by that id
 * to show the countdown, hide it, or leave the screen once the work succeeds. The cancel button
 * cancels the tagged work and pops the screen.
 */
package ua.alrarel.pm.presentation.sos.fragment.sossend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentSosSendSosBinding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.services.SosWorker
import ua.alrarel.pm.presentation.sos.fragment.SosActivity

class FragmentSosSend : Fragment() {

    private var _binding: FragmentSosSendSosBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and any access outside that
     * window throws.
     */
    private val binding: FragmentSosSendSosBinding
        get() = _binding ?: throw RuntimeException("FragmentSosSendSosBinding is null")

    private lateinit var viewModel: SosSendViewModel

    // Set once this fragment has posted its SOS request, or when it is restored from saved state.
    private var isSosPosted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSosSendSosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so it keeps requestId and its last result when
        // the view is recreated.
        viewModel = ViewModelProvider(this)[SosSendViewModel::class.java]
        // A non-null saved state means the request was posted before recreation, so setContent
        // does not post it again.
        if (savedInstanceState != null) isSosPosted = true

        setToolbar()
        setContent()
        setListeners()
        setObservers()
    }

    private fun setToolbar() {
        val activity = (requireActivity() as AppCompatActivity)
        activity.setSupportActionBar(binding.toolbar)
        // Zero elevation and no outline provider remove the app bar's shadow.
        binding.appbar.elevation = 0.0f
        binding.appbar.outlineProvider = null
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(
            R.drawable.ic_round_keyboard_backspace_white_24
        )
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setContent() {
        binding.clProgress.visibility = View.GONE
        // The flag lives on the fragment instance, so a view rebuilt from the back stack also
        // skips posting.
        if (!isSosPosted) {
            isSosPosted = true
            viewModel.postSosRequest()
        }
    }

    private fun setListeners() {
        binding.btnCancel.setOnClickListener {
            // Cancel all pending SOS requests
            WorkManager
                .getInstance(requireContext())
                .cancelAllWorkByTag("SOS WORKER")
            findNavController().popBackStack()
            (activity as SosActivity).showSnackPositive(getString(R.string.snack_request_cancel_short))
        }
    }

    private fun setObservers() {
        val workManager = WorkManager.getInstance(requireContext())

        // With the link, the SMS go out to the saved contacts after the worker's countdown. Unique
        // work, so a result delivered again to a new view enqueues no second send.
        viewModel.isSendSosRequest.observe(viewLifecycleOwner) { result ->
            if (result is BaseResponse.Success) {
                // This runs in the view's lifecycle scope, so destroying the view cancels the wait
                // below and nothing is queued.
                viewLifecycleOwner.lifecycleScope.launch {
                    // This suspends until the contact list holds at least one contact, and no work
                    // is queued while the list stays empty.
                    val contacts = viewModel.contactList.first { it.isNotEmpty() }.map { it.msisdn }
                    val request = SosWorker.makeRequest(getString(R.string.sos_sms, result.value.link), contacts.toTypedArray())
                    // A result delivered again to a new view keeps following the request queued first.
                    viewModel.requestId = viewModel.requestId ?: request.id
                    // With KEEP, a request enqueued while unfinished work of this unique name
                    // exists is dropped, and the existing work continues.
                    workManager.enqueueUniqueWork(SosWorker.SOS_WORKER, ExistingWorkPolicy.KEEP, request)
                }
            } else if (result is BaseResponse.Failure) {
                (activity as SosActivity).showError(result.failure)
            }
        }

        // Observe the state of the SOS work request that this screen queued
        val liveData = workManager.getWorkInfosByTagLiveData("SOS WORKER").map { infos -> infos.filter { it.id == viewModel.requestId } }
        // The map reads requestId on each emission. Until requestId is set, no id matches and the
        // list is empty, so the countdown stays hidden.
        liveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.clProgress.visibility = View.GONE
                binding.tvProgress.text = DEFAULT_PROGRESS.toString()
                binding.progressBar.progress = DEFAULT_PROGRESS
                return@observe
            } else {
                it.forEach { info ->
                    if (info.state == WorkInfo.State.RUNNING) {
                        // Update the view according to the progress in Background worker
                        val progress = info.progress.getInt("time_left", 0)
                        // time_left is read as 0 when the worker has not reported it, which hides
                        // the panel. For example, time_left 5 shows "5", sets the bar to 5 and
                        // makes the panel visible.
                        if (progress == 0) {
                            binding.clProgress.visibility = View.GONE
                            binding.tvProgress.text = DEFAULT_PROGRESS.toString()
                            binding.progressBar.progress = DEFAULT_PROGRESS
                        } else {
                            binding.tvProgress.text = progress.toString()
                            binding.progressBar.progress = progress
                            binding.clProgress.visibility = View.VISIBLE
                        }
                    } else if (info.state == WorkInfo.State.SUCCEEDED) {
                        // Leaves the screen once its request has succeeded.
                        findNavController().popBackStack()
                        (activity as SosActivity).showSnackPositive(getString(R.string.snack_request_send_short))
                    } else {
                        // ENQUEUED, BLOCKED, FAILED and CANCELLED all reset and hide the
                        // countdown.
                        binding.clProgress.visibility = View.GONE
                        binding.tvProgress.text = DEFAULT_PROGRESS.toString()
                        binding.progressBar.progress = DEFAULT_PROGRESS
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here means the binding getter throws from now on.
        _binding = null
    }

    /**
     * The toolbar's back action only pops this screen and leaves any queued work untouched.
     */
    private val toolBarClickListener = View.OnClickListener {
        findNavController().popBackStack()
    }

    companion object {
        private const val TAG = "FragmentSosSend"

        // Progress shown when no countdown is running
        private const val DEFAULT_PROGRESS = 0
    }
}
