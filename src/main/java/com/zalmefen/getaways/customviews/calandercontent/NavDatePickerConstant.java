package com.zalmefen.getaways.customviews.calandercontent;

public final class NavDatePickerConstant {


    /**
     * The type View type.
     */
    public final class NavDatePickerViewType {

        /**
         * The constant VIEW_TYPE_DATE. 绘制日期
         */
        public static final int VIEW_TYPE_DATE = 1;

        /**
         * The constant VIEW_TYPE_MONTH_TITLE. 绘制日历的月份 eg : 2016年10月
         */
        public static final int VIEW_TYPE_MONTH_TITLE = VIEW_TYPE_DATE + 1;


        /**
         * The constant VIEW_TYPE_EMPTY. 空白
         */
        public static final int VIEW_TYPE_EMPTY = VIEW_TYPE_DATE + 2;


        /**
         * The constant VIEW_TYPE_CHINESE_DATE. 绘制农历日期
         */
        public static final int VIEW_TYPE_CHINESE_DATE = VIEW_TYPE_DATE + 3;


    }

}
