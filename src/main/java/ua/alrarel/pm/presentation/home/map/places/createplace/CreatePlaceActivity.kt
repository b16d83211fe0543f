/*
 * Hosts a navigation container for creating a place, and it cannot start without a Group passed in
 * the intent that newIntentEditItem builds. onCreate sets the inflated layout and then parses the
 * intent. Parsing stores the group and fills helpList with three CreatePlaceHelp entries: all
 * default-constructed when help should show, or all DEACTIVATE when it should not. Activity
 * results are passed on to every child fragment of the NavHostFragment.
 */
package ua.alrarel.pm.presentation.home.map.places.createplace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import ua.ixrorex.mbezpeka.domain.directory.enums.EHelpState
import ua.alrarel.pm.databinding.ActivityCreatePlaceBinding
import ua.alrarel.pm.domain.directory.entity.CreatePlaceHelp
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.presentation.base.BaseActivity

class CreatePlaceActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityCreatePlaceBinding by lazy {
        ActivityCreatePlaceBinding.inflate(layoutInflater)
    }

    /**
     * Set only by parseIntent, and stays null until onCreate runs.
     */
    private var group: Group? = null
    /**
     * After onCreate it holds exactly three entries, and it is public so other code can read or
     * change them.
     */
    var helpList: MutableList<CreatePlaceHelp> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Parsing throws when the group is missing, so the activity fails at creation instead of
        // running without a group.
        parseIntent()
    }

    private fun parseIntent() {
        // Two checks are needed: hasExtra catches a missing key, and the null check below catches
        // a key that is present but yields no Group.
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)?.let { it ->
            group = it
        } ?: throw RuntimeException("Param group item is absent")
        // Defaults to true, so an intent without this extra shows help.
        val isNeedShowHelp = intent.getBooleanExtra(EXTRA_NEED_SHOW_HELP, true)
        // Example: passing false gives the list [DEACTIVATE, DEACTIVATE, DEACTIVATE].
        if (isNeedShowHelp) {
            helpList.add(CreatePlaceHelp())
            helpList.add(CreatePlaceHelp())
            helpList.add(CreatePlaceHelp())
        } else {
            helpList.add(CreatePlaceHelp(EHelpState.DEACTIVATE))
            helpList.add(CreatePlaceHelp(EHelpState.DEACTIVATE))
            helpList.add(CreatePlaceHelp(EHelpState.DEACTIVATE))
        }
    }

    /**
     * Each fragment gets the same requestCode unchanged, so each fragment has to ignore codes that
     * are not its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the fragments hosted by the navigation container
        binding.mainContainer.getFragment<NavHostFragment>().childFragmentManager.fragments.let { list ->
            list.forEach { fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
        private const val EXTRA_NEED_SHOW_HELP = "extra_need_show_help"

        /**
         * The extra keys are private, so this is the way shown here to build an intent that
         * parseIntent accepts.
         */
        fun newIntentEditItem(
            context: Context,
            group: Group,
            isNeedShowHelp: Boolean,
        ): Intent {
            val intent = Intent(context, CreatePlaceActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ITEM, group)
            intent.putExtra(EXTRA_NEED_SHOW_HELP, isNeedShowHelp)
            return intent
        }
    }
}
