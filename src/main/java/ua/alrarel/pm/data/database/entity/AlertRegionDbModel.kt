/*
 * Room entity for one alert_region row, keyed by region_id; alert_type rows reference it and are
 * deleted along with it.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alert_region")
data class AlertRegionDbModel(
    @PrimaryKey @ColumnInfo(name = "region_id") var regionId:Int,
    @ColumnInfo(name = "region_sys_name") var regionSysName:String?,
    @ColumnInfo(name = "region_geo_json_id") var regionGeoJsonId:Int
    )
