package com.meltaria.navigationlib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

/** A bottom bar of items; selecting one shows its page or fragment. Special items have neither. */
class NavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** [icon] shows while the item is not selected, [selectedIcon] while it is. */
    class NavItemModel(val icon: Drawable?, val selectedIcon: Drawable? = null, val navText: String = "", val isSpecial: Boolean = false)

    interface ItemChangeListener {
        /** Called before the item at [position] is selected; false refuses the change. */
        fun onItemChange(position: Int): Boolean
    }

    private val itemList = mutableListOf<NavItemModel>()
    private var listener: ItemChangeListener? = null
    /**
     * -1 means no item is selected, so every item shows its plain icon.
     */
    private var currentPosition = -1
    // Shows the page or fragment at a page index, once one is bound.
    private var showPage: (Int) -> Unit = {}

    // Pages and fragments follow the items that are not special.
    private val pagePositions get() = itemList.indices.filter { !itemList[it].isSpecial }

    fun addItems(list: List<NavItemModel>) {
        for (model in list) {
            // Taken before the add, so the click handler's index matches both this item's list
            // index and its child index.
            val position = itemList.size
            itemList.add(model)
            val itemView = LinearLayout(context)
            itemView.orientation = VERTICAL
            itemView.gravity = Gravity.CENTER
            itemView.addView(ImageView(context))
            // Special items get no TextView, so showSelection finds a null second child for them.
            if (!model.isSpecial) itemView.addView(TextView(context).apply { text = model.navText })
            itemView.setOnClickListener { setCurrentItem(position) }
            addView(itemView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Redraws every item, so the new items show the current selection state.
        showSelection()
    }

    fun setOnItemChangeListener(listener: ItemChangeListener) {
        this.listener = listener
    }

    fun setCurrentItem(position: Int) {
        // The listener is asked even for special items. A refusal or a special item leaves the
        // selection and the page unchanged.
        if (listener?.onItemChange(position) == false || itemList[position].isSpecial) return
        currentPosition = position
        showSelection()
        // Maps an item to its page by skipping special items. With item 2 special, item 3 maps to
        // page 2. This does nothing until a pager or fragments are bound.
        showPage(pagePositions.indexOf(position))
    }

    fun bindViewPager(viewPager: ViewPager) {
        showPage = { viewPager.currentItem = it }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                // A page that already matches the selected item skips the listener. This keeps a
                // change made by setCurrentItem from asking twice.
                if (pagePositions[page] != currentPosition) setCurrentItem(pagePositions[page])
                // Puts the pager back where the change was refused.
                viewPager.currentItem = pagePositions.indexOf(currentPosition)
            }
        })
    }

    fun bindFragments(containerId: Int, fragments: List<Fragment>) {
        // The context must be a FragmentActivity, or this cast throws. Fragments are indexed by
        // page, not by item.
        showPage = { (context as FragmentActivity).supportFragmentManager.beginTransaction().replace(containerId, fragments[it]).commit() }
    }

    private fun showSelection() {
        itemList.forEachIndexed { position, model ->
            val itemView = getChildAt(position) as LinearLayout
            val selected = position == currentPosition
            (itemView.getChildAt(0) as ImageView).setImageDrawable(if (selected) model.selectedIcon else model.icon)
            (itemView.getChildAt(1) as TextView?)?.setTextColor(if (selected) Color.BLUE else Color.GRAY)
        }
    }
}
