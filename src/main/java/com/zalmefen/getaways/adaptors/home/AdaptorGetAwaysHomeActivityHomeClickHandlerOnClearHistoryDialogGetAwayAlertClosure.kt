/*
 * Acts as the OK and cancel callback of a clear-history confirmation. On OK, the index is read
 * from the shared reference at click time, so it can be set after this listener is built. Inside
 * the home activity, that row is removed from the adaptor's list and passed along with the
 * identifier, and then the row's removal is announced.
 */
package com.zalmefen.getaways.adaptors.home

import com.zalmefen.getaways.activites.ActivityGetAwaysHome
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import java.util.concurrent.atomic.AtomicReference

// Removes the confirmed history entry from the list and notifies the home activity.
class AdaptorGetAwaysHomeActivityHomeClickHandlerOnClearHistoryDialogGetAwayAlertClosure(
    private val handler: AdaptorGetAwaysHome.ActivityHomeClickHandler,
    private val itemIdentifier: Any?,
    private val indexToRemove: AtomicReference<Int?>
) : OnOkClickedListener {
    override fun onOkClicked() {
        // With no identifier or an index of -1, OK does nothing.
        if (itemIdentifier == null || indexToRemove.get() == -1) {
            return
        }

        if (handler.adaptor.activityContext is ActivityGetAwaysHome) {
            (handler.adaptor.activityContext as ActivityGetAwaysHome)
                .clearHistory(itemIdentifier.toString(), handler.adaptor.dataList?.removeAt(indexToRemove.get()!!))
        }
        handler.adaptor.notifyItemRemoved(indexToRemove.get()!!)
    }

    /**
     * Cancel leaves the list and the activity untouched.
     */
    override fun onCancelClicked() {

    }

}
