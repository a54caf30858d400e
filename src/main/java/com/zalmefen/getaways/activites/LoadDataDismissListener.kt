/*
 * Finishes the observer's activity whenever the dialog using this listener is dismissed.
 */
package com.zalmefen.getaways.activites

import android.content.DialogInterface

internal class LoadDataDismissListener(private val observer: LoadDataObserver) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        observer.activity.finish()
    }
}
