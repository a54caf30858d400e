/*
 * Static UI helpers, most of which hand a path or URL to Glide; Glide decodes it off the main
 * thread and puts the result into an ImageView, a TextView or EditText compound drawable, a View
 * background or a new Google Map marker. Every loader first drops null or empty paths, so no
 * request starts for them. The other helpers tint views and drawables, turn color text into an
 * Android color int, map a month index to its English name and restart the app at its launch
 * screen.
 */
package com.zalmefen.getaways.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalmefen.getaways.GetAways

class ConstantFunctions {
    companion object {
        /**
         * Month is zero-based: 0 gives "January" and 11 gives "December"; any index outside 0..11
         * throws ArrayIndexOutOfBoundsException instead of returning null.
         */
        fun monthName(month: Int): String? {
            val monthNames = arrayOf("January", "February", "March", "April",
                    "May", "June", "July", "August", "September",
                    "October", "November", "December")
            return monthNames[month]
        }

        var GOOGLE_MAP_DIRECTION_PACKAGE: String = "com.google.android.apps.maps"

        @SuppressLint("CheckResult")
        fun loadRGBImage(context: Context, path: String?, imageView: ImageView) {
            // A null or empty path returns at once and leaves the view as it was; the same guard
            // opens every loader below.
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .load(path!!)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                        .into(imageView)
            }
        }

        @SuppressLint("CheckResult")
        fun loadImg(context: Context, path: String?, imageView: ImageView) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .load(path!!)
                        .into(imageView)
            }
        }

        @JvmStatic
        @SuppressLint("CheckResult")
        fun loadARGBImage(context: Context, path: String?, imageView: ImageView) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .load(path!!)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                        .into(imageView)
            }
        }

        @SuppressLint("CheckResult")
        fun loadARGBImage(context: Context, path: String?, size: Int, imageView: ImageView) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .load(path!!)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size, size))
                        .into(imageView)
            }
        }

        @SuppressLint("CheckResult")
        fun loadTopDrawableTextView(context: Context, path: String?, textView: TextView) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .load(path!!)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                // The image goes in the first (left) slot at its intrinsic size,
                                // and the top, right and bottom slots are set to null.
                                textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                            }
                        })
            }
        }

        @SuppressLint("CheckResult")
        fun loadTopDrawableTextView(context: Context, path: String?, size: Int, textView: TextView) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .load(path!!)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size, size))
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                            }
                        })
            }
        }

        @SuppressLint("CheckResult")
        fun loadMapPinDrawable(context: Context, size: Int, path: String?, mapDirection: GoogleMap?, latLng: LatLng) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .asBitmap()
                        .load(path!!)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size, size))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                mapDirection?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(resource)).position(latLng)
                                )
                            }
                        })
            }
        }

        @SuppressLint("CheckResult")
        fun loadStartDrawableED(context: Context, path: String?, size: Int, et: EditText) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .load(path!!)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size, size))
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                // The relative variant puts the image on the start side, so it
                                // shows on the right in right-to-left layouts.
                                et.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null)
                            }
                        })
            }
        }




        fun loadRLDrawable(context: Context, path: String?, rlContainer: View) {
            if (!path.isNullOrEmpty() && !path.equals("", true)) {
                Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Wrapping with the context's resources gives the bitmap the
                                // screen density; as a background it then stretches to the view's
                                // bounds.
                                val bmDrawable: Drawable = BitmapDrawable(context.resources, resource)
                                rlContainer.background = bmDrawable
                            }
                        })
            }
        }

        fun tintImg(tintImg: ImageView, tintColor: Int) {
            // SRC_ATOP paints tintColor only over the image's opaque pixels, so its shape and
            // transparent areas stay as they are.
            tintImg.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        }

        fun tintDrawableToColor(drawable: Drawable?, color: Int) {
            // mutate() gives this drawable its own state, so the filter does not spread to other
            // drawables loaded from the same resource; a null drawable does nothing.
            val wrappedDrawable = drawable?.mutate()
            wrappedDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        /**
         * Hex text is accepted with or without a leading #, e.g. "FF0000" becomes "#FF0000", which
         * is red; null, empty or unparsable text such as "zz" returns 0, a fully transparent
         * color.
         */
        fun parseColor(textColor: String?): Int {
            try {
                if (!textColor.isNullOrEmpty() && !textColor.equals("", true)) {
                    return if (textColor.startsWith("#")) {
                        Color.parseColor(textColor)
                    } else {
                        Color.parseColor("#$textColor")
                    }
                }
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
            return 0
        }

        // Relaunches the app's launch activity on top of a cleared stack
        fun logoutApp() {
            try {
                // Without a context there is nothing to start, so the call just returns.
                val context = GetAways.getContext() ?: return
                val mStartActivity = context.packageManager.getLaunchIntentForPackage(context.packageName)
                // A null launch intent makes !! throw, and the catch below ends the call without a
                // restart; CLEAR_TOP removes activities above an existing launch activity in its
                // task.
                mStartActivity!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(mStartActivity)
            } catch (ex: Exception) {
            }
        }
    }
}
