/*
 * Declares the two text-view fields and the bound RoomOption slot for the
 * item_hotel_detail_room_options_gta layout, plus static ways to create it. Each inflate or bind
 * overload that takes no component fills in DataBindingUtil's default component. It then forwards
 * to the deprecated overload that does take one, which inflates or binds the layout by its
 * resource id. The implementing class supplies setRoomOption and writes the option's title and
 * value into the two TextViews.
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
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.RoomOption;

public abstract class ItemHotelDetailRoomOptionsGtaBinding extends ViewDataBinding {

    /**
     * Read by getRoomOption; it stays null until setRoomOption in the implementing class assigns
     * it.
     */
    @Bindable
    protected RoomOption mRoomOption;
    @NonNull
    public final TextView tvRoomsOptionsTitle;
    @NonNull
    public final TextView tvRoomsOptionsValue;
    /**
     * The implementing class passes the two TextViews already located in the inflated layout, and
     * they are stored once in final fields.
     */
    protected ItemHotelDetailRoomOptionsGtaBinding(Object _bindingComponent, View _root, int _localffIdx
        , TextView tvRoomsOptionsTitle, TextView tvRoomsOptionsValue) {
        super(_bindingComponent, _root, _localffIdx);
        this.tvRoomsOptionsTitle = tvRoomsOptionsTitle;
        this.tvRoomsOptionsValue = tvRoomsOptionsValue;
    }

    public abstract void setRoomOption(@Nullable RoomOption RoomOption);

    @Nullable
    public RoomOption getRoomOption() {
        return mRoomOption;
    }

    @NonNull
    public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot) {
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by resource id; with attachToRoot true the view is added to _root,
        // and with false _root only supplies layout parameters.
        return  ViewDataBinding.<ItemHotelDetailRoomOptionsGtaBinding>inflateInternal(_inflater,
                    R.layout.item_hotel_detail_room_options_gta,_root,attachToRoot, component);
    }

    @NonNull
    public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotelDetailRoomOptionsGtaBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached view that has no parent layout parameters.
        return  ViewDataBinding.<ItemHotelDetailRoomOptionsGtaBinding>inflateInternal(_inflater,
                    R.layout.item_hotel_detail_room_options_gta,null,false, component);
    }

    public static ItemHotelDetailRoomOptionsGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotelDetailRoomOptionsGtaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from item_hotel_detail_room_options_gta.
        return (ItemHotelDetailRoomOptionsGtaBinding)bind(component, view, R.layout.item_hotel_detail_room_options_gta);
    }
}
