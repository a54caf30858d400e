/*
 * Builds its two grids in code: a weekday row of natural height, and under it a content grid that
 * takes the remaining height. Callers hand in both adapters after construction. The content grid's
 * span lookup reads its adapter's view types on every query, so swapping the date adapter needs no
 * new layout manager. getContentRecyclerView gives callers the grid to scroll or decorate.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A date picker: a weekday row (the title adapter) above a scrolling grid of seven columns (the
 * date picker adapter), in which month titles take a whole row.
 */
public class NavDataPicker extends LinearLayout {

    private static final int DAYS_IN_WEEK = 7;

    private RecyclerView titleRecyclerView;

    private RecyclerView contentRecyclerView;

    /**
     * Every constructor funnels into the three-argument one, with a null attribute set and a
     * default style of 0.
     */
    public NavDataPicker(Context context) {
        this(context, null);
    }

    public NavDataPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavDataPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        titleRecyclerView = new RecyclerView(context);
        titleRecyclerView.setLayoutManager(new GridLayoutManager(context, DAYS_IN_WEEK));
        titleRecyclerView.setNestedScrollingEnabled(false);
        addView(titleRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentRecyclerView = new RecyclerView(context);
        GridLayoutManager contentLayoutManager = new GridLayoutManager(context, DAYS_IN_WEEK);
        contentLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter adapter = contentRecyclerView.getAdapter();
                // A month title takes all 7 spans, so the month's cells start on a fresh row; for
                // example, 3 empty cells put day 1 in the fourth column. The count check keeps a
                // stale position from reaching getItemViewType.
                if (adapter != null && position < adapter.getItemCount()
                        && adapter.getItemViewType(position) == NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_MONTH_TITLE) {
                    return DAYS_IN_WEEK;
                }
                return 1;
            }
        });
        contentRecyclerView.setLayoutManager(contentLayoutManager);
        // Height 0 with weight 1 makes the grid fill the space left below the weekday row, so it
        // scrolls within the picker.
        addView(contentRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setTitleAdapter(RecyclerView.Adapter<?> titleAdapter) {
        titleRecyclerView.setAdapter(titleAdapter);
    }

    public void setDataPickerAdapter(BaseSelectDataPickerAdapter<?> dataPickerAdapter) {
        contentRecyclerView.setAdapter(dataPickerAdapter);
    }

    public RecyclerView getContentRecyclerView() {
        return contentRecyclerView;
    }
}
