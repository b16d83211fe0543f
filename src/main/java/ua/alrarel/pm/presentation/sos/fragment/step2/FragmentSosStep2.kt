/*
 * Lets the user pick up to MAX_CONTACT_SIZE phone contacts and passes the picks to
 * SosStep2ViewModel for saving. Contacts come from the view model's contactList flow and, once
 * READ_CONTACTS is granted, from a direct read of the device address book. Both sources are merged
 * into contactList, deduplicated by msisdn and sorted by displayName. Every change to selection or
 * search state ends in submitLists, which feeds the checkbox adapter and the horizontal strip of
 * chosen contacts. The view binding is valid only between onCreateView and onDestroyView.
 */
package ua.alrarel.pm.presentation.sos.fragment.step2

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import contacts.core.Contacts
import contacts.core.util.nameList
import contacts.core.util.phoneList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentSosStep2Binding
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.utils.ActivityHelper
import ua.alrarel.pm.utils.AnalyticsManager
import ua.alrarel.pm.utils.BitmapManager

/**
 * Also serves as the MenuProvider for the search action. The permission launcher is a property
 * initializer, so it is registered while the fragment is being constructed, before it starts, as
 * the Activity Result API requires.
 */
class FragmentSosStep2 : Fragment(), MenuProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSosStep2Binding? = null
    private val binding: FragmentSosStep2Binding
        get() = _binding ?: throw RuntimeException("FragmentSosStep2Binding is null")

    private lateinit var viewModel: SosStep2ViewModel

    /**
     * Chooses which list the checkbox adapter shows: searchContactList when true, contactList when
     * false.
     */
    private var isSearch : Boolean = false
    /**
     * Rebuilt on each query of at least MIN_CHAR_TO_SEARCH characters from entries of contactList,
     * so both lists can hold the same Contact objects.
     */
    private val searchContactList : MutableList<Contact> = mutableListOf()
    /**
     * Master list merged from every source; the isSelected flags on its items decide what appears
     * in the horizontal strip.
     */
    private val contactList : MutableList<Contact> = mutableListOf()
    private val contactsAdapter = ContactsCheckboxListAdapter()
    private val contactsHorizontalAdapter = ContactsHorizontalListAdapter()


    private val toolBarClickListener = View.OnClickListener {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSosStep2Binding.inflate(inflater, container, false)
        (requireActivity() as MenuHost).addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[SosStep2ViewModel::class.java]

        // setAdapter must run before setObservers and setContent because both can reach
        // submitLists, which uses the adapters.
        setToolbar()
        setAdapter()
        setObservers()
        setContent()
        setListeners()
    }

    //Toolbar
    private fun setToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Zero elevation with no outline provider removes the app bar shadow.
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.sos_menu, menu)

        val search = menu.findItem(R.id.search)
        // Search stays hidden unless READ_CONTACTS is already granted when the menu is built.
        search?.isVisible = false
        if (checkPermission()) {
            search?.isVisible = true
            val searchView = search?.actionView as SearchView
            searchView.queryHint = getString(R.string.menu_search)
            searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    val query = (newText ?: "").lowercase()

                    // Queries shorter than two characters leave search mode and show the full list
                    // again.
                    if (query.length >= MIN_CHAR_TO_SEARCH) {
                        searchContactList.clear()
                        isSearch = true
                        for (contact in contactList) {
                            var isValid = false
                            // Matches when any whitespace-separated word of the name starts with
                            // the query. For example, "an" against "John Anderson" splits into
                            // "john" and "anderson", and "anderson" begins with "an".
                            if (contact.displayName.length >= query.length) {
                                val list = contact.displayName.lowercase().split("\\s".toRegex())
                                for (word in list) {
                                    if (word.length >= query.length) {
                                        val firstCheckWord = word.substring(0, query.length)
                                        if (firstCheckWord == query) {
                                            isValid = true
                                        }
                                    }
                                }
                            }

                            // The number matches when it contains the query once spaces are
                            // removed. For example, "50" matches "+380 50 123 4567". The length
                            // guard uses the number before its spaces are removed.
                            val queryContact = (contact.msisdn.length >= query.length)
                                    && (contact.msisdn.replace("\\s".toRegex(), "").contains(query))
                            if (queryContact || isValid) {
                                searchContactList.add(contact)
                            }
                        }
                        submitLists()
                    } else {
                        isSearch = false
                        submitLists()
                    }
                    return false
                }

            })
        }
    }

    private fun setContent() {
        with(binding) {
            // Save stays disabled until submitLists finds at least one selected contact.
            btnSave.isEnabled = false
            if (!checkPermission()) {
                requestMultiplePermissions.launch(arrayOf(Manifest.permission.READ_CONTACTS))
            }
        }
    }

    private fun setAdapter() {
        binding.rvContactsList.apply {
            adapter = contactsAdapter
            recycledViewPool.setMaxRecycledViews(ContactsCheckboxListAdapter.VIEW_TYPE, ContactsCheckboxListAdapter.MAX_VIEWS_SIZE)
        }

        binding.rvContactsHorizontal.apply {
            adapter = contactsHorizontalAdapter
            recycledViewPool.setMaxRecycledViews(ContactsHorizontalListAdapter.VIEW_TYPE, ContactsHorizontalListAdapter.MAX_VIEWS_SIZE)
        }
        setupAdapterClickListener()
    }

    // ============================================Listeners===========================================

    private fun setupAdapterClickListener() {
        // Once the strip holds ten contacts, any tap forces the checkbox off, so an eleventh pick
        // is rejected. The stored flag is then copied from the checkbox's final state. The row is
        // refreshed explicitly because the flag changes on the same object the adapter already
        // holds.
        contactsAdapter.onContactItemCheckClickListener = { phoneContact, checkbox ->
            if (contactsHorizontalAdapter.currentList.size >= MAX_CONTACT_SIZE) {
                checkbox.isChecked = false
            }
            contactList.find { it.msisdn == phoneContact.msisdn }?.isSelected = checkbox.isChecked
            searchContactList.find { it.msisdn == phoneContact.msisdn }?.isSelected = checkbox.isChecked
            submitLists()
            contactsAdapter.notifyItemChanged(contactsAdapter.currentList.indexOf(phoneContact))
        }

        // Tapping a chip in the strip deselects that msisdn in both lists, so the chip drops out
        // on the next submitLists.
        contactsHorizontalAdapter.onContactItemClickListener = { phoneContact ->
            contactList.find { it.msisdn == phoneContact.msisdn }?.isSelected = false
            searchContactList.find { it.msisdn == phoneContact.msisdn }?.isSelected = false
            submitLists()
            contactsAdapter.notifyItemChanged(contactsAdapter.currentList.indexOf(phoneContact))
        }

    }

    private fun setListeners() {
        with(binding) {
            btnSettings.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_tap_to_settings_contacts")
                ActivityHelper.openApplicationSettings(requireActivity())
            }
            btnSave.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_save_contacts")
                progressBar.root.visibility = View.VISIBLE
                // Sends exactly what the strip shows. The progress bar stays visible until
                // isSaveContactList emits.
                viewModel.saveContactList(contactsHorizontalAdapter.currentList)
            }
        }
    }

    //Observer
    private fun setObservers(): Job {
        with(binding) {
            // Hides progress on any result, but navigates back only when saving succeeded.
            viewModel.isSaveContactList.observe(viewLifecycleOwner) {
                progressBar.root.visibility = View.GONE
                if (it) {
                    findNavController().popBackStack()
                }
            }
            // Collection runs in the view lifecycle scope and is cancelled with the view.
            return viewModel.contactList.onEach {
                if (it.isNotEmpty()) {
                    searchContactList.clear()
                    // Emitted entries come first, so for a repeated msisdn the emitted object
                    // replaces the one already in contactList.
                    val mergedList = (it + contactList).distinctBy { contact -> contact.msisdn }.toMutableList()
                    contactList.clear()
                    contactList.addAll(mergedList)
                    if (contactList.size > 1) {
                        contactList.sortBy { contact -> contact.displayName }
                    }
                    submitLists()

                } else {
                    // An empty emission only hides the progress bar and leaves contactList
                    // untouched.
                    progressBar.root.visibility = View.GONE
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }



    //Logic
    @SuppressLint("NewApi")
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.entries.size == permissions.entries.count { it.value }) {
                // Loads only when every requested permission was granted; here the request holds
                // only READ_CONTACTS.
                loadContacts()
            } else {
                with(binding) {
                    clList.visibility = View.GONE
                    clSettings.visibility = View.VISIBLE
                }
            }
        }

    private fun loadContacts() {
        with(binding) {
            clSettings.visibility = View.GONE
            clList.visibility = View.VISIBLE
            progressBar.root.visibility = View.VISIBLE
        }

        // Queries every contact on the device with no filter.
        val contactsToDelete = Contacts(requireContext()).query().run {
            find()
        }

        val phoneContacts = mutableListOf<Contact>()
        // Adds one entry per phone number that has a normalized form, and only for contacts with
        // at least one name. A contact with two such numbers yields two entries sharing one id,
        // each named from the first name entry.
        contactsToDelete.forEach { contact ->
            contact.phoneList().forEach { phoneNumber ->
                val numberPhone = phoneNumber.normalizedNumber
                if (numberPhone != null && contact.nameList().isNotEmpty()) {
                    val contactItem = Contact(contact.id.toInt()).apply {
                        msisdn = numberPhone
                        displayName = contact.nameList().first().displayName ?: ""
                        firstName = contact.nameList().first().givenName ?: ""
                        lastName = contact.nameList().first().familyName ?: ""
                        avatar = BitmapManager.getContentData(
                            requireContext(),
                            contact.photoThumbnailUri.toString()
                        )
                    }
                    phoneContacts.add(contactItem)
                }
            }
        }

        // Existing entries come first, so reloading on each resume keeps the objects already in
        // contactList, together with their selection, and drops device duplicates by msisdn.
        val mergedList = (contactList + phoneContacts).distinctBy { it.msisdn }.toMutableList()
        contactList.clear()
        contactList.addAll(mergedList)
        if (contactList.size > 1) {
            contactList.sortBy { it.displayName }
        }
        submitLists()
    }

    private fun submitLists() {
        with(binding) {
            btnSave.isEnabled = false
            progressBar.root.visibility = View.VISIBLE

            if (isSearch) {
                // Passes a copy, so later in-place edits to the backing lists do not change the
                // adapter's current list.
                contactsAdapter.submitList(searchContactList.toMutableList())
            } else {
                contactsAdapter.submitList(contactList.toMutableList())
            }

            // Shadows the field with just the selected contacts. For example, three selected gives
            // a strip of three, Save enabled and counts "3" and "10".
            val contactList = contactList.filter { it.isSelected }.toMutableList()

            contactsHorizontalAdapter.submitList(contactList)
            btnSave.isEnabled = contactList.isNotEmpty()
            tvContactsCount.text = getString(R.string.sos_add_contacts_count, "${contactList.size}", "10")
            progressBar.root.visibility = View.GONE
        }
    }

    private fun checkPermission(): Boolean {
        // Checked against the application context, so it works from any lifecycle point where
        // requireContext succeeds.
        return ContextCompat.checkSelfPermission(requireContext().applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Handles no items and returns false, so the search action keeps its default handling.
        return when (item.itemId) {
            else -> false
        }
    }

    override fun onResume() {
        with(binding) {
            super.onResume()
            // Runs on every resume, including a return from app settings, so permission granted
            // there shows the list right away.
            if (checkPermission()) {
                loadContacts()
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_sos_add_contacts")
            } else {
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_SOS_no_permission")
                clList.visibility = View.GONE
                clSettings.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; any binding access after this throws.
        _binding = null
    }

    companion object {
        private const val TAG = "FragmentSosStep2"

        /**
         * Minimum query length before the contact list is filtered.
         */
        private const val MIN_CHAR_TO_SEARCH = 2
        /**
         * Selection cap enforced in the checkbox click listener.
         */
        private const val MAX_CONTACT_SIZE = 10
    }
}
