/*
 * Renders one hotel-detail sub-section where every row uses the layout chosen by the identifier
 * string given to setDataList. The view type flows from getItemViewType into onCreateViewHolder,
 * which picks a holder class. onBindViewHolder then fills rows by checking that class: amenities
 * show a title and an image loaded through ConstantFunctions, contacts show "title: value" text,
 * and any other identifier yields blank placeholder views.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.models.hoteldetails.SectionListItem
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.Constants

class AdapterHotelSubDetailItems(private val context: Context?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)
    private val sectionListItem = ArrayList<SectionListItem>()
    /**
     * Empty until setDataList runs, so until then every row gets type -1 and a blank view.
     */
    private var identifiers: String = ""

    fun setDataList(dataList: ArrayList<SectionListItem>?, identifiers: String) {
        // The identifier is stored before notifyDataSetChanged, so the refresh already sees the
        // new view type.
        this.identifiers = identifiers
        sectionListItem.clear()
        if (dataList != null) {
            sectionListItem.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder1: RecyclerView.ViewHolder
        if (viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier) {
            val view: View = layoutInflater!!.inflate(R.layout.amenities_item_gta, parent, false)
            holder1 = AmenitiesViewHolder(view)
        } else if (viewType == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier) {
            val view: View = layoutInflater!!.inflate(R.layout.item_hotel_detail_contact_information, parent, false)
            holder1 = ContactViewHolder(view)
        } else {
            // Unmatched types, including -1, get a bare View so each item still has a placeholder,
            // and binding leaves it untouched.
            holder1 = EmptyViewHolder(View(context))
        }
        return holder1
    }


    override fun getItemCount(): Int {
        return sectionListItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionList = sectionListItem[position]
        if (holder is AmenitiesViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = sectionList.title
            ConstantFunctions.loadImg(
                context!!,
                sectionList.value,
                holder.itemView.findViewById(R.id.iv_image)
            )
        } else if (holder is ContactViewHolder) {
            // A title "A" with value "B" shows as "A: B", formatted with Constants.localeDefault.
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = String.format(
                Constants.localeDefault,
                "%s: %s",
                sectionList.title,
                sectionList.value
            )
        }
    }


    override fun getItemViewType(position: Int): Int {


        // The type depends only on the identifier, never on the position, so all rows in one
        // adapter share a layout; an unknown identifier gives -1.
        if (identifiers == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer)
            return EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier

        else if (identifiers == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer)
            return EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier

        return -1
    }


    /**
     * Both holders only mark the layout kind; their views are looked up by id on every bind.
     */
    inner class AmenitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
