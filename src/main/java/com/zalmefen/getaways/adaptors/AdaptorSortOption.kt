/*
 * Shows a list of sort options as rows with a title and a tick image, and only rows whose option
 * is marked selected show the tick. The caller hands over the list through setSortList.
 * RecyclerView then sizes the list from it and binds each row by position, reading the option's
 * title and selection flag.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption
import com.zalmefen.getaways.utils.ConstantFunctions

class AdaptorSortOption(private val activity: Activity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var configSortSectionList: ArrayList<ModelConfigurationSortOption> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sort_option_gta, parent, false)
        return SortOptionViewHolder(v)
    }

    /**
     * Caches the title and tick views of one row so binding does not look them up again.
     */
    private inner class SortOptionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvTitle: TextView = v.findViewById(R.id.tvSortOption)
        var ivChecked: ImageView = v.findViewById(R.id.ivChecked)
    }

    override fun getItemCount(): Int {
        return configSortSectionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Clears the row first because views are recycled, so a row reused from a selected option
        // would otherwise keep its old title and tick.
        val itemSortViewHolder = holder as SortOptionViewHolder
        itemSortViewHolder.tvTitle.text = ""
        itemSortViewHolder.ivChecked.visibility = View.GONE

        itemSortViewHolder.tvTitle.text = configSortSectionList[position].title

        // Comparing with true treats a null flag as not selected. The tick image comes from the
        // shared UI configuration, and the safe calls pass null when no configuration is loaded.
        if (configSortSectionList[position].isSelected == true){
            itemSortViewHolder.ivChecked.visibility = View.VISIBLE
            ConstantFunctions.loadRGBImage(activity as Context, Configuration.config?.modelConfigurationUiConfig?.selectionTick, itemSortViewHolder.ivChecked)
        }else{
            itemSortViewHolder.ivChecked.visibility = View.GONE
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear the next
     * time rows are bound.
     */
    fun setSortList(configSortSectionList: ArrayList<ModelConfigurationSortOption>) {
        this.configSortSectionList = configSortSectionList
    }
}
