/*
 * Base activity that lays its content out full-screen behind a transparent status bar, set once in
 * onCreate after super, and adds fragments into the layout's container view.
 */
package com.zalmefen.getaways.customizations

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.zalmefen.getaways.R

/**
 * Dedicated Translucent setter
 */
@SuppressLint("Registered")
open class AppCompatActivityTranslucent : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when system bars change.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Status bar color exists only from Lollipop; earlier versions get just the layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }

    }


    /**
     * Adds the Fragment within the activity container
     *
     * @param destFragment [] - Destination fragment
     */
    fun addFragment(destFragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Needs a view with id container in the content layout; the fragment is added without a
        // back stack entry.
        transaction.add(R.id.container, destFragment)
        transaction.commit()
    }
}
