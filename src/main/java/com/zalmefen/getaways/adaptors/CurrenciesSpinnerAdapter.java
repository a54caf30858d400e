/*
 * Backs a currency Spinner with the currencies held in Configuration.INSTANCE, reading the config
 * on every call rather than keeping a copy. getCount, getView and getDropDownView all read the
 * live list, and the closed spinner and its drop-down share one row layout through getCustomView.
 * getItem returns null and getItemId returns 0, so code using this adapter has to look up the
 * chosen currency in the configuration by position.
 */
package com.zalmefen.getaways.adaptors;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.configurationdata.Configuration;

public class CurrenciesSpinnerAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    Context context;
    private Activity activity;


    public CurrenciesSpinnerAdapter(Activity activity) {
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        // A null config or a null currency list counts as no currencies.
        if (Configuration.INSTANCE.getConfig() != null && Configuration.INSTANCE.getConfig().getCurrencies() != null) {
            return Configuration.INSTANCE.getConfig().getCurrencies().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is supplied; the position is the only link to a currency.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private View getCustomView(int position, View convertedView, ViewGroup parent) {
        CurrencyViewHolder currencyViewHolder;
        if (convertedView == null) {
            // Inflated without a parent, so the root's layout attributes in item_currency_gta are
            // not resolved against one.
            convertedView = layoutInflater.inflate(R.layout.item_currency_gta, null);
            currencyViewHolder = new CurrencyViewHolder();
            currencyViewHolder.currencyName =(TextView) convertedView.findViewById(R.id.tv_currency);
            // The holder is kept in the tag so recycled views skip findViewById.
            convertedView.setTag(currencyViewHolder);
        } else {
            currencyViewHolder = (CurrencyViewHolder) convertedView.getTag();
            // Text is cleared before reuse, so a position with no currency shows blank instead of
            // an old name.
            currencyViewHolder.currencyName.setText("");
        }
        // Rechecks the config because it may change between getCount and this call; missing data
        // or an out-of-range position leaves the row empty.
        if (Configuration.INSTANCE.getConfig() == null || Configuration.INSTANCE.getConfig().getCurrencies() == null || Configuration.INSTANCE.getConfig().getCurrencies().size() <= position) {
        } else {
            currencyViewHolder.currencyName.setText(Configuration.INSTANCE.getConfig().getCurrencies().get(position).getTranslatedCurrency());
        }
        return convertedView;
    }

    private class CurrencyViewHolder {
        TextView currencyName;
    }
}
