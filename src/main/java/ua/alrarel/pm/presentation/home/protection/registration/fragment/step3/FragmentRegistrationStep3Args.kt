/*
 * Holds the one required navigation argument of registration step 3, a UserSocialNetwork, and
 * moves it into and out of a Bundle or a SavedStateHandle under the key "userSocialNetwork". The
 * to-methods choose Parcelable or Serializable storage by checking at runtime which interface
 * UserSocialNetwork implements. The from-methods reverse this and reject a missing key or a null
 * value with IllegalArgumentException. If the type implements neither interface, every method
 * throws UnsupportedOperationException.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork

data class FragmentRegistrationStep3Args(
    val userSocialNetwork: UserSocialNetwork
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; fromBundle reads it back with the untyped get, so either form round-trips.
        if (Parcelable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
            result.putParcelable("userSocialNetwork", this.userSocialNetwork as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
            result.putSerializable("userSocialNetwork", this.userSocialNetwork as Serializable)
        } else {
            throw UnsupportedOperationException(UserSocialNetwork::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same key and branch order as toBundle so that fromSavedStateHandle can read
        // back the handle returned here.
        if (Parcelable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
            result.set("userSocialNetwork", this.userSocialNetwork as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
            result.set("userSocialNetwork", this.userSocialNetwork as Serializable)
        } else {
            throw UnsupportedOperationException(UserSocialNetwork::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FragmentRegistrationStep3Args {
            // The bundle needs the app's class loader to resolve UserSocialNetwork when a
            // Parcelable value is unparcelled.
            bundle.setClassLoader(FragmentRegistrationStep3Args::class.java.classLoader)
            val __userSocialNetwork : UserSocialNetwork?
            if (bundle.containsKey("userSocialNetwork")) {
                if (Parcelable::class.java.isAssignableFrom(UserSocialNetwork::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
                    // The cast is to the nullable type, so a stored null gets through here and is
                    // rejected below; a value of any other type throws ClassCastException instead.
                    __userSocialNetwork = bundle.get("userSocialNetwork") as UserSocialNetwork?
                } else {
                    throw UnsupportedOperationException(UserSocialNetwork::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null fails because the constructor parameter is non-null.
                if (__userSocialNetwork == null) {
                    throw IllegalArgumentException("Argument \"userSocialNetwork\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"userSocialNetwork\" is missing and does not have an android:defaultValue")
            }
            return FragmentRegistrationStep3Args(__userSocialNetwork)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentRegistrationStep3Args {
            val __userSocialNetwork : UserSocialNetwork?
            if (savedStateHandle.contains("userSocialNetwork")) {
                if (Parcelable::class.java.isAssignableFrom(UserSocialNetwork::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserSocialNetwork::class.java)) {
                    __userSocialNetwork = savedStateHandle["userSocialNetwork"]
                } else {
                    throw UnsupportedOperationException(UserSocialNetwork::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userSocialNetwork == null) {
                    throw IllegalArgumentException("Argument \"userSocialNetwork\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userSocialNetwork\" is missing and does not have an android:defaultValue")
            }
            return FragmentRegistrationStep3Args(__userSocialNetwork)
        }
    }
}
