/*
 * Gives typed access to the views of the item_hotel_detail_room_gta layout: a card, an info image,
 * a room-options RecyclerView, five text views and a plain view. It holds one bindable variable,
 * roomsItem, whose abstract setter a subclass implements. The static inflate and bind overloads
 * pass this layout id to the base class with either the default component or a given one.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.RoomsItem;

public abstract class ItemHotelDetailRoomGtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewHomeRecentHotelTile;

  @NonNull
  public final ImageView ivInfoBg;

  @NonNull
  public final RecyclerView rvRoomOptions;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  /**
   * Read by getRoomsItem. It stays null until the subclass setter assigns it.
   */
  @Bindable
  protected RoomsItem mRoomsItem;

  /**
   * All nine views come from the caller already resolved, so each field is final and fixed for the
   * life of the binding.
   */
  protected ItemHotelDetailRoomGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardviewHomeRecentHotelTile, ImageView ivInfoBg,
      RecyclerView rvRoomOptions, TextView tvActualPrice, TextView tvBookNow, TextView tvDuration,
      TextView tvInfoTitle, TextView tvTitle, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewHomeRecentHotelTile = cardviewHomeRecentHotelTile;
    this.ivInfoBg = ivInfoBg;
    this.rvRoomOptions = rvRoomOptions;
    this.tvActualPrice = tvActualPrice;
    this.tvBookNow = tvBookNow;
    this.tvDuration = tvDuration;
    this.tvInfoTitle = tvInfoTitle;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  public abstract void setRoomsItem(@Nullable RoomsItem roomsItem);

  @Nullable
  public RoomsItem getRoomsItem() {
    return mRoomsItem;
  }

  @NonNull
  public static ItemHotelDetailRoomGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only because this layout id resolves to a subclass of this type.
    return (ItemHotelDetailRoomGtaBinding)inflateInternal(inflater, R.layout.item_hotel_detail_room_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotelDetailRoomGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelDetailRoomGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root is returned without layout params from a
    // container; the caller adds it to a parent.
    return (ItemHotelDetailRoomGtaBinding)inflateInternal(inflater, R.layout.item_hotel_detail_room_gta, null, false, component);
  }

  public static ItemHotelDetailRoomGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelDetailRoomGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view from this layout rather than inflating a new one.
    return (ItemHotelDetailRoomGtaBinding)bind(component, view, R.layout.item_hotel_detail_room_gta);
  }
}
