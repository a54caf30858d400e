/*
 * The status-bar strip of the destination search screen (activity_get_away_search_gta, bound as
 * ActivityGetAwaySearchGtaBinding.mboundView1). The screen draws behind the status bar
 * (AppCompatTransparentBaseActivity); this layout fits the system windows, so it takes the status
 * bar's height and keeps the header below it.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class CustomFitSystemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        fitsSystemWindows = true
    }
}
