package com.zalmefen.getaways.activites

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.dialoges.DialogCountryCodeSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.hotelslisting.ModelMerchantDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper.getMainLooper
import java.time.Duration

/** The booking inquiry form as a listing row's inquire button opens it. */
@RunWith(RobolectricTestRunner::class)
class InquiryTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = TestSupport.startApp()
    }

    /** The row's merchant_details with its title, merchant and outlet ids copied in, as AdapterHotelListing does. */
    private fun open(): ActivityBookingInquiry {
        val details = ModelMerchantDetails(enquiryButtonTitle = "Inquire for rates", merchantEnquiryNavigationTitleText = "Booking enquiry",
            merchantCategoryTitle = "Desert camp", merchantEnquiryBottomText = "The property replies to enquiries within 24 hours.")
        details.merchantName = "Dune Pearl Desert Camp"
        details.merchantId = 501
        details.outletId = 9001
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityBookingInquiry::class.java).putExtra("merchant_details", details)
        return Robolectric.buildActivity(ActivityBookingInquiry::class.java, intent).setup().get()
    }

    private fun ActivityBookingInquiry.fill(email: String) {
        findViewById<EditText>(R.id.etRequest).setText("A quiet tent for two nights")
        findViewById<EditText>(R.id.etGuest).setText("Sam Guest")
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etPhone).setText("501234567")
    }

    @Test
    fun submitsTheInquiryWithThePickedCountryCodeAndClearsTheForm() {
        val activity = open()
        assertEquals("Dune Pearl Desert Camp", activity.findViewById<TextView>(R.id.tvHotelName).text.toString())
        assertEquals("Booking enquiry", activity.findViewById<TextView>(R.id.tv_header_title).text.toString())

        activity.findViewById<View>(R.id.btnCountryCode).performClick()
        val picker = ShadowDialog.getLatestDialog() as DialogCountryCodeSelection
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        val countries = picker.findViewById<RecyclerView>(R.id.listview_countries)
        val oman = (0 until countries.childCount).map { countries.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_currency_name).text.toString() == "Oman +968" }
        oman.performClick()
        picker.findViewById<View>(R.id.btn_done).performClick()
        assertEquals("OM +968", activity.findViewById<TextView>(R.id.btnCountryCode).text.toString())

        activity.fill("sam@example.com")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(TestSupport.idleUntil { ShadowDialog.getLatestDialog() is DialogGetAwayAlert })
        val sent = backend.inquiries().single()
        assertEquals("+968", sent["c_code"])
        assertEquals("501", sent["m_id"])
        assertEquals("9001", sent["o_id"])
        assertEquals("sam@example.com", sent["email"])
        assertEquals("Sam Guest", sent["guest"])
        val shown = (ShadowDialog.getLatestDialog() as DialogGetAwayAlert).findViewById<TextView>(R.id.tvDetail).text.toString()
        assertTrue(shown, shown.startsWith("Thank you!") && shown.contains(sent["reference"]!!))
        listOf(R.id.etRequest, R.id.etGuest, R.id.etEmail, R.id.etPhone).forEach {
            assertEquals("", activity.findViewById<EditText>(it).text.toString())
        }
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnyRequest() {
        val activity = open()
        activity.fill("sam.example.com")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        val alert = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        assertEquals(activity.getString(R.string.enter_valid_email), alert.findViewById<TextView>(R.id.tvDetail).text.toString())
        TestSupport.idleUntil(1) { false }
        assertFalse(backend.requestPaths().contains("/booking_inquiry"))
    }

    @Test
    fun calendarAndPeopleButtonsOpenTheirDialogs() {
        val activity = open()
        activity.findViewById<View>(R.id.btnCalendar).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DialogGetAwayDateSelection)
        activity.findViewById<View>(R.id.btnPeople).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DialogGetAwayTravellerDetailsNew)
    }
}
