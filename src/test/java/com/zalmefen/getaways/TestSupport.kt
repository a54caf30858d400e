package com.zalmefen.getaways

import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.customviews.calandercontent.BaseSelectDataPickerAdapter
import com.zalmefen.getaways.customviews.calandercontent.NavDataPicker
import com.zalmefen.getaways.customviews.calandercontent.SampleDate
import com.zalmefen.getaways.dialoges.DialogGetAwayDateSelection
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** Shared by the tests: the backend stand-in on the launcher's port, and a bounded main-looper wait. */
object TestSupport {
    private var backend: BackendStub? = null

    /** Starts the backend stand-in (once per JVM) on the port of the launcher's customUrl setting. */
    fun backend(): BackendStub {
        backend?.let { return it }
        val url = RuntimeEnvironment.getApplication().getString(R.string.settings_custom_url)
        return BackendStub.start(Uri.parse(url).port).also { backend = it }
    }

    /** The embedding app's start (the launcher activity), then the config from the backend, as home loads it. */
    fun startApp(): BackendStub {
        val backend = backend().also { it.reset() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var loaded: Boolean? = null
        Configuration.fetchConfig(object : OnConfigurationLoadListener {
            override fun onConfigurationLoadListener(isSuccess: Boolean) { loaded = isSuccess }
        })
        check(idleUntil { loaded != null } && loaded == true) { "config not loaded" }
        return backend
    }

    /** Opens the listing as home does (the config's stay) and returns it with the laid-out hotel row of that title. */
    fun listingRow(title: String): Pair<ActivityGetAwaysHotelListing, View> {
        val listing = Robolectric.buildActivity(ActivityGetAwaysHotelListing::class.java).setup().get()
        check(idleUntil { listing.adapterHotelListing.getDataList().isNotEmpty() }) { "no listing" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val similar = listing.adapterHotelListing.getDataList().indexOfFirst { it.sectionIdentifier == "search_similar_results" }
        val list = listing.findViewById<RecyclerView>(R.id.verticalMainRecyclerView).findViewHolderForAdapterPosition(similar)!!
            .itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvTitle).text.toString() == title }
        return listing to row
    }

    /** Midnight UTC of the day so many days from today: the days the dates dialog's cells stand for. */
    fun utcDay(daysFromToday: Int): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        add(Calendar.DAY_OF_MONTH, daysFromToday)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** Taps the day cell of the given day in the dates dialog, scrolling it into view first. */
    @Suppress("UNCHECKED_CAST")
    fun tapDay(dialog: DialogGetAwayDateSelection, day: Calendar) {
        val days = dialog.findViewById<NavDataPicker>(R.id.date_picker).contentRecyclerView
        val position = (days.adapter as BaseSelectDataPickerAdapter<SampleDate>).indexOf(day)
        assertTrue("day in the calendar", position >= 0)
        days.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        days.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Runs one GetAwaysApisController call; returns the answer and whether it came through onResponse. */
    fun <T> call(request: (VolleyCallListener<T>) -> Unit): Pair<T?, Boolean> {
        var result: Pair<T?, Boolean>? = null
        request(object : VolleyCallListener<T> {
            override fun onResponse(objectResponse: T?) { result = objectResponse to true }
            override fun onError(errorModel: T?) { result = errorModel to false }
        })
        check(idleUntil { result != null }) { "no answer" }
        return result!!
    }

    /** Idles the main looper (Volley and Rx deliver there) until [done] holds, for at most [seconds]. */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}
