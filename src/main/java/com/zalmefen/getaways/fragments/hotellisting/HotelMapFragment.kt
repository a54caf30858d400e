/*
 * Shows hotel search results as pins on a Google map with a horizontal, snapping card list
 * underneath, and reloads them as the user moves the map. onActivityCreated sets up the list, menu
 * labels and filter badge, then asks for the map. onMapReady wires the map listeners and centers
 * on the searched destination once tiles load; two seconds later it sends the first request and
 * starts reacting to camera idle. Requests go through GetAwaysApisController with a
 * HotelMapFragmentHitHotelMapListingApiClosure, which writes results back into mapPinItemList, the
 * adapter and the markers. Marker tags are indexes into mapPinItemList, which keeps a tapped pin,
 * the scrolled card and the highlighted marker on the same hotel, while a CountDownTimer drives
 * the percentage readout during each request.
 */
package com.zalmefen.getaways.fragments.hotellisting

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.adaptors.AdapterHotelMapListing
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.customviews.GravitySnapHelper
import com.zalmefen.getaways.customviews.VerticalDividerItemDecoration
import com.zalmefen.getaways.databinding.FragmentHotelMapGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.models.HotelsAttributesItem
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.SectionListItem
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.FilterSingelton
import kotlinx.android.synthetic.main.fragment_hotel_map_gta.*

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Bundle key for the ArrayList of HotelsAttributesItem that onActivityCreated reads (with the same
 * literal spelled out there) and that later requests send as filters.
 */
const val ARG_HOTEL_ATTRIBUTES = "hotelAttributesFilters"

/**
 * Registers itself with the map as the ready, camera-move-started and camera-idle listener, and
 * with the bottom buttons as click listener; several members are internal because the response
 * handler class updates them directly.
 */
class HotelMapFragment : Fragment(), OnMapReadyCallback, View.OnClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    /**
     * Meters. The visible radius replaces radiusInMeter only when it differs from it by more than
     * this and is itself larger than this, so small zooms keep the old reload distance.
     */
    private val MIN_RADIUS_TO_RECALL = 3000
    /**
     * Reference radius in meters; onCameraIdle reloads once the camera target is more than half of
     * it from the stored center, 5000 m at the start.
     */
    private var radiusInMeter: Double = 10000.0
    /**
     * Center the last load was measured from: the searched destination at first, then the camera
     * target of each reload that onCameraIdle triggers. Both stay 0.0 if the destination has no
     * coordinates.
     */
    private var currentCityLat: Double = 0.0
    private var currentCityLng: Double = 0.0
    /**
     * Zoom used when the camera jumps to the destination or the first hotel; reset to 14 on every
     * new search and replaced by the response's mapZoomLevel when present.
     */
    internal var mapZoom: Float = 14F
    /**
     * Only assigned in onMapReady, so code that can run earlier checks ::mMap.isInitialized first.
     */
    internal lateinit var mMap: GoogleMap
    private lateinit var mapFragment: SupportMapFragment
    internal lateinit var adapterHotelMapListing: AdapterHotelMapListing
    /**
     * Single list behind both the cards and the pins: marker tags and adapter positions are
     * indexes into it, and the response handler only appends, so a fresh search must clear it
     * first.
     */
    internal var mapPinItemList = ArrayList<SectionListItem>()
    internal var modelSearchDetailResponse: ModelSearchDetailResponse? = null
    /**
     * The one highlighted marker drawn above the ordinary pins; addSelectedMarker removes it
     * before drawing the next.
     */
    private var selectedMapMarker: Marker? = null
    internal var isLoading: Boolean = false
    /**
     * Paging offset sent with each request; zero after a reset and advanced by the response by the
     * size of its search_similar_results section.
     */
    internal var offset: Int = 0
    /**
     * Sent with the request: false after centering on the searched destination, true when the
     * reload came from the user moving the camera away.
     */
    private var isMapMove = false
    /**
     * One-shot flag that addMapMarkers consumes to jump the camera onto the first hotel of the
     * next result set.
     */
    internal var animateCameraOnFirstHotel = true;
    private var circle: Circle? = null
    internal var hasMoreToLoad = false
    /**
     * True after a camera move the app started with an animation and false after a user gesture;
     * onCameraIdle does nothing while it is true, so only user-driven moves can trigger a reload.
     */
    private var userMapGesture = false


    internal lateinit var binding: FragmentHotelMapGtaBinding
    internal var hotelAttributesFilters = ArrayList<HotelsAttributesItem>()
    /**
     * Replaced with a new builder on every successful response; addMapMarkers adds each pin
     * position to it once it exists.
     */
    lateinit var builder: LatLngBounds.Builder
    /**
     * Drives the percentage readout; each mFunProgressTimer call cancels the previous one, and the
     * response handler cancels it when data arrives.
     */
    internal lateinit var mCountDownTimer: CountDownTimer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated through data binding so the response handler can set binding.isBottomBarEnable;
        // the synthetic view properties used below read from this same root view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hotel_map_gta,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The filter list is taken only when the stored value is an ArrayList; anything else
        // leaves the empty default in place.
        arguments?.let {
            if (it.containsKey("hotelAttributesFilters")) {
                if (it.getSerializable("hotelAttributesFilters") is ArrayList<*>)
                    hotelAttributesFilters = it.getSerializable("hotelAttributesFilters") as ArrayList<HotelsAttributesItem>
            }
        }
        // The map arrives asynchronously in onMapReady; until then mMap is not set and no request
        // is made.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Horizontal cards with transparent gaps and start-gravity snapping, so after a fling one
        // card settles at the left edge and the scroll listener below can treat it as the current
        // hotel.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL;
        mapItemRecyclerView.layoutManager = layoutManager

        mapItemRecyclerView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(activity)
                .color(Color.TRANSPARENT).sizeResId(R.dimen.d_3_getaway).build()
        )
        val snapHelper = GravitySnapHelper(Gravity.START)

        snapHelper.attachToRecyclerView(mapItemRecyclerView)
        adapterHotelMapListing = AdapterHotelMapListing(activity as Activity)
        mapItemRecyclerView.adapter = adapterHotelMapListing


        // Applies the server-configured title, text color and icon to the list and filter buttons,
        // matching menu_identifier exactly; a parsed color of 0 leaves the layout's own color.
        Configuration.config?.let {
            it.listSearchResultMenus?.let {
                it.forEach {
                    if (it.menu_identifier.equals("menu_list", false)) {
                        tvList.setText(it.menu_title)
                        ConstantFunctions.parseColor(it.text_color)?.let{
                            if (it != 0){
                                tvList.setTextColor(it)
                            }
                        }
                        ConstantFunctions.loadARGBImage(activity!! ,it.menu_image_url,ivList)

                    } else if (it.menu_identifier.equals("menu_filter", false)) {
                        tvFilter.setText(it.menu_title)
                        ConstantFunctions.parseColor(it.text_color)?.let{
                            if (it != 0){
                                tvFilter.setTextColor(it)
                            }
                        }
                        ConstantFunctions.loadARGBImage(activity!! ,it.menu_image_url,ivFilter)

                    }
                }
            }
        }

        filterByContainer.setOnClickListener(this)
        listbtnContainer.setOnClickListener(this)
        // When scrolling stops, the first fully visible card becomes the current hotel: the camera
        // glides to it and its pin is highlighted. Position -1, returned when no card is fully
        // visible, is skipped.
        mapItemRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = mapItemRecyclerView.layoutManager
                    val firstCompleteItemVisible =
                        (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if ( firstCompleteItemVisible >= 0) {
                        if (mapPinItemList.size > firstCompleteItemVisible) {
                            val item = mapPinItemList.getOrNull(firstCompleteItemVisible)
                            val lat = item?.lat
                            val lng = item?.lng
                            if (item != null && !lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                                val latLng = LatLng(lat.toDouble(), lng.toDouble())
                                // Before onMapReady the camera move is skipped, and
                                // addSelectedMarker makes the same check.
                                if (::mMap.isInitialized)
                                    mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                                addSelectedMarker(item)
                            }
                        }

                    }

                }
            }
        })

        // Badge for the shared filter list. A leading ModelPriceRangeSelected with both bounds 0
        // is removed from the singleton list itself before counting, so a price range of 0 to 0
        // plus one other filter ends as one filter with badge 1.
        FilterSingelton.instance.selected_filters?.apply {
            if (this.isEmpty()) {
                tvFilterCount.visibility = View.GONE
            } else {
                if (this[0] is ModelPriceRangeSelected) {
                    if ((this[0] as (ModelPriceRangeSelected)).minValueSelected == 0L && (this[0] as (ModelPriceRangeSelected)).maxValueSelected == 0L)
                        this.removeAt(0)
                }
                if (this.size == 0)
                    tvFilterCount.visibility = View.GONE
                else
                    tvFilterCount.visibility = View.VISIBLE
                tvFilterCount.text = this.size.toString()
            }

        }
    }


    /**
     * Starts the percentage readout for a request. Both arguments are milliseconds, as
     * CountDownTimer takes them. The nth tick shows a random value from 10n-10 to 10n-1, so the
     * fourth shows 30 to 39, and onFinish parks it at 99% until the response handler moves it to
     * 100.
     */
    private fun mFunProgressTimer(mTotalSecounds: Long, mInterval: Long) {
        // Cancelling first keeps two timers from writing the readout at once when a new search
        // starts mid-request.
        if (::mCountDownTimer.isInitialized) {
            mCountDownTimer.cancel()
        }
        mTvProgress.text = ""
        mPb.progress = 0
        var i = 0
        var mVal = 0
        mCountDownTimer = object : CountDownTimer(mTotalSecounds, mInterval) {
            override fun onTick(millisUntilFinished: Long) {
                i++
                mVal = i * 10
                mFunProgreeAnimation(Random.nextInt(mVal - 10, mVal), 300)
            }

            override fun onFinish() {
                mFunProgreeAnimation(99, 300)
                mTvProgress.text = "${99} %"
            }
        }
        mCountDownTimer.start()
    }

    /**
     * Shows the target percentage at once and animates the bar's progress property from its
     * current value to it, linearly over mAnimTime milliseconds.
     */
    internal fun mFunProgreeAnimation(mVal: Int, mAnimTime: Long) {
        mTvProgress.text = "${mVal} %"
        val anim = ObjectAnimator.ofInt(mPb, "progress", mVal)
        anim.duration = mAnimTime
        anim.interpolator = LinearInterpolator()
        anim.start()
    }

    /**
     * List button: stops the timer and hides the progress views before asking the host activity to
     * hide the map. Filter button: asks the activity for its filter dialog. Nothing happens if the
     * host is not ActivityGetAwaysHotelListing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.listbtnContainer) {
            (activity as? ActivityGetAwaysHotelListing)?.also {
                if (::mCountDownTimer.isInitialized) {
                    mCountDownTimer.cancel()
                }
                mPb.visibility = View.GONE
                mTvProgress.visibility = View.GONE
                it.hideMap()
            }
        } else if (v?.id == R.id.filterByContainer) {
            (activity as? ActivityGetAwaysHotelListing)?.also {
                it.showFilterDialog()
            }
        }
    }

    /**
     * The idle listener is registered only inside the two-second delay, together with the first
     * request, so camera moves made while centering on the destination cannot start a reload of
     * their own. The progress timer starts right away.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraMoveStartedListener(this)
        // addMapMarkers tags each pin with its index in mapPinItemList; the highlighted marker has
        // no tag and is ignored. Returning true consumes the tap, so the map's default centering
        // and info window do not run.
        mMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                if (marker.tag is Int) {
                    mapItemRecyclerView.visibility = View.VISIBLE
                    val position = marker.tag as Int
                    mapItemRecyclerView.scrollToPosition(position)
                    // getOrNull covers markers left over from a search whose list was already
                    // cleared: the cards are shown and scrolled but nothing is highlighted.
                    val item = mapPinItemList.getOrNull(position)
                    val lat = item?.lat
                    val lng = item?.lng
                    if (item != null && !lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {

                        val latLng = LatLng(lat.toDouble(), lng.toDouble())
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                        addSelectedMarker(item)
                    }

                }
                return true
            }
        })
        mMap.setOnMapLoadedCallback {
            moveMapToDestinationLatLng()
        }
        Handler().postDelayed(Runnable {
            animateCameraOnFirstHotel = true
            hitHotelMapListingApi()
            mMap.setOnCameraIdleListener(this)
        }, 2000)
        mFunProgressTimer(9000, 1000)
    }

    fun moveMapToDestinationLatLng() {
        val lat = FilterUserConfiguration.modelSearchResult.latitude?.let {
            if (!TextUtils.isEmpty(it)) it.toDouble() else 0.0
        } ?: 0.0
        val lng = FilterUserConfiguration.modelSearchResult.longitude?.let {
            if (!TextUtils.isEmpty(it)) it.toDouble() else 0.0
        } ?: 0.0
        isMapMove = false
        animateCameraOnFirstHotel = true
        if (lat != 0.0 && lng != 0.0) {
            currentCityLat = lat
            currentCityLng = lng
            val latLng = LatLng(currentCityLat, currentCityLng)
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoom))
        }
    }

    /**
     * A user gesture lifts any zoom limits and clears userMapGesture so the next idle is measured;
     * an app animation sets it so that idle is ignored. Other reasons leave the flag unchanged.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            //The user gestured on the map.
            userMapGesture = false
            if (::mMap.isInitialized)
                mMap.resetMinMaxZoomPreference()
        } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            //The app moved the camera itself.
            userMapGesture = true
        }
    }

    /**
     * Decides whether the user moved far enough to reload. Example: with radiusInMeter 10000 and a
     * zoom-out to a visible radius of 16000, the difference 6000 exceeds 3000, so the radius
     * becomes 16000 and the reload distance 8000; a target 9000 m from the stored center then
     * recenters and reloads, while 7000 m does not.
     */
    override fun onCameraIdle() {
        if (userMapGesture)
            return

        // Any exception is printed and the idle event is dropped without a reload.
        try {
            val distance = FloatArray(1)
            Location.distanceBetween(
                currentCityLat,
                currentCityLng,
                mMap.cameraPosition.target.latitude,
                mMap.cameraPosition.target.longitude,
                distance
            )

            val radiusChange = getVisibleAreaRadius()
            var isRadiusChanged = false

            if (abs(radiusInMeter - radiusChange) > MIN_RADIUS_TO_RECALL && radiusChange > MIN_RADIUS_TO_RECALL) {
                radiusInMeter = radiusChange
                isRadiusChanged = true
            }
            if (distance[0] > radiusInMeter / 2) {
                currentCityLat = mMap.cameraPosition.target.latitude
                currentCityLng = mMap.cameraPosition.target.longitude
                isMapMove = true
                resetMapAndListHitApi()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawMapCircle() {
        val options = CircleOptions()
            .center(LatLng(currentCityLat, currentCityLng))
            .radius(radiusInMeter)
        options.strokeColor(ContextCompat.getColor(activity as Context, R.color.colorLightGreyGTA))
        circle = mMap.addCircle(options)

    }


    /**
     * Approximates the distance in meters from the screen center to a corner. Width runs between
     * the midpoints of the left and right edges, height between the midpoints of the top and
     * bottom edges, and half their diagonal is returned: 6000 m by 8000 m gives 10000 / 2 = 5000
     * m.
     */
    private fun getVisibleAreaRadius(): Double {
        val visibleRegion = mMap.projection.visibleRegion
        val distanceWidth = FloatArray(1)
        val distanceHeight = FloatArray(1)

        val farRight = visibleRegion.farRight
        val farLeft = visibleRegion.farLeft
        val nearRight = visibleRegion.nearRight
        val nearLeft = visibleRegion.nearLeft

        Location.distanceBetween(
            (farLeft.latitude + nearLeft.latitude) / 2,
            farLeft.longitude,
            (farRight.latitude + nearRight.latitude) / 2,
            farRight.longitude,
            distanceWidth
        )
        Location.distanceBetween(
            farRight.latitude,
            (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude,
            (nearRight.longitude + nearLeft.longitude) / 2,
            distanceHeight
        )
        val diagonalDistance = sqrt(distanceWidth[0].toDouble().pow(2.0) + distanceHeight[0].toDouble().pow(2.0)) / 2
        return diagonalDistance
    }

    /**
     * The list must really be an ArrayList or the cast throws; it is stored as is, not copied. The
     * badge shows the raw size of the shared filter list, then a full reset and reload follows.
     */
    fun applySelectedAttributesAndFilters(hotelAttributesFilters: List<HotelsAttributesItem>) {
        this.hotelAttributesFilters = hotelAttributesFilters as ArrayList<HotelsAttributesItem>
        FilterSingelton.instance.selected_filters?.also {
            if (it.isEmpty()) {
                tvFilterCount.visibility = View.GONE
            } else {
                tvFilterCount.visibility = View.VISIBLE
                tvFilterCount.text = it.size.toString()
            }
        }
        resetMapAndListHitApi()
    }

    /**
     * Starts a new search from scratch. Everything the response handler appends to or adds onto is
     * emptied first, since it only appends items and adds to offset. Old pins stay on the map
     * until addMapMarkers clears them when the next response arrives.
     */
    fun resetMapAndListHitApi() {
        adapterHotelMapListing.clearData()
        mapItemRecyclerView.visibility = View.GONE
        mapPinItemList.clear()
        offset = 0
        mapZoom = 14F
        modelSearchDetailResponse = null
        isLoading = false
        hasMoreToLoad = false
        hitHotelMapListingApi()
        mFunProgressTimer(9000, 1000)
    }

    /**
     * Without a connection it only shows an alert, unless the activity is finishing, and sends
     * nothing, leaving isLoading as it was. Otherwise it requests hotels around the current camera
     * target, passing the freshly measured visible radius rather than radiusInMeter, with a
     * handler that writes the results back into this fragment. Needs mMap to be set.
     */
    private fun hitHotelMapListingApi() {
        if (!Connectivity.isConnected(activity)) {
            activity?.also {
                if (!it.isFinishing)
                    DialogGetAwayAlert(
                        it, "",
                        resources.getString(R.string.no_internet_connection), false
                    ).show()
            }
        } else {
            progressBar.visibility = View.VISIBLE
            mPb.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            mTvProgress.visibility = View.VISIBLE
            isLoading = true
            GetAwaysApisController.getHotelsMapItemsFromApi(
                TAG,
                mMap.cameraPosition.target.latitude.toString(),
                mMap.cameraPosition.target.longitude.toString(),
                getVisibleAreaRadius(),
                offset, hotelAttributesFilters, isMapMove,HotelMapFragmentHitHotelMapListingApiClosure(this)
            )
        }

    }

    /**
     * Draws the selected-style marker for one hotel; zIndex 1 keeps it above the ordinary pins at
     * the default 0, and the ordinary pin stays underneath. The old highlight is removed even when
     * the new item has no coordinates, which leaves none.
     */
    fun addSelectedMarker(item: SectionListItem) {
        if (selectedMapMarker != null) {
            selectedMapMarker?.remove()
        }

        val lat = item.lat
        val lng = item.lng
        if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
            val latLng = LatLng(lat.toDouble(), lng.toDouble())
            val markerOptions = MarkerOptions()
            markerOptions.position(latLng).icon(
                BitmapDescriptorFactory.fromBitmap(
                    getMarkerBitmapFromView(
                        item, true
                    )
                )
            ).zIndex(1.0f)
            if (::mMap.isInitialized) {
                selectedMapMarker = mMap.addMarker(markerOptions)
            }
        }
    }

    /**
     * Replaces every overlay on the map with one pin per item that has coordinates. Each tag is
     * the item's index in sectionList, counting skipped items, and the tap handler reads
     * mapPinItemList with it, so the two must be the same list. Clearing the map also takes away
     * the highlighted marker.
     */
    fun addMapMarkers(sectionList: ArrayList<SectionListItem>) {
        if (::mMap.isInitialized)
            mMap.clear()
        if (sectionList.size > 0) {

            sectionList.forEachIndexed { index, sectionListItem ->
                val lat = sectionListItem.lat
                val lng = sectionListItem.lng
                if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                    val latLng = LatLng(lat.toDouble(), lng.toDouble())
                    val markerOptions = MarkerOptions()
                    markerOptions.position(latLng).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            getMarkerBitmapFromView(
                                sectionListItem, false
                            )
                        )
                    )
                    if (::mMap.isInitialized) {
                        val marker = mMap.addMarker(markerOptions)
                        marker.tag = index
                    }
                    if (::builder.isInitialized)
                        builder.include(markerOptions.position)
                }


            }
            // Runs once per result set: the camera jumps to the first item at mapZoom. If that
            // item lacks coordinates the flag is still used up and the camera stays put.
            if (animateCameraOnFirstHotel) {
                animateCameraOnFirstHotel = false
                val firstMarker = sectionList.getOrNull(0)
                val latFirstMarker = firstMarker?.lat
                val lngFirstMarker = firstMarker?.lng
                if (!latFirstMarker.isNullOrEmpty() && !lngFirstMarker.isNullOrEmpty()) {
                    val latLngFirstMarker =
                        LatLng(latFirstMarker.toDouble(), lngFirstMarker.toDouble())
                    if (::mMap.isInitialized)
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngFirstMarker, mapZoom))
                }
            }
        }
    }


    /**
     * Renders a marker icon from a layout: selected or normal, and for isHww items an icon-only
     * layout, otherwise one showing discountedPrice. The view is measured unconstrained, laid out
     * at its natural size and drawn into an ARGB_8888 bitmap of that size. Needs the fragment
     * attached, since activity!! supplies the inflater.
     */
    fun getMarkerBitmapFromView(item: SectionListItem, isSelectedState: Boolean): Bitmap {
        var markerView: View
        if (isSelectedState) {
            if (item.isHww) {
                markerView =
                    (activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.item_map_marker_iv_call_selected_gta,
                        null
                    )
            } else {
                markerView =
                    (activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.item_map_marker_title_selected_gta,
                        null
                    )
                markerView.findViewById<TextView>(R.id.tvTitle).text =item.discountedPrice
            }
        } else {
            if (item.isHww) {
                markerView =
                    (activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.item_map_marker_iv_call_gta,
                        null
                    )
            } else {
                markerView =
                    (activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.item_map_marker_title_gta,
                        null
                    )
                markerView.findViewById<TextView>(R.id.tvTitle).text = item.discountedPrice

            }
        }
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        markerView.buildDrawingCache()
        val returnedBitmap = Bitmap.createBitmap(
            markerView.measuredWidth, markerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val drawable = markerView.background
        drawable?.draw(canvas)
        markerView.draw(canvas)
        return returnedBitmap
    }

    /**
     * Clears the map and cards, stops the timer and asks the host activity to hide the map before
     * the fragment goes.
     */
    override fun onDestroy() {
        if (::mMap.isInitialized)
            mMap.clear()
        adapterHotelMapListing.clearData()
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        (activity as? ActivityGetAwaysHotelListing)?.also {
            it.hideMap()
        }
        super.onDestroy()
    }

    /**
     * Same cleanup as onDestroy apart from the timer.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (::mMap.isInitialized)
            mMap.clear()
        adapterHotelMapListing.clearData()
        (activity as? ActivityGetAwaysHotelListing)?.also {
            it.hideMap()
        }
    }

    /**
     * TAG identifies this fragment's requests to GetAwaysApisController; newInstance only attaches
     * the given bundle, which may carry ARG_HOTEL_ATTRIBUTES.
     */
    companion object {
        val TAG: String = "HotelMapFragment"

        fun newInstance(bundle: Bundle) =
            HotelMapFragment().apply {
                arguments = bundle
            }
    }
}
