package ua.alrarel.pm.presentation.acquaintance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.alrarel.pm.databinding.FragmentAcquaintanceFourthBinding

/**
 * One onboarding page; the layout holds its picture and text.
 */
class FragmentAcquaintanceFourth : Fragment() {

    private var _binding: FragmentAcquaintanceFourthBinding? = null
    private val binding: FragmentAcquaintanceFourthBinding
        get() {
            return _binding ?: throw RuntimeException("FragmentAcquaintanceFourthBinding is null")
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAcquaintanceFourthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
