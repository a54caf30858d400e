/*
 * Shows hotel search results as a two-level list. The outer adapter binds one row per
 * HotelsOutletListingItem, and each row holds a nested RecyclerView driven by its own
 * HotelListingSectionListItemAdaptor, built from that section's sectionList and sectionIdentifier.
 * The inner adapter picks a hotel card or a banner from the section identifier alone, so every
 * item in one section gets the same layout. Hotel cards open a detail or booking-inquiry screen
 * and log analytics, tapping an info label fetches a cancellation policy behind a progress dialog,
 * and banners open a sub-listing. setData appends to the shared list and clearData empties it, and
 * both rebind every row.
 */
package com.zalmefen.getaways.adaptors

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.activites.ActivityBookingInquiry
import com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelSubListing
import com.zalmefen.getaways.activites.HOTEL_DETAIL_UPDATED_REQUEST_CODE
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayProgressLoading
import com.zalmefen.getaways.dialoges.DialogInfo
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.HotelsOutletListingItem
import com.zalmefen.getaways.models.ModelFreeCancellation
import com.zalmefen.getaways.models.SectionListItem
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.ConstantFunctions
import org.json.JSONObject

/**
 * Outer adapter: activityContext is passed down to every inner adapter for starting screens and
 * showing dialogs, and includePaddingOnLastItem decides whether binding writes the nested list's
 * bottom margin at all.
 */
class AdapterHotelListing(val activityContext: AppCompatActivity, val includePaddingOnLastItem: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listData = ArrayList<HotelsOutletListingItem>()
   
    /**
     * Returns the adapter's own backing list, not a copy, so edits made through it reach the
     * screen only after a notify call on this adapter.
     */
    fun getDataList(): ArrayList<HotelsOutletListingItem> {
        return listData
    }
    /**
     * Appends rather than replaces, so passing the same sections twice shows them twice; call
     * clearData first to swap in a new result set.
     */
    fun setData(listData: List<HotelsOutletListingItem>) {
        this.listData.addAll(listData)
        notifyDataSetChanged()
    }

    fun clearData() {
        listData.clear()
        notifyDataSetChanged()
    }

    /**
     * Every outer row uses the same layout, a section title above a nested list, so viewType is
     * ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_view_gta, parent, false))
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Rows are recycled, so each bind must reset everything it sets: the inner adapter, the bottom
     * margin and the title visibility.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecyclerViewHolder).run {
            val sections = listData
            // A new inner adapter is built on every bind; a null sectionList sets the adapter to
            // null, which leaves the recycled nested list empty instead of showing the previous
            // section's items.
            recyclerView.adapter = sections[position].sectionList?.let { HotelListingSectionListItemAdaptor(activityContext, it,sections[position].sectionIdentifier) }
            // The else branch resets the margin to zero because a recycled row may still carry the
            // larger margin. Example: with three sections whose last is search_similar_results,
            // position 2 gets d_80_getaway and positions 0 and 1 get d_0_getaway. When this flag
            // is false the margin is never written.
            if (includePaddingOnLastItem) {
                // Extra bottom space only under the last "similar results" section
                if (sections[position].sectionIdentifier == "search_similar_results" && position == sections.size - 1) {
                    (recyclerView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.d_80_getaway)
                } else {
                    (recyclerView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.d_0_getaway)
                }
            }
            // The title may hold simple HTML. Raw newlines are turned into <br/> first, because
            // HTML parsing would fold them into spaces. API 24 and up uses compact mode with list
            // items split by line breaks, and older versions use the one-argument overload. A null
            // or empty title sets the view to GONE, so it takes no space.
            if (!TextUtils.isEmpty(sections[position].sectionTitle)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvSectionTitle.text = Html.fromHtml(sections[position].sectionTitle!!.replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
                } else {
                    tvSectionTitle.text = Html.fromHtml(sections[position].sectionTitle!!.replace("\n", "<br/>"))
                }
                tvSectionTitle.visibility = View.VISIBLE
            } else {
                tvSectionTitle.visibility = View.GONE
            }
        }
    }

    /**
     * The nested list gets its vertical LinearLayoutManager once, when the holder is created, so a
     * rebind only changes its adapter.
     */
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(itemView.context)
        } as RecyclerView
        val tvSectionTitle: TextView = itemView.findViewById(R.id.tvSectionTitle)
    }

    /**
     * Inner adapter for one section; sectionIdentifier fixes the view type for all of its items.
     */
    class HotelListingSectionListItemAdaptor(val activityContext: AppCompatActivity, val sectionListItem: List<SectionListItem>, val sectionIdentifier: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * These constants only need to differ from each other and from 0, which getItemViewType
         * returns for an unknown identifier.
         */
        private val ITEM_TYPE_HOTEL = 22
        private val ITEM_TYPE_BANNER = 45
        /**
         * Any other view type gets a bare View in an EmptyViewHolder, and onBindViewHolder binds
         * nothing to it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType){
                ITEM_TYPE_HOTEL -> SectionItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_gta, parent, false))
                ITEM_TYPE_BANNER -> BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner_gta, parent, false))
                else -> EmptyViewHolder(View(activityContext))
            }
        }
        
        override fun getItemCount(): Int {
            return sectionListItem.size
        }
        
        /**
         * The position is ignored. Example: "listing_banner" gives ITEM_TYPE_BANNER for every
         * item, and an unlisted identifier gives 0 for every item.
         */
        override fun getItemViewType(position: Int): Int {
            return  when(sectionIdentifier) {
                "search_results" -> ITEM_TYPE_HOTEL
                "search_similar_results" -> ITEM_TYPE_HOTEL
                "listing_banner" -> ITEM_TYPE_BANNER
                "hot_summer_nights" -> ITEM_TYPE_BANNER
                else ->0
            }
        }
        /**
         * Only the two known types are bound; type 0 falls through the when with no branch.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(getItemViewType(position)){
                ITEM_TYPE_BANNER -> bindBannerView(holder, position)
                ITEM_TYPE_HOTEL -> bindHotelView(holder, position)
            }
        }

        /**
         * Fills a banner card with an optional title, an optional button, and the background
         * image.
         */
        private fun bindBannerView(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BannerViewHolder).run {
                val sections =  sectionListItem[position]
                // The tag records the bound position on the card view.
                itemView.tag = position
                // An empty or null title hides the label; otherwise the label is coloured with the
                // item's titlTextColor through ConstantFunctions.parseColor.
                if(TextUtils.isEmpty(sections.title)){
                    tvTitle.visibility = View.GONE
                }else{
                    tvTitle.setTextColor(ConstantFunctions.parseColor(sections.titlTextColor))
                    tvTitle.text = sections.title
                    tvTitle.visibility = View.VISIBLE
                }
                // The button text and colour come from the item. Its background and arrow images
                // load only when their URLs are non-empty, trimmed of surrounding whitespace
                // before loading.
                if (sections.showBannerBtn){
                    tvViewHotels.text = sections.bannerBtnTitle
                    tvViewHotels.setTextColor(ConstantFunctions.parseColor(sections.bannerBtnTitleColor))
                    if(!TextUtils.isEmpty(sections.bannerBgImg))
                        Glide.with(activityContext).load(sections.bannerBgImg?.trim()).into(ivBtn)
                    if(!TextUtils.isEmpty(sections.bannerArrowImg))
                        Glide.with(activityContext).load(sections.bannerArrowImg?.trim()).into(ivBtnArrow)
                    tvViewHotels.visibility = View.VISIBLE
                }else{
                    tvViewHotels.visibility = View.GONE
                }

                if(!TextUtils.isEmpty(sections.imageUrl))
                    Glide.with(activityContext).load(sections.imageUrl?.trim()).into(ivBg)


            }
        }

        /**
         * Fills a hotel card: image, title, rating, offer badge, prices, and a stack of info rows
         * built anew on each bind.
         */
        private fun bindHotelView(holder: RecyclerView.ViewHolder, position: Int) {
            holder as SectionItemViewHolder
            holder.run {
                val sections =  sectionListItem[position]
                itemView.tag = position
                // The main image is requested at a 256x256 override. The configured placeholder
                // image is loaded as its thumbnail, so it shows until the main image arrives; the
                // null-safe chain passes null when no configuration is loaded.
                Glide.with(activityContext).load(sections.imageUrl).apply(RequestOptions().override(256,256)).thumbnail(Glide.with(activityContext).load(Configuration.config?.modelConfigurationUiConfig?.placeholder_image)).into(ivDisplay)
            tvTitle.text = sections.title
                // roomRating is turned into the Float that RatingBar takes.
                ratingBar.rating = sections.roomRating.toFloat()
                // The offer label and image are shown only when showOfferBanner is set; the image
                // loads only when offerBannerImage is non-empty.
                if (sections.showOfferBanner) {
                    tvBannerLabel.visibility = View.VISIBLE
                    ivBannerImage.visibility = View.VISIBLE
                    tvBannerLabel.text = sections.offerBannerText
                    if (!TextUtils.isEmpty(sections.offerBannerImage)) {
                        ConstantFunctions.loadARGBImage(activityContext, sections.offerBannerImage, ivBannerImage)
                    }
                } else {
                    tvBannerLabel.visibility = View.GONE
                    ivBannerImage.visibility = View.GONE
                }
                // All price texts are set on every bind, and the isHww check below then chooses
                // which of them are visible.
                tvPrice.text = sections.discountedPrice
                tvOldPrice.text = sections.actualPrice
                tvPerNightPrice.text = sections.stayDurationPriceText
                tvInquireForRates.text = sections.stayDurationPriceText
                // The container is emptied first because the holder is recycled, and rows from an
                // earlier bind would otherwise pile up.
                itemInfoSectionContainer.removeAllViews()
                val inflater = LayoutInflater.from(itemInfoSectionContainer.context)
                if(!sections.infoSections.isNullOrEmpty()) {
                    // Each info section adds a right-image header row followed by one left-image
                    // row per entry in its sectionList. Example: two sections with 3 and 1 entries
                    // give six rows: header, 3 entries, header, 1 entry.
                    sections.infoSections?.forEach {
                        val layoutView = inflater.inflate(R.layout.item_right_img_textview_gta, null, false)
                        val label = layoutView.findViewById<TextView>(R.id.tvTitle)
                        val image = layoutView.findViewById<ImageView>(R.id.ivImage)
                        label.text = it.sectionTitle
                        ConstantFunctions.loadARGBImage(image.context, it?.sectionInfoImageUrl, image)
                        itemInfoSectionContainer.addView(layoutView)
                        // Tapping a header label requests this hotel's cancellation policy with
                        // its cancelPolicyParams, or with an empty map when there are none.
                        label.setOnClickListener {
                            hitFreeCancellationApi(sections.cancelPolicyParams?:HashMap())
                        }
                        it.sectionList?.forEach {
                            val layoutViewLeftImg = inflater.inflate(R.layout.item_left_img_textview_gta, null, false)
                            val image1 = layoutViewLeftImg.findViewById<ImageView>(R.id.ivImage)
                            val label1 = layoutViewLeftImg.findViewById<TextView>(R.id.tvTitle)
                            label1.text = it.title
                            ConstantFunctions.loadARGBImage(layoutViewLeftImg.context, it.imageUrl, image1)
                            itemInfoSectionContainer.addView(layoutViewLeftImg)
                        }
                    }
                }

                // isHww items show only the inquire-for-rates label and hide all three price
                // views; other items show the reverse.
                if (sections.isHww) {
                    tvInquireForRates.visibility = View.VISIBLE
                    tvPrice.visibility = View.GONE
                    tvOldPrice.visibility = View.GONE
                    tvPerNightPrice.visibility = View.GONE
                } else {
                    tvInquireForRates.visibility = View.GONE
                    tvPrice.visibility = View.VISIBLE
                    tvOldPrice.visibility = View.VISIBLE
                    tvPerNightPrice.visibility = View.VISIBLE
                }
        }
        }


        /**
         * Shows a progress dialog, then calls the cancellation-policy API. Both callbacks dismiss
         * the dialog before doing anything else. A non-null response opens DialogInfo with the
         * response title, or the cancellation_policy string when the title is null, and with its
         * message or an empty string. A null response only dismisses the dialog. An error opens an
         * alert with an empty title and the error message, or an empty string.
         */
        private fun hitFreeCancellationApi(valueList: HashMap<String, String>) {
            val dialogProgressApiLoading: DialogGetAwayProgressLoading = DialogGetAwayProgressLoading(activityContext)
            dialogProgressApiLoading.show()
            GetAwaysApisController.cancelPoliciyApi(valueList, object : VolleyCallListener<ModelFreeCancellation> {
                override fun onResponse(objectResponse: ModelFreeCancellation?) {
                    dialogProgressApiLoading.dismiss()
                    objectResponse.let { it?.let { it1 -> DialogInfo(activityContext, it.title ?: activityContext.getString(R.string.cancellation_policy), it1.message ?: "").show() } }
                }

                override fun onError(errorModel: ModelFreeCancellation?) {
                    dialogProgressApiLoading.dismiss()
                    DialogGetAwayAlert(activityContext, "", errorModel?.message ?: "", false).show()
                }

            })
        }



        /**
         * Inner class, so it reads the enclosing adapter's sectionListItem and activityContext.
         * Taps on the whole card and on the inquire label both go to onClick, which tells them
         * apart by view id.
         */
        inner class SectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            init {
                itemView.setOnClickListener(this)
            }

            val ivDisplay: ImageView = itemView.findViewById(R.id.ivDisplay)

            val ivBannerImage: ImageView = itemView.findViewById(R.id.ivBannerImage)
            val tvBannerLabel: TextView = itemView.findViewById(R.id.tvBannerLabel)

            val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
            val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            val itemInfoSectionContainer: LinearLayout = itemView.findViewById(R.id.itemInfoSectionContainer)

            val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
            val tvOldPrice: TextView = itemView.findViewById<TextView>(R.id.tvOldPrice).apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            val tvInquireForRates: TextView = itemView.findViewById<TextView>(R.id.tvInquireForRates).apply {
                setOnClickListener(this@SectionItemViewHolder)
            }
            val tvPerNightPrice: TextView = itemView.findViewById(R.id.tvPerNightPrice)

            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.tvInquireForRates -> {
                        startBookingInquiry()
                    }
                    else -> {
                        // adapterPosition is read at tap time, and getOrNull returns null for an
                        // out-of-range position such as RecyclerView.NO_POSITION (-1). isHww items
                        // open the ENT detail screen with merchant, hotel and outlet ids
                        // defaulting to 0. Other items open the standard detail screen for a
                        // result under HOTEL_DETAIL_UPDATED_REQUEST_CODE, which the host activity
                        // receives. The extra keys differ between the two screens ("hotel_id"
                        // here, "hotelID" below).
                        if (sectionListItem.getOrNull(adapterPosition)?.isHww != null && sectionListItem.getOrNull(adapterPosition)?.isHww!!) {
                            trigger_log_event(adapterPosition)
                            val intent = Intent(activityContext, ActivityGetAwaysENTHotelDetail::class.java)
                            intent.putExtra("merchant_id", sectionListItem.getOrNull(adapterPosition)?.merchantId ?: 0L)
                            intent.putExtra("hotel_id", sectionListItem.getOrNull(adapterPosition)?.hotelId ?: 0)
                            intent.putExtra("outlet_id", sectionListItem.getOrNull(adapterPosition)?.outletId ?: 0L)
                            if (sectionListItem.getOrNull(adapterPosition)?.apiParams != null) {
                                intent.putExtra("apiParams", sectionListItem.getOrNull(adapterPosition)?.apiParams)
                            }
                            activityContext.startActivity(intent)
                        } else if (sectionListItem.getOrNull(adapterPosition) != null) {
                            trigger_log_event(adapterPosition)

                            val intent = Intent(activityContext, ActivityGetAwaysHotelDetail::class.java)
                            intent.putExtra("hotelID", sectionListItem.getOrNull(adapterPosition)?.hotelId ?: 0)
                            if (sectionListItem.getOrNull(adapterPosition)?.apiParams != null) {
                                intent.putExtra("apiParams", sectionListItem.getOrNull(adapterPosition)?.apiParams)
                            }
                            activityContext.startActivityForResult(intent, HOTEL_DETAIL_UPDATED_REQUEST_CODE)
                        }
                    }
                }
            }

            /**
             * Writes the item's title, merchantId and outletId into its own merchantDetails
             * object, changing the model in place, then sends that object as the extra. When
             * merchantDetails is null the extra is null, and the inquire-rates click is logged
             * either way.
             */
            private fun startBookingInquiry() {
                val intent = Intent(activityContext, ActivityBookingInquiry::class.java)
                sectionListItem.getOrNull(adapterPosition)?.merchantDetails?.merchantName = sectionListItem.getOrNull(adapterPosition)?.title
                sectionListItem.getOrNull(adapterPosition)?.merchantDetails?.merchantId = sectionListItem.getOrNull(adapterPosition)?.merchantId
                sectionListItem.getOrNull(adapterPosition)?.merchantDetails?.outletId = sectionListItem.getOrNull(adapterPosition)?.outletId
                intent.putExtra("merchant_details", sectionListItem.getOrNull(adapterPosition)?.merchantDetails)
                activityContext.startActivity(intent)
                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier, EnumAnalyticsEvents.CLICK_INQUIRE_RATES.identifier, true)
            }

            /**
             * Indexes the list directly, so it is called only after onClick has confirmed that an
             * item exists at this position. search_position is the item's own value when
             * non-empty, otherwise the 1-based position: position 0 logs 1.
             */
            private fun trigger_log_event(adapterPosition: Int) {
                val jsonObject = JSONObject()
                jsonObject.put("hotel_id", sectionListItem[adapterPosition].hotelId)
                if (!TextUtils.isEmpty(sectionListItem[adapterPosition].search_position)) {
                    jsonObject.put("search_position", sectionListItem[adapterPosition].search_position)
                } else {
                    jsonObject.put("search_position", adapterPosition + 1)
                }
                jsonObject.put("soure_type", sectionListItem[adapterPosition].analytics_source_type)
                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier,
                        EnumAnalyticsEvents.CLICK_HOTEL.identifier, jsonObject, true)
            }
        }

        /**
         * Banner holder: a tap on any part of the card opens the sub-listing screen with the
         * banner's title and apiParams, or with nulls when the position no longer maps to an item.
         */
        inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            init {
                itemView.setOnClickListener(this)
            }
            val ivBg: ImageView = itemView.findViewById(R.id.mImgBanner)
            val tvTitle: TextView = itemView.findViewById(R.id.mTvBanner)
            val tvViewHotels: TextView = itemView.findViewById(R.id.mTvViewHotels)
            val ivBtn: ImageView = itemView.findViewById(R.id.ivBtn)
            val ivBtnArrow: ImageView = itemView.findViewById(R.id.ivBtnArrow)

            override fun onClick(v: View?) {
                ActivityGetAwaysHotelSubListing.launchActivity(activityContext,sectionListItem.getOrNull(adapterPosition)?.title,sectionListItem.getOrNull(adapterPosition)?.apiParams)
            }

        }
    }

}
