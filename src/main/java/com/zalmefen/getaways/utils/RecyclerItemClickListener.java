/*
 * Turns taps on RecyclerView rows into a callback by intercepting touch events. Each event over a
 * row is fed to a GestureDetector, and when the detector reports a single tap-up, the listener
 * gets that row's view, its adapter position and the RecyclerView. Returning true for that event
 * makes the RecyclerView hand it to this listener instead of processing it as usual; every other
 * event passes through.
 */
package com.zalmefen.getaways.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap on a RecyclerView row into OnItemClickListener.onItemClick with the row's
 * view and adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, RecyclerView recyclerView);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // Only onSingleTapUp is overridden, so the detector returns true just for the up event
        // that ends a tap; downs, moves, flings and long presses all return false.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // The row under the touch point, or null when the touch lands between rows or past the
        // last one.
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, events outside any row, and all events when no listener is
        // set, are never fed to the detector.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row being removed
            // or not yet bound; the value is passed on unchanged.
            mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView), recyclerView);
            return true;
        }
        return false;
    }

    /**
     * Nothing is done with events routed here after interception; the click has already fired in
     * onInterceptTouchEvent.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
