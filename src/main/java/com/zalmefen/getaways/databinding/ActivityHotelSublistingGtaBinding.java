/*
 * Declares the sublisting screen's binding: the views and the included header that the layout
 * exposes as final fields, one bindable flag, and static factories that inflate or bind
 * activity_hotel_sublisting_gta. The constructor only stores the views handed to it by the
 * subclass. setShowHorizontalProgress is left to that subclass, which stores the flag and
 * schedules a rebind.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityHotelSublistingGtaBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mShowHorizontalProgress;

    protected ActivityHotelSublistingGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar bottomProgressBar, android.support.constraint.Guideline guideline, com.zalmefen.getaways.databinding.ItemHeaderGtaBinding header, com.airbnb.lottie.LottieAnimationView mLottieLoading, android.widget.ProgressBar mPb, android.widget.TextView mTvProgress, android.support.v7.widget.AppCompatTextView tvProgressTitle, android.support.v7.widget.RecyclerView verticalMainRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomProgressBar = bottomProgressBar;
        this.guideline = guideline;
        this.header = header;
        // Registers the header as a child binding of this one, instead of treating it as a plain
        // view reference.
        setContainedBinding(this.header);
        this.mLottieLoading = mLottieLoading;
        this.mPb = mPb;
        this.mTvProgress = mTvProgress;
        this.tvProgressTitle = tvProgressTitle;
        this.verticalMainRecyclerView = verticalMainRecyclerView;
    }
    /**
     * The subclass records a dirty bit here, so the new value reaches the views on the next rebind
     * rather than at once.
     */
    public abstract void setShowHorizontalProgress(@Nullable Boolean ShowHorizontalProgress);
    @Nullable
    public Boolean getShowHorizontalProgress() {
        return mShowHorizontalProgress;
    }
    @NonNull
    public final android.widget.ProgressBar bottomProgressBar;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final com.zalmefen.getaways.databinding.ItemHeaderGtaBinding header;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView mLottieLoading;
    @NonNull
    public final android.widget.ProgressBar mPb;
    @NonNull
    public final android.widget.TextView mTvProgress;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvProgressTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView verticalMainRecyclerView;

    /**
     * Uses the default binding component; attachToRoot has its usual LayoutInflater meaning of
     * adding the inflated tree to root.
     */
    @NonNull
    public static ActivityHotelSublistingGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotelSublistingGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityHotelSublistingGtaBinding)ViewDataBinding.<ActivityHotelSublistingGtaBinding>inflateInternal(inflater, com.zalmefen.getaways.R.layout.activity_hotel_sublisting_gta, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityHotelSublistingGtaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotelSublistingGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityHotelSublistingGtaBinding)ViewDataBinding.<ActivityHotelSublistingGtaBinding>inflateInternal(inflater, com.zalmefen.getaways.R.layout.activity_hotel_sublisting_gta, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; the cast assumes the view came from
     * activity_hotel_sublisting_gta.
     */
    public static ActivityHotelSublistingGtaBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHotelSublistingGtaBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityHotelSublistingGtaBinding)bind(bindingComponent, view, com.zalmefen.getaways.R.layout.activity_hotel_sublisting_gta);
    }
}
