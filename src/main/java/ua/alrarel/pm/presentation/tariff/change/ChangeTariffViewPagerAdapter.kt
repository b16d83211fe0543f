/*
 * Serves a ViewPager2 from a prebuilt fragment list: each page position indexes that list
 * directly, and its size is the page count.
 */
package ua.alrarel.pm.presentation.tariff.change

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChangeTariffViewPagerAdapter(
    private val items: ArrayList<Fragment>, fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
