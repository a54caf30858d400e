/*
 * Typed handle on the fragment_hotel_map_gta layout. It holds the twelve views that the layout
 * exposes as final fields, plus one bindable Boolean that a subclass turns into view state.
 * Instances come from the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding; that library call builds the binding for the layout and supplies its resolved
 * views to the constructor. Subclasses must implement setIsBottomBarEnable, while
 * getIsBottomBarEnable only reads back the stored value.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmefen.getaways.R;

public abstract class FragmentHotelMapGtaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBtnContainer;

  @NonNull
  public final LinearLayout filterByContainer;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final LinearLayout listbtnContainer;

  @NonNull
  public final ProgressBar mPb;

  @NonNull
  public final TextView mTvProgress;

  @NonNull
  public final RecyclerView mapItemRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvList;

  @Bindable
  protected Boolean mIsBottomBarEnable;

  /**
   * The view references arrive already resolved and cast by the caller, and each is stored once.
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks.
   */
  protected FragmentHotelMapGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBtnContainer, LinearLayout filterByContainer, ImageView ivFilter,
      ImageView ivList, LinearLayout listbtnContainer, ProgressBar mPb, TextView mTvProgress,
      RecyclerView mapItemRecyclerView, ProgressBar progressBar, TextView tvFilter,
      TextView tvFilterCount, TextView tvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnContainer = bottomBtnContainer;
    this.filterByContainer = filterByContainer;
    this.ivFilter = ivFilter;
    this.ivList = ivList;
    this.listbtnContainer = listbtnContainer;
    this.mPb = mPb;
    this.mTvProgress = mTvProgress;
    this.mapItemRecyclerView = mapItemRecyclerView;
    this.progressBar = progressBar;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvList = tvList;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed and must be handled.
   */
  public abstract void setIsBottomBarEnable(@Nullable Boolean isBottomBarEnable);

  @Nullable
  public Boolean getIsBottomBarEnable() {
    return mIsBottomBarEnable;
  }

  @NonNull
  public static FragmentHotelMapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default DataBindingComponent, so the result matches the
    // four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotelMapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<FragmentHotelMapGtaBinding>inflateInternal(inflater, R.layout.fragment_hotel_map_gta, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotelMapGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotelMapGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching form with a null root and attachToRoot false, so the returned root
    // view has no parent.
    return ViewDataBinding.<FragmentHotelMapGtaBinding>inflateInternal(inflater, R.layout.fragment_hotel_map_gta, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static FragmentHotelMapGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotelMapGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_hotel_map_gta; the layout id lets
    // ViewDataBinding pick the matching binding.
    return (FragmentHotelMapGtaBinding)bind(component, view, R.layout.fragment_hotel_map_gta);
  }
}
