/*
 * Holds the views and the home data model for the home screen layout and gives static factories
 * that inflate or bind that layout. Ten views are stored as final fields set once by the
 * constructor, and the model field is written only by the abstract setter that a subclass
 * implements. Every inflate and bind path ends in the library call tied to
 * R.layout.activity_get_aways_home_gta, with the two-argument forms using the default component.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.home.ModelHomeData;

/**
 * Subclasses supply the observable slot count and the concrete views; this class only stores them
 * and exposes the factories.
 */
public abstract class ActivityGetAwaysHomeGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final ImageView ivLogoHome;

  @NonNull
  public final ImageView ivLogoLoading;

  @NonNull
  public final ProgressBar progressLoadingHome;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final AppCompatSpinner spinnerCurrency;

  @NonNull
  public final View viewHedaerBg;

  @Bindable
  protected ModelHomeData mHomeDataModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
   * subclass can register.
   */
  protected ActivityGetAwaysHomeGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgImage, AppCompatImageView ivDropDown,
      ImageView ivLogoHome, ImageView ivLogoLoading, ProgressBar progressLoadingHome,
      RecyclerView recyclerHome, RelativeLayout rlHeaderContainer,
      AppCompatSpinner spinnerCurrency, View viewHedaerBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgImage = ivBgImage;
    this.ivDropDown = ivDropDown;
    this.ivLogoHome = ivLogoHome;
    this.ivLogoLoading = ivLogoLoading;
    this.progressLoadingHome = progressLoadingHome;
    this.recyclerHome = recyclerHome;
    this.rlHeaderContainer = rlHeaderContainer;
    this.spinnerCurrency = spinnerCurrency;
    this.viewHedaerBg = viewHedaerBg;
  }

  /**
   * Implementations are expected to store the value in mHomeDataModel, since the getter below
   * returns that field.
   */
  public abstract void setHomeDataModel(@Nullable ModelHomeData homeDataModel);

  @Nullable
  public ModelHomeData getHomeDataModel() {
    return mHomeDataModel;
  }

  @NonNull
  public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call; with attachToRoot false, root serves only to
    // supply layout parameters.
    return ViewDataBinding.<ActivityGetAwaysHomeGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_home_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwaysHomeGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from a container and stays
    // unattached.
    return ViewDataBinding.<ActivityGetAwaysHomeGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_home_gta, null, false, component);
  }

  public static ActivityGetAwaysHomeGtaBinding bind(@NonNull View view) {
    // The view passed here must be the root of a view inflated from the home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAwaysHomeGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to the home layout.
    return (ActivityGetAwaysHomeGtaBinding)bind(component, view, R.layout.activity_get_aways_home_gta);
  }
}
