/*
 * Base activity that, on API 21 and above, makes the status bar translucent and paints a strip in
 * the primary color of the same height over it. It also adds fragments into the layout's container
 * view. onCreate calls setTaskBarColored right after super. That method reads the height from
 * getStatusBarHeight and attaches the strip to the decor view. addFragment assumes the subclass
 * layout has a view with id container.
 */
package com.zalmefen.getaways.customizations

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.zalmefen.getaways.R

@SuppressLint("Registered")
open class AppCompatActivityBasePrimaryColor : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTaskBarColored(this)
    }
    /**
     * Colors the status bar area with the primary color
     *
     * @param context [] - Activity to set color
     */
    fun setTaskBarColored(context: Activity) {
        // Below API 21 nothing is changed, so the window keeps the status bar its theme gives it.
        if (Build.VERSION.SDK_INT >= 21) {
            val w = context.window
            // Translucent status lets content draw under the status bar, which places the strip
            // added below exactly where the bar sits.
            w.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            val statusBarHeight = getStatusBarHeight(context)
            val view = View(context)
            view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The height replaces WRAP_CONTENT after construction; if getStatusBarHeight returns
            // 0, the strip has no height and shows nothing.
            view.layoutParams.height = statusBarHeight
            (w.decorView as ViewGroup).addView(view)
            view.setBackgroundColor(context.resources.getColor(R.color.colorPrimaryGTA))
        }
    }

    /**
     * Retruns declared status bar height
     *
     * @param context [] - Activity to read the resources from
     * @return (int) declared status bar height
     */
    fun getStatusBarHeight(context: Activity): Int {
        var result = 0
        // Looks up the platform's own dimension; getIdentifier returns 0 when it is not found, and
        // result then stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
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
        // commit schedules the transaction, so the fragment is not yet attached when this returns;
        // no back stack entry is added, so Back does not remove it.
        transaction.commit()
    }
}
