/*
 * Turns each upstream list of UserConfigDbModel into a list of at most one UserConfig, mapped with
 * the repository's mapper and then emitted downstream.
 */
package ua.alrarel.pm.data

import kotlinx.coroutines.flow.FlowCollector
import ua.alrarel.pm.data.database.entity.UserConfigDbModel
import ua.alrarel.pm.domain.account.entity.UserConfig

class UserConfigCollector<T>(
    private val collector: FlowCollector<List<UserConfig>>,
    private val repository: AccountRepositoryImpl
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val list = arrayListOf<UserConfig>()
        // Only the first row is mapped: three rows give a one-element list, and no rows give an
        // empty list.
        if ((value as List<UserConfigDbModel>).isNotEmpty()) {
            list.add(
                repository.mapper.mapUserConfigDbModelToEntity(
                    value.first()
                )
            )
        }
        collector.emit(list)
    }
}
