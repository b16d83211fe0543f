/*
 * Wraps an untyped upstream flow so that collecting it yields MyInvite lists; each collect
 * subscribes upstream anew through a MyInviteListCollector with the repository.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.domain.account.entity.MyInvite

class MyInviteListFlow(
    private val upstream: Flow<Any?>,
    private val repository: AccountRepositoryImpl
) : Flow<List<MyInvite>> {

    override suspend fun collect(collector: FlowCollector<List<MyInvite>>) {
        upstream.collect(MyInviteListCollector(collector, repository))
    }
}
