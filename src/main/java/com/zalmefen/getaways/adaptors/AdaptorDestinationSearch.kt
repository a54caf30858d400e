/*
 * Renders a mixed list of search-screen items in a RecyclerView, where each item may be a section
 * object, a single section entry or a plain search result. getItemViewType maps each item to an
 * int from its class and identifier. onCreateViewHolder picks a layout and holder for that int,
 * and bindSearchData checks the type again before filling the row. Popular and recent section rows
 * each hold a nested AdaptorDestinationSearchSectionList. Clicks reach the host activity, and
 * several handlers look up the clicked item through a position stored in a view tag during
 * binding.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.enums.EnumDestinationSearch
import com.zalmefen.getaways.interfaces.SearchResultItemClick
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.ModelSearchSeactions
import com.zalmefen.getaways.models.ModelSearchSectionListData
import com.zalmefen.getaways.utils.ConstantFunctions

class AdaptorDestinationSearch(activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds mixed item types. setSearchData replaces it as a whole, and getItemViewType, the bind
     * methods and the click handlers all index into it by position.
     */
    private var listOfSearchData: List<Any>
    private var activity: Activity
    private var searchResultItemClick: SearchResultItemClick
    // view type used for plain search result rows
    private var SEARCH_RESULT: Int = 3

    init {
        this.activity = activity
        listOfSearchData = ArrayList<Any>()
        // The host activity must implement SearchResultItemClick; if it does not, this cast throws
        // ClassCastException when the adapter is built.
        searchResultItemClick = this.activity as SearchResultItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIntIdentifier) {
            val searchLocationView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_selected_location_name_gta, parent, false)
            return SearchLocationViewHolder(searchLocationView)
        } else if (viewType == EnumDestinationSearch.POPULAR_DESTINATION.sectionIntIdentifier) {
            val popularSearchView = LayoutInflater.from(parent.context).inflate(R.layout.item_popular_search_gta, parent, false)
            return PopularSearchViewHolder(popularSearchView)
        } else if (viewType == EnumDestinationSearch.RECENT_SEARCH.sectionIntIdentifier) {
            // Recent searches reuse the popular-search layout but get a different holder, which
            // lays its nested list out vertically and handles the clear button.
            val titleView = LayoutInflater.from(parent.context).inflate(R.layout.item_popular_search_gta, parent, false)
            return SearchSectionTitleViewHolder(titleView)
        } else if (viewType == SEARCH_RESULT) {
            val searchResultView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result_gta, parent, false)
            return SearchResultViewHolder(searchResultView)
        } else if (viewType == EnumDestinationSearch.SEARCH_NO_RESULT.sectionIntIdentifier) {
            val searchResultView = LayoutInflater.from(parent.context).inflate(R.layout.layout_search_noresult_gta, parent, false)
            return SearchNoResultViewHolder(searchResultView)
        }
        // Any view type not matched above, such as the -1 from getItemViewType, gets a bare View,
        // so that row shows nothing.
        return EmptyViewHolder(View(activity))
    }

    override fun getItemCount(): Int {
        return listOfSearchData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSearchData(holder, position, listOfSearchData[position])
    }

    /**
     * The location, no-result and search-result branches also check the holder and item classes,
     * so a mismatch skips binding without error. The popular and recent branches cast inside
     * bindPopularSearchData and depend on getItemViewType having matched.
     */
    private fun bindSearchData(holder: RecyclerView.ViewHolder, position: Int, searchItem: Any) {
        if (getItemViewType(position) == EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIntIdentifier && holder is SearchLocationViewHolder && searchItem is ModelSearchSectionListData) {
            bindSearchLocationData(holder, searchItem, position)
        } else if (getItemViewType(position) == EnumDestinationSearch.POPULAR_DESTINATION.sectionIntIdentifier) {
            bindPopularSearchData(holder, position)
        } else if (getItemViewType(position) == EnumDestinationSearch.RECENT_SEARCH.sectionIntIdentifier) {
            bindPopularSearchData(holder, position)
        } else if (getItemViewType(position) == EnumDestinationSearch.SEARCH_NO_RESULT.sectionIntIdentifier && holder is SearchNoResultViewHolder && searchItem is ModelSearchSectionListData) {
            bindNoSearchResult(holder, searchItem)
        } else if (getItemViewType(position) == SEARCH_RESULT && holder is SearchResultViewHolder && searchItem is ModelSearchResult) {
            bindSearchResult(holder, position, searchItem)
        }
    }

    private fun bindSearchResult(searchResultView: SearchResultViewHolder, position: Int, searchResultData: ModelSearchResult) {
        searchResultView.itemView.findViewById<TextView>(R.id.title).setText(searchResultData.title ?: "")
        // Stores the bind-time position, which SearchResultViewHolder.onClick parses back to find
        // the clicked item in listOfSearchData.
        searchResultView.itemView.findViewById<TextView>(R.id.title).setTag(position)
    }

    private fun bindNoSearchResult(searchResultView: SearchNoResultViewHolder, searchResultData: ModelSearchSectionListData) {
        searchResultView.itemView.findViewById<TextView>(R.id.txtvw_no_search_result).setText(searchResultData.title)

        // Loads the image from imageUrl into the no-record image view through the shared helper,
        // using the activity as context.
        ConstantFunctions.loadARGBImage(activity, searchResultData.imageUrl, searchResultView.itemView.findViewById<ImageView>(R.id.img_vw_search_no_record))
    }

    /**
     * Serves both section kinds and branches on sectionIdentifier, so the holder cast below must
     * match the holder onCreateViewHolder made for that same identifier.
     */
    private fun bindPopularSearchData(holder: RecyclerView.ViewHolder, position: Int) {
        val searchSectionData = (listOfSearchData[position] as ModelSearchSeactions)
        if (searchSectionData.sectionIdentifier == EnumDestinationSearch.POPULAR_DESTINATION.sectionIdentifier) {
            val popularSearchLocationView = holder as PopularSearchViewHolder
            // Popular sections always hide the history/clear text view.
            popularSearchLocationView.itemView.findViewById<TextView>(R.id.tvHistory).visibility = View.GONE
            popularSearchLocationView.itemView.findViewById<TextView>(R.id.tvTitle).text = searchSectionData.sectionTitle
            var popularSearchSectionList = searchSectionData.sectionList
            popularSearchLocationView.adaoptorPupularSearchSectionList.setSearchSectionListData(popularSearchSectionList, searchSectionData.sectionIdentifier)
        } else if (searchSectionData.sectionIdentifier == EnumDestinationSearch.RECENT_SEARCH.sectionIdentifier) {
            val recentSearchLocationView = holder as SearchSectionTitleViewHolder
            recentSearchLocationView.itemView.findViewById<TextView>(R.id.tvTitle).text = searchSectionData.sectionTitle
            // Hidden first because holders are recycled; without this reset a row that once showed
            // the clear button would keep showing it.
            recentSearchLocationView.itemView.findViewById<TextView>(R.id.tvHistory).visibility = View.GONE
            if (searchSectionData.showClearBtn) {
                recentSearchLocationView.itemView.findViewById<TextView>(R.id.tvHistory).visibility = View.VISIBLE
                recentSearchLocationView.itemView.findViewById<TextView>(R.id.tvHistory).text = searchSectionData.clearBtnTitle
                // The section identifier stored here is read back by
                // SearchSectionTitleViewHolder.onClick and passed to clearRecentHistory.
                recentSearchLocationView.itemView.findViewById<TextView>(R.id.tvHistory).tag = searchSectionData.sectionIdentifier
            }
            var recentSearchSectionList = searchSectionData.sectionList
            // Gives the section's entries and identifier to this holder's own nested adapter.
            recentSearchLocationView.adaoptorRecentSearchSectionList.setSearchSectionListData(recentSearchSectionList, searchSectionData.sectionIdentifier)
        }
    }

    /**
     * The name text and icon are reset before the identifier check so a recycled holder keeps no
     * values from an earlier row.
     */
    private fun bindSearchLocationData(searchLocationView: SearchLocationViewHolder, searchLocationName: ModelSearchSectionListData, position: Int) {
        searchLocationView.itemView.findViewById<TextView>(R.id.tvSearchLocationName).text = ""
        // The stored position is parsed back in SearchLocationViewHolder.onClick.
        searchLocationView.itemView.findViewById<TextView>(R.id.tvSearchLocationName).tag = position
        searchLocationView.itemView.findViewById<ImageView>(R.id.ivNearBy).visibility = View.GONE
        if (searchLocationName.identifier == EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIdentifier) {
            searchLocationView.itemView.findViewById<ImageView>(R.id.ivNearBy).visibility = View.VISIBLE
            ConstantFunctions.loadRLDrawable(activity, searchLocationName.imageUrl, searchLocationView.itemView.findViewById<ImageView>(R.id.ivNearBy))
            searchLocationView.itemView.findViewById<TextView>(R.id.tvSearchLocationName).text = searchLocationName.subTitle
        }
    }

    /**
     * Decides the view type by class and identifier. For example, a ModelSearchSeactions whose
     * sectionIdentifier equals RECENT_SEARCH's gives RECENT_SEARCH.sectionIntIdentifier. A
     * ModelSearchSeactions or ModelSearchSectionListData with any other identifier, or an object
     * of any other class, falls through to -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = listOfSearchData[position]
        if (item is ModelSearchSeactions) {
            if (item.sectionIdentifier == EnumDestinationSearch.POPULAR_DESTINATION.sectionIdentifier) {
                return EnumDestinationSearch.POPULAR_DESTINATION.sectionIntIdentifier
            } else if (item.sectionIdentifier == EnumDestinationSearch.RECENT_SEARCH.sectionIdentifier) {
                return EnumDestinationSearch.RECENT_SEARCH.sectionIntIdentifier
            }
        } else if (item is ModelSearchSectionListData) {
            if (item.identifier == EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIdentifier) {
                return EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIntIdentifier
            } else if (item.identifier == EnumDestinationSearch.SEARCH_NO_RESULT.sectionIdentifier) {
                return EnumDestinationSearch.SEARCH_NO_RESULT.sectionIntIdentifier
            }
        } else if (item is ModelSearchResult) {
            return SEARCH_RESULT
        }
        return -1
    }

    /**
     * Keeps the given list reference and triggers no refresh, so the caller has to notify the
     * adapter for the RecyclerView to redraw.
     */
    fun setSearchData(list: List<Any>) {
        listOfSearchData = list
    }

    /**
     * The click listener is attached once per holder, on the location name only. The clicked item
     * comes from the position tag written in bindSearchLocationData, so binding must have run
     * before a click.
     */
    private inner class SearchLocationViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        override fun onClick(v: View?) {
            if (v != null && v.id == R.id.tvSearchLocationName) {
                // The tag holds an Int from binding; toString().toInt() turns it back into a list
                // index.
                var position = itemView.findViewById<TextView>(R.id.tvSearchLocationName).tag.toString().toInt()
                searchResultItemClick.onSearchResultItemClicked(listOfSearchData[position] as ModelSearchSectionListData)
            }
        }

        init {
            v.findViewById<TextView>(R.id.tvSearchLocationName).setOnClickListener(this)
        }
    }

    /**
     * Row for the recent-search section. Its nested list is vertical, and its clear button calls
     * the activity only when the activity is an ActivityGetAwaySearch and the current item is a
     * ModelSearchSeactions.
     */
    private inner class SearchSectionTitleViewHolder(titleView: View) : RecyclerView.ViewHolder(titleView), View.OnClickListener {
        var adaoptorRecentSearchSectionList: AdaptorDestinationSearchSectionList

        override fun onClick(v: View?) {
            // Unlike the other holders, this uses adapterPosition instead of a tag to find the
            // section model.
            if (v?.id == R.id.tvHistory && activity is ActivityGetAwaySearch && listOfSearchData[adapterPosition] is ModelSearchSeactions) {
                (activity as ActivityGetAwaySearch).clearRecentHistory(itemView.findViewById<TextView>(R.id.tvHistory).tag.toString(),
                        (listOfSearchData[adapterPosition] as ModelSearchSeactions))
            }
        }

        init {
            titleView.findViewById<TextView>(R.id.tvHistory).setOnClickListener(this)
            // With nested scrolling off, the inner list does not take part in nested scrolling
            // with the outer list.
            titleView.findViewById<RecyclerView>(R.id.rvPupolarSearch).isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(titleView.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            titleView.findViewById<RecyclerView>(R.id.rvPupolarSearch).layoutManager = layoutManager
            // Each holder builds its own nested adapter once, and every later bind reuses it by
            // handing it new data.
            adaoptorRecentSearchSectionList = AdaptorDestinationSearchSectionList(activity)
            titleView.findViewById<RecyclerView>(R.id.rvPupolarSearch).adapter = adaoptorRecentSearchSectionList
        }

    }

    /**
     * Reports a tap on the result title, using the position tag written in bindSearchResult to
     * pick the ModelSearchResult.
     */
    private inner class SearchResultViewHolder(serchResultView: View) : RecyclerView.ViewHolder(serchResultView), View.OnClickListener {
        override fun onClick(v: View?) {
            if (v != null && v.id == R.id.title) {
                var position = itemView.findViewById<TextView>(R.id.title).tag.toString().toInt()
                searchResultItemClick.onSearchResultItemClicked(listOfSearchData[position] as ModelSearchResult)
            }
        }

        init {
            serchResultView.findViewById<TextView>(R.id.title).setOnClickListener(this)
        }

    }

    /**
     * Handles no clicks; its title and image are filled by bindNoSearchResult.
     */
    private inner class SearchNoResultViewHolder(serchResultView: View) : RecyclerView.ViewHolder(serchResultView) {

    }

    /**
     * Holder for the popular-destination section, whose nested entries scroll horizontally.
     * bindPopularSearchData fills it through adaoptorPupularSearchSectionList.
     */
    private inner class PopularSearchViewHolder(popularSearchView: View) : RecyclerView.ViewHolder(popularSearchView) {
        var adaoptorPupularSearchSectionList: AdaptorDestinationSearchSectionList

        init {
            popularSearchView.findViewById<RecyclerView>(R.id.rvPupolarSearch).isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(popularSearchView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            popularSearchView.findViewById<RecyclerView>(R.id.rvPupolarSearch).layoutManager = layoutManager
            adaoptorPupularSearchSectionList = AdaptorDestinationSearchSectionList(activity)
            popularSearchView.findViewById<RecyclerView>(R.id.rvPupolarSearch).adapter = adaoptorPupularSearchSectionList
        }
    }

}
