package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostPhotoUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(
        uuid: String,
        camera: String,
        fileName: String
    ): BaseResponse<Boolean, BaseErrorResponse> {
        // All three strings go to postPhoto in uuid, camera, fileName order.
        return repository.postPhoto(uuid, camera, fileName)
    }
}
