/*
 * Drives the bookings screen under Robolectric against the backend started in setUp, covering the
 * two tab pages, Book again and the booking web page. open starts BookingActivity with a
 * tabPosition extra, waits for the view pager to get an adapter, then runs the main looper
 * briefly. page reaches a tab's FragmentBookingPrevious through that adapter, and rows collects
 * the row views its RecyclerView has laid out. hotels works out from the backend's own booking
 * records and today's date which hotel ids each tab should hold, so the expectations are derived
 * rather than fixed.
 */
package com.zalmefen.getaways.booking

import android.content.Intent
import android.os.Looper.getMainLooper
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.fragments.bookings.FragmentBookingPrevious
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import java.util.TimeZone

/** My bookings as home's booking sections open it: the two tabs, Book again, and the booking page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BookingsTest {
    /**
     * Set by setUp before each test; hotels and the request counts in the cancel test read from
     * it.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = TestSupport.startApp()
    }

    /** Opens the screen as home's upcoming (tabPosition 0) and my-booking (tabPosition 1) rows do. */
    private fun open(tabPosition: Int): BookingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookingActivity::class.java).putExtra("tabPosition", tabPosition)
        // setup() takes the activity through create, start and resume, so its layout exists before
        // the wait below.
        val activity = Robolectric.buildActivity(BookingActivity::class.java, intent).setup().get()
        // The pager's adapter is not set at once. If it never appears, idleUntil returns false and
        // the test fails here instead of with a null adapter in page.
        assertTrue(TestSupport.idleUntil { activity.findViewById<ViewPager>(R.id.viewpager).adapter != null })
        settle()
        return activity
    }

    /**
     * Runs the main-looper tasks due within the next 100 ms of simulated time, such as
     * RecyclerView layout and posted updates.
     */
    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Both tabs are FragmentBookingPrevious pages; the tests read their myBookingAdaptor and view
     * through the instance getItem returns.
     */
    private fun page(activity: BookingActivity, index: Int) =
        (activity.findViewById<ViewPager>(R.id.viewpager).adapter as BookingActivity.AdapterMyBookingPager).getItem(index) as FragmentBookingPrevious

    private fun rows(fragment: FragmentBookingPrevious): List<View> {
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // mapNotNull keeps only positions with a laid-out view holder, so the result can be
        // shorter than itemCount when a list does not fit; the 1600dp-tall configuration leaves
        // room for more rows.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** hotel_id of the stand-in's bookings that start today or later (upcoming) or before (past). */
    private fun hotels(upcoming: Boolean): Set<Int> {
        val dmy = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")
        // A booking counts as upcoming when its dd-MM-yyyy check-in day is today or later. With
        // today as day 10, a check-in on day 10 is upcoming and one on day 9 is past; the length
        // of the stay plays no part.
        return backend.bookings().filter { !LocalDate.parse(it["checkin_date"] as String, dmy).isBefore(LocalDate.now()) == upcoming }
            .map { (it["hotel_id"] as Number).toInt() }.toSet()
    }

    @Test
    fun theTabsHoldUpcomingAndPastBookingsAndOpenWhereHomeAsks() {
        // tabPosition 0 must select the first page, as home's upcoming row asks.
        val activity = open(0)
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals("My Bookings", activity.findViewById<TextView>(R.id.tv_header_title).text.toString())
        val upcoming = page(activity, 0).myBookingAdaptor!!.sectionList!!
        val past = page(activity, 1).myBookingAdaptor!!.sectionList!!
        // Sets of hotel ids ignore order and duplicates, so two bookings at one hotel count once.
        assertEquals(hotels(true), upcoming.map { it.hotel_id!! }.toSet())
        assertEquals(hotels(false), past.map { it.hotel_id!! }.toSet())
        // The laid-out rows' titles must follow the order of the adapter's section list.
        assertEquals(upcoming.map { it.title }, rows(page(activity, 0)).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        // upcoming rows have no Book again; past rows do
        assertTrue(rows(page(activity, 0)).all { it.findViewById<View>(R.id.tvBooking).visibility == View.GONE })

        // A second activity in the same test; tabPosition 1 must land on the past page.
        val fromMyBookings = open(1)
        assertEquals(1, fromMyBookings.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertTrue(rows(page(fromMyBookings, 1)).all { it.findViewById<View>(R.id.tvBooking).visibility == View.VISIBLE })
    }

    @Test
    fun bookAgainSetsTheBookingsDestinationDatesAndRoomsAndOpensItsHotel() {
        val activity = open(1)
        val past = page(activity, 1)
        // indexOfFirst gives -1 when no past booking has exactly two rooms, and the list access
        // below then throws, so the backend's data must hold such a booking.
        val index = past.myBookingAdaptor!!.sectionList!!.indexOfFirst { it.bookingInfo!!.rooms!!.size == 2 }
        val booking = past.myBookingAdaptor!!.sectionList!![index]
        // Book again must fill FilterUserConfiguration with the booking's destination, dates and
        // rooms and start hotel detail, as checked below.
        rows(past)[index].findViewById<View>(R.id.tvBooking).performClick()

        // nextStartedActivity hands back the intent the activity asked to start, without launching
        // that activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityGetAwaysHotelDetail::class.java.name, started.component!!.className)
        assertEquals(booking.hotel_id, started.getIntExtra("hotelID", -1))
        val info = booking.bookingInfo!!
        assertEquals(info.selectetDestination!!.title, FilterUserConfiguration.modelSearchResult.title)
        // The expected millis are midnight GMT of each dd-MM-yyyy day, whatever the machine's time
        // zone.
        val gmt = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }
        assertEquals(gmt.parse(info.checkinDate).time, FilterUserConfiguration.filterUserTravellerTime.startDateMilli)
        assertEquals(gmt.parse(info.checkoutDate).time, FilterUserConfiguration.filterUserTravellerTime.endDateMilli)
        // A booking with two rooms must give two traveller entries.
        assertEquals(2, FilterUserConfiguration.modelTraveller.filterListBooking.size)
    }

    @Test
    fun aRowOpensItsBookingPageAndACancelledBookingReloadsTheList() {
        val activity = open(0)
        val upcoming = page(activity, 0)
        rows(upcoming)[0].performClick()
        // getLatestDialog returns the most recently shown dialog, the booking page the row tap
        // opened.
        val web = ShadowDialog.getLatestDialog() as WebViewDialogForCookies
        val webView = web.findViewById<WebView>(R.id.webview)
        assertEquals(upcoming.myBookingAdaptor!!.sectionList!![0].userBookingWebViewUrl, shadowOf(webView).lastLoadedUrl)

        // Counts /user_bookings requests before the page event, so the wait below needs exactly
        // one more.
        val before = backend.requestPaths().count { it == "/user_bookings" }
        // Calls the dialog's WebViewClient directly, as if the cancel-booking page had finished
        // loading.
        shadowOf(webView).webViewClient.onPageFinished(webView, "${backend.baseUrl()}/booking/cancel-booking?ref=GA-5001")
        assertTrue(TestSupport.idleUntil { backend.requestPaths().count { it == "/user_bookings" } == before + 1 })
        // The loading indicator must be hidden again once the reload is done.
        assertTrue(TestSupport.idleUntil { activity.findViewById<View>(R.id.progressLoadingBooking).visibility == View.GONE })
    }

    @Test
    fun theEmptyViewFollowsTheBookingsAReloadBrings() {
        val activity = open(0)
        val upcoming = page(activity, 0)
        // A copy taken before the page's list is replaced, so the same bookings can be handed back
        // later.
        val bookings = ArrayList(upcoming.myBookingAdaptor!!.sectionList!!)
        // Passed back unchanged in each onDataSetChanged call below.
        val empty = upcoming.emptysectionLst
        fun emptyShown(page: FragmentBookingPrevious) = page.view!!.findViewById<View>(R.id.emptyscreen).visibility == View.VISIBLE
        // what BookingActivity's reload hands each page: first no upcoming booking is left, then they are back
        upcoming.onDataSetChanged(ArrayList(), empty)
        settle()
        assertTrue(emptyShown(upcoming))
        upcoming.onDataSetChanged(bookings, empty)
        settle()
        assertFalse(emptyShown(upcoming))
        assertEquals(bookings.size, rows(upcoming).size)

        // a page made with no list at all, as newInstance allows, takes the bookings a reload brings
        val fresh = FragmentBookingPrevious.newInstance(null, empty)
        // commitNow attaches the page at once, so its view exists for emptyShown straight away;
        // android.R.id.content is the activity's root container.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fresh).commitNow()
        // With a null list the new page shows the empty screen before any reload.
        assertTrue(emptyShown(fresh))
        fresh.onDataSetChanged(bookings, empty)
        settle()
        assertFalse(emptyShown(fresh))
        assertEquals(bookings.size, rows(fresh).size)
    }
}
