/*
 * Shared key strings and an English default locale, held in a companion object; LOGIN_USER_ID_KEY
 * takes its own property name, "LOGIN_USER_ID_KEY", as its value.
 */
package com.zalmefen.getaways.utils

import java.util.Locale

class Constants {

    companion object {
        var APP_CATEGORY_ID_KEY = "category_id"
        var APP_CATEGORY_TITLE_KEY = "category_title"

        var ENTERTAINER_SYSTEM_LANGUAGE = "sys_language"

        var ENTERTAINER_LATITUDE_KEY = "latitude"
        var ENTERTAINER_LONGITUDE_KEY = "longitude"

        //pref keys
        @JvmField
        var LOGIN_USER_ID_KEY: String = Constants.Companion::LOGIN_USER_ID_KEY.name
        @JvmField
        var LOGIN_USER_MEMBER_KEY = ""
        @JvmField
        val localeDefault: Locale = Locale.ENGLISH
    }
}
