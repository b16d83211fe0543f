/*
 * Stores contacts in the Room database and sends SOS requests to the server. getContactList
 * exposes the DAO's contact flow mapped to Contact entities, so reads follow later writes.
 * saveContactList and deleteContact write through the same DAO and report the result as a Boolean,
 * where false means an Exception was caught. postSosRequest follows the alert repository's
 * pattern: an empty uuid is rejected locally, and every network outcome is folded into a
 * BaseResponse.
 */
package ua.alrarel.pm.data

import android.app.Application
import android.util.Log
import androidx.room.withTransaction

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.mapper.ContactMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.ContactRepository
import ua.alrarel.pm.domain.contacts.entity.Contact
import ua.alrarel.pm.domain.contacts.entity.Sos
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class ContactRepositoryImpl(private val application: Application) : ContactRepository {

    /**
     * The DAO comes from MainDataBase.getDataBase(application), and saveContactList calls it again
     * to open its transaction. Both calls must yield the same database for the DAO writes to fall
     * inside that transaction.
     */
    private val dao = MainDataBase.getDataBase(application).getDao()
    private val apiService = ApiFactory.apiService

    override fun getContactList(): Flow<List<Contact>> {


        // Each list the DAO flow emits is mapped again, so an empty table gives an empty list.
        return dao.getContacts().map { dbList ->
            ContactMapper.mapContactListDbModelToEntityList(dbList)
        }
    }

    /**
     * Replaces the whole stored list, so an empty list clears every contact. If insertion throws
     * after the delete, the transaction rolls back, the old rows stay and false is returned.
     */
    override suspend fun saveContactList(list: List<Contact>): Boolean {

        return try {
            // Mapping happens before the transaction, so a mapping failure returns false with
            // nothing deleted.
            val dbModelList = ContactMapper.mapContactListToDbModelList(list)
            MainDataBase.getDataBase(application).withTransaction {
                dao.deleteContacts()
                dao.insertContacts(dbModelList)
            }
            // Logs the full incoming list on every successful save.
            Log.d("DAO", "saveContactList: $list")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    override suspend fun deleteContact(contact: Contact): Boolean {
        return try {
            // Only the msisdn is passed, so rows are matched by that field alone. True comes back
            // whenever no Exception is thrown, even if nothing was deleted.
            dao.deleteContact(contact.msisdn)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    override suspend fun postSosRequest(uuid: String): BaseResponse<Sos, BaseErrorResponse> {

        // An empty uuid fails with UUID_ERROR before any network call.
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    // nothing to send
                    .code(BaseErrorResponse.UUID_ERROR).build()
            )
        }
        return try {

            val response = apiService.postSosRequest(uuid)

            if (response.isSuccessful) {

                // As in the alert repository, the return inside let exits at once, and the elvis
                // branch handles a 2xx reply with no body.
                response.body()?.let {
                    return BaseResponse.Success(ContactMapper.mapSosDtoToEntity(it))
                } ?: return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        // successful response without a body
                        .code(BaseErrorResponse.RESPONSE_NULL).build()
                )

            } else {

                // Non-2xx replies hand the error body to the builder.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    // request timed out
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )

        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    // host unreachable, device is offline
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )

        } catch (e: Exception) {
            e.printStackTrace()
            // Other exceptions, including any thrown by the mapper inside the try, become a
            // Failure titled with the message.
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

}
