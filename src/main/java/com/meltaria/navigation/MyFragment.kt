/*
 * Shows one string. The constructor stores it in the argument bundle, and onViewCreated writes it
 * into the tvFragment TextView.
 */
package com.meltaria.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

/**
 * A simple [Fragment] subclass.
 */
class MyFragment(textStr: String = "") : Fragment() {

    /**
     * The text goes into arguments rather than a field, so onViewCreated reads it back from the
     * bundle. The empty default makes a no-argument constructor available.
     */
    init {
        arguments = Bundle().apply { putString("textStr", textStr) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewFG = View.inflate(context, R.layout.fragment_my, null)
        return viewFG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvFragment).text = requireArguments().getString("textStr")
    }
}
