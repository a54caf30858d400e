package com.zalmefen.getaways.customviews.calandercontent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the cells of the date picker: for every month from the day after the start to the end
 * (both inclusive), a month title, empty cells up to the weekday of its first day (weeks start on
 * Sunday), then one cell per day.
 *
 * @param <T> the cell class
 */
public class NavDateUtil<T> {

    @SuppressWarnings("unchecked")
    List<T> createDates(Calendar start, Calendar end, Class<?> cellClass) {
        List<T> dates = new ArrayList<>();
        if (start == null || end == null || cellClass == null) {
            return dates;
        }
        Calendar day = (Calendar) start.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // the start itself is left out: callers pass the day before the first one to show
        day.add(Calendar.DAY_OF_MONTH, 1);
        int lastDay = dayKey(end);
        boolean firstOfList = true;
        while (dayKey(day) <= lastDay) {
            if (firstOfList || day.get(Calendar.DAY_OF_MONTH) == 1) {
                Calendar monthStart = (Calendar) day.clone();
                monthStart.set(Calendar.DAY_OF_MONTH, 1);
                dates.add((T) newCell(cellClass, monthStart, NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_MONTH_TITLE));
                int emptyCells = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
                for (int i = 0; i < emptyCells; i++) {
                    dates.add((T) newCell(cellClass, null, NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_EMPTY));
                }
                firstOfList = false;
            }
            dates.add((T) newCell(cellClass, (Calendar) day.clone(), NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_DATE));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private static BaseSelectDate newCell(Class<?> cellClass, Calendar date, int viewType) {
        try {
            BaseSelectDate cell = (BaseSelectDate) cellClass.newInstance();
            cell.setDate(date);
            cell.setViewType(viewType);
            return cell;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create a " + cellClass.getName(), e);
        }
    }

    /** yyyyMMdd of the calendar's own day, to compare days of calendars in different time zones. */
    static int dayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Collects the range and the cell class, then builds the cells.
     *
     * @param <T> the cell class, fixed by setClass
     */
    public static class NavDateBuilder<T> {
        private Calendar start;
        private Calendar end;
        private Class<?> cellClass;
        private boolean showChineseDate;

        /** The day before the first day shown. */
        public NavDateBuilder<T> start(Calendar start) {
            this.start = start;
            return this;
        }

        /** The last day shown; without it there are no cells. */
        public NavDateBuilder<T> end(Calendar end) {
            this.end = end;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <E extends BaseSelectDate> NavDateBuilder<E> setClass(Class<E> cellClass) {
            this.cellClass = cellClass;
            return (NavDateBuilder<E>) this;
        }

        /** Lunar (Chinese) dates are not drawn here: only false is supported. */
        public NavDateBuilder<T> showChineseDate(boolean showChineseDate) {
            this.showChineseDate = showChineseDate;
            return this;
        }

        public List<T> build() {
            return new NavDateUtil<T>().createDates(start, end, cellClass);
        }
    }
}
