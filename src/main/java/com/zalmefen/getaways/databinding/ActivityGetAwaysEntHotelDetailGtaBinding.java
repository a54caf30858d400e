/*
 * Binds the hotel detail screen layout. It exposes its views as typed final fields and holds three
 * observable variables: configuration data, the hotel detail model and the hosting activity. The
 * constructor only stores the views it is given; unlike the search binding, it registers no child
 * binding. Each variable has a concrete getter that reads its protected field and an abstract
 * setter that a subclass supplies. The static inflate and bind methods follow the same pattern as
 * the search binding, using R.layout.activity_get_aways_ent_hotel_detail_gta and falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail;

public abstract class ActivityGetAwaysEntHotelDetailGtaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarProfile;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout containerProfile;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivTripAdvRating;

  @NonNull
  public final ViewPager pagerHotelDetailHeader;

  @NonNull
  public final RatingBar ratingBarHeader;

  @NonNull
  public final RecyclerView recyclerENTHotelDetail;

  @NonNull
  public final ShimmerFrameLayout shimmerViewENTHotelDetail;

  @NonNull
  public final TabLayout tabLayoutPagerHotelDetailHeaderDots;

  @NonNull
  public final ConstraintLayout titleContainerProfile;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHotelCategory;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvHotelTripAdvRatingTitle;

  @NonNull
  public final TextView tvInquaryTitle;

  @NonNull
  public final AppCompatTextView tvOtherOutlet;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvTripAdvRatingCount;

  @Bindable
  protected ModelConfigurationData mConfig;

  /**
   * Holds the hotel detail model that the layout reads. It is null until setModelMerchantDetail is
   * called, and getModelMerchantDetail returns it as stored.
   */
  @Bindable
  protected ModelENTHotelDetail mModelMerchantDetail;

  /**
   * A reference to the hosting activity, stored like the other variables. It is null until
   * setActivity is called.
   */
  @Bindable
  protected ActivityGetAwaysENTHotelDetail mActivity;

  /**
   * Stores each view unchanged, in the order the parameters are passed; the local field count is
   * passed straight through to ViewDataBinding.
   */
  protected ActivityGetAwaysEntHotelDetailGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarProfile, LinearLayout btnsContainer,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout containerProfile,
      ImageView ivLocationIcon, ImageView ivTripAdvRating, ViewPager pagerHotelDetailHeader,
      RatingBar ratingBarHeader, RecyclerView recyclerENTHotelDetail,
      ShimmerFrameLayout shimmerViewENTHotelDetail, TabLayout tabLayoutPagerHotelDetailHeaderDots,
      ConstraintLayout titleContainerProfile, TextView tvCall, TextView tvEmail,
      TextView tvHotelCategory, TextView tvHotelName, TextView tvHotelTripAdvRatingTitle,
      TextView tvInquaryTitle, AppCompatTextView tvOtherOutlet, TextView tvOutletName,
      TextView tvTripAdvRatingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarProfile = appbarProfile;
    this.btnsContainer = btnsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.containerProfile = containerProfile;
    this.ivLocationIcon = ivLocationIcon;
    this.ivTripAdvRating = ivTripAdvRating;
    this.pagerHotelDetailHeader = pagerHotelDetailHeader;
    this.ratingBarHeader = ratingBarHeader;
    this.recyclerENTHotelDetail = recyclerENTHotelDetail;
    this.shimmerViewENTHotelDetail = shimmerViewENTHotelDetail;
    this.tabLayoutPagerHotelDetailHeaderDots = tabLayoutPagerHotelDetailHeaderDots;
    this.titleContainerProfile = titleContainerProfile;
    this.tvCall = tvCall;
    this.tvEmail = tvEmail;
    this.tvHotelCategory = tvHotelCategory;
    this.tvHotelName = tvHotelName;
    this.tvHotelTripAdvRatingTitle = tvHotelTripAdvRatingTitle;
    this.tvInquaryTitle = tvInquaryTitle;
    this.tvOtherOutlet = tvOtherOutlet;
    this.tvOutletName = tvOutletName;
    this.tvTripAdvRatingCount = tvTripAdvRatingCount;
  }

  /**
   * The getter below reads mConfig directly, so an implementation of this setter must assign
   * mConfig, or getConfig will keep returning the old value.
   */
  public abstract void setConfig(@Nullable ModelConfigurationData config);

  @Nullable
  public ModelConfigurationData getConfig() {
    return mConfig;
  }

  /**
   * Has the same contract as setConfig: the value must end up in mModelMerchantDetail for
   * getModelMerchantDetail to reflect it.
   */
  public abstract void setModelMerchantDetail(@Nullable ModelENTHotelDetail modelMerchantDetail);

  @Nullable
  public ModelENTHotelDetail getModelMerchantDetail() {
    return mModelMerchantDetail;
  }

  /**
   * The value must be stored in mActivity for getActivity to return it; a null argument is allowed
   * by the annotation.
   */
  public abstract void setActivity(@Nullable ActivityGetAwaysENTHotelDetail activity);

  @Nullable
  public ActivityGetAwaysENTHotelDetail getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, so most callers
    // never handle a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching the result only if attachToRoot is
    // true, and the cast narrows its general return type to this class.
    return (ActivityGetAwaysEntHotelDetailGtaBinding)ViewDataBinding.<ActivityGetAwaysEntHotelDetailGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_ent_hotel_detail_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent argument, so the result is always inflated unattached, as the
    // overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwaysEntHotelDetailGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a standalone view tree that the caller must add
    // to a hierarchy itself.
    return (ActivityGetAwaysEntHotelDetailGtaBinding)ViewDataBinding.<ActivityGetAwaysEntHotelDetailGtaBinding>inflateInternal(inflater, R.layout.activity_get_aways_ent_hotel_detail_gta, null, false, component);
  }

  public static ActivityGetAwaysEntHotelDetailGtaBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, such as one set as the activity content, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAwaysEntHotelDetailGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by this layout's id, so the view passed in must come from that layout for the cast to
    // match.
    return (ActivityGetAwaysEntHotelDetailGtaBinding)bind(component, view, R.layout.activity_get_aways_ent_hotel_detail_gta);
  }
}
