/*
 * Declares the binding for a home-screen header layout with destination, date, persons and search
 * text views. It holds three bindable values: a configuration object, a booking-search model and a
 * click handler. Each has a getter here and a setter left to a subclass that decides how the value
 * reaches the views. The static inflate and bind methods resolve the item_home_header_gta layout
 * through ViewDataBinding and use DataBindingUtil's default component unless one is passed.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.R;

public abstract class ItemHomeHeaderGtaBinding extends ViewDataBinding {

    @Bindable
    protected com.zalmefen.getaways.models.configurationdata.ModelConfigurationData mConfig;
    @Bindable
    protected com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch mModelHomeMainBookingSearch;
    /**
     * The handler type is nested in AdaptorGetAwaysHome, and like the other two fields it stays
     * null until its setter runs.
     */
    @Bindable
    protected com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;

    /**
     * The four text views arrive already found in the inflated layout and are stored as final
     * public fields, so callers can reach them directly.
     */
    protected ItemHomeHeaderGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDate
        , android.widget.TextView tvDestination
        , android.widget.TextView tvPersons
        , android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvDestination = tvDestination;
        this.tvPersons = tvPersons;
        this.tvSearch = tvSearch;
    }
    public abstract void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData Config);
    @Nullable
    public com.zalmefen.getaways.models.configurationdata.ModelConfigurationData getConfig() {
        // Each getter reads the protected field that the subclass's setter assigns, and none of
        // them touches the views.
        return mConfig;
    }
    public abstract void setModelHomeMainBookingSearch(@Nullable com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch ModelHomeMainBookingSearch);
    @Nullable
    public com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch getModelHomeMainBookingSearch() {
        return mModelHomeMainBookingSearch;
    }
    public abstract void setActivityHomeClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler);
    @Nullable
    public com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
        return mActivityHomeClickHandler;
    }
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDestination;
    @NonNull
    public final android.widget.TextView tvPersons;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public static ItemHomeHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a component lets its binding adapters be used; the generic inflateInternal result is
     * cast to this type.
     */
    @Deprecated
    @NonNull
    public static ItemHomeHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        return (ItemHomeHeaderGtaBinding)android.databinding.ViewDataBinding.<ItemHomeHeaderGtaBinding>inflateInternal(inflater, R.layout.item_home_header_gta, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {

        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemHomeHeaderGtaBinding)android.databinding.ViewDataBinding.<ItemHomeHeaderGtaBinding>inflateInternal(inflater, R.layout.item_home_header_gta, null, false, bindingComponent);
    }
    public static ItemHomeHeaderGtaBinding bind(@NonNull android.view.View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeHeaderGtaBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {

        // The view must come from item_home_header_gta for the lookup to return this binding type.
        return (ItemHomeHeaderGtaBinding)bind(bindingComponent, view, R.layout.item_home_header_gta);
    }
}
