/*
 * Applies a hotel-detail response to its owning activity once the response is delivered. A missing
 * hotel detail shows an alert dialog whose dismissal finishes the screen. Otherwise the activity's
 * current model is stored, the data binding is set, and the image pager, its dot tabs and the
 * section pager are filled in. The activity holds all state here, and this observer only reads and
 * writes its fields and views.
 */
package com.zalmefen.getaways.activites

import android.arch.lifecycle.Observer
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdaptorImagesPager
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailResponse

internal class LoadDataObserver(val activity: ActivityGetAwaysHotelDetail) : Observer<ModelHotelDetailResponse> {

    override fun onChanged(responseHotelDetail: ModelHotelDetailResponse?) {
        // A closing activity gets no dialog or view changes, so the response is dropped.
        if (activity.isFinishing)
            return
        // Loading ends either way: the reload progress dialog and the shimmer are stopped.
        activity.progressLoading?.dismiss()
        activity.findViewById<ShimmerFrameLayout>(R.id.shimmerViewHotelDetail).stopShimmer()
        if (responseHotelDetail?.modelHotelDetailData?.hotelDetail == null) {
            val errorMessage = responseHotelDetail?.message ?: activity.getString(R.string.no_result_found)
            val dialogGetAwayAlert = DialogGetAwayAlert(activity, "", errorMessage, false)
            dialogGetAwayAlert.setOnDismissListener(LoadDataDismissListener(this))
            dialogGetAwayAlert.show()
        } else {
            activity.modelSelectedHotelDetail = responseHotelDetail.modelHotelDetailData.hotelDetail
            activity.activityGetAwaysHotelDetailBinding.modelHotelDetail = activity.modelSelectedHotelDetail
            activity.findViewById<ViewPager>(R.id.pagerHotelDetailHeader).adapter =
                    AdaptorImagesPager(activity, activity.modelSelectedHotelDetail?.hotelImages)
            activity.findViewById<TabLayout>(R.id.tabLayoutPagerHotelDetailHeaderDots)
                    .setupWithViewPager(activity.findViewById<ViewPager>(R.id.pagerHotelDetailHeader))
            // A new pager adapter per delivery, so a reload after new search criteria replaces
            // the tabs' fragments; the tab layout follows the pager's adapter.
            activity.findViewById<ViewPager>(R.id.pagerHotelDetail).adapter =
                    activity.AdapterHotelDetailPager(activity.supportFragmentManager, activity.modelSelectedHotelDetail)
        }
    }
}
