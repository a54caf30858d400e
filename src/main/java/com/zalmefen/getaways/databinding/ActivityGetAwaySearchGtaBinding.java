/*
 * Wraps the search screen layout so callers reach its views through typed fields instead of
 * looking each one up by id. The constructor stores the included header binding, the no-result
 * view, the loading progress bar and the results list. Every static inflate or bind entry point
 * ends in a ViewDataBinding helper called with R.layout.activity_get_away_search_gta. The entry
 * points without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zalmefen.getaways.R;

public abstract class ActivityGetAwaySearchGtaBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderSearchGtaBinding header;

  @NonNull
  public final View noResult;

  @NonNull
  public final ProgressBar progressLoadingSearch;

  @NonNull
  public final RecyclerView rvSearch;

  protected ActivityGetAwaySearchGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderSearchGtaBinding header, View noResult, ProgressBar progressLoadingSearch,
      RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header as a child of this binding, so the header's rebinds are driven through
    // this binding instead of scheduling on their own.
    setContainedBinding(this.header);
    this.noResult = noResult;
    this.progressLoadingSearch = progressLoadingSearch;
    this.rvSearch = rvSearch;
  }

  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the app-wide default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal returns a general ViewDataBinding for the given
    // layout id.
    return (ActivityGetAwaySearchGtaBinding)ViewDataBinding.<ActivityGetAwaySearchGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_search_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwaySearchGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree has no parent and no
    // parent layout params are applied.
    return (ActivityGetAwaySearchGtaBinding)ViewDataBinding.<ActivityGetAwaySearchGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_search_gta, null, false, component);
  }

  public static ActivityGetAwaySearchGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAwaySearchGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated, checking it against this layout's id instead of
    // inflating a new one.
    return (ActivityGetAwaySearchGtaBinding)bind(component, view, R.layout.activity_get_away_search_gta);
  }
}
