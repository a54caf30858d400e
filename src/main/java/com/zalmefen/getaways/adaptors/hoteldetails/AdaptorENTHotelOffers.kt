/*
 * Shows a hotel detail screen's mixed list of offers and amenities, picking each row's layout from
 * the runtime class of the list element it shows. getItemViewType maps each element to a view
 * type, onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills
 * it. Each offer row holds a nested horizontal list of offer attributes. An offer that is not
 * valid at the currently selected outlet shows a single red warning in place of its details.
 * Tapping an offer row asks the host activity to show a redeem dialog and logs an analytics event.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.adaptors.AdaptorOfferAttributes
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.databinding.ItemAmenitiesEntHotelDetailGtaBinding
import com.zalmefen.getaways.databinding.ItemRvEntHotelOfferGtaBinding
import com.zalmefen.getaways.enums.EnumEFTOfferRedeemableType
import com.zalmefen.getaways.enums.EnumENTHotelDetailsIdentifiers
import com.zalmefen.getaways.interfaces.OnOutletSelectListener
import com.zalmefen.getaways.models.enthoteldetail.AdditionalDetailsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem

import org.json.JSONObject

/**
 *The [AdaptorENTHotelOffers] class is being used as the offers to display adapter
 *
 */
class AdaptorENTHotelOffers(var activity: Activity,
                            var offersToDisplay: ArrayList<Any>,
                            var offersSectionItem: ModelENTHotelDetailSectionsItem?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val measuredWidth: Int
    /**
     * Outlet that offers are checked against when rows are bound; it stays null until
     * setCurrentSelectedOutlet is called.
     */
    private var modelCurrentSelectedOutlet: ModelENTHotelOutletItem? = null
    init {
        // Reads the default display's width in pixels once, when the adapter is built, so later
        // size changes are not reflected.
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        measuredWidth = displayMetrics.widthPixels
    }

    /**
     * this method returns view holder based on view type
     * @param viewGroup recyclerview
     * @param viewType layout view type
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View
        when (viewType) {
            // viewType is the identifier returned by getItemViewType, so each branch here must
            // match a branch there.
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier -> {
                val binding = DataBindingUtil.inflate<ItemRvEntHotelOfferGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_rv_ent_hotel_offer_gta, viewGroup, false)

                view = binding.root

                return ViewHolderENTHotelOfferItem(view,binding)
            }
            EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_AMENITIES_SECTION.intIdentifier -> {
                val binding = DataBindingUtil.inflate<ItemAmenitiesEntHotelDetailGtaBinding>(LayoutInflater.from(viewGroup.context),
                    R.layout.item_amenities_ent_hotel_detail_gta, viewGroup, false)

                view = binding.root

                return ViewHolderENTHotelEminitiesItem(view,binding)
            }
            else -> {
                // Any element that is neither an offer nor an amenity gets a blank plain View
                // inside an EmptyViewHolder, so it takes a row without failing to bind.
                view = View(viewGroup.context)
            }
        }


        return EmptyViewHolder(view)
    }

    /**
     * For example, a list of an OffersToDisplayItem, a ModelEATHotelAmenity and a String yields
     * the offers identifier, the amenities identifier and 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (offersToDisplay[position] is OffersToDisplayItem)
            return EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier
        if (offersToDisplay[position] is ModelEATHotelAmenity)
            return EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_AMENITIES_SECTION.intIdentifier
        return 0
    }

    override fun getItemCount(): Int {
        return offersToDisplay.size
    }

    /**
     * View holder for offers section item
     * @param rootView root view for the section
     * @param itemRvEntHotelOfferBinding item offer binding instance
     */
    inner class ViewHolderENTHotelOfferItem(var rootView: View, var itemRvEntHotelOfferBinding: ItemRvEntHotelOfferGtaBinding) : RecyclerView.ViewHolder(rootView), View.OnClickListener {

        /**
         * Created once per holder and reused every time the holder is rebound; onBindViewHolder
         * clears it before refilling.
         */
        var adapterOfferAttributes: AdaptorOfferAttributes

        init {
            // The listener covers the whole row, so a tap anywhere on it goes to onClick.
            itemView.setOnClickListener(this)
            itemView.findViewById<RecyclerView>(R.id.rvOffersAttributes).isNestedScrollingEnabled = true
            val linearLayoutManager = LinearLayoutManager(rootView.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // The attributes list scrolls sideways inside the vertically scrolling outer list.
            itemView.findViewById<RecyclerView>(R.id.rvOffersAttributes).layoutManager = linearLayoutManager
            adapterOfferAttributes = AdaptorOfferAttributes(activity)
            itemView.findViewById<RecyclerView>(R.id.rvOffersAttributes).adapter = adapterOfferAttributes


        }

        override fun onClick(v: View?) {
            // getOrNull returns null for an invalid adapterPosition such as -1 while the layout is
            // changing, so such taps do nothing. A tap is also ignored while no section item is
            // set. The host activity must implement OnOutletSelectListener for the cast on the
            // next line to succeed.
            if (offersToDisplay.getOrNull(adapterPosition) is OffersToDisplayItem && offersSectionItem != null) {
                (activity as OnOutletSelectListener).showRedeemDialog(offersToDisplay[adapterPosition] as OffersToDisplayItem, offersSectionItem!!)

                // The analytics payload carries the tapped offer's id and a fixed offer type, and
                // is logged under the hotel detail screen.
                val jsonObject = JSONObject()
                jsonObject.put("offer_id",(offersToDisplay[adapterPosition] as OffersToDisplayItem).offerId)
                jsonObject.put("offer_type", "Getaway")
                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_OFFER.identifier, jsonObject, true)
            }
        }

        /**
         * this method open outlets selection popup
         * @param adapterPosition adapter position for the selected offer
         */
        private fun showOutletsSelectionPopups(adapterPosition: Int) {
            // Only opens the outlet picker when the host activity implements the listener;
            // otherwise nothing happens.
            if (activity is OnOutletSelectListener)
                (activity as OnOutletSelectListener).showOutletsSelection()
        }
    }


    /**
     * View holder for amenities section item
     * @param rootView root view for the section
     * @param itemGetawaysEntHotelAminatiesSectionBindingImpl item amenities binding instance
     */
    inner class ViewHolderENTHotelEminitiesItem(var rootView: View, var itemGetawaysEntHotelAminatiesSectionBindingImpl: ItemAmenitiesEntHotelDetailGtaBinding) : RecyclerView.ViewHolder(rootView){


    }

    /**
     * A null list is replaced by an empty one, so getItemCount returns 0 rather than failing. The
     * whole list is then redrawn.
     */
    fun setDataList(offersToDisplay: ArrayList<Any>?, offersSectionItem: ModelENTHotelDetailSectionsItem?) {
        this.offersToDisplay = offersToDisplay ?: ArrayList()
        this.offersSectionItem = offersSectionItem
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
         if (viewHolder is ViewHolderENTHotelOfferItem) {
            // Gives the row's layout the offer so it can fill its own bound views.
            viewHolder.itemRvEntHotelOfferBinding.offersToDisplayItem = offersToDisplay.getOrNull(index) as OffersToDisplayItem
            // Holders are recycled, so without this clear the previous offer's attributes would
            // stay in the nested list.
            viewHolder.adapterOfferAttributes.clearAllData()
            val item = offersToDisplay[index]
            if (item is OffersToDisplayItem) {
                // An offer that is invalid at this outlet shows one red "not valid at this
                // location" entry and none of its additional details.
                if(checkIsNotValidAtThisLocation(item)) {
                    val modelOfferAdditionalDetailItem = AdditionalDetailsItem()
                    modelOfferAdditionalDetailItem.title = activity.resources.getString(R.string.no_valid_at_this_location)
                    modelOfferAdditionalDetailItem.color = "#ff0000"
                    viewHolder.adapterOfferAttributes.setOfferItem(item)
                    viewHolder.adapterOfferAttributes.add(modelOfferAdditionalDetailItem)

                }
                else{
                    // A valid offer with no additional details leaves the nested list empty.
                    if(item.additionalDetails != null) {
                        viewHolder.adapterOfferAttributes.setOfferItem(item)
                        viewHolder.adapterOfferAttributes.addAllData(item.additionalDetails)
                    }
                }
                // The nested adapter is refreshed only after its data has been fully replaced.
                viewHolder.adapterOfferAttributes.notifyDataSetChanged()
            }
        }
        else if (viewHolder is ViewHolderENTHotelEminitiesItem){
             // Passes the amenity to the amenities layout, which fills its own bound views.
             viewHolder.itemGetawaysEntHotelAminatiesSectionBindingImpl.aminatiesItem = offersToDisplay.getOrNull(index) as ModelEATHotelAmenity
        }

    }

    /**
     * Method identifies whether the offer is valid at the current outlet
     * @param offersToDisplayItem offer item to be check
     * @return boolean regarding whether offer is valid or not
     */
     private fun checkIsNotValidAtThisLocation(offersToDisplayItem:OffersToDisplayItem):Boolean{
        // Only offers whose redeemability equals the REDEEMABLE value and that carry an outlet
        // list are checked. For example, with outletIds [3, 7] and a selected outlet id of 5, the
        // id is not found and the method returns true, so the warning is shown. With id 7 it
        // returns false. Any other redeemability, a null redeemability or a null outlet list also
        // returns false. When no outlet is selected, the id looked up is null, so a checked offer
        // is flagged unless its list contains null.
        val redeemableValue = offersToDisplayItem.redeemability
        val showOutletSpecificOfferValue = EnumEFTOfferRedeemableType.REDEEMABLE.intValue

        if( redeemableValue != null && redeemableValue == showOutletSpecificOfferValue ){

            if(offersToDisplayItem?.outletIds != null){
                return !(offersToDisplayItem.outletIds.contains(modelCurrentSelectedOutlet?.id))
            }
        }
        return false
    }

    /**
     * Sets the outlet against which offers are checked for validity
     * @param modelCurrentSelectedOutlet currently selected outlet
     */
    fun setCurrentSelectedOutlet(modelCurrentSelectedOutlet: ModelENTHotelOutletItem?) {
        // Nothing is redrawn here; rows already on screen keep their old validity until they are
        // bound again, for example after setDataList.
        this.modelCurrentSelectedOutlet = modelCurrentSelectedOutlet
    }
}
