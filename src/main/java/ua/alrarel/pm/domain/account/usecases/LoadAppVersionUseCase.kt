/*
 * Loads AppVersions through loadAppVersions with no uuid, unlike LoadAppVersionUuidUseCase, and
 * returns the repository's list response as is.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.AppVersions
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class LoadAppVersionUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<AppVersions>, BaseErrorResponse> {
        return repository.loadAppVersions()
    }
}
