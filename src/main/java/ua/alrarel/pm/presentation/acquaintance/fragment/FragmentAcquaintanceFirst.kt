package ua.alrarel.pm.presentation.acquaintance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.alrarel.pm.databinding.FragmentAcquaintanceFirstBinding

/**
 * One onboarding page; the layout holds its picture and text.
 */
class FragmentAcquaintanceFirst : Fragment() {

    private var _binding: FragmentAcquaintanceFirstBinding? = null
    private val binding: FragmentAcquaintanceFirstBinding
        get() {
            return _binding ?: throw RuntimeException("FragmentAcquaintanceFirstBinding is null")
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAcquaintanceFirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
