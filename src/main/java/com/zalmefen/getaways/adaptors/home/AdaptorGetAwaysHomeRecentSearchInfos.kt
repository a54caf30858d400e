/*
 * Shows recent search entries as cells whose width is a share of the parent width, with each
 * cell's model bound through data binding. setData replaces the list, recomputes the share and
 * refreshes the whole list. Each view holder fixes its root width once, when it is created, so
 * holders built before a later setData keep the earlier width.
 */
package com.zalmefen.getaways.adaptors.home

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.ItemHomeSectionRecentSearcheInfoGtaBinding
import com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem

class AdaptorGetAwaysHomeRecentSearchInfos(var context: Context, var parentWidth: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at a third of the parent width until setData sets it.
     */
    private var measuredWidth: Int = parentWidth / 3;
    private val dataList = ArrayList<ModelHomeSectionItemListItem>();
    override fun getItemViewType(position: Int): Int {
        return 0;
    }

    override fun getItemCount(): Int {
        return dataList.size;
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemHomeSectionRecentHotelInfoBinding: ItemHomeSectionRecentSearcheInfoGtaBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_home_section_recent_searche_info_gta,
                viewGroup,
                false
            );
        val view = itemHomeSectionRecentHotelInfoBinding.root;
        return ViewHolderRecentHotelInfoItem(view, itemHomeSectionRecentHotelInfoBinding);
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (viewHolder is ViewHolderRecentHotelInfoItem) {
            // getOrNull binds null rather than throwing when the index is past the end of the
            // list.
            viewHolder.itemHomeSectionRecentHotelInfoBinding.modelHomeSectionItemListItem =
                dataList.getOrNull(index);

        }
    }

    fun setData(dataListLoaded: List<ModelHomeSectionItemListItem>?) {
        dataList.clear();
        dataListLoaded?.let {
            dataList.addAll(it);
        }
        // Beyond four items the width stays a quarter of the parent: parent 1000 with 6 items
        // gives 250. One to four items split it evenly: 2 items gives 500. An empty list keeps the
        // previous width, which also avoids dividing by zero.
        if (dataList.size > 4) {
            measuredWidth = parentWidth / 4;
        } else if (dataList.size in 1..4) {
            measuredWidth = parentWidth / dataList.size;
        }
        notifyDataSetChanged();
    }

    inner class ViewHolderRecentHotelInfoItem(
        var rootView: View,
        var itemHomeSectionRecentHotelInfoBinding: ItemHomeSectionRecentSearcheInfoGtaBinding
    ) : RecyclerView.ViewHolder(rootView) {
        init {
            // The root view's existing layout params are changed in place, using the width that is
            // current when this holder is built.
            rootView.layoutParams.width = measuredWidth;
        }
    }
}
