/*
 * Shows one section of destination search results in a RecyclerView, either popular destinations
 * or recent searches, with the kind chosen for the whole list by the identifier passed in with the
 * data. setSearchSectionListData must run before the list is laid out, because getItemViewType
 * reads the lateinit identifier and gives every row the same view type from it. Each bound row
 * stores its position in its item view's tag, and the holders' click handlers read that tag back
 * to find their entry in searchSectionList. A popular click is handed to the hosting activity
 * through SearchResultItemClick, a recent click opens the entry's deep link, and both log an
 * analytics event.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.customviews.RoundedImageView
import com.zalmefen.getaways.enums.EnumDestinationSearch
import com.zalmefen.getaways.interfaces.SearchResultItemClick
import com.zalmefen.getaways.models.ModelSearchSectionListData
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.ConstantFunctions

class AdaptorDestinationSearchSectionList (private var activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Set in init by casting the activity, so the activity passed in must implement
     * SearchResultItemClick or construction throws a ClassCastException.
     */
    private var searchResultItemClick : SearchResultItemClick
    /**
     * Read by getItemViewType on every row; reading it before setSearchSectionListData assigns it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var identifier : String
    /**
     * View type values 0 and 1; the -1 that getItemViewType returns for an unknown identifier
     * matches neither.
     */
    private var POPULAR_SEARCH_SECTION_LIST = 0
    private var searchSectionList : ArrayList<ModelSearchSectionListData> = ArrayList<ModelSearchSectionListData>()
    private var RECENT_SEARCH_SECTION_LIST = 1


    init {
        searchResultItemClick = activity as SearchResultItemClick
    }
    /**
     * The holder type checks mean a row with view type -1, which gets an EmptyViewHolder, is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == POPULAR_SEARCH_SECTION_LIST){
            if (holder is PopularSearchViewHolder){
                val popularSerchItems = searchSectionList[position]
                bindPopularSearchData(holder, popularSerchItems, position)
            }

        }else if (getItemViewType(position) == RECENT_SEARCH_SECTION_LIST){
            if (holder is RecentSearchViewHolder){
                val recentSearchList = searchSectionList[position]
                bindRecentSearchList(holder, recentSearchList, position)
            }
        }
    }

    private fun bindRecentSearchList(recentSearchViewHolder: RecentSearchViewHolder, recentSearchList: ModelSearchSectionListData, position: Int) {
        // The click handlers read this tag back to index searchSectionList, so it must be
        // refreshed on every bind because holders are recycled.
        recentSearchViewHolder.itemView.tag = position
        recentSearchViewHolder.itemView.findViewById<TextView>(R.id.tv_history_location_name).text = recentSearchList.title
        recentSearchViewHolder.itemView.findViewById<TextView>(R.id.tv_date_time).text = recentSearchList.subTitle
    }

    private fun bindPopularSearchData(popularSearchLocationView : PopularSearchViewHolder, popularSerchItems : ModelSearchSectionListData, position : Int){
        popularSearchLocationView.itemView.tag = position
        popularSearchLocationView.itemView.findViewById<TextView>(R.id.tv_location_name).text = popularSerchItems.title
        popularSearchLocationView.itemView.findViewById<TextView>(R.id.tv_location_subtitle).text = popularSerchItems.subTitle
        val imageUrl = popularSerchItems.imageUrl
        val imageView = popularSearchLocationView.itemView.findViewById<RoundedImageView>(R.id.iv_popular_location)
        ConstantFunctions.loadARGBImage(activity,imageUrl,imageView)
    }

    override fun getItemCount(): Int {
        return searchSectionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 or 1 falls through to a blank EmptyViewHolder.
        if (viewType == POPULAR_SEARCH_SECTION_LIST){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_popular_search_locaiton_data_gta,parent,false)
            return PopularSearchViewHolder(view)
        }else if (viewType == RECENT_SEARCH_SECTION_LIST){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_history_gta,parent,false)
            return RecentSearchViewHolder(view)
        }
        return EmptyViewHolder(View(activity))
    }

    /**
     * The position is ignored: every row shares one type, decided by comparing identifier with the
     * sectionIdentifier of the two EnumDestinationSearch entries.
     */
    override fun getItemViewType(position: Int): Int {
        if (identifier == EnumDestinationSearch.POPULAR_DESTINATION.sectionIdentifier){
            return POPULAR_SEARCH_SECTION_LIST
        }
        if (identifier == EnumDestinationSearch.RECENT_SEARCH.sectionIdentifier){
            return RECENT_SEARCH_SECTION_LIST
        }
        return -1
    }

    /**
     * The list is kept by reference rather than copied, and this method does not notify the
     * adapter of the change itself.
     */
    fun setSearchSectionListData(popularSearchSectionList : ArrayList<ModelSearchSectionListData>, identifier : String){
        this.searchSectionList = popularSearchSectionList
        this.identifier = identifier
    }

    private inner class RecentSearchViewHolder(v: View) : RecyclerView.ViewHolder(v),View.OnClickListener{
        override fun onClick(v: View?) {
            // The tag holds the bound position, so toString().toInt() recovers the index, e.g. a
            // tag of 3 reads entry 3.
            val position = itemView.tag.toString().toInt()

            // With an empty deep link nothing is opened, but the analytics event below is still
            // logged.
            if (!searchSectionList.get(position).deepLink.isEmpty()){
                // Links with the app's own scheme go to the in-app handler, others to the system
                val app_scheme_travelsdk = activity.resources.getString(R.string.app_scheme_travelsdk)
                if (searchSectionList.get(position).deepLink.startsWith(app_scheme_travelsdk)){
                    // An implicit intent whose action is the package name plus ".GETAWAYS",
                    // carrying the link as its data.
                    var intent = Intent(activity.packageName+".GETAWAYS")
                    intent.data = Uri.parse(searchSectionList.get(position).deepLink)
                    activity.startActivity(intent)
                }else{
                    // ACTION_VIEW lets the system choose a handler for links without the app's
                    // scheme.
                    var intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(searchSectionList.get(position).deepLink)
                    activity.startActivity(intent)
                }
            }
            // Booking information from the user's filter configuration is sent along with the
            // event.
            val analyticsBookingData = FilterUserConfiguration.getBookingInformation()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION_SEARCH.identifier,EnumAnalyticsEvents.CLICK_RECENT_SEARCH.identifier,analyticsBookingData,true)

        }
        init {
            v.setOnClickListener(this)
        }
    }

    private inner class PopularSearchViewHolder(v: View) : RecyclerView.ViewHolder(v),View.OnClickListener{
        override fun onClick(v: View?) {
            val position = itemView.tag.toString().toInt()
            // The whole model entry is passed to the activity, which decides what a popular search
            // click does.
            searchResultItemClick.onSearchResultItemClicked(searchSectionList.get(position))
            val analyticsBookingData = FilterUserConfiguration.getBookingInformation()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION_SEARCH.identifier,EnumAnalyticsEvents.CLICK_POPULAR_SEARCH.identifier,analyticsBookingData,true)
        }

        init {
            v.setOnClickListener(this)
        }
    }

}
