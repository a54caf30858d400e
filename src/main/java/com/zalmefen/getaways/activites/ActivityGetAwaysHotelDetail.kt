/*
 * Shows one hotel's details as a tabbed pager and lets the user open its map or change the search
 * criteria. onCreate binds the layout, wires the click, tab and page listeners, and reads the
 * hotel id and extra request parameters from the intent. It then either requests data from the
 * view model or shows a blocking offline dialog, so getIntentData must run before loadData, which
 * reads hotelID and apiParams. Results arrive through LiveData observed with a LoadDataObserver,
 * and AdapterHotelDetailPager builds one fragment per section of a ModelHotelDetail. Changing the
 * search criteria reloads the data behind a progress dialog.
 */
package com.zalmefen.getaways.activites

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.zalmefen.getaways.R
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.customizations.AppCompatActivityTranslucent
import com.zalmefen.getaways.databinding.ActivityGetAwaysHotelDetailGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayProgressLoading
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.fragments.hoteldetails.FragmentGetAwayHotelDetailRooms
import com.zalmefen.getaways.fragments.hoteldetails.FragmentHotelDetailTab
import com.zalmefen.getaways.fragments.hoteldetails.FragmentHotelReviews
import com.zalmefen.getaways.interfaces.HotelDetailRefreshListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailResponse
import com.zalmefen.getaways.utils.Connectivity

import org.json.JSONObject

const val HOTEL_DETAIL_UPDATED_REQUEST_CODE = 90

// Extra request parameters passed in with the launching intent
var apiParams: HashMap<String, String>? = null

class ActivityGetAwaysHotelDetail : AppCompatActivityTranslucent(), View.OnClickListener {

    lateinit var activityGetAwaysHotelDetailBinding: ActivityGetAwaysHotelDetailGtaBinding
    /**
     * Stays 0 when the extras are missing, of another type or not parseable.
     */
    private var hotelID: Int = 0
    var progressLoading: DialogGetAwayProgressLoading? = null
    /**
     * onLocation does nothing while this is null, and the analytics calls read it with !!.
     */
    var modelSelectedHotelDetail: ModelHotelDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityGetAwaysHotelDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_aways_hotel_detail_gta)
        setViews()
        getIntentData()
        // Connectivity is checked only once, at creation; when offline, the dialog's OK button
        // finishes the activity.
        if (Connectivity.isConnected(this)) loadData() else showNoInternetDialog()
    }

    private fun getIntentData() {

        // The extra may be a String or an Int: "123" becomes 123, while "abc" throws
        // NumberFormatException, which the catch turns into 0.
        try {
            if (intent != null) {
                if (intent.extras != null) {
                    if (intent?.extras?.get("hotelID") is String) {
                        hotelID = (intent?.extras?.get("hotelID") as String).toInt()
                    } else if (intent?.extras?.get("hotelID") is Int) {
                        hotelID = ((intent?.extras?.get("hotelID") as Int))
                    }
                } else {
                    hotelID = 0
                }
            } else hotelID = 0
        } catch (ignore: Exception) {
            hotelID = 0
        }

        // A missing extra yields null, and loadData passes that null on as it stands.
        @Suppress("UNCHECKED_CAST")
        apiParams = intent.getSerializableExtra("apiParams") as HashMap<String, String>?

    }

    private fun showNoInternetDialog() {
        val dialog = DialogGetAwayAlert(this, resources.getString(R.string.no_internet), resources.getString(R.string.no_internet_connection), false,
                object : OnOkClickedListener {
                    override fun onOkClicked() {
                        finish()
                    }

                    override fun onCancelClicked() {

                    }
                },
        )
        // Not cancelable, so the only way out is OK, which finishes the activity.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun loadData() {
        // ViewModelProviders.of(this) returns the same view model instance on every call for this
        // activity, so reloads reuse it.
        val dataModel = ViewModelProviders.of(this).get(ModelHotelDetailResponse::class.java)
        // Each call registers a new lifecycle-bound LoadDataObserver on whatever LiveData this
        // call returns.
        dataModel.getHotelDetailDataModel(hotelID, apiParams).observe(this, LoadDataObserver(this))
    }

    private fun setViews() {
        // Lets expressions in the layout call this activity's public methods, such as
        // activityFinish.
        activityGetAwaysHotelDetailBinding.activity = this
        val confiData = Configuration.config
        // The configuration is bound only when one exists; otherwise the binding's config is left
        // unset.
        confiData?.let {
            with(activityGetAwaysHotelDetailBinding) {
                config = it
            }
        }
        (findViewById<View>(R.id.ivLocationIcon) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.llCheckInOut) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.llCheckInOut2) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.shimmerViewHotelDetail) as ShimmerFrameLayout).startShimmer()
        (findViewById<View>(R.id.tabLayoutHotelDetail) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tab titles come from the adapter's section titles and are matched
            // case-insensitively. A rooms tab logs a plain click, a details tab adds the source
            // type, and any other tab logs nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.text.toString().equals(EnumHotelDetailsIdentifiers.SECTION_HOTEL_ROOMS.identifer, true)) {
                    AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_HOTEL_ROOMS.identifier, false)

                } else if (tab.text.toString().equals(EnumHotelDetailsIdentifiers.SECTION_HOTEL_DETAILS.identifer, true)) {

                    val obj = JSONObject()
                    obj.put("soure_type", modelSelectedHotelDetail!!.analyticsSourceType)

                    AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_HOTEL_DETAILS.identifier, obj, false)
                }
            }
        }
        )

        (findViewById<View>(R.id.pagerHotelDetail) as ViewPager).addOnPageChangeListener(PageChangeListener())
        (findViewById<View>(R.id.pagerHotelDetail) as ViewPager).setOffscreenPageLimit(3)
        (findViewById<View>(R.id.tabLayoutHotelDetail) as TabLayout).setupWithViewPager(findViewById<View>(R.id.pagerHotelDetail) as ViewPager)
    }

    override fun onClick(v: View?) {


        // A null view matches no branch and is ignored.
        when (v?.id) {

            R.id.ivLocationIcon -> {

                onLocation()
            }

            // Both check-in/out rows open the same criteria dialog.
            R.id.llCheckInOut -> {
                searchCriteria()
            }

            R.id.llCheckInOut2 -> {
                searchCriteria()
            }
        }
    }

    private fun onLocation() {
        // Taps made before hotel data has loaded are ignored.
        if (modelSelectedHotelDetail != null) {
            val drawMapIntent = Intent(this, ActivityGetAwayDirection::class.java)

            // Coordinates, name, id and source type are added only when both latitude and
            // longitude exist; otherwise the direction screen starts with no extras.
            if (modelSelectedHotelDetail?.hotelLat != null) {
                if (modelSelectedHotelDetail?.hotelLng != null) {
                    drawMapIntent.putExtra("LAT", modelSelectedHotelDetail?.hotelLat)
                    drawMapIntent.putExtra("LNG", modelSelectedHotelDetail?.hotelLng)
                    drawMapIntent.putExtra("NAME", modelSelectedHotelDetail?.hotelName)
                    drawMapIntent.putExtra("hotel_id", hotelID)
                    drawMapIntent.putExtra("soure_type", modelSelectedHotelDetail!!.analyticsSourceType)
                }
            }

            startActivity(drawMapIntent)
            // Logged after the direction screen is started, with the hotel id and source type.
            triggerLogEvent()
        }
    }

    private fun searchCriteria() {
        val dialogGetAwayTravellerDetails = DialogGetAwayTravellerDetailsNew(this, true,
                hotelDetailRefreshListener = object : HotelDetailRefreshListener {
                    override fun OnDetailRefreshListener() {
                        // Created lazily on the first refresh and reused for later ones.
                        if (progressLoading == null) {
                            progressLoading = DialogGetAwayProgressLoading(this@ActivityGetAwaysHotelDetail)
                        }
                        progressLoading?.show()
                        loadData()

                        // Tells the launching activity that the criteria changed and data was
                        // reloaded.
                        setResult(RESULT_OK)


                    }

                },
        )
        dialogGetAwayTravellerDetails.show()
        // Logs the booking information held when the dialog opens, before the user edits it.
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_SEARCH_CRITERIA.identifier, FilterUserConfiguration.getBookingInformation(), false)

    }

    /**
     * Public entry point for closing this screen.
     */
    fun activityFinish() {
        finish()
    }


    private fun triggerLogEvent() {
        val obj = JSONObject()
        obj.put("hotel_id", hotelID)
        obj.put("soure_type", modelSelectedHotelDetail!!.analyticsSourceType)

        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_MAP.identifier, obj, true)

    }


    /**
     * Serves one page per entry in the model's hotelDetailSectionItems. FragmentStatePagerAdapter
     * saves and destroys fragments that leave the retained range, and the pager keeps three pages
     * on each side.
     */
    inner class AdapterHotelDetailPager(fm: FragmentManager, private val modelHotelDetail: ModelHotelDetail?) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {

            // Identifiers are compared case-sensitively here, unlike in the tab listener; an
            // unknown identifier gets an empty Fragment.
            if (modelHotelDetail?.hotelDetailSectionItems?.get(position)?.sectionIdentifier.equals(EnumHotelDetailsIdentifiers.SECTION_HOTEL_ROOMS.identifer)) {
                val roomsItems = modelHotelDetail?.hotelDetailSectionItems?.get(position)?.roomsItems
                // Rooms pages get the whole model plus that section's room items, with no details.
                return FragmentGetAwayHotelDetailRooms.newInstance(modelHotelDetail, roomsItems, null)
            } else if (modelHotelDetail?.hotelDetailSectionItems?.get(position)?.sectionIdentifier.equals(EnumHotelDetailsIdentifiers.SECTION_HOTEL_DETAILS.identifer)) {
                val details = modelHotelDetail?.hotelDetailSectionItems?.get(position)?.details
                return FragmentHotelDetailTab.newInstance(modelHotelDetail, null, details)
            } else if (modelHotelDetail?.hotelDetailSectionItems?.get(position)?.sectionIdentifier.equals(EnumHotelDetailsIdentifiers.SECTION_HOTEL_REVIEWS.identifer)) {
                val item = modelHotelDetail?.hotelDetailSectionItems?.get(position)
                return FragmentHotelReviews.newInstance(item)
            }

            return Fragment()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // These titles become the tab texts once the TabLayout is set up with this pager.
            return modelHotelDetail?.hotelDetailSectionItems?.get(position)?.sectionTitle
        }

        override fun getCount(): Int {
            // A null model or section list gives zero pages.
            return modelHotelDetail?.hotelDetailSectionItems?.size ?: 0
        }

    }


}
