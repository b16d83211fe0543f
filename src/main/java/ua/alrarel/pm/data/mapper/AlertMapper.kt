/*
 * Converts network air-alert DTOs into domain AirAlert entities. The public list function maps
 * each DTO in input order, and each DTO's alert-type list is converted to EAlertType values.
 */
package ua.alrarel.pm.data.mapper

import ua.alrarel.pm.data.network.model.alerts.AirAlertDto
import ua.alrarel.pm.data.network.model.alerts.AirAlertTypeDto
import ua.alrarel.pm.domain.alert.entity.AirAlert
import ua.alrarel.pm.domain.alert.enums.EAlertType

object AlertMapper {
  fun mapAirAlertDtoListToEntityList(dbModel: List<AirAlertDto>): List<AirAlert> {
    val list = mutableListOf<AirAlert>()
    dbModel.forEach {
      list.add(mapAirAlertDtoToEntity(it))
    }
    return list
  }

  /**
   * The trailing positional null fills AirAlert's fifth constructor argument, so that value is
   * never taken from the DTO.
   */
  private fun mapAirAlertDtoToEntity(dbModel: AirAlertDto): AirAlert {
    return AirAlert(
      alertTypes = mapAirAlertTypeDtoListToEntityList(dbModel.alertType),
      regionSysName = dbModel.regionSysName.toString(),
      regionId = dbModel.regionId,
      regionGeoJsonId = dbModel.regionGeoJsonId,
      null
    )
  }

  /**
   * Null entries are skipped, so [null, X] yields a one-element list and an all-null input yields
   * an empty list.
   */
  private fun mapAirAlertTypeDtoListToEntityList(dbModel: List<AirAlertTypeDto?>): List<EAlertType> {
    val list = mutableListOf<EAlertType>()
    dbModel.forEach {
      if (it != null) {
        list.add(mapAirAlertTypeDtoToEntity(it))
      }
    }
    return list
  }

  private fun mapAirAlertTypeDtoToEntity(dbModel: AirAlertTypeDto): EAlertType {
    return EAlertType.fromString(dbModel.alertType)
  }
}
