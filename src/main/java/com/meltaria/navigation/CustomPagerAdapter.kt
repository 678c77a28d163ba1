/*
 * Builds one page per title for a ViewPager: each page inflates a layout, shows its title in a
 * text view, and is added to or removed from the pager's container directly.
 */
package com.meltaria.navigation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

class CustomPagerAdapter(private val context: Context, private val titleList: List<String>) : PagerAdapter() {

    override fun getCount(): Int = titleList.size

    /**
     * Each page view is its own key object, because instantiateItem returns the view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewPage = View.inflate(context, R.layout.fragment_my, null)
        viewPage.findViewById<TextView>(R.id.tvFragment).text = titleList[position]
        container.addView(viewPage)
        return viewPage
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
