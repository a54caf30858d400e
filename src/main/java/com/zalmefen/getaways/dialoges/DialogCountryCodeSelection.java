/*
 * Shows a dialog listing country code entries parsed from a raw JSON resource and reports the row
 * the user picked to a callback. The constructor's order matters: the content view is set first,
 * then the views are looked up, and only then is the list loaded and attached to the RecyclerView
 * found in that lookup. Row taps come back from the adapter through rowclick, which stores the
 * position in selectedCountryPosition. Done reads that position, while Close and Done both dismiss
 * the dialog.
 */
package com.zalmefen.getaways.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.AdaptorCountryRV;
import com.zalmefen.getaways.models.ModelCountryCodes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class DialogCountryCodeSelection extends Dialog implements View.OnClickListener, AdaptorCountryRV.ItemClickListener {

    private OnDoneClickListener onDoneClikedListner;
    /**
     * -1 means no row has been tapped. In that case Done closes the dialog without calling the
     * listener.
     */
    private int selectedCountryPosition = -1;
    private Button btnClose;
    private Button btnDone;
    private RecyclerView rvCurrenciesList;

    private AdaptorCountryRV adaptorCountryRV;

    private List<ModelCountryCodes> countryCodesList;
    private Context mContext;

    public DialogCountryCodeSelection(Context context, String title, OnDoneClickListener onDoneClikedListner) {
        super(context, R.style.dialog_style_animation_gta);
        // The layout must be set before setViews, because findViewById returns views only from the
        // current content view.
        setContentView(R.layout.dialog_currency_list_gta);
        mContext = context;
        setViews();
        // This must follow setViews, since it attaches the adapter to rvCurrenciesList.
        getCountryCodesList();

        this.onDoneClikedListner = onDoneClikedListner;
        TextView tvTitle = findViewById(R.id.textview_title);
        tvTitle.setVisibility(View.VISIBLE);
        // Removes every colon, so "Country:" becomes "Country". The title must not be null.
        tvTitle.setText(title.replace(":", ""));


    }


    private void setViews() {
        rvCurrenciesList = findViewById(R.id.listview_countries);
        btnClose = findViewById(R.id.btn_cancal);
        btnClose.setOnClickListener(this);
        btnDone = findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);
    }

    public interface OnDoneClickListener {
        void onDoneClicked(ModelCountryCodes countryCode);
    }

    /**
     * Trims the given code and finds the first entry whose code matches it exactly. It then
     * highlights and scrolls to that row. With no match, nothing changes, and exceptions are
     * caught.
     */
    private void setSelection(String currentSelectedCode) {
        try {
            currentSelectedCode = currentSelectedCode.trim();
            for (int i = 0; i < countryCodesList.size(); i++) {
                if (countryCodesList.get(i).getCode().equals(currentSelectedCode)) {
                    adaptorCountryRV.setSelectedCurency(i);
                    rvCurrenciesList.smoothScrollToPosition(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    @Override
    public void onClick(View clickedView) {
        // Compares the view by identity with the buttons stored in setViews.
        if (clickedView == btnDone) {
            try {
                if (this.onDoneClikedListner != null) {
                    if (selectedCountryPosition != -1) {
                        onDoneClikedListner.onDoneClicked(countryCodesList.get(selectedCountryPosition));
                    }

                }
                // Runs whether or not a row was chosen or a listener was given.
                cancel();
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else if (clickedView == btnClose) {
            cancel();
        }
    }

    private void getCountryCodesList() {

        countryCodesList = loadReservationResponse();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvCurrenciesList.setLayoutManager(layoutManager);
        // Passing this as the click listener routes row taps to rowclick.
        adaptorCountryRV = new AdaptorCountryRV(mContext, this, countryCodesList);
        rvCurrenciesList.setAdapter(adaptorCountryRV);
    }

    @Override
    public void rowclick(int pos, int viewId) {
        // viewId is not used. Only the position is kept, and it indexes countryCodesList when Done
        // is pressed.
        this.selectedCountryPosition = pos;
        if (adaptorCountryRV != null)
            adaptorCountryRV.setSelectedCurency(pos);
    }

    /**
     * Reads the whole resource into one string, joining lines without newlines (harmless for JSON
     * whitespace), and parses it as a JSON array. Try-with-resources closes both streams. Any read
     * or parse error prints a trace and returns null.
     */
    private List<ModelCountryCodes> loadReservationResponse() {
        try (InputStream locationsInputStream = getContext().getResources().openRawResource(R.raw.country_codes);
             BufferedReader r = new BufferedReader(new InputStreamReader(locationsInputStream))) {
            StringBuilder reservation = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                reservation.append(line);
            }
            Gson gson = new Gson();
            // The anonymous subclass keeps the List<ModelCountryCodes> type that erasure would
            // otherwise lose, so Gson builds typed elements.
            Type searchListTypeToken = new TypeToken<List<ModelCountryCodes>>() {
            }.getType();
            List<ModelCountryCodes> reservationResponse = gson.fromJson(reservation.toString(), searchListTypeToken);
            return reservationResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
