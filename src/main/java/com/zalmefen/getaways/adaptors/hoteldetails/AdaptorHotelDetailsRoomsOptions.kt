/*
 * Shows a list of hotel room options in a RecyclerView, with each row inflated through data
 * binding and filled by handing its RoomOption to the row's binding. setData replaces the
 * adapter's private list and redraws every row, while onBindViewHolder reads from that list by
 * position.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemHotelDetailRoomOptionsGtaBinding
import com.zalmefen.getaways.models.hoteldetails.RoomOption

class AdaptorHotelDetailsRoomsOptions : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    constructor(context: Context?) : super() {
        this.context = context
    }

    var context: Context?
    private var dataList: ArrayList<RoomOption> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        val itemBindingHotelDetails: ItemHotelDetailRoomOptionsGtaBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_hotel_detail_room_options_gta, viewGroup, false)
        return ViewHolderRecentHotelRoomsOptions(itemBindingHotelDetails.root, itemBindingHotelDetails)
    }

    override fun getItemCount(): Int {
        return if (dataList.size > 0) {
            dataList.size
        } else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (viewHolder is ViewHolderRecentHotelRoomsOptions) {
            // getOrNull gives null for a position outside the list instead of throwing, so the
            // binding gets null.
            viewHolder.itemHotelDetailRoomOptionsBinding.roomOption = dataList.getOrNull(index)
        }
    }

    /**
     * The caller's items are copied into the internal list, so later changes to that list are not
     * seen; a null argument leaves the adapter empty.
     */
    fun setData(dataListLoaded: List<RoomOption>?) {
        dataList.clear()
        dataListLoaded?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    class ViewHolderRecentHotelRoomsOptions(itemView: View, var itemHotelDetailRoomOptionsBinding: ItemHotelDetailRoomOptionsGtaBinding) : RecyclerView.ViewHolder(itemView) {
        var view = itemView
    }
}
