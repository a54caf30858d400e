/*
 * Shows one destination on a Google map and opens external turn-by-turn directions to it. onCreate
 * inflates the layout, styles the header and button from the remote UI configuration, requests the
 * map asynchronously and reads latitude, longitude and title from intent extras into fields.
 * onMapReady and the directions click both read those coordinate fields, treating zero in either
 * as no destination. A successful directions launch also logs an analytics event built from
 * further intent extras.
 */
package com.zalmefen.getaways.activites

import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zalmefen.getaways.R
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.communication.GetAwaysApis
import com.zalmefen.getaways.customizations.AppCompatTransparentBaseActivity
import com.zalmefen.getaways.databinding.ActivityGetAwayDirectionGtaBinding
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig
import com.zalmefen.getaways.utils.ConstantFunctions

import java.util.Locale

import org.json.JSONObject

class ActivityGetAwayDirection : AppCompatTransparentBaseActivity(), View.OnClickListener,
    OnMapReadyCallback {
    private var binding: ActivityGetAwayDirectionGtaBinding? = null
    private var mapDirection: GoogleMap? = null
    private var uiConfig: ModelConfigurationUiConfig? = null
    /**
     * Stays 0f unless a non-empty "LAT" string extra is parsed; zero means no destination in both
     * onMapReady and onClick.
     */
    private var destinationLat: Float = 0f
    private var destinationLng: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_get_away_direction_gta)
        intializedUIContent()
    }

    /**
     * Header background falls back to a bundled gradient only when the configuration has no
     * appCorporateImageUrl.
     */
    private fun intializedUIContent() {
        uiConfig = Configuration.config?.modelConfigurationUiConfig
        ConstantFunctions.loadRGBImage(
            this,
            uiConfig?.backIcon,
            findViewById<ImageView>(R.id.ivBack)
        )
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGetDirection).setText(resources.getString(R.string.get_direction))
        findViewById<TextView>(R.id.tvGetDirection).setOnClickListener(this)
        ConstantFunctions.loadRLDrawable(this,uiConfig?.appCorporateImageUrl,findViewById<TextView>(R.id.tvGetDirection))
        uiConfig?.appCorporateImageUrl?.let { appCorporateImageUrl ->
            ConstantFunctions.loadRLDrawable(this@ActivityGetAwayDirection,appCorporateImageUrl,findViewById<ConstraintLayout>(R.id.rlHeader))
        }?:setDefaulBg()
        (supportFragmentManager.findFragmentById(R.id.mapDirection) as SupportMapFragment?)?.getMapAsync(
            this
        )
        getDestinationData()
    }

    private fun setDefaulBg() {
        findViewById<ConstraintLayout>(R.id.rlHeader).background = ContextCompat.getDrawable(this,R.drawable.shape_gradient_primary_color_left_right_gta)
    }

    /**
     * Each extra is applied only if its key exists and its string is non-empty, so missing values
     * leave the field defaults and the layout title untouched.
     */
    private fun getDestinationData() {
        intent?.run {
            extras?.let {
                it.takeIf { it.containsKey("LAT") }?.run {
                    val lat = intent.getStringExtra("LAT")
                    if(!TextUtils.isEmpty(lat)){
                        // Parsing uses String.toFloat, so "25.2" becomes 25.2f; the float is later
                        // widened to a double for LatLng.
                        destinationLat = lat.toFloat()
                    }
                }
                it.takeIf { it.containsKey("LNG") }?.run {
                    val lng = intent.getStringExtra("LNG")
                    if(!TextUtils.isEmpty(lng)){
                        destinationLng = lng.toFloat()
                    }
                }
                it.takeIf { it.containsKey("NAME") }?.run {
                    val name = intent.getStringExtra("NAME")
                    if(!TextUtils.isEmpty(name)){
                        findViewById<TextView>(R.id.tvTitle).setText(name)
                    }
                }
            }
        }
    }

    /**
     * Disabling the map toolbar hides the built-in shortcut buttons that appear when a marker is
     * tapped, leaving tvGetDirection as the way to open directions.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mapDirection = googleMap
        mapDirection?.uiSettings?.isMapToolbarEnabled = false
        // Without both coordinates the map keeps its default camera and no pin is drawn.
        if (destinationLat != 0f && destinationLng != 0f) {
            val desitnationLatLng = LatLng(destinationLat.toDouble(), destinationLng.toDouble())
            ConstantFunctions.loadMapPinDrawable(
                this,
                resources.getDimensionPixelSize(R.dimen.d_40_getaway),
                uiConfig?.merchantMapIcon,
                mapDirection,
                desitnationLatLng
            )
            // Zoom level 12 frames the area around the pin rather than street level.
            mapDirection?.animateCamera(CameraUpdateFactory.newLatLngZoom(desitnationLatLng, 12f))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvGetDirection -> {
                // The same zero check as onMapReady, so tapping does nothing when no destination
                // was supplied.
                if (destinationLat != 0f && destinationLng != 0f) {
                    val mapDirectionIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            String.format(
                                Locale.ENGLISH,
                                GetAwaysApis.GOOGLE_MAP_DIRECTION_INTENT_URL,
                                destinationLat,
                                destinationLng
                            )
                        )
                    )
                    // Setting the package directs the intent at that one app instead of showing a
                    // chooser, when that app is there to take it.
                    mapDirectionIntent.`package` = ConstantFunctions.GOOGLE_MAP_DIRECTION_PACKAGE
                    if (mapDirectionIntent.resolveActivity(packageManager) == null) mapDirectionIntent.`package` = null
                    startActivity(mapDirectionIntent)
                    triggerLogEvent()
                }
            }
        }
    }

    /**
     * Called only after startActivity returns, so the event records a directions launch that was
     * actually attempted.
     */
    private fun triggerLogEvent() {
        var jsonObject = JSONObject()
        // Absent "hotel_id" is logged as -1; a null "soure_type" makes org.json drop that key
        // instead of storing null.
        jsonObject.put("hotel_id", getIntent().getIntExtra("hotel_id", -1))
        jsonObject.put("soure_type", getIntent().getStringExtra("soure_type"))

        AnalyticsEventJsonHandler.logEvent(
            EnumAnalyticsScreens.HOTEL_MAP.identifier,
            EnumAnalyticsEvents.CLICK_DIRECTIONS.identifier,
            jsonObject, true
        )
    }
}
