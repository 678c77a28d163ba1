/*
 * Checks NavigationView in the demo activities under Robolectric by what a user sees: which item
 * icons show as selected, which page or fragment text is visible, and the latest toast. Each test
 * gets a freshly set-up ViewPager demo from the instance fields, and the fragment demo is opened
 * on demand.
 */
package com.meltaria.navigation

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.meltaria.navigationlib.widget.NavigationView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    private val vpActivity = open(VPActivity::class.java)
    private val nav = vpActivity.findViewById<NavigationView>(R.id.navViewVP)
    private val vp = vpActivity.findViewById<ViewPager>(R.id.vp)

    private fun item(position: Int) = nav.getChildAt(position) as ViewGroup

    /**
     * An item counts as selected when its icon drawable was created from ic_launcher_background;
     * items 0 to 4 are checked.
     */
    private fun selected() = (0..4).filter { shadowOf((item(it).getChildAt(0) as ImageView).drawable).createdFromResId == R.drawable.ic_launcher_background }

    /**
     * The visible page is the child whose left edge sits at currentItem times the pager width,
     * e.g. page 2 at width 1080 has left 2160.
     */
    private fun shownPage() = (0..3).map { vp.getChildAt(it) as TextView }.single { it.left == vp.currentItem * vp.width }.text.toString()

    /**
     * A null position skips the tap; idling the main looper lets the committed fragment
     * transaction run before the text is read.
     */
    private fun FGActivity.tapAndShow(position: Int?): String {
        position?.let { findViewById<NavigationView>(R.id.navViewFG).getChildAt(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<TextView>(R.id.tvFragment).text.toString()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun startShowsEntriesThatOpenTheDemos() {
        val main = open(MainActivity::class.java)
        val entries = listOf(R.id.tvViewPager, R.id.tvFragment).map { main.findViewById<TextView>(it) }
        assertEquals(listOf("ViewPager", "Fragment"), entries.map { it.text.toString() })
        val started = entries.map { it.performClick(); shadowOf(main).nextStartedActivity.component?.className }
        assertEquals(listOf(VPActivity::class.java.name, FGActivity::class.java.name), started)
    }

    @Test
    fun pagerDemoOpensOnItemZero() {
        // Item 2 is special, so it gets an icon but no text view.
        assertEquals(listOf(2, 2, 1, 2, 2), (0..4).map { item(it).childCount })
        assertEquals(listOf(0), selected())
        assertEquals("000", shownPage())
        assertEquals("text = 000\nposition = 0", toast())
    }

    @Test
    fun tappingAnItemSelectsItAndShowsItsPage() {
        item(3).performClick()
        assertEquals("text = 222\nposition = 3", toast())
        assertEquals(listOf(3), selected())
        assertEquals("222", shownPage())
    }

    @Test
    fun movingThePagerSelectsTheMatchingItem() {
        // Page 2 maps to item 3 because the special item has no page: the page positions are 0, 1,
        // 3 and 4.
        vp.currentItem = 2
        assertEquals(listOf(3), selected())
        assertEquals("text = 222\nposition = 3", toast())
    }

    @Test
    fun theSpecialItemCallsTheListenerAndMovesNothing() {
        item(2).performClick()
        assertEquals("text = \nposition = 2", toast())
        assertEquals(listOf(0), selected())
        assertEquals(0, vp.currentItem)
    }

    @Test
    fun fragmentDemoShowsTheTappedItemsFragment() {
        val fgActivity = open(FGActivity::class.java)
        // Item 4 maps to fragment index 3, and tapping special item 2 leaves the previous fragment
        // shown.
        assertEquals(listOf("000", "333", "111", "222", "222"), listOf(null, 4, 1, 3, 2).map { fgActivity.tapAndShow(it) })
    }

    @Test
    fun aRefusedChangeLeavesSelectionAndPage() {
        val asked = mutableListOf<Int>()
        nav.setOnItemChangeListener(object : NavigationView.ItemChangeListener {
            // add always returns true here, so every change is refused while its position is
            // recorded.
            override fun onItemChange(position: Int) = !asked.add(position)
        })
        item(3).performClick()
        // The page listener undoes this refused move by resetting the pager to item 0's page.
        vp.currentItem = 1
        assertEquals(listOf(3, 1), asked)
        assertEquals(listOf(0), selected())
        assertEquals(0, vp.currentItem)
    }
}
