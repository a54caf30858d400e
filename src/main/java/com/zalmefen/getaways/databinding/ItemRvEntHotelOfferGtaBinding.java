/*
 * Declares the views of the item_rv_ent_hotel_offer_gta layout together with a bindable
 * OffersToDisplayItem. The layout is one offer card with a share checkbox, three icons, four
 * containers, an attributes list and three text views. The constructor receives views already
 * located in the inflated layout and stores each in a final field, so callers reach them without
 * lookups. The static inflate and bind overloads that take no component use DataBindingUtil's
 * default component and forward to the deprecated overloads that do. Setting the item is left to
 * an implementing class through setOffersToDisplayItem.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;

public abstract class ItemRvEntHotelOfferGtaBinding extends ViewDataBinding {

    /**
     * Returned as is by getOffersToDisplayItem; it stays null until an implementing class assigns
     * it.
     */
    @Bindable
    protected OffersToDisplayItem mOffersToDisplayItem;
    @NonNull
    public final CardView cardViewOfferItem;
    @NonNull
    public final AppCompatCheckBox cbShareOffer;
    @NonNull
    public final ImageView ivOfferCatogoryIcon;
    @NonNull
    public final ImageView ivOfferLocked;
    @NonNull
    public final ImageView ivOfferSmileIconBuyBack;
    @NonNull
    public final RelativeLayout layoutOfferItemView;
    @NonNull
    public final LinearLayout llOfferContainer;
    @NonNull
    public final LinearLayout llSmileContainer;
    @NonNull
    public final RelativeLayout rlOfferBuyBack;
    @NonNull
    public final RecyclerView rvOffersAttributes;
    @NonNull
    public final TextView tvBuyBack;
    @NonNull
    public final TextView tvOfferName;
    @NonNull
    public final TextView tvOfferSmilesToBuy;
    /**
     * Several arguments share a type: three ImageViews, two LinearLayouts, two RelativeLayouts and
     * three TextViews. A swapped argument would still compile but would put the wrong view in a
     * field, so callers must keep this exact order.
     */
    protected ItemRvEntHotelOfferGtaBinding(Object _bindingComponent, View _root, int _localffIdx
        , CardView cardViewOfferItem, AppCompatCheckBox cbShareOffer, ImageView ivOfferCatogoryIcon
        , ImageView ivOfferLocked, ImageView ivOfferSmileIconBuyBack, RelativeLayout layoutOfferItemView
        , LinearLayout llOfferContainer, LinearLayout llSmileContainer, RelativeLayout rlOfferBuyBack
        , RecyclerView rvOffersAttributes, TextView tvBuyBack, TextView tvOfferName
        , TextView tvOfferSmilesToBuy) {
        super(_bindingComponent, _root, _localffIdx);
        this.cardViewOfferItem = cardViewOfferItem;
        this.cbShareOffer = cbShareOffer;
        this.ivOfferCatogoryIcon = ivOfferCatogoryIcon;
        this.ivOfferLocked = ivOfferLocked;
        this.ivOfferSmileIconBuyBack = ivOfferSmileIconBuyBack;
        this.layoutOfferItemView = layoutOfferItemView;
        this.llOfferContainer = llOfferContainer;
        this.llSmileContainer = llSmileContainer;
        this.rlOfferBuyBack = rlOfferBuyBack;
        this.rvOffersAttributes = rvOffersAttributes;
        this.tvBuyBack = tvBuyBack;
        this.tvOfferName = tvOfferName;
        this.tvOfferSmilesToBuy = tvOfferSmilesToBuy;
    }

    /**
     * Abstract, so the implementing class decides how a new item is stored and when the views are
     * refreshed; the annotation allows a null item.
     */
    public abstract void setOffersToDisplayItem(@Nullable OffersToDisplayItem OffersToDisplayItem);

    @Nullable
    public OffersToDisplayItem getOffersToDisplayItem() {
        return mOffersToDisplayItem;
    }

    @NonNull
    public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot) {
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to _root; with false _root only
        // supplies layout parameters.
        return  ViewDataBinding.<ItemRvEntHotelOfferGtaBinding>inflateInternal(_inflater,
                    R.layout.item_rv_ent_hotel_offer_gta,_root,attachToRoot, component);
    }

    @NonNull
    public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEntHotelOfferGtaBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable Object component) {
        // A null parent with false gives a detached view that has no parent layout parameters.
        return  ViewDataBinding.<ItemRvEntHotelOfferGtaBinding>inflateInternal(_inflater,
                    R.layout.item_rv_ent_hotel_offer_gta,null,false, component);
    }

    public static ItemRvEntHotelOfferGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvEntHotelOfferGtaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from item_rv_ent_hotel_offer_gta.
        return (ItemRvEntHotelOfferGtaBinding)bind(component, view, R.layout.item_rv_ent_hotel_offer_gta);
    }
}
