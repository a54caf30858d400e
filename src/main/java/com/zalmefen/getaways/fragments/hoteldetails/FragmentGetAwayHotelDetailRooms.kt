/*
 * Shows a hotel's rooms as a vertical list inside a fragment. A caller builds it through
 * newInstance, which packs the rooms, details, reviews and hotel model into the argument Bundle.
 * onCreate unpacks them into fields, and onViewCreated passes the rooms and model to
 * AdaptorHotelDetailRooms. The rooms must be unpacked in onCreate, before the view is built,
 * because the list is shown only when that field is non-null.
 */
package com.zalmefen.getaways.fragments.hoteldetails

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdaptorHotelDetailRooms
import com.zalmefen.getaways.models.hoteldetails.DetailsItem
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail
import com.zalmefen.getaways.models.hoteldetails.Reviews
import com.zalmefen.getaways.models.hoteldetails.RoomsItem
import kotlinx.android.synthetic.main.fragment_hotel_detail_rooms_gta.view.*

class FragmentGetAwayHotelDetailRooms : Fragment() {
    companion object {
        @JvmOverloads
        fun newInstance(
            modelHotelDetail: ModelHotelDetail?,
            rooms: ArrayList<RoomsItem?>?,
            details: ArrayList<DetailsItem?>?,
            reviews: Reviews? = null
        ): FragmentGetAwayHotelDetailRooms {
            val fragment = FragmentGetAwayHotelDetailRooms()
            val args = Bundle()
            // Null arguments are left out of the Bundle, so onCreate finds no key and the matching
            // field stays null. The key constants are declared in FragmentHotelDetailTab.kt in the
            // same package, while the hotel model uses a plain string key that onCreate must match
            // exactly.
            if (rooms != null)
                args.putParcelableArrayList(PARAM_ROOMS, rooms)
            if (details != null)
                args.putParcelableArrayList(PARAM_DETAILS, details)
            if (reviews != null)
                args.putParcelable(PARAM_REVIEWS, reviews)
            if (modelHotelDetail != null)
                args.putParcelable("modelHotelDetail", modelHotelDetail)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var roomsItemList: ArrayList<RoomsItem>? = null
    private var detailsItemList: ArrayList<DetailsItem>? = null
    private var reviews: Reviews? = null
    private var modelHotelDetail: ModelHotelDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first check rules out a null Bundle, so the safe call yields a real Boolean and the
        // !! cannot throw here.
        if (getArguments() != null && getArguments()?.containsKey(PARAM_ROOMS)!!) {
            roomsItemList = getArguments()?.getParcelableArrayList(PARAM_ROOMS)
        }
        if (getArguments() != null && getArguments()?.containsKey(PARAM_DETAILS)!!) {
            detailsItemList = getArguments()?.getParcelableArrayList(PARAM_DETAILS)
        }
        if (getArguments() != null && getArguments()?.containsKey(PARAM_REVIEWS)!!) {
            reviews = getArguments()?.getParcelable(PARAM_REVIEWS)
        }
        if (getArguments() != null && getArguments()?.containsKey("modelHotelDetail")!!) {
            modelHotelDetail = getArguments()?.getParcelable("modelHotelDetail")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hotel_detail_rooms_gta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no rooms, the recycler gets neither a layout manager nor an adapter and stays
        // empty.
        if (roomsItemList != null) {
            view.recyclerHotelRooms.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The fragment's context must be an Activity for this cast to succeed.
            val hotel_detail_adapter = AdaptorHotelDetailRooms(context as Activity, roomsItemList, modelHotelDetail)
            view.recyclerHotelRooms.adapter = hotel_detail_adapter
        }
    }


}
