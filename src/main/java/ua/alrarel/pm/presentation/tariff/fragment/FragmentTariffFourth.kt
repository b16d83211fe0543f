/*
 * Shows a static layout inflated through its view binding, with no listeners or data on it. The
 * binding is valid only from onCreateView until onDestroyView, and newInstance takes no arguments.
 */
package ua.alrarel.pm.presentation.tariff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.alrarel.pm.databinding.FragmentTariff4Binding

class FragmentTariffFourth : Fragment(){

    private var _binding: FragmentTariff4Binding? = null
    /**
     * Reading this outside the view lifecycle throws rather than returning null, for example after
     * onDestroyView has run.
     */
    private val binding: FragmentTariff4Binding
        get() {
            return _binding ?: throw RuntimeException("FragmentTariff4Binding is null")
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTariff4Binding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): Fragment = FragmentTariffFourth()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree when the view is torn down, because the fragment object can
        // outlive its view.
        _binding = null
    }

}
