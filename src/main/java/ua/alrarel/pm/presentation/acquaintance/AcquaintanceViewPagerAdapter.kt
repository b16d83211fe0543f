/*
 * Serves a fixed list of already-created fragments to ViewPager2. The page count is the list size,
 * and position n returns that stored instance itself.
 */
package ua.alrarel.pm.presentation.acquaintance

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AcquaintanceViewPagerAdapter(
    private val items: ArrayList<Fragment>,
    activity: AppCompatActivity
): FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }
}
