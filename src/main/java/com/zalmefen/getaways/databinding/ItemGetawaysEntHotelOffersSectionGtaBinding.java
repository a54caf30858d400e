/*
 * Declares the binding for the hotel offers section layout: public fields for its offers recycler
 * and its title and subtitle text views, a bindable section-item field with an abstract setter and
 * a getter, and static factories that inflate or bind this layout. The forms without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one
 * explicitly.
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
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

/**
 * The recycler is a public final field, so code that holds the binding can configure it directly.
 */
public abstract class ItemGetawaysEntHotelOffersSectionGtaBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ModelENTHotelDetailSectionsItem mModelENTHotelDetailSectionsItem;

  /**
   * Implementations take a nullable item; the getter below returns whatever is stored in the
   * protected field.
   */
  public abstract void setModelENTHotelDetailSectionsItem(@Nullable ModelENTHotelDetailSectionsItem modelENTHotelDetailSectionsItem);
  @Nullable
    public ModelENTHotelDetailSectionsItem getModelENTHotelDetailSectionsItem() {return mModelENTHotelDetailSectionsItem;}
  // views
  @NonNull
  public final RecyclerView recyclerOffers;
  @NonNull
  public final TextView tvProductTitle;
  @NonNull
  public final TextView tvSubTitle;
  /**
   * The view arguments come in the order recycler, title, subtitle, and each is kept in a final
   * field.
   */
  protected ItemGetawaysEntHotelOffersSectionGtaBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerOffers, TextView tvProductTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.recyclerOffers = recyclerOffers;
        this.tvProductTitle = tvProductTitle;
        this.tvSubTitle = tvSubTitle;
  }
  
  // inflate with a root view
  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root and attaches it when attachToRoot is true.
    return ViewDataBinding.<ItemGetawaysEntHotelOffersSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_offers_section_gta, root, attachToRoot, component);
  }
  // inflate without a root view
  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemGetawaysEntHotelOffersSectionGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned binding's root unattached.
    return ViewDataBinding.<ItemGetawaysEntHotelOffersSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_offers_section_gta, null, false, component);
  }
  // bind to an existing view
  public static ItemGetawaysEntHotelOffersSectionGtaBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemGetawaysEntHotelOffersSectionGtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the base result to this type.
    return (ItemGetawaysEntHotelOffersSectionGtaBinding)bind(component, view, R.layout.item_getaways_ent_hotel_offers_section_gta);
  }
}
