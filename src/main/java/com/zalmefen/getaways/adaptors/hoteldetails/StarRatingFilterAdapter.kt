/*
 * Shows star-rating filter options as a RecyclerView list whose rows swap between a normal and a
 * selected image. setDataList copies the options in and keeps a reference to the caller's
 * selected-filters list. onBindViewHolder draws each row from Option.is_selected and records that
 * flag in a SparseBooleanArray. A tap reads that array, flips the Option, edits the shared list
 * and rebinds the row so its image changes.
 */
package com.zalmefen.getaways.adaptors.hoteldetails

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.ConstantFunctions

class StarRatingFilterAdapter(var context: Context) : RecyclerView.Adapter<StarRatingFilterAdapter.StarRatingViewHolder>() {
    /**
     * Position-keyed copy of is_selected, filled during bind and read by onClick.
     */
    private val selectedItems = SparseBooleanArray()
    private val layoutInflater: LayoutInflater

    private val options: ArrayList<Option> = ArrayList()
    /**
     * Holds the caller's own list, not a copy, so additions and removals here show up wherever the
     * caller reads it.
     */
    private var localSelectedFilters: ArrayList<Any?> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarRatingViewHolder {
        val view = layoutInflater.inflate(R.layout.item_star_rating_gta, parent, false)
        return StarRatingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * The first loadImg is followed by a second one, so the image a row ends with depends only on
     * is_selected: image_url_selected when true, image_url otherwise.
     */
    override fun onBindViewHolder(holder: StarRatingViewHolder, position: Int) {
        val option = options[position]
        var image_url = option.image_url
        ConstantFunctions.loadImg(context, image_url, holder.itemView.findViewById<ImageView>(R.id.iv_option_star))
        holder.itemView.isSelected = option.is_selected
        selectedItems.put(position, option.is_selected)
        if (option.is_selected) {
            image_url = option.image_url_selected
            ConstantFunctions.loadImg(context, image_url, holder.itemView.findViewById<ImageView>(R.id.iv_option_star))
        } else {
            image_url = option.image_url
            ConstantFunctions.loadImg(context, image_url, holder.itemView.findViewById<ImageView>(R.id.iv_option_star))
        }
    }

    /**
     * Options are copied, but localSelectedFilters is stored by reference; a null dataList gives
     * an empty list.
     */
    fun setDataList(localSelectedFilters: ArrayList<Any?>, dataList: ArrayList<Option>?) {
        this.localSelectedFilters = localSelectedFilters
        options.clear()
        if (dataList != null) {
            options.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    inner class StarRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(view: View?) {
            // A set entry means the row is selected; the default false treats rows never bound as
            // unselected.
            if (selectedItems.get(adapterPosition, false)) {
                selectedItems.delete(adapterPosition)
                view!!.isSelected = false
                options[adapterPosition].is_selected = false
                // Rebinding here makes onBindViewHolder load the image that matches the new
                // is_selected value.
                notifyItemChanged(adapterPosition)
                // Removes only the first Option with a matching uid and breaks right away, because
                // removing while iterating and then continuing would throw
                // ConcurrentModificationException.
                for (`object` in localSelectedFilters) {
                    if (`object` is Option) {
                        if (options[adapterPosition]!!.uid == `object`.uid) {
                            localSelectedFilters.remove(`object`)
                            break
                        }
                    }
                }
            } else {
                // Appends the Option without checking for an existing entry with the same uid.
                selectedItems.put(adapterPosition, true)
                view!!.isSelected = true
                options[adapterPosition].is_selected = true
                localSelectedFilters.add(options[adapterPosition])
                notifyItemChanged(adapterPosition)
            }
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Runs at construction, so the inflater is ready before onCreateViewHolder can be called.
     */
    init {
        layoutInflater = LayoutInflater.from(context)
    }
}
