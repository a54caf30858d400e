/*
 * Shows a destination search screen that asks the search API for data and fills a RecyclerView
 * from one shared list. onCreate builds the views and listeners, then runs doSearch either with a
 * "searchText" extra or with null. Typing more than 3 characters or pressing the keyboard search
 * key with 2 or fewer characters also calls doSearch. Each response clears and rebuilds `list` and
 * passes it to the adapter. Clearing recent history first asks for confirmation, then calls the
 * clear API and reloads with a null query. Picking an item stores it in
 * FilterUserConfiguration.searchResult and closes the screen.
 */
package com.zalmefen.getaways.activites

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdaptorDestinationSearch
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.customizations.AppCompatTransparentBaseActivity
import com.zalmefen.getaways.databinding.ActivityGetAwaySearchGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.enums.EnumDestinationSearch
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.SearchResultItemClick
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelClearRecentHistory
import com.zalmefen.getaways.models.ModelSearchResponse
import com.zalmefen.getaways.models.ModelSearchSeactions
import com.zalmefen.getaways.models.ModelSearchSectionListData
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ConstantFunctions

import kotlinx.android.synthetic.main.activity_get_away_search_gta.*
import kotlinx.android.synthetic.main.layout_header_search_gta.*
import kotlinx.android.synthetic.main.layout_search_noresult_gta.*

/**
 * This class activity represents a search view for destinations.
 * */

class ActivityGetAwaySearch : AppCompatTransparentBaseActivity(), View.OnClickListener, SearchResultItemClick {
    // Backing data for the adapter. It mixes search result objects, ModelSearchSectionListData
    // entries and whole ModelSearchSeactions, which is why its type is Any. Every response clears
    // it before refilling it.
    private val list: MutableList<Any> = ArrayList()
    // Stays null until initializedView creates it, so every use goes through a safe call.
    private var adaptorDestinationSearch: AdaptorDestinationSearch? = null
    private lateinit var binding: ActivityGetAwaySearchGtaBinding

    /**
     * Called when the activity is starting. Initializes the view, the adaptor and the listeners.
     * If connected call the do search method with given search text, otherwise show no internet text with no search header.
     *
     * @param savedInstanceState contains the activity's previously frozen state, if there was one.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initializedView runs, because that method reads the
        // synthetic views of this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_away_search_gta)
        initializedView()
        if (Connectivity.isConnected(this)) {
            if (intent.hasExtra("searchText")) {
                // setText also fires the TextWatcher added in initializedView, which calls
                // doSearch itself when the text is longer than 3 characters.
                etSearch.setText(intent.getStringExtra("searchText"))
                doSearch(intent.getStringExtra("searchText"))
            } else {
                // With a null query the response handler shows only the returned sections.
                doSearch(null)
            }
        } else {
            // No request is sent while offline. The no-result panel shows the offline message
            // instead.
            no_result.visibility = View.VISIBLE
            txtvw_no_search_result.text = resources.getString(R.string.no_internet_connection)
        }
    }

    /**
     * Call the search API with search text.
     *
     * @param query to be passed to the search API, when this param is null or empty the returned sections are shown.
     */
    fun doSearch(query: String?) {
        if (!Connectivity.isConnected(this)) {
            // Here being offline ends the screen, because dismissing the dialog calls finish().
            DialogGetAwayAlert(this, "", resources.getString(R.string.no_internet_connection), false)
                    .apply {
                        setOnDismissListener { finish() }
                    }.show()
            return
        }
        progressLoadingSearch.visibility = View.VISIBLE
        GetAwaysApisController.getSearchDestinationsDataFromApi(query, object : VolleyCallListener<ModelSearchResponse> {
            override fun onResponse(objectResponse: ModelSearchResponse?) {
                // A response can arrive after the user cancelled or picked an item, so views and
                // dialogs of a closing activity are left alone.
                if (isFinishing) {
                    return
                }
                objectResponse?.let {
                    val searchDataSections = objectResponse.data.sections
                    // A fresh scratch list for each response, filled by addSearchSections.
                    val searchSectionLists = ArrayList<ModelSearchSectionListData>()
                    // Clearing first stops results from a previous query from mixing with the new
                    // ones.
                    list.clear()
                    no_result.visibility = View.GONE
                    // Example: the query "rom" with 0 results shows the returned sections, and the
                    // same query with 5 results shows those 5 items. A null or empty query always
                    // shows the sections.
                    if (!TextUtils.isEmpty(query)) {
                        if (objectResponse.data.searchResult.size == 0) {
                            addSearchSections(searchDataSections, searchSectionLists)
                            adaptorDestinationSearch?.setSearchData(list)
                            adaptorDestinationSearch?.notifyDataSetChanged()
                            progressLoadingSearch.visibility = View.GONE
                        } else {
                            // Results are added as they are, with no section entries around them.
                            list.addAll(objectResponse.data.searchResult)
                        }
                    } else {
                        addSearchSections(searchDataSections, searchSectionLists)
                    }
                    // The adapter gets the same list reference each time, then is told to redraw
                    // everything.
                    adaptorDestinationSearch?.setSearchData(list)
                    adaptorDestinationSearch?.notifyDataSetChanged()
                    progressLoadingSearch.visibility = View.GONE
                }
            }

            override fun onError(errorModel: ModelSearchResponse?) {
                if (isFinishing) {
                    return
                }
                // Falls back to a generic message when the error model or its message is null.
                DialogGetAwayAlert(this@ActivityGetAwaySearch, getString(R.string.error), errorModel?.message ?: getString(R.string.opps_wrong), false).show()
                progressLoadingSearch.visibility = View.GONE
            }
        })
    }

    // Walks the sections in order and appends to `list`. For location-name and no-result sections,
    // the caller's scratch list is refilled with the section's items, and only its element 0 is
    // tagged with the section identifier and shown. Popular and recent sections are added whole. Any other
    // identifier is skipped.
    fun addSearchSections(searchDataSections: ArrayList<ModelSearchSeactions>, searchSectionLists: ArrayList<ModelSearchSectionListData>) {
        searchDataSections.forEachIndexed { index, searchDataSection ->
            when {
                searchDataSections[index].sectionIdentifier == EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIdentifier -> {
                    searchSectionLists.clear()
                    searchSectionLists.addAll(searchDataSection.sectionList)
                    // Guards against an empty sectionList before index 0 is read.
                    if (searchSectionLists.size > 0) {
                        searchSectionLists[0].identifier = EnumDestinationSearch.SEARCH_LOCATION_NAME.sectionIdentifier
                        list.add(searchSectionLists[0])
                    }
                }

                searchDataSections[index].sectionIdentifier == EnumDestinationSearch.SEARCH_NO_RESULT.sectionIdentifier -> {
                    searchSectionLists.clear()
                    searchSectionLists.addAll(searchDataSection.sectionList)
                    if (searchSectionLists.size > 0) {
                        searchSectionLists[0].identifier = EnumDestinationSearch.SEARCH_NO_RESULT.sectionIdentifier
                        list.add(searchSectionLists[0])
                    }
                }

                searchDataSections[index].sectionIdentifier == EnumDestinationSearch.POPULAR_DESTINATION.sectionIdentifier -> list.add(searchDataSection)

                searchDataSections[index].sectionIdentifier == EnumDestinationSearch.RECENT_SEARCH.sectionIdentifier -> list.add(searchDataSection)
            }
        }
    }

    /**
     * Initialized the view.
     */
    private fun initializedView() {
        // The configuration or its UI part may be null. The hint and images then receive null.
        val uiConfigData = Configuration.config?.modelConfigurationUiConfig
        etSearch.hint = uiConfigData?.searchResultSearchBarPlaceholderTxt
        ConstantFunctions.loadRLDrawable(this, uiConfigData?.appCorporateImageUrl, header)
        ConstantFunctions.loadStartDrawableED(this, uiConfigData?.searchIcDark, resources.getDimensionPixelSize(R.dimen.d_17_getaway), etSearch)
        val linearLayoutManager = LinearLayoutManager(this)
        // Results are shown as a single vertical list.
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_search!!.layoutManager = linearLayoutManager
        tvCancal.setOnClickListener(this)
        // The activity is passed to the adapter. It implements SearchResultItemClick and offers
        // clearRecentHistory.
        adaptorDestinationSearch = AdaptorDestinationSearch(this)
        rv_search?.adapter = adaptorDestinationSearch
        // The keyboard search action only searches 0 to 3 characters, for example "rom". Returning
        // true consumes the action, and false lets other IME actions go through.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Longer input is already searched while typing
                if (etSearch.text.toString().length <= 3) {
                    doSearch(etSearch.text.toString())
                }
                true
            } else {
                false
            }
        }
        // onTextChanged fires on every edit. Typing "pari" and then "paris" sends two requests,
        // and each response rebuilds `list`, so the one that arrives last decides what is shown.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (Connectivity.isConnected(this@ActivityGetAwaySearch)) {
                    if ((s?.length ?: 0) > 3) {
                        doSearch(s.toString())
                    }
                    // When online, the panel is hidden even if the text is too short to search.
                    no_result.visibility = View.GONE
                } else {
                    // The offline text is set only when the panel is hidden, so it is not set
                    // again on every keystroke.
                    if (no_result.visibility == View.GONE) {
                        no_result.visibility = View.VISIBLE
                        txtvw_no_search_result.text = resources.getString(R.string.no_internet_connection)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // identifier is forwarded to the clear-history API. modelSearchSeaction supplies the alert and
    // button texts, each defaulting to "" when null.
    fun clearRecentHistory(identifier: String, modelSearchSeaction: ModelSearchSeactions) {
        if (!Connectivity.isConnected(this@ActivityGetAwaySearch)) {
            DialogGetAwayAlert(this@ActivityGetAwaySearch, "", resources.getString(R.string.no_internet_connection), false)
                    .apply {
                        setOnDismissListener { finish() }
                    }.show()
            return
        }
        // A confirmation dialog with a cancel button. Nothing is sent unless OK is pressed.
        DialogGetAwayAlert(this@ActivityGetAwaySearch, "", modelSearchSeaction.clearHistoryAlertMessage
                ?: "", true, object : OnOkClickedListener {
            override fun onOkClicked() {
                progressLoadingSearch.visibility = View.VISIBLE
                GetAwaysApisController.getSearchDestinationsClearHistory(identifier, object : VolleyCallListener<ModelClearRecentHistory> {
                    override fun onResponse(objectResponse: ModelClearRecentHistory?) {
                        objectResponse?.let {
                            // On success the sections are reloaded with a null query, so the
                            // recent-search section is refreshed.
                            progressLoadingSearch.visibility = View.GONE
                            if (objectResponse.success) {
                                doSearch(null)
                            }
                        }
                    }

                    override fun onError(errorModel: ModelClearRecentHistory?) {
                        // A failed clear only hides the spinner and shows no message.
                        progressLoadingSearch.visibility = View.GONE
                    }
                })
            }

            override fun onCancelClicked() {}
        }).apply {
            setOkBtnText(modelSearchSeaction.clearHistoryAlertOkButton ?: "")
            setCancelBtnText(modelSearchSeaction.clearHistoryAlertCancelButton ?: "")
        }.show()
    }

    override fun onClick(clickedView: View?) {
        // The cancel text view is the only click handled here, and it closes the screen without
        // storing a result.
        when (clickedView?.id) {
            R.id.tvCancal -> {
                finish()
            }
        }
    }


    override fun onSearchResultItemClicked(searchItem: Any) {
        // The chosen item, which can be any element type of `list`, is stored in
        // FilterUserConfiguration before finishing. No result intent is set.
        FilterUserConfiguration.setSearchResult(searchItem)
        finish()
    }
}
