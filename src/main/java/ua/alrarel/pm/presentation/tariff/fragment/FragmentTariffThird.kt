/*
 * Presents a static layout through its view binding, with nothing bound to its views. The binding
 * lives between onCreateView and onDestroyView, and newInstance creates an instance with no
 * arguments.
 */
package ua.alrarel.pm.presentation.tariff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.alrarel.pm.databinding.FragmentTariff3Binding

class FragmentTariffThird : Fragment() {

    private var _binding: FragmentTariff3Binding? = null
    /**
     * Throws when accessed while no view exists, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding: FragmentTariff3Binding
        get() {
            return _binding ?: throw RuntimeException("FragmentTariffThirdBinding is null")
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTariff3Binding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): Fragment = FragmentTariffThird()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so that the destroyed view hierarchy is not kept alive by the
        // fragment instance.
        _binding = null
    }

}
