/*
 * Page listener of the hotel detail pager. The tab layout set up with the same pager already follows
 * the selected page, and the tab listener logs the analytics, so page changes need nothing more.
 */
package com.zalmefen.getaways.activites

import android.support.v4.view.ViewPager

internal class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }
}
