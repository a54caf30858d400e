/*
 * Exercises the booking inquiry form against the BackendStub from TestSupport.startApp. The form
 * is opened either from a listing row's inquire button or directly with a hand-built
 * ModelMerchantDetails. The full test goes through the dates dialog, the guests dialog and the
 * country-code picker in turn, each writing its choice back onto a form button. It then submits
 * and checks the one request returned by backend.inquiries, the thank-you alert and the cleared
 * fields. The other test checks that a malformed email is refused with an alert and no
 * /booking_inquiry request.
 */
package com.zalmefen.getaways.activites

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.TestSupport.tapDay
import com.zalmefen.getaways.TestSupport.utcDay
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.dialoges.DialogCountryCodeSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.customviews.calandercontent.NavDataPicker
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hotelslisting.ModelMerchantDetails
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper.getMainLooper
import java.time.Duration

/** The booking inquiry form as a listing row's inquire button opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the listing's rows and two guest rooms to be laid out
class InquiryTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = TestSupport.startApp()
    }

    /** The row's merchant_details with its title, merchant and outlet ids copied in, as AdapterHotelListing does. */
    private fun open(): ActivityBookingInquiry {
        // The text fields go through the constructor; name, merchant id and outlet id are set on
        // the instance afterwards.
        val details = ModelMerchantDetails(enquiryButtonTitle = "Inquire for rates", merchantEnquiryNavigationTitleText = "Booking enquiry",
            merchantCategoryTitle = "Desert camp", merchantEnquiryBottomText = "The property replies to enquiries within 24 hours.")
        details.merchantName = "Dune Pearl Desert Camp"
        details.merchantId = 501
        details.outletId = 9001
        // The whole model travels under the key merchant_details, the same key ListingTest expects
        // the inquire button to set.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityBookingInquiry::class.java).putExtra("merchant_details", details)
        return Robolectric.buildActivity(ActivityBookingInquiry::class.java, intent).setup().get()
    }

    /**
     * Fills the four fields that the form empties after a successful send; only the email varies
     * between tests.
     */
    private fun ActivityBookingInquiry.fill(email: String) {
        findViewById<EditText>(R.id.etRequest).setText("A quiet tent for two nights")
        findViewById<EditText>(R.id.etGuest).setText("Sam Guest")
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etPhone).setText("501234567")
    }

    /** The desert camp's "Inquire for rates" on the listing starts the form with its row's merchant_details. */
    private fun openFromListingRow(): ActivityBookingInquiry {
        val (listing, row) = TestSupport.listingRow("Dune Pearl Desert Camp")
        // The inquire button starts the form as a plain activity, so nextStartedActivity rather
        // than the for-result variant carries its intent.
        row.findViewById<View>(R.id.tvInquireForRates).performClick()
        return Robolectric.buildActivity(ActivityBookingInquiry::class.java, shadowOf(listing).nextStartedActivity).setup().get()
    }

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Fails with a null dereference if that position is not bound.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun submitsTheInquiryWithThePickedDatesGuestsAndCountryCodeAndClearsTheForm() {
        val activity = openFromListingRow()
        assertEquals("Dune Pearl Desert Camp", activity.findViewById<TextView>(R.id.tvHotelName).text.toString())

        activity.findViewById<View>(R.id.btnCalendar).performClick()
        val dates = ShadowDialog.getLatestDialog() as DialogGetAwayDateSelection
        // The calendar fills its content list after the dialog opens, so this waits for at least
        // one item.
        assertTrue(TestSupport.idleUntil { dates.findViewById<NavDataPicker>(R.id.date_picker).contentRecyclerView.adapter!!.itemCount > 0 })
        settle()
        // The first tap sets check-in and the second sets check-out; the request later carries
        // utcDay(30) and utcDay(33) as seconds.
        tapDay(dates, utcDay(30))
        tapDay(dates, utcDay(33))
        // Captured before Apply, so the button text can be compared with the dialog's own wording.
        val stay = dates.findViewById<TextView>(R.id.tvBookingDuration).text.toString()
        dates.findViewById<View>(R.id.ivApplyDate).performClick()
        assertEquals(stay, activity.findViewById<TextView>(R.id.btnCalendar).text.toString())

        activity.findViewById<View>(R.id.btnPeople).performClick()
        val guests = ShadowDialog.getLatestDialog() as DialogGetAwayTravellerDetailsNew
        settle()
        // Adds a second room to the guests list.
        guests.findViewById<View>(R.id.ivAddRoom).performClick()
        settle()
        // Re-finds the second room's row that holds ivAddChild on every call, because each settle
        // may rebind these nested rows.
        val children = { guests.findViewById<RecyclerView>(R.id.rvTravellDetail).row(1).findViewById<RecyclerView>(R.id.rvSectionsItem).row(1) }
        children().findViewById<View>(R.id.ivAddChild).performClick()
        settle()
        // Spinner position 9 ends up as the age 9 in the second room's c_ages.
        children().findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable).row(0).findViewById<Spinner>(R.id.spinnerDateSelection).setSelection(9)
        settle()
        guests.findViewById<View>(R.id.ivApplyDate).performClick()
        settle()
        // The button shows the shared traveller model's text, so the dialog's choice has reached
        // FilterUserConfiguration.
        assertEquals(FilterUserConfiguration.modelTraveller.travelerHomeText, activity.findViewById<TextView>(R.id.btnPeople).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.btnPeople).text.endsWith("1 children, 2 rooms"))

        activity.findViewById<View>(R.id.btnCountryCode).performClick()
        val picker = ShadowDialog.getLatestDialog() as DialogCountryCodeSelection
        settle()
        val countries = picker.findViewById<RecyclerView>(R.id.listview_countries)
        (0 until countries.childCount).map { countries.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_currency_name).text.toString() == "Oman +968" }.performClick()
        picker.findViewById<View>(R.id.btn_done).performClick()
        // The button shows the country letters with the code, while the request carries only
        // "+968".
        assertEquals("OM +968", activity.findViewById<TextView>(R.id.btnCountryCode).text.toString())

        activity.fill("sam@example.com")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        // The send is asynchronous; the alert appearing marks its completion.
        assertTrue(TestSupport.idleUntil { ShadowDialog.getLatestDialog() is DialogGetAwayAlert })
        // single fails if more or fewer than one inquiry was recorded.
        val sent = backend.inquiries().single()
        // Dates are sent as seconds, the picked day's timeInMillis divided by 1000.
        assertEquals("${utcDay(30).timeInMillis / 1000}", sent["cin_date"])
        assertEquals("${utcDay(33).timeInMillis / 1000}", sent["cout_date"])
        assertEquals(2, JSONArray(sent["rooms"]).length())
        // The child's age is attached to the second room, the one where the child was added.
        assertEquals("[9]", JSONArray(sent["rooms"]).getJSONObject(1).getJSONArray("c_ages").toString())
        // The ids are sent as strings; the merchant and outlet ids come from the listing row's
        // details.
        assertEquals(listOf("+968", "501", "9001", "sam@example.com", "Sam Guest"), listOf("c_code", "m_id", "o_id", "email", "guest").map { sent[it] })
        val shown = (ShadowDialog.getLatestDialog() as DialogGetAwayAlert).findViewById<TextView>(R.id.tvDetail).text.toString()
        // The alert must quote the reference sent with the request; the shown text doubles as the
        // failure message.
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
        // The alert is shown synchronously on submit with the app's own string.
        assertEquals(activity.getString(R.string.enter_valid_email), alert.findViewById<TextView>(R.id.tvDetail).text.toString())
        // A condition that is never true just idles for that bound, giving any queued request time
        // to appear before the negative check.
        TestSupport.idleUntil(1) { false }
        assertFalse(backend.requestPaths().contains("/booking_inquiry"))
    }
}
