/*
 * Shows the configured sort options in a vertical list dialog and sends the chosen option back
 * through an RVClickedValues callback. The constructor takes the title and close icon from the
 * global UI configuration, binds the caller's list to an AdaptorSortOption, and installs a row
 * touch listener. Tapping a row logs an analytics event, marks only that entry selected in the
 * shared list, reports it and dismisses. The close icon reports the last tapped row again if one
 * was tapped. sortListListner must be called before any row or close tap.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdaptorSortOption
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationSortOption
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.RecyclerItemClickListener
import org.json.JSONObject
import java.util.ArrayList

class DialogGetAwaySortOption
/*Constructure*/
    (
    private val activity: Activity,
    private var configSortSectionList: ArrayList<ModelConfigurationSortOption>
) : Dialog(activity, R.style.dialog_style_simple_gta), View.OnClickListener {
    /* Global declaration */
    private lateinit var adaptorSortOption: AdaptorSortOption
    // Index of the last tapped row; -1 means no row has been tapped yet, and the close handler
    // checks for that before reporting.
    private var modifiedPosition = -1
    // Must be assigned through sortListListner before any tap, because reading a lateinit property
    // before assignment throws UninitializedPropertyAccessException.
    private lateinit var rvClickedValues: RVClickedValues

    /* Intialization Block */
    init {
        setContentView(R.layout.dialog_getaway_sort_option_gta)

        /* Access to the global dynamic variables */
        val uiConfig = Configuration.config?.modelConfigurationUiConfig

        /* Setting Sort Option Title */
        findViewById<TextView>(R.id.tvTitle).text = uiConfig?.sortOptionTitle

        /* Setting RGB Image for close */
        ConstantFunctions.loadRGBImage(activity, uiConfig?.closeIconDark, findViewById<ImageView>(R.id.ivClose))

        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)

        // Recycler View Setup
        adaptorSortOption = AdaptorSortOption(activity)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rvSortOption)!!.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvSortOption).adapter = adaptorSortOption
        // The click handler later edits isSelected on entries of configSortSectionList and then
        // calls notifyDataSetChanged on this adaptor to redraw the rows.
        adaptorSortOption.setSortList(this.configSortSectionList)

        rvItemClickListener()
    }

    /* RV Item Click Listener */
    private fun rvItemClickListener() {

        // Row taps arrive through RecyclerItemClickListener, and its position is used directly as
        // an index into configSortSectionList.
        findViewById<RecyclerView>(R.id.rvSortOption).addOnItemTouchListener(RecyclerItemClickListener(activity, object :
            RecyclerItemClickListener.OnItemClickListener {


            override fun onItemClick(view: View, position: Int, recyclerView: RecyclerView?) {

                modifiedPosition = position
                val title = configSortSectionList[position].title
                val jsonObject = JSONObject()
                // The tapped option's title is logged under the sort_type key, against the
                // destination screen's sort-by click event.
                jsonObject.put("sort_type", title)
                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.DESTINATION.identifier,
                    EnumAnalyticsEvents.CLICK_SORT_BY.identifier,jsonObject,true)

                // Exactly one entry ends up selected: tapping position 2 of four entries gives the
                // flags false, false, true, false.
                var i = 0
                for (modelConfigurationBookingFlow in configSortSectionList) {
                    modelConfigurationBookingFlow.isSelected = i == position
                    i++
                }
                this@DialogGetAwaySortOption.adaptorSortOption.notifyDataSetChanged()
                // Reports the option before dismissing, so the callback runs while the dialog is
                // still showing.
                rvClickedValues.getSelectedItem(configSortSectionList[position])
                dismiss()
            }

        }
        ))
    }


    /* Listen for selected dialog option */
    interface RVClickedValues {
        fun getSelectedItem(configSortSectionListItem: ModelConfigurationSortOption)
    }

    /* Setting the listener for the selected sort option */
    fun sortListListner(rvClickedValues: RVClickedValues) {
        // One callback serves both row taps and the close icon; calling this again replaces the
        // earlier callback.
        this.rvClickedValues = rvClickedValues
    }

    /* OnClick */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> {
                // With the default -1 nothing is reported and the close icon just dismisses.
                if (modifiedPosition > -1) {
                    rvClickedValues.getSelectedItem(configSortSectionList[modifiedPosition])
                }
                dismiss()
            }
        }
    }

}
