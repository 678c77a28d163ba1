/*
 * Hosts a NavigationView that switches four MyFragment pages inside the flContent container.
 * onCreate gives the view a five-entry item list and registers a listener that toasts the tapped
 * entry's text and position. It then binds the fragments and selects position 0. The item list is
 * built lazily, so its drawables load from the activity's resources on first use.
 */
package com.meltaria.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.meltaria.navigationlib.widget.NavigationView
import com.meltaria.navigationlib.widget.NavigationView.NavItemModel

class FGActivity : AppCompatActivity() {

    /**
     * This is lazy because the activity's resources are not attached while properties are set up
     * at construction, and the first access happens in onCreate. The third entry is flagged
     * special and has only one drawable and no text.
     */
    private val itemList by lazy {
        listOf(
            NavItemModel(loadDrawable(this@FGActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@FGActivity, R.drawable.ic_launcher_background), "000"),
            NavItemModel(loadDrawable(this@FGActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@FGActivity, R.drawable.ic_launcher_background), "111"),
            NavItemModel(loadDrawable(this@FGActivity, R.drawable.ic_launcher_foreground), isSpecial = true),
            NavItemModel(loadDrawable(this@FGActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@FGActivity, R.drawable.ic_launcher_background), "222"),
            NavItemModel(loadDrawable(this@FGActivity, R.drawable.ic_launcher_foreground), loadDrawable(this@FGActivity, R.drawable.ic_launcher_background), "333")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fg)
        findViewById<NavigationView>(R.id.navViewFG).addItems(itemList)
        findViewById<NavigationView>(R.id.navViewFG).setOnItemChangeListener(object : NavigationView.ItemChangeListener {
            override fun onItemChange(position: Int): Boolean {
                // Treats position as an index into the five-entry itemList, so the special third
                // entry is counted.
                val model = itemList[position]
                val str = "text = ${model.navText}\nposition = $position"
                Toast.makeText(this@FGActivity, str, Toast.LENGTH_SHORT).show()
                return true
            }
        })
        // Four fragments, one per text entry (000 to 333); the special entry has no fragment of
        // its own.
        val fgList = listOf<Fragment>(MyFragment("000"), MyFragment("111"), MyFragment("222"), MyFragment("333"))
        findViewById<NavigationView>(R.id.navViewFG).bindFragments(R.id.flContent, fgList)
        findViewById<NavigationView>(R.id.navViewFG).setCurrentItem(0)
    }

    private fun loadDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
