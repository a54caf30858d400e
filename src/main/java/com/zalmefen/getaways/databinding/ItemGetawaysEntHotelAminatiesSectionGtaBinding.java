/*
 * Typed handle on the item_getaways_ent_hotel_aminaties_section_gta layout. It exposes ivShowMore,
 * recyclerAminaties, tvProductTitle and tvSubTitle, plus one bindable
 * ModelENTHotelDetailSectionsItem. Instances come from the static inflate or bind methods, which
 * pass this layout id to ViewDataBinding. The subclass returned by ViewDataBinding supplies
 * setModelENTHotelDetailSectionsItem.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

public abstract class ItemGetawaysEntHotelAminatiesSectionGtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShowMore;

  /**
   * Nothing in this class sets an adapter or layout manager, so whoever holds the binding must
   * configure them.
   */
  @NonNull
  public final RecyclerView recyclerAminaties;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Null until the setter runs; the getter returns it unchanged.
   */
  @Bindable
  protected ModelENTHotelDetailSectionsItem mModelENTHotelDetailSectionsItem;

  /**
   * Views arrive already resolved and cast by the caller; _localFieldCount is handed to
   * ViewDataBinding as its count of observable fields.
   */
  protected ItemGetawaysEntHotelAminatiesSectionGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivShowMore, RecyclerView recyclerAminaties,
      TextView tvProductTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShowMore = ivShowMore;
    this.recyclerAminaties = recyclerAminaties;
    this.tvProductTitle = tvProductTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Abstract, so the binding returned by inflate or bind supplies the behaviour; the parameter may
   * be null.
   */
  public abstract void setModelENTHotelDetailSectionsItem(@Nullable ModelENTHotelDetailSectionsItem modelENTHotelDetailSectionsItem);

  @Nullable
  public ModelENTHotelDetailSectionsItem getModelENTHotelDetailSectionsItem() {
    return mModelENTHotelDetailSectionsItem;
  }

  @NonNull
  public static ItemGetawaysEntHotelAminatiesSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGetawaysEntHotelAminatiesSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view has no
    // parent.
    return ViewDataBinding.<ItemGetawaysEntHotelAminatiesSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_aminaties_section_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGetawaysEntHotelAminatiesSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGetawaysEntHotelAminatiesSectionGtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return ViewDataBinding.<ItemGetawaysEntHotelAminatiesSectionGtaBinding>inflateInternal(inflater, R.layout.item_getaways_ent_hotel_aminaties_section_gta, null, false, component);
  }

  public static ItemGetawaysEntHotelAminatiesSectionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGetawaysEntHotelAminatiesSectionGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from this layout, whose id lets ViewDataBinding pick the
    // matching binding.
    return (ItemGetawaysEntHotelAminatiesSectionGtaBinding)bind(component, view, R.layout.item_getaways_ent_hotel_aminaties_section_gta);
  }
}
