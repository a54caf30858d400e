/*
 * Runs the home screen of the getaways module. On create it checks that the SDK is initialized and
 * the device is online, fetches the configuration, and then builds the home list, the currency
 * spinner and a logo that shrinks as the list scrolls. Home data flows from the
 * ModelHomeDataResponse view model's LiveData into the binding and the adapter, and each non-null
 * update also checks the launching intent for deep links. A process-wide lifecycle observer
 * reloads home data two seconds after the app returns to the foreground. The shared state is the
 * currency in FilterUserConfiguration, the spinner index and the collapsed flag, and every exit
 * goes through finish, which syncs analytics first.
 */
package com.zalmefen.getaways.activites

import android.animation.ValueAnimator
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.Observer
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ProcessLifecycleOwner
import android.arch.lifecycle.ViewModelProviders
import android.content.ActivityNotFoundException
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.ProgressBar
import android.widget.Spinner

import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.CurrenciesSpinnerAdapter
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventHandler
import com.zalmefen.getaways.booking.BookingActivity
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.customizations.AppCompatActivityTranslucent
import com.zalmefen.getaways.databinding.ActivityGetAwaysHomeGtaBinding
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.enums.HomeSectionsIdentifiersEnum
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.home.ModelHomeData
import com.zalmefen.getaways.models.home.ModelHomeDataResponse
import com.zalmefen.getaways.models.home.ModelHomeSectionBase
import com.zalmefen.getaways.utils.AppPreference
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ELog
import com.zalmefen.getaways.utils.LocationServicesController

/**
 * Implements View.OnClickListener only for the back icon, which setViews wires up.
 */
class ActivityGetAwaysHome : AppCompatActivityTranslucent(), View.OnClickListener {

    /**
     * Stays null until setViews runs, so every use goes through a safe call.
     */
    private var adaptorGetAwaysHome: AdaptorGetAwaysHome?=null
    /**
     * True while the logo is collapsed. The scroll listener checks it so that collapse and expand
     * each fire once per crossing of the threshold, not on every scroll event.
     */
    private var isMovedAbove=false

    /**
     * Pixel heights that onCreate reads from dimension resources. Both animators run between these
     * two values.
     */
    private  var ivLogoFullHeight=0
    private  var ivLogoCollapsedHeight=0
    /**
     * Assigned only in setViews, which is why loadHomeData checks isInitialized before a reload
     * from the handler or from onActivityResult.
     */
    internal lateinit var dataModel: ModelHomeDataResponse

    /**
     * Both animators are created on first use and then reused.
     */
    private var animCollapsed: ValueAnimator?=null
    private var animExpend: ValueAnimator?=null


    /**
     * Remains null when onCreate took one of its error branches, so later reads of the home model
     * use safe calls.
     */
    private var binding: ActivityGetAwaysHomeGtaBinding? = null
    /**
     * Counts the selection callbacks that arrive while online. The spinner delivers one for its
     * initial selection after layout, and that first one must not trigger a reload.
     */
    private var triggerSpinnerLoading: Int = 0

    /**
     * Observes the whole process through ProcessLifecycleOwner, not this activity, so it sees the
     * app moving between foreground and background.
     */
    inner class AppLifecycleListener : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            ELog.logDebug("app foreground")
            // Adding an observer to an already started lifecycle dispatches ON_START at once. The
            // flag skips that first event so registration does not schedule a reload.
            if (isFirstLaunch) {
                isFirstLaunch = false
                return
            }
            // The pending reload is removed in onDestroy, so it cannot fire after the activity is
            // gone.
            handler.postDelayed(runnable, 2000)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            ELog.logDebug("app background")
        }
    }

    var appLifeCycleObserver: AppLifecycleListener?=null
    var isFirstLaunch: Boolean = true
    /**
     * Created during construction on the main thread, so the runnable runs on the main looper.
     */
    val handler = Handler()
    /**
     * A value of -1 means no known selection yet, and the offline revert in the spinner listener
     * applies only once it holds a real index.
     */
    var spinnerSelection = -1
    private var locationServicesController: LocationServicesController?=null

    val runnable = Runnable {
        loadHomeData(true)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There are three outcomes. Without SDK init or without a connection, an alert is shown
        // and dismissing it finishes the activity, with no layout set. Otherwise the view is
        // inflated and the configuration is loaded.
        if (!GetAways.isInitialized){
            val dialogGetAwayAlert = DialogGetAwayAlert(this, "", "Please initialize sdk", false)
            dialogGetAwayAlert.setOnDismissListener { finish() }
            dialogGetAwayAlert.show()
        }else  if (!Connectivity.isConnected(this)) {
            val message = this.getString(R.string.no_internet_connection)
            val dialogGetAwayAlert =
                DialogGetAwayAlert(this, "", message, false)
            dialogGetAwayAlert.setOnDismissListener { finish() }
            dialogGetAwayAlert.show()
        } else {
            ivLogoFullHeight=resources.getDimensionPixelOffset(R.dimen.d_70_getaway)
            ivLogoCollapsedHeight=resources.getDimensionPixelOffset(R.dimen.d_35_getaway)
            // Replaces the default scroll threshold of 500 px with a pixel size from resources.
            valueToStartAnimation=resources.getDimensionPixelOffset(R.dimen.d_25_getaway)

            this.binding = DataBindingUtil.setContentView(this, R.layout.activity_get_aways_home_gta)
            loadConfigurations()
            // The token may be null when the SDK configs are missing, and the call still runs.
            AnalyticsEventHandler.onStartSession(this, GetAways.configs?.token)
        }
    }

    private fun loadConfigurations() {
        findViewById<ProgressBar>(R.id.progressLoadingHome).visibility = View.VISIBLE
        // Both results hide the splash logo. On success, pending analytics events are synced and
        // the views are built. On failure the activity finishes.
        Configuration.fetchConfig(object : OnConfigurationLoadListener {
            override fun onConfigurationLoadListener(isSuccess: Boolean) {
                findViewById<ImageView>(R.id.ivLogoLoading).visibility = View.GONE
                if (isSuccess) {
                    AnalyticsEventHandler.syncEvents(false)
                    setViews()
                } else {
                    finish()
                }
            }
        })
        // The observer is registered whatever the configuration result is, and onDestroy removes
        // it.
        appLifeCycleObserver = AppLifecycleListener()
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifeCycleObserver!!)
    }

    private fun setViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this@ActivityGetAwaysHome)
        findViewById<ProgressBar>(R.id.progressLoadingHome).visibility = View.VISIBLE

        findViewById<RecyclerView>(R.id.recycler_home).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adaptorGetAwaysHome= AdaptorGetAwaysHome(this)
        findViewById<RecyclerView>(R.id.recycler_home).adapter=adaptorGetAwaysHome

        // Compares the list's total scroll offset with valueToStartAnimation. For example, with a
        // threshold of 25 px, an offset of 30 collapses the logo once. Scrolling back to 25 or
        // less expands it once, because isMovedAbove flips on each call.
        findViewById<RecyclerView>(R.id.recycler_home).addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val verticalScrollOffset= recyclerView.computeVerticalScrollOffset()
                if (verticalScrollOffset>valueToStartAnimation) {
                    if (!isMovedAbove) {
                        collapseLogo()
                    }
                }else if(isMovedAbove){
                    expendLogo()
                }
            }
        })

        //Init currency spinner
        findViewById<AppCompatImageView>(R.id.ivDropDown).visibility = View.VISIBLE
        val context = this
        // The adapter must be set before setCurrencySpinnerInfo so that setSelection has items to
        // index.
        findViewById<AppCompatSpinner>(R.id.spinnerCurrency).adapter = CurrenciesSpinnerAdapter(this)
        setCurrencySpinnerInfo()
        findViewById<AppCompatSpinner>(R.id.spinnerCurrency).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                // Offline path. It does not change the stored currency or reload.
                if (!Connectivity.isConnected(this@ActivityGetAwaysHome)) {
                    // Offline: revert to the previous currency and tell the user
                    if (spinnerSelection != -1 && spinnerSelection != pos) {
                        findViewById<AppCompatSpinner>(R.id.spinnerCurrency).setSelection(spinnerSelection)
                        val message = context.getString(R.string.no_internet_connection)
                        val dialogGetAwayAlert = DialogGetAwayAlert(context, "", message, false)
                        dialogGetAwayAlert.show()
                    }
                } else {
                    // The index is recorded even for the ignored first callback, so a later
                    // offline revert returns to it.
                    spinnerSelection = pos
                    triggerSpinnerLoading = triggerSpinnerLoading + 1
                    // The first call comes from the initial selection, not from the user
                    if (triggerSpinnerLoading > 1) {
                        // Looks up the currency id at the chosen index and falls back to an empty
                        // string. The id is stored under the "currency" key in preferences, and
                        // the home data is then reloaded with the progress bar showing.
                        FilterUserConfiguration.userCurrency=Configuration.config?.currencies?.get(pos)?.id?:""
                        AppPreference.setValueForKey(this@ActivityGetAwaysHome, "currency", FilterUserConfiguration.userCurrency)
                        findViewById<ProgressBar>(R.id.progressLoadingHome).visibility = View.VISIBLE
                        loadHomeData(true)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The view model comes from ViewModelProviders keyed to this activity, and the observer is
        // bound to this activity's lifecycle.
        dataModel= ViewModelProviders.of(this).get(ModelHomeDataResponse::class.java)
        dataModel.getHomeDataModel().observe(this, object : Observer<ModelHomeData?> {
            override fun onChanged(modelHomeModel: ModelHomeData?) {
                // A null value finishes the screen instead of rendering it.
                if (modelHomeModel == null) {
                    finish()
                } else {
                    findViewById<ProgressBar>(R.id.progressLoadingHome).visibility = View.GONE
                    binding?.homeDataModel =  modelHomeModel

                    // Builds the adapter list with the booking search header first, tagged with
                    // the SECTION_HEADER identifier when present, followed by all home sections in
                    // order.
                    val dataList=ArrayList<ModelHomeSectionBase>()
                    if (modelHomeModel.mainBookingSearch!=null){
                        modelHomeModel.mainBookingSearch?.sectionIdentifier= HomeSectionsIdentifiersEnum.SECTION_HEADER.identifer
                        dataList.add(modelHomeModel.mainBookingSearch!!)
                    }
                    modelHomeModel.homeSections?.let { dataList.addAll(it) }
                    adaptorGetAwaysHome?.setListData(modelHomeModel, dataList)
                    adaptorGetAwaysHome?.notifyDataSetChanged()

                    // Runs on every non-null update, so deep links are handled only after home
                    // data has been shown. The intent's link is then dropped so that a reload
                    // doesn't open it again.
                    checkDeepLinkingData(intent)
                    intent.data = null
                }
            }
        })
        // Starts the first load. The observer registered above receives the result.
        loadHomeData(true)
        checkLocationServices()
    }


    /**
     * Scans the configured currencies for the id stored in FilterUserConfiguration, and the first
     * match sets both the spinner and spinnerSelection. With no match, or with no currency list,
     * the spinner keeps its default position.
     */
    private fun setCurrencySpinnerInfo() {
        if (Configuration.config?.currencies != null) {
            val length = Configuration.config?.currencies?.size ?: 0
            for (position in 0 until length) {
                val id = Configuration.config?.currencies?.get(position)?.id
                if (id == FilterUserConfiguration.userCurrency) {
                    spinnerSelection = position
                    findViewById<AppCompatSpinner>(R.id.spinnerCurrency).setSelection(position)
                    break
                }
            }
        }
        // Limit the dropdown height through the spinner's private popup; ignored if unavailable
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            // The cast fails if the popup is not a ListPopupWindow. The catch below swallows that
            // and any reflection error, leaving the default height.
            val popupWindow = popup.get(findViewById<AppCompatSpinner>(R.id.spinnerCurrency)) as ListPopupWindow
            popupWindow.height = resources.getDimensionPixelSize(R.dimen.d_350_getaway)
        }catch (e:Exception){
        }
    }

    /**
     * Offline, it shows an alert that finishes the activity on dismiss and hides the progress bar.
     * Online, it asks the view model to load, and the result arrives through the LiveData
     * observer. Before setViews has run, it does nothing while online.
     */
    private fun loadHomeData(isNotify:Boolean) {
        if (!Connectivity.isConnected(this@ActivityGetAwaysHome)) {
            val message = resources.getString(R.string.no_internet_connection)
            val dialogGetAwayAlert = DialogGetAwayAlert(this@ActivityGetAwaysHome, "", message, false)
            dialogGetAwayAlert.setOnDismissListener { finish() }
            dialogGetAwayAlert.show()
            findViewById<ProgressBar>(R.id.progressLoadingHome).visibility = View.GONE
        }else if (::dataModel.isInitialized){
            dataModel.loadHomeData()
        }
    }

    /**
     * Scroll offset in pixels beyond which the logo collapses. onCreate overwrites it from
     * resources.
     */
    private  var valueToStartAnimation=500
    /**
     * Sets the flag first so the scroll listener does not call this again. A running animation is
     * left to finish rather than restarted. The header background cross-fades over 500 ms in step
     * with the animation.
     */
    private fun collapseLogo() {
        isMovedAbove=true
        if(animCollapsed==null) {
            animCollapsed = ValueAnimator.ofInt(ivLogoFullHeight, ivLogoCollapsedHeight)
            animCollapsed?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
                    //Update Height
                    val value = valueAnimator?.getAnimatedValue() as Int
                    val layoutParams = findViewById<ImageView>(R.id.ivLogoHome).getLayoutParams()
                    layoutParams.height = value
                    findViewById<ImageView>(R.id.ivLogoHome).setLayoutParams(layoutParams)
                }
            })
            animCollapsed?.duration=300
            animCollapsed?.start()
        }else if(animCollapsed?.isRunning==false){
            // Re-applies the range because the heights could have changed since the animator was
            // created.
            animCollapsed?.setIntValues(ivLogoFullHeight, ivLogoCollapsedHeight)
            animCollapsed?.start()
        }

        // The header background must be a TransitionDrawable, or this cast throws.
        val transition=findViewById<View>(R.id.view_hedaer_bg).background as TransitionDrawable
        transition.startTransition(500)
    }

    /**
     * Mirrors collapseLogo with the range reversed, and it runs the header transition backwards.
     */
    private fun expendLogo() {
        isMovedAbove=false
        if(animExpend==null) {
            animExpend = ValueAnimator.ofInt(ivLogoCollapsedHeight,ivLogoFullHeight)
            animExpend?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
                    //Update Height
                    val value = valueAnimator?.getAnimatedValue() as Int
                    val layoutParams = findViewById<ImageView>(R.id.ivLogoHome).getLayoutParams()
                    layoutParams.height = value
                    findViewById<ImageView>(R.id.ivLogoHome).setLayoutParams(layoutParams)
                }
            })
            animExpend?.duration=300
            animExpend?.start()
        }else if(animExpend?.isRunning==false){
            animExpend?.setIntValues(ivLogoCollapsedHeight,ivLogoFullHeight)
            animExpend?.start()
        }

        val transition=findViewById<View>(R.id.view_hedaer_bg).background as TransitionDrawable
        transition.reverseTransition(500)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.ivBack->{
                onBackPressed()
            }
        }
    }

    /**
     * Handles deep links sent to the running instance. The home data is not reloaded here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            checkDeepLinkingData(intent)
        }
    }

    /**
     * Compares the URI host or path, ignoring case, with the string resources, and the first
     * matching branch wins. Each branch stores the URI through setDeeplinkInfo before launching.
     * The deep link from the SDK configs is handled afterwards regardless of which branch matched.
     */
    private fun checkDeepLinkingData(intent: Intent) {
        val data: Uri? = intent.data
        // 1. Search Hotels
        if (data != null && (data.host.equals(resources.getString(R.string.deeplink_searchhotels),true) || data.path.equals(resources.getString(R.string.deeplink_searchhotels),true))) {
            FilterUserConfiguration.setDeeplinkInfo(data)
            val intentList = Intent(this, ActivityGetAwaysHotelListing::class.java)
            // Request code 1 links this launch to the reload in onActivityResult.
            startActivityForResult(intentList, 1)
        }
        // 2. Search Destinations
        else if (data != null && (data.host.equals(resources.getString(R.string.deeplink_searchdestination),true) || data.path.equals(resources.getString(R.string.deeplink_searchdestination),true))) {
            FilterUserConfiguration.setDeeplinkInfo(data)
            val intentList = Intent(this, ActivityGetAwaySearch::class.java)
            val searchText = data.getQueryParameter("searchtext")
            if (!searchText.isNullOrEmpty()) {
                intentList.putExtra("searchText", searchText)
            }
            startActivity(intentList)
        }
        // 3. Search Hotel Details
        else if (data != null && (data.host.equals(resources.getString(R.string.deeplink_searchhoteldetails),true) || data.path.equals(resources.getString(R.string.deeplink_searchhoteldetails),true))) {
            FilterUserConfiguration.setDeeplinkInfo(data)
            // The ENT detail screen is used only when is_hww equals 1 and m_id is present, and
            // missing hotel and outlet ids default to "0". Otherwise a present h_id opens the
            // regular detail screen. With neither, nothing is launched.
            if (data.getQueryParameter("is_hww") != null && data.getQueryParameter("is_hww").toInt() == 1 && data.getQueryParameter("m_id") != null) {
                val intentActivityGetAwaysENTHotelDetail = Intent(this, ActivityGetAwaysENTHotelDetail::class.java)
                intentActivityGetAwaysENTHotelDetail.putExtra("merchant_id", data.getQueryParameter("m_id"))
                intentActivityGetAwaysENTHotelDetail.putExtra("hotel_id", data.getQueryParameter("h_id") ?: "0")
                intentActivityGetAwaysENTHotelDetail.putExtra("outlet_id", data.getQueryParameter("o_id") ?: "0")
                startActivity(intentActivityGetAwaysENTHotelDetail)
            } else if (data.getQueryParameter("h_id") != null) {
                val intentActivityGetAwaysHotelDetail = Intent(this, ActivityGetAwaysHotelDetail::class.java)
                intentActivityGetAwaysHotelDetail.putExtra("hotelID", data.getQueryParameter("h_id"))
                startActivity(intentActivityGetAwaysHotelDetail)
            }
        }
        // 4. Hotel Sub-Listing
        else if (data != null && (data.host.equals(resources.getString(R.string.deeplink_hotelbanners),true) || data.path.equals(resources.getString(R.string.deeplink_hotelbanners),true))) {
            FilterUserConfiguration.setDeeplinkInfo(data)
            ActivityGetAwaysHotelSubListing.launchActivity(this, null, null)
        }
        // 5. UserBookings, type is upcomingbookings or mybookings
        else if (data != null && (data.host.equals(resources.getString(R.string.deeplink_userbookings),true) || data.path.equals(resources.getString(R.string.deeplink_userbookings),true))) {
            FilterUserConfiguration.setDeeplinkInfo(data)
            val type = data.getQueryParameter("type")
            val intent = Intent(this, BookingActivity::class.java)
            // A missing or unknown type leaves tabPosition unset.
            when (type) {
                "upcomingbookings" -> {
                    intent.putExtra("tabPosition", 0)
                }
                "mybookings" -> {
                    intent.putExtra("tabPosition", 1)
                }
            }
            startActivity(intent)
        }

        // Deeplink or app link passed in the SDK configs
        val special= GetAways.configs?.deeplink
        if(special!=null && !TextUtils.isEmpty(special)) {
            try {
                // Links that start with the SDK's own scheme use the custom action
                // "<package>.GETAWAYS" so they resolve inside the host app. Any other link goes to
                // ACTION_VIEW. If no activity matches, the trace is only printed.
                if (special.startsWith(resources.getString(R.string.app_scheme_travelsdk))) {
                    startActivity(Intent("${this.getPackageName()}.GETAWAYS", Uri.parse(special)))
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(special)))
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            // Cleared after the attempt so the configured link opens only once, even though this
            // method runs on every data update.
            GetAways.configs?.deeplink=""
        }
    }

    private fun checkLocationServices() {
        locationServicesController = LocationServicesController.getInstance(this)
        locationServicesController?.checkLocationPermission()
    }

    /**
     * Stops location updates, drops the pending foreground reload and unregisters the process
     * observer before destruction.
     */
    override fun onDestroy() {
        locationServicesController?.stopLocationService()
        handler.removeCallbacks(runnable)
        appLifeCycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locationServicesController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Removes the item from the bound model's home sections right away and then asks the server to
     * clear the history for the identifier. Both callbacks are empty, so the removed item is not
     * restored if the request fails.
     */
    fun clearHistory(identifier: String?, removeItem: ModelHomeSectionBase?) {
        //Update UI
        if(removeItem!=null){
            if (binding?.homeDataModel?.homeSections?.contains(removeItem)!!) {
                binding?.homeDataModel?.homeSections?.remove(removeItem)
            }
        }
        GetAwaysApisController.getSearchDestinationsClearHistory(identifier, ClearHistoryListener())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the hotel listing started with request code 1. When offline, it skips the
        // reload silently rather than showing the alert.
        if(requestCode==1){
            if (Connectivity.isConnected(this@ActivityGetAwaysHome)) {
                loadHomeData(true)
            }
        }
    }

    override fun onBackPressed() {
        // Finishes at once when there is no configuration, the exit alert is disabled, or its text
        // is empty. Otherwise it shows a confirmation dialog, and only OK finishes.
        if(Configuration.config==null || Configuration.config!!.shouldHideSDKExitAlert || Configuration.config!!.getawayExitConfirmationAlertText.isNullOrEmpty()){
            finish()
        }else {
            val message = Configuration.config?.getawayExitConfirmationAlertText ?: ""
            val dialogGetAwayAlert =
                DialogGetAwayAlert(this@ActivityGetAwaysHome, "", message, true,
                    object : OnOkClickedListener {
                        override fun onCancelClicked() {
                        }

                        override fun onOkClicked() {
                            finish()
                        }
                    })
            dialogGetAwayAlert.show()
        }
    }

    override fun finish() {
        // Every exit path, including the error dialogs in onCreate, passes true to syncEvents
        // before the activity closes.
        AnalyticsEventHandler.syncEvents(true)
        super.finish()
    }

}
