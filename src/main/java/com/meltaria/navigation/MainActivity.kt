/*
 * A menu screen with explicit Intents. Tapping tvViewPager opens VPActivity, and tapping
 * tvFragment opens FGActivity, so both NavigationView demos are reached from here.
 */
package com.meltaria.navigation

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<TextView>(R.id.tvViewPager).setOnClickListener {
            val intent = Intent(this, VPActivity::class.java)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tvFragment).setOnClickListener {
            val intent = Intent(this, FGActivity::class.java)
            startActivity(intent)
        }
    }
}
