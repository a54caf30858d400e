/*
 * Shows a scrollable list of hotel filter sections, each drawn by the view holder chosen from its
 * section identifier: a search box, a price range seek bar, or a nested list of options for
 * amenities, hotel types or star ratings. On construction it copies the shared FilterSingelton
 * selection into localSelectedFilters, and the nested option adapters bind against that local
 * list. The price section keeps its chosen range in one ModelPriceRangeSelected, which is also the
 * first entry of the shared selection. Slider moves are passed on to priceChangeListener, so the
 * owner must set it to react to them.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AmenitiesHotelTypeFilterAdapter
import com.zalmefen.getaways.adaptors.hoteldetails.StarRatingFilterAdapter
import com.zalmefen.getaways.customviews.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.zalmefen.getaways.customviews.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.zalmefen.getaways.enums.EnumFiltersSectionIdentifiers
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.utils.Constants
import com.zalmefen.getaways.utils.FilterSingelton

/**
 * The caller's localSelectedFilters list is cleared and refilled here, so whatever it held before
 * is lost. priceMinRange and priceMaxRange use 0 to mean "not yet known"; the first price bind
 * then fills them from the section data.
 */
class FiltersAdapter(internal var context: Context, internal var filter_section_list: ArrayList<FilterSection>, private var localSelectedFilters: ArrayList<Any>?, var priceMinRange: Long, var priceMaxRange: Long) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set once in init and reused by onCreateViewHolder for every section layout.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * Optional receiver of the slider's values; it is called on every slider change, not only when
     * the user releases the thumb.
     */
    var priceChangeListener: PriceChangeListener? = null
    /**
     * Stays null when the shared selection is null, because init only assigns it inside the let
     * block.
     */
    private var selectedPriceRangeModel: ModelPriceRangeSelected? = null

    init {
        this.layoutInflater = LayoutInflater.from(context)
        // addAll runs before a placeholder price model is inserted below, so when the shared list
        // has no price model yet, the local copy does not contain the new one.
        localSelectedFilters?.clear()
        FilterSingelton.instance.selected_filters?.let {
            localSelectedFilters?.addAll(it)

            // The shared selection always keeps the price range model at index 0
            if (it.size > 0 && it[0] is ModelPriceRangeSelected) {
                selectedPriceRangeModel = it[0] as ModelPriceRangeSelected
            } else {
                // A zero min and max mark "no price chosen yet", and onBindViewHolder tests for
                // exactly that.
                selectedPriceRangeModel = ModelPriceRangeSelected("", 0, 0)
                it.add(0, selectedPriceRangeModel!!)
            }
        }
    }

    interface PriceChangeListener {
        fun minValueSelected(minValue: Long)
        fun maxValueSelected(maxValue: Long)
    }

    /**
     * Each section identifier gets its own holder; amenities, hotel types and star ratings share
     * one layout and differ only in how their holders set up the nested list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This view is built on every call, but only the fallback branch at the end uses it.
        val view = LayoutInflater.from(context!!).inflate(R.layout.item_booking_gta, parent, false)

        if (viewType == EnumFiltersSectionIdentifiers.HOTEL_NAME.viewType) {
            val vh = SearchViewHolder(layoutInflater!!.inflate(R.layout.item_filter_search_gta, parent, false))
            return vh
        } else if (viewType == EnumFiltersSectionIdentifiers.PRICE_RANGE.viewType) {
            val vh = RatingViewHolder(layoutInflater!!.inflate(R.layout.item_filter_price_range_gta, parent, false))
            return vh
        } else if (viewType == EnumFiltersSectionIdentifiers.AMENITIES.viewType) {
            val vh = AmenitiesHotelViewHolder(layoutInflater!!.inflate(R.layout.item_amenities_filter_gta, parent, false))
            return vh

        } else if (viewType == EnumFiltersSectionIdentifiers.HOTEL_TYPES.viewType) {
            val vh = HotelViewHolder(layoutInflater!!.inflate(R.layout.item_amenities_filter_gta, parent, false))
            return vh

        } else if (viewType == EnumFiltersSectionIdentifiers.STAR_RATINGS.viewType) {
            val vh = StarRatingViewHolder(layoutInflater!!.inflate(R.layout.item_amenities_filter_gta, parent, false))
            return vh

        } else {
            // View type 0 from getItemViewType, an unknown identifier, lands here: a search holder
            // over the booking item layout.
            val vh = SearchViewHolder(view)
            return vh
        }
    }


    override fun getItemCount(): Int {
        return filter_section_list.size
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filter_section = filter_section_list[position]

        if (holder is SearchViewHolder) {
            val tv_heading = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_search_heading)
            tv_heading.text = filter_section.section_name
            // Each section type reads only its first option; a section with an empty options list
            // would throw here or in the price branch. setText also notifies the text watcher
            // added in SearchViewHolder.
            holder.btnDestination.setText(filter_section.options[0].key)

        } else if (holder is RatingViewHolder) {
            val tv_heading = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_price_heading)
            tv_heading.text = filter_section.section_name

            holder.tvSeekBarName.setText(filter_section.options[0].name)

            // Once filled, these bounds persist across binds and are never refreshed from later
            // section data. Example: min_range 100 and max_range 5000 set the bounds to 100..5000
            // on the first bind.
            if (priceMinRange == 0L) {
                priceMinRange = filter_section.options[0].min_range.toLong()
            }
            if (priceMaxRange == 0L) {
                priceMaxRange = filter_section.options[0].max_range.toLong()
            }

            // Writing the parameter name into the shared model means the first entry of the
            // selection carries the API name alongside the chosen values.
            selectedPriceRangeModel?.apiParamName = filter_section.options[0].api_param_name

            // Both selected values at zero means nothing has been chosen yet, so the thumbs start
            // at the full bounds, such as 100 and 5000. Otherwise they start at the saved choice,
            // such as 500 and 2000, inside the same bounds.
            if ((selectedPriceRangeModel?.maxValueSelected ?: 0L) == 0L && (selectedPriceRangeModel?.minValueSelected ?: 0L) == 0L) {
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinValue(priceMinRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxValue(priceMaxRange)

                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinStartValue(priceMinRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxStartValue(priceMaxRange)
            } else {
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinValue(priceMinRange)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxValue(priceMaxRange)

                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMinStartValue(selectedPriceRangeModel!!.minValueSelected)
                holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setMaxStartValue(selectedPriceRangeModel!!.maxValueSelected)
            }


            // The seek bar's min, max and start values only take effect once apply() is called, so
            // this call must follow the setters above.
            holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).apply()

            // A new listener replaces the old one on each bind. It captures this bind's
            // filter_section and holder, so a recycled row reports through the latest binding.
            holder.itemView.findViewById<CrystalRangeSeekbar>(R.id.seekBar).setOnRangeSeekbarChangeListener(object : OnRangeSeekbarChangeListener {
                override fun valueChanged(minValue: Number, maxValue: Number) {
                    // The labels show the option's currency before the whole number, using the
                    // app's default locale from Constants.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.minValue).text = String.format(Constants.localeDefault, "%s %d", filter_section.options[0].currency, minValue)
                    holder.itemView.findViewById<AppCompatTextView>(R.id.maxValue).text = String.format(Constants.localeDefault, "%s %d", filter_section.options[0].currency, maxValue)

                    // The listener only forwards the values. It does not update
                    // selectedPriceRangeModel, so storing the choice is left to
                    // priceChangeListener.
                    priceChangeListener?.minValueSelected(minValue.toLong())
                    priceChangeListener?.maxValueSelected(maxValue.toLong())
                }
            })
        } else if (holder is AmenitiesHotelViewHolder) {
            val tv_heading = holder.itemView.findViewById<TextView>(R.id.tv_amenities_heading)
            tv_heading.text = filter_section.section_name
            // The nested adapter gets the local selection list itself, so toggling an option there
            // changes localSelectedFilters directly. The section's visible-option count limits how
            // many options it shows at first.
            holder.amenitiesHotelTypeFilterAdapter?.setDataList(localSelectedFilters!!, filter_section.options, filter_section.number_of_filters_options_visible, filter_section)

        } else if (holder is HotelViewHolder) {
            val tv_heading = holder.itemView.findViewById<TextView>(R.id.tv_amenities_heading)
            tv_heading.text = filter_section.section_name
            holder.amenitiesHotelTypeFilterAdapter?.setDataList(localSelectedFilters!!, filter_section.options, filter_section.number_of_filters_options_visible, filter_section)

        } else if (holder is StarRatingViewHolder) {
            val tv_heading = holder.itemView.findViewById<TextView>(R.id.tv_amenities_heading)
            tv_heading.text = filter_section.section_name
            // The star rating adapter receives the same local list, cast to a nullable element
            // type, together with the section's options.
            holder.starRatingAdapter!!.setDataList(localSelectedFilters as ArrayList<Any?>, filter_section.options)
        }
    }

    override fun getItemViewType(position: Int): Int {

        // The !! throws if the position is outside the list or the section has no identifier.
        val identifier = filter_section_list.getOrNull(position)?.section_identifier!!

        if (identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) {
            return EnumFiltersSectionIdentifiers.HOTEL_NAME.viewType
        } else if (identifier == EnumFiltersSectionIdentifiers.PRICE_RANGE.identifier) {
            return EnumFiltersSectionIdentifiers.PRICE_RANGE.viewType
        } else if (identifier == EnumFiltersSectionIdentifiers.AMENITIES.identifier) {
            return EnumFiltersSectionIdentifiers.AMENITIES.viewType
        } else if (identifier == EnumFiltersSectionIdentifiers.HOTEL_TYPES.identifier) {
            return EnumFiltersSectionIdentifiers.HOTEL_TYPES.viewType
        } else if (identifier == EnumFiltersSectionIdentifiers.STAR_RATINGS.identifier) {
            return EnumFiltersSectionIdentifiers.STAR_RATINGS.viewType
        } else {
            // This fallback can only be told apart from the listed types if none of them also uses
            // view type 0.
            return 0
        }
    }


    /**
     * The nested adapter and its flexbox layout are created once per holder and reused across
     * rebinds through setDataList.
     */
    class AmenitiesHotelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amenitiesHotelTypeFilterAdapter: AmenitiesHotelTypeFilterAdapter?

        init {
            // Row direction with wrapping lets option chips flow onto more lines instead of
            // scrolling sideways.
            val flexBoxLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).layoutManager = flexBoxLayoutManager
            amenitiesHotelTypeFilterAdapter = AmenitiesHotelTypeFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).adapter = amenitiesHotelTypeFilterAdapter

        }
    }


    /**
     * Configured the same way as AmenitiesHotelViewHolder, but kept as a separate type so hotel
     * types get their own view type.
     */
    class HotelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amenitiesHotelTypeFilterAdapter: AmenitiesHotelTypeFilterAdapter?

        init {
            val flexBoxLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START
            val rcvAmenities= itemView.findViewById<RecyclerView>(R.id.rcv_amenities)
            rcvAmenities.layoutManager = flexBoxLayoutManager
            amenitiesHotelTypeFilterAdapter = AmenitiesHotelTypeFilterAdapter(itemView.context)
            rcvAmenities.adapter = amenitiesHotelTypeFilterAdapter

        }
    }

    /**
     * Star options sit in one horizontal, scrollable row rather than a wrapping flexbox.
     */
    class StarRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val starRatingAdapter: StarRatingFilterAdapter?

        init {
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            starRatingAdapter = StarRatingFilterAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcv_amenities).adapter = starRatingAdapter
        }
    }

    /**
     * Declared inner to match SearchViewHolder, though it only caches the seek bar's title view.
     */
    inner class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSeekBarName: AppCompatTextView = itemView.findViewById(R.id.txtvw_seekbar_name)

    }

    /**
     * Inner so that init can use the adapter's context and pass the adapter into the text watcher.
     */
    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val btnDestination: AppCompatEditText = itemView.findViewById(R.id.btnDestination)

        init {
            val icSearchPin = AppCompatResources.getDrawable(context, R.drawable.ic_gta_search_locaiton_pin)
            btnDestination.setCompoundDrawablesWithIntrinsicBounds(icSearchPin, null, null, null)
            // The watcher is added once, when the holder is created. It is not added again on
            // rebind, so each holder has exactly one watcher.
            btnDestination.addTextChangedListener(FiltersAdapterSearchViewHolderClosure(this@FiltersAdapter, this))
        }

    }
}
