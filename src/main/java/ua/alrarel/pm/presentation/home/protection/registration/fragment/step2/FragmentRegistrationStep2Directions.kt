/*
 * Builds the navigation action from registration step 2 to step 3, carrying one UserSocialNetwork
 * argument. Only the companion factory can create it; the private data class supplies the action
 * id and packs the argument into a Bundle.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.alrarel.pm.R
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork

class FragmentRegistrationStep2Directions private constructor() {
  private data class ActionRegistrationStep2ToRegistrationStep3(
    public val userSocialNetwork: UserSocialNetwork
  ) : NavDirections {
    public override val actionId: Int = R.id.action_registration_step_2_to_registration_step_3

    /**
     * A new Bundle is built on every read, so the value always reflects the stored
     * userSocialNetwork.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable under the key userSocialNetwork.
        if (Parcelable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
          result.putParcelable("userSocialNetwork", this.userSocialNetwork as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
          result.putSerializable("userSocialNetwork", this.userSocialNetwork as Serializable)
        } else {
          // This throws on reading arguments, not on constructing the action.
          throw UnsupportedOperationException(UserSocialNetwork::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionRegistrationStep2ToRegistrationStep3(userSocialNetwork: UserSocialNetwork):
        NavDirections = ActionRegistrationStep2ToRegistrationStep3(userSocialNetwork)
  }
}
