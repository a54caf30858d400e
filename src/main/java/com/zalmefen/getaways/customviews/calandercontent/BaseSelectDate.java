package com.zalmefen.getaways.customviews.calandercontent;

import java.util.Calendar;

/**
 * One cell of the date picker. Its view type (NavDatePickerConstant.NavDatePickerViewType) says
 * what it draws: a day (date = that day), a month title (date = the first day of that month) or an
 * empty cell that pads a week row (no date).
 */
public class BaseSelectDate {

    private Calendar date;

    private int viewType = NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_EMPTY;

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
