package ua.alrarel.pm.domain

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.domain.contacts.entity.Sos
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

/**
 * Interface Repository
 * Included:
 * Clean Architecture - The Domain Layer
 * Indirect communication between the data layer and the UI
 */
interface ContactRepository {
    suspend fun postSosRequest(uuid: String): BaseResponse<Sos, BaseErrorResponse>
    fun getContactList(): Flow<List<Contact>>
    suspend fun saveContactList(list: List<Contact>): Boolean
    suspend fun deleteContact(contact: Contact): Boolean
}
