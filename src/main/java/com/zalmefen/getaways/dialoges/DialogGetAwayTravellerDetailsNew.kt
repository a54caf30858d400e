/*
 * Shows a dialog where the user builds a list of hotel rooms with adult and child counts, seeded
 * from the saved booking selection in FilterUserConfiguration or, when that is empty, from the
 * first room template in Configuration.config. The constructor binds the layout, creates the
 * working list, attaches AdaptorTravellerDetailsNew, reads the summary format and title, and only
 * then loads the rooms, because loading uses both the adaptor and the format. Adding and removing
 * rooms changes the shared travelersDataList, then refreshes the add-room button state and the
 * guest and room summary. Applying checks every room, writes the list back to
 * FilterUserConfiguration and closes, notifying a refresh listener for hotel detail and listing
 * hosts.
 */
package com.zalmefen.getaways.dialoges

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityBookingInquiry
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew
import com.zalmefen.getaways.databinding.DialogGetawayTravellerDetailGtaBinding
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.interfaces.HotelDetailRefreshListener
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.ConstantFunctions

import java.util.Locale

/**
 * isEditAbleClicked is bound to the button text, adds the edit section entries to the list, and
 * shifts the room count used for the add-room limit by two.
 */
@SuppressLint("SetTextI18n")
class DialogGetAwayTravellerDetailsNew(
    private var activity: Activity,
    private var isEditAbleClicked: Boolean,
    var hotelDetailRefreshListener: HotelDetailRefreshListener? = null
) : Dialog(activity, R.style.dialog_style_simple_primary_header_travaller_gta),
    View.OnClickListener {
    /**
     * Working list shown by the adaptor; it mixes room entries (ModelBokingDetailConfig) with
     * edit-section entries, so every count and save loop filters by type.
     */
    private lateinit var travelersDataList: ArrayList<Any>
    private lateinit var adaptorTravellerDetails: AdaptorTravellerDetailsNew
    private var uiConfigData: ModelConfigurationData? = null
    /**
     * Summary format with two integer slots, guest total then room count; it stays uninitialised
     * when the configuration has no guestApplyButtonBottomTitle, and setTravellerDetailData checks
     * for that.
     */
    internal lateinit var formatList: String
    /**
     * Highest room count allowed before the add-room control is disabled; it stays 0 until a
     * room-identified entry supplies sectionMaxValue.
     */
    private var maxRoomsLim: Int = 0
    /**
     * Self reference handed to the adaptor; it is assigned in init before setRVAdaptor runs.
     */
    private lateinit var dialog: DialogGetAwayTravellerDetailsNew

    init {
        this.uiConfigData = Configuration.config

        val dialogGetawayTravellerDetailBinding = DataBindingUtil.inflate<DialogGetawayTravellerDetailGtaBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_getaway_traveller_detail_gta,
            null,
            false
        )
        // Must be set before setRVAdaptor, which passes this field to the adaptor constructor.
        dialog = this
        setContentView(dialogGetawayTravellerDetailBinding.root)
        dialogGetawayTravellerDetailBinding.modelUiConfig = this.uiConfigData?.modelConfigurationUiConfig
        dialogGetawayTravellerDetailBinding.clickHandler = this
        dialogGetawayTravellerDetailBinding.btnText = isEditAbleClicked
        // Order matters: initComponent creates travelersDataList, setRVAdaptor creates the
        // adaptor, and readUIJason sets formatList, all before readTravellerDetailJason uses them.
        initComponent()
        setRVAdaptor()
        readUIJason()
        readTravellerDetailJason()
        ConstantFunctions.loadRLDrawable(
            activity, this.uiConfigData?.modelConfigurationUiConfig?.appCorporateImageUrl, findViewById<RelativeLayout>(
                R.id.rlHeader
            )
        )
    }

    fun onDialogCloseClicked() {
        dismiss()
    }

    private fun setRVAdaptor() {
        findViewById<RecyclerView>(R.id.rvTravellDetail).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The third adaptor argument is false only when the host is ActivityGetAwaysHotelDetail
        // and true for every other host.
        adaptorTravellerDetails = if (activity is ActivityGetAwaysHotelDetail) {
            AdaptorTravellerDetailsNew(
                activity,
                isEditAbleClicked,
                false,
                dialog
            )
        } else {
            AdaptorTravellerDetailsNew(
                activity,
                isEditAbleClicked,
                true,
                dialog
            )
        }

        findViewById<RecyclerView>(R.id.rvTravellDetail)?.adapter = adaptorTravellerDetails
    }

    /**
     * Removes the room at position, which must be a valid index into travelersDataList, then
     * applies the same minus-two edit-mode offset as getListSizeWithViewStatus before updating the
     * button and summary.
     */
    fun onRemoveClicked(position: Int) {
        travelersDataList.removeAt(position)

        if (isEditAbleClicked) {
            enableDisableView(travelersDataList.size - 2)
        } else {
            enableDisableView(travelersDataList.size)
        }
        setTravellerDetailData()
    }

    private fun initComponent() {
        travelersDataList = ArrayList()
        findViewById<ImageView>(R.id.ivApplyDate).setOnClickListener(this)
    }

    /**
     * Fills travelersDataList: edit-section entries first in edit mode, then either one cloned
     * room template or a clone of each saved room, and finally hands the list to the adaptor and
     * refreshes the summary and button state.
     */
    private fun readTravellerDetailJason() {

        if (isEditAbleClicked) {
            if (uiConfigData != null && uiConfigData?.editTravelDetailsSection != null) {
                travelersDataList.addAll(uiConfigData!!.editTravelDetailsSection!!)
            }
        }

        val listBookingInfo = FilterUserConfiguration.modelTraveller.filterListBooking

        // The !! throws if filterListBooking is null; an empty list means no rooms were saved yet,
        // so one default room is built from the template.
        if (listBookingInfo!!.size == 0) {

            var roomObjectClone: ModelBokingDetailConfig? =
                uiConfigData?.rooms?.get(0)?.let { ModelBokingDetailConfig.clone(it) }

            // maxRoomsLim is read only when the template carries the room identifier; the
            // comparison is case-sensitive.
            if (roomObjectClone?.sectionIdentifier.equals(
                    EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers,
                    false
                )
            ) {
                if (roomObjectClone != null) {
                    maxRoomsLim = roomObjectClone.sectionMaxValue
                }
            }

            // With no room template or no options the method stops here, so the adaptor never
            // receives the list and the summary and button state are left as they are.
            if (roomObjectClone == null || roomObjectClone.options == null) {
                return
            }

            for (i in 0 until roomObjectClone.options!!.size) {
                if (roomObjectClone.options!![i].sectionIdentifier.equals(
                        EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers, false)
                ) {
                    roomObjectClone?.options!![i].selectedItemCount =
                        roomObjectClone?.options!![i].selectedItemCount
                } else if (roomObjectClone.options!![i].sectionIdentifier.equals(
                        EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers,
                        false
                    )
                ) {
                    roomObjectClone?.options!![i].selectedItemCount =
                        roomObjectClone.options!![i].selectedItemCount
                }
            }

            travelersDataList.add(roomObjectClone!!)
        } else {
            // Each saved room is passed through ModelBokingDetailConfig.clone before being added,
            // and any room-identified entry sets maxRoomsLim, the last one winning.
            for (itemTravel in listBookingInfo!!) {
                if (itemTravel.sectionIdentifier.equals(
                        EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers,
                        false
                    )
                ) {
                    maxRoomsLim = itemTravel.sectionMaxValue
                }
                travelersDataList.add(ModelBokingDetailConfig.clone(itemTravel))
            }
        }

        adaptorTravellerDetails.setConfigData(travelersDataList)

        setTravellerDetailData()

        // The returned adjusted size is not used here; the call is made for its button-state side
        // effect.
        getListSizeWithViewStatus(travelersDataList.size)
    }


    /**
     * Sums adults and children over all room entries and writes them with the room count into
     * tvBookingDetail; for example, rooms with 2 adults and 1 child, and 1 adult, give 4 guests
     * and 2 rooms.
     */
    fun setTravellerDetailData() {
        var totalAdultCount = 0
        var totalChildCount = 0

        for (itemTravel in travelersDataList) {
            if (itemTravel is ModelBokingDetailConfig) {
                // A room with null options ends the method early, so the summary text keeps its
                // previous value.
                if (itemTravel.options == null) {
                    return
                }
                for (childTravel in itemTravel.options!!) {
                    if (childTravel.sectionIdentifier.equals(
                            EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers,
                            false
                        )
                    ) {
                        totalAdultCount += childTravel.selectedItemCount
                    } else if (childTravel.sectionIdentifier.equals(
                            EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers,
                            false
                        )
                    ) {
                        totalChildCount += childTravel.selectedItemCount
                    }
                }
            }
        }
        if (::formatList.isInitialized) {
            findViewById<TextView>(R.id.tvBookingDetail).text = String.format(
                Locale.ENGLISH,
                formatList,
                totalAdultCount + totalChildCount,
                travelersDataList.count { it is ModelBokingDetailConfig }
            )
        }
    }

    /**
     * Disables and greys the add-room icon and text only when cont equals maxRoomsLim exactly; any
     * other value, including one above the limit, leaves them enabled and blue.
     */
    fun enableDisableView(cont: Int) {
        if (cont == maxRoomsLim) {
            ConstantFunctions.tintImg(
                findViewById<ImageView>(R.id.ivAddRoom),
                ContextCompat.getColor(activity, R.color.colorLightE6Gray)
            )
            findViewById<TextView>(R.id.tvAddRoom).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorLightE6Gray
                )
            )
            findViewById<ImageView>(R.id.ivAddRoom).isEnabled = false
            findViewById<TextView>(R.id.tvAddRoom).isEnabled = false
        } else {
            ConstantFunctions.tintImg(
                findViewById<ImageView>(R.id.ivAddRoom),
                ContextCompat.getColor(activity, R.color.colorBlueGTA)
            )
            findViewById<TextView>(R.id.tvAddRoom).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorBlueGTA
                )
            )
            findViewById<ImageView>(R.id.ivAddRoom).isEnabled = true
            findViewById<TextView>(R.id.tvAddRoom).isEnabled = true
        }

        // Rebinds every row so the adaptor reflects the list after any add, remove or initial
        // load.
        adaptorTravellerDetails.notifyDataSetChanged()
    }

    /**
     * Sets formatList and the dialog title from the UI configuration; a null title config leaves
     * formatList uninitialised and the title empty.
     */
    private fun readUIJason() {
        if (uiConfigData != null && uiConfigData!!.modelConfigurationUiConfig != null) {
            uiConfigData!!.modelConfigurationUiConfig?.let {
                if (it.guestApplyButtonBottomTitle != null) {
                    // The configured format uses "%ld", which java.util.Formatter does not accept
                    formatList =
                        uiConfigData!!.modelConfigurationUiConfig!!.guestApplyButtonBottomTitle!!.replace(
                            "%ld",
                            "%d"
                        )
                }
            }
        }
        findViewById<TextView>(R.id.tvTitle).text =
            uiConfigData?.modelConfigurationUiConfig?.travellersScreenTitleText
    }

    /**
     * Replaces the saved booking list with the given rooms and dismisses the dialog; the caller
     * builds the list from travelersDataList.
     */
    fun saveTravellerDetailData(travelersInfoListToSave: ArrayList<ModelBokingDetailConfig>) {
        FilterUserConfiguration.modelTraveller.filterListBooking = travelersInfoListToSave
        dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivApplyDate -> {

                // Rooms are added to this list as they are checked, but it is saved only if every
                // room passes; any failed check returns before saving.
                val travelersInfoListToSave: ArrayList<ModelBokingDetailConfig> = ArrayList()


                for (itemTtraveller in travelersDataList) {
                    if (itemTtraveller is ModelBokingDetailConfig) {
                        travelersInfoListToSave.add(itemTtraveller)

                        if (itemTtraveller.options == null) {
                            return
                        }
                        for (itemTtravellerChild in itemTtraveller.options!!) {

                            if (itemTtravellerChild.sectionIdentifier.equals(
                                    EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers,
                                    false
                                )
                            ) {

                                // A room with zero adults shows its configured error message, or
                                // the default adult error string when that message is empty, and
                                // stops the apply.
                                if (itemTtravellerChild.selectedItemCount == 0) {
                                    if (!TextUtils.isEmpty(itemTtravellerChild.sectionDefaulErrorMsg)) {

                                        DialogGetAwayAlert(
                                            activity,
                                            activity.resources.getString(R.string.error),
                                            if (itemTtravellerChild.sectionDefaulErrorMsg == null) "" else itemTtravellerChild.sectionDefaulErrorMsg!!,
                                            false
                                        ).show()
                                    } else {
                                        DialogGetAwayAlert(
                                            activity,
                                            activity.resources.getString(R.string.error),
                                            activity.resources.getString(R.string.adul_error_msg),
                                            false
                                        ).show()
                                    }
                                    return
                                }

                            } else if (itemTtravellerChild.sectionIdentifier.equals(
                                    EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers,
                                    false
                                )
                            ) {

                                // When children are selected, every child must have an age chosen;
                                // -1 marks an unset age and triggers the child error alert.
                                if (itemTtravellerChild.selectedItemCount > 0) {
                                    // A room with children but no childList ends the apply
                                    // silently, without an alert and without saving.
                                    if (itemTtravellerChild.childList == null) {
                                        return
                                    }

                                    for (itemTtravellerChildCustomer in itemTtravellerChild.childList!!) {
                                        if (itemTtravellerChildCustomer.childSelectedAge == -1) {
                                            if (!TextUtils.isEmpty(itemTtravellerChild.sectionDefaulErrorMsg)) {

                                                DialogGetAwayAlert(
                                                    activity,
                                                    activity.resources.getString(R.string.error),
                                                    if (itemTtravellerChild.sectionDefaulErrorMsg == null) "" else itemTtravellerChild.sectionDefaulErrorMsg!!,
                                                    false
                                                ).show()

                                            } else {
                                                DialogGetAwayAlert(
                                                    activity,
                                                    activity.resources.getString(R.string.error),
                                                    activity.resources.getString(R.string.child_error_msg),
                                                    false
                                                ).show()

                                            }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Both branches make the same call, so every host saves the list and closes the
                // dialog.
                when(activity){
                    is ActivityBookingInquiry->{
                        saveTravellerDetailData(travelersInfoListToSave)
                    }
                    else -> {
                        saveTravellerDetailData(travelersInfoListToSave)
                    }
                }

                // The refresh listener is notified after the dialog has been dismissed, and only
                // for the hotel detail and hotel listing hosts.
                if (activity is ActivityGetAwaysHotelDetail || activity is ActivityGetAwaysHotelListing){
                    hotelDetailRefreshListener?.OnDetailRefreshListener()

                }
            }
        }
    }

    /**
     * Turns the raw list size into the room count compared with maxRoomsLim by subtracting two in
     * edit mode, applies the button state, and returns that count; for example, in edit mode with
     * a limit of 3 and 5 entries it passes 3 and disables add-room.
     */
    fun getListSizeWithViewStatus(size: Int): Int {
        var listSize = size
        if (isEditAbleClicked) {
            listSize -= 2

            enableDisableView(listSize)
        } else {
            enableDisableView(listSize)
        }

        return listSize
    }

    /**
     * Appends a fresh clone of the first room template, does nothing if there is no template or it
     * has no options, then updates the button state, the summary and the scroll position.
     */
    fun onAddRoomClicked() {
        var roomObjectClone = uiConfigData?.rooms?.get(0)?.let { ModelBokingDetailConfig.clone(it) }


        if (roomObjectClone == null || roomObjectClone.options == null) {
            return
        }

        for (i in 0 until roomObjectClone.options!!.size) {
            if (roomObjectClone.options!![i].sectionIdentifier.equals(
                    EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers, false)
            ) {
                roomObjectClone.options!![i].selectedItemCount =
                    roomObjectClone.options!![i].selectedItemCount
            } else if (roomObjectClone.options!![i].sectionIdentifier.equals(
                    EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers, false)
            ) {
                roomObjectClone.options!![i].selectedItemCount =
                    roomObjectClone.options!![i].selectedItemCount
            }
        }


        travelersDataList.add(roomObjectClone)

        val listSize = travelersDataList.size

        // getListSizeWithViewStatus already applies the button state, and the outer call applies
        // it again with the same adjusted count, so the result is unchanged.
        enableDisableView(getListSizeWithViewStatus(listSize))
        setTravellerDetailData()
        // Scrolls to the index of the room just added, which is always the last entry in the list.
        findViewById<RecyclerView>(R.id.rvTravellDetail)?.smoothScrollToPosition(listSize - 1)
    }
}
