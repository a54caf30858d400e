/*
 * Declares the binding type for the item_home_my_booking_gta layout: one TextView plus three
 * bindable variables (config, section model, click handler). Getters return the stored fields,
 * while setters are abstract so a concrete subclass decides how each change marks the views for
 * rebinding. Static inflate and bind factories create the binding from a new inflation or attach
 * it to an existing view of that layout.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public abstract class ItemHomeMyBookingGtaBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMyBooking;

    @Bindable
    protected ModelConfigurationData mConfig;

    @Bindable
    protected ModelHomeSection mModelHomeSection;

    @Bindable
    protected AdaptorGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;

    /**
     * _localFieldCount is passed through to the base class, which sizes its tracking of observable
     * fields from it.
     */
    protected ItemHomeMyBookingGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMyBooking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMyBooking = tvMyBooking;
    }

    /**
     * Each abstract setter is left to the subclass, which stores the value in the protected field
     * read by the matching getter.
     */
    public abstract void setConfig(@Nullable ModelConfigurationData config);

    @Nullable
    public ModelConfigurationData getConfig() {
        return mConfig;
    }

    public abstract void setModelHomeSection(@Nullable ModelHomeSection modelHomeSection);

    @Nullable
    public ModelHomeSection getModelHomeSection() {
        return mModelHomeSection;
    }

    public abstract void setActivityHomeClickHandler(@Nullable AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler);

    @Nullable
    public AdaptorGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
        return mActivityHomeClickHandler;
    }

    /**
     * Uses the process-wide default binding component; attachToRoot decides whether the new view
     * is added to root or only uses root for layout parameters.
     */
    @NonNull
    public static ItemHomeMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout id and returns its binding cast to this type; component is passed
     * through unchanged.
     */
    @Deprecated
    @NonNull
    public static ItemHomeMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeMyBookingGtaBinding>inflateInternal(inflater, R.layout.item_home_my_booking_gta, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned view is detached.
     */
    @NonNull
    public static ItemHomeMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeMyBookingGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the view unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemHomeMyBookingGtaBinding>inflateInternal(inflater, R.layout.item_home_my_booking_gta, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ItemHomeMyBookingGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeMyBookingGtaBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id, and its result is cast to this type.
        return (ItemHomeMyBookingGtaBinding)bind(component, view, R.layout.item_home_my_booking_gta);
    }
}
