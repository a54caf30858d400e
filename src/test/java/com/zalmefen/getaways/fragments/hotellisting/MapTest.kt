/*
 * Tests the hotel listing's map mode and the direction screen under Robolectric. StandInMap.last()
 * gives the map the screen created, whose camera and markers the tests read and whose gestures
 * they drive. Activities are built through ActivityControllers kept in screens, so tearDown can
 * pause, stop and destroy each one. mapSearch reads the params of the backend's last
 * /hotels_listing request and yields them only for a map search, so the waits can poll it until
 * the map's own request has gone out.
 */
package com.zalmefen.getaways.fragments.hotellisting

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.activites.ActivityGetAwayDirection
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.adaptors.AdapterHotelMapListing
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.maps.StandInMap
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The listing's map (on the maps stand-in, stubs/maps) and the direction screen as hotel detail opens it. */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    private lateinit var backend: BackendStub
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        backend = TestSupport.startApp()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the launcher's start of home
    }

    @After
    fun tearDown() {
        // runCatching lets teardown go on when a test already destroyed its controller, as the
        // first test does.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Advances the main looper's clock by millis and runs the tasks that fall due; longer waits
     * let the map's delayed work run.
     */
    private fun settle(millis: Long = 100) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * lastParams must already hold a /hotels_listing request or the !! throws; takeIf then gives
     * null unless that request had map_search=true.
     */
    private fun mapSearch() = backend.lastParams("/hotels_listing")!!.takeIf { it["map_search"] == "true" }

    @Test
    fun theMapShowsTheHotelsAroundTheCameraAndAMarkerTapScrollsToItsCard() {
        val controller = Robolectric.buildActivity(ActivityGetAwaysHotelListing::class.java).setup()
        screens.add(controller)
        val listing = controller.get()
        // Waits for the list results before switching to the map, so the map's request comes after
        // the list's.
        assertTrue(TestSupport.idleUntil { listing.adapterHotelListing.getDataList().isNotEmpty() })
        listing.findViewById<View>(R.id.mapBtnContainer).performClick()
        settle()
        assertEquals(View.VISIBLE, listing.findViewById<View>(R.id.mapContainer).visibility)
        assertEquals(View.GONE, listing.findViewById<View>(R.id.verticalMainRecyclerView).visibility)
        val fragment = listing.supportFragmentManager.findFragmentByTag(HotelMapFragment.TAG) as HotelMapFragment
        // The identity check ties this map to the fragment's mMap, which is set once onMapReady
        // has run.
        assertTrue(TestSupport.idleUntil { StandInMap.last()?.googleMap() === fragment.mMap }) // onMapReady ran
        val map = StandInMap.last()
        settle()
        val destination = FilterUserConfiguration.modelSearchResult
        // The camera starts on the search destination at zoom 14.
        assertEquals(LatLng(destination.latitude!!.toDouble(), destination.longitude!!.toDouble()), map.camera().target)
        assertEquals(14f, map.camera().zoom)

        // The map's hotel request comes later on the simulated clock, so 2 seconds are advanced
        // first.
        settle(2000) // then the map asks for the hotels around its camera
        assertTrue(TestSupport.idleUntil { mapSearch() != null && !fragment.isLoading })
        assertEquals(destination.latitude!!.toDouble(), mapSearch()!!["d_lat"]!!.toDouble(), 1e-9)
        assertEquals(destination.longitude!!.toDouble(), mapSearch()!!["d_long"]!!.toDouble(), 1e-9)
        assertTrue(mapSearch()!!["radius"]!!.toInt() in 1000..10000) // what a phone screen shows at zoom 14
        assertEquals("false", mapSearch()!!["is_map_move"])

        // A camera move as a user makes it; it must bring a new search flagged is_map_move=true
        // around the new center.
        map.gesture(LatLng(25.11, 55.16), 12f) // the user pans to the coast and zooms out
        settle()
        // Waits until the search for the new center is answered and its pins are filled in.
        assertTrue(TestSupport.idleUntil { mapSearch()!!["d_lat"] == "25.11" && fragment.mapPinItemList.isNotEmpty() && !fragment.isLoading })
        assertEquals("true", mapSearch()!!["is_map_move"])
        settle(200)
        val pins = fragment.mapPinItemList
        assertEquals(listOf("Palm Crescent Resort", "Marina Heights Apartments", "Golden Dune Beach Resort").sorted(), pins.map { it.title }.sorted())
        val markers = map.markers()
        // Each marker's tag is its pin's index, so marker k belongs to mapPinItemList[k].
        assertEquals(pins.indices.toList(), markers.map { it.tag })
        assertEquals(pins.map { LatLng(it.lat!!.toDouble(), it.lng!!.toDouble()) }, markers.map { it.position })
        val cards = fragment.view!!.findViewById<RecyclerView>(R.id.mapItemRecyclerView)
        // The cards follow the same order as the pins and markers.
        assertEquals(pins.map { it.title }, (cards.adapter as AdapterHotelMapListing).getDataList().map { it.title })

        // Tapping the last marker must scroll the cards to the end; with three pins that is
        // position 2.
        val last = pins.size - 1
        assertTrue(markers[last].click())
        settle(500)
        assertEquals(View.VISIBLE, cards.visibility) // the cards come back with a marker tap after a map move
        assertEquals(last, (cards.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        assertEquals(pins[last].title, cards.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        // single fails unless exactly one marker has zIndex 1. That highlight must sit on the
        // tapped pin, and the camera must move to it.
        val selected = map.markers().single { it.zIndex == 1f } // the highlighted pin over the tapped one
        assertEquals(markers[last].position, selected.position)
        assertEquals(markers[last].position, map.camera().target)

        // The list button hides the map container and shows the vertical list again.
        fragment.view!!.findViewById<View>(R.id.listbtnContainer).performClick()
        assertEquals(View.GONE, listing.findViewById<View>(R.id.mapContainer).visibility)
        assertEquals(View.VISIBLE, listing.findViewById<View>(R.id.verticalMainRecyclerView).visibility)

        // the map button again: a new map takes the old one's place
        val searches = backend.requestPaths().count { it == "/hotels_listing" }
        listing.findViewById<View>(R.id.mapBtnContainer).performClick()
        settle()
        // single fails if the old map fragment were still attached next to the new one.
        val again = listing.supportFragmentManager.fragments.filterIsInstance<HotelMapFragment>().single()
        // settle(50) inside the condition moves time on at each poll, so the delayed search can
        // fire.
        assertTrue(TestSupport.idleUntil { settle(50); backend.requestPaths().count { it == "/hotels_listing" } > searches && !again.isLoading })
        // an answer comes, and the user leaves within the second its progress bar takes to go
        HotelMapFragmentHitHotelMapListingApiClosure(again).onResponse(null)
        controller.pause().stop().destroy()
        settle(1000)
    }

    /**
     * Builds the intent as hotel detail does. A null lat or lng leaves that extra out, while an
     * empty string is put in as it is.
     */
    private fun openDirection(lat: String?, lng: String?): ActivityGetAwayDirection {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityGetAwayDirection::class.java)
            .putExtra("NAME", "Palm Crescent Resort").putExtra("hotel_id", 1).putExtra("soure_type", "listing")
        lat?.let { intent.putExtra("LAT", it) }
        lng?.let { intent.putExtra("LNG", it) }
        val controller = Robolectric.buildActivity(ActivityGetAwayDirection::class.java, intent).setup()
        screens.add(controller)
        return controller.get()
    }

    @Test
    fun theDirectionScreenPinsTheHotelAndItsButtonSendsTheMapsIntent() {
        val activity = openDirection("25.1124", "55.1390")
        assertEquals("Palm Crescent Resort", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(TestSupport.idleUntil { StandInMap.last()?.markers()?.isNotEmpty() == true }) // once the pin icon is loaded
        val map = StandInMap.last()
        val hotel = LatLng(25.1124f.toDouble(), 55.1390f.toDouble())
        assertEquals(hotel, map.markers().single().position)
        assertEquals(hotel, map.camera().target)
        assertEquals(12f, map.camera().zoom)

        activity.findViewById<View>(R.id.tvGetDirection).performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The link writes coordinates with six decimals, so 25.1124 becomes 25.112400.
        assertEquals(Uri.parse("http://maps.google.com/maps?daddr=25.112400,55.139000"), maps.data)
        assertNull(maps.`package`) // no maps app on this device: any app that opens the link
        val mapsApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" } }
        // Registers a Maps activity for the same intent with its package set; the second click
        // must then target that package.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(maps).setPackage("com.google.android.apps.maps"), mapsApp)
        activity.findViewById<View>(R.id.tvGetDirection).performClick()
        assertEquals("com.google.android.apps.maps", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun withoutCoordinatesTheDirectionScreenShowsNoPinAndSendsNothing() {
        // lat is missing and lng is empty: no pin may be placed and no intent sent.
        val activity = openDirection(null, "")
        // A full second gives the pin icon time to load, so an empty marker list means no pin was
        // added.
        settle(1000)
        assertTrue(StandInMap.last().markers().isEmpty())
        activity.findViewById<View>(R.id.tvGetDirection).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
