/*
 * Kotlin bridge to native functions in the native-lib library. The companion's init loads the
 * library and creates the shared instance on first use of the class, and every member is an
 * external JNI function returning a String.
 */
package com.zalmefen.getaways.utils

class CLibController{
    companion object {
        lateinit var instance: CLibController

        // Loads the 'native-lib' library when the class is first used.
        init {
            System.loadLibrary("native-lib")
            instance = CLibController()
        }
    }

    external fun stringFromJNI(): String
    external fun getU(key :String): String
    external fun getUP(key :String): String
    external fun getX(): String
    external fun getBaseUrlOnline(buildVarent: String): String
    external fun getApiVersion(buildVarent: String): String
    external fun getBundleUrlOnline(buildVarent: String): String
    external fun getCR(): String
    external fun hide(key: String, value: String): String
}
