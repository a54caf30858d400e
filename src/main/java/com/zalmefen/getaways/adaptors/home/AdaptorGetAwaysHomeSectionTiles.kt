/*
 * Shows the tiles of one home-screen section in a RecyclerView, where every row uses the same view
 * type, picked from the identifier of the section given to setData. setData keeps the section and
 * copies its sectionList into dataList. getItemViewType maps the section identifier to a view
 * type, onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder sets
 * each row's ModelHomeSectionItem on its binding. Each view holder puts the one shared click
 * handler into its binding, and that handler opens the item's deep link and logs an analytics
 * event. Recent-search rows also hold a nested horizontal list whose adapter gets the item's
 * itemList.
 */
package com.zalmefen.getaways.adaptors.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentHotelGtaBinding
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentSearchesGtaBinding
import com.zalmefen.getaways.databinding.ItemHomeSectionSpecialOfferGtaBinding
import com.zalmefen.getaways.enums.HomeSectionsIdentifiersEnum
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeSection
import com.zalmefen.getaways.models.home.ModelHomeSectionItem

import org.json.JSONObject

public class AdaptorGetAwaysHomeSectionTiles(var activityContext: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single handler is shared by every view holder. It is inner, so its methods can read
     * activityContext and dataList.
     */
    private val itemClickListener: ActivityHomeTileClickHandler = ActivityHomeTileClickHandler()
    private val measuredWidth: Int
    /**
     * Its size is the item count. Elements are typed Any?, but every bind branch casts them to
     * ModelHomeSectionItem, so the list must hold only that type.
     */
    private var dataList = ArrayList<Any?>()
    /**
     * Stays null until setData is called, and while it is null getItemViewType returns 0.
     */
    private var modelHomeSection: ModelHomeSection? = null

    /**
     * Reads the screen width in pixels once, from the default display's metrics.
     */
    init {
        val displayMetrics = DisplayMetrics()
        val windowmanager = activityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowmanager.defaultDisplay.getMetrics(displayMetrics)
        measuredWidth = displayMetrics.widthPixels
    }

    /**
     * Each branch matches an intIdentifier returned by getItemViewType. Any other type, including
     * 0, gets a bare View in an EmptyViewHolder, which onBindViewHolder leaves alone because no
     * branch there matches it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier -> {
                // attachToRoot is false because RecyclerView adds the row to its parent itself.
                val itemHomeSectionRecentHotelBinding: ItemHomeSectionRecentHotelGtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_home_section_recent_hotel_gta, viewGroup, false)
                val rootView = itemHomeSectionRecentHotelBinding.root
                return ViewHolderRecentHotelItem(rootView, itemHomeSectionRecentHotelBinding)
            }


            HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier -> {
                val itemHomeSectionRecentSearchesBinding: ItemHomeSectionRecentSearchesGtaBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_home_section_recent_searches_gta,
                        viewGroup,
                        false
                    )
                val rootView = itemHomeSectionRecentSearchesBinding.root
                return ViewHolderRecentSearchItem(rootView, itemHomeSectionRecentSearchesBinding)
            }


            HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier -> {
                val itemHomeSectionSpecialOfferGtaBinding: ItemHomeSectionSpecialOfferGtaBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_home_section_special_offer_gta,
                        viewGroup,
                        false
                    )
                val rootView = itemHomeSectionSpecialOfferGtaBinding.root
                val viewHolderHotelBanner = ViewHolderHotelBanner(rootView, itemHomeSectionSpecialOfferGtaBinding)
                return viewHolderHotelBanner
            }
            else -> {
                val view = View(viewGroup.context)
                return EmptyViewHolder(view)
            }
        }
    }

    /**
     * The position is ignored, so all rows share one type. Matching is case-sensitive. If
     * modelHomeSection or its sectionIdentifier is null, the safe call gives null, equals is
     * false, and the method falls through to 0. For example, an identifier equal to
     * SECTION_RECENT_SEARCHES.identifer makes every row return that entry's intIdentifier.
     */
    override fun getItemViewType(position: Int): Int {
        if (modelHomeSection?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.identifer, false)) {
            return HomeSectionsIdentifiersEnum.SECTION_RECENT_HOTELS.intIdentifier
        }

        if (modelHomeSection?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.identifer, false)) {
            return HomeSectionsIdentifiersEnum.SECTION_RECENT_SEARCHES.intIdentifier
        }

        if (modelHomeSection?.sectionIdentifier.equals(HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.identifer, false)) {
            return HomeSectionsIdentifiersEnum.SECTION_HOTEL_BANNER.intIdentifier
        }

        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Dispatches on the holder's class, so the holder type fixed in onCreateViewHolder decides
     * which binding field gets the item.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        when (viewHolder) {
            is ViewHolderRecentHotelItem -> {
                val itemHomeSectionRecentHotelBinding = viewHolder.itemHomeSectionRecentHotelBinding
                itemHomeSectionRecentHotelBinding.modelHomeRecentHotelItem = dataList.getOrNull(index) as ModelHomeSectionItem
            }

            is ViewHolderRecentSearchItem -> {
                val itemHomeSectionRecentSearchesBinding = viewHolder.itemHomeSectionRecentSearchesBinding
                itemHomeSectionRecentSearchesBinding.modelHomeRecentHotelItem = dataList.getOrNull(index) as ModelHomeSectionItem
                val adaptorGetTinVHomeRecentSearchInfos = viewHolder.adaptorGetAwaysHomeRecentSearchInfos
                // Replaces the nested adapter's data with this item's itemList. The adapter is
                // created once per holder, so a recycled holder shows the new item's list.
                adaptorGetTinVHomeRecentSearchInfos.setData((dataList.getOrNull(index) as ModelHomeSectionItem).itemList)
            }

            is ViewHolderHotelBanner -> {
                val itemHomeSectionSpecialOfferBinding = viewHolder.itemHomeSectionSpecialOfferBinding
                itemHomeSectionSpecialOfferBinding.modelHomeSpeicalOfferItem = dataList.getOrNull(index) as ModelHomeSectionItem
            }
        }
    }

    /**
     * Set as the activityHomeTileClickHandler variable on each binding, so the layouts can call
     * these methods with the bound item.
     */
    inner class ActivityHomeTileClickHandler {


        public fun onRecentHotelClick(modelHomeSectionItem: ModelHomeSectionItem?) {
            val deepLink = modelHomeSectionItem?.deepLink
            if (deepLink != null && !deepLink.isBlank()) {
                // A link that starts with the app scheme string becomes an Intent whose action is
                // the package name plus ".GETAWAYS", with the link as data. Any other link goes to
                // ACTION_VIEW. A null or blank link starts nothing.
                if (deepLink.startsWith(activityContext.resources.getString(R.string.app_scheme_travelsdk))) {
                    var packageNameActual = activityContext.packageName + ".GETAWAYS"
                    var deepLinkIntent = Intent(packageNameActual, Uri.parse(deepLink))
                    activityContext.startActivity(deepLinkIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    activityContext.startActivity(intent)
                }
            }
            // Runs after the navigation attempt, whether or not a link was present.
            logRecentItemEvent(modelHomeSectionItem)
        }

        private fun logRecentItemEvent(modelHomeSectionItem: ModelHomeSectionItem?) {
            /*add analytics*/
            val analyticsEventsJsonObject = JSONObject()
            // In org.json, putting a null value removes the key, so a null item or hotel_id leaves
            // hotel_id out of the event.
            analyticsEventsJsonObject.put("hotel_id", modelHomeSectionItem?.hotel_id)
            // An item's own non-empty search_position is used first. Otherwise the position is
            // 1-based from dataList: an item at index 2 logs 3. An item not found in the list,
            // including null, gives indexOf -1 and so logs 0.
            if (!TextUtils.isEmpty(modelHomeSectionItem?.search_position)) {
                analyticsEventsJsonObject.put("search_position", modelHomeSectionItem?.search_position)
            } else {
                analyticsEventsJsonObject.put("search_position", dataList.indexOf(modelHomeSectionItem) + 1)
            }
            analyticsEventsJsonObject.put("soure_type", modelHomeSectionItem?.analytics_source_type)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier,
                EnumAnalyticsEvents.CLICK_HOTEL.identifier, analyticsEventsJsonObject, true)
        }

        fun onRecentSearchClick(modelHomeSectionItem: ModelHomeSectionItem?) {
            val deepLink = modelHomeSectionItem?.deepLink
            if (deepLink != null && !deepLink.isBlank()) {
                if (deepLink.startsWith(activityContext.resources.getString(R.string.app_scheme_travelsdk))) {
                    var packageNameActual = activityContext.packageName + ".GETAWAYS"
                    var deepLinkIntent = Intent(packageNameActual, Uri.parse(deepLink))
                    activityContext.startActivity(deepLinkIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    activityContext.startActivity(intent)
                }
            }

            // Unlike the other handlers, this event carries the booking information from
            // FilterUserConfiguration rather than fields of the clicked item. It is logged after
            // navigation.
            val bookingInformationJson: JSONObject = FilterUserConfiguration.getBookingInformation()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier,
                EnumAnalyticsEvents.CLICK_RECENT_SEARCH.identifier, bookingInformationJson, true)
        }

        /**
         * Logs its entity_id event before navigating, unlike the other two handlers. It also
         * passes false as the last logEvent argument, where they pass true.
         */
        public fun onSpecialOfferClick(modelHomeSectionItem: ModelHomeSectionItem?) {

            val jsonObject = JSONObject()

            jsonObject.put("entity_id", modelHomeSectionItem?.entityId)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier,
                EnumAnalyticsEvents.CLICK_AD_BANNER.identifier, jsonObject, false)

            val deepLink = modelHomeSectionItem?.deepLink
            if (deepLink != null && !deepLink.isBlank()) {
                if (deepLink.startsWith(activityContext.resources.getString(R.string.app_scheme_travelsdk))) {
                    var packageNameActual = activityContext.packageName + ".GETAWAYS"
                    var deepLinkIntent = Intent(packageNameActual, Uri.parse(deepLink))
                    activityContext.startActivity(deepLinkIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    activityContext.startActivity(intent)
                }
            }

        }

    }

    /**
     * Clears the old rows and copies the items in, so later changes to the sectionList collection
     * do not appear until setData is called again. A null sectionList leaves the count at 0.
     * notifyDataSetChanged redraws every row because the view type may have changed too.
     */
    fun setData(modelHomeSection: ModelHomeSection) {
        this.modelHomeSection = modelHomeSection
        dataList.clear()
        if (modelHomeSection.sectionList != null) {
            dataList.addAll(modelHomeSection.sectionList!!)
        }
        notifyDataSetChanged()
    }

    /**
     * The click handler is bound once when the holder is created and is kept across rebinds.
     */
    inner class ViewHolderRecentHotelItem(var rootView: View, var itemHomeSectionRecentHotelBinding: ItemHomeSectionRecentHotelGtaBinding) : RecyclerView.ViewHolder(rootView)

    {init {
            itemHomeSectionRecentHotelBinding.activityHomeTileClickHandler = itemClickListener
        }
    }

    inner class ViewHolderRecentSearchItem(var rootView: View, var itemHomeSectionRecentSearchesBinding: ItemHomeSectionRecentSearchesGtaBinding) : RecyclerView.ViewHolder(rootView) {
        var adaptorGetAwaysHomeRecentSearchInfos: AdaptorGetAwaysHomeRecentSearchInfos

        init {
            itemHomeSectionRecentSearchesBinding.activityHomeTileClickHandler = itemClickListener


            val recyclerView = itemHomeSectionRecentSearchesBinding.recyclerTiles
            val rootView = itemHomeSectionRecentSearchesBinding.root
            // A horizontal LinearLayoutManager makes the inner tiles scroll sideways inside this
            // row.
            recyclerView.layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
            // Built once per holder. It gets the width from the row root's layout params, as set
            // when the layout was inflated against the parent.
            adaptorGetAwaysHomeRecentSearchInfos = AdaptorGetAwaysHomeRecentSearchInfos(activityContext, this.rootView.layoutParams.width)

            recyclerView.adapter = adaptorGetAwaysHomeRecentSearchInfos

        }
    }


    inner class ViewHolderHotelBanner(var rootView: View, var itemHomeSectionSpecialOfferBinding: ItemHomeSectionSpecialOfferGtaBinding) : RecyclerView.ViewHolder(rootView) {
        init {
            // Gives banner rows the same shared handler, for onSpecialOfferClick.
            itemHomeSectionSpecialOfferBinding.activityHomeTileClickHandler = itemClickListener
        }
    }

}
