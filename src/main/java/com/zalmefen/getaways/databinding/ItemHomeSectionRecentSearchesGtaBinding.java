/*
 * Base binding for the recent-search tile layout. It keeps direct references to the card, the tile
 * list and the two text views, and it stores two bindable variables: the section item model and
 * the tile click handler. Both setters are abstract, so the concrete subclass decides how a change
 * is recorded and when the views are refreshed, while the getters return the stored fields. Every
 * inflate and bind overload that takes no component passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one, so all paths end at the same ViewDataBinding calls for this one
 * layout.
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
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

/**
 * Callers get an instance only through the static inflate or bind methods; the concrete subclass
 * supplies the setters and the binding logic.
 */
public abstract class ItemHomeSectionRecentSearchesGtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewHomeRecentHotelTile;

  @NonNull
  public final RecyclerView recyclerTiles;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The item whose title and description fill the two text views; it is also passed to the click
   * handler when the card is tapped.
   */
  @Bindable
  protected ModelHomeSectionItem mModelHomeRecentHotelItem;

  /**
   * Receives card taps; it may stay null, in which case taps do nothing.
   */
  @Bindable
  protected AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler mActivityHomeTileClickHandler;

  /**
   * The four views arrive already located in the inflated hierarchy, in the order card, tile list,
   * location text, subtitle text.
   */
  protected ItemHomeSectionRecentSearchesGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardviewHomeRecentHotelTile, RecyclerView recyclerTiles,
      TextView tvLocation, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewHomeRecentHotelTile = cardviewHomeRecentHotelTile;
    this.recyclerTiles = recyclerTiles;
    this.tvLocation = tvLocation;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Implementations must store the value and schedule a rebind; merely assigning the protected
   * field would leave the views stale.
   */
  public abstract void setModelHomeRecentHotelItem(@Nullable ModelHomeSectionItem modelHomeRecentHotelItem);

  @Nullable
  public ModelHomeSectionItem getModelHomeRecentHotelItem() {
    return mModelHomeRecentHotelItem;
  }

  public abstract void setActivityHomeTileClickHandler(@Nullable AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler);

  @Nullable
  public AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler getActivityHomeTileClickHandler() {
    return mActivityHomeTileClickHandler;
  }

  @NonNull
  public static ItemHomeSectionRecentSearchesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a detached view tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.item_home_section_recent_searches_gta, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ItemHomeSectionRecentSearchesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this overload can only build this tile's layout.
    return ViewDataBinding.<ItemHomeSectionRecentSearchesGtaBinding>inflateInternal(inflater, R.layout.item_home_section_recent_searches_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSectionRecentSearchesGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.item_home_section_recent_searches_gta, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ItemHomeSectionRecentSearchesGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ItemHomeSectionRecentSearchesGtaBinding>inflateInternal(inflater, R.layout.item_home_section_recent_searches_gta, null, false, component);
  }

  public static ItemHomeSectionRecentSearchesGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeSectionRecentSearchesGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the lookup is keyed to this layout id.
    return (ItemHomeSectionRecentSearchesGtaBinding)bind(component, view, R.layout.item_home_section_recent_searches_gta);
  }
}
