package com.zalmefen.getaways.utils

import android.content.Context
import android.graphics.Typeface

object TypefaceUtil {

    /** Replaces one of Typeface's static defaults (DEFAULT, SANS_SERIF, ...) with a font from assets. */
    @JvmStatic
    fun setDefaultFont(context: Context, staticTypefaceFieldName: String, fontAssetName: String) {
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        val field = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
        field.isAccessible = true
        field.set(null, regular)
    }
}
