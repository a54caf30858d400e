/*
 * Declares the typed binding for the traveller-detail dialog layout. Final fields hold the
 * layout's views, and three bindable variables (UI config, click handler, boolean button flag) are
 * read through getters, while their setters are abstract so the concrete subclass can record dirty
 * state and rebind. Static inflate and bind methods pass
 * R.layout.dialog_getaway_traveller_detail_gta to ViewDataBinding. The overloads without a
 * component argument forward to the deprecated component overloads, supplying DataBindingUtil's
 * default component.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig;

public abstract class DialogGetawayTravellerDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddRoom;

  @NonNull
  public final ImageView ivApplyDate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvTravellDetail;

  @NonNull
  public final TextView tvAddRoom;

  @NonNull
  public final TextView tvApplyDetail;

  @NonNull
  public final TextView tvBookingDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Source of the header texts and image URLs. It stays null until setModelUiConfig is called, and
   * the subclass then binds null text and URLs.
   */
  @Bindable
  protected ModelConfigurationUiConfig mModelUiConfig;

  /**
   * Receives the close and add-room clicks. The subclass reads it at click time, so a null value
   * makes those clicks do nothing.
   */
  @Bindable
  protected DialogGetAwayTravellerDetailsNew mClickHandler;

  /**
   * A flag despite its name: the subclass unboxes it, with null read as false, to choose the
   * apply-button text and the booking-detail visibility.
   */
  @Bindable
  protected Boolean mBtnText;

  /**
   * Receives views the subclass has already found. _localFieldCount tells the base class how many
   * observable slots it must track.
   */
  protected DialogGetawayTravellerDetailGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddRoom, ImageView ivApplyDate, ImageView ivClose,
      RelativeLayout rlHeader, RecyclerView rvTravellDetail, TextView tvAddRoom,
      TextView tvApplyDetail, TextView tvBookingDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddRoom = ivAddRoom;
    this.ivApplyDate = ivApplyDate;
    this.ivClose = ivClose;
    this.rlHeader = rlHeader;
    this.rvTravellDetail = rvTravellDetail;
    this.tvAddRoom = tvAddRoom;
    this.tvApplyDetail = tvApplyDetail;
    this.tvBookingDetail = tvBookingDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementation can mark this input dirty and schedule a rebind, not only store
   * the value.
   */
  public abstract void setModelUiConfig(@Nullable ModelConfigurationUiConfig modelUiConfig);

  @Nullable
  public ModelConfigurationUiConfig getModelUiConfig() {
    return mModelUiConfig;
  }

  public abstract void setClickHandler(@Nullable DialogGetAwayTravellerDetailsNew clickHandler);

  @Nullable
  public DialogGetAwayTravellerDetailsNew getClickHandler() {
    return mClickHandler;
  }

  public abstract void setBtnText(@Nullable Boolean btnText);

  @Nullable
  public Boolean getBtnText() {
    return mBtnText;
  }

  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the same meaning as in LayoutInflater.inflate: when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for the root
    // view, cast to this type.
    return ViewDataBinding.<DialogGetawayTravellerDetailGtaBinding>inflateInternal(inflater, R.layout.dialog_getaway_traveller_detail_gta, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetawayTravellerDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the resulting root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogGetawayTravellerDetailGtaBinding>inflateInternal(inflater, R.layout.dialog_getaway_traveller_detail_gta, null, false, component);
  }

  public static DialogGetawayTravellerDetailGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetawayTravellerDetailGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout. The base bind method creates
    // it from the layout id, and the cast assumes the view came from that layout.
    return (DialogGetawayTravellerDetailGtaBinding)bind(component, view, R.layout.dialog_getaway_traveller_detail_gta);
  }
}
