/*
 * Scroll listener that turns LinearLayoutManager visible positions into three hooks. The hooks are
 * empty by default and meant to be overridden.
 */
package com.zalmefen.getaways.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewScrollEndListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager recylerViewLayoutManager;

    public RecyclerViewScrollEndListener(LinearLayoutManager recylerViewLayoutManager) {
        this.recylerViewLayoutManager = recylerViewLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * The checks run on every scroll event in order, and the first match wins; each needs more
     * than one item. Start fires when the first completely visible position is 1 and middle when
     * it is 3. End fires when the last completely visible position is within the final five, for
     * example position 15 or later with 20 items. Scroll direction is ignored, so a hook can fire
     * repeatedly.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recylerViewLayoutManager.getItemCount() > 1 && recylerViewLayoutManager.findFirstCompletelyVisibleItemPosition() == 1) {
            onScrolledToStart();

        } else if (recylerViewLayoutManager.getItemCount() > 1 && recylerViewLayoutManager.findFirstCompletelyVisibleItemPosition() == 3) {
            onScrolledToMiddle();
        } else if (recylerViewLayoutManager.getItemCount() > 1 && recylerViewLayoutManager.findLastCompletelyVisibleItemPosition() >= recylerViewLayoutManager.getItemCount() - 5) {
            onScrolledToEnd();
        }

    }

    public void onScrolledToStart() {
    }

    public void onScrolledToMiddle() {
    }

    public void onScrolledToEnd() {
    }

}
