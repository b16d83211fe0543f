/*
 * The first step of creating a place. It reads a Group from the host activity's intent and shows
 * the list of place kinds from CreatePlaceManager. When a kind is tapped, it gives that item a
 * name and navigates to step 2 with it. Home, work and school take their name from string
 * resources, while the default kind first asks the user for a name in a text dialog. A help panel
 * follows the host CreatePlaceActivity's helpList: onResume shows it when the first entry is
 * ACTIVE, and the close button deactivates that entry.
 */
package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step1

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ua.ixrorex.mbezpeka.domain.directory.enums.EHelpState
import ua.alrarel.pm.R
import ua.alrarel.pm.databinding.FragmentCreatePlaceStep1Binding
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.enums.EPlaceType
import ua.alrarel.pm.presentation.dialogs.DialogEditText
import ua.alrarel.pm.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.alrarel.pm.utils.AnalyticsManager

class FragmentCreatePlaceStep1 : Fragment() {

    private var _binding: FragmentCreatePlaceStep1Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * instead of returning null.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentCreatePlaceStep1Binding is null")

    private val createPlaceListAdapter = CreatePlaceListAdapter()
    /**
     * Assigned in parseIntent, which onViewCreated calls before any other setup.
     */
    private lateinit var group: Group

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreatePlaceStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_create_places")
        // Runs first so that a missing group stops the screen before the toolbar, list or
        // listeners are wired.
        parseIntent()
        setToolbar()
        setContent()
        setAdapter()
        setListeners()
    }

    private fun parseIntent() {
        // Both a missing extra and an extra that reads back as null throw, so the screen cannot
        // open without a group.
        if (!requireActivity().intent.hasExtra(EXTRA_GROUP_ITEM)) throw RuntimeException("Param group item is absent")
        else group = requireActivity().intent.getParcelableExtra(EXTRA_GROUP_ITEM) ?: throw RuntimeException("Param group item is absent")
    }

    private fun setToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setContent() {
        // Hidden by default; onResume decides whether the panel becomes visible.
        binding.clHelp.visibility = View.GONE
    }

    private fun setAdapter() {
        with(binding) {
            rvCreatePlaceList.adapter = createPlaceListAdapter
            rvCreatePlaceList.recycledViewPool.setMaxRecycledViews(CreatePlaceListAdapter.VIEW_TYPE, CreatePlaceListAdapter.MAX_VIEWS_SIZE)
        }
        // The click listener is set before the list is submitted, so no item can be shown without
        // a handler.
        setupAdapterClickListener()
        createPlaceListAdapter.submitList(CreatePlaceManager.getCreatePlaceList(requireContext()))
    }

    private fun setupAdapterClickListener() {
        // The tapped item itself gets its name and is then passed as the navigation argument for
        // step 2.
        createPlaceListAdapter.onCreatePlaceItemClickListener = {
            when (it.type) {
                EPlaceType.HOME -> {
                    it.name = getString(R.string.hint_place_home)
                    findNavController().navigate(FragmentCreatePlaceStep1Directions.actionCreatePlaceStep1ToCreatePlaceStep2(it))
                }
                EPlaceType.WORK -> {
                    it.name = getString(R.string.hint_place_work)
                    findNavController().navigate(FragmentCreatePlaceStep1Directions.actionCreatePlaceStep1ToCreatePlaceStep2(it))
                }
                EPlaceType.SCHOOL -> {
                    it.name = getString(R.string.hint_place_school)
                    findNavController().navigate(FragmentCreatePlaceStep1Directions.actionCreatePlaceStep1ToCreatePlaceStep2(it))
                }
                // Navigation happens only when the dialog's OK button is pressed; Cancel leaves
                // the item unchanged and stays on this step.
                EPlaceType.DEFAULT -> {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_create_place_name")
                    DialogEditText.Builder(requireActivity())
                        .title(getString(R.string.dialog_create_place_title))
                        .hint(getString(R.string.hint_create_place))
                        .buttonOk(getString(R.string.button_next))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(object : DialogEditText.OnClickListener {
                            override fun onClickOk(text: Editable?) {
                                // The entered text becomes the place name exactly as typed.
                                it.name = text.toString()
                                findNavController().navigate(FragmentCreatePlaceStep1Directions.actionCreatePlaceStep1ToCreatePlaceStep2(it))
                            }
                            override fun onClickCancel() = Unit
                        }).show()
                }
                else -> {}
            }
        }
    }

    private fun setListeners() {
        with(binding) {
            btnClose.setOnClickListener {
                // The cast requires the host to be CreatePlaceActivity; any other host throws
                // ClassCastException.
                val activity = getActivity() as CreatePlaceActivity
                activity.helpList.let { list ->
                    if (list.isNotEmpty()) {
                        // Only the first help entry is deactivated, and the panel is hidden even
                        // when that entry is null.
                        list[0]?.state = EHelpState.DEACTIVATE
                        clHelp.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = getActivity() as CreatePlaceActivity
        activity.helpList.let { list ->
            if (list.isNotEmpty()) {
                with(binding) {
                    // The numerator is always 1 and the denominator counts the ACTIVE entries,
                    // skipping nulls; for example, [ACTIVE, DEACTIVATE, ACTIVE] shows "1/2".
                    tvCount.text = ("1/" + list.filter { it?.state == EHelpState.ACTIVE }.size)
                    // Only the first entry decides visibility; with an empty list this block is
                    // skipped and the panel keeps its current state.
                    clHelp.visibility = if (list[0]?.state == EHelpState.ACTIVE) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep its destroyed views.
        _binding = null
    }

    companion object {
        private const val TAG = "FragmentCreatePlaceStep1"
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
    }

    /**
     * The toolbar's back arrow finishes the whole host activity rather than popping the navigation
     * stack.
     */
    private val toolBarClickListener = View.OnClickListener {
        requireActivity().finish()
    }
}
