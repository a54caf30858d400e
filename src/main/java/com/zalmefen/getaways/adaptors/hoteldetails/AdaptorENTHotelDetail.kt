/*
 * Builds the scrolling list of hotel detail sections, turning each section item's string
 * identifier into one of three row kinds: offers, amenities or features. Items with any other
 * identifier get an empty placeholder row. Offers and amenities rows each hold their own nested
 * AdaptorENTHotelOffers, which is refilled from the section item every time the row is bound. The
 * amenities row flips the item's isShowMore flag in detailsItemsList and redraws the whole list,
 * so the next bind picks the expanded or collapsed content. The selected outlet is only stored by
 * setSelectedOutlet and reaches offers rows on their next bind.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.view.ViewCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelAminatiesSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelFeaturesSectionGtaBinding
import com.zalmefen.getaways.databinding.ItemGetawaysEntHotelOffersSectionGtaBinding
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.enums.EnumENTHotelDetailsIdentifiers
import com.zalmefen.getaways.models.enthoteldetail.HowItWorkPopup
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.utils.ConstantFunctions

/**
 * A null detailsItemsList is allowed and yields an empty list, since getItemCount falls back to 0.
 */
class AdaptorENTHotelDetail(var activity: Activity, var detailsItemsList: ArrayList<ModelENTHotelDetailSectionsItem>? = ArrayList(), private var modelENTHotelDetail: ModelENTHotelDetail? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while binding offers rows, so a new value shows up only in rows that are bound
     * after it was set.
     */
    private var modelCurrentSelectedOutlet: ModelENTHotelOutletItem? = null
    /**
     * Screen width in pixels, captured once when the adapter is constructed.
     */
    private val measuredWidth: Int

    init {
        val displayMetrics = DisplayMetrics()
        val windowmanager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getMetrics fills displayMetrics in place, and widthPixels is read from it on the next
        // line.
        windowmanager.defaultDisplay.getMetrics(displayMetrics)
        measuredWidth = displayMetrics.widthPixels
    }

    /**
     * viewType comes from getItemViewType. Any value other than the three section ids, including
     * its fallback 0, produces a bare View that onBindViewHolder leaves untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier) {
            val itemGetawaysEntHotelOffersSectionBinding = DataBindingUtil.inflate<ItemGetawaysEntHotelOffersSectionGtaBinding>(LayoutInflater.from(parent.context), R.layout.item_getaways_ent_hotel_offers_section_gta, parent, false)
            return ViewHolderGetawaysEntHotelOffersSection(itemGetawaysEntHotelOffersSectionBinding.root, itemGetawaysEntHotelOffersSectionBinding)
        } else if (viewType == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_AMENITIES_SECTION.intIdentifier) {
            val itemGetawaysEntHotelAminatiesSectionBinding = DataBindingUtil.inflate<ItemGetawaysEntHotelAminatiesSectionGtaBinding>(LayoutInflater.from(parent.context), R.layout.item_getaways_ent_hotel_aminaties_section_gta, parent, false)
            return ViewHolderGetawaysEatHotelAmenitiesSection(itemGetawaysEntHotelAminatiesSectionBinding.root, itemGetawaysEntHotelAminatiesSectionBinding)
        } else if (viewType == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_FEATURES_SECTION.intIdentifier) {
            val itemGetawaysEntHotelFeaturesSectionBinding = DataBindingUtil.inflate<ItemGetawaysEntHotelFeaturesSectionGtaBinding>(LayoutInflater.from(parent.context), R.layout.item_getaways_ent_hotel_features_section_gta, parent, false)
            return ViewHolderGetawaysEatHotelFeaturesSection(itemGetawaysEntHotelFeaturesSectionBinding.root, itemGetawaysEntHotelFeaturesSectionBinding)
        }
        return EmptyViewHolder(View(parent.context))
    }

    /**
     * Compares the item's sectionIdentifier string with each enum entry's identifer. For example,
     * an item matching SECTION_ENT_HOTEL_AMENITIES_SECTION returns that entry's intIdentifier, so
     * onCreateViewHolder inflates the amenities layout. A null list or null item falls through to
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (detailsItemsList?.get(position)?.sectionIdentifier == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.identifer) {
            return EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_OFFERS_SECTION.intIdentifier
        } else if (detailsItemsList?.get(position)?.sectionIdentifier == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_AMENITIES_SECTION.identifer) {
            return EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_AMENITIES_SECTION.intIdentifier
        } else if (detailsItemsList?.get(position)?.sectionIdentifier == EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_FEATURES_SECTION.identifer) {
            return EnumENTHotelDetailsIdentifiers.SECTION_ENT_HOTEL_FEATURES_SECTION.intIdentifier
        }
        return 0
    }

    override fun getItemCount(): Int {
        return detailsItemsList?.size ?: 0
    }

    /**
     * Picks the branch by holder class, which matches the view type chosen in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderGetawaysEntHotelOffersSection) {
            (holder.itemGetawaysEntHotelOffersSectionBinding).modelENTHotelDetailSectionsItem = detailsItemsList?.getOrNull(position)
            // The nested list receives the section's offersToDisplay together with the section
            // item itself.
            holder.offersAdapter?.setDataList(detailsItemsList?.getOrNull(position)?.offersToDisplay as ArrayList<Any>, detailsItemsList?.getOrNull(position))
            // Runs after setDataList on every bind, so a recycled holder always picks up the
            // current stored outlet.
            holder.offersAdapter?.setCurrentSelectedOutlet(modelCurrentSelectedOutlet)
        } else if (holder is ViewHolderGetawaysEatHotelAmenitiesSection) {
            (holder.itemGetawaysEntHotelAminatiesSectionBinding).modelENTHotelDetailSectionsItem = detailsItemsList?.getOrNull(position)
            // Expects shouldShowExpandButton to be set on amenities items, because the !! throws
            // on null.
            if (detailsItemsList?.getOrNull(position)?.shouldShowExpandButton!!) {
                val ivShowMore = holder.itemView.findViewById<AppCompatImageView>(R.id.ivShowMore)
                ivShowMore.visibility = View.VISIBLE

                // isShowMore true means expanded: the nested grid gets the full sectionList and
                // the button shows the collapse image.
                if (detailsItemsList?.getOrNull(position)?.isShowMore!!) {
                    if (detailsItemsList?.getOrNull(position)?.sectionList != null) {
                        if ((detailsItemsList?.getOrNull(position)?.sectionList?.size ?: 0) > 0){
                            holder.offersAdapter?.setDataList(detailsItemsList?.getOrNull(position)?.sectionList as ArrayList<Any>, detailsItemsList?.getOrNull(position))
                        }
                    }
                    // The button's image is loaded from a URL on the item rather than from a fixed
                    // resource.
                    ConstantFunctions.loadARGBImage(activity, detailsItemsList?.getOrNull(position)?.collapseButtonImageUrl, ivShowMore)
                } else {
                    ConstantFunctions.loadARGBImage(activity, detailsItemsList?.getOrNull(position)?.expandButtonImageUrl, ivShowMore)
                    if (detailsItemsList?.getOrNull(position)?.sectionList != null) {
                        if ((detailsItemsList?.getOrNull(position)?.sectionList?.size ?: 0) > 0){

                            // Collapsed: take copies at most expandMaxLimit leading entries into a
                            // new list. For example, with 10 amenities and a limit of 6, the grid
                            // shows 6. With 4 amenities and a limit of 6, all 4 are shown.
                            holder.offersAdapter?.setDataList(ArrayList(detailsItemsList?.getOrNull(position)?.sectionList?.take(detailsItemsList?.getOrNull(position)?.expandMaxLimit!!)!!), detailsItemsList?.getOrNull(position))
                        }
                    }
                }
            } else {
                val ivShowMore = holder.itemView.findViewById<AppCompatImageView>(R.id.ivShowMore)
                // Without an expand button, the whole sectionList is shown and the isShowMore flag
                // is ignored.
                ivShowMore.visibility = View.GONE

                if ((detailsItemsList?.getOrNull(position)?.sectionList?.size ?: 0) > 0){

                    holder.offersAdapter?.setDataList(detailsItemsList?.getOrNull(position)?.sectionList as ArrayList<Any>, detailsItemsList?.getOrNull(position))
                } else {
                    // The nested data is still reset here because holders are recycled across
                    // positions, so a previous section's entries must not carry over.
                    holder.offersAdapter?.setDataList(null, detailsItemsList?.getOrNull(position))
                }
            }
        } else if (holder is ViewHolderGetawaysEatHotelFeaturesSection) {
            (holder.itemGetawaysEntHotelFeaturesSectionBinding).modelENTHotelDetailSectionsItem = detailsItemsList?.getOrNull(position)
        }
    }

    /**
     * Lays the offers out in a vertical nested list. Nested scrolling is turned off so the outer
     * list handles all scrolling.
     */
    inner class ViewHolderGetawaysEntHotelOffersSection(var rootView: View, var itemGetawaysEntHotelOffersSectionBinding: ItemGetawaysEntHotelOffersSectionGtaBinding) : RecyclerView.ViewHolder(rootView) {
        var offersAdapter: AdaptorENTHotelOffers? = null
        /**
         * Gives code that only holds this holder access to the enclosing adapter.
         */
        internal val adaptor: AdaptorENTHotelDetail get() = this@AdaptorENTHotelDetail

        init {
            itemGetawaysEntHotelOffersSectionBinding.recyclerOffers.layoutManager = LinearLayoutManager(itemGetawaysEntHotelOffersSectionBinding.root.context, LinearLayoutManager.VERTICAL, false)
            ViewCompat.setNestedScrollingEnabled(itemGetawaysEntHotelOffersSectionBinding.recyclerOffers, false)
            // Each holder owns a separate nested adapter that starts empty and gets its data in
            // onBindViewHolder.
            offersAdapter = AdaptorENTHotelOffers(activity, ArrayList(), null)
            itemGetawaysEntHotelOffersSectionBinding.recyclerOffers.adapter = offersAdapter

            // The subtitle's click listener is built from this holder, so it can reach the
            // enclosing adapter through adaptor.
            rootView.findViewById<TextView>(R.id.tv_sub_title).setOnClickListener(AdaptorENTHotelDetailViewHolderGetawaysEntHotelOffersSectionClosure(this))
        }
    }

    inner class ViewHolderGetawaysEatHotelAmenitiesSection(var rootView: View, var itemGetawaysEntHotelAminatiesSectionBinding: ItemGetawaysEntHotelAminatiesSectionGtaBinding) : RecyclerView.ViewHolder(rootView), View.OnClickListener {
        /**
         * The holder is its own click listener, and only ivShowMore is registered with it in init.
         * Flipping isShowMore and then calling notifyDataSetChanged rebinds every row, so the
         * expanded or collapsed branch in onBindViewHolder takes effect.
         */
        override fun onClick(it: View?) {
            if (it?.id == R.id.ivShowMore) {
                detailsItemsList!![adapterPosition].isShowMore = !detailsItemsList!![adapterPosition].isShowMore
                notifyDataSetChanged()
            }
        }

        var offersAdapter: AdaptorENTHotelOffers? = null

        init {
            // Amenities are shown in a three-column grid inside the outer list.
            itemGetawaysEntHotelAminatiesSectionBinding.recyclerAminaties.layoutManager = GridLayoutManager(itemGetawaysEntHotelAminatiesSectionBinding.root.context, 3)
            ViewCompat.setNestedScrollingEnabled(itemGetawaysEntHotelAminatiesSectionBinding.recyclerAminaties, false)
            offersAdapter = AdaptorENTHotelOffers(activity, ArrayList(), null)
            itemGetawaysEntHotelAminatiesSectionBinding.recyclerAminaties.adapter = offersAdapter

            itemView.findViewById<AppCompatImageView>(R.id.ivShowMore).setOnClickListener(this)
        }
    }

    inner class ViewHolderGetawaysEatHotelFeaturesSection(var rootView: View, var itemGetawaysEntHotelFeaturesSectionBinding: ItemGetawaysEntHotelFeaturesSectionGtaBinding) : RecyclerView.ViewHolder(rootView) {

    }

    /**
     * Only stores the value and triggers no refresh, so rebinding the rows is left to the caller.
     */
    fun setSelectedOutlet(currentSelectedOutlet: ModelENTHotelOutletItem?) {
        modelCurrentSelectedOutlet = currentSelectedOutlet
    }

    /**
     * Configures the dialog's title and page from item before calling show. A null item passes
     * null for both. Touching outside the dialog dismisses it.
     */
    internal fun loadFaq(item: HowItWorkPopup?) {
        val dialogWebView = WebViewDialogForCookies(activity)
        dialogWebView.setCanceledOnTouchOutside(true)
        dialogWebView.setTitle(item?.title)
        dialogWebView.loadPage(item?.value)
        dialogWebView.show()
    }
}
