/*
 * Callbacks that CommonHandlerThread invokes around a background task: start, the work itself,
 * completion and other messages.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.os.Message

interface CommonHandlerListener {

    fun onProcessStarted(context: Context)

    fun onProcessDone(context: Context)

    fun onDoProcess(context: Context)

    fun onProcessUpdate(context: Context, msg: Message)
}
