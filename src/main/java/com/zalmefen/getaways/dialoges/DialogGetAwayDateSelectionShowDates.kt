/*
 * An RxJava consumer that loads prepared calendar days into the date picker adapter of the given
 * DialogGetAwayDateSelection, in two-date selection mode. It installs a listener that turns each
 * completed range into check-in and check-out Calendars, and that restores the placeholder texts
 * when the selection is cleared. It then preselects default dates from the shared
 * FilterUserConfiguration.filterUserTravellerTime and scrolls the picker close to the start date.
 * All of its state lives on the dialog, through its adapter, views, uiConfig and
 * formatedDateDifference.
 */
package com.zalmefen.getaways.dialoges

import android.widget.ImageView
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.customviews.calandercontent.BaseSelectDataPickerAdapter
import com.zalmefen.getaways.customviews.calandercontent.BaseSelectDate
import com.zalmefen.getaways.customviews.calandercontent.NavDataPicker
import com.zalmefen.getaways.customviews.calandercontent.OnNavDateSelectListener
import com.zalmefen.getaways.customviews.calandercontent.SampleDate
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.TimeZone

internal class DialogGetAwayDateSelectionShowDates(
    private var selection: DialogGetAwayDateSelection
) : Consumer<List<SampleDate>> {

    @Throws(Exception::class)
    override fun accept(sampleDates: List<SampleDate>) {
        selection.datePickerAdapter.setDateList(sampleDates)
        // Two-date mode makes the listener below receive a list of selected dates.
        selection.datePickerAdapter.setSelectMode(BaseSelectDataPickerAdapter.SELECT_MODE_TWO)
        selection.datePickerAdapter.setOnDateSelectListener(object : OnNavDateSelectListener {
            override fun onDataSelected(dates: List<BaseSelectDate>) {
                // The first and last entries are taken as the range ends. An empty list would
                // throw IndexOutOfBoundsException here.
                val startDate = dates[0].date
                val endDate = dates[dates.size - 1].date

                if (startDate != null && endDate != null) {
                    // Each new Calendar starts from the current moment and then copies only day,
                    // month and year, so both ends keep the present time of day.
                    val calStartDate = Calendar.getInstance()
                    calStartDate.set(Calendar.DATE, startDate.get(Calendar.DATE))
                    calStartDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH))
                    calStartDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR))

                    val calEndDate = Calendar.getInstance()
                    calEndDate.set(Calendar.DATE, endDate.get(Calendar.DATE))
                    calEndDate.set(Calendar.MONTH, endDate.get(Calendar.MONTH))
                    calEndDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR))

                    val diffInDays = selection.daysBetween(calStartDate, calEndDate)

                    // A result of 0 or less leaves the apply icon state and the stored dates
                    // unchanged. For example, picking the same day twice does not enable apply.
                    if (diffInDays > 0) {
                        selection.findViewById<ImageView>(R.id.ivApplyDate).isEnabled = true
                        selection.setCheckInOutDate(calStartDate, calEndDate)
                    }
                }

            }

            // Clearing the selection empties the duration text and the stored difference. The
            // check-in and check-out labels fall back to the uiConfig placeholders, or to null
            // when uiConfig is null.
            override fun onDataUnSelected(dates: List<BaseSelectDate>) {
                selection.findViewById<TextView>(R.id.tvBookingDuration).text = ""

                selection.formatedDateDifference = ""
                selection.findViewById<TextView>(R.id.tvCheckinDate).text =
                        selection.uiConfig?.datePickerCheckInDatePlaceholderTxt
                selection.findViewById<TextView>(R.id.tvCheckoutDate).text =
                        selection.uiConfig?.datePickerCheckOutDatePlaceholderTxt
            }
        })

        /*Setting checkin date and checkout date*/
        val clStartDate = Calendar.getInstance()
        // A null startDateMilli becomes 0L, which is the 1970 epoch; that is always earlier than
        // the check below, so the fallback defaults are used.
        clStartDate?.timeZone = TimeZone.getTimeZone("UTC")
        clStartDate.setTimeInMillis(FilterUserConfiguration.filterUserTravellerTime.startDateMilli ?: 0L)

        val clEndDate = Calendar.getInstance()
        clEndDate?.timeZone = TimeZone.getTimeZone("UTC")
        clEndDate.setTimeInMillis(FilterUserConfiguration.filterUserTravellerTime.endDateMilli ?: 0L)

        // A check-in is kept from today on: it is stored as midnight UTC, so today's is earlier than now
        if (clStartDate.before(Calendar.getInstance().apply { add(Calendar.DATE, -1) })) {
            // The fallback runs when the stored check-in is earlier than this same moment one day
            // ago. The defaults then become now and two days later. For example, at 10:00 on the
            // 15th, a check-in on the 13th is replaced, and the range becomes the 15th to the
            // 17th.
            val _checkOutCalendar = Calendar.getInstance()
            _checkOutCalendar.add(Calendar.DATE, 2)
            selection.datePickerAdapter.setDefaultDates(Calendar.getInstance(), _checkOutCalendar)
        } else {
            selection.datePickerAdapter.setDefaultDates(clStartDate, clEndDate)
        }

        // startDateIndex is read only when the adapter is in two-date mode. Otherwise the index
        // stays 0 and no scroll happens.
        var indexToScroll = 0
        try {
            if (selection.datePickerAdapter.selectMode is BaseSelectDataPickerAdapter<*>.DatePickerSelectTwoMode<*>) indexToScroll =
                    (selection.datePickerAdapter.selectMode as BaseSelectDataPickerAdapter<*>.DatePickerSelectTwoMode<*>).startDateIndex
            // Only an index above 30 scrolls. The target is 25 rows earlier, so index 40 scrolls
            // to position 15. Any exception is printed and the list is left where it was.
            if (indexToScroll > 30) {
                indexToScroll -= 25
                val datePicker = selection.findViewById<NavDataPicker>(R.id.date_picker)
                datePicker.contentRecyclerView?.scrollToPosition(indexToScroll)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
