/*
 * Sends an SOS request for the given uuid through the repository, returning its response typed
 * with Sos for data and BaseErrorResponse for errors.
 */
package ua.alrarel.pm.domain.contacts.usecases

import ua.alrarel.pm.domain.ContactRepository
import ua.alrarel.pm.domain.contacts.entity.Sos
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostSosRequestUseCase(private val repository: ContactRepository) {

    suspend operator fun invoke(uuid: String): BaseResponse<Sos, BaseErrorResponse> =
        repository.postSosRequest(uuid)
}
