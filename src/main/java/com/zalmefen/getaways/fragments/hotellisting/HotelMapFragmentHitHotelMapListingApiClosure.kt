/*
 * Receives the result of the map listing request from hitHotelMapListingApi and writes it straight
 * into the fragment's internal fields. On success it finishes the progress readout, appends the
 * items of every section except listing_banner to mapPinItemList, updates paging and zoom,
 * refreshes the cards and redraws the pins; on error it shows an alert. Both callbacks do nothing
 * once the activity is gone or finishing.
 */
package com.zalmefen.getaways.fragments.hotellisting

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.maps.model.LatLngBounds
import com.zalmefen.getaways.R
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.utils.FilterSingelton

/**
 * Holds the fragment strongly until the request calls back.
 */
class HotelMapFragmentHitHotelMapListingApiClosure internal constructor(
        private val fragment: HotelMapFragment
) : VolleyCallListener<ModelSearchDetailResponse> {

    override fun onResponse(objectResponse: ModelSearchDetailResponse?) {
        // Returning here leaves isLoading true and the progress views as they are.
        if (fragment.activity == null || fragment.requireActivity().isFinishing) return
        fragment.isLoading = false
        try {
            fragment.mCountDownTimer.cancel()
            fragment.mFunProgreeAnimation(100, 1000)
            // Hide the progress indicators once the completion animation has run, if the view
            // is still there
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                fragment.view?.findViewById<ProgressBar>(R.id.mPb)?.visibility = View.GONE
                fragment.view?.findViewById<TextView>(R.id.mTvProgress)?.visibility = View.GONE
            }, 1000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A null body stops after the progress is finished; after a reset the cards and pins stay
        // empty.
        if (objectResponse == null) return
        fragment.modelSearchDetailResponse = objectResponse
        fragment.builder = LatLngBounds.Builder()
        // Commas are removed before parsing, so 1,5 becomes 15F; a missing level keeps the current
        // zoom and non-numeric text throws.
        fragment.mapZoom = fragment.modelSearchDetailResponse?.data?.mapZoomLevel?.replace(",", "")?.toFloat() ?: fragment.mapZoom
        fragment.modelSearchDetailResponse?.data?.hotelsOutletListing?.let { data ->
            for (item in data) {
                // Only this section drives paging: with offset 0 and 20 items here, offset becomes
                // 20 and hasMoreToLoad true. A null sectionList throws here and in the addAll
                // below.
                if (item.sectionIdentifier == "search_similar_results") {
                    item.sectionList.let {
                        fragment.offset += it!!.size
                        fragment.hasMoreToLoad = it.isNotEmpty()
                    }
                }
                if (item.sectionIdentifier != "listing_banner")
                    fragment.mapPinItemList.addAll(item.sectionList!!)
            }
            fragment.adapterHotelMapListing.setData(fragment.mapPinItemList)
            // Handler() uses the calling thread's looper. Pin tags come out as positions in
            // mapPinItemList, matching the adapter.
            Handler().postDelayed({
                fragment.addMapMarkers(fragment.mapPinItemList)
            }, 100)
            // The bottom bar stays usable when there are pins or any filter is set;
            // selected_filters must not be null.
            fragment.binding.isBottomBarEnable = fragment.mapPinItemList.size > 0 || FilterSingelton.instance.selected_filters!!.size > 0 || fragment.hotelAttributesFilters.size > 0
        }
    }

    /**
     * Unlike onResponse, the progress views are hidden at once; a missing view throws inside the
     * try and is only printed.
     */
    override fun onError(errorModel: ModelSearchDetailResponse?) {
        if (fragment.activity == null || fragment.requireActivity().isFinishing) return
        fragment.binding.isBottomBarEnable = fragment.mapPinItemList.size > 0 || FilterSingelton.instance.selected_filters!!.size > 0 || fragment.hotelAttributesFilters.size > 0

        try {
            fragment.mCountDownTimer.cancel()
            fragment.mFunProgreeAnimation(100, 1000)
            fragment.view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            fragment.view!!.findViewById<ProgressBar>(R.id.mPb).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.mTvProgress).visibility = View.GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Falls back to the generic message when the error carries none.
        DialogGetAwayAlert(fragment.requireActivity(), "", errorModel?.message
                ?: fragment.getString(R.string.opps_wrong), false).show()
        fragment.isLoading = false
    }
}
