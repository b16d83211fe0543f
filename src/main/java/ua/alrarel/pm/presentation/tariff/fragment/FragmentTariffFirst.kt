/*
 * Displays a fixed layout from its generated view binding and attaches no behavior to it. The
 * binding exists only between onCreateView and onDestroyView, and newInstance builds the fragment
 * with no arguments.
 */
package ua.alrarel.pm.presentation.tariff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.alrarel.pm.databinding.FragmentTariff1Binding

class FragmentTariffFirst: Fragment() {

    private var _binding: FragmentTariff1Binding? = null
    /**
     * Non-null accessor for the binding. It throws if read before onCreateView or after
     * onDestroyView has set the backing field to null.
     */
    private val binding: FragmentTariff1Binding
            get() {
                return _binding ?: throw RuntimeException("FragmentTariff1Binding is null")
            }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTariff1Binding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): Fragment = FragmentTariffFirst()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting this to null releases the destroyed view hierarchy, so the fragment instance
        // does not keep it in memory while it has no view.
        _binding = null
    }

}
