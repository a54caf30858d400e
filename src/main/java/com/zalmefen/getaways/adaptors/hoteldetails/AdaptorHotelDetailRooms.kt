/*
 * Lists hotel rooms in a RecyclerView where each room row holds its own nested list of room
 * options and two clickable actions. Tapping book now builds two JSON payloads: one with the
 * common parameters and one with the booking details. It encrypts and URL-encodes each, posts them
 * as a form body to the configured booking URL inside a web view dialog, and then logs a click
 * event. Tapping the info title logs an analytics event, fetches the room's cancellation policy
 * behind a progress dialog and shows the result in an info dialog. Both actions first check
 * connectivity and show a no-internet alert when offline.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.google.gson.Gson
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.customviews.DividerItemDecorator
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayProgressLoading
import com.zalmefen.getaways.dialoges.DialogInfo
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelFreeCancellation
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail
import com.zalmefen.getaways.models.hoteldetails.RoomsItem
import com.zalmefen.getaways.utils.ApisEncryptionUtils
import com.zalmefen.getaways.utils.Connectivity

import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * hotelRooms may be null, which makes the list empty. modelHotelDetail is optional, but without it
 * the booking payload carries only the check-in and check-out dates and no hotel or room fields.
 */
class AdaptorHotelDetailRooms(
    var context: Activity, var hotelRooms: ArrayList<RoomsItem>?,
    private var modelHotelDetail: ModelHotelDetail? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val measuredWidth: Int

    init {
        val displaymetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        measuredWidth = displaymetrics.widthPixels
    }


    /**
     * Only the room-item view type inflates the data-bound room layout. Every other type,
     * including the 0 returned for null entries, gets a bare empty View.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_ROOM_ITEM.intIdentifier -> {
                val listItemBinding =
                    DataBindingUtil.inflate<ItemHotelDetailRoomGtaBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_hotel_detail_room_gta,
                        viewGroup,
                        false
                    )
                return ViewHolderHotelRoomItem(listItemBinding.root, listItemBinding)
            }
            else ->
                return EmptyViewHolder(View(viewGroup.context))
        }
    }

    /**
     * Declared inner so that click handling can read the adapter's context, hotelRooms and
     * modelHotelDetail. Each holder creates its options adapter once here and reuses it across
     * rebinds, swapping only its data.
     */
    inner class ViewHolderHotelRoomItem(
        var rootView: View,
        var itemHotelDetailRoomBinding: ItemHotelDetailRoomGtaBinding
    ) :
        RecyclerView.ViewHolder(rootView), View.OnClickListener {
        var tvInfoTitle: TextView = rootView.findViewById(R.id.tv_info_title) as TextView
        var adaptorHotelDetailsRoomsOptions: AdaptorHotelDetailsRoomsOptions? = null

        init{
            itemHotelDetailRoomBinding.tvBookNow.setOnClickListener(this)
            itemHotelDetailRoomBinding.tvInfoTitle.setOnClickListener(this)

            // The nested options list scrolls vertically and is divided with divider_gta. That
            // drawable is force-unwrapped, so a missing resource throws while the holder is being
            // created.
            itemHotelDetailRoomBinding.rvRoomOptions.layoutManager = LinearLayoutManager(itemHotelDetailRoomBinding.root.context, LinearLayoutManager.VERTICAL, false)
            adaptorHotelDetailsRoomsOptions = AdaptorHotelDetailsRoomsOptions(context)
            itemHotelDetailRoomBinding.rvRoomOptions.addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider_gta)!!))
            itemHotelDetailRoomBinding.rvRoomOptions.adapter = adaptorHotelDetailsRoomsOptions
        }
        override fun onClick(v: View?) {
                // adapterPosition is read at click time, so the room used is the one the row shows
                // now, not the one it showed when the holder was created.
                if (v?.id == R.id.tvBookNow) {
                        when {
                        !Connectivity.isConnected(context) -> {
                            val dialogGetAwayAlert = DialogGetAwayAlert(
                                context,
                                "", context.getString(R.string.no_internet_connection), false
                            )
                            dialogGetAwayAlert.show()
                        }
                        else -> {
                            // With no booking URL configured nothing opens, but the click event
                            // below is still logged.
                            if (Configuration.config?.bookingUrl != null) {
                                val __p = JSONObject()
                                GetAwaysApisController.setCommonPostParamsJson(__p)
                                val hotelRoomItem = hotelRooms?.get(adapterPosition)
                                val __dts = JSONObject()
                                if (modelHotelDetail != null) {
                                    __dts.put("hotel_name", modelHotelDetail?.hotelName)
                                    // selected_room_id falls back to an empty string when the room
                                    // or its id is null.
                                    __dts.put("selected_room_id", hotelRoomItem?.roomId ?: "")
                                    if (hotelRoomItem?.bookingCartParams != null) {
                                        // bookingCartParams is serialised with Gson and parsed
                                        // back into a JSONObject. This makes it nest as an object
                                        // inside the payload rather than as a quoted string.
                                        __dts.put(
                                            "booking_cart_params",
                                            JSONObject(Gson().toJson(hotelRoomItem?.bookingCartParams))
                                        )
                                    }
                                    __dts.put("hotel_id", modelHotelDetail?.hotelId)
                                    __dts.put("rooms", GetAwaysApisController.getRoomArrays())
                                }
                                // The filter's millisecond times are sent as whole seconds by
                                // integer division, so 90500 ms becomes "90". A missing time falls
                                // back to 1000 ms, which is sent as "1".
                                __dts.put(
                                    "check_in_date",
                                    "${(FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                                        ?: 1000L) / 1000L}"
                                )
                                __dts.put(
                                    "check_out_date",
                                    "${(FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                                        ?: 1000L) / 1000L}"
                                )
                                // Each JSON is encrypted first and then URL-encoded as UTF-8. This
                                // stops characters in the encrypted text from splitting the
                                // key=value pairs of the form body built two lines below.
                                val __PStr = URLEncoder.encode(ApisEncryptionUtils.getInstance().encryptString(__p.toString()), "UTF-8")
                                val __dtsStr = URLEncoder.encode(ApisEncryptionUtils.getInstance().encryptString(__dts.toString()), "UTF-8")
                                val postData = "__p="+ __PStr+ "&__dts="+ __dtsStr

                                val webViewDialogForCookies = WebViewDialogForCookies(context)
                                webViewDialogForCookies.setTitle(context.getString(R.string.title_check_out))
                                // loadPage receives the form body together with the booking URL,
                                // and the dialog is titled with the check-out string before it is
                                // shown.
                                webViewDialogForCookies.loadPage(Configuration.config?.bookingUrl, postData)
                                webViewDialogForCookies.show()
                            }
                            triggerLogEvent(adapterPosition)
                        }
                    }
                }
            else if (v?.id == R.id.tv_info_title) {
                        when {
                            // Free cancellation option
                            !Connectivity.isConnected(context) -> {
                                val dialogGetAwayAlert = DialogGetAwayAlert(
                                    context,
                                    "", context.getString(R.string.no_internet_connection), false
                                )
                                dialogGetAwayAlert.show()
                            }
                            else -> {
                                //runAnalyticsEvent
                                if ((hotelRooms?.size ?: 0) > adapterPosition) {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("info_type","Free cancellation")
                                    jsonObject.put("soure_type",modelHotelDetail?.analyticsSourceType)
                                    AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier,EnumAnalyticsEvents.CLICK_HOW_IT_WORKS.identifier,jsonObject,true)
                                    if (Connectivity.isConnected(context)) {
                                        // Passes the room's cancelPolicyParams. When they are
                                        // null, the helper returns without making a request or
                                        // showing a dialog.
                                        hitFreeCancellationApi(hotelRooms?.get(adapterPosition)?.cancelPolicyParams)
                                    } else {
                                        val dialogGetAwayAlert = DialogGetAwayAlert(
                                            context,
                                            "", context.getString(R.string.no_internet_connection), false
                                        )
                                        dialogGetAwayAlert.show()
                                    }
                                }
                            }
                        }
                    }
        }
    }

    /**
     * Every non-null entry is a RoomsItem, so it maps to the room view type. A null entry, or a
     * null list, yields 0 and therefore an empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            hotelRooms?.get(position) is RoomsItem -> EnumHotelDetailsIdentifiers.SECTION_HOTEL_ROOM_ITEM.intIdentifier
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return hotelRooms?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        when (viewHolder) {
            is ViewHolderHotelRoomItem -> {
                val itemHotelDetailRoomBinding = viewHolder.itemHotelDetailRoomBinding
                // The room is assigned to the binding's roomsItem variable, which the layout reads
                // to fill its views.
                itemHotelDetailRoomBinding.roomsItem = hotelRooms?.getOrNull(index)
                when{
                    viewHolder.adaptorHotelDetailsRoomsOptions != null -> {
                        // Replaces the nested adapter's options with this room's optionsList each
                        // time the row is rebound. This keeps a recycled row from showing the
                        // previous room's options.
                        viewHolder.adaptorHotelDetailsRoomsOptions!!.setData((hotelRooms?.getOrNull(index) as RoomsItem).optionsList)
                    }
                }
            }
        }
    }


    /**
     * Does nothing for null parameters. Otherwise it shows a progress dialog and calls the
     * cancellation policy endpoint. Both callbacks return early if the activity is finishing, so
     * no dialog is shown on a closing screen.
     */
    private fun hitFreeCancellationApi(valueList: HashMap<String, String>?) {
        if (valueList != null) {
            val progressLoading = DialogGetAwayProgressLoading(context)
            progressLoading.show()
            GetAwaysApisController.cancelPoliciyApi(valueList, object : VolleyCallListener<ModelFreeCancellation> {
                override fun onResponse(objectResponse: ModelFreeCancellation?) {
                    when {
                        context.isFinishing -> return
                    }
                    progressLoading.dismiss()
                    // A null response only dismisses the progress dialog. Otherwise, a missing
                    // title falls back to the cancellation_policy string and a missing message to
                    // empty text.
                    if (objectResponse != null) {
                        val dialogGeneric = DialogInfo(
                            context,
                            objectResponse.title ?: context.getString(R.string.cancellation_policy),
                            objectResponse.message ?: ""
                        )
                        dialogGeneric.show()
                    }
                }

                override fun onError(errorModel: ModelFreeCancellation?) {
                    when {
                        context.isFinishing -> return
                    }
                    // On error, the alert shows the error model's message, or empty text if there
                    // is none.
                    progressLoading.dismiss()
                    val dialogGetAwayAlert = DialogGetAwayAlert(
                        context,
                        "", errorModel?.message ?: "", false
                    )
                    dialogGetAwayAlert.show()
                }
            })
        }
    }

    /**
     * Logs the book click on the hotel detail screen, with the hotel id taken from
     * modelHotelDetail as the event's only property.
     */
    private fun triggerLogEvent(adapterPosition: Int) {
        //Events In Hotel Screen
        val jsonObject = JSONObject()

        jsonObject.put("hotel_id",modelHotelDetail?.hotelId)
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier,EnumAnalyticsEvents.CLICK_BOOK.identifier,jsonObject,true)
    }
}
