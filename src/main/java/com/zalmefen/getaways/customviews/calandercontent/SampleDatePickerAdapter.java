/*
 * Turns a list of SampleDate cells into calendar views. onCreateViewHolder inflates the
 * month-title layout for the month-title view type and the day layout for every other type, and
 * onBindViewHolder then picks the work by holder class. Day cells take their look from
 * getSelectState for their position and hand taps back through onDateClick with the tapped
 * position. isSelectable narrows the base rule so that a cell whose enable flag is off can never
 * be selected.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmefen.getaways.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Draws SampleDate cells: month titles ("December 2025"), day numbers and blank cells. Days that
 * are not enabled are greyed out and ignore taps; the picked start and end are filled, the days
 * between them tinted.
 */
public class SampleDatePickerAdapter extends BaseSelectDataPickerAdapter<SampleDate> {

    /**
     * Used only to turn color resources into color values while binding day cells.
     */
    private final Context context;

    public SampleDatePickerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_MONTH_TITLE) {
            return new MonthTitleViewHolder(inflater.inflate(R.layout.item_nav_date_month_gta, parent, false));
        }
        return new DayViewHolder(inflater.inflate(R.layout.item_nav_date_day_gta, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SampleDate cell = getItem(position);
        if (holder instanceof MonthTitleViewHolder) {
            // The formatter takes the time zone of the cell's calendar so that the month shown is
            // the one in that calendar's fields; a calendar at midnight on 1 December in a zone
            // ahead of the device could otherwise print as November.
            SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
            if (cell.getDate() != null) {
                format.setTimeZone(cell.getDate().getTimeZone());
                ((MonthTitleViewHolder) holder).tvMonthTitle.setText(format.format(cell.getDate().getTime()));
            }
        } else if (holder instanceof DayViewHolder) {
            ((DayViewHolder) holder).bind(cell, position);
        }
    }

    @Override
    protected boolean isSelectable(SampleDate cell) {
        return super.isSelectable(cell) && cell.isEnable();
    }

    private class MonthTitleViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMonthTitle;

        MonthTitleViewHolder(View itemView) {
            super(itemView);
            tvMonthTitle = itemView.findViewById(R.id.tvMonthTitle);
        }
    }

    private class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvDay;

        DayViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
            itemView.setOnClickListener(this);
        }

        void bind(SampleDate cell, int position) {
            if (cell.getViewType() != NavDatePickerConstant.NavDatePickerViewType.VIEW_TYPE_DATE || cell.getDate() == null) {
                tvDay.setText("");
                tvDay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                // A disabled view does not deliver clicks, so blank cells never reach onDateClick;
                // text and background are reset first because a recycled holder may still show an
                // earlier day.
                itemView.setEnabled(false);
                return;
            }
            tvDay.setText(String.valueOf(cell.getDate().get(Calendar.DAY_OF_MONTH)));
            itemView.setEnabled(cell.isEnable());
            // Start and end share one filled look with their own text color, while middle days
            // only get the range background and keep the enabled or disabled text color, so a
            // disabled day inside a range shows tinted with greyed text.
            int state = getSelectState(position);
            int background = android.R.color.transparent;
            int textColor = cell.isEnable() ? R.color.navDateTextGTA : R.color.navDateDisabledTextGTA;
            if (state == SELECT_STATE_START || state == SELECT_STATE_END) {
                background = R.color.navDateSelectedGTA;
                textColor = R.color.navDateSelectedTextGTA;
            } else if (state == SELECT_STATE_MIDDLE) {
                background = R.color.navDateRangeGTA;
            }
            tvDay.setBackgroundColor(ContextCompat.getColor(context, background));
            tvDay.setTextColor(ContextCompat.getColor(context, textColor));
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, not kept from bind, so it still matches after
            // items move.
            onDateClick(getAdapterPosition());
        }
    }
}
