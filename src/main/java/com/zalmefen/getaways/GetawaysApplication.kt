package com.zalmefen.getaways

import android.support.multidex.MultiDexApplication

import com.zalmefen.getaways.utils.TypefaceUtil

/**
 * Application entry point; extending MultiDexApplication lets the app load classes split across
 * more than one dex file.
 */
class GetawaysApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so the base application setup is complete first.
        setupCrashHandler()
    }

    private fun setupCrashHandler() {
    }

    private fun setUpFont() {
        // Any exception while loading or assigning a font is swallowed, leaving the system
        // typefaces in place.
        try {
            // Each call maps a built-in typeface name to a bundled asset font.
            TypefaceUtil.setDefaultFont(this, "MONOSPACE", "fonts/MuseoSans_300.otf")
            TypefaceUtil.setDefaultFont(this, "DEFAULT", "fonts/MuseoSans_500.otf")
            TypefaceUtil.setDefaultFont(this, "SERIF", "fonts/MuseoSans_700.otf")
            TypefaceUtil.setDefaultFont(this, "SANS_SERIF", "fonts/MuseoSans_500.otf")
        } catch (ignored: Exception) {
        }
    }
}
