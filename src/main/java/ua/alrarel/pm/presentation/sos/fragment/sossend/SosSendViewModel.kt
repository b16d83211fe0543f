/*
 * Holds the state of the SOS send screen. On creation it starts collecting the contact list into a
 * StateFlow. postSosRequest fetches the account UUID and posts the SOS request with it, then
 * publishes either the UUID Failure or the request's result through isSendSosRequest. The fragment
 * also stores the queued work's id here so that it outlives view recreation.
 */
package ua.alrarel.pm.presentation.sos.fragment.sossend

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.ContactRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.domain.contacts.entity.Sos
import ua.alrarel.pm.domain.contacts.usecases.GetContactListUseCase
import ua.alrarel.pm.domain.contacts.usecases.PostSosRequestUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class SosSendViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The repositories and use cases are built directly from the application, with one set per
     * view model instance.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryContact = ContactRepositoryImpl(application)

    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getContactListUseCase = GetContactListUseCase(repositoryContact)
    private val postSosRequestUseCase = PostSosRequestUseCase(repositoryContact)

    /**
     * The list is empty until the contact use case emits for the first time.
     */
    val contactList: StateFlow<List<Contact>>
        get() = _contactList.asStateFlow()
    private val _contactList: MutableStateFlow<List<Contact>> = MutableStateFlow(emptyList())

    /** The SOS work this screen queued; finished work of earlier sends stays listed for a day. */
    var requestId: UUID? = null

    private val _isSendSosRequest: MutableLiveData<BaseResponse<Sos, BaseErrorResponse>> =
        MutableLiveData()
    val isSendSosRequest: LiveData<BaseResponse<Sos, BaseErrorResponse>>
        get() = _isSendSosRequest

    init {
        getContactList()
    }

    private fun getContactList() {
        // Collection lasts until viewModelScope is cancelled when the view model is cleared, so
        // each later emission replaces the list.
        viewModelScope.launch {
            getContactListUseCase().collect {
                _contactList.value = it
            }
        }
    }

    fun postSosRequest() {
        // viewModelScope dispatches on the main thread, which setting LiveData.value requires.
        viewModelScope.launch {
            // The UUID is fetched before every request; on Failure no request is sent and
            // isSendSosRequest receives that Failure.
            when (val uuid = getUuidUseCase()) {
                is BaseResponse.Failure -> {
                    _isSendSosRequest.value = uuid
                }
                is BaseResponse.Success -> {
                    // The use case's own Success or Failure is published unchanged, and each call
                    // overwrites the previous result.
                    _isSendSosRequest.value = postSosRequestUseCase(uuid.value)
                }
            }
        }
    }
}
