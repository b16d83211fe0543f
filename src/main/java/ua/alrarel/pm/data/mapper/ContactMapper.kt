/*
 * Converts contacts between the domain Contact and its database row ContactDbModel, and turns the
 * SOS network response into a domain Sos. Saving and loading are separate list functions, and each
 * maps items one by one in input order. The domain avatar is stored in the row's photo column and
 * read back from it. The selection flag is not stored, so loading restores it as selected.
 */
package ua.alrarel.pm.data.mapper

import ua.alrarel.pm.data.database.entity.ContactDbModel
import ua.alrarel.pm.data.network.model.sos.SosDto
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.domain.contacts.entity.Sos

object ContactMapper {

  fun mapContactListToDbModelList(list: List<Contact>): List<ContactDbModel> {
    val result = ArrayList<ContactDbModel>()
    list.forEach {
      result.add(mapContactToDbModel(it))
    }
    return result
  }

  private fun mapContactToDbModel(item: Contact): ContactDbModel {
    return ContactDbModel(
      id = item.id,
      displayName = item.displayName,
      firstName = item.firstName,
      lastName = item.lastName,
      msisdn = item.msisdn,
      email = item.email,
      photo = item.avatar
    )
  }

  fun mapContactListDbModelToEntityList(list: List<ContactDbModel>): List<Contact> {
    val result = ArrayList<Contact>()
    list.forEach {
      result.add(mapContactDbModelToEntity(it))
    }
    return result
  }

  /**
   * Every contact read back from the database is marked isSelected = true, whatever was saved.
   */
  private fun mapContactDbModelToEntity(item: ContactDbModel): Contact {
    return Contact(
      id = item.id,
      displayName = item.displayName,
      firstName = item.firstName,
      lastName = item.lastName,
      msisdn = item.msisdn,
      email = item.email,
      avatar = item.photo,
      isSelected = true
    )
  }

  fun mapSosDtoToEntity(item: SosDto): Sos {
    // A missing hash or link becomes an empty string, so Sos never holds null for either.
    return Sos(isSuccess = item.success, hash = item.hash ?: "", link = item.link ?: "")
  }
}
