/*
 * Shows hotel-type filter options as a RecyclerView list that can be capped at a set number of
 * rows, with one extra row that opens a sub-filter dialog holding the full list. setDataList
 * copies the options and the cap in, and onBindViewHolder draws each row from its Option and
 * copies is_selected into a position-keyed SparseBooleanArray. Tapping a row reads that array to
 * toggle the Option and to add it to, or remove it from, two shared lists in
 * FilterSingelton.instance. Views must be bound before they are clicked, since the toggle state
 * comes from bind.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.support.v7.widget.RecyclerView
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
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.FilterSingelton

class HotelTypeFilterAdapter(var context: Context) : RecyclerView.Adapter<HotelTypeFilterAdapter.HotelTypeViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Owned copy of the caller's list; setDataList clears and refills it, but the Option objects
     * themselves are shared, so is_selected changes reach the caller's items.
     */
    private val options: ArrayList<Option> = ArrayList()

    /**
     * Hotel-type strings added and removed through add_remove_items; the same string may be added
     * more than once.
     */
    private val selected_list: ArrayList<String> = ArrayList()
    /**
     * Row cap set by setDataList; starts at 0, so before the first setDataList call any options
     * give a single row.
     */
    private var visible_filters = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelTypeViewHolder {
        val view = layoutInflater.inflate(R.layout.flex_item_gta, parent, false)
        return HotelTypeViewHolder(view)
    }

    /**
     * With 10 options and visible_filters 4 this returns 5: rows 0 to 3 are options and row 4 is
     * the "more" row; with 3 options and a cap of 4 it returns 3 and no "more" row appears.
     */
    override fun getItemCount(): Int {
        return if (options.size > visible_filters) visible_filters + 1 else options.size
    }

    override fun onBindViewHolder(holder: HotelTypeViewHolder, position: Int) {
        val option = options[position]
        // Visibility is set on every bind in all branches because recycled holders keep whatever
        // visibility their last row left.
        if (options.size > visible_filters) {
            if (position == visible_filters) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_flex)
                        .visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.next_layout)
                        .visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_flex)
                        .visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.next_layout)
                        .visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_flex)
                    .visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.next_layout)
                    .visibility = View.GONE
        }
        // Text and image are bound even on the "more" row, whose option content sits inside the
        // hidden ll_flex.
        holder.itemView.findViewById<TextView>(R.id.tv_amenities).text = option.name
        val image_url = option.image_url
        ConstantFunctions.loadImg(context, image_url, holder.itemView.findViewById<ImageView>(R.id.iv_option))
        holder.itemView.isSelected = option.is_selected
        // Mirrors the model's selection into selectedItems so onClick can read it by
        // adapterPosition.
        selectedItems.put(position, option.is_selected)
    }

    /**
     * Replaces all rows and the cap together; a null list empties the adapter.
     */
    fun setDataList(dataList: ArrayList<Option>?, visible_filters: Int) {
        this.visible_filters = visible_filters
        options.clear()
        if (dataList != null) {
            options.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun add_remove_items(hotelType: String, isSelected: Boolean) {
        if (!isSelected) {
            selected_list.remove(hotelType)
        } else {
            selected_list.add(hotelType)
        }
    }

    /**
     * Declared after its use in onBindViewHolder, but Kotlin initialises it at construction,
     * before any bind.
     */
    private val selectedItems = SparseBooleanArray()

    inner class HotelTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(view: View?) {
            if (view!!.id == R.id.next_layout) {
                // Passes the adapter's full options list, not just the visible slice, and
                // refreshes every row when the dialog reports a change.
                DialogSubFilters(context, options, object : DialogSubFilters.RefreshFilterListener {
                    override fun refreshFilterListeners() {
                        notifyDataSetChanged()
                    }
                }, SubFilterEnums.HOTEL_FILTER.intIdentifier, null, null)
            } else {
                // A set entry means the row is currently selected, so this branch clears it from
                // the model, the view and both shared lists.
                if (selectedItems.get(adapterPosition, false)) {
                    selectedItems.delete(adapterPosition)
                    view.isSelected = false
                    options[adapterPosition]?.is_selected = false
                    // Removes only the first Option with a matching uid, and breaks right after
                    // removing because going on with the same iterator over the changed list would
                    // throw ConcurrentModificationException.
                    for (obj in FilterSingelton.instance?.subFiltersSelectedHotelList!!) {
                        if (obj is Option) {
                            if (options[adapterPosition]!!.uid == obj.uid) {
                                FilterSingelton.instance?.subFiltersSelectedHotelList!!.remove(obj)
                                break
                            }
                        }
                    }
                    for (obje in FilterSingelton.instance?.selected_filters!!) {
                        if (obje is Option) {
                            if (options[adapterPosition]!!.uid == obje.uid) {
                                FilterSingelton.instance?.selected_filters!!.remove(obje)
                                break
                            }
                        }
                    }
                    return
                } else {
                    // Selecting appends the same Option object to both shared lists without a
                    // duplicate check.
                    selectedItems.put(adapterPosition, true)
                    view.isSelected = true
                    options[adapterPosition]?.is_selected = true
                    FilterSingelton.instance?.subFiltersSelectedHotelList!!.add(options[adapterPosition])
                    FilterSingelton.instance?.selected_filters!!.add(options[adapterPosition])
                }
            }
        }

        // The holder listens to both the whole row and next_layout, and onClick tells them apart
        // by view id.
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<View>(R.id.next_layout).setOnClickListener(this)
        }
    }
}
