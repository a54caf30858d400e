package com.zalmefen.getaways.customviews.calandercontent;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The cells of a NavDataPicker and what the user picked among them. A select mode turns taps on
 * day cells into a selection: a range (SELECT_MODE_TWO, first tap the start, second tap the end).
 * The OnNavDateSelectListener hears the picked days and, when a pick is replaced, the days it had.
 *
 * @param <T> the cell class
 */
public abstract class BaseSelectDataPickerAdapter<T extends BaseSelectDate> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int SELECT_MODE_TWO = 1;

    public static final int SELECT_STATE_NONE = 0;
    public static final int SELECT_STATE_START = 1;
    public static final int SELECT_STATE_END = 2;
    public static final int SELECT_STATE_MIDDLE = 3;

    private final List<T> dateList = new ArrayList<>();

    private DatePickerSelectMode<T> selectMode;

    private OnNavDateSelectListener onDateSelectListener;

    public void setDateList(List<T> dates) {
        dateList.clear();
        if (dates != null) {
            dateList.addAll(dates);
        }
        if (selectMode != null) {
            selectMode.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectMode(int mode) {
        if (mode == SELECT_MODE_TWO) {
            selectMode = new DatePickerSelectTwoMode<>();
        }
        notifyDataSetChanged();
    }

    public DatePickerSelectMode<T> getSelectMode() {
        return selectMode;
    }

    public void setOnDateSelectListener(OnNavDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    /** Shows the given days as picked, without telling the listener. */
    public void setDefaultDates(Calendar startDate, Calendar endDate) {
        if (selectMode != null) {
            selectMode.setDefault(indexOf(startDate), indexOf(endDate));
            notifyDataSetChanged();
        }
    }

    /** Position of the day cell of the given day, or -1. */
    public int indexOf(Calendar day) {
        if (day == null) {
            return -1;
        }
        int key = NavDateUtil.dayKey(day);
        for (int i = 0; i < dateList.size(); i++) {
            T cell = dateList.get(i);
            if (cell.getViewType() == NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_DATE
                    && cell.getDate() != null && NavDateUtil.dayKey(cell.getDate()) == key) {
                return i;
            }
        }
        return -1;
    }

    public T getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dateList.get(position).getViewType();
    }

    /** Whether a tap on the cell may pick it; day cells by default. */
    protected boolean isSelectable(T cell) {
        return cell.getViewType() == NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_DATE;
    }

    /** Called by the cell views when the user taps the cell at this position. */
    protected void onDateClick(int position) {
        if (selectMode == null || position < 0 || position >= dateList.size() || !isSelectable(dateList.get(position))) {
            return;
        }
        selectMode.onDateClick(position);
        notifyDataSetChanged();
    }

    /** One of the SELECT_STATE_* values for the cell at this position. */
    protected int getSelectState(int position) {
        return selectMode == null ? SELECT_STATE_NONE : selectMode.getSelectState(position);
    }

    /** The day cells from one position to another, both inclusive. */
    private List<T> getDates(int from, int to) {
        List<T> dates = new ArrayList<>();
        for (int i = from; i <= to && i < dateList.size(); i++) {
            if (i >= 0 && dateList.get(i).getViewType() == NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_DATE) {
                dates.add(dateList.get(i));
            }
        }
        return dates;
    }

    private void notifySelected(List<T> dates) {
        if (onDateSelectListener != null && !dates.isEmpty()) {
            onDateSelectListener.onDataSelected(dates);
        }
    }

    private void notifyUnSelected(List<T> dates) {
        if (onDateSelectListener != null && !dates.isEmpty()) {
            onDateSelectListener.onDataUnSelected(dates);
        }
    }

    /** How taps pick cells. */
    public abstract class DatePickerSelectMode<E extends BaseSelectDate> {
        abstract void onDateClick(int position);

        abstract void setDefault(int startIndex, int endIndex);

        abstract int getSelectState(int position);

        abstract void clear();
    }

    /**
     * A range: the first tap picks the start, a tap on a later day the end (the listener then hears
     * every day of the range), a tap on the start or an earlier day moves the start. A tap once the
     * range is complete lets it go (the listener hears its days) and picks a new start.
     */
    public class DatePickerSelectTwoMode<E extends BaseSelectDate> extends DatePickerSelectMode<E> {
        private int startDateIndex = -1;
        private int endDateIndex = -1;

        public int getStartDateIndex() {
            return startDateIndex;
        }

        @Override
        void onDateClick(int position) {
            if (startDateIndex != -1 && endDateIndex == -1 && position > startDateIndex) {
                endDateIndex = position;
                notifySelected(getDates(startDateIndex, endDateIndex));
                return;
            }
            if (startDateIndex != -1 && endDateIndex != -1) {
                List<T> range = getDates(startDateIndex, endDateIndex);
                endDateIndex = -1;
                notifyUnSelected(range);
            }
            startDateIndex = position;
        }

        @Override
        void setDefault(int startIndex, int endIndex) {
            if (startIndex == -1 || endIndex <= startIndex) {
                startDateIndex = startIndex;
                endDateIndex = -1;
            } else {
                startDateIndex = startIndex;
                endDateIndex = endIndex;
            }
        }

        @Override
        int getSelectState(int position) {
            if (position == startDateIndex) {
                return SELECT_STATE_START;
            } else if (position == endDateIndex) {
                return SELECT_STATE_END;
            } else if (endDateIndex != -1 && position > startDateIndex && position < endDateIndex) {
                return SELECT_STATE_MIDDLE;
            }
            return SELECT_STATE_NONE;
        }

        @Override
        void clear() {
            startDateIndex = -1;
            endDateIndex = -1;
        }
    }
}
