/*
 * Shows a mixed booking list in a RecyclerView: room sections (ModelBokingDetailConfig) and the
 * editable location and check-in/out sections (ModelEditTravelDetailSection). getItemViewType
 * turns each item's sectionIdentifier into an EnumTravellerDetail intValue. onCreateViewHolder
 * inflates the matching data-binding layout. onBindViewHolder then dispatches on both the item
 * class and the holder class. Room rows host a nested collapsable adapter and pass remove taps to
 * the dialog by adapter position, while location and date rows share one TravellerDetailClick that
 * opens the search screen or the date dialog.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.databinding.ItemTravellerDeatailLocationEditGtaBinding
import com.zalmefen.getaways.databinding.ItemTravellerDetailInOutDateEditGtaBinding
import com.zalmefen.getaways.databinding.ItemTravellerDetailTitleGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection

import kotlinx.android.synthetic.main.item_traveller_detail_title_gta.view.*

import java.util.Locale

/**
 * isEditAbleClicked switches room numbering and the remove threshold to a list that also holds
 * edit sections. isLocationEditable locks the location row. When dialog is null, remove taps and
 * the nested adapter get no dialog.
 */
class AdaptorTravellerDetailsNew(
    private var activity: Activity,
    private var isEditAbleClicked: Boolean,
    private var isLocationEditable: Boolean = true,
    private var dialog: DialogGetAwayTravellerDetailsNew? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A single instance is handed to every location and date binding, so all such rows open the
     * same screens through this adapter's activity.
     */
    private var editClickListener: TravellerDetailClick
    /**
     * Items of any other class, or with an unknown identifier, get view type -1 and render as an
     * empty view.
     */
    private var listOfTravellerData: ArrayList<Any>

    init {
        listOfTravellerData = ArrayList()
        editClickListener = TravellerDetailClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(viewType, parent)
    }

    /**
     * View type -1, or any unmatched value, falls to a bare View in an EmptyViewHolder, so an
     * unrecognised item takes up a blank row instead of failing inflation.
     */
    private fun createViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when {
            viewType == EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.intValue -> {
                val roomTitleView = DataBindingUtil.inflate<ItemTravellerDetailTitleGtaBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.item_traveller_detail_title_gta, parent, false
                )
                viewHolder = TravllerDetailRoomViewHolder(roomTitleView)
            }
            viewType == EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.intValue -> {
                val editLocationView =
                    DataBindingUtil.inflate<ItemTravellerDeatailLocationEditGtaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_traveller_deatail_location_edit_gta,
                        parent,
                        false
                    )
                viewHolder = TravllerDetailLocationViewHolder(editLocationView)
            }
            viewType == EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.intValue -> {
                val editInOutDateView =
                    DataBindingUtil.inflate<ItemTravellerDetailInOutDateEditGtaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_traveller_detail_in_out_date_edit_gta,
                        parent,
                        false
                    )
                viewHolder = TravllerDetailEditInOutDateViewHolder(editInOutDateView)
            }
            else -> viewHolder = EmptyViewHolder(View(activity))
        }
        return viewHolder
    }

    /**
     * The caller's list itself is kept, not a copy. A full refresh is needed because room titles
     * and remove visibility depend on list size and position, so every row must rebind.
     */
    fun setConfigData(list: ArrayList<Any>) {
        this.listOfTravellerData = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listOfTravellerData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindListData(holder, listOfTravellerData[position], position)
    }

    private fun bindListData(
        holder: RecyclerView.ViewHolder,
        listItem: Any,
        position: Int
    ) {
        // The view type comes from sectionIdentifier, not the class, so both checks are needed. An
        // item whose class and holder do not match is left unbound.
        if (listItem is ModelBokingDetailConfig && holder is TravllerDetailRoomViewHolder) {
            bindRoomData(holder, listItem, position)

        } else if (listItem is ModelEditTravelDetailSection) {
            if (holder is TravllerDetailLocationViewHolder) {
                bindLocationData(listItem, holder)
            } else if (holder is TravllerDetailEditInOutDateViewHolder) {
                bindCheckInOutDate(listItem, holder)
            }
        }

    }


    private fun bindCheckInOutDate(
        modelEditTravelDetailSection: ModelEditTravelDetailSection,
        holder: TravllerDetailEditInOutDateViewHolder
    ) {
        // The case-sensitive identifier check repeats what getViewValue already decided, so a
        // holder only ever shows its own section type.
        if (modelEditTravelDetailSection.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.identifiers,
                ignoreCase = false
            )
        ) {
            holder.editInOutDate.setModelEditInOutDate(modelEditTravelDetailSection)
        }
    }

    private fun bindLocationData(
        modelEditTravelDetailSection: ModelEditTravelDetailSection,
        holder: TravllerDetailLocationViewHolder
    ) {
        if (modelEditTravelDetailSection.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.identifiers,
                ignoreCase = false
            )
        ) {
            holder.editLocation.setModelEditTravelDetailSection(modelEditTravelDetailSection)

            // The container is enabled first and then disabled, with the edit icon hidden, only
            // when the adapter was built with isLocationEditable false.
            holder.editLocation.containerLocation.setEnabled(true)

            if (!isLocationEditable) {
                holder.editLocation.containerLocation.setEnabled(false)
                holder.editLocation.ivEdit.visibility = View.INVISIBLE
            }
        }
    }

    private fun bindRoomData(
        roomViewHolder: TravllerDetailRoomViewHolder,
        bookConfigList: ModelBokingDetailConfig,
        position: Int
    ) {
        if (bookConfigList.sectionIdentifier.equals(
                EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers,
                ignoreCase = false
            )
        ) {
            // Holders are recycled, so the title and remove controls are cleared before this row
            // decides what to show; otherwise a previous row's remove button could stay visible.
            roomViewHolder.itemView.tvTitle.text = ""
            roomViewHolder.itemView.tvRemove.visibility = View.GONE
            roomViewHolder.itemView.ivRemove.visibility = View.GONE
            // For example, with two configured edit sections, the room at position 3 is titled
            // room 2. If the configuration is null, nothing is subtracted.
            if (isEditAbleClicked) {
                // Rooms are listed after the edit sections, so those are left out of the room number
                roomViewHolder.itemView.tvTitle.text =
                    String.format(Locale.ENGLISH, activity.getString(R.string.room_title_format),
                        bookConfigList.sectionTitle,
                        (position + 1) - (Configuration.config?.editTravelDetailsSection?.size ?: 0)
                    )
                // This shows remove only when there are more than three items, which with two edit
                // sections means at least two rooms. For example, 4 items gives 4 - 2 = 2 > 1 and
                // remove is shown, while 3 items gives 1 and it is not.
                if (listOfTravellerData.size - 2 > 1)
                    enableRemoveRoom(roomViewHolder.itemView.tvRemove,roomViewHolder.itemView.ivRemove)
            } else {
                // Outside edit mode the list is assumed to hold only rooms, so position 0 is room
                // 1 and any second room enables remove on every room row.
                roomViewHolder.itemView.tvTitle.text =
                    String.format(Locale.ENGLISH, activity.getString(R.string.room_title_format),
                        bookConfigList.sectionTitle,
                        position + 1)
                if (listOfTravellerData.size > 1)
                    enableRemoveRoom(roomViewHolder.itemView.tvRemove,roomViewHolder.itemView.ivRemove)
            }
            // The nested adapter gets this room's options on each bind, so a recycled holder shows
            // the new room's items.
            roomViewHolder.adaptorSectionItems.setOptionsData(bookConfigList.options)
        }
    }

    private fun enableRemoveRoom(tvRemove: TextView,ivRemove : ImageView) {
        tvRemove.visibility = View.VISIBLE
        ivRemove.visibility=View.VISIBLE
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(listOfTravellerData[position])
    }

    /**
     * Only the two model classes carry a sectionIdentifier. Anything else maps straight to -1.
     */
    private fun getViewType(item: Any): Int {
        return when (item) {
            is ModelBokingDetailConfig -> {
                getViewValue(item.sectionIdentifier)
            }
            is ModelEditTravelDetailSection -> {
                getViewValue(item.sectionIdentifier)
            }
            else -> -1
        }
    }

    /**
     * A null or unknown identifier yields -1, which onCreateViewHolder turns into an empty row.
     */
    private fun getViewValue(sectionIdentifier: String?): Int {
        return when (sectionIdentifier) {
            EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers -> {
                EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.intValue
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.identifiers -> {
                EnumTravellerDetail.TRAVELLER_DETAIL_LOCATION_DATA_IDENTIFIER.intValue
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.identifiers -> {
                EnumTravellerDetail.TRAVELLER_DETAIL_CHECK_IN_OUT_DATA_IDENTIFIER.intValue
            }
            else -> -1
        }
    }

    /**
     * The shared Configuration.config is bound only once, at holder creation, and only if it is
     * already loaded; a later change is not pushed to existing holders by this code.
     */
    private inner class TravllerDetailRoomViewHolder(titleBinding: ItemTravellerDetailTitleGtaBinding) :
        RecyclerView.ViewHolder(titleBinding.root), View.OnClickListener {
        var adaptorSectionItems: AdaptorTravellerDetailCollapsable

        init {
            if (Configuration.config != null) {
                titleBinding.config = Configuration.config
            }

            titleBinding.tvRemove.setOnClickListener(this)
            titleBinding.ivRemove.setOnClickListener(this)
            // Each room holder builds its own vertical nested list and adapter once. Binds only
            // swap that adapter's options.
            titleBinding.rvSectionsItem.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adaptorSectionItems = AdaptorTravellerDetailCollapsable(activity, dialog)
            titleBinding.rvSectionsItem.adapter = adaptorSectionItems
        }

        /**
         * Both remove controls report the holder's current adapterPosition, which counts edit
         * sections when they are in the list. During removal animations RecyclerView can report
         * NO_POSITION (-1).
         */
        override fun onClick(view: View?) {
            if (view != null && view.id == R.id.tvRemove) {
                dialog?.onRemoveClicked(adapterPosition)
            }else if (view != null && view.id == R.id.ivRemove) {
                dialog?.onRemoveClicked(adapterPosition)
            }
        }

    }


    /**
     * The click handler is set once per holder. The section model is bound later, in
     * bindLocationData.
     */
    private inner class TravllerDetailLocationViewHolder(var editLocation: ItemTravellerDeatailLocationEditGtaBinding) :
        RecyclerView.ViewHolder(editLocation.root) {
        init {
            editLocation.editClickListener = editClickListener
        }
    }

     private inner class TravllerDetailEditInOutDateViewHolder(var editInOutDate: ItemTravellerDetailInOutDateEditGtaBinding) :
        RecyclerView.ViewHolder(editInOutDate.root) {
        init {
            editInOutDate.editClickListener = editClickListener
        }
    }

    /**
     * Its methods are reached through the editClickListener variable of the location and date
     * layouts. The search screen is started without extras or a result request, and each date tap
     * builds and shows a new DialogGetAwayDateSelection.
     */
    inner class TravellerDetailClick {
        fun onlocationClick() {
            val intent = Intent(activity, ActivityGetAwaySearch::class.java)
            activity.startActivity(intent)
        }

        fun onInOutDateClick() {
            DialogGetAwayDateSelection(activity).show()
        }
    }
}
