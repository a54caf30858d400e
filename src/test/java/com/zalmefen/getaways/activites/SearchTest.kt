/*
 * Exercises the destination search screen opened with no extras, against the backend stub started
 * in setUp. Tests type into the search field, wait on the stub's record of the /destinations
 * query, then read result and section rows from the rv_search list. Picking a result writes
 * FilterUserConfiguration.modelSearchResult and finishes the screen. Section rows hold their own
 * RecyclerView, so rows is applied twice to reach the items inside them.
 */
package com.zalmefen.getaways.activites

import android.content.Intent
import android.os.Looper.getMainLooper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.models.ModelSearchSeactions
import com.zalmefen.getaways.models.ModelSearchSectionListData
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
import java.net.URL
import java.time.Duration

/** Destination search as the home header opens it: typing, picking, the sections and clearing recent searches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SearchTest {
    /**
     * Set in each setUp; tests read recorded query parameters and the recent-search store through
     * it.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = TestSupport.startApp()
    }

    /** Opens the screen as the home header's destination tap does: no extras. */
    private fun open(): ActivityGetAwaySearch {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityGetAwaySearch::class.java)
        return Robolectric.buildActivity(ActivityGetAwaySearch::class.java, intent).setup().get()
    }

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun rows(list: RecyclerView): List<View> {
        settle()
        // Asks for a holder at every adapter position and drops positions without one. With 5
        // items and 3 bound, it returns those 3 item views in adapter order.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The section rows (popular, recent) by their title text. */
    private fun sectionTitles(activity: ActivityGetAwaySearch) =
        rows(activity.findViewById(R.id.rv_search)).mapNotNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }

    @Test
    fun fourLettersListTheMatchingDestinationsAndATapStoresItAndCloses() {
        val activity = open()
        // Waits for the first sections to load before typing, so the query below is the one the
        // text causes.
        assertTrue(TestSupport.idleUntil { activity.findViewById<RecyclerView>(R.id.rv_search).adapter!!.itemCount > 0 })

        activity.findViewById<EditText>(R.id.etSearch).setText("musc")
        // Four letters send the query from the text change alone, with no key press.
        assertTrue(TestSupport.idleUntil { backend.lastParams("/destinations")?.get("query") == "musc" })
        val list = activity.findViewById<RecyclerView>(R.id.rv_search)
        // Result rows are told apart by their id R.id.title; the row view itself is the TextView
        // read below.
        assertTrue(TestSupport.idleUntil { rows(list).any { it.id == R.id.title } })
        val results = rows(list)
        assertEquals(listOf("Muscat"), results.map { (it as TextView).text.toString() })

        results[0].performClick()
        assertEquals("Muscat", FilterUserConfiguration.modelSearchResult.title)
        // The pick stores both the title and the locationId "3" before the screen finishes.
        assertEquals("3", FilterUserConfiguration.modelSearchResult.locationId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun threeLettersAreSearchedWithTheKeyboardsSearchKey() {
        val activity = open()
        assertTrue(TestSupport.idleUntil { activity.findViewById<RecyclerView>(R.id.rv_search).adapter!!.itemCount > 0 })
        val field = activity.findViewById<EditText>(R.id.etSearch)
        field.setText("mus")
        // Three letters need the search action; onEditorAction with IME_ACTION_SEARCH stands for
        // pressing that key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(TestSupport.idleUntil { backend.lastParams("/destinations")?.get("query") == "mus" })
    }

    @Test
    fun aSelectedLocationAndANoResultSectionEachShowTheirOwnItem() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_search)
        assertTrue(TestSupport.idleUntil { list.adapter!!.itemCount > 0 })
        // Only identifier and text vary between sections; every other field is an empty string,
        // false or null.
        fun section(identifier: String, text: String) = ModelSearchSeactions(identifier, "", "", false, "",
            arrayListOf(ModelSearchSectionListData(identifier, text, text, locationId = "", deepLink = "", imageUrl = "", searchParams = null)))
        activity.addSearchSections(arrayListOf(section("section_selected_location", "Muscat"), section("section_empty_view", "No match")), ArrayList())
        // The sections are added directly, so the list must be told to rebind before rows are
        // read.
        list.adapter!!.notifyDataSetChanged()
        val shown = rows(list)
        assertEquals(listOf("Muscat"), shown.mapNotNull { it.findViewById<TextView>(R.id.tvSearchLocationName)?.text?.toString() })
        // Each text is found only through its own layout's view id, which shows each section got
        // its own item.
        assertEquals(listOf("No match"), shown.mapNotNull { it.findViewById<TextView>(R.id.txtvw_no_search_result)?.text?.toString() })
    }

    @Test
    fun aQueryWithNoMatchShowsTheNoResultRowAndThePopularSection() {
        val activity = open()
        assertTrue(TestSupport.idleUntil { activity.findViewById<RecyclerView>(R.id.rv_search).adapter!!.itemCount > 0 })
        activity.findViewById<EditText>(R.id.etSearch).setText("zzzz")
        assertTrue(TestSupport.idleUntil { backend.lastParams("/destinations")?.get("query") == "zzzz" })
        val list = activity.findViewById<RecyclerView>(R.id.rv_search)
        assertTrue(TestSupport.idleUntil { rows(list).any { it.findViewById<View>(R.id.txtvw_no_search_result) != null } })
        val noResult = rows(list).first().findViewById<TextView>(R.id.txtvw_no_search_result)
        // The no-result row is first and quotes the query inside its message.
        assertEquals("No destinations match \"zzzz\"", noResult.text.toString())
        // No recent section appears here, as this test never seeds a search history.
        assertEquals(listOf("Popular destinations"), sectionTitles(activity))
    }

    @Test
    fun anEmptyQueryShowsPopularAndRecentAndClearingEmptiesRecent() {
        // A direct request to the stub's listing with search_type_id=3, made before the screen
        // opens, leaves one recent search. 3 is the locationId the first test stores for Muscat,
        // matching the recent row below.
        URL("${backend.baseUrl()}/hotels_listing?search_type_id=3").readText() // a search the user made earlier
        val activity = open()
        // Both sections arrive asynchronously, so this waits for exactly two titles.
        assertTrue(TestSupport.idleUntil { sectionTitles(activity).size == 2 })
        assertEquals(listOf("Popular destinations", "Recent searches"), sectionTitles(activity))

        // a popular destination is picked like a result
        val popular = rows(activity.findViewById(R.id.rv_search))[0].findViewById<RecyclerView>(R.id.rvPupolarSearch)
        assertEquals(3, popular.adapter!!.itemCount)

        val recent = rows(activity.findViewById(R.id.rv_search))[1]
        val recentRows = rows(recent.findViewById(R.id.rvPupolarSearch))
        assertEquals("Muscat", recentRows.single().findViewById<TextView>(R.id.tv_history_location_name).text.toString())

        // Tapping the history label asks for confirmation before anything is cleared.
        recent.findViewById<View>(R.id.tvHistory).performClick()
        val confirm = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        assertEquals("Clear your recent searches?", confirm.findViewById<TextView>(R.id.tvDetail).text.toString())
        confirm.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(TestSupport.idleUntil { backend.recentSearches().isEmpty() })
        assertTrue(TestSupport.idleUntil { sectionTitles(activity) == listOf("Popular destinations") })
        // Clearing empties the stub's store and drops the section but keeps the search screen
        // open.
        assertFalse(activity.isFinishing)

        // With the recent section gone, index 0 is the popular section, and its second item is
        // picked like a result.
        rows(rows(activity.findViewById(R.id.rv_search))[0].findViewById(R.id.rvPupolarSearch))[1].performClick()
        assertEquals("Ras Al Khaimah", FilterUserConfiguration.modelSearchResult.title)
        assertTrue(activity.isFinishing)
    }
}
