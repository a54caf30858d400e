/*
 * Bundles the parsed home API envelope with a ViewModel that publishes its "data" object through
 * LiveData. getHomeDataModel() must run before loadHomeData(). Otherwise the callbacks write to an
 * uninitialized lateinit field and throw.
 */
package com.zalmefen.getaways.models.home

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.google.gson.annotations.SerializedName
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.VolleyCallListener

/**
 * Holds the response of Home Data API
 */
class ModelHomeDataResponse : ViewModel() {
    @SerializedName("data")
    var modelHomeDataModel: ModelHomeData? = null

    lateinit var modelHomeLiveDataModel: MutableLiveData<ModelHomeData>

    /**
     * Creates the LiveData lazily, so repeated calls return the same instance.
     */
    fun getHomeDataModel(): LiveData<ModelHomeData> {
        if (!this::modelHomeLiveDataModel.isInitialized) {
            modelHomeLiveDataModel = MutableLiveData()
        }
        return modelHomeLiveDataModel
    }

    fun loadHomeData() {
        GetAwaysApisController.getHomeDataFromApi(object : VolleyCallListener<ModelHomeDataResponse> {
            override fun onResponse(objectResponse: ModelHomeDataResponse?) {
                // A null success response leaves the current value unchanged.
                if (objectResponse != null) {
                    modelHomeLiveDataModel.value = objectResponse.modelHomeDataModel
                }
            }

            // An error body that still carries data is published just like a success.
            override fun onError(errorModel: ModelHomeDataResponse?) {
                if (errorModel != null) {
                    modelHomeLiveDataModel.value = errorModel.modelHomeDataModel
                } else {
                    // Observers receive null when the error has no body.
                    modelHomeLiveDataModel.value = null
                }
            }
        })
    }
}
