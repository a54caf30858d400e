/*
 * Holds the view references and bound variables for a recent-hotel tile: a card with an image, a
 * rating icon and text views for description, location, new price, old price and rating, plus a
 * section item and a tile click handler. The static inflate and bind methods create the
 * item_home_section_recent_hotel_gta layout, or attach to one already created, through
 * ViewDataBinding and cast the result to this type. Being abstract, it leaves the two setters to a
 * concrete subclass, while the views are fixed once in the constructor.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public abstract class ItemHomeSectionRecentHotelGtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewHomeRecentHotelTile;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRating;

  /**
   * Written by the subclass setters and read back by the getters below; null until a value is set.
   */
  @Bindable
  protected ModelHomeSectionItem mModelHomeRecentHotelItem;

  @Bindable
  protected AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler mActivityHomeTileClickHandler;

  /**
   * _localFieldCount goes to the base as the number of observable slots the subclass uses. The
   * views are passed in already found in the layout.
   */
  protected ItemHomeSectionRecentHotelGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardviewHomeRecentHotelTile, ImageView ivImage,
      ImageView ivRating, TextView tvDescription, TextView tvLocation, TextView tvNewPrice,
      TextView tvOldPrice, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewHomeRecentHotelTile = cardviewHomeRecentHotelTile;
    this.ivImage = ivImage;
    this.ivRating = ivRating;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRating = tvRating;
  }

  public abstract void setModelHomeRecentHotelItem(
      @Nullable ModelHomeSectionItem modelHomeRecentHotelItem);

  @Nullable
  public ModelHomeSectionItem getModelHomeRecentHotelItem() {
    return mModelHomeRecentHotelItem;
  }

  public abstract void setActivityHomeTileClickHandler(
      @Nullable AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler);

  @Nullable
  public AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler getActivityHomeTileClickHandler(
      ) {
    return mActivityHomeTileClickHandler;
  }

  @NonNull
  public static ItemHomeSectionRecentHotelGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component registered with DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSectionRecentHotelGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding built for this layout id is of this type.
    return (ItemHomeSectionRecentHotelGtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_section_recent_hotel_gta, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHomeSectionRecentHotelGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSectionRecentHotelGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the layout parameters written in the XML for the root view are not resolved
    // against any container.
    return (ItemHomeSectionRecentHotelGtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_section_recent_hotel_gta, null, false, bindingComponent);
  }

  public static ItemHomeSectionRecentHotelGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSectionRecentHotelGtaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the layout id to tell the base which binding to build for a view that is already
    // inflated.
    return (ItemHomeSectionRecentHotelGtaBinding)bind(bindingComponent, view, R.layout.item_home_section_recent_hotel_gta);
  }
}
