/*
 * Hosts the booking inquiry screen: it copies the "merchant_details" parcelable from the launching
 * intent into a fresh bundle and hands it to FragmentBookingInquiry, which it places in the
 * container.
 */
package com.zalmefen.getaways.activites

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import com.zalmefen.getaways.R
import com.zalmefen.getaways.fragments.bookings.FragmentBookingInquiry

class ActivityBookingInquiry : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_inquiry_gta)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val newBundle = Bundle()
            newBundle!!.putParcelable(
                "merchant_details",
                getIntent().getParcelableExtra("merchant_details")
            )
            addFragment(FragmentBookingInquiry.newInstance(newBundle))
        }
    }

    /**
     * Uses add rather than replace, so any fragment already in R.id.container stays beneath it.
     */
    private fun addFragment(destFragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, destFragment)
        transaction.commit()
    }
}
