/*
 * Shows a filter's selected options as removable rows and keeps the shared state in step when one
 * is removed. A remove click unselects the Option object itself and hands it to
 * RefreshAdapterSubFilter. It then drops the entry with the same uid from localSelectedFilters and
 * rebuilds this adapter's list from the still-selected options. setDataList swaps in a new list
 * from outside.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.RefreshAdapterSubFilter
import com.zalmefen.getaways.models.filters.Option

class FiltersSelectedViewAdapter(context: Context?, subFiltersSelectedList: ArrayList<Option>?,
                                 private var refreshAdapterSubFilter: RefreshAdapterSubFilter,
                                 public var enum: Int,
                                 private var localSelectedFilters: ArrayList<Any>?)
    : RecyclerView.Adapter<FiltersSelectedViewAdapter.SelectedViewHolder>() {

    var context: Context? = null
    /**
     * Here context is the constructor parameter, not the property, which stays null until the init
     * block below runs.
     */
    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)
    var subFiltersSelectedList: ArrayList<Option>?


    init {
        this.context = context
        this.subFiltersSelectedList = subFiltersSelectedList
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): SelectedViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_filter_selected_gta, parent, false)
        return SelectedViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subFiltersSelectedList!!.size
    }

    /**
     * Unselected or unnamed options still count as items but collapse to GONE, so three options
     * with one unselected bind three rows and show two.
     */
    override fun onBindViewHolder(holder: SelectedViewHolder, position: Int) {
        val option = subFiltersSelectedList!![position]
        if (option.is_selected) {
            if (!TextUtils.isEmpty(option.name)) {
                holder.tvSelectedName!!.text = option.name
                holder.tvRemove!!.tag = position
                holder.rlParentView!!.visibility = View.VISIBLE
            } else {
                holder.rlParentView!!.visibility = View.GONE
            }
        } else {
            holder.rlParentView!!.visibility = View.GONE
        }
    }

    inner class SelectedViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        var rlParentView: View? = view
        var tvRemove: ImageView? = null
        var tvSelectedName: TextView? = null


        init {
            tvRemove = view.findViewById(R.id.tv_filter_remove)
            tvSelectedName = view.findViewById(R.id.tv_filter_selected)
            tvRemove!!.setOnClickListener(this)
        }


        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.tv_filter_remove -> {
                    // getOrNull turns a missing position, such as NO_POSITION (-1) during a layout
                    // change, into null, so the click then does nothing.
                    val option = subFiltersSelectedList?.getOrNull(adapterPosition)
                    option?.let {
                        it.is_selected = false
                        refreshAdapterSubFilter.RefreshAdapter(it)

                        // Stops at the first uid match, so at most one entry is removed and the
                        // loop never goes on over a list it just changed.
                        for (selectedOption in localSelectedFilters!!) {
                            if (selectedOption is Option && it.uid == selectedOption.uid) {
                                localSelectedFilters!!.remove(selectedOption)
                                break
                            }
                        }

                        // filter builds a new list and leaves the caller's list as it was, though
                        // the Option it shares already has is_selected false.
                        subFiltersSelectedList = subFiltersSelectedList!!.filter { it.is_selected } as ArrayList<Option>
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    fun setDataList(dataList: ArrayList<Option>?, visible_filters: Int? = 0) {
        subFiltersSelectedList = dataList
        notifyDataSetChanged()
    }

}
