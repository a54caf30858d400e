/*
 * The project's rounded image view: the served com.makeramen:roundedimageview view under the name
 * the adapters and layouts use.
 */
package com.zalmefen.getaways.customviews

import android.content.Context
import android.util.AttributeSet

open class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.makeramen.roundedimageview.RoundedImageView(context, attrs, defStyle)
