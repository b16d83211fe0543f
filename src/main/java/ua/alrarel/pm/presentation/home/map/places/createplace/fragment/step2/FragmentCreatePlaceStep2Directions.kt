package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.alrarel.pm.R
import ua.alrarel.pm.domain.tracker.entity.CreatePlace

/**
 * Not instantiable; directions are built only through the companion factory.
 */
public class FragmentCreatePlaceStep2Directions private constructor() {
  private data class ActionCreatePlaceStep2ToCreatePlaceStep3(
    public val place: CreatePlace
  ) : NavDirections {
    public override val actionId: Int = R.id.action_create_place_step_2_to_create_place_step_3

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checked at runtime: Parcelable wins over Serializable; if CreatePlace implements
        // neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(CreatePlace::class.java)) {
          // The "place" key must match the argument name the step 3 destination reads.
          result.putParcelable("place", this.place as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreatePlace::class.java)) {
          result.putSerializable("place", this.place as Serializable)
        } else {
          throw UnsupportedOperationException(CreatePlace::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionCreatePlaceStep2ToCreatePlaceStep3(place: CreatePlace): NavDirections =
        ActionCreatePlaceStep2ToCreatePlaceStep3(place)
  }
}
