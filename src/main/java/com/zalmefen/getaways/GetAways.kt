/*
 * Keeps process-wide state for the getaways screens: an application context, the active
 * configuration and a shared Volley request queue. setContext must run first, because the queue,
 * the saved configuration and the activity launch all use that context. withConfig holds the
 * configuration, saves it as JSON and opens the home activity.
 */
package com.zalmefen.getaways

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.annotation.Keep

import com.android.volley.RequestQueue
import com.android.volley.VolleyLog
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.zalmefen.getaways.activites.ActivityGetAwaysHome
import com.zalmefen.getaways.utils.AppPreference

@Keep
object GetAways {

    /**
     * Volatile makes writes from withConfig or from the configs reload visible across threads.
     */
    @Volatile
    private lateinit var getAwaysConfigs: GetAwaysConfigs
    @Volatile
    @SuppressLint("StaticFieldLeak")
    private lateinit var applicationContext: Context

    /**
     * True only once setContext has run and a configuration has been assigned.
     */
    val isInitialized: Boolean
        get() = ::getAwaysConfigs.isInitialized && ::applicationContext.isInitialized

    var volleyRequestQueue: RequestQueue? = null
        get() {
            // The queue is created on the first read and reused afterwards, so every caller shares
            // one queue.
            if (field == null) {
                field = Volley.newRequestQueue(applicationContext)
                VolleyLog.DEBUG = false
            }
            return field
        }
        private set

    // Throws UninitializedPropertyAccessException until setContext has been called.
    fun getContext(): Context? {
        return applicationContext
    }

    fun setContext(context: Context) {
        applicationContext = context
    }

    // Falls back to the configuration persisted by withConfig when none is held in memory.
    val configs: GetAwaysConfigs?
        get() {
            if (!::getAwaysConfigs.isInitialized) {
                try {
                    val response = getContext()?.let { AppPreference.getValueForKey(it, "app_configuration_model", "") };
                    // An empty result means nothing was saved, since an empty string is the
                    // default passed to getValueForKey.
                    if (!response.isNullOrEmpty()) {
                        getAwaysConfigs =
                            Gson().fromJson(
                                response,
                                GetAwaysConfigs::class.java
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return if (::getAwaysConfigs.isInitialized) getAwaysConfigs else null
        }

    @JvmStatic
    fun withConfig(configs: GetAwaysConfigs) {
        getAwaysConfigs = configs

        try {
            getContext()?.let {
                val configJson = Gson().toJson(configs)
                // This is the same key the configs getter reads back.
                AppPreference.setValueForKey(it, "app_configuration_model", configJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getContext()?.let {
            val intent = Intent(it, ActivityGetAwaysHome::class.java)
            // This flag is needed because the stored context may not be an Activity, and starting
            // an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }
    }
}
