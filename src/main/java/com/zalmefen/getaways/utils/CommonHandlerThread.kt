/*
 * Runs a listener's work on a background thread and reports start and end through a Handler. run
 * posts message 0, calls onDoProcess on the worker, then posts 1. HandlerCallBacks routes 0 to
 * onProcessStarted, 1 to onProcessDone and any other what to onProcessUpdate. Message 0 is only
 * queued, so onProcessStarted may run after the work has begun.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.os.Handler
import android.os.Message

class CommonHandlerThread(var context: Context,
                          var commonHandlerListener: CommonHandlerListener): Thread() {
    var handlerCallBacks: Handler? = null

    internal var handler: Handler? = null

    init {
        this.handlerCallBacks = Handler()

        // Handler(callback) binds to the Looper of the constructing thread, so the object must be
        // created on a thread that has one, and every callback except onDoProcess runs there.
        this.handlerCallBacks = Handler(HandlerCallBacks())
    }

    override fun run() {

        this.handlerCallBacks?.sendEmptyMessage(0)
        this.commonHandlerListener.onDoProcess(context)
        this.handlerCallBacks?.sendEmptyMessage(1)
    }

    inner class HandlerCallBacks : Handler.Callback {
        override fun handleMessage(msg: Message?): Boolean {
            if (msg != null && msg.what == 0) {
                ELog.logDebug("Started:", "=" + msg.what)
                this@CommonHandlerThread.commonHandlerListener.onProcessStarted(this@CommonHandlerThread.context)
            } else if (msg != null && msg.what == 1) {
                ELog.logDebug("Done:", "=" + msg.what)
                this@CommonHandlerThread.commonHandlerListener.onProcessDone(this@CommonHandlerThread.context)
            } else {
                ELog.logDebug("Process Update:", "=" + msg?.what)
                this@CommonHandlerThread.commonHandlerListener.onProcessUpdate(this@CommonHandlerThread.context, msg!!)
            }
            return true
        }
    }

}
