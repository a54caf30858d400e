/*
 * Wraps a supplied view as a RecyclerView holder with no binding logic.
 */
package com.zalmefen.getaways.ViewHolders

import android.support.v7.widget.RecyclerView
import android.view.View

class EmptyViewHolder : RecyclerView.ViewHolder {
    constructor(v: View) : super(v)
}
