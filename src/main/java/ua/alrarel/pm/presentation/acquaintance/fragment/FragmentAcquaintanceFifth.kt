package ua.alrarel.pm.presentation.acquaintance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.alrarel.pm.databinding.FragmentAcquaintanceFifthBinding

/**
 * One onboarding page; the layout holds its picture and text.
 */
class FragmentAcquaintanceFifth : Fragment() {

    private var _binding: FragmentAcquaintanceFifthBinding? = null
    private val binding: FragmentAcquaintanceFifthBinding
        get() {
            return _binding ?: throw RuntimeException("FragmentAcquaintanceFifthBinding is null")
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAcquaintanceFifthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
