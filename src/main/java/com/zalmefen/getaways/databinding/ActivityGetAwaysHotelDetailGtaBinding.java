/*
 * Declares the view handles and bindable variables of the hotel detail layout, along with the
 * static entry points that create a binding for it. Each inflate or bind overload resolves to the
 * layout activity_get_aways_hotel_detail_gta and casts the result to this type. When no component
 * is passed, DataBindingUtil's default component is used. A concrete subclass receives the
 * resolved views through the constructor and implements the setters for the activity, the
 * configuration and the hotel detail model; the getters here only return the stored fields.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail;

/**
 * Abstract because the setters that push variables into views live in a subclass; callers get an
 * instance through inflate or bind, not through the protected constructor.
 */
public abstract class ActivityGetAwaysHotelDetailGtaBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarProfile;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout containerProfile;
    @NonNull
    public final ImageView ivLocationIcon;
    @NonNull
    public final ImageView ivTripAdvRating;
    @NonNull
    public final LinearLayout llCheckInOut;
    @NonNull
    public final LinearLayout llCheckInOut2;
    @NonNull
    public final ViewPager pagerHotelDetail;
    @NonNull
    public final ViewPager pagerHotelDetailHeader;
    @NonNull
    public final RatingBar ratingBarHeader;
    @NonNull
    public final ShimmerFrameLayout shimmerViewHotelDetail;
    @NonNull
    public final TabLayout tabLayoutHotelDetail;
    @NonNull
    public final TabLayout tabLayoutPagerHotelDetailHeaderDots;
    @NonNull
    public final ConstraintLayout titleContainerProfile;
    @NonNull
    public final TextView tvCheckGuestTitle;
    @NonNull
    public final TextView tvCheckGuestValue;
    @NonNull
    public final TextView tvCheckInTitle;
    @NonNull
    public final TextView tvCheckInValue;
    @NonNull
    public final TextView tvCheckOutTitle;
    @NonNull
    public final TextView tvCheckOutValue;
    @NonNull
    public final TextView tvCheckRooms;
    @NonNull
    public final TextView tvHotelCategory;
    @NonNull
    public final TextView tvHotelName;
    @NonNull
    public final TextView tvHotelTripAdvRatingTitle;
    @NonNull
    public final TextView tvRoomsValue;
    @NonNull
    public final TextView tvTripAdvRatingCount;
    /**
     * The variable fields are protected so subclass setters can store new values; the getters
     * below read them with no lock and no change tracking.
     */
    @Bindable
    protected ActivityGetAwaysHotelDetail mActivity;
    @Bindable
    protected ModelConfigurationData mConfig;
    @Bindable
    protected ModelHotelDetail mModelHotelDetail;

    /**
     * Each view argument is stored in the field of the same name, so callers must pass them in
     * exactly this order; _localFieldCount is passed on unchanged to size the observer slots.
     */
    protected ActivityGetAwaysHotelDetailGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbarProfile, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout containerProfile
        , ImageView ivLocationIcon, ImageView ivTripAdvRating, LinearLayout llCheckInOut, LinearLayout llCheckInOut2
        , ViewPager pagerHotelDetail, ViewPager pagerHotelDetailHeader, RatingBar ratingBarHeader
        , ShimmerFrameLayout shimmerViewHotelDetail, TabLayout tabLayoutHotelDetail, TabLayout tabLayoutPagerHotelDetailHeaderDots
        , ConstraintLayout titleContainerProfile, TextView tvCheckGuestTitle, TextView tvCheckGuestValue
        , TextView tvCheckInTitle, TextView tvCheckInValue, TextView tvCheckOutTitle, TextView tvCheckOutValue
        , TextView tvCheckRooms, TextView tvHotelCategory, TextView tvHotelName, TextView tvHotelTripAdvRatingTitle
        , TextView tvRoomsValue, TextView tvTripAdvRatingCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarProfile = appbarProfile;
        this.collapsingToolbar = collapsingToolbar;
        this.containerProfile = containerProfile;
        this.ivLocationIcon = ivLocationIcon;
        this.ivTripAdvRating = ivTripAdvRating;
        this.llCheckInOut = llCheckInOut;
        this.llCheckInOut2 = llCheckInOut2;
        this.pagerHotelDetail = pagerHotelDetail;
        this.pagerHotelDetailHeader = pagerHotelDetailHeader;
        this.ratingBarHeader = ratingBarHeader;
        this.shimmerViewHotelDetail = shimmerViewHotelDetail;
        this.tabLayoutHotelDetail = tabLayoutHotelDetail;
        this.tabLayoutPagerHotelDetailHeaderDots = tabLayoutPagerHotelDetailHeaderDots;
        this.titleContainerProfile = titleContainerProfile;
        this.tvCheckGuestTitle = tvCheckGuestTitle;
        this.tvCheckGuestValue = tvCheckGuestValue;
        this.tvCheckInTitle = tvCheckInTitle;
        this.tvCheckInValue = tvCheckInValue;
        this.tvCheckOutTitle = tvCheckOutTitle;
        this.tvCheckOutValue = tvCheckOutValue;
        this.tvCheckRooms = tvCheckRooms;
        this.tvHotelCategory = tvHotelCategory;
        this.tvHotelName = tvHotelName;
        this.tvHotelTripAdvRatingTitle = tvHotelTripAdvRatingTitle;
        this.tvRoomsValue = tvRoomsValue;
        this.tvTripAdvRatingCount = tvTripAdvRatingCount;
    }
    /**
     * Implemented by the subclass; the matching getter returns null until a value is set.
     */
    public abstract void setActivity(@Nullable ActivityGetAwaysHotelDetail activity);
    @Nullable
    public ActivityGetAwaysHotelDetail getActivity() {
        return mActivity;
    }
    public abstract void setConfig(@Nullable ModelConfigurationData config);
    @Nullable
    public ModelConfigurationData getConfig() {
        return mConfig;
    }
    public abstract void setModelHotelDetail(@Nullable ModelHotelDetail modelHotelDetail);
    @Nullable
    public ModelHotelDetail getModelHotelDetail() {
        return mModelHotelDetail;
    }
    @NonNull
    public static ActivityGetAwaysHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component; the cast assumes the layout ID maps to this binding type.
     */
    @Deprecated
    @NonNull
    public static ActivityGetAwaysHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGetAwaysHotelDetailGtaBinding)inflateInternal(inflater, R.layout.activity_get_aways_hotel_detail_gta, root, attachToRoot, component);
    }
    /**
     * No parent is passed, so the inflated root is not attached to any container; the caller must
     * add it, for example with setContentView.
     */
    @NonNull
    public static ActivityGetAwaysHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGetAwaysHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGetAwaysHotelDetailGtaBinding)inflateInternal(inflater, R.layout.activity_get_aways_hotel_detail_gta, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout using the default component.
     */
    public static ActivityGetAwaysHotelDetailGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout ID so the view is mapped against this layout before the cast to this type.
     */
    @Deprecated
    public static ActivityGetAwaysHotelDetailGtaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGetAwaysHotelDetailGtaBinding)bind(component, view, R.layout.activity_get_aways_hotel_detail_gta);
    }
}
