/*
 * Feeds a fixed, caller-supplied list of fragments to a ViewPager2, with one page per list entry.
 */
package ua.alrarel.pm.presentation.tariff

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TariffViewPagerAdapter(
    private val items: ArrayList<Fragment>,
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size
    /**
     * Returns the instance already held in the list rather than creating a new fragment.
     */
    override fun createFragment(position: Int) = items[position]

}
