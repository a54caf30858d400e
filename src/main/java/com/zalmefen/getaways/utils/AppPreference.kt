/*
 * Reads and writes string, int, long and boolean values in one private SharedPreferences file held
 * by a singleton. The singleton first tries to open the file through GetAways.getContext() and
 * otherwise opens it lazily from the Context passed to each call. A missing key returns the
 * caller's default, while the int, long and boolean getters fall back to zero or false when the
 * file could not be opened.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.content.SharedPreferences

import com.zalmefen.getaways.GetAways

object AppPreference {

    private val ENTERTAINER_GO_APP_PREFERENCE_NAME = "getaways_app_preferences"
    /**
     * Null until a Context is available; every accessor checks it before use, so reads return null
     * or a fallback instead of throwing.
     */
    private var getawaysAppPrefs: SharedPreferences? = null

    /**
     * Runs once, on first access to the object; if getContext() yields null the field stays null
     * until a later call supplies a Context.
     */
    init {
        getawaysAppPrefs = GetAways.getContext()?.getSharedPreferences(ENTERTAINER_GO_APP_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Opens the file only while it is still unopened, so repeated calls keep the first instance.
     */
    private fun initializeSharedPreferences(context: Context) {
        if (getawaysAppPrefs == null) {
            getawaysAppPrefs = context.getSharedPreferences(ENTERTAINER_GO_APP_PREFERENCE_NAME, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun getDeviceLatitude(context: Context): String? {
        if (getawaysAppPrefs == null) {
            initializeSharedPreferences(context)
        }
        // Coordinates are stored as strings, and "0" comes back when no latitude has been saved.
        return getawaysAppPrefs?.getString(Constants.ENTERTAINER_LATITUDE_KEY, "0")
    }

    @JvmStatic
    fun getDeviceLongitude(context: Context): String? {
        if (getawaysAppPrefs == null) {
            initializeSharedPreferences(context)
        }
        return getawaysAppPrefs?.getString(Constants.ENTERTAINER_LONGITUDE_KEY, "0")
    }

    @JvmStatic
    fun getSystemLanguage(context: Context): String? {
        if (getawaysAppPrefs == null) {
            initializeSharedPreferences(context)
        }
        return getawaysAppPrefs?.getString(Constants.ENTERTAINER_SYSTEM_LANGUAGE, "en")
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: String): String? {
        initializeSharedPreferences(context)
        return getawaysAppPrefs?.getString(key, defaultValue)
    }

    @JvmStatic
    fun setValueForKey(context: Context, key: String, Value: String): Unit? {
        initializeSharedPreferences(context)
        // apply() queues the write without waiting for disk; the result is Unit, or null when the
        // file could not be opened.
        return getawaysAppPrefs?.edit()?.putString(key, Value)?.apply()
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: Int): Int {
        initializeSharedPreferences(context)
        // The ?: 0 covers only an unopened file; a missing key already returns defaultValue.
        return getawaysAppPrefs?.getInt(key, defaultValue) ?: 0
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: Long): Long {
        initializeSharedPreferences(context)
        return getawaysAppPrefs?.getLong(key, defaultValue) ?: 0L
    }

    @JvmStatic
    fun getValueForKey(context: Context, key: String, defaultValue: Boolean): Boolean {
        initializeSharedPreferences(context)
        return getawaysAppPrefs?.getBoolean(key, defaultValue) ?: false
    }


}
