/*
 * Base activity that makes the status bar transparent with content drawn behind it, choosing
 * window settings by Android version. onCreate passes the decor's root view to setTransparent.
 * That method runs its version branches in order and uses setWindowFlag to set or clear single
 * window flag bits. addFragment adds into the layout's container view.
 */
package com.zalmefen.getaways.customizations

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.zalmefen.getaways.R

open class AppCompatTransparentBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = window.decorView.rootView
        setTransparent(this, rootView)
    }


    /**
     * Sets transparent color for status bar
     *
     * @param activity [Object] Activity
     * @param view [Object] status view
     */
    fun setTransparent(activity: Activity, view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.VISIBLE is 0, so on M and above this clears every system UI flag on the root
            // view before the KitKat branch sets the layout flags again.
            view?.systemUiVisibility = View.VISIBLE
        }
        // KitKat has no status bar color, so only there is translucent status turned on to get a
        // see-through bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = activity.window
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // From Lollipop the translucent flag is cleared, since statusBarColor applies only without
        // it, and transparency comes from the color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            val window = activity.window

            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /***
     * Sets or clears the given window flag bits
     *
     * @param activity [Object] Activity
     * @param bits [Object]
     * @param on []
     */
    fun setWindowFlag(
        activity: Activity,
        bits: Int,
        on: Boolean
    ) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            // Example: flags 0b0100 with bits 0b0001 and on gives 0b0101; with on false, flags
            // 0b0101 and the inverse of 0b0001 gives 0b0100, clearing only those bits.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Writing the attributes back applies the changed flags to the window.
        win.attributes = winParams
    }

    /**
     * Adds the Fragment within the activity container
     *
     * @param destFragment [] - Destination fragment
     */
    fun addFragment(destFragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.container, destFragment)
        transaction.commit()
    }
}
