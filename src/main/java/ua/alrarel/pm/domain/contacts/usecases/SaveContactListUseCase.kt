/*
 * Saves a whole contact list through the repository in one suspending call and returns the
 * repository's Boolean result.
 */
package ua.alrarel.pm.domain.contacts.usecases

import ua.alrarel.pm.domain.ContactRepository
import ua.alrarel.pm.domain.contacts.entity.Contact

class SaveContactListUseCase(private val repository: ContactRepository) {

    suspend operator fun invoke(list: List<Contact>): Boolean =
        repository.saveContactList(list)
}
