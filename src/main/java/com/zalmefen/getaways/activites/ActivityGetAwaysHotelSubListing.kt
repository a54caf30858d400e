/*
 * Shows a paged list of hotel search results in an activity started through launchActivity with an
 * optional title and search parameters. onCreate reads the extras, styles the header from the
 * shared Configuration, sets up the list and sends the first search through
 * HotelSubListingViewModel, which delivers responses to the mData observer. While the first page
 * loads, a timer drives a simulated percentage bar that the observer stops and fills to 100. The
 * scroll listener, hitSearchApi and the observer share offset, isLoading and hasMoreToLoad to
 * request the next page only when the list bottom is reached, no request is pending and the last
 * page had items.
 */
package com.zalmefen.getaways.activites

import android.animation.ObjectAnimator
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdapterHotelListing
import com.zalmefen.getaways.customizations.AppCompatTransparentBaseActivity
import com.zalmefen.getaways.databinding.ActivityHotelSublistingGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.viewmodels.HotelSubListingViewModel

import java.util.HashMap

import kotlin.random.Random

import kotlinx.android.synthetic.main.activity_hotel_sublisting_gta.*
import kotlinx.android.synthetic.main.item_header_gta.*

class ActivityGetAwaysHotelSubListing : AppCompatTransparentBaseActivity(), View.OnClickListener {


    private lateinit var adapterHotelListing: AdapterHotelListing
    private var modelSearchDetailResponse: ModelSearchDetailResponse? = null
    private lateinit var binding: ActivityHotelSublistingGtaBinding
    private val API_TAG = "ActivityGetAwaysHotelSubListing"
    private var apiParams: HashMap<String, String>? = null
    // Sent unchanged with every search request; nothing in this activity changes it.
    private var sortByValue = -1
    // Count of "search_similar_results" items received so far, sent as the paging start of the
    // next request.
    private var offset = 0
    // True from sending a request until any response reaches the observer, so scrolling cannot
    // queue a second request.
    private var isLoading = false
    // Set only from responses, so it starts false and scrolling before the first response loads
    // nothing.
    private var hasMoreToLoad = false
    private lateinit var mViewModel: HotelSubListingViewModel

    //Progress Bar Variables
    private lateinit var mCountDownTimer: CountDownTimer

    companion object {
        /**
         * Null arguments are left out of the intent, and getIntentData checks for each key, so a
         * missing extra keeps the screen's defaults.
         */
        fun launchActivity(activityContext: Activity, title: String?, apiParams: HashMap<String, String>?) {
            val intent = Intent(activityContext, ActivityGetAwaysHotelSubListing::class.java)
            title?.let { intent.putExtra("title", it) }
            apiParams?.let { intent.putExtra("apiParams", it) }
            activityContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the synthetic view references below are used.
        binding = DataBindingUtil.setContentView<ActivityHotelSublistingGtaBinding>(this, R.layout.activity_hotel_sublisting_gta)
        mViewModel = ViewModelProviders.of(this).get(HotelSubListingViewModel::class.java)

        // Must run before hitSearchApi so the first request carries the passed parameters.
        getIntentData()
        iv_back.setOnClickListener(this)

        // Without a UI configuration the back icon and loading label keep their layout defaults.
        Configuration.config?.modelConfigurationUiConfig?.let {
            ConstantFunctions.loadARGBImage(this, it.backIcon, iv_back)
            tvProgressTitle.text = it.hotelLoadingProgressLabel ?: getString(R.string.hold_on_search)
        }

        // A non-empty corporate image URL is loaded as the header background; otherwise the
        // gradient drawable is used.
        if (!TextUtils.isEmpty(Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl))
            ConstantFunctions.loadRLDrawable(this, Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl, header)
        else
            header.background = ContextCompat.getDrawable(this, R.drawable.shape_gradient_primary_color_left_right_gta)


        val mainLayoutManager = LinearLayoutManager(this)
        mainLayoutManager.orientation = LinearLayoutManager.VERTICAL
        verticalMainRecyclerView.layoutManager = mainLayoutManager
        adapterHotelListing = AdapterHotelListing(this, false)
        verticalMainRecyclerView.adapter = adapterHotelListing

        // The timer is created before the observer is registered, so mCountDownTimer is
        // initialised before onChanged can cancel it.
        hitSearchApi()
        setRecycleScrollListener()
        // Nine seconds with one tick per second gives about nine steps, each showing a random
        // value in the next band of ten.
        mFunProgressTimer(9000, 1000)
        mFnListObserver()
    }


    override fun onDestroy() {
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    //Start Progress Timer
    private fun mFunProgressTimer(mTotalSecounds: Long, mInterval: Long) {
        binding.showHorizontalProgress = true
        mTvProgress.text = ""
        mPb.progress = 0

        var mVal = 0
        var i = 0
        // i and mVal are captured by the timer, so each new tick continues from the previous band.
        mCountDownTimer = object : CountDownTimer(mTotalSecounds, mInterval) {
            override fun onTick(millisUntilFinished: Long) {
                i += 1
                mVal = (i * 10)
                // On the third tick mVal is 30, so a value from 20 to 29 is shown, since nextInt
                // excludes its upper bound.
                mFunProgreeAnimation(Random.nextInt(mVal - 10, mVal), 300)
            }

            override fun onFinish() {
                // If no response has arrived when the timer ends, the bar holds at 99 until the
                // observer sets 100.
                mFunProgreeAnimation(99, 300)
                mTvProgress.text = "99 %"
            }
        }
        mCountDownTimer.start()
    }

    //Run Progress Bar Animation
    private fun mFunProgreeAnimation(mVal: Int, mAnimTime: Long) {
        mTvProgress.text = "$mVal %"
        // With a single target value the animator starts from the bar's current progress, so it
        // moves smoothly rather than jumping.
        val animation = ObjectAnimator.ofInt(mPb, "progress", mVal)
        animation.duration = mAnimTime
        animation.interpolator = LinearInterpolator()
        animation.start()
    }

    private fun getIntentData() {
        intent.extras?.let {
            if (it.containsKey("title")) {
                // The extra is only added by launchActivity when the title is non-null.
                binding.header.title = it.getString("title")!!
            }
            if (it.containsKey("apiParams"))
                // launchActivity stores the map as a Serializable extra, so it is read back and
                // cast to the same type.
                apiParams = it.getSerializable("apiParams") as HashMap<String, String>
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }

    // With a connection the request uses the current parameters, sort value and offset, and its
    // result arrives through mData; without one, an alert is shown whose OK closes the screen and
    // isLoading stays false.
    private fun hitSearchApi() {
        if (Connectivity.isConnected(this)) {
            isLoading = true
            mViewModel.hitSearchApi(apiParams, sortByValue, offset, API_TAG)
        } else
            DialogGetAwayAlert(this, "", resources.getString(R.string.no_internet_connection), false, object : OnOkClickedListener {
                override fun onOkClicked() {
                    finish()
                }

                override fun onCancelClicked() {
                }

            }).show()
    }


    private fun setRecycleScrollListener() {
        verticalMainRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false only when the list is at its bottom, checked
                // each time the scroll state changes.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!isLoading && hasMoreToLoad) {
                        bottomProgressBar.visibility = View.VISIBLE
                        hitSearchApi()
                    }
                }
            }
        })
    }


    //Search Hotel List Observer
    private fun mFnListObserver() {
        mViewModel.mData.observe(this, object : Observer<ModelSearchDetailResponse> {
            override fun onChanged(objectResponse: ModelSearchDetailResponse?) {
                // Responses arriving while the activity is closing are ignored.
                if (isFinishing) return
                mCountDownTimer.cancel()
                mFunProgreeAnimation(100, 1000)
                binding.showHorizontalProgress = false
                // Cleared even for a null response so a later scroll can try again.
                isLoading = false

                objectResponse?.let {   //Response is not null
                    bottomProgressBar.visibility = View.GONE
                    // A failed response shows its message, or a generic text when the message is
                    // null.
                    if (it.success) {
                        modelSearchDetailResponse = it

                        modelSearchDetailResponse?.apply {
                            // A non-empty screen title from the server replaces the title passed
                            // in the intent.
                            if (!TextUtils.isEmpty(data.screenTitle)) {
                                binding.header.title = modelSearchDetailResponse?.data?.screenTitle
                            }
                        }

                        // The first page fills the adapter; later pages only append the items of
                        // "search_similar_results" sections to the matching existing section, and
                        // other sections of those pages are not added.
                        modelSearchDetailResponse!!.data.hotelsOutletListing?.let { list ->
                            if (adapterHotelListing.getDataList().isEmpty()) {
                                adapterHotelListing.setData(list)
                            } else {
                                list.forEach { newDataItem ->
                                    adapterHotelListing.getDataList().forEach {
                                        if (newDataItem.sectionIdentifier.equals("search_similar_results") && it.sectionIdentifier.equals("search_similar_results"))
                                            it.sectionList!!.addAll(newDataItem.sectionList!!.toList())
                                    }
                                }
                            }

                            // An empty page ends paging.
                            if (list.isEmpty()) {
                                hasMoreToLoad = !list.isEmpty()
                            } else {
                                // With offset 0 and a page of 20 similar items, offset becomes 20
                                // and paging continues; a next page with none leaves offset at 20
                                // and stops paging. A page without that section keeps the previous
                                // hasMoreToLoad.
                                list.forEach {
                                    if (it.sectionIdentifier.equals("search_similar_results")) {
                                        it.sectionList!!.apply {
                                            offset += this.size
                                            hasMoreToLoad = !this.isEmpty()
                                        }
                                    }
                                }
                            }
                        }

                        // Items were appended inside existing sections, so the whole list is
                        // redrawn.
                        adapterHotelListing.notifyDataSetChanged()

                    } else //response status not success
                        DialogGetAwayAlert(this@ActivityGetAwaysHotelSubListing, "", objectResponse.message
                                ?: getString(R.string.opps_wrong), false).show()
                }

            }

        })
    }
}
