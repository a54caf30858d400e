/*
 * Snaps a scrolled RecyclerView so that a child's edge lines up with the list's edge named by the
 * gravity: Gravity.START or Gravity.TOP line up the start edge, Gravity.END or Gravity.BOTTOM the
 * end edge. When the list settles, the child nearest that edge is brought to it.
 */
package com.zalmefen.getaways.customviews

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import kotlin.math.abs

class GravitySnapHelper(gravity: Int) : LinearSnapHelper() {

    private val snapToStart = gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP

    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = IntArray(2)
        val helper = helperFor(layoutManager)
        val offset = if (snapToStart) helper.getDecoratedStart(targetView) - helper.startAfterPadding
        else helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        if (layoutManager.canScrollHorizontally()) distance[0] = offset else distance[1] = offset
        return distance
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = helperFor(layoutManager)
        val edge = if (snapToStart) helper.startAfterPadding else helper.endAfterPadding
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val childEdge = if (snapToStart) helper.getDecoratedStart(child) else helper.getDecoratedEnd(child)
            val distance = abs(childEdge - edge)
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }
}
