/*
 * Drives a RecyclerView home screen where each entry of dataList becomes one row, its type chosen
 * by matching the entry's sectionIdentifier against HomeSectionsIdentifiersEnum. getItemViewType
 * turns that match into the enum's integer, onCreateViewHolder inflates the data-binding layout
 * for that integer, and onBindViewHolder pushes the section, or the header's search model, into
 * the binding. Recent hotels, recent searches and hotel banner rows share one tiles layout, and
 * each of those rows hosts its own horizontal AdaptorGetAwaysHomeSectionTiles. A single
 * ActivityHomeClickHandler per adapter is handed to every row binding and opens search, date and
 * traveller dialogs, booking screens and the hotel listing, logging analytics events along the
 * way. setListData only swaps the two data fields, so the list redraws only after a notify call
 * that follows it.
 */
package com.zalmefen.getaways.adaptors.home

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.booking.BookingActivity
import com.zalmefen.getaways.databinding.ItemHomeHeaderGtaBinding
import com.zalmefen.getaways.databinding.ItemHomeMyBookingGtaBinding
import com.zalmefen.getaways.databinding.ItemHomeTilesSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemHomeUpcomingBookingGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.enums.HomeSectionsIdentifiersEnum
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeData
import com.zalmefen.getaways.models.home.ModelHomeSection
import com.zalmefen.getaways.models.home.ModelHomeSectionBase
import com.zalmefen.getaways.utils.Connectivity
import java.util.concurrent.atomic.AtomicReference

class AdaptorGetAwaysHome(activityContext: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only when binding the header row, which shows its mainBookingSearch.
     */
    var modelHomeData: ModelHomeData? = null
    /**
     * One entry per row, with the adapter position used directly as the list index; null is
     * treated the same as empty.
     */
    var dataList: ArrayList<ModelHomeSectionBase>? = null
    /**
     * Context for launching screens and dialogs; it must be an Activity because onSearchClick
     * calls startActivityForResult on it.
     */
    var activityContext: Activity
    /**
     * Created once in init and shared by every view holder binding, so all rows report clicks to
     * the same handler.
     */
    var activityHomeClickHandler: ActivityHomeClickHandler? = null

    init {
        this.activityContext = activityContext
        activityHomeClickHandler = ActivityHomeClickHandler()
    }

    /**
     * viewType comes from getItemViewType. Any value not listed here, including the 0 returned for
     * unmatched sections, gets an EmptyViewHolder around a bare View, and onBindViewHolder has no
     * branch for it, so such rows draw nothing.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HomeSectionsIdentifiersEnum.SECTION_HEADER.intIdentifier) {
            val itemHomeHeaderBinding = DataBindingUtil.inflate<ItemHomeHeaderGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_home_header_gta, viewGroup, false)
            return ViewHolderHomeHeader(itemHomeHeaderBinding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_MY_BOOKING.intIdentifier) {
            val itemHomeMyBookingBinding = DataBindingUtil.inflate<ItemHomeMyBookingGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_home_my_booking_gta, viewGroup, false)
            return ViewHolderMyBooking(itemHomeMyBookingBinding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_UPCOMING.intIdentifier) {
            val itemHomeUpcomingBookingBinding = DataBindingUtil.inflate<ItemHomeUpcomingBookingGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_home_upcoming_booking_gta, viewGroup, false)
            return ViewHolderUpcomingBooking(itemHomeUpcomingBookingBinding)
        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier) {
            val itemHomeTilesSectionBinding = DataBindingUtil.inflate<ItemHomeTilesSectionGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_home_tiles_section_gta, viewGroup, false)
            return ViewHolderHomeSectionTiles(itemHomeTilesSectionBinding)

        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier) {
            val itemHomeTilesSectionBinding = DataBindingUtil.inflate<ItemHomeTilesSectionGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_home_tiles_section_gta, viewGroup, false)
            return ViewHolderHomeSectionTiles(itemHomeTilesSectionBinding)

        } else if (viewType == HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier) {
            val itemHomeTilesSectionBinding = DataBindingUtil.inflate<ItemHomeTilesSectionGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_home_tiles_section_gta, viewGroup, false)
            return ViewHolderHomeSectionTiles(itemHomeTilesSectionBinding)
        }
        return EmptyViewHolder(View(viewGroup.context))
    }

    /**
     * Checks are tried in this order and the first match wins; a missing entry or an identifier
     * matching none of the six yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (dataList?.getOrNull(position)?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_HEADER.identifer)) {
            return HomeSectionsIdentifiersEnum.SECTION_HEADER.intIdentifier
        }
        if (dataList?.getOrNull(position)?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_MY_BOOKING.identifer)) {
            return HomeSectionsIdentifiersEnum.SECTION_MY_BOOKING.intIdentifier
        }
        if (dataList?.getOrNull(position)?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_UPCOMING.identifer)) {
            return HomeSectionsIdentifiersEnum.SECTION_UPCOMING.intIdentifier
        }
        if (dataList?.getOrNull(position)?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.identifer)) {
            return HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier
        }
        if (dataList?.getOrNull(position)?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.identifer)) {
            return HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier
        }
        if (dataList?.getOrNull(position)?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.identifer)) {
            return HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier
        }
        else
            return 0
    }

    /**
     * A null or empty list gives 0; otherwise the count equals dataList's size.
     */
    override fun getItemCount(): Int {
        return if ((dataList?.size ?: 0) > 0)
            dataList?.size ?: 0
        else
            0
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each branch relies on
     * onCreateViewHolder having built the matching holder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {

        when {
            viewHolder is ViewHolderHomeHeader -> {
                // The header is bound only when a search model exists; otherwise a reused header
                // holder keeps whatever model it was given before.
                if (modelHomeData?.mainBookingSearch != null) {
                    viewHolder.itemHomeHeaderBinding.modelHomeMainBookingSearch = modelHomeData?.mainBookingSearch
                }
            }
            viewHolder is ViewHolderMyBooking -> {
                viewHolder.itemHomeMyBookingBinding.modelHomeSection = dataList?.getOrNull(index) as ModelHomeSection
            }
            viewHolder is ViewHolderUpcomingBooking -> {
                viewHolder.itemHomeUpcomingBookingBinding.modelHomeSection = dataList?.getOrNull(index) as ModelHomeSection
            }
            viewHolder is ViewHolderHomeSectionTiles -> {
                // For tile rows the same section object feeds both the row binding and the nested
                // adapter, so the inner horizontal list is refilled on every bind; a missing entry
                // skips both steps.
                dataList?.getOrNull(index)?.let {
                    viewHolder.itemHomeTilesSectionBinding.modelHomeSection = it as ModelHomeSection
                    viewHolder.adaptorGetAwaysHome?.setData(it)
                }
            }
        }
    }

    /**
     * Stores both values as given, with no copy and no refresh.
     */
    fun setListData(modelHomeModel: ModelHomeData?, dataListPassed: ArrayList<ModelHomeSectionBase>?) {
        modelHomeData = modelHomeModel
        dataList = dataListPassed
    }

    /**
     * Click handler and config are set once when the holder is created, not on each bind; if
     * Configuration.config is null at that moment, this binding's config stays unset for the
     * holder's lifetime.
     */
    inner class ViewHolderHomeHeader(var itemHomeHeaderBinding: ItemHomeHeaderGtaBinding) :
            RecyclerView.ViewHolder(itemHomeHeaderBinding.root) {


        init {
            itemHomeHeaderBinding.activityHomeClickHandler = activityHomeClickHandler
            Configuration.config?.let {
                itemHomeHeaderBinding.config = it
            }
        }


    }

    /**
     * Set up like the header holder; the section itself is assigned in onBindViewHolder.
     */
    inner class ViewHolderMyBooking(var itemHomeMyBookingBinding: ItemHomeMyBookingGtaBinding) :
            RecyclerView.ViewHolder(itemHomeMyBookingBinding.root) {
        init {
            itemHomeMyBookingBinding.activityHomeClickHandler = activityHomeClickHandler
            Configuration.config?.let {
                itemHomeMyBookingBinding.config = it
            }
        }
    }

    /**
     * Same set-up as ViewHolderMyBooking but for the upcoming booking layout.
     */
    inner class ViewHolderUpcomingBooking(var itemHomeUpcomingBookingBinding: ItemHomeUpcomingBookingGtaBinding) :
            RecyclerView.ViewHolder(itemHomeUpcomingBookingBinding.root) {
        init {
            itemHomeUpcomingBookingBinding.activityHomeClickHandler = activityHomeClickHandler
            Configuration.config?.let {
                itemHomeUpcomingBookingBinding.config = it
            }
        }
    }

    /**
     * Each tiles holder builds its own horizontal layout manager and nested adapter once. Turning
     * off nested scrolling on the inner list stops it from joining the outer list's vertical
     * nested scrolling.
     */
    inner class ViewHolderHomeSectionTiles(var itemHomeTilesSectionBinding: ItemHomeTilesSectionGtaBinding) :
            RecyclerView.ViewHolder(itemHomeTilesSectionBinding.root) {
        /**
         * Filled in init and refreshed through setData on each bind; it is never replaced
         * afterwards.
         */
        var adaptorGetAwaysHome: AdaptorGetAwaysHomeSectionTiles? = null
        init {
            itemHomeTilesSectionBinding.activityHomeClickHandler = activityHomeClickHandler
            itemHomeTilesSectionBinding.recyclerHomeTiles.layoutManager =
                    LinearLayoutManager(itemHomeTilesSectionBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adaptorGetAwaysHome = AdaptorGetAwaysHomeSectionTiles(activityContext)
            itemHomeTilesSectionBinding.recyclerHomeTiles.adapter = adaptorGetAwaysHome
            ViewCompat.setNestedScrollingEnabled(itemHomeTilesSectionBinding.recyclerHomeTiles, false)
        }
    }

    /**
     * Its methods are reached from the row layouts through the activityHomeClickHandler binding
     * variable each holder sets.
     */
    inner class ActivityHomeClickHandler {
        /**
         * Exposes the enclosing adapter instance to whoever holds the handler.
         */
        val adaptor: AdaptorGetAwaysHome get() = this@AdaptorGetAwaysHome
        fun onSearchDestinationSelectionClick() {
            val intent = Intent(activityContext, ActivityGetAwaySearch::class.java)
            activityContext.startActivity(intent)
        }

        fun onDateSelectionClick() {
            DialogGetAwayDateSelection(activityContext).show()
        }

        fun onPersonSelectionClick() {
            DialogGetAwayTravellerDetailsNew(activityContext, false).show()
        }

        /**
         * The clicked view's tag, turned into a string, is compared with each section's
         * sectionIdentifier, and the first match's index is kept. Example: if entry 2 of a
         * three-entry list matches, the index becomes 2 and the dialog shows entry 2's message and
         * button texts; with no match it stays -1 and no dialog appears.
         */
        fun onClearHistory(clickedView: View) {
            // Starts at -1 meaning not found; this same reference, together with typeId and this
            // handler, is handed to the dialog's closure.
            val sectionIndex = AtomicReference<Int?>(-1)
            val typeId = clickedView.tag

            if(dataList != null){
                for (i in dataList!!.indices){
                    if (dataList?.get(i)?.sectionIdentifier == typeId.toString()){
                        sectionIndex.set(i)
                        break
                    }
                }

                // A null stored value is treated like not found.
                val indexToRemove = sectionIndex.get() ?: -1
                // The dialog opens only for a found index that is still inside the list.
                if(indexToRemove != -1 && dataList?.size?:0 > indexToRemove){
                    // Message and both button texts fall back to an empty string when the section
                    // leaves them null.
                    DialogGetAwayAlert(activityContext, "",
                                      dataList?.get(indexToRemove)?.clearHistoryAlertMessage?:"", true,
                                      AdaptorGetAwaysHomeActivityHomeClickHandlerOnClearHistoryDialogGetAwayAlertClosure(this, typeId, sectionIndex))
                            .apply {
                                setOkBtnText(dataList?.get(indexToRemove)?.clearHistoryAlertOkButton?:"")
                                setCancelBtnText(dataList?.get(indexToRemove)?.clearHistoryAlertCancelButton?:"")
                                 show()
                            }
                }
            }

            // Logged on every call, whether or not a section matched or the list was null.
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier, EnumAnalyticsEvents.CLICK_CLEAR_HISTORY.identifier, false)
        }

        /**
         * Checks run in a fixed order, and only the first failing one shows its alert:
         * destination, then dates, then travellers, then connectivity. A destination counts as
         * missing only when searchParams is null and searchTypeId is null, empty or "0". Example:
         * searchParams null and searchTypeId "0" gives the destination message even if dates and
         * guests are set.
         */
        fun onSearchClick() {
            if (FilterUserConfiguration.modelSearchResult.searchParams == null &&
                    (FilterUserConfiguration.modelSearchResult.searchTypeId.isNullOrEmpty() || FilterUserConfiguration.modelSearchResult.searchTypeId == "0")) {
                DialogGetAwayAlert(activityContext, "", Configuration.config?.modelConfigurationUiConfig?.homeUnselectedDestinationMessage!!,
                        false).show()
            } else if (FilterUserConfiguration.filterUserTravellerTime.startDateMilli == 0L ||
                    FilterUserConfiguration.filterUserTravellerTime.endDateMilli == 0L) {
                DialogGetAwayAlert(activityContext, "", Configuration.config?.modelConfigurationUiConfig?.homeUnselectedCheckInOutDateMessage!!,
                        false).show()
            } else if (FilterUserConfiguration.modelTraveller.travelerHomeText.isNullOrEmpty()) {
                DialogGetAwayAlert(activityContext, "", Configuration.config?.modelConfigurationUiConfig?.homeUnselectedGuestMessage!!,
                        false).show()
            } else {
                // Connectivity is checked only after all user choices pass; when offline, the
                // alert text comes from a string resource instead of the configuration.
                if (Connectivity.isConnected(activityContext)) {
                    val intent = Intent(activityContext, ActivityGetAwaysHotelListing::class.java)
                    // Request code 1 marks this launch when its result comes back to the activity;
                    // the search event is logged only after the listing screen has been started.
                    activityContext.startActivityForResult(intent, 1)
                    triggerLogSearchEvent()
                } else {
                    DialogGetAwayAlert(activityContext, "",
                            activityContext.resources.getString(R.string.no_internet_connection),
                            false).show()
                }

            }
        }

        /**
         * Opens the booking screen on tab 1; onUpComingBookingClick opens it on tab 0, and both
         * log the same CLICK_MY_BOOKING event.
         */
        fun onMyBookingClick() {
            val intent = Intent(activityContext, BookingActivity::class.java)
            intent.putExtra("tabPosition", 1)
            activityContext.startActivity(intent)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier, EnumAnalyticsEvents.CLICK_MY_BOOKING.identifier, true)
        }

        fun onUpComingBookingClick() {
            val intent = Intent(activityContext, BookingActivity::class.java)
            intent.putExtra("tabPosition", 0)
            activityContext.startActivity(intent)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier, EnumAnalyticsEvents.CLICK_MY_BOOKING.identifier, true)
        }

        /**
         * Attaches the current booking information from FilterUserConfiguration as event
         * parameters, read at the moment the search is launched.
         */
        private fun triggerLogSearchEvent() {
            val param = FilterUserConfiguration.getBookingInformation()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier, EnumAnalyticsEvents.CLICK_SEARCH.identifier, param, true)
        }
    }
}
