/*
 * Robolectric tests for storing and syncing analytics. setUp starts the app and fetches the config
 * through TestSupport, then opens an analytics session with the config token. Each test logs
 * events through AnalyticsEventJsonHandler and reads them back from the database through ORMLite
 * DAOs. The first test checks that events are filed under the session row, numbered in sequence,
 * sent in one post to the BackendStub server and then deleted. The second points the analytics URL
 * at a closed port and checks that the event survives the failed post.
 */
package com.zalmefen.getaways

import android.app.Application
import android.net.Uri
import com.android.volley.RequestQueue
import com.j256.ormlite.dao.Dao
import com.zalmefen.getaways.analyticshandlers.AnalyticsDatabaseHelper
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventHandler
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.models.AnalyticsEventDataModel
import com.zalmefen.getaways.models.AnalyticsSessionDataModel
import com.zalmefen.getaways.models.configurationdata.Configuration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger

/** Events logged as a screen logs them are stored under the session, synced and removed. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private lateinit var app: Application
    /**
     * A getter, so each use asks TestSupport, which starts the server once per JVM and then
     * returns that same instance.
     */
    private val backend get() = TestSupport.backend()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // the launcher's start, then the config as home loads it
        TestSupport.startApp()
        // startApp runs the launcher first, which fills GetAways.configs, the source of the token
        // used here.
        AnalyticsEventHandler.onStartSession(app, GetAways.configs?.token)
    }

    private fun storedEvents(): List<AnalyticsEventDataModel> {
        // The first test reads stored[0] and stored[1] as the first and second events logged, so
        // it relies on queryForAll returning rows in insertion order.
        val dao: Dao<AnalyticsEventDataModel, Int> = AnalyticsDatabaseHelper(app).getDao(AnalyticsEventDataModel::class.java)
        return dao.queryForAll()
    }

    private fun logSearchClick(destination: String) {
        // Shared by both tests, so the stored payload's destination_id shows which test's event is
        // present.
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOME.identifier,
            EnumAnalyticsEvents.CLICK_SEARCH.identifier, JSONObject().put("destination_id", destination), true)
    }

    @Test
    fun loggedEventsAreStoredUnderTheSessionThenSentAndRemoved() {
        logSearchClick("dubai")
        // The second event is on another screen (HOTEL_MAP) and carries a numeric hotel_id, giving
        // the screen sequence a change to count.
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_MAP.identifier,
            EnumAnalyticsEvents.CLICK_DIRECTIONS.identifier, JSONObject().put("hotel_id", 7), true)

        val sessionDao: Dao<AnalyticsSessionDataModel, Int> = AnalyticsDatabaseHelper(app).getDao(AnalyticsSessionDataModel::class.java)
        // single fails unless exactly one session row carries the settings token, so a duplicate
        // session would show up here.
        val session = sessionDao.queryForAll().single { it.events_session_token == app.getString(R.string.settings_token) }
        val stored = storedEvents()
        assertEquals(2, stored.size)
        // Every stored event must point at that session's id, which ties the events to the session
        // opened in setUp.
        assertTrue(stored.all { it.session_info_id == session.session_info_id })
        val first = JSONObject(stored[0].event_json)
        // The payload holds the enum identifiers as plain strings (click_search, home) and merges
        // the caller's fields, such as destination_id, at top level.
        assertEquals("click_search", first.getString("action"))
        assertEquals("home", first.getString("current_screen"))
        assertEquals("dubai", first.getString("destination_id"))
        // each event moves the sequence on, each screen change the screen sequence
        assertEquals(first.getInt("sequence_no") + 1, JSONObject(stored[1].event_json).getInt("sequence_no"))
        assertEquals(first.getInt("screen_sequence_number") + 1, JSONObject(stored[1].event_json).getInt("screen_sequence_number"))

        // The sync posts the stored events to the analytics URL; its answer is delivered on the
        // main looper, hence the idle wait below.
        AnalyticsEventHandler.syncEvents(false)

        // Waits for both sides: the backend has seen a post and the local table is empty; the
        // second test checks that rows remain when the post fails.
        assertTrue(TestSupport.idleUntil { backend.analyticsEvents().isNotEmpty() && storedEvents().isEmpty() })
        // single also proves the two events went out together in one post, not one post each.
        val post = backend.analyticsEvents().single()
        // The events field arrives as a JSON array written into a string, so it is parsed again;
        // its order must match the logging order.
        val sent = JSONArray(post["events"] as String)
        assertEquals(listOf("click_search", "click_directions"), (0 until sent.length()).map { sent.getJSONObject(it).getString("action") })
        // The post carries the session token, equal to the settings_token resource that the
        // session was opened with.
        assertEquals(app.getString(R.string.settings_token), post["session_token"])
    }

    @Test
    fun eventsAreKeptWhenThePostFails() {
        // Counts finished Volley requests, whether they succeeded or failed, so the test can wait
        // for the failed post without a fixed sleep.
        val finished = AtomicInteger()
        val listener = RequestQueue.RequestFinishedListener<Any> { finished.incrementAndGet() }
        GetAways.volleyRequestQueue!!.addRequestFinishedListener(listener)
        // Binding port 0 gets a free port from the OS, and closing the socket at once leaves
        // nothing listening there, so the post cannot connect.
        val deadPort = ServerSocket(0).use { it.localPort }
        // The host stays the backend's and only the port changes, so just the analytics post fails
        // while other requests still reach the server.
        val host = Uri.parse(app.getString(R.string.settings_custom_url)).host
        Configuration.config!!.analyticsUrl = "http://$host:$deadPort/"
        logSearchClick("paris")

        AnalyticsEventHandler.syncEvents(false)

        assertTrue(TestSupport.idleUntil { finished.get() > 0 })
        // Removed so the counter does not stay on the shared request queue after this test.
        GetAways.volleyRequestQueue!!.removeRequestFinishedListener(listener)
        // Exactly the one event logged in this test remains, showing that a failed post deletes
        // nothing.
        assertEquals(listOf("paris"), storedEvents().map { JSONObject(it.event_json).getString("destination_id") })
        assertTrue(backend.analyticsEvents().isEmpty())
    }
}
