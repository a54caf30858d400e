/*
 * Pair of callbacks for a dialog's OK and cancel choices.
 */
package com.zalmefen.getaways.interfaces

interface OnOkClickedListener {
    fun onOkClicked()
    fun onCancelClicked()
}
