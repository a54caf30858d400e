/*
 * Shows a list of hotel entries as cards on the map screen and opens a follow-up screen when a
 * card or its inquiry label is tapped. The host fills the adapter through setData and empties it
 * with clearData, and both calls refresh the whole list. onBindViewHolder picks which price or
 * inquiry views a card shows from the item's isHww flag. The holder's click handler reads that
 * same flag to pick the target activity. A card tap also logs an analytics event through
 * send_log_event before the activity starts.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityBookingInquiry
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.activites.HOTEL_DETAIL_UPDATED_REQUEST_CODE
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.models.SectionListItem
import com.zalmefen.getaways.models.configurationdata.Configuration
import org.json.JSONObject
import java.io.Serializable

/**
 * Binds every row to the single layout item_map_gta, and uses activityContext both to load images
 * with Glide and to start activities.
 */
class AdapterHotelMapListing(val activityContext: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list shared by binding, clicks and logging; the row at position n is item n.
     */
    private var sectionListItem: ArrayList<SectionListItem> = ArrayList()

    /**
     * Appends to the current items rather than replacing them, so call clearData first to show a
     * fresh result set.
     */
    fun setData(sectionListItem: List<SectionListItem>) {
        this.sectionListItem.addAll(sectionListItem)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so changes made by the caller bypass notifyDataSetChanged.
     */
    fun getDataList(): ArrayList<SectionListItem> {
        return sectionListItem
    }

    fun clearData() {
        sectionListItem.clear()
        notifyDataSetChanged()
    }

    /**
     * Inner so its click handling can read sectionListItem and activityContext from the adapter.
     */
    inner class MapItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvPerNightPrice: TextView = itemView.findViewById(R.id.tvPerNightPrice)
        val tvInquiryForm: TextView = itemView.findViewById(R.id.tvInquiryForm)
        val cvRoot: CardView = itemView.findViewById(R.id.cvRoot)

        init {
            tvInquiryForm.setOnClickListener(this)
            cvRoot.setOnClickListener(this)
        }

        /**
         * Every lookup uses getOrNull because adapterPosition can be -1 or stale after the data
         * changes, and then nothing is opened.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tvInquiryForm -> {
                    val intent = Intent(activityContext, ActivityBookingInquiry::class.java)
                    // Copies title, merchantId and outletId into the item's own merchantDetails
                    // object in place, so the copy persists in the list after the inquiry screen
                    // opens.
                    sectionListItem.getOrNull(adapterPosition)?.merchantDetails?.merchantName = sectionListItem.getOrNull(adapterPosition)?.title
                    sectionListItem.getOrNull(adapterPosition)?.merchantDetails?.merchantId = sectionListItem.getOrNull(adapterPosition)?.merchantId
                    sectionListItem.getOrNull(adapterPosition)?.merchantDetails?.outletId = sectionListItem.getOrNull(adapterPosition)?.outletId
                    intent.putExtra("merchant_details", sectionListItem.getOrNull(adapterPosition)?.merchantDetails as Parcelable?)
                    activityContext.startActivity(intent)
                }
                R.id.cvRoot -> {
                    // Items with isHww set go to the ENT detail screen with merchant, hotel and
                    // outlet ids; other items go to the standard detail screen with only the hotel
                    // id.
                    if (sectionListItem.getOrNull(adapterPosition) != null && sectionListItem.getOrNull(adapterPosition)!!.isHww) {

                        send_log_event(adapterPosition)
                        val intent = Intent(activityContext, ActivityGetAwaysENTHotelDetail::class.java)
                        // Missing ids fall back to 0L for merchant and outlet and 0 for the hotel
                        // id.
                        intent.putExtra("merchant_id", sectionListItem.getOrNull(adapterPosition)?.merchantId ?: 0L)
                        intent.putExtra("hotel_id", sectionListItem.getOrNull(adapterPosition)?.hotelId ?: 0)
                        intent.putExtra("outlet_id", sectionListItem.getOrNull(adapterPosition)?.outletId ?: 0L)
                        if (sectionListItem.getOrNull(adapterPosition)?.apiParams != null) {
                            intent.putExtra("apiParams", sectionListItem.getOrNull(adapterPosition)?.apiParams as Serializable?)
                        }
                        activityContext.startActivity(intent)
                    } else if (sectionListItem.getOrNull(adapterPosition) != null) {
                        send_log_event(adapterPosition)

                        val intent = Intent(activityContext, ActivityGetAwaysHotelDetail::class.java)
                        intent.putExtra("hotelID", sectionListItem.getOrNull(adapterPosition)?.hotelId ?: 0)
                        if (sectionListItem.getOrNull(adapterPosition)?.apiParams != null) {
                            intent.putExtra("apiParams", sectionListItem.getOrNull(adapterPosition)?.apiParams as Serializable?)
                        }
                        // Only this branch starts for a result, so the host activity's
                        // onActivityResult sees HOTEL_DETAIL_UPDATED_REQUEST_CODE only after the
                        // standard detail screen closes.
                        activityContext.startActivityForResult(intent, HOTEL_DETAIL_UPDATED_REQUEST_CODE)
                    }
                }
            }
        }

        /**
         * Indexes the list directly; callers run it only after confirming the item at
         * adapterPosition exists.
         */
        private fun send_log_event(adapterPosition: Int) {
            val jsonObject = JSONObject()
            jsonObject.put("hotel_id", sectionListItem[adapterPosition].hotelId)

            // When the item has no search_position, the 1-based row number is logged instead, so
            // row 0 logs 1.
            if (!TextUtils.isEmpty(sectionListItem[adapterPosition].search_position)) {
                jsonObject.put("search_position", sectionListItem[adapterPosition].search_position)
            } else {
                jsonObject.put("search_position", (adapterPosition + 1))
            }

            // The key spelling soure_type is what gets sent to analytics.
            jsonObject.put("soure_type", sectionListItem[adapterPosition].analytics_source_type)
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.MAP_VIEW.identifier, EnumAnalyticsEvents.CLICK_HOTEL.identifier, jsonObject, true)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_map_gta, parent, false)
        return MapItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sectionListItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val searchViewHolder = holder as MapItemViewHolder

        val section = sectionListItem[position]
        Glide.with(activityContext).load(section.imageUrl).thumbnail(Glide.with(activityContext).load(Configuration.config?.modelConfigurationUiConfig?.placeholder_image)).into(searchViewHolder.ivImage)
        searchViewHolder.tvTitle.text = section.title

        if (section.isHww) {
            // INVISIBLE keeps the per-night view's space in the layout, while GONE removes the
            // price view entirely.
            searchViewHolder.tvPerNightPrice.visibility = View.INVISIBLE
            searchViewHolder.tvPrice.visibility = View.GONE
            searchViewHolder.tvInquiryForm.visibility = View.VISIBLE
            searchViewHolder.tvInquiryForm.text = section.stayDurationPriceText
        } else {
            searchViewHolder.tvPerNightPrice.visibility = View.VISIBLE
            searchViewHolder.tvPrice.visibility = View.VISIBLE
            searchViewHolder.tvInquiryForm.visibility = View.GONE
            searchViewHolder.tvPrice.text = section.discountedPrice
            searchViewHolder.tvPerNightPrice.text = section.stayDurationPriceText

        }

    }
}
