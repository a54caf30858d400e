/*
 * Holds the views and bindable variables of the traveller check-in and check-out date edit row.
 * The data is a ModelEditTravelDetailSection kept in mModelEditInOutDate, together with a click
 * listener. Static factories inflate or bind the item_traveller_detail_in_out_date_edit_gta
 * layout. Subclasses supply the two setters, which store each value and schedule a rebind.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection;

public abstract class ItemTravellerDetailInOutDateEditGtaBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setModelEditInOutDate. It uses the same section type as the
   * location row but has its own variable name.
   */
  @Bindable
  protected ModelEditTravelDetailSection mModelEditInOutDate;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTravellEdit;

  @NonNull
  public final TextView tvTravellerTitle;

  @Bindable
  protected AdaptorTravellerDetailsNew.TravellerDetailClick mEditClickListener;

  /**
   * _localFieldCount goes to the base class unchanged. Unlike the location row, there is no
   * container view field.
   */
  protected ItemTravellerDetailInOutDateEditGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, ImageView ivTravellEdit, TextView tvTravellerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivTravellEdit = ivTravellEdit;
    this.tvTravellerTitle = tvTravellerTitle;
  }

  /**
   * An implementation must store the value in mModelEditInOutDate, or the getter will return a
   * stale model.
   */
  public abstract void setModelEditInOutDate(
      @Nullable ModelEditTravelDetailSection modelEditInOutDate);

  @Nullable
  public ModelEditTravelDetailSection getModelEditInOutDate() {
    return mModelEditInOutDate;
  }

  public abstract void setEditClickListener(
      @Nullable AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener);

  @Nullable
  public AdaptorTravellerDetailsNew.TravellerDetailClick getEditClickListener() {
    return mEditClickListener;
  }

  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component with the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTravellerDetailInOutDateEditGtaBinding)ViewDataBinding.<ItemTravellerDetailInOutDateEditGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_in_out_date_edit_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailInOutDateEditGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to
    // anything.
    return (ItemTravellerDetailInOutDateEditGtaBinding)ViewDataBinding.<ItemTravellerDetailInOutDateEditGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_in_out_date_edit_gta, null, false, component);
  }

  public static ItemTravellerDetailInOutDateEditGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravellerDetailInOutDateEditGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists. The cast only holds if the view was inflated from this
    // date layout.
    return (ItemTravellerDetailInOutDateEditGtaBinding)bind(component, view, R.layout.item_traveller_detail_in_out_date_edit_gta);
  }
}
