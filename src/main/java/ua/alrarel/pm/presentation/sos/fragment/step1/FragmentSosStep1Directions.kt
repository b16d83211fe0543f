/*
 * Builds the argument-free navigation actions that lead from the SOS contacts screen to the
 * add-contacts step and to the timed send screen.
 */
package ua.alrarel.pm.presentation.sos.fragment.step1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.alrarel.pm.R

class FragmentSosStep1Directions private constructor() {
    companion object {
        fun actionSosStep1ToSosStep2(): NavDirections = ActionOnlyNavDirections(R.id.action_sos_step_1_to_sos_step_2)
        
        fun actionSosStep1ToSosSend(): NavDirections = ActionOnlyNavDirections(R.id.action_sos_step_1_to_sos_send)
    }
}
