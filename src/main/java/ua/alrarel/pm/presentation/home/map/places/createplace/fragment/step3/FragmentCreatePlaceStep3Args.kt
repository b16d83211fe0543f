package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.alrarel.pm.domain.tracker.entity.CreatePlace

/**
 * Holds the single required argument, stored under the key "place" as the directions write it.
 */
data class FragmentCreatePlaceStep3Args(
    val place: CreatePlace
) : NavArgs {
    @Suppress("DEPRECATION")
    companion object {
        /**
         * navArgs() finds this by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentCreatePlaceStep3Args {
            bundle.classLoader = FragmentCreatePlaceStep3Args::class.java.classLoader
            val place: CreatePlace
            if (bundle.containsKey("place")) {
                if (!Parcelable::class.java.isAssignableFrom(CreatePlace::class.java) && !Serializable::class.java.isAssignableFrom(
                        CreatePlace::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CreatePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                place = bundle["place"] as CreatePlace? ?: throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
            }
            return FragmentCreatePlaceStep3Args(place)
        }
    }
}
