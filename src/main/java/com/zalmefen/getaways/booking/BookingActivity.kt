/*
 * Shows the user's bookings in two tabs, upcoming and previous, each a FragmentBookingPrevious
 * page inside a ViewPager. onCreate binds the layout, styles the header, then either fetches
 * bookings or, with no connection, shows a blocking dialog whose OK closes the activity. The fetch
 * callback builds the pager on the first load, or pushes fresh lists into the existing fragments
 * through ItemDataSetChanged, and then chooses the starting tab. A TabLayout listener recolors tab
 * text as the selection changes.
 */
package com.zalmefen.getaways.booking

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.customizations.AppCompatTransparentBaseActivity
import com.zalmefen.getaways.databinding.ActivityBookingGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.fragments.bookings.FragmentBookingPrevious
import com.zalmefen.getaways.interfaces.ItemDataSetChanged
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.userbookings.ModelUserBookingData
import com.zalmefen.getaways.models.userbookings.ModelUserBookingResponse
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ConstantFunctions

import java.util.ArrayList

class BookingActivity : AppCompatTransparentBaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate and used only for the header title; every other view is reached through
     * findViewById.
     */
    private lateinit var binding: ActivityBookingGtaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_gta)
        binding.header.setTitle(getString(R.string.my_bookings))
        setView()
        getBookings()
    }

    private fun setView() {
        // The back icon comes from the configured UI settings. The header uses the corporate image
        // when its URL is non-empty and the gradient drawable otherwise.
        ConstantFunctions.loadRGBImage(this, Configuration.config?.modelConfigurationUiConfig!!.backIcon,
                findViewById(R.id.iv_back))
        if (!TextUtils.isEmpty(Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl))
            ConstantFunctions.loadRLDrawable(this, Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl,
                    findViewById(R.id.header))
        else
            findViewById<View>(R.id.header).background = ContextCompat.getDrawable(this,
                    R.drawable.shape_gradient_primary_color_left_right_gta)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
    }

    private fun getBookings() {
        // Bookings are requested only when connected; otherwise the dialog below ends the
        // activity.
        if (Connectivity.isConnected(this)) {
            loadUserBookingsData(true)
        } else {
            showNoInternetDialog()
        }
    }

    private fun showNoInternetDialog() {
        val dialogInternetFailure = DialogGetAwayAlert(
                this,
                resources.getString(R.string.no_internet),
                resources.getString(R.string.no_internet_connection),
                false, dialogEventListener)
        // The dialog cannot be dismissed by back press or an outside touch, so the user leaves
        // only through the listener: OK finishes the activity and cancel does nothing.
        dialogInternetFailure.setCancelable(false)
        dialogInternetFailure.show()
    }

    /**
     * Property initializers run when the activity is constructed, so this listener already exists
     * when onCreate reaches showNoInternetDialog.
     */
    private val dialogEventListener = object : OnOkClickedListener {
        override fun onCancelClicked() {}

        override fun onOkClicked() {
            finish()
        }

    }

    /**
     * The back icon is the only view registered with this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }

    private fun setTabSelector() {
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reassigned in each callback before it is used, so a value is never carried over from
            // an earlier tab.
            lateinit var iv_text: TextView

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // An unselected tab turns blue and a selected one white. This matches getCustomView,
            // which starts tab 0 white and tab 1 blue, the look of tab 0 being selected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    iv_text = it.findViewById(R.id.tabtvw)
                    iv_text.setTextColor(ContextCompat.getColor(this@BookingActivity, R.color.colorBlueGTA))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    iv_text = it.findViewById(R.id.tabtvw)
                    iv_text.setTextColor(ContextCompat.getColor(this@BookingActivity, R.color.colorWhiteGTA))
                }
            }

        })
    }

    /**
     * Position 0 gets the left-rounded Upcoming style; any other position gets the right-rounded
     * Previous style.
     */
    fun getCustomView(position: Int): View {
        val root = View.inflate(this, R.layout.testlayout_gta, null)
        val tv = root.findViewById<View>(R.id.tabtvw) as TextView
        if (position == 0)
            setCustomTabView(tv, R.drawable.selector_radio_btn_left_blue_gradient_gta, R.string.upcoming, R.color.colorWhiteGTA)
        else {
            setCustomTabView(tv, R.drawable.selector_radio_btn_right_blue_gradient_gta, R.string.previous, R.color.colorBlueGTA)
        }
        return root
    }

    private fun setCustomTabView(tv: TextView, drawable: Int, title: Int, textColor: Int) {
        tv.background = ContextCompat.getDrawable(this, drawable)
        tv.text = getString(title)
        tv.setTextColor(ContextCompat.getColor(this, textColor))
        tv.typeface = ResourcesCompat.getFont(this, R.font.museosans_500)
    }


    /**
     * Pass true to build the pager. Pass false only after an earlier true load, because onSuccess
     * then casts the existing adapter to AdapterMyBookingPager.
     */
    fun loadUserBookingsData(setupTabView: Boolean) {
        val progressLoadingBooking = findViewById<ProgressBar>(R.id.progressLoadingBooking)
        // The spinner is hidden by onErrorResponse, and by onSuccess only when the response
        // carries data.
        progressLoadingBooking.visibility = View.VISIBLE
        GetAwaysApisController.getUserBookingsDataFromApi(object : VolleyCallListener<ModelUserBookingResponse> {
            override fun onResponse(objectResponse: ModelUserBookingResponse?) {
                // A response that arrives after the activity has started finishing is dropped, so
                // no views or dialogs are touched.
                if (isFinishing) return
                onSuccess(setupTabView, objectResponse)
            }

            override fun onError(errorModel: ModelUserBookingResponse?) {
                if (isFinishing) return
                onErrorResponse(errorModel)
            }
        })
    }

    private fun onSuccess(setupTabView: Boolean, objectResponse: ModelUserBookingResponse?) {
        findViewById<ProgressBar>(R.id.progressLoadingBooking).visibility = View.GONE
        if (objectResponse != null) {
            // The server's screenTitle replaces the default header title only when it is
            // non-empty.
            if (!TextUtils.isEmpty(objectResponse.data?.screenTitle))
                findViewById<TextView>(R.id.tv_header_title).text = objectResponse.data?.screenTitle
            if (objectResponse.data != null) {
                if (setupTabView)
                    setupViewPager(findViewById<ViewPager>(R.id.viewpager), objectResponse.data)
                else {
                    val pagerAdapter = findViewById<ViewPager>(R.id.viewpager).adapter as AdapterMyBookingPager
                    // Page 0 is upcoming and page 1 is previous, as added in setupViewPager. Both
                    // fragments must implement ItemDataSetChanged, and both receive the same
                    // empty-section list.
                    if (pagerAdapter.getCount() > 0) {
                        (pagerAdapter.getItem(0) as ItemDataSetChanged).onDataSetChanged(objectResponse.data.upcomingSectionList, objectResponse.data.userBookingEmptySectionList)
                        (pagerAdapter.getItem(1) as ItemDataSetChanged).onDataSetChanged(objectResponse.data.previousSectionList, objectResponse.data.userBookingEmptySectionList)
                    }
                }
                // No upcoming bookings (null or size 0) switches to Previous at index 1. Otherwise
                // the "tabPosition" extra is used; when extras exist without that key, getInt
                // returns 0, the Upcoming tab.
                if (objectResponse.data.upcomingSectionList == null || objectResponse.data.upcomingSectionList.size == 0) {
                    findViewById<ViewPager>(R.id.viewpager).currentItem = 1
                } else {
                    if (intent != null && intent.extras != null) {
                        findViewById<ViewPager>(R.id.viewpager).currentItem = intent?.extras?.getInt("tabPosition")!!
                    }
                }
            }
        }
    }

    /**
     * The server message is shown when present, else a generic one. The dialog has no listener, so
     * the activity stays open.
     */
    private fun onErrorResponse(errorModel: ModelUserBookingResponse?) {
        findViewById<ProgressBar>(R.id.progressLoadingBooking).visibility = View.GONE
        DialogGetAwayAlert(this, getString(R.string.error), errorModel?.message
                ?: getString(R.string.opps_wrong), false).show()
    }

    /**
     * The order matters. setupWithViewPager removes and recreates tabs from the adapter's page
     * titles, so the listener and custom views must be attached afterwards. getTabAt(0) and
     * getTabAt(1) rely on the two pages just added.
     */
    private fun setupViewPager(viewPager: ViewPager, userBookingData: ModelUserBookingData) {
        val adapter = AdapterMyBookingPager(supportFragmentManager)
        adapter.addFragment(FragmentBookingPrevious.newInstance(userBookingData.upcomingSectionList, userBookingData.userBookingEmptySectionList) as Fragment, getString(R.string.upcoming))
        adapter.addFragment(FragmentBookingPrevious.newInstance(userBookingData.previousSectionList, userBookingData.userBookingEmptySectionList) as Fragment, getString(R.string.previous))
        viewPager.adapter = adapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        setTabSelector()
        findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.customView = getCustomView(0)
        findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.customView = getCustomView(1)
    }

    /**
     * Holds fragments and titles in parallel lists indexed alike; addFragment appends to both.
     * getItem returns the stored instance rather than creating one, which onSuccess relies on to
     * update the pages.
     */
    class AdapterMyBookingPager(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        var mFragmentList: ArrayList<Fragment> = ArrayList()
        var mFragmentTitleList: ArrayList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, fragTitle: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(fragTitle)
        }

        /**
         * Reads the title at the same index as the fragment, taken from the string passed to
         * addFragment.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

}
