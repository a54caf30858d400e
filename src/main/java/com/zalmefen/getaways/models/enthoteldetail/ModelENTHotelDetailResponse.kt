/*
 * Holds the parsed hotel detail reply, made of data, a success flag and a message, and also acts
 * as a ViewModel that fetches that reply. A caller asks getENTHotelDetailDataModel for one
 * merchant's details. loadHomeData then starts the request through GetAwaysApisController, and its
 * listener pushes the reply or the error body into modelHotelDetail, which the caller observes.
 */
package com.zalmefen.getaways.models.enthoteldetail

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener

data class ModelENTHotelDetailResponse(
    @SerializedName("data")
    val data: ModelENTHotelDetailData? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
) : ViewModel() {
    lateinit var modelHotelDetail: MutableLiveData<ModelENTHotelDetailResponse>

    /**
     * The LiveData handed back is the one loadHomeData creates, because the return reads the field
     * after that call. Observers therefore see a value only once the request's listener sets it.
     * apiParams may be null and is passed on unchanged.
     */
    fun getENTHotelDetailDataModel(merchantID: Int, apiParams: HashMap<String, String>?): LiveData<ModelENTHotelDetailResponse> {
        if (!this::modelHotelDetail.isInitialized) {
            modelHotelDetail = MutableLiveData()
        }
        loadHomeData(merchantID, apiParams)
        return modelHotelDetail
    }

    private fun loadHomeData(merchantID: Int, apiParams: HashMap<String, String>?) {
        modelHotelDetail = MutableLiveData<ModelENTHotelDetailResponse>()

        GetAwaysApisController.getENTHotelDetailDataFromApi(merchantID, apiParams, object : VolleyCallListener<ModelENTHotelDetailResponse> {

            override fun onResponse(objectResponse: ModelENTHotelDetailResponse?) {
                run {
                    // A null reply is ignored, so observers get no update for it.
                    if (objectResponse != null) {
                        modelHotelDetail.value = objectResponse
                    }
                }
            }

            override fun onError(errorModel: ModelENTHotelDetailResponse?) {
                run {
                    if (errorModel != null) {
                        modelHotelDetail.value = errorModel
                    } else {
                        // With no error body, observers receive null, so they must treat a null
                        // value as a failure.
                        modelHotelDetail.value = null
                    }
                }
            }
        })
    }
}
