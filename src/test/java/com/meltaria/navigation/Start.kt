/*
 * Has no assertions, so it fails only if setup or a view lookup throws.
 */
package com.meltaria.navigation

import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The README's start: launches MainActivity and prints its entries.
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        // setup() creates, starts and resumes the activity before its views are read.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println(listOf(R.id.tvViewPager, R.id.tvFragment).map { main.findViewById<TextView>(it).text })
    }
}
