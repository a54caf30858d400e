/*
 * Base binding for the special-offer tile layout. It keeps references to its image view and its
 * title and subtitle text views, and it stores a bindable section item model (the field and
 * accessors are spelled "Speical") together with a tile click handler. The setters are abstract
 * and left to a concrete subclass, while the getters return the stored fields. The static inflate
 * and bind overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
 * the overloads that take one, and those are all fixed to
 * R.layout.item_home_section_special_offer_gta.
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
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public abstract class ItemHomeSectionSpecialOfferGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The item shown on this tile; code that binds it must use the misspelled setter name as it
   * stands.
   */
  @Bindable
  protected ModelHomeSectionItem mModelHomeSpeicalOfferItem;

  /**
   * Same handler type as the recent-search tile, so one handler can serve both kinds of tile.
   */
  @Bindable
  protected AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler mActivityHomeTileClickHandler;

  /**
   * The views are passed in the order image, subtitle, title, which differs from the order they
   * are declared in.
   */
  protected ItemHomeSectionSpecialOfferGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model and schedule a rebind so the tile's views follow the new
   * item.
   */
  public abstract void setModelHomeSpeicalOfferItem(@Nullable ModelHomeSectionItem modelHomeSpeicalOfferItem);

  @Nullable
  public ModelHomeSectionItem getModelHomeSpeicalOfferItem() {
    return mModelHomeSpeicalOfferItem;
  }

  public abstract void setActivityHomeTileClickHandler(@Nullable AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler);

  @Nullable
  public AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler getActivityHomeTileClickHandler() {
    return mActivityHomeTileClickHandler;
  }

  @NonNull
  public static ItemHomeSectionSpecialOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attaching depends on attachToRoot and a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.item_home_section_special_offer_gta, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ItemHomeSectionSpecialOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always matches this tile's view structure.
    return ViewDataBinding.<ItemHomeSectionSpecialOfferGtaBinding>inflateInternal(inflater, R.layout.item_home_section_special_offer_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSectionSpecialOfferGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.item_home_section_special_offer_gta, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ItemHomeSectionSpecialOfferGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemHomeSectionSpecialOfferGtaBinding>inflateInternal(inflater, R.layout.item_home_section_special_offer_gta, null, false, component);
  }

  public static ItemHomeSectionSpecialOfferGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeSectionSpecialOfferGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the binding is looked up against this layout
    // id.
    return (ItemHomeSectionSpecialOfferGtaBinding)bind(component, view, R.layout.item_home_section_special_offer_gta);
  }
}
