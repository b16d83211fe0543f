/*
 * Reduces a region's active alert types to one displayed type, colours a map GeoJSON layer for a
 * type, and maps a region name to its raw GeoJSON resource. getAlertTypePriority returns an
 * EAlertType, the same type that setLayerColorAlert takes, and the region lookup returns -1 for
 * names it does not know.
 */
package ua.alrarel.pm.utils

import android.content.Context
import com.google.maps.android.data.geojson.GeoJsonLayer
import java.util.Locale
import ua.alrarel.pm.R
import ua.alrarel.pm.domain.alert.enums.EAlertType

object AlertTypeManager {

    fun getAlertTypePriority(
        list: List<EAlertType>,
        isAlertEnable: Boolean,
        isOtherAlertEnable: Boolean
    ): EAlertType {

        // With both switches off nothing is shown, not even UNKNOWN.
        if (!isAlertEnable && !isOtherAlertEnable) return EAlertType.NULL

        // Branches are tried in a fixed order and the first match wins: NUCLEAR, CHEMICAL,
        // ARTILLERY, URBAN_FIGHTS, AIR, UNKNOWN. NUCLEAR, CHEMICAL and AIR need isAlertEnable,
        // while ARTILLERY and URBAN_FIGHTS need isOtherAlertEnable. For [AIR, ARTILLERY] with only
        // isAlertEnable true, ARTILLERY is skipped and AIR is returned. An empty list gives NULL.
        when {
            list.contains(EAlertType.NUCLEAR) && isAlertEnable -> return EAlertType.NUCLEAR
            list.contains(EAlertType.CHEMICAL) && isAlertEnable -> return EAlertType.CHEMICAL
            list.contains(EAlertType.ARTILLERY) && isOtherAlertEnable -> return EAlertType.ARTILLERY
            list.contains(EAlertType.URBAN_FIGHTS) && isOtherAlertEnable -> return EAlertType.URBAN_FIGHTS
            list.contains(EAlertType.AIR) && isAlertEnable -> return EAlertType.AIR
            // UNKNOWN has no switch of its own. It only needs at least one switch to be on, so
            // that the early return above was passed.
            list.contains(EAlertType.UNKNOWN) -> return EAlertType.UNKNOWN
            else -> return EAlertType.NULL
        }
    }

    fun setLayerColorAlert(
        context: Context,
        layer: GeoJsonLayer,
        type: EAlertType
    ) {
        // Changes the layer's default polygon style in place. Stroke and fill always get the same
        // colour resource, with a fixed stroke width of 5.
        layer.defaultPolygonStyle.strokeWidth = 5f
        when (type) {
            EAlertType.NUCLEAR -> {
                layer.defaultPolygonStyle.strokeColor = context.getColor(R.color.nuclear)
                layer.defaultPolygonStyle.fillColor = context.getColor(R.color.nuclear)
            }
            EAlertType.CHEMICAL -> {
                layer.defaultPolygonStyle.strokeColor = context.getColor(R.color.chemical)
                layer.defaultPolygonStyle.fillColor = context.getColor(R.color.chemical)
            }
            EAlertType.AIR -> {
                layer.defaultPolygonStyle.strokeColor = context.getColor(R.color.air)
                layer.defaultPolygonStyle.fillColor = context.getColor(R.color.air)
            }
            EAlertType.ARTILLERY -> {
                layer.defaultPolygonStyle.strokeColor = context.getColor(R.color.artillery)
                layer.defaultPolygonStyle.fillColor = context.getColor(R.color.artillery)
            }
            EAlertType.URBAN_FIGHTS -> {
                layer.defaultPolygonStyle.strokeColor = context.getColor(R.color.urban_fight)
                layer.defaultPolygonStyle.fillColor = context.getColor(R.color.urban_fight)
            }
            EAlertType.UNKNOWN -> {
                layer.defaultPolygonStyle.strokeColor = context.getColor(R.color.unknown)
                layer.defaultPolygonStyle.fillColor = context.getColor(R.color.unknown)
            }
            // NULL paints both stroke and fill with the transparent_100 colour resource.
            EAlertType.NULL -> {
                layer.defaultPolygonStyle.strokeColor = context.getColor(R.color.transparent_100)
                layer.defaultPolygonStyle.fillColor = context.getColor(R.color.transparent_100)
            }
        }
    }

    fun getGeoJsonFromRegionName(name: String) : Int {
        // The name is lower-cased with the device locale and then matched exactly, so "Lviv" gives
        // R.raw.lviv, while "Ivano-Frankivsk" with a hyphen matches nothing; "kiev" and "kievska"
        // are separate entries. Any unmatched name returns -1, which callers need to check before
        // loading it as a resource.
        return when (name.toLowerCase(Locale.getDefault())) {
            "kiev" -> R.raw.kiev
            "vinnytsya" -> R.raw.vinnytsya
            "volyn" -> R.raw.volyn
            "dnipropetrovsk" -> R.raw.dnipropetrovsk
            "donetsk" -> R.raw.donetsk
            "zhytomyr" -> R.raw.zhytomyr
            "zakarpattia" -> R.raw.zakarpattia
            "zaporizhzhya" -> R.raw.zaporizhzhya
            "ivano frankivsk" -> R.raw.ivano_frankivsk
            "kirovohrad" -> R.raw.kirovohrad
            "kievska" -> R.raw.kievska
            "crimea" -> R.raw.crimea
            "luhansk" -> R.raw.luhansk
            "lviv" -> R.raw.lviv
            "mykolayiv" -> R.raw.mykolayiv
            "odessa" -> R.raw.odessa
            "poltava" -> R.raw.poltava
            "rivne" -> R.raw.rivne
            "sumy" -> R.raw.sumy
            "ternopil" -> R.raw.ternopil
            "kharkiv" -> R.raw.kharkiv
            "kherson" -> R.raw.kherson
            "khmelnytskyy" -> R.raw.khmelnytskyy
            "cherkasy" -> R.raw.cherkasy
            "chernivtsi" -> R.raw.chernivtsi
            "chernihiv" -> R.raw.chernihiv
            else -> -1
        }
    }
}
