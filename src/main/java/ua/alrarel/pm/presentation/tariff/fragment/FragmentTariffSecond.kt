/*
 * Inflates a fixed layout through its view binding and adds no behavior to it. The binding is
 * created in onCreateView and cleared in onDestroyView, and newInstance builds the fragment with
 * no arguments.
 */
package ua.alrarel.pm.presentation.tariff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.alrarel.pm.databinding.FragmentTariff2Binding

class FragmentTariffSecond: Fragment() {

    private var _binding: FragmentTariff2Binding? = null
    /**
     * Throws if used while the backing field is null, which is true before view creation and after
     * view destruction.
     */
    private val binding: FragmentTariff2Binding
        get() {
            return _binding ?: throw RuntimeException("FragmentTariff2Binding is null")
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentTariff2Binding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): Fragment = FragmentTariffSecond()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, the fragment would keep a reference to views that are already
        // destroyed until the fragment itself is released.
        _binding = null
    }

}
