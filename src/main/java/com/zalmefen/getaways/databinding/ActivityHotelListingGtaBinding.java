/*
 * Abstract binding for a hotel listing layout. It holds final references to the layout's views and
 * to the included header binding, and declares four bindable variables whose setters are left
 * abstract for a concrete subclass. The static inflate and bind factories all resolve to
 * R.layout.activity_hotel_listing_gta and cast the result to this type.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.getaways.R;

/**
 * Fields are public and final, so callers reach views directly rather than through findViewById.
 */
public abstract class ActivityHotelListingGtaBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to the base class as the number of observable slots the subclass will
     * register; the views come from the subclass's bindings array.
     */
    protected ActivityHotelListingGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBtnContainer, ProgressBar bottomProgressBar, LinearLayout filterByContainer, RecyclerView filterRecyclerView
        , Guideline guideline, ItemHeaderGtaBinding header, ImageView headerBgView, ImageView ivEdit
        , ImageView ivFilter, ImageView ivMap, LottieAnimationView mLottieLoading, ProgressBar mPb
        , TextView mTvProgress, View mViewVertical, LinearLayout mapBtnContainer, FrameLayout mapContainer
        , View noResultFound, TextView tvFilter, TextView tvFilterCount, TextView tvLocation
        , TextView tvMap, AppCompatTextView tvProgressTitle, RecyclerView verticalMainRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtnContainer = bottomBtnContainer;
        this.bottomProgressBar = bottomProgressBar;
        this.filterByContainer = filterByContainer;
        this.filterRecyclerView = filterRecyclerView;
        this.guideline = guideline;
        this.header = header;
        // Registers header as a contained binding, so executing this binding's pending bindings
        // also runs the header's.
        setContainedBinding(this.header);
        this.headerBgView = headerBgView;
        this.ivEdit = ivEdit;
        this.ivFilter = ivFilter;
        this.ivMap = ivMap;
        this.mLottieLoading = mLottieLoading;
        this.mPb = mPb;
        this.mTvProgress = mTvProgress;
        this.mViewVertical = mViewVertical;
        this.mapBtnContainer = mapBtnContainer;
        this.mapContainer = mapContainer;
        this.noResultFound = noResultFound;
        this.tvFilter = tvFilter;
        this.tvFilterCount = tvFilterCount;
        this.tvLocation = tvLocation;
        this.tvMap = tvMap;
        this.tvProgressTitle = tvProgressTitle;
        this.verticalMainRecyclerView = verticalMainRecyclerView;
    }

    /**
     * A concrete subclass must store the value in mLocation and schedule a rebind; the getter
     * returns null until a value is set.
     */
    public abstract void setLocation(@Nullable String Location);

    @Nullable
    public String getLocation() {
        return mLocation;
    }

    /**
     * The ObservableBoolean can itself notify changes, unlike the Boolean variables, which update
     * the views only through their setters.
     */
    public abstract void setIsProgress(@Nullable ObservableBoolean IsProgress);

    @Nullable
    public ObservableBoolean getIsProgress() {
        return mIsProgress;
    }

    public abstract void setShowHorizontalProgress(@Nullable Boolean ShowHorizontalProgress);

    @Nullable
    public Boolean getShowHorizontalProgress() {
        return mShowHorizontalProgress;
    }

    public abstract void setIsBottomBarEnable(@Nullable Boolean IsBottomBarEnable);

    @Nullable
    public Boolean getIsBottomBarEnable() {
        return mIsBottomBarEnable;
    }

    @Bindable
    protected String mLocation;
    @Bindable
    protected ObservableBoolean mIsProgress;
    @Bindable
    protected Boolean mShowHorizontalProgress;
    @Bindable
    protected Boolean mIsBottomBarEnable;
    @NonNull
    public final LinearLayout bottomBtnContainer;
    @NonNull
    public final ProgressBar bottomProgressBar;
    @NonNull
    public final LinearLayout filterByContainer;
    @NonNull
    public final RecyclerView filterRecyclerView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ItemHeaderGtaBinding header;
    @NonNull
    public final ImageView headerBgView;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivMap;
    @NonNull
    public final LottieAnimationView mLottieLoading;
    @NonNull
    public final ProgressBar mPb;
    @NonNull
    public final TextView mTvProgress;
    @NonNull
    public final View mViewVertical;
    @NonNull
    public final LinearLayout mapBtnContainer;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final View noResultFound;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvFilterCount;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvMap;
    @NonNull
    public final AppCompatTextView tvProgressTitle;
    @NonNull
    public final RecyclerView verticalMainRecyclerView;

    @NonNull
    public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot have the same meaning as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout's binding class is this type or one of its
        // subclasses.
        return (ActivityHotelListingGtaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hotel_listing_gta, root, attachToRoot, component);
    }
    /**
     * With no parent given, the view is inflated with a null root and not attached.
     */
    @NonNull
    public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotelListingGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHotelListingGtaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hotel_listing_gta, null, false, component);
    }
    /**
     * Expects the root view of an already inflated activity_hotel_listing_gta layout and uses the
     * default component.
     */
    public static ActivityHotelListingGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHotelListingGtaBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view using the layout id, then casts it to this type.
        return (ActivityHotelListingGtaBinding)bind(component, view, R.layout.activity_hotel_listing_gta);
    }
}
