/*
 * Passes the repository's Flow of contact lists through unchanged; invoke does not suspend, so
 * callers receive the Flow to collect.
 */
package ua.alrarel.pm.domain.contacts.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.ContactRepository
import ua.alrarel.pm.domain.contacts.entity.Contact

class GetContactListUseCase(private val repository: ContactRepository) {

    operator fun invoke(): Flow<List<Contact>> =
        repository.getContactList()
}
