/*
 * Data binding adapters that let layout XML attributes drive view setup: strike-through text,
 * remote images and compound start or end icons loaded with Glide, top padding below the status
 * bar, theme background colors, and text colors parsed from strings. Each top-level function is
 * registered for its attribute names through @BindingAdapter, and the generated binding code calls
 * it with the bound value. The icon adapters load into a SimpleTarget whose callback places the
 * drawable, so an icon appears only after Glide finishes loading.
 */
package com.zalmefen.getaways.utils

import android.databinding.BindingAdapter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalmefen.getaways.R

/**
 * Toggles only the strike-through bit of paintFlags, so flags such as underline or anti-alias stay
 * as they were.
 */
@BindingAdapter("strike")
fun setStrike(textView: TextView, isStrike: Boolean) {
    if (isStrike) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // ANDing with the inverted flag clears that one bit and leaves every other bit unchanged.
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * Data binding for handling image view image set
 *
 * @param imageView ImageView in which you have to set the image
 * @param url       Image url to load image in imageView
 */
@BindingAdapter("image_url")
fun setImageUrl(imageView: ImageView, url: String?) {

    // Glide ties the request to the view's context, so the load follows that context's lifecycle.
    Glide.with(imageView.context).load(url)
        .into(imageView)
}

/**
 * The bound value is ignored; any binding sets the top padding to the status bar height from
 * Utils.getSystemStatusBarSize and zeroes the other three sides, replacing padding from the
 * layout.
 */
@BindingAdapter("custom_padding")
fun setCustomTopPadding(view: View, nothing: String?){
    view.setPadding(0,Utils.getSystemStatusBarSize(view.context), 0 , 0)
}

/**
 * With false the background is left as it is rather than reset.
 */
@BindingAdapter("backgroundPrimaryColor")
fun setBackgroundPrimaryColor(view: View, isChange: Boolean){
    if (isChange)
        view.setBackgroundColor(view.resources.getColor(R.color.colorPrimaryGTA))
}

@BindingAdapter("backgroundPrimaryDarkColor")
fun setBackgroundPrimaryDarkColor(view: View, isChange: Boolean){
    if (isChange)
        view.setBackgroundColor(view.resources.getColor(R.color.colorPrimaryDarkGTA))
}

/**
 * Data binding for setting icon image at start of the view(TextView or Button etc).
 *
 * @param view        View at which image is going to set
 * @param iconStartUrl Url of image which will attached at start of the view
 */
@BindingAdapter(
    value = ["bind:iconStartUrl", "bind:iconSize"],
    requireAll = false
)
/**
 * requireAll = false lets a layout set either attribute alone; an absent iconSize arrives as null.
 */
fun setIconStart(view: View, iconStartUrl: String?, iconSize: Float?) {
    // A null or empty url loads nothing and clears nothing, so any earlier icon stays on the view.
    if (!TextUtils.isEmpty(iconStartUrl)) {
        // Only the start slot gets the drawable; the call passes null for top, end and bottom,
        // which removes drawables already in those slots.
        val target = object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (view is TextView) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        resource,
                        null,
                        null,
                        null
                    )
                } else if (view is EditText) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        resource,
                        null,
                        null,
                        null
                    )
                }
            }


        }
        // A size above zero requests a square of that many pixels, truncated and fitted with
        // fitCenter: 24.7f gives 24 by 24. Null, zero or a negative size loads the image at its
        // source size.
        if (iconSize?: 0.0f > 0.0f) {
            Glide.with(view.context)
                .load(iconStartUrl)
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(iconSize?.toInt()?: 0, iconSize?.toInt()?: 0)
                        .fitCenter()
                )
                .into(target)
        } else {
            // ARGB_8888 is requested in both branches to keep full color and alpha for the icon.
            Glide.with(view.context).load(iconStartUrl)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(target)
        }
    }
}

/**
 * Data binding for setting icon image at end of the view(TextView or Button etc).
 *
 * @param view      View at which image is going to set
 * @param iconEndUrl Url of image which will attached at end of the view
 */
@BindingAdapter(
    value = ["bind:iconEndUrl", "bind:iconSizeEnd"],
    requireAll = false
)
/**
 * Works like setIconStart but fills the end slot, and its sized branch applies no fitCenter.
 */
fun setIconEnd(view: View, iconEndUrl: String?, iconSizeEnd: Float?) {
    if (!TextUtils.isEmpty(iconEndUrl)) {
        val target = object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (view is TextView) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        resource,
                        null
                    )
                } else if (view is EditText) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        resource,
                        null
                    )
                }
            }
        }

        // For example, iconSizeEnd 32f overrides the bitmap to 32 by 32 pixels; any value of zero
        // or below keeps the source size.
        if (iconSizeEnd?: 0.0f > 0.0f) {
            Glide.with(view.context)
                .load(iconEndUrl)
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(
                            iconSizeEnd?.toInt()?: 0, iconSizeEnd?.toInt()?: 0
                        )
                )
                .into(target)
        } else {
            Glide.with(view.context)
                .load(iconEndUrl)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(target)
        }
    }
}

/**
 * Accepts colors with or without a leading #, so "FF0000" becomes "#FF0000"; null or empty input
 * leaves the color unchanged.
 */
@BindingAdapter("textViewTextColor")
fun setTextViewTextColor(view: TextView, textColor : String?){
    if (textColor != null && !textColor.equals("", true)) {
        // Color.parseColor throws IllegalArgumentException for a malformed value; the exception is
        // caught, so the view keeps its current color.
        try {
            if (textColor.startsWith("#")) {
                view.setTextColor(Color.parseColor(textColor))
            } else {
                view.setTextColor(Color.parseColor("#$textColor"))
            }
        } catch (exception: Exception) {

        }
    }
}
