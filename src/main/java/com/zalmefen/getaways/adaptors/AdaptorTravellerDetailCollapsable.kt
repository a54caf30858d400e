/*
 * Renders a booking dialog's traveller counts in a RecyclerView: an adult counter, a children
 * counter and, nested under the children counter, one dropdown row per added child. One adapter
 * class serves both levels. setOptionsData fills the outer list with ModelBokingDetailConfig
 * sections, and each children holder owns an inner instance that setChildsData fills with
 * ModelBookingDetailCollapsableList rows. Plus and minus clicks read the displayed count, write
 * the new count into the shared model object, rebind and call the dialog's setTravellerDetailData.
 * Button enablement and tint are recomputed on every bind from the section's minimum, maximum and
 * selected count.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.ModelBookingDataSource
import com.zalmefen.getaways.models.ModelBookingDetailCollapsableList
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.ConstantFunctions

/**
 * Holds a mixed list of section configs and child-row entries. Item view types are
 * EnumTravellerDetail int values, and -1 marks an unrecognised item. The dialog is optional and is
 * only called after a count change. The nested instances created by ChildrenViewHolder receive
 * none.
 */
class AdaptorTravellerDetailCollapsable(private var activity: Activity, private var dialog: DialogGetAwayTravellerDetailsNew? = null)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Elements are either ModelBokingDetailConfig or ModelBookingDetailCollapsableList. Every
     * lookup checks the type before casting, and any other element gets view type -1.
     */
    internal var listOfcollapsableTravellerData: ArrayList<Any> = ArrayList()
    /**
     * Copies the given entries by reference into this adapter's own list. Later adds or removals
     * in the caller's list show only after another call, but field changes on the entries, such as
     * the spinner position, reach the caller's objects. The list is cleared even for null, but a
     * redraw is only requested when a list is given.
     */
    fun setChildsData(list: ArrayList<ModelBookingDetailCollapsableList>?) {
        listOfcollapsableTravellerData.clear()
        list?.let {
            listOfcollapsableTravellerData.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Config items map through getAdulChildViewType. Child rows map to the child-list view type
     * only when their indentifier matches, and otherwise to -1, which onCreateViewHolder turns
     * into an empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        if (listOfcollapsableTravellerData.getOrNull(position) is ModelBokingDetailConfig) {
            listOfcollapsableTravellerData.getOrNull(position).also { return this.getAdulChildViewType(it as ModelBokingDetailConfig) }
        } else if (listOfcollapsableTravellerData.getOrNull(position) is ModelBookingDetailCollapsableList) {
            listOfcollapsableTravellerData.getOrNull(position).also {
                if ((it as ModelBookingDetailCollapsableList).indentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.identifiers)) {
                    return EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.intValue
                }
            }
        }
       return -1
    }

    /**
     * Chooses by sectionIdentifier alone. For example, a section whose identifier equals the
     * adults identifier gets the adults intValue, and any other identifier gives -1.
     */
    fun getAdulChildViewType(modelBokingDetailConfig: ModelBokingDetailConfig): Int {
        if (modelBokingDetailConfig.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
            return EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.intValue
        } else if (modelBokingDetailConfig.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
            return EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.intValue
        }
        return -1
    }

    /**
     * Fills the outer level with section configs and clears and notifies the same way as
     * setChildsData.
     */
    fun setOptionsData(options: ArrayList<ModelBokingDetailConfig>?) {
        listOfcollapsableTravellerData.clear()
        options?.let {
            listOfcollapsableTravellerData.addAll(it)
            notifyDataSetChanged()
        }

    }

    /**
     * Each known view type inflates its own layout without attaching it to the parent, as
     * RecyclerView requires. Type -1 gets a bare View, so an unknown item still takes a position
     * but shows nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.intValue -> {
                val adultview = LayoutInflater.from(parent.context).inflate(R.layout.item_traveller_details_adult_gta, parent, false)
                AdultViewholder(adultview)
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.intValue -> {
                val childrenView = LayoutInflater.from(parent.context).inflate(R.layout.item_traveller_details_children_gta, parent, false)
                ChildrenViewHolder(childrenView)
            }
            EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.intValue -> {
                val childListView = LayoutInflater.from(parent.context).inflate(R.layout.item_traveller_details_add_child_gta, parent, false)
                ChildListViewHolder(childListView)
            }
            else -> {
                EmptyViewHolder(View(activity))
            }
        }
    }

    override fun getItemCount(): Int = listOfcollapsableTravellerData.size

    /**
     * Dispatch mirrors getItemViewType, so the holder cast in each bind method matches the item.
     * Config items go to the adult or children binder, and child rows with the matching
     * indentifier go to bindChildListData. Other items stay unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (listOfcollapsableTravellerData.getOrNull(position) is ModelBokingDetailConfig) {
            listOfcollapsableTravellerData.getOrNull(position).also {
                bindChildAdultData(it as ModelBokingDetailConfig, holder)
            }
        } else if (listOfcollapsableTravellerData[position] is ModelBookingDetailCollapsableList) {
            listOfcollapsableTravellerData[position].also {
                if ((it as ModelBookingDetailCollapsableList).indentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.identifiers)) {
                    bindChildListData(holder, it)
                }
            }

        }

    }

    /**
     * Routes by sectionIdentifier. A config that matches neither identifier is not bound, which
     * fits the empty holder created for view type -1.
     */
    private fun bindChildAdultData(modelBokingDetailConfig: ModelBokingDetailConfig, viewHolder: RecyclerView.ViewHolder) {
        if (modelBokingDetailConfig.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
            bindAdultData(viewHolder, modelBokingDetailConfig)
        } else if (modelBokingDetailConfig.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
            bindChildrenData(viewHolder, modelBokingDetailConfig)
        }
    }

    /**
     * Restores the stored dropdown choice. A stored -1 means nothing was chosen, so the spinner
     * moves to its last entry, which ChildListViewHolder fills with the placeholder. For example,
     * three dates plus the placeholder give a count of 4, and index 3 is selected.
     */
    private fun bindChildListData(holder: RecyclerView.ViewHolder, modelBookingDetailCollapsableList: ModelBookingDetailCollapsableList) {
        val childListViewHolder = holder as ChildListViewHolder
        childListViewHolder.itemView.findViewById<TextView>(R.id.tvChildTitle).text = modelBookingDetailCollapsableList.sectionTitle
        val spinnerPosition = modelBookingDetailCollapsableList.dropDownSelectedPosition
        spinnerPosition.let {
            if (it != -1) {
                childListViewHolder.itemView.findViewById<Spinner>(R.id.spinnerDateSelection).setSelection(it)

            } else {
                // nothing chosen yet: show the last entry (the placeholder)
                childListViewHolder.itemView.findViewById<Spinner>(R.id.spinnerDateSelection).apply {
                    setSelection(childListViewHolder.itemView.findViewById<Spinner>(R.id.spinnerDateSelection).count - 1)
                }
            }
        }

    }

    /**
     * Holders are recycled, so texts and button images from a previous binding are cleared first.
     * The nested list is refreshed from childList on every bind, which is how added or removed
     * child rows reach the inner adapter after notifyDataSetChanged.
     */
    private fun bindChildrenData(holder: RecyclerView.ViewHolder, bookConfigList: ModelBokingDetailConfig) {
        val childrenViewHolder = holder as ChildrenViewHolder
        childrenViewHolder.itemView.findViewById<TextView>(R.id.tvChildCount).text = ""
        childrenViewHolder.itemView.findViewById<TextView>(R.id.tvChildren).text = ""
        childrenViewHolder.itemView.findViewById<ImageView>(R.id.ivAddChild).setImageDrawable(null)
        childrenViewHolder.itemView.findViewById<ImageView>(R.id.ivRemoveChild).setImageDrawable(null)

        if ((bookConfigList.childList?.size ?: 0) > 0) {
            childrenViewHolder.itemView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).visibility = View.VISIBLE
            childrenViewHolder.adaptorCollapsable.setChildsData(bookConfigList.childList)
        } else {
            childrenViewHolder.adaptorCollapsable.setChildsData(null)
            childrenViewHolder.itemView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).visibility = View.GONE
        }

        childrenViewHolder.itemView.findViewById<TextView>(R.id.tvChildren).text = bookConfigList.sectionTitle
        childrenViewHolder.itemView.findViewById<TextView>(R.id.tvChildCount).text = bookConfigList.selectedItemCount.toString()

        ConstantFunctions.loadARGBImage(activity, bookConfigList.sectionAccessoryRightBtnImgUrl
                , childrenViewHolder.itemView.findViewById(R.id.ivAddChild))

        ConstantFunctions.loadARGBImage(activity, bookConfigList.sectionAccessoryLeftBtnImgUrl
                , childrenViewHolder.itemView.findViewById(R.id.ivRemoveChild))

        // Recomputed on every bind, so the buttons follow the new selectedItemCount after each
        // click.
        addRemoveListnerHandler(bookConfigList.sectionMaxValue, bookConfigList.sectionMinValue, bookConfigList.selectedItemCount
                , childrenViewHolder.itemView.findViewById(R.id.ivAddChild), childrenViewHolder.itemView.findViewById(R.id.ivRemoveChild))


        ConstantFunctions.loadARGBImage(activity, bookConfigList.sectionImgUrl
                , childrenViewHolder.itemView.findViewById(R.id.ivChildren))
    }

    /**
     * Repeats the steps of bindChildrenData for the adult counter, without a nested list. It
     * clears the recycled views, shows the count and title, loads the plus, minus and section
     * images, then sets which buttons are enabled.
     */
    private fun bindAdultData(holder: RecyclerView.ViewHolder, bookConfigList: ModelBokingDetailConfig) {
        val adultViewHolder = holder as AdultViewholder
        adultViewHolder.itemView.findViewById<TextView>(R.id.tvCount).text = ""
        adultViewHolder.itemView.findViewById<TextView>(R.id.tvAdult).text = ""
        adultViewHolder.itemView.findViewById<ImageView>(R.id.ivMinus).setImageDrawable(null)
        adultViewHolder.itemView.findViewById<ImageView>(R.id.ivPlus).setImageDrawable(null)

        adultViewHolder.itemView.findViewById<TextView>(R.id.tvCount).text = bookConfigList.selectedItemCount.toString()

        ConstantFunctions.loadARGBImage(activity, bookConfigList.sectionAccessoryRightBtnImgUrl
                , adultViewHolder.itemView.findViewById(R.id.ivPlus))

        ConstantFunctions.loadARGBImage(activity, bookConfigList.sectionAccessoryLeftBtnImgUrl
                , adultViewHolder.itemView.findViewById(R.id.ivMinus))

        addRemoveListnerHandler(bookConfigList.sectionMaxValue, bookConfigList.sectionMinValue, bookConfigList.selectedItemCount
                , adultViewHolder.itemView.findViewById(R.id.ivPlus), adultViewHolder.itemView.findViewById(R.id.ivMinus))


        adultViewHolder.itemView.findViewById<TextView>(R.id.tvAdult).text = bookConfigList.sectionTitle

        ConstantFunctions.loadARGBImage(activity, bookConfigList.sectionImgUrl
                , adultViewHolder.itemView.findViewById(R.id.ivAdult))

    }

    // at the lower limit only "add" is active, at the upper limit only "remove"
    fun addRemoveListnerHandler(maxLim: Int, minLim: Int, clickedCount: Int, ivAdd: ImageView, ivMinus: ImageView) {
        // Only exact equality is tested, so a count outside the range gets both buttons enabled.
        // For example, with min 0 and max 4, a count of 0 enables add and disables remove, 4 does
        // the reverse, and 2 enables both. The minimum is tested first, so when both limits are
        // equal the add button stays enabled.
        if (clickedCount == minLim) {
            enableDisableViews(ivAdd, ivMinus, ContextCompat.getColor(activity, R.color.colorBlue2GTA),
                    ContextCompat.getColor(activity, R.color.colorLightBlueGTA), true, false)
        } else if (clickedCount == maxLim) {
            enableDisableViews(ivAdd, ivMinus, ContextCompat.getColor(activity, R.color.colorLightBlueGTA),
                    ContextCompat.getColor(activity, R.color.colorBlue2GTA), false, true)
        } else {
            enableDisableViews(ivAdd, ivMinus, ContextCompat.getColor(activity, R.color.colorBlue2GTA),
                    ContextCompat.getColor(activity, R.color.colorBlue2GTA), true, true)
        }
    }

    /**
     * Disabled image views receive no clicks, so this enabled state is all that keeps the click
     * handlers within the limits. The tint shows the state: colorBlue2GTA for active and
     * colorLightBlueGTA for inactive, as passed by addRemoveListnerHandler.
     */
    fun enableDisableViews(ivPlus: ImageView, ivMinus: ImageView, plusColor: Int, minColor: Int, plusStatus: Boolean, minusStatus: Boolean) {
        ivMinus.isEnabled = minusStatus
        ivPlus.isEnabled = plusStatus
        ConstantFunctions.tintImg(ivPlus, plusColor)
        ConstantFunctions.tintImg(ivMinus, minColor)
    }

    /**
     * Counter row for adults. A click takes the item at adapterPosition, which must be a
     * ModelBokingDetailConfig, and acts only for a non-collapsable adults section.
     */
    private inner class AdultViewholder(adultView: View) : RecyclerView.ViewHolder(adultView), View.OnClickListener {
        init {
            adultView.findViewById<ImageView>(R.id.ivPlus).setOnClickListener(this)
            adultView.findViewById<ImageView>(R.id.ivMinus).setOnClickListener(this)
        }
        override fun onClick(clickedView: View?) {
            when (clickedView?.id) {
                R.id.ivMinus -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition).also {
                        (it as ModelBokingDetailConfig).also {
                            if (!it.sectionCollapsable && it.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
                                // The new count comes from the text in tvCount rather than from
                                // the model, so it relies on bind having written selectedItemCount
                                // there. Non-numeric text makes parseInt throw.
                                var count = Integer.parseInt(itemView.findViewById<TextView>(R.id.tvCount).text.toString().trim())
                                --count
                                it.selectedItemCount = count
                                // Rebinding this row updates its text and button enablement, and
                                // then the dialog is told that the counts changed.
                                notifyItemChanged(adapterPosition)
                                dialog?.setTravellerDetailData()
                            }
                        }
                    }
                }

                R.id.ivPlus -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition).also {
                        (it as ModelBokingDetailConfig).also {
                            if (!it.sectionCollapsable && it.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)) {
                                // Same as the minus branch but one higher; for example, a shown 2
                                // stores 3.
                                var count = Integer.parseInt(itemView.findViewById<TextView>(R.id.tvCount).text.toString().trim())
                                ++count
                                it.selectedItemCount = count
                                notifyItemChanged(adapterPosition)
                                dialog?.setTravellerDetailData()

                            }
                        }

                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Dropdown row for one child. When a nested adapter creates this holder,
     * listOfcollapsableTravellerData is that nested adapter's list, whose entries are the same
     * objects as the parent section's childList.
     */
    inner class ChildListViewHolder(childList: View) : RecyclerView.ViewHolder(childList) {
        /**
         * Built once per holder from global configuration, not from the bound item, so every child
         * row offers the same entries.
         */
        var spinnerAdapter: ArrayAdapter<ModelBookingDataSource>

        init {
            val list: ArrayList<ModelBookingDataSource> = ArrayList()
            // Entries come from the first room's options: the children section's data source,
            // followed by its placeholder wrapped as a ModelBookingDataSource with -1. When rooms
            // has an element, that element's options must be non-null because of the non-null
            // assertion.
            if ((Configuration.config?.rooms?.size ?: 0) > 0) {
                Configuration.config?.rooms?.getOrNull(0)?.options!!.let {
                    for (childrenParentItem in it) {
                        if (childrenParentItem.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
                            childrenParentItem.sectionListDataSource?.let {
                                list.addAll(it)
                            }
                            // the placeholder is appended as the last, unselected entry
                            childrenParentItem.sectionPlaceholder?.let {modelData ->
                                (ModelBookingDataSource(-1, modelData)).also { list.add(it) }
                            }
                        }
                    }
                }
            }

            // Entries show their titles, the placeholder as a hint.
            spinnerAdapter = ChildDropDownAdapter(this, list, activity, R.layout.item_tv_wrap_gta, list)
            childList.findViewById<Spinner>(R.id.spinnerDateSelection).adapter = spinnerAdapter
            // Stores the chosen index and its age in the bound child row, so bindChildListData
            // can restore it on rebind and Apply finds the age.
            childList.findViewById<Spinner>(R.id.spinnerDateSelection).onItemSelectedListener = ChildAgeSelectionListener(this)
        }

        /** The adaptor whose list holds this row's item (read by ChildAgeSelectionListener). */
        val adaptor: AdaptorTravellerDetailCollapsable get() = this@AdaptorTravellerDetailCollapsable


    }


    /**
     * Counter row for children, with its own nested adapter that shows one dropdown row per added
     * child.
     */
    private inner class ChildrenViewHolder(childrenView: View) : RecyclerView.ViewHolder(childrenView), View.OnClickListener {
        var adaptorCollapsable: AdaptorTravellerDetailCollapsable

        init {
            childrenView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The inner instance gets no dialog, so nothing it does calls back to the dialog. This
            // outer holder reports count changes instead.
            adaptorCollapsable = AdaptorTravellerDetailCollapsable(activity)
            childrenView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable)?.adapter = adaptorCollapsable
            childrenView.findViewById<ImageView>(R.id.ivAddChild).setOnClickListener(this)
            childrenView.findViewById<ImageView>(R.id.ivRemoveChild).setOnClickListener(this)
        }

        override fun onClick(clickedView: View?) {
            when (clickedView?.id) {
                R.id.ivRemoveChild -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition).also {
                        (it as ModelBokingDetailConfig).also {
                            // Acts only for a collapsable children section. The count drops by one
                            // and the most recently added child row is removed, so the remaining
                            // rows keep their numbered titles.
                            if (it.sectionCollapsable && it.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
                                var count = Integer.parseInt(itemView.findViewById<TextView>(R.id.tvChildCount).text.toString().trim())
                                --count
                                it.selectedItemCount = count
                                if ((it.childList?.size ?: 0) > 0) {
                                    it.childList?.removeAt((it.childList?.size ?: -1) - 1)
                                    // A full refresh rebinds this row, which passes the shortened
                                    // childList to the nested adapter and hides the list when it
                                    // is empty.
                                    notifyDataSetChanged()
                                }
                                // The dialog is notified even when there was no child row to
                                // remove.
                                dialog?.setTravellerDetailData()
                            }
                        }
                    }
                }
                R.id.ivAddChild -> {
                    listOfcollapsableTravellerData.getOrNull(adapterPosition).also {
                        (it as ModelBokingDetailConfig).also {
                            if (it.sectionCollapsable && it.sectionIdentifier.equals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)) {
                                // Shown at once because bindChildrenData hides the nested list
                                // while childList is empty.
                                itemView.findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).visibility = View.VISIBLE
                                var count = Integer.parseInt(itemView.findViewById<TextView>(R.id.tvChildCount).text.toString().trim())
                                ++count
                                it.selectedItemCount = count
                                (ModelBookingDetailCollapsableList()).also {modelchildList ->
                                    modelchildList.indentifier = EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.identifiers
                                    modelchildList.sectionListDataSource = it.sectionListDataSource
                                    // Numbers the child by the new count. For example, a prefix of
                                    // Child with two children already added gives Child 3.
                                    modelchildList.sectionTitle = it.sectionPrefix + " " + count
                                    modelchildList.sectionPlaceholder = it.sectionPlaceholder
                                    modelchildList.parentSectionTitle = it.sectionTitle
                                    // childList stays null until the first child is added, so it
                                    // is created here on demand.
                                    if(it.childList==null){it.childList=ArrayList()}
                                    it.childList?.add(modelchildList)
                                    // Rebinding the whole list passes the grown childList to the
                                    // nested adapter through bindChildrenData.
                                    notifyDataSetChanged()
                                    dialog?.setTravellerDetailData()
                                }
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
    }
}
