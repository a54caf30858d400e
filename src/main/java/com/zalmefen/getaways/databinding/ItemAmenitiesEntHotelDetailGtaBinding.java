/*
 * Typed handle on the item_amenities_ent_hotel_detail_gta layout. It holds the image and title
 * views and one bindable ModelEATHotelAmenity that a subclass maps onto them. The static inflate
 * and bind methods pass this layout id to ViewDataBinding, which returns the binding for the
 * inflated or existing view.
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
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity;

public abstract class ItemAmenitiesEntHotelDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setAminatiesItem runs; getAminatiesItem returns it unchanged.
   */
  @Bindable
  protected ModelEATHotelAmenity mAminatiesItem;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding;
   * both views arrive already cast.
   */
  protected ItemAmenitiesEntHotelDetailGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and schedule a rebind; a null item is allowed.
   */
  public abstract void setAminatiesItem(@Nullable ModelEATHotelAmenity aminatiesItem);

  @Nullable
  public ModelEATHotelAmenity getAminatiesItem() {
    return mAminatiesItem;
  }

  @NonNull
  public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned view has no
    // parent.
    return ViewDataBinding.<ItemAmenitiesEntHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_ent_hotel_detail_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmenitiesEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root with attachToRoot false.
    return ViewDataBinding.<ItemAmenitiesEntHotelDetailGtaBinding>inflateInternal(inflater, R.layout.item_amenities_ent_hotel_detail_gta, null, false, component);
  }

  public static ItemAmenitiesEntHotelDetailGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesEntHotelDetailGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from this layout; the layout id picks the matching
    // binding.
    return (ItemAmenitiesEntHotelDetailGtaBinding)bind(component, view, R.layout.item_amenities_ent_hotel_detail_gta);
  }
}
