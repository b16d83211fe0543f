/*
 * Carries the two navigation arguments of the step 2 fragment, a UserAccount and a Subscription,
 * under the keys "account" and "subscription". toBundle and toSavedStateHandle write them, while
 * fromBundle and fromSavedStateHandle read them back, so the key strings must stay identical
 * across all four. Each path checks at runtime whether the class implements Parcelable or
 * Serializable and stores the value that way. If it implements neither,
 * UnsupportedOperationException is thrown. A missing key or a null value on read throws
 * IllegalArgumentException, because both arguments are non-null and have no defaults.
 */
package ua.alrarel.pm.presentation.tariff.change.fragment.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.directory.entity.Subscription

data class FragmentChangeTariffStep2Args(
    val account: UserAccount,
    val subscription: Subscription
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserAccount::class.java)) {
            // The cast cannot fail here, because the branch has just confirmed that UserAccount is
            // assignable to Parcelable.
            result.putParcelable("account", this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserAccount::class.java)) {
            result.putSerializable("account", this.account as Serializable)
        } else {
            // When this throws, no bundle is returned at all, not even one that is only partly
            // filled.
            throw UnsupportedOperationException(UserAccount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Account is written before subscription, so if UserAccount fails the check, subscription
        // is never examined.
        if (Parcelable::class.java.isAssignableFrom(Subscription::class.java)) {
            result.putParcelable("subscription", this.subscription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
            result.putSerializable("subscription", this.subscription as Serializable)
        } else {
            throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The returned bundle holds exactly two entries, "account" and "subscription".
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // A new handle is built on every call, using the same keys and the same order of checks as
        // toBundle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserAccount::class.java)) {
            result["account"] = this.account as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(UserAccount::class.java)) {
            result["account"] = this.account as Serializable
        } else {
            throw UnsupportedOperationException(UserAccount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Subscription::class.java)) {
            result["subscription"] = this.subscription as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Subscription::class.java)) {
            result["subscription"] = this.subscription as Serializable
        } else {
            throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * This suppresses warnings for the unchecked casts and for the deprecated untyped Bundle.get
     * that bundle[key] calls.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentChangeTariffStep2Args {
            // The class loader is set before any read, so the bundle can unmarshal Parcelable
            // classes defined in this app. Without it, the default loader might not find them.
            bundle.classLoader = FragmentChangeTariffStep2Args::class.java.classLoader
            val account: UserAccount
            // containsKey separates a missing key from a key that holds null, so each case gets
            // its own error message.
            if (bundle.containsKey("account")) {
                if (!Parcelable::class.java.isAssignableFrom(UserAccount::class.java) && !Serializable::class.java.isAssignableFrom(
                        UserAccount::class.java
                    )
                ) {
                    throw UnsupportedOperationException(UserAccount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of a different type fails this cast with ClassCastException. Only
                // null falls through to IllegalArgumentException.
                account = bundle["account"] as UserAccount? ?: throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }

            val subscription: Subscription
            // Subscription is read only after account succeeds, so when both keys are missing, the
            // error names "account".
            if (bundle.containsKey("subscription")) {
                if (!Parcelable::class.java.isAssignableFrom(Subscription::class.java) && !Serializable::class.java.isAssignableFrom(
                        Subscription::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                subscription = bundle["subscription"] as Subscription? ?: throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
            }

            return FragmentChangeTariffStep2Args(account, subscription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentChangeTariffStep2Args {
            val account: UserAccount
            // This path has no class loader step, because a SavedStateHandle holds objects
            // directly rather than marshalled data.
            if (savedStateHandle.contains("account")) {
                if (!Parcelable::class.java.isAssignableFrom(UserAccount::class.java) && !Serializable::class.java.isAssignableFrom(
                        UserAccount::class.java
                    )
                ) {
                    throw UnsupportedOperationException(UserAccount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The handle's generic get takes its type from the declared local, so a value of
                // another type is caught as a cast error, not as a null.
                account = savedStateHandle["account"] ?: throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }

            val subscription: Subscription
            if (savedStateHandle.contains("subscription")) {
                if (!Parcelable::class.java.isAssignableFrom(Subscription::class.java) && !Serializable::class.java.isAssignableFrom(
                        Subscription::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                subscription = savedStateHandle["subscription"] ?: throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
            }

            // Both values are known to be non-null at this point, because every failing branch
            // above throws.
            return FragmentChangeTariffStep2Args(account, subscription)
        }
    }
}
