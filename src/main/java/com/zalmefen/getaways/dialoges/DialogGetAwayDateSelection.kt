/*
 * Lets the user pick a check-in and check-out range on a NavDataPicker calendar and, on apply,
 * writes that range into the shared FilterUserConfiguration traveller time. Construction fills the
 * labels from the optional UI configuration, wires the adapters, then builds the month data on an
 * io thread and delivers it on the main thread. setCheckInOutDate shows the chosen dates and the
 * range text, and its daysBetween calls store the midnight-UTC millis that the apply click copies
 * out. Apply only acts when the booking-duration text is non-empty, and the listener is called
 * only when the host is an ActivityBookingInquiry.
 */
package com.zalmefen.getaways.dialoges

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityBookingInquiry
import com.zalmefen.getaways.customviews.calandercontent.NavDataPicker
import com.zalmefen.getaways.customviews.calandercontent.NavDateUtil
import com.zalmefen.getaways.customviews.calandercontent.SampleDate
import com.zalmefen.getaways.customviews.calandercontent.SampleDatePickerAdapter
import com.zalmefen.getaways.customviews.calandercontent.SampleTitleAdapter
import com.zalmefen.getaways.interfaces.CalenderDateListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.ConstantFunctions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DialogGetAwayDateSelection constructor(
    private val activity: Activity,
    private val calenderDateListener: CalenderDateListener? =null
) : Dialog(activity, R.style.dialog_style_simple_gta), View.OnClickListener {
    /**
     * Created in init before initTitleAdapter hands it to the picker; reading it earlier would
     * throw because it is lateinit.
     */
    internal lateinit var datePickerAdapter: SampleDatePickerAdapter
    internal var uiConfig:ModelConfigurationUiConfig?=null
    /**
     * Written only by daysBetween, so both stay 0 until setCheckInOutDate has run, and onClick
     * copies whatever they hold at that moment.
     */
    private var startDateInMilli:Long = 0
    private var endDateInMilli:Long = 0
    /**
     * Starts as the saved traveller-time value and is replaced by setCheckInOutDate with a variant
     * that leaves out a repeated check-out month.
     */
    internal var formatedDateDifference:String?=null
    /**
     * Upper end of the calendar range; initCalanderContentAdapter overwrites it with the parsed
     * max check-out date, which is null when that config value is absent.
     */
    internal var ce: Calendar? = null
    private var selectedStartData: Calendar? = null

    /**
     * Order matters: the layout must be set before any findViewById, uiConfig must be read before
     * the labels use it, and the adapter must exist before initTitleAdapter.
     */
    init {
        ce = Calendar.getInstance()
        selectedStartData = Calendar.getInstance()

        setContentView(R.layout.dialog_getaway_dateselection_gta)
        uiConfig= Configuration.config?.modelConfigurationUiConfig
        intializedUiContent()
        datePickerAdapter = SampleDatePickerAdapter(activity)
        initTitleAdapter()
        initCalanderContentAdapter()
    }

    private fun intializedUiContent() {
        // Titles fall back to string resources when uiConfig or the field is null.
        findViewById<TextView>(R.id.tvCheckinTitle).text = uiConfig?.datePickerCheckInDateTopTitle
            ?: activity.resources.getString(R.string.check_in)
        findViewById<TextView>(R.id.tvCheckoutTitle).text =
            uiConfig?.datePickerCheckOutDateTopTitle ?: activity.resources.getString(R.string.check_out)
        // Placeholders have no fallback and are set to null when the config lacks them.
        findViewById<TextView>(R.id.tvCheckinDate).text = uiConfig?.datePickerCheckInDatePlaceholderTxt
        findViewById<TextView>(R.id.tvCheckoutDate).text = uiConfig?.datePickerCheckOutDatePlaceholderTxt
        ConstantFunctions.loadARGBImage(activity,uiConfig?.appCorporateImageUrl,findViewById(R.id.ivApplyDate))
        findViewById<ImageView>(R.id.ivApplyDate).setOnClickListener(this)
        // The apply button starts disabled, so onClick only sees it after something enables it.
        findViewById<ImageView>(R.id.ivApplyDate).isEnabled=false
        findViewById<TextView>(R.id.tvApplyDate).text =uiConfig?.datePickerApplyDateBtnTitle
        ConstantFunctions.loadARGBImage(activity,uiConfig?.closeIconDark,findViewById(R.id.ivClose))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        // Seeding from the saved traveller time makes a reopened dialog show the last applied
        // range and keeps formatedDateDifference in step with it.
        findViewById<TextView>(R.id.tvBookingDuration).text=FilterUserConfiguration.getUserTravellerTime().dateDifferenceFormattedForCalender
        formatedDateDifference= FilterUserConfiguration.getUserTravellerTime().dateDifferenceFormatted


    }

    /**
     * Parses day-first "dd-MM-yyyy" text with an English locale into a Calendar in the default
     * time zone; null input gives null, and text that does not match makes parse throw.
     */
    fun getFormatedDate(date: String?): Calendar? {
        if (null == date) return null

        val dateFormate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val formatedDate = dateFormate.parse(date)
        val cal = Calendar.getInstance()
        cal.time = formatedDate
        return cal
    }

    @SuppressLint("CheckResult")
    private fun initCalanderContentAdapter(updateDays:Boolean=false) {
        // When the min check-in date is missing, minDates is null and the let block is skipped, so
        // no month data is built.
        val minDates=getFormatedDate(uiConfig?.calenderMinCheckInDate)
        minDates?.timeZone=TimeZone.getTimeZone("UTC")
        minDates?.let {
            val cs: Calendar = if (it.before(Calendar.getInstance())) {
                //If Start date is earlier than today date, than use today date.
                Calendar.getInstance()
            }else{
                it
            }
            // Day 0 relies on Calendar's default leniency and rolls back to the last day of the
            // previous month; for a March calendar it lands on the last day of February, so the
            // range begins just before the first shown month.
            cs.set(cs.get(Calendar.YEAR), cs.get(Calendar.MONTH), 0)
            cs.timeZone=TimeZone.getTimeZone("UTC")
            val startCal = cs
            ce = Calendar.getInstance()
            ce?.timeZone=TimeZone.getTimeZone("UTC")
            ce = getFormatedDate(uiConfig?.calenderMaxCheckOutDate)
            val dataUtil = NavDateUtil<Any>()
            // The builder runs on an io thread and the result is delivered on the main thread,
            // where the subscriber can touch views; the returned Disposable is not kept.
            Observable.just(dataUtil)
                .map {
                    NavDateUtil.NavDateBuilder<Any>().start(startCal)
                        .end(ce).setClass(SampleDate::class.java)
                        .showChineseDate(false).build()
                }
                .map(DialogGetAwayDateSelectionEnableFromToday)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DialogGetAwayDateSelectionShowDates(this))
        }
    }

    private fun initTitleAdapter() {
        val adapter = SampleTitleAdapter()
        findViewById<NavDataPicker>(R.id.date_picker).setTitleAdapter(adapter)
        findViewById<NavDataPicker>(R.id.date_picker).setDataPickerAdapter(datePickerAdapter)
    }

    /**
     * Formats the month abbreviation (in UTC) and the given day through the booking_date_format
     * resource.
     */
    private fun monthShortName(cal: Calendar, day: Int): String {
        val format = SimpleDateFormat("MMM", Locale.ENGLISH)
        format.timeZone=TimeZone.getTimeZone("UTC")
        return String.format(
            Locale.ENGLISH,
            activity.resources.getString(R.string.booking_date_format),
            format.format(cal.time),
            day
        )
    }

    /**
     * A blank nextDateRange always gives the month-and-day form; otherwise, when the calendar's
     * month abbreviation equals nextDateRange, only the day number is returned, so a same-month
     * check-out does not repeat the month.
     */
    private fun monthShortName(cal: Calendar, day: Int, nextDateRange: String): String {
        if (nextDateRange.isBlank()) {
            return String.format(
                Locale.ENGLISH,
                activity.resources.getString(R.string.booking_date_format),
                SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.time),
                day
            )
        }
        val checkInDateRange = SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.time)
        return if (nextDateRange.contentEquals(checkInDateRange)) {
            "$day"
        } else {
            String.format(
                Locale.ENGLISH,
                activity.resources.getString(R.string.booking_date_format),
                SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.time),
                day
            )
        }
    }

    /**
     * Mutates both arguments: their time zones become UTC and their time-of-day fields are
     * cleared, and it records the resulting millis in startDateInMilli and endDateInMilli for
     * onClick.
     */
    fun daysBetween(startDate: Calendar, endDate: Calendar): Long {
        startDate.timeZone=TimeZone.getTimeZone("UTC")
        endDate.timeZone=TimeZone.getTimeZone("UTC")
        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        startDate[Calendar.MILLISECOND] = 0
        endDate[Calendar.HOUR_OF_DAY] = 0
        endDate[Calendar.MINUTE] = 0
        endDate[Calendar.SECOND] = 0
        endDate[Calendar.MILLISECOND] = 0
        val end = endDate.timeInMillis
        val start = startDate.timeInMillis
        startDateInMilli=start
        endDateInMilli=end
        // The absolute value makes argument order irrelevant; two midnights three days apart give
        // 259,200,000 ms, which toDays turns into 3.
        val diff = end - start
        return TimeUnit.MILLISECONDS.toDays(abs(diff))
    }

    fun setCheckInOutDate(startDate: Calendar, endDate: Calendar) {
        findViewById<TextView>(R.id.tvCheckoutDate).text = String.format(
            Locale.ENGLISH,
            activity.resources.getString(R.string.date_format),
           ConstantFunctions.monthName(endDate.get(Calendar.MONTH)), endDate.get(Calendar.DAY_OF_MONTH),endDate.get(Calendar.YEAR)
        )

        findViewById<TextView>(R.id.tvCheckinDate).text = String.format(
            Locale.ENGLISH,
            activity.resources.getString(R.string.date_format),
            ConstantFunctions.monthName(startDate.get(Calendar.MONTH)),startDate.get(Calendar.DAY_OF_MONTH),startDate.get(Calendar.YEAR)
        )

        // The configured title uses "%@" and "%ld" placeholders; these are rewritten to "%s" and
        // "%d" so String.format accepts them, e.g. "%@ - %@ (%ld)" becomes "%s - %s (%d)". A null
        // title leaves the text null.
        val formatedList=uiConfig?.homeSelectedCheckInOutDateTitle?.replace("%@","%s")
        findViewById<TextView>(R.id.tvBookingDuration).text = formatedList?.replace("%ld","%d")?.let {
            String.format(
                Locale.ENGLISH,
                it,
                monthShortName(startDate, startDate[Calendar.DAY_OF_MONTH]),
                monthShortName(endDate, endDate[Calendar.DAY_OF_MONTH]),
                daysBetween(startDate, endDate)
            )
        }
        // Same template, but the check-out part is passed the start month, so when both dates
        // share a month only the check-out day number appears; daysBetween runs again on the
        // already-normalised calendars.
        formatedDateDifference=formatedList?.replace("%ld","%d")
            ?.let {
                String.format(
                    Locale.ENGLISH,
                    it,
                    monthShortName(startDate, startDate[Calendar.DAY_OF_MONTH],  ""),
                    monthShortName(endDate, endDate[Calendar.DAY_OF_MONTH], SimpleDateFormat("MMM", Locale.ENGLISH).format(startDate.time)),
                    daysBetween(startDate, endDate)
                )
            }
    }

    override fun onClick(clickedView: View?) {
        when (clickedView?.id) {
            R.id.ivClose -> {
                dismiss()
            }

            // An empty duration text means no range is available, so the click does nothing and
            // the dialog stays open.
            R.id.ivApplyDate -> {
                //Handle apply button click action
                if (!findViewById<TextView>(R.id.tvBookingDuration).text.isNullOrEmpty()){
                    //set start(In Formatted) and end(In Formatted) date in global variable
                    FilterUserConfiguration.filterUserTravellerTime.startDateFormatted = findViewById<TextView>(R.id.tvCheckinDate).text.toString()
                    FilterUserConfiguration.filterUserTravellerTime.endDateFormatted = findViewById<TextView>(R.id.tvCheckoutDate).text.toString()
                    //set start(In MilliSeconds) and end(In MilliSeconds) date in global variable
                    FilterUserConfiguration.filterUserTravellerTime.startDateMilli = startDateInMilli
                    FilterUserConfiguration.filterUserTravellerTime.endDateMilli = endDateInMilli
                    FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormatted = formatedDateDifference
                    FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender = findViewById<TextView>(R.id.tvBookingDuration).text.toString()
                    // The listener is only called when the dialog was opened from
                    // ActivityBookingInquiry; other hosts rely on the stored values alone.
                    if (activity is ActivityBookingInquiry){
                        calenderDateListener?.setCalenderDate(findViewById<TextView>(R.id.tvBookingDuration).text.toString())
                    }
                    dismiss()
                }
            }
        }
    }
}
