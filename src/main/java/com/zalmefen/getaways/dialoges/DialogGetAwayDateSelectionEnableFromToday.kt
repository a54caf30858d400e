/*
 * An RxJava mapping step that marks each calendar day as selectable or not and returns the same
 * list after changing it in place. Entries with a null date keep their current flag.
 */
package com.zalmefen.getaways.dialoges

import com.zalmefen.getaways.customviews.calandercontent.SampleDate
import io.reactivex.functions.Function
import java.util.Calendar

internal object DialogGetAwayDateSelectionEnableFromToday : Function<List<SampleDate>, List<SampleDate>> {
    @Throws(Exception::class)
    override fun apply(sampleDates: List<SampleDate>): List<SampleDate> {
        val calendar = Calendar.getInstance()
        for (sampleDateData in sampleDates) {
            if (sampleDateData.date != null) {
                val dayYear = sampleDateData.date.get(Calendar.DAY_OF_YEAR)
                // A day whose DAY_OF_YEAR matches the current one is enabled even when its time is
                // earlier than now. For example, a midnight entry for the current day fails
                // compareTo against the present moment but still passes here.
                if (dayYear == calendar.get(Calendar.DAY_OF_YEAR)) {
                    sampleDateData.isEnable = true
                    continue
                }
                // Calendar.compareTo compares instants, so only entries at or after the present
                // moment become enabled.
                sampleDateData.isEnable = sampleDateData.date.compareTo(calendar) >= 0
            }
        }

        return sampleDates
    }
}
