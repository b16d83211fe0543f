/*
 * Keeps the SOS step one screen state. Creating the view model starts two coroutines in
 * viewModelScope. One collects the contact list into a StateFlow. The other fetches a UUID and
 * then posts the SOS request, publishing the result as LiveData. The two run independently with no
 * ordering between them, and deleteContact reports each deletion result through its own LiveData.
 */
package ua.alrarel.pm.presentation.sos.fragment.step1

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.ContactRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.domain.contacts.entity.Sos
import ua.alrarel.pm.domain.contacts.usecases.DeleteContactUseCase
import ua.alrarel.pm.domain.contacts.usecases.GetContactListUseCase
import ua.alrarel.pm.domain.contacts.usecases.PostSosRequestUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class SosStep1ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryContact = ContactRepositoryImpl(application)

    //Get UUID
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    //Get Contact list
    private val getContactListUseCase = GetContactListUseCase(repositoryContact)
    /**
     * Starts as an empty list, so collectors see no contacts until the use case emits for the
     * first time.
     */
    private val _contactList = MutableStateFlow<List<Contact>>(mutableListOf())
    val contactList: StateFlow<List<Contact>>
        get() = _contactList.asStateFlow()

    private fun loadContactList() {
        viewModelScope.launch {
            // Collection lasts as long as the flow emits or until the scope is cancelled when the
            // view model is cleared, and each emission replaces the whole list.
            getContactListUseCase.invoke().collect { value ->
                _contactList.value = value
            }
        }
    }

    //Delete contact
    private val deleteContactUseCase = DeleteContactUseCase(repositoryContact)
    private val _isDeleteContact = MutableLiveData<Boolean>()
    val isDeleteContact: LiveData<Boolean>
        get() = _isDeleteContact

    fun deleteContact(contact: Contact) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here; LiveData keeps only the latest result, so observers of quick successive
            // deletions may see only the last one.
            _isDeleteContact.value = deleteContactUseCase.invoke(contact)
        }
    }

    //Post sos request
    private val postSosRequestUseCase = PostSosRequestUseCase(repositoryContact)
    private val _isSendSosRequest = MutableLiveData<BaseResponse<Sos, BaseErrorResponse>>()
    val isSendSosRequest: LiveData<BaseResponse<Sos, BaseErrorResponse>>
        get() = _isSendSosRequest

    private fun postSosRequest() {
        viewModelScope.launch {
            // The SOS request is posted only after the UUID is fetched successfully; on failure
            // the UUID failure is passed on to isSendSosRequest.
            val response = getUuidUseCase.invoke()
            when (response) {
                is BaseResponse.Success -> {
                    // The fetched UUID is passed on as the identifier of the SOS request.
                    val requestId = response.value
                    _isSendSosRequest.value = postSosRequestUseCase.invoke(requestId)
                }
                is BaseResponse.Failure -> {
                    _isSendSosRequest.value = response
                }
            }
        }
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block must stay below
     * the use case fields; placed above them, the launched work would find them still null.
     */
    init {
        loadContactList()
        postSosRequest()
    }

}
