/*
 * The same navigation demo as FGActivity, but here the NavigationView drives a ViewPager of four
 * text pages instead of fragments. onCreate adds the five-entry item list and installs a listener
 * that toasts the selected entry's text and position. It then sets up the pager and its adapter,
 * binds the pager to the navigation view, and finally selects position 0.
 */
package com.meltaria.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.meltaria.navigationlib.widget.NavigationView
import com.meltaria.navigationlib.widget.NavigationView.NavItemModel

class VPActivity : AppCompatActivity() {

    /**
     * Lazy so the drawables load only after the activity has its resources, on first use in
     * onCreate. Entry 2 is the special one with no text.
     */
    private val itemList by lazy {
        listOf(
            NavItemModel(loadDrawable(this@VPActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@VPActivity, R.drawable.ic_launcher_background), "000"),
            NavItemModel(loadDrawable(this@VPActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@VPActivity, R.drawable.ic_launcher_background), "111"),
            NavItemModel(loadDrawable(this@VPActivity, R.drawable.ic_launcher_foreground), isSpecial = true),
            NavItemModel(loadDrawable(this@VPActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@VPActivity, R.drawable.ic_launcher_background), "222"),
            NavItemModel(loadDrawable(this@VPActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@VPActivity, R.drawable.ic_launcher_background), "333")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vp)
        findViewById<NavigationView>(R.id.navViewVP).addItems(itemList)
        findViewById<NavigationView>(R.id.navViewVP).setOnItemChangeListener(object : NavigationView.ItemChangeListener {
            override fun onItemChange(position: Int): Boolean {
                val model = itemList[position]

                val str = "text = ${model.navText}\nposition = $position"
                Toast.makeText(this@VPActivity, str, Toast.LENGTH_SHORT).show()
                return true
            }
        })
        // Keeps up to five pages on each side of the current one. With four pages the farthest is
        // three away, so no page is destroyed while swiping.
        findViewById<ViewPager>(R.id.vp).setOffscreenPageLimit(5)
        findViewById<ViewPager>(R.id.vp).adapter = CustomPagerAdapter(this, listOf<String>("000", "111", "222", "333"))
        findViewById<NavigationView>(R.id.navViewVP).bindViewPager(findViewById<ViewPager>(R.id.vp))
        findViewById<NavigationView>(R.id.navViewVP).setCurrentItem(0)
    }

    private fun loadDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
