/*
 * Declares the view fields and the model slot for an info row with a title and a value text, and
 * the static ways to obtain a binding for the layout item_home_section_recent_searche_info_gta.
 * The inflate overloads without a component argument pass DataBindingUtil's default component; all
 * of them, and bind, hand the layout id to ViewDataBinding, whose result is cast to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem;

public abstract class ItemHomeSectionRecentSearcheInfoGtaBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cardviewHomeRecentHotelInfo;
    @NonNull
    public final TextView tvInfoTitle;
    @NonNull
    public final TextView tvInfoValue;
    /**
     * Written by subclasses in their setter; the getter below returns it without any rebind.
     */
    @Bindable
    protected ModelHomeSectionItemListItem mModelHomeSectionItemListItem;

    /**
     * Subclasses pass views taken from their mapped array; the final fields are set only here.
     */
    protected ItemHomeSectionRecentSearcheInfoGtaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardviewHomeRecentHotelInfo, TextView tvInfoTitle, TextView tvInfoValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardviewHomeRecentHotelInfo = cardviewHomeRecentHotelInfo;
        this.tvInfoTitle = tvInfoTitle;
        this.tvInfoValue = tvInfoValue;
    }

    /**
     * The Impl class stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setModelHomeSectionItemListItem(@Nullable ModelHomeSectionItemListItem modelHomeSectionItemListItem);

    @Nullable
    public ModelHomeSectionItemListItem getModelHomeSectionItemListItem() {
        return mModelHomeSectionItemListItem;
    }

    @NonNull
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeSectionRecentSearcheInfoGtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_section_recent_searche_info_gta, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSectionRecentSearcheInfoGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemHomeSectionRecentSearcheInfoGtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_section_recent_searche_info_gta, null, false, component);
    }
    public static ItemHomeSectionRecentSearcheInfoGtaBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeSectionRecentSearcheInfoGtaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeSectionRecentSearcheInfoGtaBinding) bind(component, view, R.layout.item_home_section_recent_searche_info_gta);
    }
}
