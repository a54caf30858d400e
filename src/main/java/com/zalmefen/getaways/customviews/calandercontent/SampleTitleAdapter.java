/*
 * Shows seven fixed cells, each labelled with an English short weekday name.
 */
package com.zalmefen.getaways.customviews.calandercontent;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmefen.getaways.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/** The weekday row above the days of a NavDataPicker, Sunday first as the day cells are laid out. */
public class SampleTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The array is indexed by Calendar day constants with index 0 unused, so Calendar.SUNDAY +
     * position maps position 0 to Sunday and position 6 to Saturday.
     */
    private final String[] weekdays = new DateFormatSymbols(Locale.ENGLISH).getShortWeekdays();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_date_week_title_gta, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvWeekDay)).setText(weekdays[Calendar.SUNDAY + position]);
    }

    @Override
    public int getItemCount() {
        // Must stay 7, because position 7 would read past the last weekday entry.
        return 7;
    }
}
