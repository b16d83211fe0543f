/*
 * Builds the four fixed place options: home, work, school and default. Each has a fixed id, a name
 * read from string resources, and the matching EPlaceType.
 */
package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step1

import android.content.Context
import ua.alrarel.pm.R
import ua.alrarel.pm.domain.tracker.entity.CreatePlace
import ua.alrarel.pm.domain.tracker.enums.EPlaceType

object CreatePlaceManager {
    /**
     * Ids 0 to 3 are unique, so the adapter's id-based diff can tell the entries apart, and list
     * order follows the ids.
     */
    private const val HOME_ID = 0
    private const val WORK_ID = 1
    private const val SCHOOL_ID = 2
    private const val DEFAULT_ID = 3

    /**
     * The Context is used only to read strings, so names follow the locale in effect at call time.
     * Each call returns a new list that the caller may change.
     */
    fun getCreatePlaceList(context: Context): MutableList<CreatePlace> {
        val list = mutableListOf<CreatePlace>()
        list.add(
            CreatePlace(
                HOME_ID,
                context.getString(R.string.create_place_home),
                type = EPlaceType.HOME
            )
        )
        list.add(
            CreatePlace(
                WORK_ID,
                context.getString(R.string.create_place_work),
                type = EPlaceType.WORK
            )
        )
        list.add(
            CreatePlace(
                SCHOOL_ID,
                context.getString(R.string.create_place_school),
                type = EPlaceType.SCHOOL
            )
        )
        list.add(
            CreatePlace(
                DEFAULT_ID,
                context.getString(R.string.create_place_default),
                type = EPlaceType.DEFAULT
            )
        )
        return list
    }
}
