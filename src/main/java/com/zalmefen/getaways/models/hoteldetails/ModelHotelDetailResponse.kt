/*
 * Holds the hotel-detail JSON fields (data, success, message) and also acts as a ViewModel that
 * fetches them. getHotelDetailDataModel starts a load through loadData and returns LiveData at
 * once. The API callback later posts the parsed response or error body into modelHotelDetail, the
 * state both methods share.
 */
package com.zalmefen.getaways.models.hoteldetails

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener
import java.util.HashMap

data class ModelHotelDetailResponse(@SerializedName("data")
                                    val modelHotelDetailData: ModelHotelDetailData? = null,
                                    @SerializedName("success")
                                    val success: Boolean? = null,
                                    @SerializedName("message")
                                    val message: String? = null
) : ViewModel() {
    /**
     * Only set by getHotelDetailDataModel, so reading it before that call throws.
     */
    lateinit var modelHotelDetail: MutableLiveData<ModelHotelDetailResponse>

    fun getHotelDetailDataModel(hotelID: Int, apiParams: HashMap<String, String>?): LiveData<ModelHotelDetailResponse> {
        if (!::modelHotelDetail.isInitialized) {
            modelHotelDetail = MutableLiveData()
        }
        loadData(hotelID, apiParams)
        return modelHotelDetail
    }

    private fun loadData(hotelID: Int, apiParams: HashMap<String, String>?) {
        // Each load replaces the field, so the returned LiveData is this new instance, and
        // callbacks write into whichever instance the field holds when they fire.
        modelHotelDetail = MutableLiveData()
        GetAwaysApisController.getHotelDetailDataFromApi(hotelID, apiParams, object : VolleyCallListener<ModelHotelDetailResponse> {
            override fun onResponse(objectResponse: ModelHotelDetailResponse?) {
                if (objectResponse != null) {
                    modelHotelDetail.value = objectResponse
                }
            }

            // A null error still posts null, so observers must handle a null value.
            override fun onError(errorModel: ModelHotelDetailResponse?) {
                if (errorModel != null) {
                    modelHotelDetail.value = errorModel
                } else {
                    modelHotelDetail.value = null
                }
            }
        })
    }
}
