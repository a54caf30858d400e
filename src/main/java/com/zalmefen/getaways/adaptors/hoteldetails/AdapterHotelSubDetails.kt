/*
 * Shows a hotel's detail sections as RecyclerView rows, one row per DetailsItem, with the row
 * layout chosen from the item's sectionIdentifier. getItemViewType turns that string into an
 * integer view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * it and passes the section's sectionList to a nested AdapterHotelSubDetailItems. Features and
 * amenities share one layout and differ only in which inner block is visible. The amenities expand
 * flag isShowMore is stored on the DetailsItem itself, so a tap changes the item and a full rebind
 * redraws the row.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.enums.EnumHotelDetailsIdentifiers
import com.zalmefen.getaways.models.hoteldetails.DetailsItem
import com.zalmefen.getaways.utils.ConstantFunctions
import kotlinx.android.synthetic.main.item_detail_section_gta.view.*
import kotlinx.android.synthetic.main.item_hote_detail_contacts_gta.view.*

class AdapterHotelSubDetails(private var context: Context?, private var dettailsItem: List<DetailsItem>? = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Created once in init from the constructor context and reused for every row; the !! calls in
    // onCreateViewHolder depend on it being set.
    private var layoutInflater: LayoutInflater? = null

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    // Features and amenities both get a DetailViewHolder over the same layout. Any other type,
    // including the 0 that getItemViewType returns for an unknown section, gets an EmptyViewHolder
    // around a bare View.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.intIdentifier -> DetailViewHolder(layoutInflater!!.inflate(R.layout.item_detail_section_gta, parent, false))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier -> DetailViewHolder(layoutInflater!!.inflate(R.layout.item_detail_section_gta, parent, false))
            EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier -> ContactsViewHolder(layoutInflater!!.inflate(R.layout.item_hote_detail_contacts_gta, parent, false))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    // Checks the item's sectionIdentifier against each enum's string identifier in turn and
    // returns the matching integer, so an unrecognised section falls through to 0.
    override fun getItemViewType(position: Int): Int = when {
        dettailsItem?.get(position)?.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.identifer -> EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.intIdentifier
        dettailsItem?.get(position)?.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer -> EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.intIdentifier
        dettailsItem?.get(position)?.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer -> EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.intIdentifier
        else -> 0
    }

    // A null list gives 0 rows, so RecyclerView never asks onBindViewHolder to bind and its !! on
    // the list is not reached.
    override fun getItemCount(): Int = dettailsItem?.size?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detailItem: DetailsItem = dettailsItem!![position]

        if (detailItem.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_FEATURES.identifer) {
            // The is checks stop a holder of another type, such as an EmptyViewHolder, from being
            // written to; such a row stays blank.
            if (holder is DetailViewHolder) {
                // Holders are recycled between features and amenities rows, so every bind sets the
                // visibility of both blocks.
                holder.itemView.ll_amenities.visibility = View.GONE
                holder.itemView.ll_features.visibility = View.VISIBLE
                holder.itemView.tv_section_heading.text = detailItem.sectionTitle
                holder.itemView.tv_section_detail.text = detailItem.sectionSubTitle
            }
        } else if (detailItem.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer) {
            if (holder is DetailViewHolder) {
                holder.itemView.ll_amenities.visibility = View.VISIBLE
                holder.itemView.ll_features.visibility = View.GONE
                holder.itemView.tv_amenities_heading.text = detailItem.sectionTitle

                // Example: 10 amenities with expandMaxLimit 6 show the first 6 (two rows of the
                // 3-column grid) and the expand image. After a tap, isShowMore is true and all 10
                // show with the collapse image.
                if (detailItem.shouldShowExpandButton) {
                    holder.itemView.ivShowMore.visibility = View.VISIBLE
                    //Check if the item is currently expanded
                    if (detailItem.isShowMore) {
                        holder.amenitiesAdapter?.setDataList(detailItem.sectionList, EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer)
                        ConstantFunctions.loadARGBImage(context!!, detailItem.collapseButtonImageUrl, holder.itemView.ivShowMore)
                    } else {
                        ConstantFunctions.loadARGBImage(context!!, detailItem.expandButtonImageUrl, holder.itemView.ivShowMore)
                        // take copies at most expandMaxLimit items, so a limit larger than the
                        // list shows the whole list; sectionList and expandMaxLimit must both be
                        // non-null here.
                        holder.amenitiesAdapter?.setDataList(ArrayList(detailItem.sectionList?.take(detailItem.expandMaxLimit!!)!!), EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer)
                    }
                } else {
                    holder.itemView.ivShowMore.visibility = View.GONE
                    holder.amenitiesAdapter?.setDataList(detailItem.sectionList, EnumHotelDetailsIdentifiers.SECTION_HOTEL_AMENITIES.identifer)
                }
            }
        } else if (detailItem.sectionIdentifier == EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer) {
            if (holder is ContactsViewHolder) {
                holder.itemView.tvTitle.text = detailItem.sectionTitle
                holder.contactsAdapter?.setDataList(detailItem.sectionList, EnumHotelDetailsIdentifiers.SECTION_HOTEL_CONTACTS.identifer)
            }
        }
    }


    inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var amenitiesAdapter: AdapterHotelSubDetailItems? = null
        /**
         * Flips isShowMore on the DetailsItem at this holder's position and rebinds every row.
         * Only the amenities branch of onBindViewHolder reads the flag, so a features row looks
         * the same afterwards.
         */
        override fun onClick(v: View?) {
            when {
                v?.id == R.id.ivShowMore -> {
                    dettailsItem!![adapterPosition].isShowMore = !dettailsItem!![adapterPosition].isShowMore
                    notifyDataSetChanged()
                }
            }
        }

        init {
            // The three-column grid and its adapter are built once per holder; a later bind only
            // swaps the data list in amenitiesAdapter.
            itemView.rcv_amenities.layoutManager = GridLayoutManager(itemView.context, 3)
            amenitiesAdapter = AdapterHotelSubDetailItems(itemView.context)
            itemView.rcv_amenities.adapter = amenitiesAdapter
            itemView.findViewById<AppCompatImageView>(R.id.ivShowMore).setOnClickListener(this@DetailViewHolder)
        }
    }

    inner class ContactsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contactsAdapter: AdapterHotelSubDetailItems? = null


        init {
            itemView.rvContacts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            contactsAdapter = AdapterHotelSubDetailItems(itemView.context)
            itemView.rvContacts.adapter = contactsAdapter
        }
    }
}
