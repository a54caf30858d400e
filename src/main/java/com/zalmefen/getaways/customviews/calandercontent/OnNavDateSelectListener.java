package com.zalmefen.getaways.customviews.calandercontent;

import java.util.List;

public interface OnNavDateSelectListener {
    /**
     * Data selected.
     *
     * @param selectDates the select dates
     */
    void onDataSelected(List<? extends BaseSelectDate> selectDates);

    /**
     * Data un selected.
     *
     * @param selectDates the select dates
     */
    void onDataUnSelected(List<? extends BaseSelectDate> selectDates);


}
