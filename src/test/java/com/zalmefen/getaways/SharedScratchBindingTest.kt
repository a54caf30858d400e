package com.zalmefen.getaways

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedScratchBindingTest {
    @Test
    fun bindingsInflate() {
        TestSupport.startApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        for (layout in listOf(R.layout.item_header_gta, R.layout.layout_header_title_gta, R.layout.layout_header_search_gta,
                R.layout.item_traveller_detail_title_gta, R.layout.item_traveller_detail_in_out_date_edit_gta,
                R.layout.activity_booking_gta, R.layout.activity_get_away_search_gta)) {
            val b = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), layout, parent, false)
            assertNotNull(b)
            b.executePendingBindings()
            println("OK " + activity.resources.getResourceEntryName(layout) + " " + b.javaClass.simpleName)
        }
        val d = Robolectric.buildActivity(com.zalmefen.getaways.activites.ActivityGetAwayDirection::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        println("OK direction " + d.isFinishing)
        val bk = Robolectric.buildActivity(com.zalmefen.getaways.booking.BookingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        println("OK booking title " + bk.findViewById<android.widget.TextView>(R.id.tv_header_title).text)
    }
}
