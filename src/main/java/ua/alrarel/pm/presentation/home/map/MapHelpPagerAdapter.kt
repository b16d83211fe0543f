/*
 * Pages through map help cards in a ViewPager, with one inflated item_map_help view per entry of
 * the mutable list. Each page shows a counter of its position out of the total, plus its title and
 * description. The close button reports the item to the listener, removes it from the list and
 * refreshes the pager. Because getItemPosition returns POSITION_NONE, each refresh rebuilds every
 * page, so counters and the positions captured in click handlers match the shortened list.
 */
package ua.alrarel.pm.presentation.home.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ua.alrarel.pm.R
import ua.alrarel.pm.domain.directory.entity.MapHelp

class MapHelpPagerAdapter(
    var context: Context,
    var list: MutableList<MapHelp>
) : PagerAdapter() {

    var inflater: LayoutInflater? = null

    var onMapHelpItemCloseClickListener: ((MapHelp) -> Unit)? = null

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Each page is keyed by its own View, which instantiateItem returns as the page object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.item_map_help, container, false)

        val tvCount = view.findViewById<View>(R.id.tv_count) as TextView
        val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
        val tvDescription = view.findViewById<View>(R.id.tv_description) as TextView
        val btnClose = view.findViewById<View>(R.id.btn_close)!!

        // For example, the second of three cards passes "2" and "3" to slash_count.
        tvCount.text = context.getString(
            R.string.slash_count,
            (position + 1).toString(),
            list.size.toString()
        )
        btnClose.setOnClickListener {
            // The item is read before it is removed, so the listener gets the card that was
            // closed.
            val item = list[position]
            onMapHelpItemCloseClickListener?.invoke(item)
            // The list is shared with whoever built the adapter, so the removal is visible to the
            // caller as well.
            list.removeAt(position)
            notifyDataSetChanged()
        }
        tvTitle.text = list[position].title
        tvDescription.text = list[position].description
        (container as ViewPager).addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    // Forces all pages to be recreated on notifyDataSetChanged, so positions stay in sync after removal
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
