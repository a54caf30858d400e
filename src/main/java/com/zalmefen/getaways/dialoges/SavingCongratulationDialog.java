/*
 * Shows a dialog that can't be cancelled, stating an offer's estimated saving as a rounded,
 * grouped whole number followed by the user's currency. The formatter is built in the constructor
 * before setScreenViews, which uses it. Both the close icon and the share button only cancel the
 * dialog.
 */
package com.zalmefen.getaways.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;
import com.zalmefen.getaways.utils.Constants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * This class is used when our user Saves the money successfully.
 */
public class SavingCongratulationDialog extends Dialog implements View.OnClickListener {
    private OffersToDisplayItem modelOfferItem;
    private DecimalFormat numberFormatter;

    public SavingCongratulationDialog(Activity activity, OffersToDisplayItem modelOfferItem) {
        super(activity, R.style.dialog_style_animation_gta);
        setContentView(R.layout.dialog_redemtion_sucess_gta);
        // The back key and taps outside do not close it. Only the two clickable views do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // English symbols keep the grouping separator a comma on every device locale. The pattern
        // has no fraction digits, so 1234.6 becomes "1,235".
        DecimalFormatSymbols localFormator = new DecimalFormatSymbols(Locale.ENGLISH);
        numberFormatter = new DecimalFormat("###,###,###,###", localFormator);
        this.modelOfferItem = modelOfferItem;
        setScreenViews();
    }

    private void setScreenViews() {
        findViewById(R.id.btn_share_success_screen).setOnClickListener(this);
        findViewById(R.id.iv_close_red_success).setOnClickListener(this);

        TextView textViewSaving = findViewById(R.id.tvRedemtionPriceValue);
        if (modelOfferItem.getSavingsEstimate() != null) {
            try {
                double savedAmount = Double.valueOf(modelOfferItem.getSavingsEstimate().doubleValue());
                String stringAmount = "";
                // Amounts strictly between 0 and 1 show as "1" instead of rounding to "0". For
                // example, 0.4 gives "1", while 0 itself gives "0".
                if (savedAmount < 1 && savedAmount > 0) {
                    stringAmount = "1";
                } else {
                    stringAmount = numberFormatter.format(savedAmount) + "";
                }

                // With a null or empty currency, the text is left as the layout set it. Otherwise
                // the result reads like "1,235 EUR".
                if (!TextUtils.isEmpty(FilterUserConfiguration.INSTANCE.getUserCurrency()))
                    textViewSaving.setText(String.format(Constants.localeDefault, "%s %s", stringAmount,
                            FilterUserConfiguration.INSTANCE.getUserCurrency()));
            } catch (Exception exe) {

            }
        }
    }

    @Override
    public void onClick(View clickView) {
        // Views are told apart by id. Both branches cancel.
        if (clickView.getId() == R.id.iv_close_red_success) {
            cancel();
        } else if (clickView.getId() == R.id.btn_share_success_screen) {
            cancel();
        }

    }
}
