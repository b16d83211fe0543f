/*
 * Holds the data for the second SOS step. On creation it starts collecting the stored contact list
 * into a StateFlow, and on request it saves a list and publishes the save use case's Boolean
 * result through LiveData. Both use cases share one repository built from the Application, and
 * both jobs run in viewModelScope, so they stop when the ViewModel is cleared.
 */
package ua.alrarel.pm.presentation.sos.fragment.step2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ua.alrarel.pm.data.ContactRepositoryImpl
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.domain.contacts.usecases.GetContactListUseCase
import ua.alrarel.pm.domain.contacts.usecases.SaveContactListUseCase

class SosStep2ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryContact = ContactRepositoryImpl(application)
    private val getContactListUseCase = GetContactListUseCase(repositoryContact)
    /**
     * Starts as an empty list, so collectors see empty until the first emission arrives.
     */
    private val _contactList: MutableStateFlow<List<Contact>> =
        MutableStateFlow(mutableListOf())
    val contactList: StateFlow<List<Contact>>
        get() = _contactList.asStateFlow()

    private val saveContactListUseCase = SaveContactListUseCase(repositoryContact)
    private val _isSaveContactList: MutableLiveData<Boolean> = MutableLiveData()
    val isSaveContactList: LiveData<Boolean> = _isSaveContactList

    init {
        // Runs once per ViewModel instance; a recreated screen reuses the instance and its already
        // collected list.
        getContactList()
    }

    private fun getContactList() {
        viewModelScope.launch {
            // Collects for the whole life of the scope, so each new emission replaces the list;
            // StateFlow ignores a value equal to the current one.
            getContactListUseCase.invoke().collect { contactList ->
                _contactList.value = contactList
            }
        }
    }

    fun saveContactList(list: List<Contact>) {
        viewModelScope.launch {
            // Set on the main thread after the suspend call returns; LiveData also hands this last
            // result to any observer that subscribes later.
            _isSaveContactList.value = saveContactListUseCase.invoke(list)
        }
    }

}
