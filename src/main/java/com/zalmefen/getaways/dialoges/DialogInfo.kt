/*
 * Shows an info dialog with a title, an optional description and a close icon that dismisses it.
 * The texts are fixed at construction.
 */
package com.zalmefen.getaways.dialoges

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.widget.TextView
import com.zalmefen.getaways.R

class DialogInfo(context: Context, title: String, description: String) :
    Dialog(context, R.style.dialog_style_simple_gta) {

    init {
        setContentView(R.layout.layout_dialog_info)
        findViewById<TextView>(R.id.tvTitle).text = title

        // An empty description leaves tvDetail with whatever text the layout defines.
        if (!TextUtils.isEmpty(description)) {
            findViewById<TextView>(R.id.tvDetail).text = description
        }

        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
