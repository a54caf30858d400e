/*
 * Declares the two views of the layout_header_search_gta header: a search EditText and a tvCancal
 * TextView. It has no bindable variables. The static inflate and bind overloads all target that
 * one layout, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmefen.getaways.R;

public abstract class LayoutHeaderSearchGtaBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancal;

  /**
   * _localFieldCount is forwarded so that ViewDataBinding can size its observable slots.
   */
  protected LayoutHeaderSearchGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TextView tvCancal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tvCancal = tvCancal;
  }

  @NonNull
  public static LayoutHeaderSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return (LayoutHeaderSearchGtaBinding)ViewDataBinding.<LayoutHeaderSearchGtaBinding>inflateInternal(inflater, R.layout.layout_header_search_gta, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderSearchGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderSearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached.
    return (LayoutHeaderSearchGtaBinding)ViewDataBinding.<LayoutHeaderSearchGtaBinding>inflateInternal(inflater, R.layout.layout_header_search_gta, null, false, component);
  }

  public static LayoutHeaderSearchGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderSearchGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The passed view must come from this layout for the cast to hold.
    return (LayoutHeaderSearchGtaBinding)bind(component, view, R.layout.layout_header_search_gta);
  }
}
