/*
 * Supplies the single navigation action from step one to step two as argument-free NavDirections.
 * The private constructor leaves the companion factory as the only entry point.
 */
package ua.alrarel.pm.presentation.home.protection.registration.fragment.step1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.alrarel.pm.R

class FragmentRegistrationStep1Directions private constructor() {

    companion object {
        fun actionRegistrationStep1ToRegistrationStep2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registration_step_1_to_registration_step_2)
    }
}
