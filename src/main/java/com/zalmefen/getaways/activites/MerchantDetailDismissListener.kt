/*
 * Finishes the observer's activity whenever the watched dialog is dismissed, however that happens.
 */
package com.zalmefen.getaways.activites

import android.content.DialogInterface

internal class MerchantDetailDismissListener(private val outer: LoadMerchantDetailObserver) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        outer.mActivity.finish()
    }
}
