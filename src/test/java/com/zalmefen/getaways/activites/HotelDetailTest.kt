/*
 * Drives the hotel detail screen under Robolectric and checks both what it shows and what it sends
 * to the BackendStub that TestSupport.startApp returns. Each test opens the screen through open,
 * openLoaded or openFromListingRow. Those helpers build the activity from an intent and idle the
 * main looper until modelSelectedHotelDetail is set. The list and rows helpers then reach a tab
 * fragment's RecyclerView and its bound rows. Assertions compare the backend's last request
 * parameters, the latest shown dialog and the intents the activity started. Only open writes
 * controller, so recreating the screen depends on it having been opened through open or
 * openLoaded.
 */
package com.zalmefen.getaways.activites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.adaptors.hoteldetails.AdaptorHotelDetailRooms
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew
import com.zalmefen.getaways.dialoges.DialogInfo
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.fragments.hoteldetails.FragmentGetAwayHotelDetailRooms
import com.zalmefen.getaways.fragments.hoteldetails.FragmentHotelDetailTab
import com.zalmefen.getaways.fragments.hoteldetails.FragmentHotelReviews
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder
import java.time.Duration

/** Hotel detail as a listing row opens it: header, the three tabs, checkout, cancel policy and reload. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for every row of the tabs to be laid out
class HotelDetailTest {
    /**
     * The tests compare what the screen sent against this, through lastParams and requestPaths.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // Runs before every test, so each test asserts against the BackendStub returned for its
        // own start.
        backend = TestSupport.startApp()
    }

    /**
     * Only open assigns this, and openFromListingRow leaves it untouched, so controller.recreate
     * is only meaningful after open or openLoaded.
     */
    private lateinit var controller: ActivityController<ActivityGetAwaysHotelDetail>

    /** Opens the screen with the extras a listing row sets (hotelID as an Int, the row's api_params). */
    private fun open(hotelId: Int): ActivityGetAwaysHotelDetail {
        // The HashMap goes in as a Serializable extra. For hotel 1 it is {hotel_id=1}, the same
        // shape ListingTest expects a listing row to put in apiParams.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityGetAwaysHotelDetail::class.java)
            .putExtra("hotelID", hotelId)
            .putExtra("apiParams", hashMapOf("hotel_id" to "$hotelId"))
        // setup runs create, start, postCreate, resume and visible, so the screen's views exist
        // and its load has been started before anything is asserted.
        controller = Robolectric.buildActivity(ActivityGetAwaysHotelDetail::class.java, intent).setup()
        return controller.get()
    }

    private fun openLoaded(hotelId: Int): ActivityGetAwaysHotelDetail {
        val activity = open(hotelId)
        // assertTrue turns a timeout into a failure here, rather than a later null dereference of
        // the model.
        assertTrue(TestSupport.idleUntil { activity.modelSelectedHotelDetail != null })
        // Gives the looper another 100 ms, so rows posted after the model arrives are bound before
        // rows() reads them.
        settle()
        return activity
    }

    /** Taps the listing row of that hotel and opens the screen with the intent the row started, once loaded. */
    private fun openFromListingRow(title: String): ActivityGetAwaysHotelDetail {
        // Destructures the listing activity and the laid-out row whose title matches.
        val (listing, row) = TestSupport.listingRow(title)
        row.performClick()
        // Uses the intent the row itself started for a result, so the screen gets exactly the
        // extras the listing sets rather than the ones open builds.
        val activity = Robolectric.buildActivity(ActivityGetAwaysHotelDetail::class.java, shadowOf(listing).nextStartedActivityForResult.intent).setup().get()
        assertTrue(TestSupport.idleUntil { activity.modelSelectedHotelDetail != null })
        settle()
        return activity
    }

    /**
     * Advances the paused main looper by 100 ms and runs every task due in that window.
     */
    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * single fails when the fragment manager holds no fragment of type T, or more than one. view!!
     * needs the fragment's view to be created. The type parameter is what picks the tab, because
     * the rooms and details tabs share the id recyclerHotelRooms.
     */
    private inline fun <reified T : Fragment> list(activity: ActivityGetAwaysHotelDetail, id: Int): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single().view!!.findViewById(id)

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not bound, so !! fails
     * for any row off screen; the tall qualifier keeps every row bound.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }

    @Test
    fun roomsTabListsRoomsAndBookNowPostsTheRoomAndStayToBookingUrl() {
        val activity = openFromListingRow("Palm Crescent Resort")
        assertEquals("Palm Crescent Resort", activity.findViewById<TextView>(R.id.tvHotelName).text.toString())
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayoutHotelDetail)
        assertEquals(listOf("Rooms", "Details", "Reviews"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The row's hotel id 1 reaches the detail request as the string "1".
        assertEquals("1", backend.lastParams("/hotel_details/")!!["hotel_id"])

        val rooms = list<FragmentGetAwayHotelDetailRooms>(activity, R.id.recyclerHotelRooms)
        // Hotel 1 must list exactly two rooms; the first row is the one examined.
        val first = rows(rooms).also { assertEquals(2, it.size) }[0]
        assertEquals("Deluxe King Room", first.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tvActualPrice).text.isNotBlank())
        // The id is read from the adapter's data, so the comparisons below do not depend on a
        // fixed number.
        val roomId = (rooms.adapter as AdaptorHotelDetailRooms).hotelRooms!![0]!!.roomId

        first.findViewById<View>(R.id.tvBookNow).performClick()
        val web = ShadowDialog.getLatestDialog() as WebViewDialogForCookies
        // Reads a private String field of the dialog by reflection; renaming fileName or postData
        // in WebViewDialogForCookies makes this throw NoSuchFieldException.
        fun field(name: String) = WebViewDialogForCookies::class.java.getDeclaredField(name).apply { isAccessible = true }.get(web) as String
        assertEquals(Configuration.config!!.bookingUrl, field("fileName"))
        // postData is form-encoded: it is split on & into pairs and each value is URL-decoded.
        // substringBefore and substringAfter cut at the first =, so a value that itself holds =
        // stays whole.
        val post = field("postData").split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        // __dts is Base64 of a UTF-8 JSON object carrying the chosen room, hotel and stay.
        val dts = JSONObject(String(Base64.decode(post["__dts"], Base64.DEFAULT), Charsets.UTF_8))
        assertEquals(roomId, dts.getInt("selected_room_id"))
        assertEquals("1", dts.getString("hotel_id"))
        val stay = FilterUserConfiguration.filterUserTravellerTime
        // Dates go out in whole seconds, for example a startDateMilli of 1700000000000 is sent as
        // "1700000000".
        assertEquals("${stay.startDateMilli!! / 1000}", dts.getString("check_in_date"))
        assertEquals("${stay.endDateMilli!! / 1000}", dts.getString("check_out_date"))
        assertEquals(roomId.toString(), dts.getJSONObject("booking_cart_params").getString("room_id"))
        // Only the presence of the s_token key in the decoded __p is checked, not its value.
        assertTrue(JSONObject(String(Base64.decode(post["__p"], Base64.DEFAULT), Charsets.UTF_8)).has("s_token"))
        web.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(web.isShowing)
    }

    @Test
    fun bookNowOfRoomsListedWithoutTheHotelDetailOpensTheCheckout() {
        val activity = openLoaded(1)
        val rooms = list<FragmentGetAwayHotelDetailRooms>(activity, R.id.recyclerHotelRooms)
        // A fresh adapter built from only the activity and the same rooms, so its rows carry no
        // hotel detail; Book now must still reach WebViewDialogForCookies.
        rooms.adapter = AdaptorHotelDetailRooms(activity, (rooms.adapter as AdaptorHotelDetailRooms).hotelRooms)
        // Lets the swapped adapter bind its rows before the first one is tapped.
        settle()
        rows(rooms)[0].findViewById<View>(R.id.tvBookNow).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WebViewDialogForCookies)
    }

    @Test
    fun aNameWithAnAccentReadsTheSameInTheListingAndTheDetail() {
        // the stand-in answers UTF-8 JSON with no charset in its content type
        val activity = openFromListingRow("Desert Rose Hôtel")
        // An identical header shows that the detail response's ô was decoded as UTF-8, just as the
        // listing's was.
        assertEquals("Desert Rose Hôtel", activity.findViewById<TextView>(R.id.tvHotelName).text.toString())
    }

    @Test
    fun roomInfoTitleAsksCancelPolicyAndLocationOpensDirections() {
        val activity = openLoaded(1)
        val rooms = list<FragmentGetAwayHotelDetailRooms>(activity, R.id.recyclerHotelRooms)
        // Uses the second room, so the room_id checked below cannot be confused with the first
        // room's.
        val roomId = (rooms.adapter as AdaptorHotelDetailRooms).hotelRooms!![1]!!.roomId
        rows(rooms)[1].findViewById<View>(R.id.tv_info_title).performClick()
        // The cancel policy is fetched before its dialog appears, so this waits rather than
        // reading the dialog at once.
        assertTrue(TestSupport.idleUntil { ShadowDialog.getLatestDialog() is DialogInfo })
        // The room id travels as a string parameter.
        assertEquals("$roomId", backend.lastParams("/cancel_policy")!!["room_id"])

        activity.findViewById<View>(R.id.ivLocationIcon).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityGetAwayDirection::class.java.name, started.component!!.className)
        // LAT is compared as a String extra against the model's hotelLat.
        assertEquals(activity.modelSelectedHotelDetail!!.hotelLat, started.getStringExtra("LAT"))
        assertEquals("Palm Crescent Resort", started.getStringExtra("NAME"))
    }

    @Test
    fun detailsTabExpandsAndCollapsesTheAmenities() {
        val activity = openLoaded(1)
        val details = list<FragmentHotelDetailTab>(activity, R.id.recyclerHotelRooms)
        // Picks the one row whose ll_amenities is visible; rows without that view yield null and
        // are skipped, and single fails on none or several.
        fun amenities() = rows(details).single { it.findViewById<View>(R.id.ll_amenities)?.visibility == View.VISIBLE }
        // Looks the row up again on every call, because the toggle may rebind it.
        fun shown() = amenities().findViewById<RecyclerView>(R.id.rcv_amenities).adapter!!.itemCount
        assertEquals(4, shown()) // expand_max_limit of the stand-in's six amenities
        amenities().findViewById<View>(R.id.ivShowMore).performClick()
        settle()
        assertEquals(6, shown())
        amenities().findViewById<View>(R.id.ivShowMore).performClick()
        settle()
        // A second tap collapses the list back to the same limit of 4.
        assertEquals(4, shown())
    }

    @Test
    fun reviewsTabListsTheSummaryAndComments() {
        val activity = openLoaded(1)
        val reviews = list<FragmentHotelReviews>(activity, R.id.rvReviews)
        val rows = rows(reviews)
        assertEquals(3, rows.size) // the summary, then the stand-in's two comments
        // The summary row's own rating list must hold five entries.
        assertTrue(rows[0].findViewById<RecyclerView>(R.id.rv_rating).adapter!!.itemCount == 5)
        // The comments come from the model's third section item and are compared, in order, to the
        // rows after the summary.
        val comments = activity.modelSelectedHotelDetail!!.hotelDetailSectionItems!![2].reviewComments!!
        assertEquals(comments.map { it.commentText }, rows.drop(1).map { it.findViewById<TextView>(R.id.tvReview).text.toString() })
        assertEquals(comments[0].user!!.title, rows[1].findViewById<TextView>(R.id.tvUserName).text.toString())

        // the same once the screen is made again from its saved state, as after a rotation
        controller.recreate()
        // recreate destroys the activity and builds a new one through the same controller; the old
        // activity reference is stale from here, so get fetches the new instance.
        val again = controller.get()
        // The new instance loads its model afresh, so this waits again before counting rows.
        assertTrue(TestSupport.idleUntil { again.modelSelectedHotelDetail != null })
        settle()
        assertEquals(3, rows(list<FragmentHotelReviews>(again, R.id.rvReviews)).size)
    }

    @Test
    fun applyingNewGuestsReloadsTheRooms() {
        val activity = openLoaded(1)
        // The check-in and check-out strip opens the guests dialog.
        activity.findViewById<View>(R.id.llCheckInOut).performClick()
        val guests = ShadowDialog.getLatestDialog() as DialogGetAwayTravellerDetailsNew
        // Calls the add-room handler directly instead of tapping, which leaves two rooms in the
        // dialog.
        guests.onAddRoomClicked()
        guests.findViewById<View>(R.id.ivApplyDate).performClick()
        // The reload request's rooms parameter is a JSON array, with one entry per room.
        assertTrue(TestSupport.idleUntil { JSONArray(backend.lastParams("/hotel_details/")!!["rooms"]).length() == 2 })
        // the rooms list of the reload: every row shows the stay of two rooms
        assertTrue(TestSupport.idleUntil {
            // singleOrNull and the safe calls treat a fragment that is missing or still being
            // replaced during the reload as "keep waiting" rather than as a failure.
            val rooms = activity.supportFragmentManager.fragments.filterIsInstance<FragmentGetAwayHotelDetailRooms>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerHotelRooms)
            // Reads only the attached children, so no row needs to be bound at a given adapter
            // position.
            val shown = rooms?.let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.tvDuration).text.toString() } }
            // A null or empty list keeps waiting; otherwise every row's duration must end with "2
            // rooms".
            !shown.isNullOrEmpty() && shown.all { it.endsWith("2 rooms") }
        })
        // The loading dialog must be hidden once the reload has been shown.
        assertFalse(activity.progressLoading!!.isShowing)
        // The screen reports RESULT_OK to the listing that started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anUnknownHotelShowsTheBackendMessageAndClosesOnDismiss() {
        // Hotel 999 gets a not-found answer from the backend.
        val activity = open(999)
        assertTrue(TestSupport.idleUntil { ShadowDialog.getLatestDialog() is DialogGetAwayAlert })
        val alert = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        // The alert shows the backend's message word for word.
        assertEquals("We couldn't find hotel 999", alert.findViewById<TextView>(R.id.tvDetail).text.toString())
        alert.findViewById<View>(R.id.btnOk).performClick()
        settle()
        // Tapping OK on that alert closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineShowsABlockingAlertWhoseOkClosesTheScreen() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the screen see no connectivity while it opens.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = open(1)
        // No idling is needed: the alert is already showing once setup returns.
        val alert = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        // The alert cannot be cancelled with back; only OK leaves it.
        assertFalse(shadowOf(alert).isCancelable)
        alert.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(backend.requestPaths().contains("/hotel_details"))
    }
}
