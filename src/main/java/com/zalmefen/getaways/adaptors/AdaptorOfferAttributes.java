/*
 * Renders an offer's attributes, a mixed list of AdditionalDetailsItem and VoucherDetailsItem
 * objects, in one RecyclerView. getItemViewType picks the type by instanceof, and
 * onCreateViewHolder inflates a layout for that type, wrapping both layouts in
 * ViewHolderOfferAdditionalDetail. onBindViewHolder resets each recycled view and then applies the
 * item's image, title and colour. Voucher rows are widened to share the screen width when the list
 * has at most three entries. Additional-detail titles can have an APP_DATE placeholder replaced
 * with the validity date of the offer passed to setOfferItem. clearAllData, addAllData and add
 * change the data without notifying, so the caller must notify the adapter afterwards.
 */
package com.zalmefen.getaways.adaptors;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.enums.EnumOffersAttributesConstants;
import com.zalmefen.getaways.models.enthoteldetail.AdditionalDetailsItem;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;
import com.zalmefen.getaways.models.enthoteldetail.VoucherDetailsItem;
import com.zalmefen.getaways.utils.ConstantFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdaptorOfferAttributes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<Object> listAdaptorData;
    /**
     * Pixel widths read once in setScreenProperties: the default voucher width, and the floor a
     * shared width must exceed before it is used.
     */
    private int defaultVoucherDetailItemSize;
    private int minimumVoucherDetailItemSize;
    /**
     * Screen width in pixels, or 0 if it could not be read; 0 turns off the shared-width sizing.
     */
    private int deviceWidth;
    /**
     * Indexed with Calendar.MONTH, which is zero-based, so the first entry of the resource array
     * is used for the first month.
     */
    private String[] monthsNameArray;
    /**
     * One Calendar and one formatter are reused for every bind and changed by each date
     * replacement.
     */
    private Calendar calenderObject;
    private SimpleDateFormat validityDateTimeFormat;
    /**
     * Source of the validity date; while it is null, APP_DATE placeholders are left in the text.
     */
    private OffersToDisplayItem offerItem;

    public AdaptorOfferAttributes(Activity activity) {
        this.activity = activity;
        listAdaptorData = new ArrayList<>();
        setScreenProperties();
        // Parses a date, a literal T and a time, followed by a time zone, using English names
        // whatever the device locale is.
        validityDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
        calenderObject = Calendar.getInstance(Locale.ENGLISH);
        monthsNameArray = activity.getResources().getStringArray(R.array.months_name_array_gta);
    }

    private void setScreenProperties() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            deviceWidth = displayMetrics.widthPixels;
        } catch (Exception ex) {
            // Any failure reading the display leaves the width at 0 instead of aborting
            // construction.
            deviceWidth = 0;
        }
        defaultVoucherDetailItemSize = activity.getResources().getDimensionPixelOffset(R.dimen.d_100_getaway);
        minimumVoucherDetailItemSize = activity.getResources().getDimensionPixelOffset(R.dimen.d_70_getaway);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EnumOffersAttributesConstants.ADDITIONAL_DETAILS.getIntValue()) {
            View spaceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_additinal_attribute_gta, parent, false);
            return new ViewHolderOfferAdditionalDetail(spaceView);
        } else if (viewType == EnumOffersAttributesConstants.VOUCHERS_DETAILS.getIntValue()) {
            View spaceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_voucher_attribute_gta, parent, false);
            return new ViewHolderOfferAdditionalDetail(spaceView);
        }
        // Any other view type gets an empty placeholder View, so an entry of an unknown class
        // takes a row but shows nothing.
        return new RecyclerView.ViewHolder(new View(activity)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == EnumOffersAttributesConstants.ADDITIONAL_DETAILS.getIntValue()) {
            ViewHolderOfferAdditionalDetail viewHolderOfferAdditionalDetail = (ViewHolderOfferAdditionalDetail) viewHolder;
            // Image, visibility and colour are reset first because holders are recycled; the image
            // is shown again only when the item has a non-empty image string.
            viewHolderOfferAdditionalDetail.ivLogo.setImageDrawable(null);
            viewHolderOfferAdditionalDetail.ivLogo.setVisibility(View.GONE);
            viewHolderOfferAdditionalDetail.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorDarkGrey));
            AdditionalDetailsItem modelOfferAttribute = (AdditionalDetailsItem) listAdaptorData.get(position);
            if (modelOfferAttribute != null) {
                if (modelOfferAttribute.getImage() != null && modelOfferAttribute.getImage().length() > 0) {
                    viewHolderOfferAdditionalDetail.ivLogo.setVisibility(View.VISIBLE);
                    ConstantFunctions.Companion.loadARGBImage(activity, modelOfferAttribute.getImage(), viewHolderOfferAdditionalDetail.ivLogo);
                }
                if (modelOfferAttribute.getTitle() != null) {
                    viewHolderOfferAdditionalDetail.tvTitle.setText(checkDateReplacement(modelOfferAttribute.getTitle().trim()));
                }
                // A parseColor result of 0 is taken as no colour, which keeps the dark grey
                // default.
                int parsedColor = ConstantFunctions.Companion.parseColor(modelOfferAttribute.getColor());
                if (parsedColor != 0) {
                    viewHolderOfferAdditionalDetail.tvTitle.setTextColor(parsedColor);
                }
            }
        }
        else if (getItemViewType(position) == EnumOffersAttributesConstants.VOUCHERS_DETAILS.getIntValue()) {
            ViewHolderOfferAdditionalDetail viewHolderOfferAdditionalDetail = (ViewHolderOfferAdditionalDetail) viewHolder;
            // The width starts at the default on each bind, so a recycled holder does not keep a
            // shared width from an earlier list.
            viewHolderOfferAdditionalDetail.parentView.getLayoutParams().width = defaultVoucherDetailItemSize;
            viewHolderOfferAdditionalDetail.ivLogo.setImageDrawable(null);
            viewHolderOfferAdditionalDetail.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorDarkGrey));
            VoucherDetailsItem modelOfferVoucherDetailItem = (VoucherDetailsItem) listAdaptorData.get(position);
            if (modelOfferVoucherDetailItem != null) {
                ConstantFunctions.Companion.loadARGBImage(activity , modelOfferVoucherDetailItem.getImage(), viewHolderOfferAdditionalDetail.ivLogo);
                if (modelOfferVoucherDetailItem.getTitle() != null) {
                    viewHolderOfferAdditionalDetail.tvTitle.setText(modelOfferVoucherDetailItem.getTitle().trim());
                }
                int parsedColor = ConstantFunctions.Companion.parseColor(modelOfferVoucherDetailItem.getColor());
                if (parsedColor != 0) {
                    viewHolderOfferAdditionalDetail.tvTitle.setTextColor(parsedColor);
                }
                // Applies only to 1 to 3 entries: a width of 1080 px with 3 entries gives 360 px
                // each, used only if larger than the minimum. The count covers the whole list, so
                // additional-detail entries also shrink voucher rows.
                if (listAdaptorData.size() > 0 && listAdaptorData.size() <= 3 && deviceWidth != 0) {
                    int requiredSize = deviceWidth / listAdaptorData.size();
                    if (requiredSize > minimumVoucherDetailItemSize) {
                        viewHolderOfferAdditionalDetail.parentView.getLayoutParams().width = requiredSize;
                    }
                }
            }
        }
    }

    // Replaces the APP_DATE placeholder with the offer's validity date
    private String checkDateReplacement(String stringText) {
        // The placeholder is removed and the date is added at the end of the text, not in its
        // place. For example, "Valid till APP_DATE" becomes "Valid till " followed by the date
        // parts. If the date does not parse, the text is returned with the placeholder still in
        // it.
        if (stringText.contains("APP_DATE") && offerItem != null) {
            try {
                Date formatDate = validityDateTimeFormat.parse(offerItem.getValidityDate());
                calenderObject.setTime(formatDate);
                return getOfferTimeText(calenderObject, stringText.replace("APP_DATE", ""));
            } catch (ParseException e) {
                return stringText;
            }
        }
        return stringText;
    }

    /**
     * Joins the text, day of month, month name and year with single spaces. For example, text
     * "Ends", day 5 and month index 0 give "Ends 5 ", then the first name in monthsNameArray, a
     * space and the year.
     */
    private String getOfferTimeText(Calendar date, String string) {
        return String.format(Locale.ENGLISH, "%s %s %s %s", string, date.get(Calendar.DATE), monthsNameArray[date.get(Calendar.MONTH)],
                date.get(Calendar.YEAR));
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a position past the end falls through to 0, the same value returned for
        // an entry of an unknown class.
        if (listAdaptorData == null || listAdaptorData.size() <= position) {
        } else if (listAdaptorData.get(position) instanceof AdditionalDetailsItem) {
            return EnumOffersAttributesConstants.ADDITIONAL_DETAILS.getIntValue();
        } else if (listAdaptorData.get(position) instanceof VoucherDetailsItem) {
            return EnumOffersAttributesConstants.VOUCHERS_DETAILS.getIntValue();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (listAdaptorData != null)
            return listAdaptorData.size();
        return 0;
    }

    /**
     * Clears without notifying; the caller must refresh the adapter afterwards.
     */
    public void clearAllData() {
        if (listAdaptorData != null)
            listAdaptorData.clear();
    }

    /**
     * Takes a raw List, so either item class can be passed; entries of any other class bind as
     * blank rows.
     */
    public void addAllData(List dataList) {
        listAdaptorData.addAll(dataList);
    }

    public void add(Object object) {
        listAdaptorData.add(object);
    }

    /**
     * Must be set before binding for APP_DATE replacement to take place.
     */
    public void setOfferItem(OffersToDisplayItem offerItem) {
        this.offerItem = offerItem;
    }

    private class ViewHolderOfferAdditionalDetail extends RecyclerView.ViewHolder {
        private ImageView ivLogo;
        private TextView tvTitle;
        private View parentView;

        /**
         * parentView is the inflated row itself; voucher binding changes its layout-params width.
         */
        ViewHolderOfferAdditionalDetail(View v) {
            super(v);
            parentView = v;
            ivLogo = (ImageView) v.findViewById(R.id.iv_offer_attribute);
            tvTitle = (TextView) v.findViewById(R.id.tv_offer_attribute_name);
        }
    }
}
