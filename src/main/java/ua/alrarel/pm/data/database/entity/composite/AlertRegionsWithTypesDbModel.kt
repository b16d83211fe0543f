/*
 * Loads one alert region together with every alert type whose region_id equals the region's
 * region_id. Room fills the list from the embedded region's column.
 */
package ua.alrarel.pm.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.alrarel.pm.data.database.entity.AlertRegionDbModel
import ua.alrarel.pm.data.database.entity.AlertTypeDbModel

data class AlertRegionsWithTypesDbModel(
    @Embedded val alertRegion: AlertRegionDbModel,
    @Relation(parentColumn = "region_id", entityColumn = "region_id")
    val alertTypeList: List<AlertTypeDbModel>
)
