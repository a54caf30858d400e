/*
 * Shows a booking inquiry form for one merchant and posts it to the booking inquiry API. onCreate
 * reads the merchant parcelable from the arguments, and setViews then fills the header, the titles
 * and the date and traveller buttons from the merchant and from the shared Configuration and
 * FilterUserConfiguration objects. Every click passes through onClick, which opens a dialog for
 * the country code, dates or travellers, or calls onSubmit. onSubmit checks that the four text
 * fields are filled and that the email is valid, builds a parameter map and passes it to
 * hitBookingInquiryApi. On a non-null response the form is reset and the server's message is shown
 * in an alert.
 */
package com.zalmefen.getaways.fragments.bookings

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityBookingInquiry
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.dialoges.DialogCountryCodeSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.interfaces.CalenderDateListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelCountryCodes
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.enthoteldetail.ModelENTBookingEnquiry
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hotelslisting.ModelMerchantDetails
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.Utils

/**
 * Argument key for the ModelMerchantDetails parcelable; onCreate reads the same string as a
 * literal, so the two must stay equal.
 */
const val ARG_MERCHANT_DETAILS = "merchant_details"

class FragmentBookingInquiry: Fragment(), View.OnClickListener {

    /**
     * Holds -1 only until setViews copies the merchant's ids here; onSubmit sends both ids through
     * toString as m_id and o_id.
     */
    private var merchantID: Long? = -1
    private var outletID: Long? = -1
    private var merchantCategory: String? = ""
    private var merchantName: String? = ""
    private var merchantDetails: ModelMerchantDetails? = null
    /**
     * Sent as c_code. It stays empty until a country is picked in onCountryCode, and it becomes
     * "+971" once resetFieldsToDefault runs after a successful response.
     */
    private var countryDialCode: String = ""

    companion object {
        /**
         * Attaches the bundle unchanged; the caller must store the merchant under
         * ARG_MERCHANT_DETAILS, or merchantDetails stays null.
         */
        fun newInstance(bundle: Bundle): FragmentBookingInquiry {
            val fragment = FragmentBookingInquiry()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the parcelable is missing, merchantDetails stays null, so setViews shows an empty
            // category and an empty name and keeps the layout's default note and title.
            arguments?.getParcelable<ModelMerchantDetails>("merchant_details")?.let {
                merchantDetails = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fragment_booking_inquiry_gta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setViews looks up widgets through the fragment's view property, which is set by the time
        // onViewCreated is called.
        setViews()
    }

    private fun setViews() {
        view!!.findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
        //Image buttons
        context?.let {
            //btnCountryCode
            val drawableDown: Drawable? = AppCompatResources.getDrawable(it, R.drawable.ic_getaway_down)
            // The arrow is placed at the end (right) of the country button, while the calendar and
            // people icons go at the start (left).
            view!!.findViewById<AppCompatButton>(R.id.btnCountryCode)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)

            //btnCalendar
            val calenderDrawable: Drawable? = AppCompatResources.getDrawable(it, R.drawable.ic_gta_calendar_dates)
            view!!.findViewById<AppCompatButton>(R.id.btnCalendar)
                .setCompoundDrawablesWithIntrinsicBounds(calenderDrawable, null, null, null)

            //btnPeople
            val peopleDrawable: Drawable? = AppCompatResources.getDrawable(it, R.drawable.ic_getaway_people)
            view!!.findViewById<AppCompatButton>(R.id.btnPeople)
                .setCompoundDrawablesWithIntrinsicBounds(peopleDrawable, null, null, null)
        }
        view!!.findViewById<AppCompatButton>(R.id.btnCountryCode).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.btnCalendar).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.btnPeople).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener(this)
        // Default title, replaced below when the merchant supplies a non-empty navigation title.
        view!!.findViewById<TextView>(R.id.tv_header_title).text = getString(R.string.hotel_booking_form)
        merchantID = merchantDetails?.merchantId
        outletID = merchantDetails?.outletId
        merchantCategory = merchantDetails?.merchantCategoryTitle
        merchantName = merchantDetails?.merchantName
        // TextUtils.isEmpty treats null as empty, so a missing merchant or missing text keeps the
        // layout's default note.
        if (!TextUtils.isEmpty(merchantDetails?.merchantEnquiryBottomText)){
            view!!.findViewById<AppCompatTextView>(R.id.tvNote).text = merchantDetails?.merchantEnquiryBottomText
        }
        if (!TextUtils.isEmpty(merchantDetails?.merchantEnquiryNavigationTitleText)){
            view!!.findViewById<TextView>(R.id.tv_header_title).text = merchantDetails?.merchantEnquiryNavigationTitleText
        }


        //Load back icon
        ConstantFunctions.loadRGBImage(activity as Context, Configuration.config?.modelConfigurationUiConfig!!.backIcon, view!!.findViewById<AppCompatImageView>(R.id.iv_back))
        //Load Header Background
        var corporateImage = Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl
        // A configured corporate image is loaded as the header background; otherwise a gradient
        // drawable from resources is used.
        if (!TextUtils.isEmpty(corporateImage)){
            ConstantFunctions.loadRLDrawable(activity as Context, corporateImage, view!!.findViewById<View>(R.id.header))
        }
        else{
            view!!.findViewById<View>(R.id.header).background = ContextCompat.getDrawable(activity as Context, R.drawable.shape_gradient_primary_color_left_right_gta)
        }

        view!!.findViewById<AppCompatTextView>(R.id.tvCategory).text = merchantCategory
        view!!.findViewById<AppCompatTextView>(R.id.tvHotelName).text = merchantName

        // Both labels are read from the shared FilterUserConfiguration state when the view is
        // built; onPeople re-reads the traveller text after its dialog closes.
        view!!.findViewById<AppCompatButton>(R.id.btnPeople).text = FilterUserConfiguration.modelTraveller.travelerHomeText
        view!!.findViewById<AppCompatButton>(R.id.btnCalendar).text = FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
    }

    /**
     * One listener serves all five clickable views and dispatches by id; the back arrow finishes
     * the whole host activity, not only this fragment.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                activity?.finish()
            }
            R.id.btnCalendar -> {
                onCalender()
            }
            R.id.btnPeople -> {
                onPeople()
            }
            R.id.btnCountryCode -> {
                onCountryCode()
            }
            R.id.btnSubmit -> {
                onSubmit()
            }
        }
    }

    /**
     * Validates in two stages: all four fields must be non-empty, and then the email must pass
     * Utils.isValidEmail. Any failure shows an alert and returns without calling the API.
     */
    private fun onSubmit() {
        val etRequest = view!!.findViewById<AppCompatEditText>(R.id.etRequest)
        // Emptiness is judged by length only, so a field holding only spaces counts as filled.
        val etRequestStr = etRequest.text!!
        val etGuest = view!!.findViewById<AppCompatEditText>(R.id.etGuest)
        val etGuestStr = etGuest.text!!
        val etEmail = view!!.findViewById<AppCompatEditText>(R.id.etEmail)
        val etEmailStr = etEmail.text!!
        val etPhone = view!!.findViewById<AppCompatEditText>(R.id.etPhone)
        val etPhoneStr = etPhone.text!!
        if (
            etRequestStr.isNotEmpty() &&
            etGuestStr.isNotEmpty() &&
            etEmailStr.isNotEmpty() &&
            etPhoneStr.isNotEmpty()
        ) {
            if (!Utils.isValidEmail(etEmail.text.toString())) {
                // Only the email hint turns red here. A hint is drawn only while its field is
                // empty, so when the field holds text the alert is the visible signal.
                etEmail.setHintTextColor(ContextCompat.getColor(context!!, R.color.colorRedAlert))
                DialogGetAwayAlert(activity!!,
                    getString(R.string.error),
                    getString(R.string.enter_valid_email),
                    false).show()
                return
            }
            // Ids are sent as strings, for example merchantId 12 and outletId 3 give m_id "12" and
            // o_id "3". c_code is empty if no country was ever picked.
            val insertParam = java.util.HashMap<String, String>()
            insertParam["email"] = etEmail.text.toString()
            insertParam["guest"] = etGuest.text.toString()
            insertParam["message"] = etRequest.text.toString()
            insertParam["phone"] = etPhone.text.toString()
            insertParam["m_id"] = merchantID.toString()
            insertParam["o_id"] = outletID.toString()
            insertParam["c_code"] = countryDialCode

            hitBookingInquiryApi(insertParam)
        } else {
            // Each empty field is flagged on its own, so the user sees every missing field at
            // once. A hint turned red stays red until resetFieldsToDefault runs.
            if (etRequestStr.isEmpty()) {
                etRequest.setHintTextColor(ContextCompat.getColor(context!!, R.color.colorRedAlert))
            }
            if (etGuestStr.isEmpty()) {
                etGuest.setHintTextColor(ContextCompat.getColor(context!!, R.color.colorRedAlert))
            }
            if (etEmailStr.isEmpty()) {
                etEmail.setHintTextColor(ContextCompat.getColor(context!!, R.color.colorRedAlert))
            }
            if (etPhoneStr.isEmpty()) {
                etPhone.setHintTextColor(ContextCompat.getColor(context!!, R.color.colorRedAlert))
            }
            DialogGetAwayAlert(activity!!,
                getString(R.string.error),
                getString(R.string.required_fields_are_empty),
                false).show()
        }
    }

    /**
     * On dismiss the button label is refreshed from FilterUserConfiguration.modelTraveller. If the
     * host is not an ActivityBookingInquiry, the cast throws and the catch only logs the
     * exception, so no dialog appears.
     */
    private fun onPeople() {
        try {
            val dialog = DialogGetAwayTravellerDetailsNew(activity as ActivityBookingInquiry, false)
            dialog.setOnDismissListener { view!!.findViewById<AppCompatButton>(R.id.btnPeople).text = FilterUserConfiguration.modelTraveller.travelerHomeText }
            dialog.show()
        } catch (e: Exception) {
            Utils.logException(e)
        }
    }

    private fun onCountryCode() {
        // The dialog must pass a non-null item, because the callback dereferences it with !!. The
        // label shows the code and the dial code separated by a space, and the dial code is kept
        // for c_code.
        DialogCountryCodeSelection(activity, getString(R.string.countries), object : DialogCountryCodeSelection.OnDoneClickListener {
            override fun onDoneClicked(itemSelected: ModelCountryCodes?) {
                view!!.findViewById<AppCompatButton>(R.id.btnCountryCode).text = "${itemSelected!!.code} ${itemSelected.dial_code}"
                countryDialCode = itemSelected.dial_code
            }
        }).show()

    }

    /**
     * Only the button label is updated with the returned date string; the date is not stored in
     * any field of this fragment.
     */
    private fun onCalender() {
        DialogGetAwayDateSelection(activity as ActivityBookingInquiry, object : CalenderDateListener {
            override fun setCalenderDate(date: String) {
                view!!.findViewById<AppCompatButton>(R.id.btnCalendar).text = date
            }
        }).show()
    }

    /**
     * Shows the progress bar before starting the request. Both callbacks first check that the
     * activity is still present and not finishing, so a reply that arrives after the screen is
     * closing touches no views.
     */
    private fun hitBookingInquiryApi(insertParam: HashMap<String, String>){
        try {
            view!!.findViewById<ProgressBar>(R.id.progressLoadingBooking).visibility = View.VISIBLE
            GetAwaysApisController.bookingInquiryApi(insertParam, object : VolleyCallListener<ModelENTBookingEnquiry> {
                override fun onResponse(objectResponse: ModelENTBookingEnquiry?) {
                    if ((activity != null && activity?.isFinishing != true)) {
                        view!!.findViewById<ProgressBar>(R.id.progressLoadingBooking).visibility = View.GONE
                        // A null response hides the progress bar but shows no message and leaves
                        // the form as it was.
                        if (objectResponse != null) {
                            resetFieldsToDefault()
                            // Prefers the nested data.message and falls back to the top-level
                            // message when the nested one is empty.
                            if (objectResponse.data.message.isNotEmpty()){
                                DialogGetAwayAlert(context as ActivityBookingInquiry, "", objectResponse.data.message , false).show()
                            }else{
                                DialogGetAwayAlert(context as ActivityBookingInquiry, "", objectResponse.message , false).show()
                            }
                        }
                    }
                }

                override fun onError(errorModel: ModelENTBookingEnquiry?) {
                    if ((activity != null && activity?.isFinishing != true)) {
                        view!!.findViewById<ProgressBar>(R.id.progressLoadingBooking).visibility = View.GONE
                        // A null error model still shows an alert, with empty text.
                        DialogGetAwayAlert(context as ActivityBookingInquiry, "", errorModel?.message ?: "", false).show()
                    }
                }
            })
        }
        catch (e: Exception) {
            Utils.logException(e)
        }
    }

    /**
     * Clears the four inputs and restores the default hint colours that onSubmit may have turned
     * red. It also resets the country to the UAE default, so after the first success
     * countryDialCode is "+971" even if the picker was never opened.
     */
    private fun resetFieldsToDefault(){
        view!!.findViewById<AppCompatEditText>(R.id.etRequest).text = Editable.Factory.getInstance().newEditable("")
        view!!.findViewById<AppCompatEditText>(R.id.etGuest).text = Editable.Factory.getInstance().newEditable("")
        view!!.findViewById<AppCompatEditText>(R.id.etEmail).text = Editable.Factory.getInstance().newEditable("")
        view!!.findViewById<AppCompatEditText>(R.id.etPhone).text = Editable.Factory.getInstance().newEditable("")
        view!!.findViewById<AppCompatEditText>(R.id.etRequest).setHintTextColor(ContextCompat.getColor(context!!, R.color.colorHintDefault))
        view!!.findViewById<AppCompatEditText>(R.id.etGuest).setHintTextColor(ContextCompat.getColor(context!!, R.color.colorHintDefault))
        view!!.findViewById<AppCompatEditText>(R.id.etEmail).setHintTextColor(ContextCompat.getColor(context!!, R.color.colorHintDefault))
        view!!.findViewById<AppCompatEditText>(R.id.etPhone).setHintTextColor(ContextCompat.getColor(context!!, R.color.colorHintDefault))
        view!!.findViewById<AppCompatButton>(R.id.btnCountryCode).text = "UAE +971"
        countryDialCode = "+971"
    }

}
