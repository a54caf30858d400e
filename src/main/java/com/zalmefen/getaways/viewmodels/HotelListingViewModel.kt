/*
 * Requests a page of hotels filtered by a list of hotel attributes from GetAwaysApisController,
 * and publishes the reply through modelSearchDetailResponse for the screen to observe.
 */
package com.zalmefen.getaways.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.HotelsAttributesItem
import com.zalmefen.getaways.models.ModelSearchDetailResponse

class HotelListingViewModel : ViewModel() {

    private val API_TAG: String = "ActivityGetAwaysHotelListing"
    // sorting parameter
    private var SORT_BY_VALUE = -1
    /**
     * Holds a successful reply, an error reply of the same type, or null, so observers must tell
     * these cases apart themselves.
     */
    var modelSearchDetailResponse: MutableLiveData<ModelSearchDetailResponse> = MutableLiveData()

    fun getHotelListing(offset: Int, hotelAttributesFilters: ArrayList<HotelsAttributesItem>){
        // The attribute list is the filter here and the parameter map is passed as null.
        GetAwaysApisController.getHotelsListFromApi(API_TAG, SORT_BY_VALUE, offset, hotelAttributesFilters, null, object : VolleyCallListener<ModelSearchDetailResponse>{
            override fun onResponse(objectResponse: ModelSearchDetailResponse?) {
                objectResponse?.let {
                    modelSearchDetailResponse.value = it
                }
            }

            // A null success reply is ignored, but a missing error body sets the value to null.
            override fun onError(errorModel: ModelSearchDetailResponse?) {
                if (errorModel != null){
                    modelSearchDetailResponse.value = errorModel
                } else {
                    modelSearchDetailResponse.value = null
                }
            }
        })
    }

}
