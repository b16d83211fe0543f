/*
 * Builds the navigation action from tariff-change step one to step two, carrying the chosen
 * account and subscription. The companion factory returns a NavDirections whose actionId names the
 * destination. Its arguments getter packs both objects into a new Bundle under the keys account
 * and subscription, and the receiving screen must read them with the same keys.
 */
package ua.alrarel.pm.presentation.tariff.change.fragment.step1

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.alrarel.pm.R
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.directory.entity.Subscription

/**
 * The private constructor leaves the companion factory as the only way to build an action.
 */
class FragmentChangeTariffStep1Directions private constructor() {
  public companion object {
    public fun actionChangeTariffStep1ToChangeTariffStep2(account: UserAccount,
        subscription: Subscription): NavDirections =
        ActionChangeTariffStep1ToChangeTariffStep2(account, subscription)
  }

  /**
   * As a data class, two actions are equal when both account and subscription are equal.
   */
  private data class ActionChangeTariffStep1ToChangeTariffStep2(
    public val account: UserAccount,
    public val subscription: Subscription
  ) : NavDirections {
    override val actionId: Int = R.id.action_change_tariff_step_1_to_change_tariff_step_2

    override val arguments: Bundle
      /**
       * Runs on every read. For each type, Parcelable is checked before Serializable, and a type
       * that implements neither throws when the arguments are read, not when the action is
       * created.
       */
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserAccount::class.java)) {
          result.putParcelable("account", this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserAccount::class.java)) {
          result.putSerializable("account", this.account as Serializable)
        } else {
          throw UnsupportedOperationException(UserAccount::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Subscription::class.java)) {
          result.putParcelable("subscription", this.subscription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
          result.putSerializable("subscription", this.subscription as Serializable)
        } else {
          throw UnsupportedOperationException(Subscription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
