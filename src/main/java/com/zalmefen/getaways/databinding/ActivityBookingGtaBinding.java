/*
 * Gives typed access to the views of the activity_booking_gta layout: the included header's own
 * binding, a progress bar, the tabs and the view pager. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
 * Those overloads inflate or bind R.layout.activity_booking_gta and cast the result to this type.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zalmefen.getaways.R;

public abstract class ActivityBookingGtaBinding extends ViewDataBinding {
  @NonNull
  public final ItemHeaderGtaBinding header;

  @NonNull
  public final ProgressBar progressLoadingBooking;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityBookingGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemHeaderGtaBinding header, ProgressBar progressLoadingBooking, TabLayout tabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header's binding as a child of this one.
    setContainedBinding(this.header);
    this.progressLoadingBooking = progressLoadingBooking;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return (ActivityBookingGtaBinding)ViewDataBinding.<ActivityBookingGtaBinding>inflateInternal(inflater, R.layout.activity_booking_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a view tree.
    return (ActivityBookingGtaBinding)ViewDataBinding.<ActivityBookingGtaBinding>inflateInternal(inflater, R.layout.activity_booking_gta, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static ActivityBookingGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingGtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookingGtaBinding)bind(component, view, R.layout.activity_booking_gta);
  }
}
