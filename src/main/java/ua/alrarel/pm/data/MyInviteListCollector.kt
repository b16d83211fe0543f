/*
 * Adapts a downstream collector of MyInvite lists: each upstream value is cast to a list of
 * MyInviteDbModel, converted with the repository's mapper, and forwarded. Upstream values are
 * expected to be such lists.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.MyInviteDbModel
import ua.alrarel.pm.domain.account.entity.MyInvite

class MyInviteListCollector<T>(
    private val collector: FlowCollector<List<MyInvite>>,
    private val repository: AccountRepositoryImpl
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(
            repository.mapper.mapMyInviteListDbModelToEntityList(
                value as List<MyInviteDbModel>
            )
        )
    }
}
