/*
 * Declares the binding for a header layout with a back icon, a close icon and a title text view
 * inside a ConstraintLayout. The title lives in the bindable mTitle field, and its setter is left
 * to a subclass that writes it to the view. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the item_header_gta layout. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.R;

public abstract class ItemHeaderGtaBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;

    /**
     * Takes the four views already located in the layout and keeps them as final public
     * references; the local field count is passed on to ViewDataBinding.
     */
    protected ItemHeaderGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout headerConstraint
        , android.support.v7.widget.AppCompatImageView ivBack
        , android.widget.ImageView ivCross
        , android.widget.TextView tvHeaderTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerConstraint = headerConstraint;
        this.ivBack = ivBack;
        this.ivCross = ivCross;
        this.tvHeaderTitle = tvHeaderTitle;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        // Returns the last value given to setTitle, which may be null, and not the text currently
        // shown.
        return mTitle;
    }
    @NonNull
    public final android.support.constraint.ConstraintLayout headerConstraint;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCross;
    @NonNull
    public final android.widget.TextView tvHeaderTitle;
    /**
     * Root supplies layout params and becomes the parent when attachToRoot is true.
     */
    @NonNull
    public static ItemHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        return (ItemHeaderGtaBinding)android.databinding.ViewDataBinding.<ItemHeaderGtaBinding>inflateInternal(inflater, R.layout.item_header_gta, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHeaderGtaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {

        return (ItemHeaderGtaBinding)android.databinding.ViewDataBinding.<ItemHeaderGtaBinding>inflateInternal(inflater, R.layout.item_header_gta, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_header_gta; the cast expects the binding found for
     * that layout to be of this type.
     */
    public static ItemHeaderGtaBinding bind(@NonNull android.view.View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHeaderGtaBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {

        return (ItemHeaderGtaBinding)bind(bindingComponent, view, R.layout.item_header_gta);
    }
}
