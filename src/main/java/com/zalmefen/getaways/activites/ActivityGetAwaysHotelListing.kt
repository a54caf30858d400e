/*
 * Shows a paged list of hotel search results, with horizontal attribute chips, a filter dialog, a
 * map view and a simulated progress bar. onCreate styles the header and menus from the remote
 * Configuration and asks the view model for the first page. Responses come back through the
 * LiveData observer into onSuccessResponse or onErrorResponse, which stop the progress timer,
 * merge results and update the empty-state views. Scrolling to the bottom requests further pages
 * using the running offset. Filter, attribute and search edits all go through
 * clearHotelListingAndMap, which resets paging, restarts the timer and searches again.
 */
package com.zalmefen.getaways.activites

import android.animation.ObjectAnimator
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableBoolean
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdapterHotelAttributeListing
import com.zalmefen.getaways.adaptors.AdapterHotelListing
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.customizations.AppCompatTransparentBaseActivity
import com.zalmefen.getaways.databinding.ActivityHotelListingGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.fragments.hotellisting.HotelMapFragment
import com.zalmefen.getaways.fragments.search.FiltersDialogFragment
import com.zalmefen.getaways.interfaces.FilterResultItemClick
import com.zalmefen.getaways.interfaces.HotelDetailRefreshListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.models.HotelsAttributesItem
import com.zalmefen.getaways.models.HotelsOutletListingItem
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ConstantFunctions.Companion.loadARGBImage
import com.zalmefen.getaways.utils.ConstantFunctions.Companion.loadRLDrawable
import com.zalmefen.getaways.utils.ConstantFunctions.Companion.parseColor
import com.zalmefen.getaways.utils.FilterSingelton
import com.zalmefen.getaways.viewmodels.HotelListingViewModel
import org.json.JSONObject
import java.util.Locale
import kotlin.random.Random

class ActivityGetAwaysHotelListing : AppCompatTransparentBaseActivity(), View.OnClickListener,
    FilterResultItemClick, AdapterHotelAttributeListing.OnAttributesSelected,
    HotelDetailRefreshListener {

    private val API_TAG = "ActivityGetAwaysHotelListing"
    lateinit var adapterHotelAttributeListing: AdapterHotelAttributeListing
    lateinit var adapterHotelListing: AdapterHotelListing
    /**
     * Count of "search_similar_results" items received so far; sent as the paging start, so 0
     * means the first page.
     */
    private var offset: Int = 0
    /**
     * -1 is passed unchanged as the sort argument of the cache request.
     */
    private var sortByValue = -1
    private var hotelAttributesFilters = ArrayList<HotelsAttributesItem>()
    /**
     * True while a page request is in flight; the scroll listener checks it so a second page is
     * not requested at the same time.
     */
    private var isLoading: Boolean = false
    /**
     * Set from the last page: true only if that page's similar-results section held items.
     */
    private var hasMoreToLoad = false
    private lateinit var binding: ActivityHotelListingGtaBinding
    /**
     * Price bounds parsed from the latest response and passed to the filter dialog as its range.
     */
    var priceMaxRange: Double = 0.0
    var priceMinRange: Double = 0.0
    private lateinit var mainLayoutManager: LinearLayoutManager
    /**
     * Bound to the layout to show the full-screen loading state, which is used for first-page
     * requests only.
     */
    private val isProgress = ObservableBoolean(false)
    lateinit var mCountDownTimer: CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_listing_gta)
        binding.header.title = FilterUserConfiguration.modelSearchResult.title
        binding.isProgress = isProgress
        // The observer sends a non-null response to the success path and null to the error path,
        // which then shows the generic message.
        dataModel = ViewModelProviders.of(this).get(HotelListingViewModel::class.java)
        dataModel.modelSearchDetailResponse.observe(
            this,
            Observer { modelSearchDetailResponse: ModelSearchDetailResponse? ->
                if (modelSearchDetailResponse != null) {
                    onSuccessResponse(modelSearchDetailResponse)
                } else {
                    onErrorResponse(modelSearchDetailResponse)
                }
            })
        // The %@ and %ld placeholders are turned into %s so String.format accepts all five values
        // in order: check-in, check-out, days, guests, rooms. If there is no configuration, the
        // location text is left unset.
        Configuration.config?.let { it ->
            binding.location = String.format(
                Locale.ENGLISH,
                it.modelConfigurationUiConfig?.hotelListingsSearchResultsFormat?.replace("%@", "%s")?.replace("%ld", "%s")
                    ?: "",
                FilterUserConfiguration.getTravellerCheckInDate(),
                FilterUserConfiguration.getTravellerCheckOutDate(),
                FilterUserConfiguration.getTravellingDays(),
                FilterUserConfiguration.getTravellerGuestsCount(),
                FilterUserConfiguration.getTravellerRoomsCount()
            )
        }
        findViewById<TextView>(R.id.tvLocation).setOnClickListener { v: View -> onClick(v) }
        findViewById<ImageView>(R.id.ivEdit).setOnClickListener { v: View -> onClick(v) }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v: View -> onClick(v) }
        val filterLayoutManager = LinearLayoutManager(this)
        filterLayoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.filterRecyclerView).layoutManager = filterLayoutManager
        adapterHotelAttributeListing = AdapterHotelAttributeListing(this, this)
        findViewById<RecyclerView>(R.id.filterRecyclerView).adapter = adapterHotelAttributeListing
        mainLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.verticalMainRecyclerView).layoutManager = mainLayoutManager
        adapterHotelListing = AdapterHotelListing(this, true)
        findViewById<RecyclerView>(R.id.verticalMainRecyclerView).adapter = adapterHotelListing
        Configuration.config?.modelConfigurationUiConfig?.apply {
            loadARGBImage(this@ActivityGetAwaysHotelListing, appCorporateImageUrl,findViewById(R.id.headerBgView))
            loadARGBImage(this@ActivityGetAwaysHotelListing, backIcon,findViewById(R.id.iv_back))
            loadARGBImage(this@ActivityGetAwaysHotelListing, editIcon,findViewById(R.id.ivEdit))
            findViewById<AppCompatTextView>(R.id.tvProgressTitle).text =
                hotelLoadingProgressLabel ?: getString(R.string.hold_on_search)
        }

        // The header uses the corporate image when a URL is configured, and the local gradient
        // otherwise.
        if (!TextUtils.isEmpty(Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl))
            loadRLDrawable(
                this@ActivityGetAwaysHotelListing,
                Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl,
                findViewById<View>(R.id.header)
            )
        else
            findViewById<View>(R.id.header).background =
                ContextCompat.getDrawable(this, R.drawable.shape_gradient_primary_color_left_right_gta)
        loadARGBImage(
            this@ActivityGetAwaysHotelListing,
            Configuration.config?.modelConfigurationUiConfig?.hotelOutletListingEmptyViewTopImage,
            findViewById<ImageView>(R.id.img_vw_search_no_record)
        )
        // Each first call needs a menu with that identifier; if none matches, first throws
        // NoSuchElementException.
        Configuration.config?.listSearchResultMenus?.apply {
            val menuFilter =
                first { modelSearchResultMenu -> modelSearchResultMenu.menu_identifier == "menu_filter" }
            findViewById<TextView>(R.id.tvFilter).text = menuFilter.menu_title
            // A parsed color of 0 leaves the layout's own text color in place.
            parseColor(menuFilter.text_color).takeIf { it != 0 }?.apply {
                findViewById<TextView>(R.id.tvFilter).setTextColor(this)
            }
            loadARGBImage(
                this@ActivityGetAwaysHotelListing,
                menuFilter.menu_image_url,
                findViewById(R.id.ivFilter)
            )
            val menuMap =
                first { modelSearchResultMenu -> modelSearchResultMenu.menu_identifier == "menu_map" }
            val mapTxtColor = parseColor(menuMap.text_color)
            findViewById<TextView>(R.id.tvMap).text = menuMap.menu_title
            mapTxtColor.takeIf { it != 0 }?.apply {
                findViewById<TextView>(R.id.tvMap).setTextColor(this)
            }
            loadARGBImage(
                this@ActivityGetAwaysHotelListing,
                menuMap.menu_image_url,
                findViewById(R.id.ivMap)
            )
        }

        // The first page is requested before the scroll listener is attached and before the
        // progress timer starts; both are ready before any response can be delivered on the main
        // thread.
        hitSearchApi()
        findViewById<LinearLayout>(R.id.mapBtnContainer).setOnClickListener {
            showMap()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_MAP_VIEW.identifier, true)
        }
        setRecycleScrollListener()
        // Runs about 9000 ms with a tick every 1000 ms.
        mFunProgressTimer(MAX_VALUE_ESTIMATE.toLong(), CYCLE_ESTIMATE.toLong())
    }


    private fun onErrorResponse(errorModel: ModelSearchDetailResponse?) {
        // A response may arrive after finish(); returning early stops the UI updates and the
        // dialog from running on a closing activity.
        if(isFinishing) return
        // The bottom bar stays on while any filter or attribute is selected, even with no results,
        // so the user can still change the filters.
        binding.isBottomBarEnable =
            (adapterHotelListing.getDataList().isNotEmpty() || (FilterSingelton.instance.selected_filters!!.isNotEmpty() || hotelAttributesFilters.isNotEmpty()))
        // Complete the progress indicator
            mCountDownTimer.cancel()
            // Jumps the bar to 100% over one second. The horizontal progress is hidden after the
            // same delay, so the finished animation can be seen first.
            mFunProgreeAnimation(100,1000)
        isLoading = false
        isProgress.set(isLoading)
        Handler(Looper.getMainLooper()).postDelayed({ binding.setShowHorizontalProgress(false) }, 1000)
        findViewById<ProgressBar>(R.id.bottomProgressBar).visibility = View.GONE
        // Falls back to the generic error text when there is no response or it has no message.
        DialogGetAwayAlert(this, "", errorModel?.message?:getString(R.string.opps_wrong), false).show()
    }

    private fun onSuccessResponse(modelSearchDetailResponse: ModelSearchDetailResponse) {
        if(isFinishing) return
        // The cache request is sent only for the first page; its callbacks do nothing.
        if (offset == 0)
            hitSearchCacheApi()

        // Complete the progress indicator
        mCountDownTimer.cancel()
        mFunProgreeAnimation(100,1000)
        isLoading = false
        isProgress.set(isLoading)
        Handler(Looper.getMainLooper()).postDelayed({ binding.setShowHorizontalProgress(false) }, 1000)
        modelSearchDetailResponse.let {
            findViewById<LinearLayout>(R.id.filterByContainer).setOnClickListener { v: View -> onClick(v) }
            findViewById<ProgressBar>(R.id.bottomProgressBar).visibility = View.GONE
            // Commas are removed before parsing, so "1,250" gives 1250.0; a null or empty value
            // gives 0.0.
            priceMinRange =
                if (it.data?.priceMinRange.isNullOrEmpty()) 0.0 else it.data?.priceMinRange?.replace(
                    ",",
                    ""
                )?.toDouble()!!
            priceMaxRange =
                if (it.data?.priceMaxRange.isNullOrEmpty()) 0.0 else it.data?.priceMaxRange?.replace(
                    ",",
                    ""
                )?.toDouble()!!

            it.data?.hotelsOutletListing?.apply {
                // The first page fills the adapter. Later pages add only the items of their
                // "search_similar_results" section to the existing section of the same name; any
                // other sections on later pages are dropped.
                if (adapterHotelListing.getDataList().isEmpty())
                    adapterHotelListing.setData(this)
                else {
                    forEach { hotelOutletItem ->
                        adapterHotelListing.getDataList().forEach { sectionItem: HotelsOutletListingItem ->
                            if (hotelOutletItem.sectionIdentifier == "search_similar_results" && sectionItem.sectionIdentifier == "search_similar_results") {
                                sectionItem.sectionList!!.addAll(hotelOutletItem.sectionList!!.toList())
                            }
                        }
                    }

                }
                // An empty page list leaves hasMoreToLoad false and offset unchanged.
                if (this.isEmpty())
                    hasMoreToLoad = this.isNotEmpty()
                else
                    this.forEach { sectionItem: HotelsOutletListingItem ->
                        if (sectionItem.sectionIdentifier == "search_similar_results") {
                            sectionItem.sectionList!!.apply {
                                // Offset grows by the size of the similar-results section. For
                                // example, pages of 20 and then 15 items give offsets of 20 and
                                // then 35, and an empty section stops further paging.
                                offset += size
                                hasMoreToLoad = isNotEmpty()
                            }
                        }
                    }

                binding.isBottomBarEnable =
                    (adapterHotelListing.getDataList().isNotEmpty() || (FilterSingelton.instance
                        .selected_filters!!.isNotEmpty() || hotelAttributesFilters.isNotEmpty()))

            }
            // Chips are filled only from the first response after a reset, so later pages do not
            // replace the user's attribute list.
            if (adapterHotelAttributeListing.getData().isEmpty()) {
                it.data?.hotelsAttributes?.let {
                    adapterHotelAttributeListing.setData(it)
                }
            }
            adapterHotelListing.notifyDataSetChanged()
            showOrHideSearchMessage()
            // The chip row is hidden when the response has an empty attribute list; it keeps its
            // current visibility when the list is null.
            it.data?.hotelsAttributes?.let {
                if (it.isEmpty())
                    findViewById<RecyclerView>(R.id.filterRecyclerView).visibility = View.GONE
                else
                    findViewById<RecyclerView>(R.id.filterRecyclerView).visibility = View.VISIBLE
            }
        }

    }

    // Simulated progress: advances about 10% per tick until the search response arrives
    private fun mFunProgressTimer( mTotalSecounds: Long, mInterval:Long){
        if (::mCountDownTimer.isInitialized) {
            mCountDownTimer.cancel()
        }
        findViewById<TextView>(R.id.mTvProgress).text = ""
        findViewById<ProgressBar>(R.id.mPb).progress = 0
        var i = 0
        var mVal : Int = 0
        mCountDownTimer = object : CountDownTimer(mTotalSecounds, mInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Tick i shows a random value from 10(i-1) up to 10i, not including 10i; on the
                // third tick, for example, mVal is 30 and the value falls between 20 and 29.
                i++
                mVal = i*10
                mFunProgreeAnimation(Random.nextInt(mVal-10,mVal),300L)
            }

            override fun onFinish() {
                // If no response has arrived by the end, the bar is held at 99% until a response
                // cancels the timer and completes it.
                mFunProgreeAnimation(99,300)
                findViewById<TextView>(R.id.mTvProgress).text = "99 %"
            }
        }
        mCountDownTimer.start()

    }
    private fun mFunProgreeAnimation(mVal: Int, mAnimTime:Long){
        findViewById<TextView>(R.id.mTvProgress).text = "$mVal %"
        // Animates the ProgressBar "progress" property linearly from its current value to mVal,
        // while the text shows the target value at once.
        val animation: ObjectAnimator = ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.mPb), "progress", mVal)
        animation.duration = mAnimTime
        animation.interpolator = LinearInterpolator()
        animation.start()
    }


    private fun hitSearchApi() {
        // When offline, the alert's OK button closes the activity, since the screen has nothing to
        // show without a search.
        if (Connectivity.isConnected(this)) {
            isLoading = true
            // Later pages show only the bottom progress bar, which the scroll listener makes
            // visible.
            if (offset == 0) {
                //Show progress
                isProgress.set(true)
                binding.setShowHorizontalProgress(true)
            }

            // The no-results view is hidden while loading; showOrHideSearchMessage decides again
            // after a successful response.
            findViewById<View>(R.id.no_result_found).visibility = View.GONE
            dataModel.getHotelListing(offset, hotelAttributesFilters)

        } else
            DialogGetAwayAlert(
                this,
                "",
                resources.getString(R.string.no_internet_connection),
                false,
                object : OnOkClickedListener {
                    override fun onOkClicked() {
                        finish()
                    }

                    override fun onCancelClicked() {

                    }
                }).show()
    }

    private fun hitSearchCacheApi() {
        // The cache request is skipped silently when offline.
        if (Connectivity.isConnected(this))
            GetAwaysApisController.getHotelsListFromCacheApi(API_TAG, sortByValue, offset, null, null,
                SearchCacheApiListener())
    }


    private fun setRecycleScrollListener() {
        findViewById<RecyclerView>(R.id.verticalMainRecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The request fires when scrolling settles with no more room below, no request in
                // flight and more pages expected.
                val canScrollDown = recyclerView.canScrollVertically(1)
                if (!canScrollDown && !isLoading && hasMoreToLoad) {
                    findViewById<ProgressBar>(R.id.bottomProgressBar).visibility = View.VISIBLE
                    hitSearchApi()
                }
            }
        })
    }

    /**
     * The empty message stays visible unless at least one section has a non-null, non-empty item
     * list.
     */
    private fun showOrHideSearchMessage() {
        var showTxtAndImg = true
        if (adapterHotelListing.getDataList().isEmpty())
            showTxtAndImg = true
        else
            adapterHotelListing.getDataList().forEach { outletItem ->
                if (outletItem.sectionList != null) if (outletItem.sectionList!!.size > 0) showTxtAndImg =
                    false
            }
        if (showTxtAndImg) {
            findViewById<View>(R.id.no_result_found).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtvw_no_search_result).text =
                Configuration.config?.modelConfigurationUiConfig?.hotelOutletListingEmptyViewText
        } else
            findViewById<View>(R.id.no_result_found).visibility = View.GONE
    }

    /**
     * Refreshes the title from the stored search result, moves an attached map fragment to the
     * destination, then re-runs the search with the updated traveller values.
     */
    override fun OnDetailRefreshListener() {

        binding.header.title = FilterUserConfiguration.modelSearchResult.title
        ((supportFragmentManager.findFragmentById(R.id.mapContainer) as? HotelMapFragment)?.moveMapToDestinationLatLng())
        updateResults()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with HOTEL_DETAIL_UPDATED_REQUEST_CODE and RESULT_OK re-runs the search.
        if (requestCode == HOTEL_DETAIL_UPDATED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            updateResults()
        }
    }

    /**
     * Rebuilds the location line from the current traveller values with the same placeholder
     * conversion as onCreate, then searches from scratch.
     */
    private fun updateResults() {
        binding.location = String.format(
            Locale.ENGLISH,
            Configuration.config?.modelConfigurationUiConfig?.hotelListingsSearchResultsFormat?.replace("%@", "%s")?.replace("%ld", "%s")
                ?: "",
            FilterUserConfiguration.getTravellerCheckInDate(),
            FilterUserConfiguration.getTravellerCheckOutDate(),
            FilterUserConfiguration.getTravellingDays(),
            FilterUserConfiguration.getTravellerGuestsCount(),
            FilterUserConfiguration.getTravellerRoomsCount()
        )
        // Unlike a filter change, this also clears the chip list and the selected attributes.
        resetAllDataAndHitApi()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back)
            finish()
        else if (v?.id == R.id.mapBtnContainer) {
            showMap()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_MAP_VIEW.identifier, true)
        } else if (v?.id == R.id.tvLocation) {
            // The location text and the edit icon open the same traveller dialog and log the same
            // event.
            DialogGetAwayTravellerDetailsNew(this, true, this).show()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_EDIT_SEARCH.identifier, true)
        } else if (v?.id == R.id.ivEdit) {
            DialogGetAwayTravellerDetailsNew(this, true, this).show()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_EDIT_SEARCH.identifier, true)
        } else if (v?.id == R.id.filterByContainer)
            showFilterDialog()

    }

    /**
     * Hides the list, the bottom bar and the map button, then puts a new map fragment in place of
     * the last one; it receives the current attribute selection as a serializable argument.
     */
    private fun showMap() {
        findViewById<LinearLayout>(R.id.mapBtnContainer).visibility = View.GONE
        findViewById<FrameLayout>(R.id.mapContainer).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.bottomBtnContainer).visibility = View.GONE
        findViewById<RecyclerView>(R.id.verticalMainRecyclerView).visibility = View.GONE
        val arguments = Bundle()
        arguments.putSerializable("hotelAttributesFilters", hotelAttributesFilters)

        supportFragmentManager.beginTransaction()
            .replace(R.id.mapContainer, HotelMapFragment.newInstance(arguments), HotelMapFragment.TAG)
            .commit()

    }

    /**
     * Restores the list, the bottom bar and the map button; the map container is only hidden, and
     * its fragment stays attached.
     */
    fun hideMap() {
        findViewById<LinearLayout>(R.id.mapBtnContainer).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.mapContainer).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bottomBtnContainer).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.verticalMainRecyclerView).visibility = View.VISIBLE
    }

    fun showFilterDialog() {
        val params: JSONObject = FilterUserConfiguration.getBookingInformation()
        // The analytics screen is chosen by map visibility: DESTINATION when the map container is
        // gone, MAP_VIEW otherwise.
        if (findViewById<FrameLayout>(R.id.mapContainer).visibility == View.GONE) {
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_FILTER.identifier, params, true)
        } else {
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.MAP_VIEW.identifier, EnumAnalyticsEvents.CLICK_FILTER.identifier, params, true)
        }

        if (Connectivity.isConnected(this))
            OpenFilterDialog()
        else
            showNoInternetDialog()


    }

    private fun showNoInternetDialog() {
        val dialogGetAwayAlert = DialogGetAwayAlert(
            this, resources.getString(R.string.no_internet),
            resources.getString(R.string.no_internet_connection), false
        )
        dialogGetAwayAlert.setCancelable(false)
        dialogGetAwayAlert.show()
    }

    /**
     * The chip data is cleared, so the next first-page response can fill the chips again.
     */
    private fun resetAllDataAndHitApi() {
        adapterHotelAttributeListing.clearData()
        hotelAttributesFilters.clear()
        clearHotelListingAndMap()
    }

    /**
     * Resets the paging state before hitSearchApi, so the request starts at offset 0 and shows the
     * full progress overlay. The map fragment, if attached, receives the current attributes so it
     * stays in step with the list.
     */
    private fun clearHotelListingAndMap() {
        offset = 0
        binding.isBottomBarEnable = false
        adapterHotelListing.clearData()
        isLoading = false
        hasMoreToLoad = false
        mFunProgressTimer(MAX_VALUE_ESTIMATE.toLong(), CYCLE_ESTIMATE.toLong())
        hitSearchApi()
        (supportFragmentManager.findFragmentById(R.id.mapContainer) as? HotelMapFragment)?.applySelectedAttributesAndFilters(
            hotelAttributesFilters
        )
    }

    /**
     * The price range is truncated to Long, so 1250.75 becomes 1250.
     */
    private fun OpenFilterDialog() {
        val myDialogFragment: FiltersDialogFragment =
            FiltersDialogFragment.newInstance(priceMinRange.toLong(), priceMaxRange.toLong())
        val fm: FragmentManager = supportFragmentManager
        myDialogFragment.arguments
        myDialogFragment.show(fm, "filter_dialog")
    }

    override fun OnFilterResultClick(localSelectedFilters: ArrayList<Any>?) {
        // The selection is kept in the shared FilterSingelton; onErrorResponse and
        // onSuccessResponse read it to decide whether the bottom bar is enabled.
        FilterSingelton.instance.selected_filters = localSelectedFilters

        FilterSingelton.instance.selected_filters?.let { selectedFilters ->
            if (selectedFilters.isEmpty()) {
                findViewById<TextView>(R.id.tvFilterCount).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvFilterCount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvFilterCount).text =
                    selectedFilters.size.toString()
                // Groups selected keys by API parameter. For example, Options with keys "4" and
                // "5" under the same parameter become one list [4, 5], and a price range becomes a
                // list of [min, max].
                val keyFilterHashParams = HashMap<String, ArrayList<String>>()
                for (`object` in selectedFilters) {
                    if (`object` is Option) {
                        if (keyFilterHashParams[`object`.api_param_name] != null) {
                            val keyList = keyFilterHashParams[`object`.api_param_name]
                            keyList!!.add(`object`.key)
                        } else {
                            val keyList = ArrayList<String>()
                            keyList.add(`object`.key)
                            keyFilterHashParams[`object`.api_param_name] = keyList
                        }
                    } else if (`object` is ModelPriceRangeSelected) {
                        val modelPriceRangeSelected = `object`
                        val keyList = ArrayList<String>()
                        keyList.add(modelPriceRangeSelected.minValueSelected.toString())
                        keyList.add(modelPriceRangeSelected.maxValueSelected.toString())
                        keyFilterHashParams[modelPriceRangeSelected.apiParamName] = keyList
                    }
                }
                analyticEventHandler(keyFilterHashParams)

            }
        }
        // Runs for empty selections too, so clearing all filters also re-runs the search.
        clearHotelListingAndMap()
    }

    override fun applySelectedAttributes(hotelAttributesFilters: List<HotelsAttributesItem>) {
        // The list must be an ArrayList at runtime; any other List type makes this cast throw
        // ClassCastException.
        this.hotelAttributesFilters = hotelAttributesFilters as ArrayList<HotelsAttributesItem>
        clearHotelListingAndMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is always created in onCreate, so cancelling it here needs no check. Clearing
        // the shared selection keeps these filters from carrying over to the next time the screen
        // opens.
        mCountDownTimer.cancel()
        FilterSingelton.instance.selected_filters?.clear()
    }
    private fun analyticEventHandler(valuesList: HashMap<String, ArrayList<String>>){
        val params = JSONObject()
        for (entry  in valuesList){
            // Each value is stored as the list's toString, for example "[4, 5]", not as a JSON
            // array.
            params.put(entry.key, entry.value.toString())
        }
        AnalyticsEventJsonHandler.logEvent(
            EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_FILTER.identifier, params, true)
    }
    companion object{

        /**
         * Total run time of the simulated progress timer, in milliseconds.
         */
        private const val MAX_VALUE_ESTIMATE = 9000
        /**
         * Tick interval of that timer, in milliseconds.
         */
        private const val CYCLE_ESTIMATE = 1000

    }




    /**
     * Created in onCreate before the observer is registered; every request goes through
     * getHotelListing.
     */
    private lateinit var dataModel: HotelListingViewModel
}
