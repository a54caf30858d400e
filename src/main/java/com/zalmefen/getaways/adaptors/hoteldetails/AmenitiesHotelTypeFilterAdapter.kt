/*
 * Shows filter options as tappable chips in a RecyclerView, limited to visible_filters chips plus
 * one extra cell when there are more options. That extra cell either opens the sub-filter dialog
 * or shows how many options from that point on are selected. setDataList must be called first to
 * load the options, the shared localSelectedFilters list and the section. Tapping a chip flips its
 * option's is_selected flag and adds it to or removes it from localSelectedFilters. The dialog
 * gets the same options list and this adapter as its listener, so its changes come back through
 * refreshFilterListeners, which rebinds every row.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ImageViewCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.dialoges.DialogSubFilters
import com.zalmefen.getaways.enums.SubFilterEnums
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.ConstantFunctions
import java.util.Locale

class AmenitiesHotelTypeFilterAdapter(var context: Context) : RecyclerView.Adapter<AmenitiesHotelTypeFilterAdapter.AmenitiesViewHolder>(), DialogSubFilters.RefreshFilterListener {

    /**
     * Rebinds all rows after the dialog edits the shared options, so the chips and the count cell
     * show the new is_selected values.
     */
    override fun refreshFilterListeners() {
        notifyDataSetChanged()
    }

    private var layoutInflater: LayoutInflater? = null
    private var options: ArrayList<Option>? = ArrayList()
    private var localSelectedFilters: ArrayList<Any>? = ArrayList()
    private var visible_filters: Int? = 0
    private var filterSection: FilterSection? = null
    /**
     * Keyed by adapter position and refreshed from option.is_selected on each bind; onClick reads
     * it to decide whether a tap selects or deselects.
     */
    private val selectedItems = SparseBooleanArray() // Array used to hold selected items

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenitiesViewHolder {
        val view = layoutInflater!!.inflate(R.layout.flex_item_gta, parent, false)
        return AmenitiesViewHolder(view)
    }

    override fun getItemCount(): Int {
        // For example, 10 options with visible_filters 4 gives 5 rows: four chips plus the extra
        // cell at position 4. With 3 options it gives 3 rows and no extra cell.
        return if (options!!.size > visible_filters!!) visible_filters!! + 1 else options!!.size
    }

    override fun onBindViewHolder(holder: AmenitiesViewHolder, position: Int) {
        // Holders are recycled, so visibility is reset on every bind; otherwise a chip reusing the
        // extra cell's holder would keep ll_flex hidden.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_flex).visibility = View.VISIBLE
        holder.itemView.findViewById<View>(R.id.next_layout).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.layoutSelectedCount).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_option).visibility = View.GONE
        val option = options!![position]
        if (options!!.size > visible_filters!! && position == visible_filters) {
            // Counts selected options from index visible_filters to the end, which includes the
            // option under the extra cell. For example, if indices 4 to 9 have two selected, the
            // count layout shows 2.
            val subFilterListSize: Int? = options?.subList(visible_filters!!, options!!.size)?.count { it.is_selected }
            if (subFilterListSize ?: 0 > 0) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_flex).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.layoutSelectedCount).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvSubFilterCount).text = String.format(Locale.ENGLISH, context.resources.getString(R.string.sub_filter_count), subFilterListSize)
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_flex).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.next_layout).visibility = View.VISIBLE
                ConstantFunctions.loadImg(context, Configuration.config?.modelConfigurationUiConfig?.filterShowMoreOptionImageUrl, holder.itemView.findViewById(R.id.ivShowMoreOption))
            }
        }

        // These lines also run for the extra cell, filling its hidden chip and recording that
        // option's state in selectedItems.
        holder.itemView.findViewById<TextView>(R.id.tv_amenities).text = option.name
        holder.itemView.findViewById<LinearLayout?>(R.id.ll_flex).isSelected = option.is_selected
        selectedItems.put(position, option.is_selected)
        if (option.is_selected) {
            if (!TextUtils.isEmpty(option.image_url_selected)) {
                holder.itemView.findViewById<ImageView>(R.id.iv_option).visibility = View.VISIBLE
                ConstantFunctions.loadImg(context, option.image_url_selected, holder.itemView.findViewById(R.id.iv_option))
            }
        } else{
            if (!TextUtils.isEmpty(option.image_url)) {
                holder.itemView.findViewById<ImageView>(R.id.iv_option).visibility = View.VISIBLE
                ConstantFunctions.loadImg(context, option.image_url, holder.itemView.findViewById(R.id.iv_option))
            }
        }
    }

    /**
     * Options are copied into the adapter's own list, so later changes to dataList are not seen. A
     * null dataList leaves the adapter empty. localSelectedFilters is kept by reference and
     * changed in place by taps.
     */
    fun setDataList(localSelectedFilters: ArrayList<Any>, dataList: ArrayList<Option>?, visible_filters: Int?, filterSection: FilterSection) {
        this.localSelectedFilters = localSelectedFilters
        this.visible_filters = visible_filters
        this.filterSection = filterSection
        options?.clear()
        if (dataList != null) {
            options?.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Gives the chip the rounded primary background and turns its icon tint and text white.
     */
    fun apply_selector(linearLayout: LinearLayout, imageView: ImageView, textView: TextView) {
        linearLayout.setBackgroundResource(R.drawable.rounded_primary_bg_gta)
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhiteGTA)))
        textView.setTextColor(context.resources.getColor(R.color.colorWhiteGTA))
    }

    inner class AmenitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(v: View?) {
            if (v != null && v.id == R.id.next_layout) {
                showSubFilterDialog()
            } else if (v != null && v.id == R.id.layoutSelectedCount) {
                showSubFilterDialog()
            } else if (v != null && v.id == R.id.ll_flex) {
                // With the default of true, a position missing from selectedItems is treated as
                // selected, so the tap deselects it. The notifyItemChanged rebind then records
                // false for that position.
                if (selectedItems.get(adapterPosition, true)) {
                    selectedItems.delete(adapterPosition)
                    v.isSelected = false
                    options!![adapterPosition].is_selected = false
                    notifyItemChanged(adapterPosition)
                    // Removes the first Option whose uid matches and skips entries of other types.
                    // The break stops the loop right after removeAt, so iteration does not
                    // continue over the changed list.
                    for ((index, item) in localSelectedFilters!!.withIndex()) {
                        if (item is Option) {
                            if (item.uid == options!![adapterPosition].uid) {
                                localSelectedFilters!!.removeAt(index)
                                break
                            }
                        }
                    }
                } else {
                    selectedItems.put(adapterPosition, true)
                    v.isSelected = true
                    options!![adapterPosition].is_selected = true
                    // Adds the same Option instance, so the dialog and this adapter work on one
                    // shared object.
                    localSelectedFilters?.add(options!![adapterPosition])
                    notifyItemChanged(adapterPosition)
                }
            }
        }

        private fun showSubFilterDialog() {
            // Passes the full options list and the shared selection list, so the dialog edits the
            // same objects this adapter binds.
            DialogSubFilters(context, options!!, this@AmenitiesHotelTypeFilterAdapter, SubFilterEnums.AMENITIES_FILTER.intIdentifier,
                    localSelectedFilters, filterSection)
        }

        /**
         * Listeners are set once per holder; onClick reads adapterPosition when the tap happens,
         * so it stays correct after the holder is rebound to another row.
         */
        init {
            itemView.findViewById<LinearLayout>(R.id.ll_flex).setOnClickListener(this)
            itemView.findViewById<View>(R.id.next_layout).setOnClickListener(this)
            itemView.findViewById<View>(R.id.layoutSelectedCount).setOnClickListener(this)
        }
    }
}
