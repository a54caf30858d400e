/*
 * Shows a list of ModelCountryCodes as tappable rows, each giving a name and a dial code, with at
 * most one row highlighted. onCreateViewHolder builds a CurrencyViewHolder that passes taps to the
 * ItemClickListener given to the constructor. onBindViewHolder fills in the text and picks the
 * background from selectedCurrency. The caller handles a tap by calling setSelectedCurency with
 * the position, which rebinds every row so the old highlight is cleared and the new one is drawn.
 */
package com.zalmefen.getaways.adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.ModelCountryCodes;

import java.util.List;

public class AdaptorCountryRV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference, not copied; getItemCount treats null as an empty list.
     */
    private List<ModelCountryCodes> currencyArrayList;
    private Context mContext;
    private ItemClickListener clickListener;
    /**
     * Adapter position of the highlighted row; -1 means no row is highlighted.
     */
    private int selectedCurrency = -1;

    public AdaptorCountryRV(Context context, ItemClickListener itemClickListener, List<ModelCountryCodes> currenciesArrayList) {
        mContext = context;
        clickListener = itemClickListener;
        this.currencyArrayList = currenciesArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_layout_gta, parent , false);
        return new CurrencyViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CurrencyViewHolder countriesViewHolder = (CurrencyViewHolder) holder;
        // When the name is empty the text is not set, so a recycled row keeps what it showed
        // before. A name "X" with dial code "+1" is shown as "X +1".
        if (!TextUtils.isEmpty(currencyArrayList.get(position).getName())) {
            countriesViewHolder.tvCurrencyName.setText(currencyArrayList.get(position).getName() + " "+currencyArrayList.get(position).getDial_code());
        }
        // Both branches set a colour because holders are reused; without the else, a recycled row
        // would keep the grey from an earlier selected position.
        if (selectedCurrency != -1 && selectedCurrency == position) {
            countriesViewHolder.viewBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorGray8cGTA));
        } else {
            countriesViewHolder.viewBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
        }
    }

    @Override
    public int getItemCount() {
        if (currencyArrayList != null)
            return currencyArrayList.size();
        return 0;
    }

    public void setSelectedCurency(int clickedPosition) {
        selectedCurrency = clickedPosition;
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        /**
         * position is the holder's adapter position at tap time; clickedId is the id of the row's
         * item view.
         */
        void rowclick(int position, int clickedId);
    }

    private class CurrencyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvCurrencyName;
        private ItemClickListener clickListener;
        private View viewBg;

        private CurrencyViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            clickListener = itemClickListener;
            viewBg = itemView.getRootView();
            tvCurrencyName = itemView.findViewById(R.id.tv_currency_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored when no listener was given.
                    if(clickListener != null) {
                        clickListener.rowclick(getAdapterPosition(), itemView.getId());
                    }
                }
            });
        }
    }
}
