/*
 * A RecyclerView adapter that shows hotel attribute filters as rounded, toggleable labels. Tapping
 * a label flips that item's isSelected flag and logs an analytics click carrying the item's
 * attributeId. It then passes every selected item to the OnAttributesSelected listener and redraws
 * all rows. onBindViewHolder styles each row from the item's own selected or unselected colours,
 * border and icon. The adapter owns the item list: setData appends to it, clearData empties it,
 * and both refresh the whole list.
 */
package com.zalmefen.getaways.adaptors

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.support.annotation.ColorInt
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.models.HotelsAttributesItem
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.setIconStart

import org.json.JSONObject

class AdapterHotelAttributeListing(val activityContext: AppCompatActivity,
                                   val onAttributesSelected: OnAttributesSelected) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listData: ArrayList<HotelsAttributesItem> = ArrayList()

    /**
     * Appends rather than replaces, so calling it twice with three items each shows six rows
     * unless clearData runs in between.
     */
    fun setData(listData: List<HotelsAttributesItem>) {
        this.listData.addAll(listData)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, so a caller that changes it alters the rows without
     * any notify call.
     */
    fun getData(): List<HotelsAttributesItem> {
        return listData
    }

    fun clearData() {
        listData.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the title view has the click listener, so the label itself is the tap target.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val title: TextView = itemView.findViewById(R.id.title)
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.title -> {
                    onItemClick()
                }
            }
        }

        init {
            title.setOnClickListener(this)
        }

        /**
         * Selection state lives on the model items, so it survives rebinding and scrolling.
         */
        private fun onItemClick() {
            val items = listData
            try {
                items[adapterPosition].isSelected = !items[adapterPosition].isSelected
                // The filter list is rebuilt from the whole list on every tap. If the first item
                // is already selected and the third is tapped, the listener receives [first,
                // third] in list order.
                val filters: ArrayList<HotelsAttributesItem> = ArrayList()
                items.forEach { it ->
                    if (it.isSelected) {
                        filters.add(it)
                    }
                }
                // Logged whether the tap selected or deselected the item.
                val filterId = listData[adapterPosition].attributeId

                val jsonObject = JSONObject()
                jsonObject.put("filters_id", filterId)
                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier,
                        EnumAnalyticsEvents.CLICK_TOP_FILTERS.identifier, jsonObject, false)
                onAttributesSelected.applySelectedAttributes(filters)
                // Redraws every row so the tapped label picks up its new colours and icon.
                notifyDataSetChanged()
            } catch (ex: ArrayIndexOutOfBoundsException) {
                ex.printStackTrace()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(activityContext).inflate(R.layout.item_filter_title_gta, parent, false))
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Both branches differ only in which of the item's colour and icon fields they read. A new
     * GradientDrawable is built on every bind, so rows never share background state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder: ItemViewHolder = holder as ItemViewHolder
        val items = listData
        itemViewHolder.title.text = items[position].title
        val background = GradientDrawable()
        if (items[position].isSelected) {

            background.setColor(ConstantFunctions.parseColor(items[position].merchantAttributeSelectedBackgroundColor))
            // The corner radius is the d_100_getaway dimension in pixels.
            background.cornerRadius = activityContext.resources.getDimension(R.dimen.d_100_getaway)
            // A border is drawn only when a selected border colour is given; otherwise the label
            // has fill and no stroke.
            if (!TextUtils.isEmpty(items[position].merchantAttributeSelectedBorderColor)){
                background.setStroke(activityContext.resources.getDimensionPixelOffset(R.dimen.d_1_getaway),
                        ConstantFunctions.parseColor(items[position].merchantAttributeSelectedBorderColor))
            }

            itemViewHolder.title.background = background
            itemViewHolder.title.setTextColor(ConstantFunctions.parseColor(items[position].merchantAttributeSelectedTextColor))

            // The start icon is sized by the d_15_getaway dimension.
            setIconStart(itemViewHolder.title, items[position].merchantAttributeSelectedImage, activityContext.resources.getDimension(R.dimen.d_15_getaway))

        } else {
            background.setColor(ConstantFunctions.parseColor(items[position].merchantAttributeUnselectedBackgroundColor))
            background.cornerRadius = activityContext.resources.getDimension(R.dimen.d_100_getaway)
            // Same rule as the selected branch: no unselected border colour means no stroke.
            if (!TextUtils.isEmpty(items[position].merchantAttributeUnselectedBorderColor)) {
                background.setStroke(activityContext.resources.getDimensionPixelOffset(R.dimen.d_1_getaway),
                        ConstantFunctions.parseColor(items[position].merchantAttributeUnselectedBorderColor))
            }
            itemViewHolder.title.background = background
            itemViewHolder.title.setTextColor(ConstantFunctions.parseColor(items[position].merchantAttributeUnselectedTextColor))

            setIconStart(itemViewHolder.title, items[position].merchantAttributeUnselectedImage, activityContext.resources.getDimension(R.dimen.d_15_getaway))

        }
    }

    /**
     * Builds a rounded background from colour ints and pixel sizes that are already resolved.
     * Unlike onBindViewHolder, it always adds a stroke.
     */
    fun changeBackground(@ColorInt backgroundColor: Int, cornerRadius: Int, strokeWidth: Int, @ColorInt strokeColor: Int): Drawable {
        val background = GradientDrawable()
        background.setColor(backgroundColor)
        background.cornerRadius = cornerRadius.toFloat()
        background.setStroke(strokeWidth, strokeColor)
        return background
    }

    /**
     * Receives the currently selected items in list order. The list is empty when the last
     * selected label is deselected.
     */
    interface OnAttributesSelected {
        fun applySelectedAttributes(filters: List<HotelsAttributesItem>)
    }
}
