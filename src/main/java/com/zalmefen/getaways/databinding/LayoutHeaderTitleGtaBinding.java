/*
 * Declares the views of the layout_header_title_gta header: its ConstraintLayout, back and cross
 * icons, and title text. It also holds a bindable ModelSearchResult. The static inflate and bind
 * overloads all target that layout, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass implements setData to store the data and
 * schedule the view update.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.ModelSearchResult;

public abstract class LayoutHeaderTitleGtaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerConstraint;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Only setData in a subclass writes this field; getData returns it as it stands and may return
   * null.
   */
  @Bindable
  protected ModelSearchResult mData;

  /**
   * _localFieldCount is passed on so that ViewDataBinding can reserve observable slots for the
   * subclass.
   */
  protected LayoutHeaderTitleGtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerConstraint, AppCompatImageView ivBack, ImageView ivCross,
      TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerConstraint = headerConstraint;
    this.ivBack = ivBack;
    this.ivCross = ivCross;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Implementations are expected to store the value in mData, because getData reads that field.
   */
  public abstract void setData(@Nullable ModelSearchResult data);

  @Nullable
  public ModelSearchResult getData() {
    return mData;
  }

  @NonNull
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component chosen here is handed to inflateInternal with the layout id and the attach
    // choice.
    return (LayoutHeaderTitleGtaBinding)ViewDataBinding.<LayoutHeaderTitleGtaBinding>inflateInternal(inflater, R.layout.layout_header_title_gta, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutHeaderTitleGtaBinding)ViewDataBinding.<LayoutHeaderTitleGtaBinding>inflateInternal(inflater, R.layout.layout_header_title_gta, null, false, component);
  }

  public static LayoutHeaderTitleGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderTitleGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from layout_header_title_gta.
    return (LayoutHeaderTitleGtaBinding)bind(component, view, R.layout.layout_header_title_gta);
  }
}
