/*
 * Shows a user's bookings as RecyclerView rows and sends taps on them to a web dialog or to the
 * hotel detail screen. Each row is inflated from one layout, and onBindViewHolder passes the
 * ModelSection at that position to bindSectionData. That method first clears or hides every view,
 * then fills in the texts, colors and images, an optional banner and an optional book-again
 * button. BookingViewHolder reports row taps as code 0 and button taps as code 1 to click_item,
 * which reads the same sectionList entry by adapter position and logs an analytics event for each
 * action. When the web dialog reports a refresh, the optional listener is told, and a hosting
 * BookingActivity reloads its bookings.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.booking.BookingActivity
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.userbookings.ModelSection
import com.zalmefen.getaways.utils.ConstantFunctions

import org.json.JSONObject

/**
 * sectionList is read again at bind time and at click time, so after replacing it or changing its
 * contents the adapter's notify methods must be called. A null list gives zero rows.
 */
class MyBookingAdaptor(private val contextActivity: Activity, var sectionList: ArrayList<ModelSection>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The host sets this to hear when the booking web dialog asks for a refresh. While it is null,
     * no one is told.
     */
    var myBookingEventChangeListener: MyBookingEventChangeListener? = null

    interface MyBookingEventChangeListener {
        fun onRefresh()
    }


    /**
     * viewType is ignored, so every row uses the same booking layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_booking_gta, parent, false)
        return BookingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (sectionList != null) sectionList!!.size else 0
    }

    /**
     * A null entry at the position leaves the holder unbound, so it keeps whatever content it
     * showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookingViewHolder -> {
                sectionList?.let { sectionList ->
                    sectionList[position]?.let { modelSection ->
                        bindSectionData(holder, modelSection)
                    }
                }
            }
        }
    }

    inner class BookingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * The whole row and the tvBooking button share this one listener. onClick tells them apart
         * by view id and turns the tap into click code 0 or 1.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tvBooking).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v?.id == itemView.id) {
                click_item(adapterPosition, 0)
            } else if (v?.id == R.id.tvBooking) {
                click_item(adapterPosition, 1)
            }
        }
    }


    /**
     * The text is always replaced, but the color is applied only when parseColor returns non-zero.
     * On a zero result the TextView keeps the color it already has, which on a reused view may
     * come from an earlier row.
     */
    private fun setTvContent(txtColor: String?, tv: TextView, tvTxt: String?) {
        tv.text = tvTxt
        val titleTxtColor: Int = ConstantFunctions.parseColor(txtColor)
        if (titleTxtColor != 0) {
            tv.setTextColor(titleTxtColor)
        }
    }


    /**
     * RecyclerView reuses holders, so banner, label and button are hidden and texts emptied first.
     * Without this reset, a banner or button shown for one booking would stay visible when the
     * view is rebound to a booking without one.
     */
    private fun bindSectionData(itemHolder: BookingViewHolder, modelSection: ModelSection) {

        val itemView = itemHolder.itemView

        val tvBooking = itemView.findViewById<TextView>(R.id.tvBooking)
        tvBooking.visibility = View.GONE

        val ivBannerImage = itemView.findViewById<AppCompatImageView>(R.id.ivBannerImage)
        ivBannerImage.visibility = View.GONE

        val tvBannerLabel = itemView.findViewById<AppCompatTextView>(R.id.tvBannerLabel)
        tvBannerLabel.visibility = View.GONE

        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = ""

        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        tvDescription.text = ""

        val tvCheckInTime = itemView.findViewById<TextView>(R.id.tvCheckInTime)
        tvCheckInTime.text = ""

        val tvCheckOutTime = itemView.findViewById<TextView>(R.id.tvCheckOutTime)
        tvCheckOutTime.text = ""

        tvBannerLabel.text = ""

        val imageURL = modelSection.imageURL
        val ivBooking = itemView.findViewById<ImageView>(R.id.ivBooking)
        ConstantFunctions.loadARGBImage(contextActivity, imageURL, ivBooking)


        setTvContent(modelSection.titleColor, tvTitle, modelSection.title)
        setTvContent(modelSection.subTitleColor, tvDescription, modelSection.subTitle)

        val tvCheckIn = itemView.findViewById<TextView>(R.id.tvCheckIn)
        setTvContent(modelSection.checkInLabelColor, tvCheckIn, modelSection.checkInLabel)

        val tvCheckOut = itemView.findViewById<TextView>(R.id.tvCheckOut)
        setTvContent(modelSection.checkOutLabelColor, tvCheckOut, modelSection.checkOutLabel)

        setTvContent(modelSection.checkInTextColor, tvCheckInTime, modelSection.checkInText)

        setTvContent(modelSection.checkOutTextColor, tvCheckOutTime, modelSection.checkOutText)


        // When the flag is set, the banner image is shown even with no label. The label becomes
        // visible only when bannerLabel is non-empty.
        if (modelSection.showBookingBanner) {
            val bannerImage = itemView.findViewById<AppCompatImageView>(R.id.ivBannerImage)
            bannerImage.visibility = View.VISIBLE

            ConstantFunctions.loadARGBImage(contextActivity.baseContext, modelSection.bannerImageURL, bannerImage)
            if (!TextUtils.isEmpty(modelSection.bannerLabel)) {
                tvBannerLabel.visibility = View.VISIBLE
                tvBannerLabel.text = modelSection.bannerLabel
            }
        }

        // With an empty bookAgainTitle the button keeps the text already in the view, either the
        // layout's text or a reused row's earlier title.
        if (modelSection.showBookAgainButton) {
            tvBooking.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(modelSection.bookAgainTitle)) {
                tvBooking.text = modelSection.bookAgainTitle
            }
        }

    }


    // clicked_item 0: the whole row opens the booking web page; 1: "book again" opens the hotel detail screen
    private fun click_item(adapterPosition: Int, clicked_item: Int) {
        if (clicked_item == 0) {
            // With a null or empty URL nothing happens: no dialog opens and no analytics event is
            // logged.
            val url = sectionList?.get(adapterPosition)?.userBookingWebViewUrl

            if (!url.isNullOrEmpty()) {
                // When the dialog signals refresh, both steps can run: the listener is notified,
                // then the hosting BookingActivity reloads its bookings.
                val webViewDialogForCookies1 = WebViewDialogForCookies(contextActivity, object : WebViewDialogForCookies.OnWebViewListener() {
                    override fun refresh() {
                        super.refresh()
                        if (myBookingEventChangeListener != null) {
                            myBookingEventChangeListener?.onRefresh()
                        }
                        // The reload is skipped when the host is finishing or is not a
                        // BookingActivity. In those cases only the listener hears about the
                        // refresh.
                        if (!contextActivity.isFinishing && contextActivity is BookingActivity) {
                            loadUserData(contextActivity)
                        }
                    }
                })
                webViewDialogForCookies1.setTitle(contextActivity.resources.getString(R.string.confirmation))
                webViewDialogForCookies1.loadPage(sectionList?.get(adapterPosition)?.userBookingWebViewUrl)
                webViewDialogForCookies1.show()
                val jsonObject = JSONObject()

                val hotelId = sectionList?.get(adapterPosition)?.hotel_id
                jsonObject.put("hotel_id", hotelId)

                // A non-empty stored search_position is logged as is. Otherwise the 1-based row
                // number is used, so the row at position 2 logs 3.
                if (!TextUtils.isEmpty(sectionList?.get(adapterPosition)?.search_position)) {
                    val searchPosition = sectionList?.get(adapterPosition)?.search_position
                    jsonObject.put("search_position", searchPosition)
                } else {
                    jsonObject.put("search_position", adapterPosition + 1)
                }

                val analyticsSourceType = sectionList?.get(adapterPosition)?.analytics_source_type
                jsonObject.put("soure_type", analyticsSourceType)

                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.MY_BOOKING.identifier, EnumAnalyticsEvents.CLICK_HOTEL.identifier, jsonObject, false)
            }
        } else if (clicked_item == 1) {
            // A missing hotel_id is sent as 0 in the hotelID extra.
            val intent = Intent(contextActivity, ActivityGetAwaysHotelDetail::class.java)
            val hotelId = sectionList?.get(adapterPosition)?.hotel_id
            intent.putExtra("hotelID", hotelId ?: 0)

            // The booking's selection is saved through FilterUserConfiguration before the detail
            // screen is started.
            FilterUserConfiguration.setPreSelectedContent(contextActivity, sectionList?.get(adapterPosition)?.bookingInfo)
            // apiParams is added only when present. It must be Parcelable, or this cast throws.
            sectionList?.get(adapterPosition)?.bookingInfo?.apiParams?.let {
                intent.putExtra("apiParams", it as Parcelable)
            }


            contextActivity.startActivity(intent)

            // The book-again event is logged after startActivity returns, with hotel_id and
            // booking_offer_id as stored, null values included.
            val jsonObject = JSONObject()

            val hotelId1 = sectionList?.get(adapterPosition)?.hotel_id
            jsonObject.put("hotel_id", hotelId1)

            val bookingOfferId = sectionList?.get(adapterPosition)?.booking_offer_id
            jsonObject.put("booking_offer_id", bookingOfferId)

            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.MY_BOOKING.identifier, EnumAnalyticsEvents.CLICK_BOOK_AGAIN.identifier, jsonObject, false)

        }

    }


    /**
     * Called only from the dialog's refresh callback, after the host has been checked to be a
     * BookingActivity that is not finishing.
     */
    private fun loadUserData(activity: BookingActivity) {
        activity.loadUserBookingsData(false)
    }

}
