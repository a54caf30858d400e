/*
 * Checks the check-in and check-out dialog under Robolectric. open shows
 * DialogGetAwayDateSelection on a plain Activity and waits until its picker adapter has cells; the
 * tests then tap days through TestSupport.tapDay, read labels by view id and press Apply. Days are
 * made with TestSupport.utcDay, a day counted from today, and the expected texts are formatted in
 * UTC with English month names. Apply writes the stay into the shared
 * FilterUserConfiguration.filterUserTravellerTime, which a later dialog reads back, so
 * applyWithoutARangeChangesNothing takes a snapshot before opening.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.os.Looper.getMainLooper
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.TestSupport.tapDay
import com.zalmefen.getaways.TestSupport.utcDay
import com.zalmefen.getaways.customviews.calandercontent.BaseSelectDataPickerAdapter
import com.zalmefen.getaways.customviews.calandercontent.NavDataPicker
import com.zalmefen.getaways.customviews.calandercontent.NavDatePickerConstant.NavDatePickerViewType
import com.zalmefen.getaways.customviews.calandercontent.SampleDate
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The check-in / check-out dialog as home's date row opens it: months, two taps, Apply. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for a month and a half of days to be laid out
class DateSelectionTest {

    @Before
    fun setUp() {
        // Runs before each test; the backend it returns is not kept because no test here reads it.
        TestSupport.startApp()
    }

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    /** As home's date row: DialogGetAwayDateSelection(activity).show(); the days come from an Rx chain. */
    private fun open(): DialogGetAwayDateSelection {
        // A bare Activity is enough to host the dialog; no app screen is needed.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DialogGetAwayDateSelection(activity)
        dialog.show()
        // The days come from an Rx chain, so itemCount is still zero just after show; idleUntil
        // waits for the first cells.
        assertTrue(TestSupport.idleUntil { adapter(dialog).itemCount > 0 })
        settle()
        return dialog
    }

    /**
     * The picker's list of month titles and day cells.
     */
    private fun days(dialog: DialogGetAwayDateSelection): RecyclerView =
        dialog.findViewById<NavDataPicker>(R.id.date_picker).contentRecyclerView

    /**
     * The cast to an adapter of SampleDate is unchecked because the type argument is erased at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun adapter(dialog: DialogGetAwayDateSelection) =
        days(dialog).adapter as BaseSelectDataPickerAdapter<SampleDate>

    private fun text(dialog: DialogGetAwayDateSelection, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun twoTapsAndApplySetTheStay() {
        val dialog = open()
        // Reads every cell from the adapter rather than from views, so cells that are not laid out
        // count too.
        val cells = adapter(dialog).let { a -> (0 until a.itemCount).map { a.getItem(it) } }
        // one month title per month from today to calenderMaxCheckOutDate (today + 365 days)
        val today = Calendar.getInstance()
        val last = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 365) }
        // Months from today's to last's, both included. With today in November and last in the
        // next November: (1 × 12) + 10 − 10 + 1 = 13 month titles.
        val months = (last.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + last.get(Calendar.MONTH) - today.get(Calendar.MONTH) + 1
        assertEquals(months, cells.count { it.viewType == NavDatePickerViewType.VIEW_TYPE_MONTH_TITLE })
        // Scrolls to the top so position 0 has a view holder to read.
        days(dialog).scrollToPosition(0)
        settle()
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(today.time),
            (days(dialog).findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        // the current month from its first day on
        assertEquals(1, cells.first { it.viewType == NavDatePickerViewType.VIEW_TYPE_DATE }.date.get(Calendar.DAY_OF_MONTH))
        assertFalse(dialog.findViewById<View>(R.id.ivApplyDate).isEnabled)

        val checkIn = utcDay(2)
        val checkOut = utcDay(5)
        // The first tap sets the check-in and the second, a later day, sets the check-out.
        tapDay(dialog, checkIn)
        tapDay(dialog, checkOut)
        assertTrue(dialog.findViewById<View>(R.id.ivApplyDate).isEnabled)
        val short = SimpleDateFormat("MMM", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val inText = "${short.format(checkIn.time)} ${checkIn.get(Calendar.DAY_OF_MONTH)}"
        val outText = "${short.format(checkOut.time)} ${checkOut.get(Calendar.DAY_OF_MONTH)}"
        // Nights are the days between the taps: 5 − 2 = 3, shown as "(3 nights)".
        assertEquals("$inText - $outText (3 nights)", text(dialog, R.id.tvBookingDuration))

        dialog.findViewById<View>(R.id.ivApplyDate).performClick()
        val time = FilterUserConfiguration.filterUserTravellerTime
        val long = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(long.format(checkIn.time), time.startDateFormatted)
        assertEquals(long.format(checkOut.time), time.endDateFormatted)
        assertEquals(checkIn.timeInMillis, time.startDateMilli)
        assertEquals(checkOut.timeInMillis, time.endDateMilli)
        assertEquals("$inText - $outText (3 nights)", time.dateDifferenceFormattedForCalender)
        // When both days fall in one month, dateDifferenceFormatted gives only the day number
        // after the dash (inText - 6), while the calendar text keeps the month on both sides.
        val sameMonth = short.format(checkIn.time) == short.format(checkOut.time)
        assertEquals("$inText - ${if (sameMonth) "${checkOut.get(Calendar.DAY_OF_MONTH)}" else outText} (3 nights)", time.dateDifferenceFormatted)
        // Apply with a full range closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun applyWithoutARangeChangesNothing() {
        val time = FilterUserConfiguration.filterUserTravellerTime
        // A snapshot of the shared stay, so the check after Apply shows that none of these fields
        // changed.
        val before = listOf(time.startDateMilli, time.endDateMilli, time.startDateFormatted, time.dateDifferenceFormattedForCalender)
        val dialog = open()
        // the stay chosen before is shown picked; a new check-in lets it go and shows the placeholders
        tapDay(dialog, utcDay(3))
        assertEquals("Select date", text(dialog, R.id.tvCheckinDate))
        assertEquals("", text(dialog, R.id.tvBookingDuration))
        dialog.findViewById<View>(R.id.ivApplyDate).performClick()
        assertEquals(before, listOf(time.startDateMilli, time.endDateMilli, time.startDateFormatted, time.dateDifferenceFormattedForCalender))
        // Apply without a full range leaves the dialog open.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aStayFromTodayIsShownPickedWhenTheDialogOpensAgain() {
        val dialog = open()
        // Today itself, offset 0, must be accepted as a check-in.
        tapDay(dialog, utcDay(0))
        tapDay(dialog, utcDay(3))
        dialog.findViewById<View>(R.id.ivApplyDate).performClick()
        // A second dialog, which reads the applied stay back from FilterUserConfiguration.
        val again = open()
        // The adapter position of the check-out day; -1 if that day is not among the cells, and
        // the view holder lookup then fails.
        val checkOut = adapter(again).indexOf(utcDay(3))
        days(again).scrollToPosition(checkOut)
        settle()
        val cell = days(again).findViewHolderForAdapterPosition(checkOut)!!.itemView.findViewById<TextView>(R.id.tvDay)
        // The check-out cell must be drawn in the selected color, showing that the stay from today
        // was restored.
        assertEquals(ContextCompat.getColor(again.context, R.color.navDateSelectedTextGTA), cell.currentTextColor)
    }

    @Test
    fun pastDaysAreNotPickedAndAnEarlierDayMovesTheCheckIn() {
        val dialog = open()
        val shown = text(dialog, R.id.tvBookingDuration)
        val yesterday = utcDay(-1)
        // The picker starts on day 1 of the current month, so yesterday is a cell only when today
        // is past the first; otherwise this part is skipped.
        if (adapter(dialog).indexOf(yesterday) >= 0) { // today is not the first of the month
            tapDay(dialog, yesterday)
            // Tapping a past day leaves the duration text as it was.
            assertEquals(shown, text(dialog, R.id.tvBookingDuration))
        }
        // Day 6 becomes the check-in. Day 3, being earlier, moves the check-in instead of closing
        // a range, and day 4 then ends the stay: 4 − 3 = 1 night.
        tapDay(dialog, utcDay(6))
        val checkIn = utcDay(3)
        tapDay(dialog, checkIn) // before the check-in: the check-in moves
        tapDay(dialog, utcDay(4))
        assertTrue(dialog.findViewById<View>(R.id.ivApplyDate).isEnabled)
        assertEquals(SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(checkIn.time),
            text(dialog, R.id.tvCheckinDate))
        assertTrue(text(dialog, R.id.tvBookingDuration).endsWith("(1 nights)"))
    }
}
