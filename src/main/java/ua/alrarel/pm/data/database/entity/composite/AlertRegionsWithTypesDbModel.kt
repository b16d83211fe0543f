package ua.alrarel.pm.data.database.entity.composite

import ua.alrarel.pm.data.database.entity.AlertRegionDbModel
import ua.alrarel.pm.data.database.entity.AlertTypeDbModel

/**
 * Holds one region with a list of types. Equality compares the whole list in order.
 */
data class AlertRegionsWithTypesDbModel(
    val alertRegion: AlertRegionDbModel,
    val alertTypeList: List<AlertTypeDbModel>
)
