package ua.alrarel.pm.presentation.acquaintance.fragment

import androidx.fragment.app.Fragment
import ua.alrarel.pm.R

/**
 * One onboarding page; its layout has no views with ids, so it is inflated without a binding.
 */
class FragmentAcquaintanceThird : Fragment(R.layout.fragment_acquaintance_third)
