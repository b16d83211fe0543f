/*
 * Shows the saved emergency contacts and sends one SOS text message to all of them. The view
 * model's contact flow feeds the list adapter and also controls the SOS button, which is enabled
 * only while that list is non-empty. A tap needs GPS switched on. The message then uses the link
 * from a successful SOS request response if one has arrived, and otherwise the last known
 * coordinates. A long press opens the timed send screen and the add button opens the contact step.
 * The view binding is valid only between onCreateView and onDestroyView.
 */
package ua.alrarel.pm.presentation.sos.fragment.step1

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentSosStep1Binding
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.presentation.base.BaseActivity
import ua.alrarel.pm.presentation.dialogs.DialogYesNo
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.GPSHelper
import ua.alrarel.pm.utils.SmsSendManager

class FragmentSosStep1 : Fragment() {

    private var _binding: FragmentSosStep1Binding? = null
    /**
     * Any access outside the onCreateView to onDestroyView window throws, so a stale view can
     * never be touched silently.
     */
    private val binding: FragmentSosStep1Binding
        get() = _binding ?: throw RuntimeException("FragmentSosStep1Binding is null")

    /**
     * Assigned in onViewCreated before any listener or observer that uses it is installed.
     */
    lateinit var viewModel: SosStep1ViewModel

    private val contactsAdapter = ContactsListAdapter()

    private val toolBarClickListener = View.OnClickListener {
        requireActivity().finish()
    }

    /**
     * Stays null until the request observer gets a Success, and while it is null the tap sends raw
     * coordinates. It is a fragment field, so it outlives a view rebuild but not a recreated
     * fragment.
     */
    private var linkRequest: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSosStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_sos")

        // Scoped to this fragment, so the same view model instance comes back after a
        // configuration change.
        viewModel = ViewModelProvider(this)[SosStep1ViewModel::class.java]

        setToolbar()
        setContent()
        setAdapter()
        setListeners()
        setObservers()
    }

    private fun setToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Zero elevation together with a null outline provider removes the app bar shadow.
        binding.appbar.elevation = 0.0f
        binding.appbar.outlineProvider = null
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setContent() {
        // Starts disabled, and the contact list observer enables it once at least one contact
        // exists, so a send never gets an empty recipient string.
        binding.btnSos.isEnabled = false
    }

    private fun setAdapter() {
        binding.rvContactsList.apply {
            adapter = contactsAdapter
            recycledViewPool.setMaxRecycledViews(ContactsListAdapter.VIEW_TYPE, ContactsListAdapter.MAX_VIEWS_SIZE)
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        with(binding) {
            // The progress overlay shown here is hidden again when isDeleteContact emits, in
            // setObservers.
            contactsAdapter.onContactItemDeleteClickListener = {
                progressBar.root.visibility = View.VISIBLE
                viewModel.deleteContact(it)
            }
        }
    }

    private fun setListeners() {
        binding.btnSos.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_SOS")
            if (GPSHelper.isGPSEnable(requireContext())) {
                if (linkRequest != null) {
                    // The recipients are joined with semicolons and keep a trailing separator, so
                    // contacts A and B give "A;B;".
                    val msisdnList = StringBuilder()
                    contactsAdapter.currentList.forEach { contact ->
                        msisdnList.append(contact.msisdn).append(";")
                    }
                    SmsSendManager.sendSMS(requireContext(), getString(R.string.sos_sms, linkRequest), msisdnList.toString())
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_send_sms")
                } else {
                    // Reached only when no link has arrived. A missing cached fix leads to the
                    // error dialog below and no message is sent.
                    val location = getLocation()
                    if (location != null) {
                        val msisdnList = StringBuilder()
                        contactsAdapter.currentList.forEach { contact ->
                            msisdnList.append(contact.msisdn).append(";")
                        }
                        SmsSendManager.sendSMS(
                            requireContext(),
                            getString(R.string.sos_sms_2, location.latitude.toString(), location.longitude.toString()),
                            msisdnList.toString()
                        )
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_send_sms")
                    } else {
                        (requireActivity() as BaseActivity).showErrorDialog(
                            getString(R.string.error_default_title),
                            getString(R.string.dialog_gps_off_title)
                        )
                    }
                }
            } else {
                // With GPS off nothing is sent. The dialog only offers to open the location
                // settings, and the user must press SOS again afterwards.
                DialogYesNo.Builder(requireActivity())
                    .title(getString(R.string.dialog_gps_off_title))
                    .description(getString(R.string.dialog_gps_off_description))
                    .buttonOk(getString(R.string.button_settings))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(object : DialogYesNo.OnClickListener {
                        override fun onClickOk() {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        }

                        override fun onClickCancel() {}
                    }).show()
            }
        }
        // Press and hold: the timed send, counted down on the send screen and cancellable there.
        binding.btnSos.setOnLongClickListener {
            // Returning true consumes the long press, so the plain click handler above does not
            // also fire and send at once.
            findNavController().navigate(FragmentSosStep1Directions.actionSosStep1ToSosSend())
            true
        }
        binding.btnAddContacts.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_add_contacts")
            findNavController().navigate(FragmentSosStep1Directions.actionSosStep1ToSosStep2())
        }
    }

    // Last known location from GPS, falling back to the passive provider; null without both location permissions
    private fun getLocation(): Location? {
        val location: Location?
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            location = null
        } else {
            // The GPS fix is preferred. The passive provider only returns fixes that other clients
            // requested, and both lookups can be null when nothing is cached.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        }
        return location
    }

    private fun setObservers() {
        with(binding) {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed and the binding is not used after onDestroyView.
            viewModel.contactList.onEach {
                contactsAdapter.submitList(it)
                btnSos.isEnabled = it.isNotEmpty()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Any emission hides the overlay whatever its value, so a failed delete also clears
            // the progress bar.
            viewModel.isDeleteContact.observe(viewLifecycleOwner) {
                progressBar.root.visibility = View.GONE
            }
            viewModel.isSendSosRequest.observe(viewLifecycleOwner) { result ->
                if (result is BaseResponse.Success) {
                    // Only a success overwrites the link. A failure is just logged and leaves any
                    // earlier link in place.
                    linkRequest = result.value.link
                    Log.d(TAG, "isSendSosRequest Success: ${result.value.link}")
                } else if (result is BaseResponse.Failure) {
                    Log.d(TAG, "isSendSosRequest Failure: ${result.failure}")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

    companion object {
        private const val TAG = "FragmentSosStep1"
    }
}
