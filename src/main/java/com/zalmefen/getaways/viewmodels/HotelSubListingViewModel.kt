/*
 * Runs a hotel search with query parameters, sort value, offset and tag all supplied by the
 * caller, and publishes the reply in mData.
 */
package com.zalmefen.getaways.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelSearchDetailResponse

class HotelSubListingViewModel : ViewModel(){

    var mData: MutableLiveData<ModelSearchDetailResponse> = MutableLiveData()

    fun hitSearchApi(apiParams: HashMap<String, String>?, sortByValue: Int, offset: Int, API_TAG : String){
        // Attribute filters are passed as null, so the parameter map, which may itself be null,
        // drives the search.
        GetAwaysApisController.getHotelsListFromApi(API_TAG, sortByValue, offset, null, apiParams, object : VolleyCallListener<ModelSearchDetailResponse>{
            override fun onResponse(objectResponse: ModelSearchDetailResponse?) {
                mData.value = objectResponse
            }

            // Errors share mData with successes, and either callback may store null, so observers
            // can receive null.
            override fun onError(errorModel: ModelSearchDetailResponse?) {
                mData.value = errorModel
            }
        })
    }
}
