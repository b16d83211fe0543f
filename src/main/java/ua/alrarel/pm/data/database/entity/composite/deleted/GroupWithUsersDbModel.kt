package ua.alrarel.pm.data.database.entity.composite.deleted

import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel

/**
 * Holds one group together with a list of user profiles; the list may be empty.
 */
data class GroupWithUsersDbModel(
    val group: TrackerGroupDbModel,
    val users: List<TrackerUserProfileDbModel>
)
