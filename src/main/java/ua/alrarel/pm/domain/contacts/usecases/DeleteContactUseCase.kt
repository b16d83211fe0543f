/*
 * Deletes one contact by passing it to the repository and returning the repository's Boolean
 * result unchanged.
 */
package ua.alrarel.pm.domain.contacts.usecases

import ua.alrarel.pm.domain.ContactRepository
import ua.alrarel.pm.domain.contacts.entity.Contact

class DeleteContactUseCase(private val repository: ContactRepository) {

    suspend operator fun invoke(contact: Contact): Boolean =
        repository.deleteContact(contact)
}
