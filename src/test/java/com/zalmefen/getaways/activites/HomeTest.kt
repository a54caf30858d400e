/*
 * Robolectric tests of the home screen as a user reaches it. Each test runs LauncherActivity,
 * builds home from the intent it started and waits until home's adaptor has sections from the
 * BackendStub server. The tests then drive views such as search, the currency spinner, tiles, back
 * and dialogs. They check which activity home starts next, or which request and parameters the
 * backend received. setUp resets the backend and starts the process lifecycle once per sandbox;
 * tearDown destroys every home built and resets the currency, because the process lifecycle and
 * FilterUserConfiguration outlive a single test.
 */
package com.zalmefen.getaways.activites

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleRegistry
import android.arch.lifecycle.ProcessLifecycleOwner
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper.getMainLooper
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.booking.BookingActivity
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Home as the start reaches it (launcher, then GetAways.withConfig): sections, search, currency, history, deep links, back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h2000dp") // wide enough for the four banner tiles side by side
class HomeTest {
    private lateinit var backend: BackendStub
    /**
     * Every home controller built by startHome, so tearDown can let each one go.
     */
    private val homes = ArrayList<ActivityController<ActivityGetAwaysHome>>()

    @Before
    fun setUp() {
        backend = TestSupport.backend()
        // Clears recorded state so request counts, lastParams and history reflect only this test.
        backend.reset()
        // once per sandbox: the initializer's dispatcher sets itself up only once, on the first application
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED)
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.zalmefen.getaways.lifecycle-trojan")
    }

    /** Home registers with the process lifecycle, which outlives a test: let each home go. */
    @After
    fun tearDown() {
        // Failures are swallowed so that one controller unable to move through pause, stop and
        // destroy does not keep the rest from being destroyed.
        homes.forEach { runCatching { it.pause().stop().destroy() } }
        FilterUserConfiguration.userCurrency = "AED" // the search state outlives a test too
    }

    /**
     * Runs main-looper tasks due within the next 100 ms, so layout and posted work finish before
     * views are read.
     */
    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the launcher and opens home with the intent GetAways.withConfig started; waits for its sections. */
    private fun startHome(intent: Intent? = null): ActivityController<ActivityGetAwaysHome> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Home must be the activity the launcher started; that intent is reused unless the test
        // passes its own, such as a deep link.
        assertEquals(ActivityGetAwaysHome::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(ActivityGetAwaysHome::class.java, intent ?: started).setup()
        homes.add(controller)
        launcher.pause().stop().destroy() // the launcher finished itself
        // the adaptor is set once the config has loaded, the sections once home's data has
        assertTrue(TestSupport.idleUntil { (controller.get().findViewById<RecyclerView>(R.id.recycler_home).adapter as AdaptorGetAwaysHome?)?.dataList.orEmpty().isNotEmpty() })
        settle()
        return controller
    }

    private fun adaptor(home: ActivityGetAwaysHome) = home.findViewById<RecyclerView>(R.id.recycler_home).adapter as AdaptorGetAwaysHome

    /**
     * Section identifiers in adaptor order, which is also the RecyclerView position that row looks
     * up.
     */
    private fun sections(home: ActivityGetAwaysHome) = adaptor(home).dataList!!.map { it.sectionIdentifier }

    /** The laid-out row of the home list for a section. */
    private fun row(home: ActivityGetAwaysHome, identifier: String): View {
        settle()
        val list = home.findViewById<RecyclerView>(R.id.recycler_home)
        // Only laid-out rows have a view holder; the 2000dp-tall screen in @Config keeps the
        // sections laid out so this is not null.
        return list.findViewHolderForAdapterPosition(sections(home).indexOf(identifier))!!.itemView
    }

    private fun tiles(row: View): List<View> {
        val list = row.findViewById<RecyclerView>(R.id.recycler_home_tiles)
        // mapNotNull drops tiles that are not laid out, so this can return fewer views than
        // itemCount.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    @Test
    fun homeShowsTheSectionsAndSearchOpensTheListingOrAsksForADestination() {
        val home = startHome().get()
        // Fresh backend data gives exactly these four sections in this order; recent hotels and
        // recent searches appear only after the backend has that history, as later tests show.
        assertEquals(listOf("section_home_header", "section_my_booking", "section_upcoming", "section_hotel_banner"), sections(home))
        val header = row(home, "section_home_header")
        assertEquals("Dubai", header.findViewById<TextView>(R.id.tvDestination).text.toString()) // the config's pre-selected stay
        assertEquals(4, row(home, "section_hotel_banner").findViewById<RecyclerView>(R.id.recycler_home_tiles).adapter!!.itemCount)

        header.findViewById<View>(R.id.tvSearch).performClick()
        // Search starts the listing for a result with request code 1.
        val listing = shadowOf(home).nextStartedActivityForResult
        assertEquals(ActivityGetAwaysHotelListing::class.java.name, listing.intent.component!!.className)
        assertEquals(1, listing.requestCode)
        shadowOf(home).nextStartedActivity // the same start, as a plain start

        // A search result with ids "0" and every other field null makes search show the
        // unselected-destination alert instead of starting the listing.
        FilterUserConfiguration.modelSearchResult = ModelSearchResult("0", "0", null, null, null, null, null)
        header.findViewById<View>(R.id.tvSearch).performClick()
        val alert = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        assertEquals(Configuration.config!!.modelConfigurationUiConfig!!.homeUnselectedDestinationMessage,
            alert.findViewById<TextView>(R.id.tvDetail).text.toString())
        // Drains every start recorded since the alert, checking that none of them is the listing.
        val startedSince = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertTrue(startedSince.none { it.component?.className == ActivityGetAwaysHotelListing::class.java.name })
    }

    @Test
    fun aCurrencyChangeReloadsHomeInThatCurrency() {
        // Fetching a hotel detail straight from the backend makes the next /home include
        // section_recent_hotels with that hotel's price.
        URL("${backend.baseUrl()}/hotel_details?hotel_id=1&is_hww=0").readText() // a hotel the user viewed earlier
        val home = startHome().get()
        // The first hotel's discounted price text in the recent-hotels section, read afresh from
        // the adaptor on each call.
        fun price() = (adaptor(home).dataList!!.single { it.sectionIdentifier == "section_recent_hotels" } as ModelHomeSection)
            .sectionList!![0].itemDiscountPrice!!
        assertTrue(price().contains("AED"))

        val currencies = Configuration.config!!.currencies!!
        // Selects the spinner position of USD, found by its index in config.currencies, which
        // starts a reload.
        home.findViewById<AppCompatSpinner>(R.id.spinnerCurrency).setSelection(currencies.indexOfFirst { it.id == "USD" })
        // First the new /home request must carry currency=USD, then the shown price must switch,
        // then the shared userCurrency holds USD; tearDown puts AED back.
        assertTrue(TestSupport.idleUntil { backend.lastParams("/home")!!["currency"] == "USD" })
        assertTrue(TestSupport.idleUntil { price().contains("USD") })
        assertEquals("USD", FilterUserConfiguration.userCurrency)
    }

    @Test
    fun clearingRecentSearchesRemovesThatSection() {
        // A listing request with search_type_id=3 leaves a search in the backend's history, so
        // home gets section_recent_searches.
        URL("${backend.baseUrl()}/hotels_listing?search_type_id=3").readText() // a search the user made earlier
        val home = startHome().get()
        assertTrue(sections(home).contains("section_recent_searches"))

        // The section's secondary title is the clear action, and it asks for confirmation first.
        row(home, "section_recent_searches").findViewById<View>(R.id.tvSectionSecondaryTitle).performClick()
        val confirm = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        assertEquals("Clear your recent searches?", confirm.findViewById<TextView>(R.id.tvDetail).text.toString())
        confirm.findViewById<View>(R.id.btnOk).performClick()

        // The section is gone at once, before the server answers, while the other sections stay.
        assertFalse(sections(home).contains("section_recent_searches"))
        assertFalse(home.findViewById<RecyclerView>(R.id.recycler_home).adapter!!.itemCount == 0)
        // The clear request names the section, and afterwards the backend's history is empty.
        assertTrue(TestSupport.idleUntil { backend.recentSearches().isEmpty() })
        assertEquals("section_recent_searches", backend.lastParams("/clear_history")!!["section_identifier"])
    }

    @Test
    fun aTileDeepLinkToAHotelComesBackToHomeAndOpensTheHotel() {
        val home = startHome().get()
        val tile = tiles(row(home, "section_hotel_banner"))
            .single { it.findViewById<TextView>(R.id.tvTitle).text.toString() == "Golden Dune Beach Resort" }
        // The tap does not open the hotel itself; it fires an implicit intent carrying the tile's
        // deep link.
        tile.performClick()
        val link = shadowOf(home).nextStartedActivity
        assertEquals("com.zalmefen.getaways.GETAWAYS", link.action)
        assertEquals(Uri.parse("getaways://hoteldetails?is_hww=0&h_id=5"), link.data)
        // the manifest routes the action back to home, which handles the link once its data is in
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!
        assertEquals(ActivityGetAwaysHome::class.java.name, target.activityInfo.name)

        // A second home built from that link intent, as the system would start it.
        val routed = startHome(Intent(link)).get()
        assertTrue(TestSupport.idleUntil { shadowOf(routed).peekNextStartedActivity() != null })
        val detail = shadowOf(routed).nextStartedActivity
        assertEquals(ActivityGetAwaysHotelDetail::class.java.name, detail.component!!.className)
        // h_id=5 in the link becomes the hotelID extra of the hotel detail screen.
        assertEquals("5", detail.getStringExtra("hotelID"))
    }

    @Test
    fun deepLinksSentToTheRunningHomeOpenTheirScreens() {
        val controller = startHome()
        val home = controller.get()
        fun send(link: String): Intent {
            // newIntent delivers the link to the home that is already running, instead of starting
            // a new one.
            controller.newIntent(Intent("com.zalmefen.getaways.GETAWAYS", Uri.parse(link)))
            return shadowOf(home).nextStartedActivity
        }

        val bookings = send("getaways://userbookings?type=mybookings")
        assertEquals(BookingActivity::class.java.name, bookings.component!!.className)
        // type=mybookings selects tab 1, while the upcoming row opens tab 0.
        assertEquals(1, bookings.getIntExtra("tabPosition", -1))

        val search = send("getaways://searchdestination?searchtext=Dub")
        assertEquals(ActivityGetAwaySearch::class.java.name, search.component!!.className)
        assertEquals("Dub", search.getStringExtra("searchText"))

        // With is_hww=1 the link opens the ENT detail screen: m_id and o_id become merchant_id and
        // outlet_id, and hotel_id is "0" because the link gives no h_id.
        val merchant = send("getaways://hoteldetails?is_hww=1&m_id=501&o_id=9001")
        assertEquals(ActivityGetAwaysENTHotelDetail::class.java.name, merchant.component!!.className)
        assertEquals("501", merchant.getStringExtra("merchant_id"))
        assertEquals("0", merchant.getStringExtra("hotel_id"))
        assertEquals("9001", merchant.getStringExtra("outlet_id"))

        val listing = send("getaways://searchhotels?s_id=3&s_type=destination&s_title=Muscat&lat=23.5880&lng=58.3829")
        assertEquals(ActivityGetAwaysHotelListing::class.java.name, listing.component!!.className)
        // A search link also writes the destination into the shared FilterUserConfiguration, where
        // the listing reads it.
        assertEquals("Muscat", FilterUserConfiguration.modelSearchResult.title)
        assertEquals("3", FilterUserConfiguration.modelSearchResult.searchTypeId)

        val byPath = send("hoteldetails?h_id=5") // a link that names its screen by its path alone
        assertEquals(ActivityGetAwaysHotelDetail::class.java.name, byPath.component!!.className)
        assertEquals("5", byPath.getStringExtra("hotelID"))
    }

    @Test
    fun aSearchDeepLinkOpensTheListingOnceNotAgainWhenTheListingReturns() {
        val link = "getaways://searchhotels?s_id=3&s_type=destination&s_title=Muscat&lat=23.5880&lng=58.3829"
        // Here the link arrives in home's start intent, not through newIntent.
        val home = startHome(Intent("com.zalmefen.getaways.GETAWAYS", Uri.parse(link))).get()
        assertTrue(TestSupport.idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        val listing = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(ActivityGetAwaysHotelListing::class.java.name, listing.component!!.className)
        // Cleared so the check after the return sees only starts made since then.
        shadowOf(home).clearNextStartedActivities()

        val shown = adaptor(home).dataList
        shadowOf(home).receiveResult(listing, Activity.RESULT_CANCELED, null) // back from the listing: home reloads
        // A reference comparison: the adaptor holds a new list object once the reload lands.
        assertTrue(TestSupport.idleUntil { adaptor(home).dataList !== shown })
        // The reload must not open the listing again, so the link is acted on once, not each time
        // home's data arrives.
        assertNull(shadowOf(home).peekNextStartedActivity())
    }

    @Test
    fun deepLinkDatesAreTheLinksDaysInAnyZoneAndOthersFallBackToTwoNightsFromToday() {
        val controller = startHome()
        fun send(dates: String): Intent {
            controller.newIntent(Intent("com.zalmefen.getaways.GETAWAYS", Uri.parse("getaways://searchhotels?s_id=3&s_type=destination&s_title=Muscat&$dates")))
            return shadowOf(controller.get()).nextStartedActivity
        }
        // The shared stay object whose date text the link updates.
        val stay = FilterUserConfiguration.filterUserTravellerTime
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")) // west of GMT
        try {
            // The first of next month, so the dates are in the future, and the 1st to the 4th is
            // three nights.
            val day = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 1) }
            val (month, dmy) = SimpleDateFormat("MMM", Locale.ENGLISH).format(day.time) to SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            // Formats the check-in as dd-MM-yyyy, then moves the same calendar to the 4th for
            // check-out.
            val checkIn = dmy.format(day.time).also { day.set(Calendar.DAY_OF_MONTH, 4) }
            send("cin_date=$checkIn&cout_date=${dmy.format(day.time)}")
            // For March, for example, "Mar 1 - Mar 4 (3 nights)": the link's days must show
            // unchanged under a zone west of GMT.
            assertEquals("$month 1 - $month 4 (3 nights)", stay.dateDifferenceFormattedForCalender)
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests running in New
            // York time.
            TimeZone.setDefault(zone)
        }
        // The slash form is not the link's dd-MM-yyyy format; the listing still opens, and the
        // stay falls back to two nights from today.
        val listing = send("cin_date=2030/01/05&cout_date=2030/01/08")
        assertEquals(ActivityGetAwaysHotelListing::class.java.name, listing.component!!.className)
        assertTrue(stay.dateDifferenceFormattedForCalender!!.endsWith("(2 nights)"))
    }

    @Test
    fun upcomingOpensMyBookingsAndBackAsksTheExitQuestion() {
        val home = startHome().get()
        // Clicking the upcoming row opens bookings on tab 0.
        row(home, "section_upcoming").performClick()
        val bookings = shadowOf(home).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, bookings.component!!.className)
        assertEquals(0, bookings.getIntExtra("tabPosition", -1))

        // The first back press only asks the question; Cancel dismisses it and home stays open.
        home.onBackPressed()
        val question = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        assertEquals(Configuration.config!!.getawayExitConfirmationAlertText, question.findViewById<TextView>(R.id.tvDetail).text.toString())
        question.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(question.isShowing)
        assertFalse(home.isFinishing)
        // A second back press asks again, and this time OK finishes home.
        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as DialogGetAwayAlert).findViewById<View>(R.id.btnOk).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theDeviceLocationIsSentWithTheNextRequest() {
        val app = RuntimeEnvironment.getApplication()
        // Fine-location permission and an enabled network provider let home register for location
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val home = startHome().get()
        // the fix the network provider gives the listener that home's LocationServicesController registered
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 25.08; longitude = 55.14 })
        settle()

        row(home, "section_home_header").findViewById<View>(R.id.tvSearch).performClick()
        // Robolectric only records started activities, so the listing is built by hand from the
        // intent home started.
        Robolectric.buildActivity(ActivityGetAwaysHotelListing::class.java, shadowOf(home).nextStartedActivity).setup()
        assertTrue(TestSupport.idleUntil { backend.lastParams("/hotels_listing") != null })
        // The listing request carries the simulated fix as text, 25.08 and 55.14.
        assertEquals("25.08" to "55.14", backend.lastParams("/hotels_listing")!!.let { it["lat"] to it["lng"] })
        // The device position lives in the shared FilterUserConfiguration, so it is cleared for
        // later tests.
        FilterUserConfiguration.deviceLat = ""
        FilterUserConfiguration.deviceLng = ""
    }

    @Test
    fun returningToTheForegroundReloadsHomeAfterTwoSeconds() {
        // The process lifecycle is a LifecycleRegistry, so the test can drive its events directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START) // the app is in the foreground when home opens
        startHome()
        // /home loads made so far, so only a reload after the return is counted.
        val loads = backend.requestPaths().count { it == "/home" }
        // the app goes to the background and comes back
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // At 1.9 seconds after the return, no new load has started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(loads, backend.requestPaths().count { it == "/home" })
        // By 2.1 seconds exactly one more load has started, which places the reload at the
        // two-second mark.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(TestSupport.idleUntil { backend.requestPaths().count { it == "/home" } == loads + 1 })
    }
}
