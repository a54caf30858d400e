/*
 * Drives a hotel merchant detail screen. onCreate binds the layout, wires click listeners and
 * reads the merchant id and API params from the intent. It then either asks a ViewModel for the
 * detail LiveData, observed by a LoadMerchantDetailObserver built with this activity, or shows a
 * blocking no-internet dialog. The selected outlet and current hotel detail fields are shared
 * state that the click handlers, the booking inquiry and the redeem dialog all read. Those fields
 * are internal rather than private, so they can be set from outside this class within the module.
 */
package com.zalmefen.getaways.activites

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.hoteldetails.AdaptorENTHotelDetail
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.customizations.AppCompatActivityTranslucent
import com.zalmefen.getaways.databinding.ActivityGetAwaysEntHotelDetailGtaBinding
import com.zalmefen.getaways.dialoges.DialogENTHotelOutlets
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogOfferDetail
import com.zalmefen.getaways.dialoges.SavingCongratulationDialog
import com.zalmefen.getaways.interfaces.InterfaceDialogOfferDetailListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.OnOutletSelectListener
import com.zalmefen.getaways.models.ModelCustomerInfo
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailResponse
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem
import com.zalmefen.getaways.models.hotelslisting.ModelMerchantDetails
import com.zalmefen.getaways.utils.Connectivity

import org.json.JSONObject

class ActivityGetAwaysENTHotelDetail : AppCompatActivityTranslucent(), View.OnClickListener,
    OnOutletSelectListener {

    /**
     * Stays 0 when the extra is missing, has an unhandled type or fails to parse.
     */
    private var merchantID: Int = 0
    /**
     * Handed as is to the outlets dialog, so a null list is passed through unchanged.
     */
    var outletsList: ArrayList<ModelENTHotelOutletItem>? = null
    var merchantName: String = ""

    internal lateinit var binding: ActivityGetAwaysEntHotelDetailGtaBinding
    private var apiParams: HashMap<String, String>? = null

    /**
     * Null until an outlet is selected; while null, the call and location clicks do nothing.
     */
    internal var modelCurrentSelectedOutlet: ModelENTHotelOutletItem? = null
    /**
     * While null, the email click and the booking inquiry do nothing.
     */
    internal var modelCurrentENTHotelDetail: ModelENTHotelDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_get_aways_ent_hotel_detail_gta
        )

        // setViews needs the binding assigned just above, and getIntentData must run before
        // loading because merchantID and apiParams are passed to the ViewModel.
        setViews()
        getIntentData()

        //Show error dialog if internet is not available
        if (Connectivity.isConnected(this)) {
            loadMerchantDetail()
        } else {
            showNoInternetDialog()
        }
    }

    private fun getIntentData() {
        if (intent != null) {
            if (intent.extras != null) {
                try {
                    // The id may arrive as a String, Int or Long, for example "42" parses to 42
                    // and 42L converts to 42. A non-numeric string throws, the catch swallows it,
                    // and merchantID keeps 0.
                    val merchantIDObj = intent.extras?.get("merchant_id")
                    if (merchantIDObj is String) {
                        merchantID = Integer.parseInt(merchantIDObj)
                    } else if (merchantIDObj is Int) {
                        merchantID = merchantIDObj
                    } else if (merchantIDObj is Long) {
                        merchantID = merchantIDObj.toInt()
                    }
                } catch (e: Exception) {

                }
            }
        }
        // This is null when the extra is absent.
        apiParams = intent.getSerializableExtra("apiParams") as HashMap<String, String>?
    }

    private fun setViews() {
        // Exposes this activity to the layout's binding expressions; config is bound only when it
        // is non-null.
        binding.activity = this
        Configuration.config?.let {
            binding.config = it
        }
        // The shimmer placeholder animates before any data has arrived.
        findViewById<ShimmerFrameLayout>(R.id.shimmerViewENTHotelDetail).startShimmer()
        findViewById<RecyclerView>(R.id.recyclerENTHotelDetail).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Despite its name, this drawable is passed in the right-hand slot, after the text.
        val drawableLeftText =
            AppCompatResources.getDrawable(this, com.zalmefen.getaways.R.drawable.ic_gta_right_chevron)
        findViewById<AppCompatTextView>(R.id.tvOtherOutlet).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawableLeftText,
            null
        )
        // Every clickable view here routes to onClick, which tells them apart by id.
        findViewById<AppCompatTextView>(R.id.tvOtherOutlet).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCall).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEmail).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLocationIcon).setOnClickListener(this)
        findViewById<TextView>(R.id.tvInquaryTitle).setOnClickListener(this)
    }


    private fun loadMerchantDetail() {
        // The ViewModel is scoped to this activity, and observing with this as the owner ties the
        // observer to the activity's lifecycle.
        val dataModel = ViewModelProviders.of(this).get(ModelENTHotelDetailResponse::class.java)
        val modelData = dataModel.getENTHotelDetailDataModel(merchantID, apiParams)
        modelData.observe(this, LoadMerchantDetailObserver(this))
    }

    internal fun logEvent(modelENTHotelDetail: ModelENTHotelDetail?) {
        val jsonObject = JSONObject()
        // The key is spelled as it stands. If analyticsSourceType is null, org.json's put removes
        // the key, so the event carries an empty object.
        jsonObject.put("soure_type", modelENTHotelDetail?.analyticsSourceType)
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier, EnumAnalyticsEvents.CLICK_HOTEL_DETAILS.identifier, jsonObject, false)
    }
    /**
     * The dialog is not cancelable, so back cannot dismiss it; only OK closes the screen, and
     * cancel does nothing.
     */
    private fun showNoInternetDialog() {
        val dialog = DialogGetAwayAlert(this,
            resources.getString(R.string.no_internet),
            resources.getString(R.string.no_internet_connection),
            false, object : OnOkClickedListener {
                override fun onCancelClicked() {}

                override fun onOkClicked() {
                    finish()
                }
            })
        dialog.setCancelable(false)
        dialog.show()
    }

    internal fun notifyNewOutletSelected() {
        // If the adapter is not set yet or is another type, the selection is not pushed and
        // nothing happens.
        if (findViewById<RecyclerView>(R.id.recyclerENTHotelDetail)?.adapter != null &&
            findViewById<RecyclerView>(R.id.recyclerENTHotelDetail).adapter is AdaptorENTHotelDetail
        ) {
            (findViewById<RecyclerView>(R.id.recyclerENTHotelDetail)
                .adapter as AdaptorENTHotelDetail).setSelectedOutlet(modelCurrentSelectedOutlet)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        val viewId = v?.id
        if (viewId == R.id.tvOtherOutlet) {
            showOutletsSelection()
        } else if (viewId == R.id.tvCall) {
            if (modelCurrentSelectedOutlet != null) {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + (modelCurrentSelectedOutlet?.telephone)))
                startActivity(intent)
                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier,
                    EnumAnalyticsEvents.CLICK_PHONE.identifier, true)
            }
        } else if (viewId == R.id.tvEmail) {
            if (modelCurrentENTHotelDetail != null) {
                startHotelBookingInquiry()
                AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier,
                    EnumAnalyticsEvents.CLICK_INQUIRE.identifier, true)
            }
        } else if (viewId == R.id.tvInquaryTitle) {
            // This branch has no null check of its own, so the CLICK_INQUIRE_RATES event is logged
            // even when startHotelBookingInquiry opens nothing.
            startHotelBookingInquiry()
            AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_DETAIL.identifier,
                EnumAnalyticsEvents.CLICK_INQUIRE_RATES.identifier, true)
        } else if (viewId == R.id.ivLocationIcon) {
            if (modelCurrentSelectedOutlet != null) {
                val drawMapIntent = Intent(
                    this,
                    ActivityGetAwayDirection::class.java
                )
                // Coordinates are added only when both are non-null; otherwise the direction
                // screen starts without LAT, LNG or NAME.
                if (modelCurrentSelectedOutlet?.lat != null && modelCurrentSelectedOutlet?.lng != null) {
                    drawMapIntent.putExtra("LAT", modelCurrentSelectedOutlet?.lat.toString())
                    drawMapIntent.putExtra("LNG", modelCurrentSelectedOutlet?.lng.toString())
                    drawMapIntent.putExtra("NAME", modelCurrentSelectedOutlet?.name)
                }
                startActivity(drawMapIntent)
            }
        }
    }

    private fun startHotelBookingInquiry() {
        if (modelCurrentENTHotelDetail != null) {
            val intent = Intent(this, ActivityBookingInquiry::class.java)
            // The outlet id is null when no outlet is selected, and the first field is always
            // empty.
            val merchantDetails = ModelMerchantDetails(
                "",
                modelCurrentSelectedOutlet?.id,
                modelCurrentENTHotelDetail?.merchantID,
                modelCurrentENTHotelDetail?.merchantEnquiryNavigationTitleText,
                modelCurrentENTHotelDetail?.merchantCategoryTitle,
                modelCurrentENTHotelDetail?.merchantName,
                modelCurrentENTHotelDetail?.merchantEnquiryBottomText
            )
            // The cast selects the Parcelable overload of putExtra.
            intent.putExtra("merchant_details", merchantDetails as Parcelable)
            startActivity(intent)
        }
    }

    override fun showOutletsSelection() {
        // Shows the module-visible outletsList and merchantName as they currently stand.
        DialogENTHotelOutlets(this, merchantName, outletsList).show()
    }

    override fun onOutletSelected(modelENTHotelOutletItem: ModelENTHotelOutletItem?) {
        // Only the name view and the location icon are updated here; the adapter learns of the
        // change only through notifyNewOutletSelected.
        modelCurrentSelectedOutlet = modelENTHotelOutletItem
        findViewById<TextView>(R.id.tvOutletName).text = modelCurrentSelectedOutlet?.name
        // Either coordinate being exactly 0.0 hides the icon, for example lat 25.2 with lng 0.0. A
        // null outlet makes both comparisons false, so the icon is shown.
        if (modelCurrentSelectedOutlet?.lat == 0.0 ||
            modelCurrentSelectedOutlet?.lng == 0.0
        ) {
            findViewById<ImageView>(R.id.ivLocationIcon).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.ivLocationIcon).visibility = View.VISIBLE
        }
    }

    override fun showRedeemDialog(
        offerItem: OffersToDisplayItem,
        offerSectionItem: ModelENTHotelDetailSectionsItem
    ) {
        val dialogOfferDetail = DialogOfferDetail(this)
        // The dialog receives the current detail and outlet, and either may be null.
        dialogOfferDetail.setOfferDetailInfo(modelCurrentENTHotelDetail, modelCurrentSelectedOutlet, offerItem, offerSectionItem)
        dialogOfferDetail.setOnDoneButtonClickedListener(object : InterfaceDialogOfferDetailListener {
            override fun onDoneSuccessBtnClicked(
                currentOfferItem: OffersToDisplayItem,
                currentOfferID: Long,
                customerInfo: ModelCustomerInfo,
                redemption_code: String,
                redemptionID: String
            ) {
                // A successful redemption shows the congratulation dialog for the redeemed offer.
                SavingCongratulationDialog(this@ActivityGetAwaysENTHotelDetail, currentOfferItem).show()
            }
            override fun onOfflineOfferRedeemed(offerItemPosition: Int, offerItem: OffersToDisplayItem?) {}

            override fun onPurchaseBtnClicked(selectedOffer: OffersToDisplayItem) {}

            override fun onRefreshMerchant() {
                // A refresh re-runs the same ViewModel load and observe path used at startup.
                loadMerchantDetail()
            }

            override fun onRegisterCallStateListenerDeliverySync() {}

            override fun onDoMerlinRedemption(modelOffer: OffersToDisplayItem) {}
        })
        dialogOfferDetail.show()
    }

    /**
     * A public wrapper so callers outside the activity can close it.
     */
    fun activityFinish() {
        finish()
    }

}
