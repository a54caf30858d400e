/*
 * Runs the hotel listing and sub-listing screens under Robolectric against the BackendStub. It
 * checks the listing and cache requests, paging, chips, the filter dialog and its sub-filter
 * search, banners and where each row leads. open records each controller in screens, so tearDown
 * can destroy it, and waits for the first page. reloaded then waits for a later listing request by
 * comparing request counts. rows finds a section by its sectionIdentifier and reads that section's
 * inner RecyclerView, so the helpers rely on every row being bound. Filter sections are reached by
 * position inside the FiltersDialogFragment tagged filter_dialog.
 */
package com.zalmefen.getaways.activites

import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.customviews.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.zalmefen.getaways.dialoges.DialogInfo
import com.zalmefen.getaways.dialoges.DialogSubFilters
import com.zalmefen.getaways.fragments.search.FiltersDialogFragment
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.FilterSingelton
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The hotel listing as home's search opens it, with the stay the config pre-selects (Dubai, dates, rooms). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for every section of the first page to be laid out
class ListingTest {
    private lateinit var backend: BackendStub
    /**
     * Every controller a test built, the sub-listing's included, so tearDown can take each one
     * down.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        backend = TestSupport.startApp()
    }

    /** onDestroy clears the shared filter selection, so it does not reach the next test. */
    @After
    fun tearDown() {
        // runCatching lets one controller that fails to pause, stop or destroy still leave the
        // rest to be torn down.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Opens the listing as home does (no extras) and waits for its first page. */
    private fun open(): ActivityGetAwaysHotelListing {
        // Built with no extras, so the screen searches with whatever stay FilterUserConfiguration
        // already holds.
        val controller = Robolectric.buildActivity(ActivityGetAwaysHotelListing::class.java).setup()
        screens.add(controller)
        val listing = controller.get()
        assertTrue(TestSupport.idleUntil { listing.adapterHotelListing.getDataList().isNotEmpty() })
        settle()
        return listing
    }

    /**
     * Counts exact /hotels_listing requests; /hotels_listing_cache is a different path and is not
     * counted.
     */
    private fun listingRequests() = backend.requestPaths().count { it == "/hotels_listing" }

    /** Waits for the next page request to come back and the list to be redrawn. */
    private fun reloaded(listing: ActivityGetAwaysHotelListing, requestsBefore: Int) {
        // The data list may still hold the previous page, so the count is what shows a new request
        // went out. With requestsBefore 1, this waits for the second listing request.
        assertTrue(TestSupport.idleUntil { listingRequests() > requestsBefore && listing.adapterHotelListing.getDataList().isNotEmpty() })
        settle()
    }

    /** The laid-out rows of a section (search_similar_results or listing_banner) of a listing screen. */
    private fun rows(main: RecyclerView, sections: List<String>, identifier: String): List<View> {
        // A section's position in the main list equals its index in the data list; a missing
        // identifier leaves no holder and !! fails.
        val list = main.findViewHolderForAdapterPosition(sections.indexOf(identifier))!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Hotel rows live only in the search_similar_results section.
     */
    private fun hotelRows(listing: ActivityGetAwaysHotelListing) = rows(listing.findViewById(R.id.verticalMainRecyclerView),
        listing.adapterHotelListing.getDataList().map { it.sectionIdentifier }, "search_similar_results")

    private fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }

    /**
     * Fails if no listing request has been recorded yet.
     */
    private fun params() = backend.lastParams("/hotels_listing")!!

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun theListingShowsTheStaysHotelsPricedForItThenAsksTheCacheAndShowsTheChips() {
        val listing = open()
        val stay = FilterUserConfiguration.filterUserTravellerTime
        assertEquals("${stay.startDateMilli!! / 1000}", params()["cin_date"])
        assertEquals("${stay.endDateMilli!! / 1000}", params()["cout_date"])
        val rooms = FilterUserConfiguration.modelTraveller.filterListBooking.size
        // The rooms parameter holds one JSON entry per booked room.
        assertEquals(rooms, JSONArray(params()["rooms"]).length())
        assertEquals(FilterUserConfiguration.modelSearchResult.title, text(listing.findViewById(R.id.header), R.id.tv_header_title))

        val rows = hotelRows(listing)
        assertEquals(6, rows.size) // the stand-in's six Dubai properties
        assertTrue(titles(rows).contains("Palm Crescent Resort"))
        val nights = FilterUserConfiguration.getTravellingDays().toInt()
        val priced = rows.filter { it.findViewById<View>(R.id.tvPrice).visibility == View.VISIBLE }
        assertEquals(5, priced.size) // the desert camp takes enquiries instead
        priced.forEach {
            assertTrue(text(it, R.id.tvPrice).startsWith("AED"))
            // For example, 3 nights and 1 room must read "for 3 nights, 1 room"; a count of 1
            // drops the s.
            assertEquals("for $nights night${if (nights == 1) "" else "s"}, $rooms room${if (rooms == 1) "" else "s"}", text(it, R.id.tvPerNightPrice))
        }
        assertTrue(TestSupport.idleUntil { backend.requestPaths().contains("/hotels_listing_cache") }) // after the first page only
        assertEquals("0", backend.lastParams("/hotels_listing_cache")!!["offset"])
        // The chips list must hold three items once the first page is shown.
        assertEquals(3, listing.findViewById<RecyclerView>(R.id.filterRecyclerView).adapter!!.itemCount) // the attribute chips
        assertEquals(View.VISIBLE, listing.findViewById<View>(R.id.bottomBtnContainer).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone screen: the first page runs past its end
    fun scrollingToTheEndLoadsTheNextPageUntilAPageIsEmpty() {
        val listing = open()
        val main = listing.findViewById<RecyclerView>(R.id.verticalMainRecyclerView)
        // The first page must overflow the phone screen, or scrolling could not trigger a next
        // page.
        assertTrue(main.canScrollVertically(1))
        main.smoothScrollBy(0, 20000)
        // Three seconds of looper time let the smooth scroll finish and the end of the list be
        // reached.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Waits for the second listing request, the next page.
        reloaded(listing, 1)
        assertEquals("6", params()["offset"]) // the size of the first page's similar results
        // The cache is asked once across both pages, not once per page.
        assertEquals(1, backend.requestPaths().count { it == "/hotels_listing_cache" })

        main.smoothScrollBy(0, -300) // the second page was empty: no more pages are asked for
        main.smoothScrollBy(0, 20000)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Idles for a bound, so any extra page request would have time to be recorded.
        TestSupport.idleUntil(1) { false }
        // Still two requests: after an empty page, reaching the end again asks for nothing.
        assertEquals(2, listingRequests())
    }

    @Test
    fun aChipNarrowsTheList() {
        val listing = open()
        val chips = listing.findViewById<RecyclerView>(R.id.filterRecyclerView)
        val deals = (0 until chips.adapter!!.itemCount).map { chips.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { text(it, R.id.title) == "Deals" }
        // Tapping the chip's title reloads the listing with that chip applied.
        deals.findViewById<View>(R.id.title).performClick()
        reloaded(listing, 1)
        assertEquals("1", params()["deals"])
        val rows = hotelRows(listing)
        // At least one row, and fewer than the six unfiltered ones.
        assertTrue(rows.size in 1..5)
        rows.forEach { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.tvBannerLabel).visibility) } // every one on offer
    }

    private fun openFilters(listing: ActivityGetAwaysHotelListing): FiltersDialogFragment {
        listing.findViewById<View>(R.id.filterByContainer).performClick()
        settle()
        val filters = listing.supportFragmentManager.findFragmentByTag("filter_dialog") as FiltersDialogFragment
        // tvShow turns enabled only once the dialog is usable, so this waits for that before any
        // row is read.
        assertTrue(TestSupport.idleUntil { filters.view!!.findViewById<View>(R.id.tvShow).isEnabled })
        settle()
        return filters
    }

    /**
     * Sections sit in a fixed order: hotel name, price, star rating, property type, amenities.
     */
    private fun sectionRow(filters: FiltersDialogFragment, position: Int) =
        filters.view!!.findViewById<RecyclerView>(R.id.rcvFilters).findViewHolderForAdapterPosition(position)!!.itemView

    private fun options(section: View): List<View> {
        val list = section.findViewById<RecyclerView>(R.id.rcv_amenities)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Sends DOWN, MOVE and UP 50 ms apart at the view's vertical middle, moving from fromX to toX
     * in the view's own coordinates.
     */
    private fun drag(view: View, fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun theFilterDialogShowsTheSectionsAndAStarRatingWithANarrowerPriceNarrowsTheList() {
        val listing = open()
        val filters = openFilters(listing)
        // The last three sections share one heading id, so position alone tells them apart.
        val headings = listOf(R.id.tv_search_heading, R.id.tv_price_heading, R.id.tv_amenities_heading, R.id.tv_amenities_heading, R.id.tv_amenities_heading)
        assertEquals(listOf("Hotel name", "Price per night (AED)", "Star rating", "Property type", "Amenities"),
            headings.mapIndexed { i, id -> text(sectionRow(filters, i), id) })

        options(sectionRow(filters, 2))[1].performClick() // the second star option: 4 stars
        settle()
        val price = sectionRow(filters, 1)
        val seekBar = price.findViewById<CrystalRangeSeekbar>(R.id.seekBar)
        // The maximum label starts at the listing's priceMaxRange, as a whole number.
        assertEquals("AED ${listing.priceMaxRange.toLong()}", text(price, R.id.maxValue)) // the listing's own range
        // Pulls the right thumb from the end to 60% of the bar's width, which lowers the maximum.
        drag(seekBar, seekBar.width - 1f, seekBar.width * 0.6f)
        val max = text(price, R.id.maxValue).removePrefix("AED ").toLong()
        assertTrue(max < listing.priceMaxRange.toLong())

        filters.view!!.findViewById<View>(R.id.tvShow).performClick()
        reloaded(listing, 1)
        // Show dismisses the dialog once the listing has reloaded.
        assertEquals(null, listing.supportFragmentManager.findFragmentByTag("filter_dialog"))
        assertEquals("2", text(listing.findViewById(R.id.tvFilterCount), R.id.tvFilterCount)) // price range and stars
        // star_rating[] is a JSON array of strings, here ["4"].
        assertEquals(listOf("4"), JSONArray(params()["star_rating[]"]).let { a -> (0 until a.length()).map { a.getString(it) } })
        // The exact maximum the label showed after the drag is sent as selected_max_range.
        assertEquals("$max", params()["selected_max_range"])
        val fourStars = listOf("Creekside Boutique Hotel", "Marina Heights Apartments", "Dune Pearl Desert Camp")
        val shown = titles(hotelRows(listing))
        // Every shown hotel must be one of the four-star ones, and at least one must be shown.
        assertTrue(shown.isNotEmpty() && fourStars.containsAll(shown))
    }

    @Test
    fun theFilterDialogOpensWithNoSharedSelectionAndShowsTheWholePriceRange() {
        val listing = open()
        // With no shared selection the dialog must still open. finally puts an empty list back, so
        // later code and tearDown find a list rather than null.
        FilterSingelton.instance.selected_filters = null
        try {
            assertEquals("AED ${listing.priceMaxRange.toLong()}", text(sectionRow(openFilters(listing), 1), R.id.maxValue))
        } finally {
            FilterSingelton.instance.selected_filters = ArrayList()
        }
    }

    @Test
    fun aHotelNameNothingMatchesShowsTheEmptyState() {
        val listing = open()
        val filters = openFilters(listing)
        // The hotel-name section is the first row; its text goes out under hotel_name[].
        sectionRow(filters, 0).findViewById<EditText>(R.id.btnDestination).setText("Nowhere Inn")
        filters.view!!.findViewById<View>(R.id.tvShow).performClick()
        reloaded(listing, 1)
        assertEquals("Nowhere Inn", JSONArray(params()["hotel_name[]"]).getString(0))
        assertEquals(View.VISIBLE, listing.findViewById<View>(R.id.no_result_found).visibility)
        // The empty state shows the configured text for an empty outlet listing.
        assertEquals(Configuration.config!!.modelConfigurationUiConfig!!.hotelOutletListingEmptyViewText,
            text(listing.findViewById(R.id.txtvw_no_search_result), R.id.txtvw_no_search_result))
        assertEquals(View.VISIBLE, listing.findViewById<View>(R.id.bottomBtnContainer).visibility) // a filter is on: it can be changed
    }

    @Test
    fun theSubFilterSearchFindsAnAmenityAndItsChoiceIsSent() {
        val listing = open()
        val filters = openFilters(listing)
        val amenities = sectionRow(filters, 4)
        val more = options(amenities).last() // six amenities are shown, then "show more"
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.next_layout).visibility)
        more.findViewById<View>(R.id.next_layout).performClick()
        val sub = ShadowDialog.getLatestDialog() as DialogSubFilters
        assertEquals("Amenities", text(sub.window!!.decorView, R.id.tv_title))
        val list = sub.findViewById<ListView>(R.id.lv_subFilters)
        // The full amenity list holds eight entries, two more than the section shows.
        assertEquals(8, list.adapter.count)
        // Typing "park" narrows the list to a single entry.
        sub.findViewById<EditText>(R.id.et_search_filters).setText("park")
        settle()
        assertEquals(1, list.adapter.count)
        // Builds the first row straight from the adapter instead of looking it up among the
        // ListView's children.
        val row = list.adapter.getView(0, null, list)
        assertEquals("Free parking", text(row, R.id.tv_filter_name))
        row.findViewById<View>(R.id.cb_filter_selector).performClick()
        // The ticked amenity appears as one selected item at the top of the dialog.
        assertEquals(1, sub.findViewById<RecyclerView>(R.id.recycler_filters_selected).adapter!!.itemCount)
        sub.findViewById<View>(R.id.tv_done_subfilter).performClick()
        settle()
        assertTrue(!sub.isShowing)
        val count = options(sectionRow(filters, 4)).last()
        assertEquals("1 selected", text(count, R.id.tvSubFilterCount)) // the choice sits beyond the six shown

        filters.view!!.findViewById<View>(R.id.tvShow).performClick()
        reloaded(listing, 1)
        // The request carries the amenity key "parking", not its label "Free parking".
        assertEquals("parking", JSONArray(params()["amenities[]"]).getString(0))
        assertTrue(titles(hotelRows(listing)).contains("Creekside Boutique Hotel"))
    }

    @Test
    fun aBannerOpensTheSubListingWithItsHotels() {
        val listing = open()
        val banner = rows(listing.findViewById(R.id.verticalMainRecyclerView),
            listing.adapterHotelListing.getDataList().map { it.sectionIdentifier }, "listing_banner")[0]
        assertEquals("Beachfront escapes in Dubai", text(banner, R.id.mTvBanner))
        // The banner starts the sub-listing as a plain activity.
        banner.performClick()
        val started = shadowOf(listing).nextStartedActivity
        assertEquals(ActivityGetAwaysHotelSubListing::class.java.name, started.component!!.className)
        // The banner's apiParams hold just its collection, as a HashMap.
        assertEquals(hashMapOf("collection" to "beach"), started.getSerializableExtra("apiParams"))

        // Started from the banner's own intent and added to screens, so tearDown destroys it too.
        val controller = Robolectric.buildActivity(ActivityGetAwaysHotelSubListing::class.java, started).setup()
        screens.add(controller)
        val sub = controller.get()
        val main = sub.findViewById<RecyclerView>(R.id.verticalMainRecyclerView)
        // Waits on the main list's item count, with a null adapter counting as empty.
        assertTrue(TestSupport.idleUntil { (main.adapter?.itemCount ?: 0) > 0 })
        settle()
        assertEquals("beach", backend.lastParams("/hotels_listing")!!["collection"])
        assertEquals("Beachfront escapes", text(sub.findViewById(R.id.header), R.id.tv_header_title)) // the screen_title
        val adapter = main.adapter as com.zalmefen.getaways.adaptors.AdapterHotelListing
        val shown = titles(rows(main, adapter.getDataList().map { it.sectionIdentifier }, "search_similar_results"))
        // Exactly these two hotels, in this order, belong to the beach collection.
        assertEquals(listOf("Palm Crescent Resort", "Golden Dune Beach Resort"), shown)
    }

    @Test
    fun rowsOpenHotelDetailOrTheMerchantAndTheirButtonsAskTheCancelPolicyOrAnEnquiry() {
        val listing = open()
        val rows = hotelRows(listing)
        val palm = rows.single { text(it, R.id.tvTitle) == "Palm Crescent Resort" }
        palm.performClick()
        // The hotel detail is started for a result with request code 90, which is how
        // HotelDetailTest's RESULT_OK reaches the listing.
        val detail = shadowOf(listing).nextStartedActivityForResult
        assertEquals(ActivityGetAwaysHotelDetail::class.java.name, detail.intent.component!!.className)
        assertEquals(90, detail.requestCode)
        // The hotel id goes as an Int extra, alongside apiParams as a HashMap holding it as a
        // string.
        assertEquals(1, detail.intent.getIntExtra("hotelID", 0))
        assertEquals(hashMapOf("hotel_id" to "1"), detail.intent.getSerializableExtra("apiParams"))

        val camp = rows.single { text(it, R.id.tvTitle) == "Dune Pearl Desert Camp" }
        camp.performClick()
        // The desert camp's row opens the merchant screen instead, as a plain activity carrying
        // hotel_id 13.
        val merchant = shadowOf(listing).nextStartedActivity
        assertEquals(ActivityGetAwaysENTHotelDetail::class.java.name, merchant.component!!.className)
        assertEquals(13, merchant.getIntExtra("hotel_id", 0))
        // The camp's inquire button starts the booking inquiry form.
        camp.findViewById<View>(R.id.tvInquireForRates).performClick()
        val inquiry = shadowOf(listing).nextStartedActivity
        assertEquals(ActivityBookingInquiry::class.java.name, inquiry.component!!.className)
        assertTrue(inquiry.hasExtra("merchant_details"))

        // The first row whose first info item reads "Free cancellation". An empty container gives
        // null, which counts as no match.
        val refundable = rows.first { (it.findViewById<ViewGroup>(R.id.itemInfoSectionContainer).getChildAt(0) as ViewGroup?)
            ?.let { info -> text(info, R.id.tvTitle) == "Free cancellation" } ?: false }
        // Tapping that item's title asks the backend for the cancel policy.
        refundable.findViewById<ViewGroup>(R.id.itemInfoSectionContainer).getChildAt(0).findViewById<View>(R.id.tvTitle).performClick()
        assertTrue(TestSupport.idleUntil { ShadowDialog.getLatestDialog() is DialogInfo })
        val policy = ShadowDialog.getLatestDialog() as DialogInfo
        assertTrue(policy.isShowing)
        // The hotel_id sent must be that of the section item whose title matches the row; single
        // fails on duplicate titles.
        assertEquals(listing.adapterHotelListing.getDataList().single { it.sectionIdentifier == "search_similar_results" }.sectionList!!
            .single { it.title == text(refundable, R.id.tvTitle) }.hotelId.toString(), backend.lastParams("/cancel_policy")!!["hotel_id"])
    }
}
