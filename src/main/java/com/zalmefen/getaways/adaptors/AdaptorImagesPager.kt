/*
 * Pages through a list of hero image URLs, one full-width page per URL, inflating each page when
 * the pager asks for it and loading its image through ConstantFunctions.loadARGBImage. The page
 * view itself is the key object for each position, which isViewFromObject compares by identity and
 * destroyItem removes from the container.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.utils.ConstantFunctions

class AdaptorImagesPager(private val activity: Activity, private var listLargeHeroUrls : ArrayList<String>?):PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity)
        val layout = inflater.inflate(R.layout.item_hero_photo_gta, collection, false) as ViewGroup
        // PagerAdapter leaves attaching the page to instantiateItem, so the view is added to the
        // container here.
        collection.addView(layout)
        setScreenViews(layout, position)
        return layout
    }

    private fun setScreenViews(view: View, position: Int) {
        val imgViewSlide = view.findViewById<View>(R.id.imageView_slide) as ImageView
        ConstantFunctions.loadARGBImage(activity,listLargeHeroUrls?.get(position),imgViewSlide)
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getPageWidth(position: Int): Float {
        return 1f
    }



    override fun getCount(): Int {
        // A null URL list yields zero pages.
        return listLargeHeroUrls?.size ?: 0
    }
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // all pages are rebuilt from the current list.
        return POSITION_NONE
    }

}
