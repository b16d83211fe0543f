package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.AppVersions
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class LoadAppVersionUuidUseCase(private val repository: AccountRepository) {
    /**
     * Passes the uuid to loadAppVersionsUuid; the AppVersions list response is returned
     * unchanged.
     */
    suspend operator fun invoke(uuid: String): BaseResponse<List<AppVersions>, BaseErrorResponse> {
        return repository.loadAppVersionsUuid(uuid)
    }
}
