/*
 * Puts the progress-loading layout in a dialog with a progress style; the content view is set
 * once, at construction.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import com.zalmefen.getaways.R

class DialogGetAwayProgressLoading(private val activity: Activity) :
    Dialog(activity, R.style.progress_dialog_style_gta) {

    init {
        setContentView(R.layout.dialog_progress_loading_gta)
    }
}
