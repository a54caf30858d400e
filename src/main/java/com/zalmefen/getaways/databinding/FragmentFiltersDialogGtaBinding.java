/*
 * Declares the typed binding for the filters dialog layout. It holds the included header's own
 * binding, a progress bar, the filter RecyclerView and a text view, and declares no bindable
 * variables. Static inflate and bind methods pass R.layout.fragment_filters_dialog_gta to
 * ViewDataBinding. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zalmefen.getaways.R;

public abstract class FragmentFiltersDialogGtaBinding extends ViewDataBinding {
  @NonNull
  public final ItemHeaderGtaBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvFilters;

  @NonNull
  public final AppCompatTextView tvShow;

  /**
   * The header is a complete child binding, not a plain view, so it is typed as
   * ItemHeaderGtaBinding.
   */
  protected FragmentFiltersDialogGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemHeaderGtaBinding header, ProgressBar progressBar,
      RecyclerView rcvFilters, AppCompatTextView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes this binding the header's container, so the header's rebind requests go through this
    // binding.
    setContainedBinding(this.header);
    this.progressBar = progressBar;
    this.rcvFilters = rcvFilters;
    this.tvShow = tvShow;
  }

  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for its root. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentFiltersDialogGtaBinding>inflateInternal(inflater, R.layout.fragment_filters_dialog_gta, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersDialogGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<FragmentFiltersDialogGtaBinding>inflateInternal(inflater, R.layout.fragment_filters_dialog_gta, null, false, component);
  }

  public static FragmentFiltersDialogGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersDialogGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view already inflated from this layout. The cast assumes the view
    // came from that layout.
    return (FragmentFiltersDialogGtaBinding)bind(component, view, R.layout.fragment_filters_dialog_gta);
  }
}
