/*
 * Applies a hotel-detail response to its owning activity once the response is delivered. A missing
 * hotel detail shows an alert dialog. Otherwise the activity's current model is stored, the data
 * binding is set, and the detail list, image pager, dot tabs, first outlet, outlet list and
 * merchant name are all filled in. The activity holds all state here, and this observer only reads
 * and writes its fields and views.
 */
package com.zalmefen.getaways.activites

import android.arch.lifecycle.Observer
import android.support.design.widget.TabLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdaptorImagesPager
import com.zalmefen.getaways.adaptors.hoteldetails.AdaptorENTHotelDetail
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailResponse
import android.support.v4.view.ViewPager

internal class LoadMerchantDetailObserver(val mActivity: ActivityGetAwaysENTHotelDetail) :
    Observer<ModelENTHotelDetailResponse> {

    override fun onChanged(responseENTHotelDetail: ModelENTHotelDetailResponse?) {
        // A closing activity gets no dialog or view changes, so the response is dropped.
        if (mActivity.isFinishing)
            return
        // Loading ends either way, so the shimmer is stopped before the branch.
        mActivity.findViewById<ShimmerFrameLayout>(R.id.shimmerViewENTHotelDetail).stopShimmer()
        // A null response, null data or null hotelDetail all lead to the error path. The server
        // message is used when present, and the no_result_found string otherwise.
        if (responseENTHotelDetail?.data?.hotelDetail == null) {
            val errorMessage = responseENTHotelDetail?.message ?: mActivity.getString(R.string.no_result_found)
            val dialogGetAwayAlert = DialogGetAwayAlert(mActivity, "", errorMessage, false)
            dialogGetAwayAlert.setOnDismissListener(MerchantDetailDismissListener(this))
            dialogGetAwayAlert.show()
        } else {
            mActivity.modelCurrentENTHotelDetail = responseENTHotelDetail?.data?.hotelDetail
            // The binding has no model only before the first successful delivery, so logEvent
            // fires once even if the observer is called again.
            if (mActivity.binding.modelMerchantDetail == null)
                mActivity.logEvent(mActivity.modelCurrentENTHotelDetail)
            mActivity.binding.modelMerchantDetail = responseENTHotelDetail?.data?.hotelDetail
            mActivity.findViewById<RecyclerView>(R.id.recyclerENTHotelDetail).adapter = AdaptorENTHotelDetail(
                    mActivity,
                    mActivity.modelCurrentENTHotelDetail?.details,
                    mActivity.modelCurrentENTHotelDetail)
            mActivity.findViewById<ViewPager>(R.id.pagerHotelDetailHeader).adapter = AdaptorImagesPager(mActivity, mActivity.modelCurrentENTHotelDetail?.merchantImages)
            // Only a non-null, non-empty outlet list selects an outlet, and the first entry is the
            // default.
            if (mActivity.modelCurrentENTHotelDetail?.outlets != null && (mActivity.modelCurrentENTHotelDetail?.outlets?.size
                            ?: 0) > 0) {
                mActivity.modelCurrentSelectedOutlet = mActivity.modelCurrentENTHotelDetail?.outlets!![0]
                mActivity.findViewById<TextView>(R.id.tvOutletName).text = mActivity.modelCurrentSelectedOutlet?.name
                // The location icon is shown only when both coordinates are nonzero. This branch
                // never hides it again.
                if (mActivity.modelCurrentSelectedOutlet?.lat != 0.0 && mActivity.modelCurrentSelectedOutlet?.lng != 0.0)
                    mActivity.findViewById<ImageView>(R.id.ivLocationIcon).visibility = View.VISIBLE
                mActivity.findViewById<AppCompatTextView>(R.id.tvOtherOutlet).text = mActivity.modelCurrentENTHotelDetail?.otherLocationTitle ?: ""
                // Runs after modelCurrentSelectedOutlet is assigned, so the activity sees the new
                // outlet.
                mActivity.notifyNewOutletSelected()
            }
            // The dot tabs are bound only after the pager adapter is set, so the tab count matches
            // the image count.
            mActivity.findViewById<TabLayout>(R.id.tabLayoutPagerHotelDetailHeaderDots)
                    .setupWithViewPager(mActivity.findViewById<ViewPager>(R.id.pagerHotelDetailHeader))

            // This runs even when outlets is null or empty.
            mActivity.outletsList = mActivity.modelCurrentENTHotelDetail?.outlets
            mActivity.merchantName = mActivity.modelCurrentENTHotelDetail?.merchantName ?: ""
        }
    }
}
