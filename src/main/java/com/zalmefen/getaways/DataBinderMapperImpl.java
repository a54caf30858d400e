/*
 * Turns an inflated layout's root view into its typed binding object and answers the reverse
 * lookups the data binding runtime asks of a mapper. A call to getDataBinder first maps an
 * R.layout resource id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's
 * tag against the one expected string for that layout, and then builds the matching BindingImpl.
 * getLayoutId runs the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a numeric binding-variable id into its name. All lookup tables are
 * static, filled once in static initializers and only read afterwards, so the methods keep no
 * per-instance state.
 */
package com.zalmefen.getaways;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmefen.getaways.databinding.ActivityBookingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwayDirectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwaySearchGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwaysEntHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwaysHomeGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityGetAwaysHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityHotelListingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ActivityHotelSublistingGtaBindingImpl;
import com.zalmefen.getaways.databinding.DialogGetawayTravellerDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.FragmentFiltersDialogGtaBindingImpl;
import com.zalmefen.getaways.databinding.FragmentHotelMapGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemAmenitiesEntHotelDetailGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelAminatiesSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelOffersSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHeaderGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeHeaderGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeMyBookingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentHotelGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentSearcheInfoGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentSearchesGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeSectionSpecialOfferGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeTilesSectionGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHomeUpcomingBookingGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomOptionsGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemRvEntHotelOfferGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDeatailLocationEditGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDetailInOutDateEditGtaBindingImpl;
import com.zalmefen.getaways.databinding.ItemTravellerDetailTitleGtaBindingImpl;
import com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBindingImpl;
import com.zalmefen.getaways.databinding.LayoutHeaderTitleGtaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Each method reads only static tables, so any number of instances give
 * the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 32, one per layout. None may be 0, because
   * INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource id it does not hold, and getDataBinder
   * treats 0 as "not one of ours". Each id must also stay unique, since each value is used as
   * exactly one switch case label.
   */
  private static final int LAYOUT_ACTIVITYBOOKINGGTA = 1;

  private static final int LAYOUT_ACTIVITYGETAWAYDIRECTIONGTA = 2;

  private static final int LAYOUT_ACTIVITYGETAWAYSEARCHGTA = 3;

  private static final int LAYOUT_ACTIVITYGETAWAYSENTHOTELDETAILGTA = 4;

  private static final int LAYOUT_ACTIVITYGETAWAYSHOMEGTA = 5;

  private static final int LAYOUT_ACTIVITYGETAWAYSHOTELDETAILGTA = 6;

  private static final int LAYOUT_ACTIVITYHOTELLISTINGGTA = 7;

  private static final int LAYOUT_ACTIVITYHOTELSUBLISTINGGTA = 8;

  private static final int LAYOUT_DIALOGGETAWAYTRAVELLERDETAILGTA = 9;

  private static final int LAYOUT_FRAGMENTFILTERSDIALOGGTA = 10;

  private static final int LAYOUT_FRAGMENTHOTELMAPGTA = 11;

  private static final int LAYOUT_ITEMAMENITIESENTHOTELDETAILGTA = 12;

  private static final int LAYOUT_ITEMGETAWAYSENTHOTELAMINATIESSECTIONGTA = 13;

  private static final int LAYOUT_ITEMGETAWAYSENTHOTELFEATURESSECTIONGTA = 14;

  private static final int LAYOUT_ITEMGETAWAYSENTHOTELOFFERSSECTIONGTA = 15;

  private static final int LAYOUT_ITEMHEADERGTA = 16;

  private static final int LAYOUT_ITEMHOMEHEADERGTA = 17;

  private static final int LAYOUT_ITEMHOMEMYBOOKINGGTA = 18;

  private static final int LAYOUT_ITEMHOMESECTIONRECENTHOTELGTA = 19;

  private static final int LAYOUT_ITEMHOMESECTIONRECENTSEARCHEINFOGTA = 20;

  private static final int LAYOUT_ITEMHOMESECTIONRECENTSEARCHESGTA = 21;

  private static final int LAYOUT_ITEMHOMESECTIONSPECIALOFFERGTA = 22;

  private static final int LAYOUT_ITEMHOMETILESSECTIONGTA = 23;

  private static final int LAYOUT_ITEMHOMEUPCOMINGBOOKINGGTA = 24;

  private static final int LAYOUT_ITEMHOTELDETAILROOMGTA = 25;

  private static final int LAYOUT_ITEMHOTELDETAILROOMOPTIONSGTA = 26;

  private static final int LAYOUT_ITEMRVENTHOTELOFFERGTA = 27;

  private static final int LAYOUT_ITEMTRAVELLERDEATAILLOCATIONEDITGTA = 28;

  private static final int LAYOUT_ITEMTRAVELLERDETAILINOUTDATEEDITGTA = 29;

  private static final int LAYOUT_ITEMTRAVELLERDETAILTITLEGTA = 30;

  private static final int LAYOUT_LAYOUTHEADERSEARCHGTA = 31;

  /**
   * This is the highest local id, and it equals the number of layouts. The capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag map below matches it.
   */
  private static final int LAYOUT_LAYOUTHEADERTITLEGTA = 32;

  /**
   * Keyed by the R.layout resource id, with the local id 1 to 32 as the value. A SparseIntArray
   * returns 0 for a missing key, and that 0 is the sentinel getDataBinder checks. The initial
   * capacity of 32 holds every entry without regrowing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is initialized, before any method can read the table. For example,
    // R.layout.activity_booking_gta is stored with value 1, so a later get on that resource id
    // yields 1 and selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_gta, LAYOUT_ACTIVITYBOOKINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_away_direction_gta, LAYOUT_ACTIVITYGETAWAYDIRECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_away_search_gta, LAYOUT_ACTIVITYGETAWAYSEARCHGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_aways_ent_hotel_detail_gta, LAYOUT_ACTIVITYGETAWAYSENTHOTELDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_aways_home_gta, LAYOUT_ACTIVITYGETAWAYSHOMEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_aways_hotel_detail_gta, LAYOUT_ACTIVITYGETAWAYSHOTELDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_listing_gta, LAYOUT_ACTIVITYHOTELLISTINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_sublisting_gta, LAYOUT_ACTIVITYHOTELSUBLISTINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getaway_traveller_detail_gta, LAYOUT_DIALOGGETAWAYTRAVELLERDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters_dialog_gta, LAYOUT_FRAGMENTFILTERSDIALOGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_map_gta, LAYOUT_FRAGMENTHOTELMAPGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_ent_hotel_detail_gta, LAYOUT_ITEMAMENITIESENTHOTELDETAILGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_getaways_ent_hotel_aminaties_section_gta, LAYOUT_ITEMGETAWAYSENTHOTELAMINATIESSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_getaways_ent_hotel_features_section_gta, LAYOUT_ITEMGETAWAYSENTHOTELFEATURESSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_getaways_ent_hotel_offers_section_gta, LAYOUT_ITEMGETAWAYSENTHOTELOFFERSSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_gta, LAYOUT_ITEMHEADERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header_gta, LAYOUT_ITEMHOMEHEADERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_my_booking_gta, LAYOUT_ITEMHOMEMYBOOKINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_section_recent_hotel_gta, LAYOUT_ITEMHOMESECTIONRECENTHOTELGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_section_recent_searche_info_gta, LAYOUT_ITEMHOMESECTIONRECENTSEARCHEINFOGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_section_recent_searches_gta, LAYOUT_ITEMHOMESECTIONRECENTSEARCHESGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_section_special_offer_gta, LAYOUT_ITEMHOMESECTIONSPECIALOFFERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tiles_section_gta, LAYOUT_ITEMHOMETILESSECTIONGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_upcoming_booking_gta, LAYOUT_ITEMHOMEUPCOMINGBOOKINGGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_room_gta, LAYOUT_ITEMHOTELDETAILROOMGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_detail_room_options_gta, LAYOUT_ITEMHOTELDETAILROOMOPTIONSGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_ent_hotel_offer_gta, LAYOUT_ITEMRVENTHOTELOFFERGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_deatail_location_edit_gta, LAYOUT_ITEMTRAVELLERDEATAILLOCATIONEDITGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_detail_in_out_date_edit_gta, LAYOUT_ITEMTRAVELLERDETAILINOUTDATEEDITGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traveller_detail_title_gta, LAYOUT_ITEMTRAVELLERDETAILTITLEGTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_search_gta, LAYOUT_LAYOUTHEADERSEARCHGTA);
    // A new layout needs four matching edits: a new constant, an entry here, a case in
    // getDataBinder with its tag string, and an entry in InnerLayoutIdLookup. If one is missing,
    // lookups for that layout either return null or 0, or throw on the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_title_gta, LAYOUT_LAYOUTHEADERTITLEGTA);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local id, requires a
   * tag on the view, and returns a new BindingImpl only when the tag equals the exact string for
   * that layout. Unknown layout ids return null without looking at the view at all. A known layout
   * with a null tag throws RuntimeException, and a known layout with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId that is absent from the table comes back as 0, not as an exception. This covers
    // resource ids that belong to other modules or to layouts without bindings.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive result is one of the 32 known layouts. A result of 0 skips the whole block
    // and falls through to return null, so the caller gets no binding rather than an error.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. A view from an
      // unrelated layout is therefore never required to carry one.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so every case below can assume a non-null tag.
      // The error is the same whatever the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local id with one expected tag string and one BindingImpl class. A
      // local id not listed here would leave the switch and return null. The static table only
      // holds the 32 values that all have cases.
      switch(localizedLayoutId) {
        // Worked trace: for layoutId R.layout.activity_booking_gta, the lookup gives 1, so this
        // case runs. A view tagged "layout/activity_booking_gta_0" then yields a new
        // ActivityBookingGtaBindingImpl built with the given component and view.
        case  LAYOUT_ACTIVITYBOOKINGGTA: {
          // The string literal is the receiver of equals, so the tag may be any Object. A tag that
          // is not a String, or a String with different text, fails the test and reaches the
          // throw.
          if ("layout/activity_booking_gta_0".equals(tag)) {
            return new ActivityBookingGtaBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation. This shows which layout the mismatched view actually came from.
          throw new IllegalArgumentException("The tag for activity_booking_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETAWAYDIRECTIONGTA: {
          if ("layout/activity_get_away_direction_gta_0".equals(tag)) {
            return new ActivityGetAwayDirectionGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_away_direction_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETAWAYSEARCHGTA: {
          if ("layout/activity_get_away_search_gta_0".equals(tag)) {
            return new ActivityGetAwaySearchGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_away_search_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETAWAYSENTHOTELDETAILGTA: {
          if ("layout/activity_get_aways_ent_hotel_detail_gta_0".equals(tag)) {
            return new ActivityGetAwaysEntHotelDetailGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_aways_ent_hotel_detail_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETAWAYSHOMEGTA: {
          if ("layout/activity_get_aways_home_gta_0".equals(tag)) {
            return new ActivityGetAwaysHomeGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_aways_home_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETAWAYSHOTELDETAILGTA: {
          if ("layout/activity_get_aways_hotel_detail_gta_0".equals(tag)) {
            return new ActivityGetAwaysHotelDetailGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_aways_hotel_detail_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELLISTINGGTA: {
          if ("layout/activity_hotel_listing_gta_0".equals(tag)) {
            return new ActivityHotelListingGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_listing_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELSUBLISTINGGTA: {
          if ("layout/activity_hotel_sublisting_gta_0".equals(tag)) {
            return new ActivityHotelSublistingGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_sublisting_gta is invalid. Received: " + tag);
        }
        // The dialog and fragment layouts follow the same pattern as the activity layouts. Only
        // the tag literal and the constructed class change from case to case.
        case  LAYOUT_DIALOGGETAWAYTRAVELLERDETAILGTA: {
          if ("layout/dialog_getaway_traveller_detail_gta_0".equals(tag)) {
            return new DialogGetawayTravellerDetailGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_getaway_traveller_detail_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERSDIALOGGTA: {
          if ("layout/fragment_filters_dialog_gta_0".equals(tag)) {
            return new FragmentFiltersDialogGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters_dialog_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELMAPGTA: {
          if ("layout/fragment_hotel_map_gta_0".equals(tag)) {
            return new FragmentHotelMapGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_map_gta is invalid. Received: " + tag);
        }
        // The item_ layouts are checked the same way. Each case still builds a fresh binding
        // object for every call, so a caller that binds many views gets one instance per view.
        case  LAYOUT_ITEMAMENITIESENTHOTELDETAILGTA: {
          if ("layout/item_amenities_ent_hotel_detail_gta_0".equals(tag)) {
            return new ItemAmenitiesEntHotelDetailGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_amenities_ent_hotel_detail_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETAWAYSENTHOTELAMINATIESSECTIONGTA: {
          if ("layout/item_getaways_ent_hotel_aminaties_section_gta_0".equals(tag)) {
            return new ItemGetawaysEntHotelAminatiesSectionGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_getaways_ent_hotel_aminaties_section_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETAWAYSENTHOTELFEATURESSECTIONGTA: {
          if ("layout/item_getaways_ent_hotel_features_section_gta_0".equals(tag)) {
            return new ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_getaways_ent_hotel_features_section_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETAWAYSENTHOTELOFFERSSECTIONGTA: {
          if ("layout/item_getaways_ent_hotel_offers_section_gta_0".equals(tag)) {
            return new ItemGetawaysEntHotelOffersSectionGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_getaways_ent_hotel_offers_section_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERGTA: {
          if ("layout/item_header_gta_0".equals(tag)) {
            return new ItemHeaderGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEADERGTA: {
          if ("layout/item_home_header_gta_0".equals(tag)) {
            return new ItemHomeHeaderGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_header_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMYBOOKINGGTA: {
          if ("layout/item_home_my_booking_gta_0".equals(tag)) {
            return new ItemHomeMyBookingGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_my_booking_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESECTIONRECENTHOTELGTA: {
          if ("layout/item_home_section_recent_hotel_gta_0".equals(tag)) {
            return new ItemHomeSectionRecentHotelGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_section_recent_hotel_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESECTIONRECENTSEARCHEINFOGTA: {
          if ("layout/item_home_section_recent_searche_info_gta_0".equals(tag)) {
            return new ItemHomeSectionRecentSearcheInfoGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_section_recent_searche_info_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESECTIONRECENTSEARCHESGTA: {
          if ("layout/item_home_section_recent_searches_gta_0".equals(tag)) {
            return new ItemHomeSectionRecentSearchesGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_section_recent_searches_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESECTIONSPECIALOFFERGTA: {
          if ("layout/item_home_section_special_offer_gta_0".equals(tag)) {
            return new ItemHomeSectionSpecialOfferGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_section_special_offer_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETILESSECTIONGTA: {
          if ("layout/item_home_tiles_section_gta_0".equals(tag)) {
            return new ItemHomeTilesSectionGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tiles_section_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEUPCOMINGBOOKINGGTA: {
          if ("layout/item_home_upcoming_booking_gta_0".equals(tag)) {
            return new ItemHomeUpcomingBookingGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_upcoming_booking_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTELDETAILROOMGTA: {
          if ("layout/item_hotel_detail_room_gta_0".equals(tag)) {
            return new ItemHotelDetailRoomGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_detail_room_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTELDETAILROOMOPTIONSGTA: {
          if ("layout/item_hotel_detail_room_options_gta_0".equals(tag)) {
            return new ItemHotelDetailRoomOptionsGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_detail_room_options_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVENTHOTELOFFERGTA: {
          if ("layout/item_rv_ent_hotel_offer_gta_0".equals(tag)) {
            return new ItemRvEntHotelOfferGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_ent_hotel_offer_gta is invalid. Received: " + tag);
        }
        // Tag literals must match the layout resource names character for character, spelling
        // included. The InnerLayoutIdLookup key for this layout uses the same text.
        case  LAYOUT_ITEMTRAVELLERDEATAILLOCATIONEDITGTA: {
          if ("layout/item_traveller_deatail_location_edit_gta_0".equals(tag)) {
            return new ItemTravellerDeatailLocationEditGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_traveller_deatail_location_edit_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVELLERDETAILINOUTDATEEDITGTA: {
          if ("layout/item_traveller_detail_in_out_date_edit_gta_0".equals(tag)) {
            return new ItemTravellerDetailInOutDateEditGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_traveller_detail_in_out_date_edit_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVELLERDETAILTITLEGTA: {
          if ("layout/item_traveller_detail_title_gta_0".equals(tag)) {
            return new ItemTravellerDetailTitleGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_traveller_detail_title_gta is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERSEARCHGTA: {
          if ("layout/layout_header_search_gta_0".equals(tag)) {
            return new LayoutHeaderSearchGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_search_gta is invalid. Received: " + tag);
        }
        // This is the last case and carries local id 32, the highest value held in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_LAYOUTHEADERTITLEGTA: {
          if ("layout/layout_header_title_gta_0".equals(tag)) {
            return new LayoutHeaderTitleGtaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_title_gta is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, since every known case either returns a binding
    // or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. A null or empty array
   * returns null at once. For a known layout it only checks that the first view has a tag, and
   * throws if that tag is null. Otherwise it returns null for every input, so no binding is ever
   * built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard comes before views[0] is read, so an empty array cannot cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation and 0 sentinel as in the single-view method. An unknown layout skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The tags of any other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a successful tag check, because this method has no switch that builds a
    // binding.
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_header_gta_0" back to its R.layout id. It returns 0 for
   * a null tag or for a tag that is not in the table. Reading the table triggers the one-time
   * initialization of InnerLayoutIdLookup on first use.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but it is handled here first so that the result is always an
    // explicit 0.
    if (tag == null) {
      return 0;
    }
    // The Integer result is kept boxed so that a missing key, which gives null, can be told apart
    // before unboxing. Unboxing a null here would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a binding id, for example 3 gives "clickHandler" and
   * 0 gives "_all". Ids outside 0 to 45 return null, not an error.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. That null is passed straight back to the
    // caller, so callers must handle it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one declares alongside itself. A new ArrayList holding one
   * newly created mapper is built on each call, so callers may change the list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class has the same simple name as the one being created.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder for the binding-id to name table. The JVM initializes a nested class on
   * its first use, so this table is filled only when convertBrIdToString is first called, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by the numeric binding id. Ids 0 to 45 are filled in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Ids must stay unique. A second put with the same key would silently replace the earlier
      // name.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "modelEditInOutDate");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "activity");
      sKeys.put(5, "adultsCount");
      sKeys.put(6, "data");
      sKeys.put(7, "backgroundImage");
      sKeys.put(8, "endDateFormatted");
      sKeys.put(9, "destination");
      sKeys.put(10, "modelHomeRecentHotelItem");
      sKeys.put(11, "roomOption");
      sKeys.put(12, "offersToDisplayItem");
      sKeys.put(13, "travelersCount");
      sKeys.put(14, "modelHomeSpeicalOfferItem");
      sKeys.put(15, "modelHotelDetail");
      sKeys.put(16, "modelHomeSection");
      sKeys.put(17, "title");
      sKeys.put(18, "roomsItem");
      sKeys.put(19, "childSelectedAge");
      sKeys.put(20, "showHorizontalProgress");
      sKeys.put(21, "roomsCount");
      sKeys.put(22, "aminatiesItem");
      sKeys.put(23, "modelEditTravelDetailSection");
      sKeys.put(24, "modelMerchantDetail");
      sKeys.put(25, "childrenCount");
      sKeys.put(26, "modelHomeMainBookingSearch");
      sKeys.put(27, "btnText");
      sKeys.put(28, "homeDataModel");
      sKeys.put(29, "activityHomeClickHandler");
      sKeys.put(30, "modelHomeSectionItemListItem");
      sKeys.put(31, "dateDifferenceFormattedForCalender");
      sKeys.put(32, "modelUiConfig");
      sKeys.put(33, "editClickListener");
      sKeys.put(34, "persons");
      sKeys.put(35, "travelerHomeText");
      sKeys.put(36, "isBottomBarEnable");
      sKeys.put(37, "startDateFormatted");
      sKeys.put(38, "logoImage");
      sKeys.put(39, "backNavigationArrow");
      sKeys.put(40, "location");
      sKeys.put(41, "dateDifferenceFormatted");
      sKeys.put(42, "isProgress");
      sKeys.put(43, "config");
      sKeys.put(44, "modelENTHotelDetailSectionsItem");
      sKeys.put(45, "activityHomeTileClickHandler");
    }
  }

  /**
   * Static nested holder for the tag string to R.layout id map used by getLayoutId. It is the
   * inverse of the tag checks in getDataBinder, so each key here must equal the literal in the
   * matching case. Like InnerBrLookup, it is initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 32 equals the number of entries. The HashMap may still resize once
     * it passes its load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Trace: getLayoutId("layout/activity_booking_gta_0") returns R.layout.activity_booking_gta.
      // Passing that id to getDataBinder maps it to local id 1, which completes the round trip.
      sKeys.put("layout/activity_booking_gta_0", com.zalmefen.getaways.R.layout.activity_booking_gta);
      sKeys.put("layout/activity_get_away_direction_gta_0", com.zalmefen.getaways.R.layout.activity_get_away_direction_gta);
      sKeys.put("layout/activity_get_away_search_gta_0", com.zalmefen.getaways.R.layout.activity_get_away_search_gta);
      sKeys.put("layout/activity_get_aways_ent_hotel_detail_gta_0", com.zalmefen.getaways.R.layout.activity_get_aways_ent_hotel_detail_gta);
      sKeys.put("layout/activity_get_aways_home_gta_0", com.zalmefen.getaways.R.layout.activity_get_aways_home_gta);
      sKeys.put("layout/activity_get_aways_hotel_detail_gta_0", com.zalmefen.getaways.R.layout.activity_get_aways_hotel_detail_gta);
      sKeys.put("layout/activity_hotel_listing_gta_0", com.zalmefen.getaways.R.layout.activity_hotel_listing_gta);
      sKeys.put("layout/activity_hotel_sublisting_gta_0", com.zalmefen.getaways.R.layout.activity_hotel_sublisting_gta);
      sKeys.put("layout/dialog_getaway_traveller_detail_gta_0", com.zalmefen.getaways.R.layout.dialog_getaway_traveller_detail_gta);
      sKeys.put("layout/fragment_filters_dialog_gta_0", com.zalmefen.getaways.R.layout.fragment_filters_dialog_gta);
      sKeys.put("layout/fragment_hotel_map_gta_0", com.zalmefen.getaways.R.layout.fragment_hotel_map_gta);
      sKeys.put("layout/item_amenities_ent_hotel_detail_gta_0", com.zalmefen.getaways.R.layout.item_amenities_ent_hotel_detail_gta);
      sKeys.put("layout/item_getaways_ent_hotel_aminaties_section_gta_0", com.zalmefen.getaways.R.layout.item_getaways_ent_hotel_aminaties_section_gta);
      sKeys.put("layout/item_getaways_ent_hotel_features_section_gta_0", com.zalmefen.getaways.R.layout.item_getaways_ent_hotel_features_section_gta);
      sKeys.put("layout/item_getaways_ent_hotel_offers_section_gta_0", com.zalmefen.getaways.R.layout.item_getaways_ent_hotel_offers_section_gta);
      sKeys.put("layout/item_header_gta_0", com.zalmefen.getaways.R.layout.item_header_gta);
      sKeys.put("layout/item_home_header_gta_0", com.zalmefen.getaways.R.layout.item_home_header_gta);
      sKeys.put("layout/item_home_my_booking_gta_0", com.zalmefen.getaways.R.layout.item_home_my_booking_gta);
      sKeys.put("layout/item_home_section_recent_hotel_gta_0", com.zalmefen.getaways.R.layout.item_home_section_recent_hotel_gta);
      sKeys.put("layout/item_home_section_recent_searche_info_gta_0", com.zalmefen.getaways.R.layout.item_home_section_recent_searche_info_gta);
      sKeys.put("layout/item_home_section_recent_searches_gta_0", com.zalmefen.getaways.R.layout.item_home_section_recent_searches_gta);
      sKeys.put("layout/item_home_section_special_offer_gta_0", com.zalmefen.getaways.R.layout.item_home_section_special_offer_gta);
      sKeys.put("layout/item_home_tiles_section_gta_0", com.zalmefen.getaways.R.layout.item_home_tiles_section_gta);
      sKeys.put("layout/item_home_upcoming_booking_gta_0", com.zalmefen.getaways.R.layout.item_home_upcoming_booking_gta);
      sKeys.put("layout/item_hotel_detail_room_gta_0", com.zalmefen.getaways.R.layout.item_hotel_detail_room_gta);
      sKeys.put("layout/item_hotel_detail_room_options_gta_0", com.zalmefen.getaways.R.layout.item_hotel_detail_room_options_gta);
      sKeys.put("layout/item_rv_ent_hotel_offer_gta_0", com.zalmefen.getaways.R.layout.item_rv_ent_hotel_offer_gta);
      sKeys.put("layout/item_traveller_deatail_location_edit_gta_0", com.zalmefen.getaways.R.layout.item_traveller_deatail_location_edit_gta);
      sKeys.put("layout/item_traveller_detail_in_out_date_edit_gta_0", com.zalmefen.getaways.R.layout.item_traveller_detail_in_out_date_edit_gta);
      sKeys.put("layout/item_traveller_detail_title_gta_0", com.zalmefen.getaways.R.layout.item_traveller_detail_title_gta);
      sKeys.put("layout/layout_header_search_gta_0", com.zalmefen.getaways.R.layout.layout_header_search_gta);
      // This is the last of the 32 entries, one per layout, in the same order as the constants and
      // switch cases above.
      sKeys.put("layout/layout_header_title_gta_0", com.zalmefen.getaways.R.layout.layout_header_title_gta);
    }
  }
}
