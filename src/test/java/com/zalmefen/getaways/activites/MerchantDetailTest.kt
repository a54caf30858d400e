/*
 * Drives the merchant hotel detail screen under Robolectric against the backend stub. Each test
 * reaches the screen by tapping a listing row, then checks the request sent, the offers and
 * outlets drawn, the intents started by taps and the dialogs shown. The private helpers carry the
 * shared path: openFromListingRow waits for laid-out offer rows, offerRows flattens the nested
 * offer lists, openOfferCard taps one offer by name and returns the newest dialog, and type enters
 * a PIN and waits for the backend call to end. setUp must run first so the stub is live and the
 * device coordinates are set.
 */
package com.zalmefen.getaways.activites

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.adaptors.hoteldetails.AdaptorENTHotelOffers
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.customviews.lib.views.KeyboardView
import com.zalmefen.getaways.dialoges.DialogENTHotelOutlets
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogOfferDetail
import com.zalmefen.getaways.dialoges.SavingCongratulationDialog
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hotelslisting.ModelMerchantDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The merchant hotel detail (is_hww), its offers, outlets and the PIN redemption. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the listing's rows to be laid out
class MerchantDetailTest {

    /**
     * Replaced in every setUp by the stub TestSupport.startApp returns; the tests read its
     * recorded requests, parameters and redemptions.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // the embedding app's start, then the config home loads first
        backend = TestSupport.startApp()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Each nextStartedActivity call takes one intent off the queue, so this empty loop drains
        // it. Later reads then see only intents the test itself causes, such as the call or
        // direction intent.
        while (started.nextStartedActivity != null) Unit
        // what LocationServicesController writes on a device; outlet distances come with it
        FilterUserConfiguration.deviceLat = "25.2"
        // The first test expects these same strings in the direction intent's LAT and LNG extras.
        FilterUserConfiguration.deviceLng = "55.27"
    }

    @Test
    fun opensFromAnIsHwwListingRowWithItsOffersAndAnotherOutletMovesNameAndLocation() {
        val activity = openFromListingRow()
        val app = RuntimeEnvironment.getApplication()

        // lastParams is nullable, so !! fails the test at once if it returns null for
        // /hotel_details/.
        val sent = backend.lastParams("/hotel_details/")!!
        assertEquals("1", sent["is_hww"])
        assertEquals("501", sent["merchant_id"])
        assertEquals("9001", sent["outlet_id"])
        assertEquals("Dune Pearl Desert Camp", activity.text(R.id.tvHotelName))
        assertEquals("Dune Pearl - Desert Camp", activity.text(R.id.tvOutletName))
        // Order matters: the offer names are compared as a list in the order the rows are laid
        // out.
        assertEquals(listOf("Buy 1 night, get 1 free", "25% off dinner in the dunes", "Complimentary spa treatment"),
            offerRows(activity).map { it.text(R.id.tv_offer_name) })

        activity.findViewById<View>(R.id.tvOtherOutlet).performClick()
        val outlets = ShadowDialog.getLatestDialog() as DialogENTHotelOutlets
        // Lets the picker's list lay out; before that its RecyclerView has no child rows to read.
        idle()
        val rows = outlets.findViewById<RecyclerView>(R.id.rcvw_other_location).rows()
        assertEquals(listOf("Dune Pearl - Desert Camp", "Dune Pearl - City Lounge"), rows.map { it.text(R.id.textview_outlet_name) })
        // Tapping the second outlet must both dismiss the picker and replace the outlet name on
        // the screen.
        rows[1].performClick()
        assertTrue(!outlets.isShowing)
        assertEquals("Dune Pearl - City Lounge", activity.text(R.id.tvOutletName))

        activity.findViewById<View>(R.id.ivLocationIcon).performClick()
        val direction = shadowOf(app).nextStartedActivity
        assertEquals(ActivityGetAwayDirection::class.java.name, direction.component!!.className)
        assertEquals("25.2", direction.getStringExtra("LAT"))
        assertEquals("55.27", direction.getStringExtra("LNG"))
        assertEquals("Dune Pearl - City Lounge", direction.getStringExtra("NAME"))
    }

    @Test
    fun howItWorksCallAndInquiryOpenTheirPagesForTheMerchant() {
        val activity = openFromListingRow()
        val app = RuntimeEnvironment.getApplication()

        // The offers section is the row of the detail list that holds the nested recyclerOffers
        // list; its subtitle opens the how-it-works page.
        val offers = activity.findViewById<RecyclerView>(R.id.recyclerENTHotelDetail).rows()
            .first { it.findViewById<View>(R.id.recyclerOffers) != null }
        offers.findViewById<View>(R.id.tv_sub_title).performClick()
        val howItWorks = ShadowDialog.getLatestDialog() as WebViewDialogForCookies
        // The WebView is found by walking the dialog window's view tree; single fails unless
        // exactly one exists.
        val page = howItWorks.window!!.decorView.descendants().filterIsInstance<WebView>().single()
        // The expected URL is the stub's base URL plus the path, so the page must be built from
        // the backend address.
        assertEquals(backend.baseUrl() + "/booking/how-it-works", shadowOf(page).lastLoadedUrl)
        howItWorks.dismiss()

        activity.findViewById<View>(R.id.tvCall).performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        // The number reaches the system as a tel: URI inside an ACTION_VIEW intent.
        assertEquals("tel:+971 4 555 0101", call.data.toString())

        activity.findViewById<View>(R.id.tvInquaryTitle).performClick()
        val inquiry = shadowOf(app).nextStartedActivity
        assertEquals(ActivityBookingInquiry::class.java.name, inquiry.component!!.className)
        // The merchant travels as a Parcelable under merchant_details, and its ids must match the
        // 501 and 9001 sent to /hotel_details/.
        val merchant = inquiry.getParcelableExtra<ModelMerchantDetails>("merchant_details")!!
        assertEquals(501L, merchant.merchantId)
        assertEquals(9001L, merchant.outletId)
        assertEquals("Dune Pearl Desert Camp", merchant.merchantName)
    }

    @Test
    fun anOfferTappedWhileTheOffersAreReplacedOpensNothing() {
        val activity = openFromListingRow()
        val offers = activity.findViewById<RecyclerView>(R.id.recyclerENTHotelDetail).rows()
            .mapNotNull { it.findViewById<RecyclerView>(R.id.recyclerOffers) }.first()
        val adapter = offers.adapter as AdaptorENTHotelOffers
        // May be null if no dialog has opened yet; the identity check below still holds in that
        // case.
        val shown = ShadowDialog.getLatestDialog()
        adapter.setDataList(adapter.offersToDisplay, adapter.offersSectionItem) // as the section's rebind does, before the next layout
        // Fed its own current lists, the adapter is rebound, and no idle runs before the tap. The
        // tap lands on a row from the earlier binding, so an unchanged latest dialog proves no
        // card opened.
        offers.rows()[0].performClick()
        assertTrue(ShadowDialog.getLatestDialog() === shown)
    }

    @Test
    fun anOfferOpensItsCardWhereFourWrongDigitsBringTheRefusal() {
        val card = openOfferCard(openFromListingRow(), "Buy 1 night, get 1 free")
        assertEquals("Buy 1 night, get 1 free", card.text(R.id.tv_offer_name))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.pin_code_round_view).visibility)

        type(card, "9999")
        // idleFor advances the main looper's clock by one second, running anything posted with a
        // delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert is DialogGetAwayAlert)
        assertEquals("Incorrect PIN", alert.text(R.id.tvDetail))
        // A refused PIN must record no redemption at the stub.
        assertTrue(backend.redemptions().isEmpty())
    }

    @Test
    fun anOfferWithoutARedeemabilityOpensItsCard() {
        val activity = openFromListingRow()
        activity.modelCurrentENTHotelDetail!!.details!!.flatMap { it.offersToDisplay.orEmpty() }
            .filter { it.name == "Buy 1 night, get 1 free" }.forEach { it.redeemability = null } // a field the answer may leave out
        val card = openOfferCard(activity, "Buy 1 night, get 1 free")
        assertEquals("Buy 1 night, get 1 free", card.text(R.id.tv_offer_name))
    }

    @Test
    fun theRightPinRedeemsShowsTheCodeThenCongratulatesAndTheReloadShowsItRedeemed() {
        val activity = openFromListingRow()
        val card = openOfferCard(activity, "Buy 1 night, get 1 free")

        type(card, "1234")
        // single fails unless exactly one redemption was recorded. With 1234 it carries offer 7001
        // and outlet 9001, and the code the stub returned must show on the card.
        val redemption = backend.redemptions().single()
        assertEquals("7001", redemption["offer_id"])
        assertEquals("9001", redemption["outlet_id"])
        assertEquals(redemption["redemption_code"], card.text(R.id.tv_refernce_code))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ll_redeem_ref_container).visibility)

        val done = card.findViewById<Button>(R.id.btn_redeem)
        assertEquals(activity.getString(R.string.done), done.text.toString())
        done.performClick()
        val congratulation = ShadowDialog.getLatestDialog()
        assertTrue(congratulation is SavingCongratulationDialog && congratulation.isShowing)
        // The saving amount is read from the congratulation dialog as a formatted string with its
        // currency.
        assertEquals("850 AED", congratulation.text(R.id.tvRedemtionPriceValue))

        // the success reloaded the merchant: the offer now reads redeemed and its card takes no PIN
        assertTrue(TestSupport.idleUntil {
            // idleUntil polls this until the reloaded offer's attribute text reads Redeemed.
            offerRows(activity).first { it.text(R.id.tv_offer_name) == "Buy 1 night, get 1 free" }
                .text(R.id.tv_offer_attribute_name) == "Redeemed"
        })
        val again = openOfferCard(activity, "Buy 1 night, get 1 free")
        // A redeemed offer's card hides the PIN dots, so no second PIN can be typed.
        assertEquals(View.GONE, again.findViewById<View>(R.id.pin_code_round_view).visibility)
    }

    @Test
    fun aMerchantTheBackendDoesNotKnowShowsItsMessageAndOkClosesTheScreen() {
        // the deep link's form: the id as a String
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityGetAwaysENTHotelDetail::class.java)
            .putExtra("merchant_id", "999")
        // The deep-link form passes merchant_id as the String "999", not a number. The stub does
        // not know that id and answers with the message checked below.
        val activity = Robolectric.buildActivity(ActivityGetAwaysENTHotelDetail::class.java, intent).setup().get()
        assertTrue(TestSupport.idleUntil { ShadowDialog.getLatestDialog() is DialogGetAwayAlert })
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("We couldn't find merchant 999", alert.text(R.id.tvDetail))

        alert.findViewById<View>(R.id.btnOk).performClick()
        // Pressing OK must finish the activity; idleUntil waits because the finish may be posted.
        assertTrue(TestSupport.idleUntil { activity.isFinishing })
    }

    /** The listing's is_hww row (the desert camp), tapped: it starts this screen. */
    private fun openFromListingRow(): ActivityGetAwaysENTHotelDetail {
        // listingRow gives back the listing activity and the row view whose merchant is the desert
        // camp.
        val (listing, row) = TestSupport.listingRow("Dune Pearl Desert Camp")
        row.performClick()
        val intent = shadowOf(listing).nextStartedActivity
        // The intent the row tap started is replayed into a fresh detail activity, taken through
        // its full lifecycle by setup.
        val activity = Robolectric.buildActivity(ActivityGetAwaysENTHotelDetail::class.java, intent).setup().get()
        assertTrue(TestSupport.idleUntil { offerRows(activity).isNotEmpty() })
        return activity
    }

    private fun offerRows(activity: ActivityGetAwaysENTHotelDetail): List<View> {
        // Idles first so pending layout is applied. Only attached rows are returned, so offers
        // scrolled out of the tall screen would be missing.
        idle()
        return activity.findViewById<RecyclerView>(R.id.recyclerENTHotelDetail).rows()
            .mapNotNull { it.findViewById<RecyclerView>(R.id.recyclerOffers) }.flatMap { it.rows() }
    }

    private fun openOfferCard(activity: ActivityGetAwaysENTHotelDetail, name: String): DialogOfferDetail {
        // first throws NoSuchElementException when no laid-out offer row has that name.
        offerRows(activity).first { it.text(R.id.tv_offer_name) == name }.performClick()
        idle()
        // The cast fails the test if the tap opened no offer card.
        return ShadowDialog.getLatestDialog() as DialogOfferDetail
    }

    /** Taps the PIN dots (which brings up the keyboard), then the digits, and waits for the answer. */
    private fun type(card: DialogOfferDetail, pin: String) {
        card.findViewById<View>(R.id.pin_code_round_view).performClick()
        val keyboard = card.findViewById<KeyboardView>(R.id.pin_code_keyboard_view)
        assertEquals(View.VISIBLE, keyboard.visibility)
        // Counted before typing, so a new request after the last digit can be told from earlier
        // ones.
        val requests = backend.requestPaths().size
        // Each character is matched to a Button with that text anywhere in the keyboard's view
        // tree.
        pin.forEach { digit -> keyboard.descendants().first { it is Button && it.text.toString() == digit.toString() }.performClick() }
        // Done once the stub has seen at least one new request and no progress dialog other than
        // the card is still showing.
        assertTrue(TestSupport.idleUntil { backend.requestPaths().size > requests && !card.isProgressShowing() })
        idle()
    }

    private fun DialogOfferDetail.isProgressShowing(): Boolean =
        ShadowDialog.getShownDialogs().any { it !== this && it.isShowing && it.javaClass.simpleName == "DialogGetAwayProgressLoading" }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Only child views currently attached; adapter items never laid out are not included.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.descendants(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else emptyList()

    /**
     * findViewById yields a platform type here, so a missing id throws a NullPointerException on
     * .text.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * View, Activity and Dialog each declare their own findViewById, hence one text helper per
     * receiver.
     */
    private fun ActivityGetAwaysENTHotelDetail.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
