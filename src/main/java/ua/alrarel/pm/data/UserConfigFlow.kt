/*
 * Wraps an untyped upstream flow so collectors receive UserConfig lists; each collect starts a
 * fresh upstream collection through a UserConfigCollector with the repository.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.account.entity.UserConfig

class UserConfigFlow(
    private val upstream: Flow<Any?>,
    private val repository: AccountRepositoryImpl
) : Flow<List<UserConfig>> {

    override suspend fun collect(collector: FlowCollector<List<UserConfig>>) {
        upstream.collect(UserConfigCollector(collector, repository))
    }
}
