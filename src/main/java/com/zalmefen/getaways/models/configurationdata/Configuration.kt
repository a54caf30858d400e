/*
 * Keeps one app-wide configuration in memory. It fills that value from the API and saves it as
 * JSON in app preferences, so later reads can restore it without a network call. fetchConfig
 * stores the response, writes the JSON, applies the preselected home content and then reports
 * success or failure to the listener. When nothing is held in memory, config reloads the value
 * from preferences.
 */
package com.zalmefen.getaways.models.configurationdata

import com.google.gson.Gson
import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.AppPreference

object Configuration {

    @Volatile
    private lateinit var configuration: ModelConfigurationData

    /**
     * Synchronized function to fetch configuration from api
     */
    @Synchronized
    fun fetchConfig(onConfigurationLoadListener: OnConfigurationLoadListener?) {
        GetAwaysApisController.getConfigDataFromApi(object :
            VolleyCallListener<ModelConfiguration?> {
            override fun onResponse(objectResponse: ModelConfiguration?) {
                // A missing response or missing data field counts as a failure, and any
                // configuration already held is left in place.
                if (objectResponse?.data == null) {
                    onConfigurationLoadListener?.onConfigurationLoadListener(false)
                    return
                }
                // This is assigned before saving, so the value stays in memory even if
                // serialization or storage throws.
                configuration = objectResponse.data!!
                try {
                    GetAways.getContext()?.let {
                        AppPreference.setValueForKey(it, "api_configuration_model", Gson().toJson(configuration))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // This runs outside the try, and the listener is told true even when saving to
                // preferences failed.
                GetAways.getContext()?.let { FilterUserConfiguration.setPreSelectedContent(it, configuration.preSelectedHomeContent) }
                onConfigurationLoadListener?.onConfigurationLoadListener(true)
            }

            override fun onError(errorModel: ModelConfiguration?) {
                onConfigurationLoadListener?.onConfigurationLoadListener(false)
            }
        })
    }

    /**
     * Synchronized getter to get configuration instance from cache
     */
    @get:Synchronized
    val config: ModelConfigurationData?
        get() {
            // Preferences are read only when memory is empty. An empty or missing stored string,
            // or a parse error, leaves it empty and the getter returns null.
            if (!::configuration.isInitialized) {
                try {
                    var json = GetAways.getContext()?.let { AppPreference.getValueForKey(it, "api_configuration_model", "") }
                    if (!json.isNullOrEmpty()) {
                        configuration = Gson().fromJson(json, ModelConfigurationData::class.java)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            return if (::configuration.isInitialized) configuration else null
        }

    /**
     * Returns if the configuration is initialized
     * @return Returns true if the configuration is initialized
     */
    val isInitialized: Boolean
        /**
         * This ignores preferences, so it stays false until a fetch succeeds or config restores
         * the saved copy.
         */
        @Synchronized get() = ::configuration.isInitialized
}
