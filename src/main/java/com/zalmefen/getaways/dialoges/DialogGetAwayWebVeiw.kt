/*
 * Shows a simple alert dialog with a title and detail text supplied by the caller, plus one OK
 * button that dismisses it. Both texts are set once, at construction.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import com.zalmefen.getaways.R

class DialogGetAwayWebVeiw(
    private val activity: Activity,
    private val title: String,
    private val detail: String
) : Dialog(
    activity,
    R.style.dialog_style_simple_gta
) {

    init {
        setContentView(R.layout.dialog_getaway_alert_gta)
        findViewById<TextView>(R.id.tvDetail).text = detail
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<Button>(R.id.btnOk).setOnClickListener {
            dismiss()
        }
    }
}
