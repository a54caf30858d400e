/*
 * Shows a hotel's detail entries as a vertical list, reusing the rooms layout and its
 * recyclerHotelRooms list. newInstance stores the rooms, details and reviews in the argument
 * Bundle under the shared PARAM_ keys. onCreate copies them back into fields, and onViewCreated
 * binds the details to AdapterHotelSubDetails. Only the details list decides whether anything is
 * shown.
 */
package com.zalmefen.getaways.fragments.hoteldetails

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdapterHotelSubDetails
import com.zalmefen.getaways.models.hoteldetails.DetailsItem
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail
import com.zalmefen.getaways.models.hoteldetails.Reviews
import com.zalmefen.getaways.models.hoteldetails.RoomsItem
import kotlinx.android.synthetic.main.fragment_hotel_detail_rooms_gta.view.*

const val PARAM_ROOMS = "rooms"
/**
 * Together with PARAM_ROOMS, these keys are shared with FragmentGetAwayHotelDetailRooms in the
 * same package, so renaming one changes what both fragments write and read.
 */
const val PARAM_DETAILS = "details"
const val PARAM_REVIEWS = "reviews"

class FragmentHotelDetailTab : Fragment() {
    companion object {
        @JvmOverloads
        fun newInstance(
            modelHotelDetail: ModelHotelDetail?,
            rooms: ArrayList<RoomsItem?>?,
            details: ArrayList<DetailsItem?>?,
            reviews: Reviews? = null
        ): FragmentHotelDetailTab {
            val fragment = FragmentHotelDetailTab()
            val args = Bundle()
            // Only non-null lists and reviews are written, so a missing key later leaves the field
            // null rather than holding an empty list.
            if (rooms != null)
                args.putParcelableArrayList(PARAM_ROOMS, rooms)
            if (details != null)
                args.putParcelableArrayList(PARAM_DETAILS, details)
            if (reviews != null)
                args.putParcelable(PARAM_REVIEWS, reviews)

            fragment.setArguments(args)
            return fragment
        }
    }

    private var roomsItemList: ArrayList<RoomsItem>? = null
    private var detailsItemList: ArrayList<DetailsItem>? = null
    private var reviews: Reviews? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is read only when present, and the null check before it makes the !! on the
        // safe call's Boolean hold.
        if (getArguments() != null && getArguments()?.containsKey(PARAM_ROOMS)!!) {
            roomsItemList = getArguments()?.getParcelableArrayList(PARAM_ROOMS)
        }
        if (getArguments() != null && getArguments()?.containsKey(PARAM_DETAILS)!!) {
            detailsItemList = getArguments()?.getParcelableArrayList(PARAM_DETAILS)
        }
        if (getArguments() != null && getArguments()?.containsKey(PARAM_REVIEWS)!!) {
            reviews = getArguments()?.getParcelable(PARAM_REVIEWS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hotel_detail_rooms_gta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null details list leaves the recycler without a layout manager or adapter, so the tab
        // shows nothing.
        if (detailsItemList != null) {
            view.recyclerHotelRooms.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val hotel_detail_adapter = AdapterHotelSubDetails(context, detailsItemList)
            view.recyclerHotelRooms.adapter = hotel_detail_adapter
        }
    }
}
