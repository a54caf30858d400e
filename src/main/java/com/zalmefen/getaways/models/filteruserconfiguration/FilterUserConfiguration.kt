/*
 * Keeps one process-wide search state, made up of destination, travel dates, rooms with their
 * guests and child ages, and currency, and turns it into display strings and a booking JSON. Input
 * arrives three ways: setSearchResult copies a picked destination, setDeeplinkInfo reads link
 * query parameters, and setPreSelectedContent applies home-screen defaults. The last two send
 * dates through setCheckInCheckOutDate and rooms through setRoomsInfo. setCheckInCheckOutDate
 * fills the formatted start and end strings that the check-in/check-out getters and
 * getBookingInformation read back, so it must run before them. Rooms are cloned from the first
 * room template in Configuration.config, so without that configuration the stored room list ends
 * up empty.
 */
package com.zalmefen.getaways.models.filteruserconfiguration

import android.content.Context
import android.databinding.BaseObservable
import android.net.Uri
import android.support.annotation.Keep
import android.text.TextUtils
import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.R
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.models.ModelBokingDetailConfig
import com.zalmefen.getaways.models.ModelBookingDetailCollapsableList
import com.zalmefen.getaways.models.ModelSearchResult
import com.zalmefen.getaways.models.ModelSearchSectionListData
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelPreSelectedHomeContent
import com.zalmefen.getaways.utils.AppPreference
import com.zalmefen.getaways.utils.ConstantFunctions
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

@Keep
object FilterUserConfiguration : BaseObservable() {

    /**
     * Only the reference is volatile; the methods below change the contents of these objects in
     * place without any locking.
     */
    @Volatile
    lateinit var modelTraveller: FilterUserTraveller
    @Volatile
    lateinit var filterUserTravellerTime: FilterUserTraverllerTime
    @Volatile
    lateinit var modelSearchResult: ModelSearchResult


    /**
     * Setting a non-empty value also saves it under the "currency" preference key, but only when
     * an application context is available; an empty value is kept in memory only.
     */
    var userCurrency: String = "AED"
        set(value) {
            field = value
            if (!TextUtils.isEmpty(field)) {
                GetAways.getContext()?.let {
                    AppPreference.setValueForKey(it, "currency", field)
                }
            }
        }


    var deviceLat: String? = ""

    var deviceLng: String? = ""

    /**
     * Gives the lateinit fields starting objects at once, so reads before any input arrive see
     * zero dates, an empty traveller and "0" coordinates rather than failing.
     */
    init {
        modelTraveller = FilterUserTraveller()
        filterUserTravellerTime = FilterUserTraverllerTime(0L, 0L)
        modelSearchResult = ModelSearchResult("0", "0", null, null, null, null, null)

    }


    /**
     * With at least one room entry, the label is joined to the traveller count by a space; with
     * none, only the label is returned, and the "Guest(s)0" text appears only when no context is
     * available.
     */
    fun getTravellerGuests(): String {

        return if (this.modelTraveller.filterListBooking.size > 0) {

            val count = this.modelTraveller.travelersCount.orEmpty()

            String.format(
                "%s %s", GetAways.getContext()?.getString(R.string.guestss)
                    ?: "Guest(s)", count
            )

        } else
            GetAways.getContext()?.getString(R.string.guestss) ?: "Guest(s)0"

    }


    fun getTravellerGuestsCount(): String {

        return if (this.modelTraveller.filterListBooking.size > 0) {

            this.modelTraveller.travelersCount.orEmpty()

        } else
            "0"

    }


    /**
     * Adds up selectedItemCount over the entries whose section identifier is the room identifier;
     * for example, two such entries with count 1 each give "Room(s) 2" when the resource reads
     * "Room(s)".
     */
    fun getTravellerRooms(): String {

        var count = 0
        return if (this.modelTraveller.filterListBooking.size > 0) {
            for (item in this.modelTraveller.filterListBooking) {
                if (item.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers)!!) {
                    count += item.selectedItemCount
                }
            }
            String.format("%s %d", GetAways.getContext()?.getString(R.string.roomss)
                ?: "Room(s)", count)

        } else
            GetAways.getContext()?.getString(R.string.roomss) ?: "Room(s)0"

    }


    /**
     * Same sum as getTravellerRooms but without the label; an empty list gives "0".
     */
    fun getTravellerRoomsCount(): String {

        var count = 0
        return if (this.modelTraveller.filterListBooking.size > 0) {
            for (item in this.modelTraveller.filterListBooking) {
                if (item.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_ROOM_IDENTIFIER.identifiers)!!) {
                    count += item.selectedItemCount
                }
            }
            count.toString()

        } else
            count.toString()

    }


    fun getUserTravellerTime(): FilterUserTraverllerTime {
        return filterUserTravellerTime
    }

    /**
     * Reads back the "MMMM dd, yyyy" text written by setCheckInCheckOutDate and shows it as month
     * abbreviation and day, e.g. "Mar 10". With no stored text the current date is shown, and text
     * of another shape throws ParseException.
     */
    fun getTravellerCheckInDate(): String {

        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)


        var checkInDateCalander = Calendar.getInstance()
        if (!filterUserTravellerTime.startDateFormatted.isNullOrEmpty()) {
            checkInDateCalander.time = sdf.parse(filterUserTravellerTime.startDateFormatted)
        }
        return monthShortName(checkInDateCalander, checkInDateCalander.get(Calendar.DAY_OF_MONTH))
    }


    /**
     * When check-out falls in the same month as check-in, only the day number is returned; e.g.
     * Mar 10 to Mar 14 gives "14", while Mar 30 to Apr 2 gives "Apr 2".
     */
    fun getTravellerCheckOutDate(): String {

        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)

        var checkOutDateCalander = Calendar.getInstance()
        if (!filterUserTravellerTime.endDateFormatted.isNullOrEmpty()) {
            checkOutDateCalander.time = sdf.parse(filterUserTravellerTime.endDateFormatted)
        }

        val startCalander = Calendar.getInstance()
        if (!filterUserTravellerTime.startDateFormatted.isNullOrEmpty())
            startCalander.time = sdf.parse(filterUserTravellerTime.startDateFormatted)
        val startMonth: String = SimpleDateFormat("MMM", Locale.ENGLISH).format(startCalander.time)
        return monthShortName(
            checkOutDateCalander,
            checkOutDateCalander.get(Calendar.DAY_OF_MONTH),
            startMonth
        )

    }


    /**
     * Copies a chosen destination into the shared result, with null coordinates stored as "0". The
     * section-list type carries no search type id, so the previous one is kept; any other type is
     * ignored.
     */
    fun setSearchResult(searchItem: Any) {
        if (searchItem is ModelSearchResult) {
            modelSearchResult.latitude = searchItem.latitude ?: "0"
            modelSearchResult.longitude = searchItem.longitude ?: "0"
            modelSearchResult.locationId = searchItem.locationId
            modelSearchResult.searchTypeId = searchItem.searchTypeId
            modelSearchResult.subTitle = searchItem.subTitle
            modelSearchResult.title = searchItem.title
            modelSearchResult.searchParams = searchItem.searchParams
        } else if (searchItem is ModelSearchSectionListData) {
            modelSearchResult.latitude = searchItem.latitude ?: "0"
            modelSearchResult.longitude = searchItem.longitude ?: "0"
            modelSearchResult.locationId = searchItem.locationId
            modelSearchResult.subTitle = searchItem.subTitle
            modelSearchResult.title = searchItem.title
            modelSearchResult.searchParams = searchItem.searchParams
        }


    }

    fun getSearchResult(): ModelSearchResult {
        return modelSearchResult
    }


    /**
     * With null data every check below is false, so nothing changes. A link such as
     * ?s_id=12&s_type=city&cin_date=10-03-2025&cout_date=14-03-2025&r=2&a=2,1&c=1,0&c_ages=5 sets
     * destination, dates and two rooms, and each group is applied only when its key parameter is
     * present.
     */
    fun setDeeplinkInfo(data: Uri?) {
        data.let {
            if (it?.getQueryParameter("s_id") != null) {
                modelSearchResult.latitude = it.getQueryParameter("lat") ?: "0"
                modelSearchResult.longitude = it.getQueryParameter("lng") ?: "0"
                // The s_id value serves as both the search type id and the location id, and
                // s_title as both title and subtitle.
                modelSearchResult.searchTypeId = it.getQueryParameter("s_id")
                modelSearchResult.locationId = it.getQueryParameter("s_id")
                modelSearchResult.subTitle = it.getQueryParameter("s_title")
                modelSearchResult.title = it.getQueryParameter("s_title")
                modelSearchResult.searchParams =
                    hashMapOf(
                        "search_type_id" to (it.getQueryParameter("s_id") ?: ""),
                        "search_type" to (it.getQueryParameter("s_type") ?: "")
                    )
                modelSearchResult.extraParams = it.getQueryParameter("extra_params")
            }
            // Both dates are needed; with only one of them the stored dates stay as they were.
            if (it?.getQueryParameter("cin_date") != null && it.getQueryParameter("cout_date") != null) {
                try {
                    setCheckInCheckOutDate(
                        it.getQueryParameter("cin_date"),
                        it.getQueryParameter("cout_date")
                    )
                } catch (e: ParseException) {
                    // Dates not in day-month-year: the same fall back as a check-in not in the future
                    setCheckInCheckOutDate(null, null)
                }
            }
            // A room count that is not a whole number becomes null, and setRoomsInfo then leaves
            // the stored rooms untouched.
            if (it?.getQueryParameter("r") != null) {
                setRoomsInfo(
                    it.getQueryParameter("r")?.toIntOrNull(),
                    it.getQueryParameter("c_ages"),
                    it.getQueryParameter("a"),
                    it.getQueryParameter("c")
                )
            }
        }
    }

    /**
     * Parameters are comma lists indexed by room: adults and children give one count per room,
     * while child ages form one list spread across all rooms in order.
     */
    private fun setRoomsInfo(
        roomsCounts: Int?,
        childsAges: String?,
        adultsString: String?,
        childrenString: String?
    ) {
        val adultsValuesArray = adultsString?.split(",")
        val childsCountArray = childrenString?.split(",")
        // Mutable because ages are taken from the front as children are created, so each age is
        // used once across all rooms.
        val childsAgesValuesArray = childsAges?.split(",")?.toMutableList()

        if (roomsCounts != null) {
            val travelersInfoListToSave = arrayListOf<ModelBokingDetailConfig>()
            // Each room is a fresh clone of the first configured room. When the configuration or
            // its options are missing, that room is skipped and not added.
            repeat(roomsCounts ?: 0) { index ->
                val roomObjectClone =
                    Configuration.config?.rooms?.get(0)?.let { ModelBokingDetailConfig.clone(it) }
                roomObjectClone?.takeIf { it.options != null }?.let { roomObjectTrav ->
                    for (sectionOption in roomObjectTrav.options.orEmpty()) {
                        if (sectionOption.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers) {
                            adultsValuesArray?.let {
                                // A missing or non-numeric entry gives 0 adults for this room;
                                // when the whole adults list is null, the template's count stays.
                                sectionOption.selectedItemCount =
                                    if (index < it.size)
                                        it[index].trim().toIntOrNull() ?: 0
                                    else 0
                            }
                        } else if (sectionOption.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers) {
                            childsCountArray?.let {
                                sectionOption.selectedItemCount =
                                    if (index < it.size)
                                        it[index].trim().toIntOrNull() ?: 0
                                    else 0
                            }
                            // Example: a=2,1 c=1,2 c_ages=5,7,9 gives room 1 a child aged 5 and
                            // room 2 children aged 7 and 9. Once the ages run out, no further
                            // child rows are created.
                            if (sectionOption.selectedItemCount > 0) {
                                if (childsAgesValuesArray != null) {
                                    for (indexChild in 0 until sectionOption.selectedItemCount) {
                                        if (childsAgesValuesArray.isEmpty()) {
                                            break
                                        }
                                        val childItem = ModelBookingDetailCollapsableList()
                                        childItem.indentifier =
                                            EnumTravellerDetail.TRAVELLER_DETAIL_CHILD_LIST_IDENTIFIER.identifiers
                                        childItem.sectionListDataSource =
                                            sectionOption.sectionListDataSource
                                        // Child rows are titled by the option's prefix and a
                                        // 1-based number, e.g. "Child 1", "Child 2" for a prefix
                                        // of "Child".
                                        childItem.sectionTitle =
                                            "${sectionOption.sectionPrefix} ${indexChild + 1}"
                                        childItem.sectionPlaceholder =
                                            sectionOption.sectionPlaceholder
                                        childItem.parentSectionTitle = sectionOption.sectionTitle
                                        if (childsAgesValuesArray.size > 0) {
                                            val childDOB = childsAgesValuesArray.removeAt(0)?.toIntOrNull()
                                            childDOB?.let {
                                                // With a dropdown source the age is kept only when
                                                // it matches one of the values there, and the
                                                // matching position preselects the dropdown; without
                                                // a source the age is stored as given.
                                                if (childItem.sectionListDataSource?.let { true } == true) {
                                                    childItem.sectionListDataSource?.let { dataSource ->
                                                        for (indexOfItem in 0 until dataSource.size) {
                                                            if (dataSource[indexOfItem].value == childDOB) {
                                                                childItem.childSelectedAge = childDOB
                                                                childItem.dropDownSelectedPosition =
                                                                    indexOfItem
                                                                break
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    childItem.childSelectedAge = childDOB
                                                }
                                                if (sectionOption.childList == null) {
                                                    sectionOption.childList = arrayListOf()
                                                }
                                            }
                                            // When the age does not parse, the child list is not
                                            // created here, so the row is added only if the list
                                            // already exists.
                                            sectionOption.childList?.add(childItem)
                                        }

                                    }
                                }

                            }
                        }

                    }

                    travelersInfoListToSave.add(roomObjectTrav)
                }
            }

            // Replaces the whole room list; a count of 0 leaves it empty.
            modelTraveller.filterListBooking = travelersInfoListToSave

        }
    }

    /**
     * Dates arrive as dd-MM-yyyy and are read at GMT midnight. A parse failure throws
     * ParseException to the caller before any stored value changes.
     */
    private fun setCheckInCheckOutDate(checkInDate: String?, checkOutDate: String?) {

        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("GMT")

        val checkInDateCalander = Calendar.getInstance()
        if (!checkInDate.isNullOrEmpty()) {
            checkInDateCalander.time = sdf.parse(checkInDate)
        }

        // Strict comparison: a check-in of today is already past its GMT midnight, so it takes the
        // fallback. With both dates null the check-in calendar is "now", and a later "now" is not
        // before it, so that also takes the fallback.
        if (Calendar.getInstance().before(checkInDateCalander)) {

            if (!checkInDate.isNullOrEmpty()) {
                filterUserTravellerTime.startDateMilli = sdf.parse(checkInDate).time
            }
            // When check-out is missing, the previous end date stays in place.
            if (!checkOutDate.isNullOrEmpty()) {
                filterUserTravellerTime.endDateMilli = sdf.parse(checkOutDate).time
            }

        } else {
            // Check-in not in the future: fall back to today and two days later
            val calanderObj = Calendar.getInstance()
            filterUserTravellerTime.startDateMilli = calanderObj.timeInMillis
            // Calendar is lenient, so day-of-month plus 2 carries into the next month, e.g. Jan 31
            // becomes Feb 2.
            calanderObj.set(Calendar.DAY_OF_MONTH, calanderObj.get(Calendar.DAY_OF_MONTH).plus(2))
            filterUserTravellerTime.endDateMilli = calanderObj.timeInMillis
        }

        // The configured template uses %@ and %ld placeholders, which are turned into %s and %d so
        // that String.format accepts them. When no template is configured, both summaries become
        // empty strings.
        val formatedList: String? =
            Configuration.config?.modelConfigurationUiConfig?.homeSelectedCheckInOutDateTitle?.replace(
                "%@",
                "%s"
            )

        // The days were read at GMT midnight: shown in GMT, they stay the same days in any zone
        val startDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        startDateCalendar.timeInMillis = filterUserTravellerTime.startDateMilli ?: 0

        val endDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        endDateCalendar.timeInMillis = filterUserTravellerTime.endDateMilli ?: 0

        val startMonth: String =
            SimpleDateFormat("MMM", Locale.ENGLISH).apply { timeZone = startDateCalendar.timeZone }.format(startDateCalendar.time)
        // For Mar 10 to Mar 14 and a template like "%s - %s (%d nights)", this gives "Mar 10 - 14
        // (4 nights)", because the end drops its month when it matches the start.
        filterUserTravellerTime.dateDifferenceFormatted =
            String.format(
                Locale.ENGLISH,
                formatedList?.replace("%ld", "%d") ?: "",
                monthShortName(startDateCalendar, startDateCalendar.get(Calendar.DAY_OF_MONTH), ""),
                monthShortName(
                    endDateCalendar,
                    endDateCalendar.get(Calendar.DAY_OF_MONTH),
                    startMonth
                ), daysBetween(startDateCalendar, endDateCalendar)
            )

        // The same summary but with both months always shown, e.g. "Mar 10 - Mar 14 (4 nights)".
        filterUserTravellerTime.dateDifferenceFormattedForCalender =
            String.format(
                Locale.ENGLISH,
                formatedList?.replace("%ld", "%d") ?: "",
                monthShortName(startDateCalendar, startDateCalendar.get(Calendar.DAY_OF_MONTH)),
                monthShortName(endDateCalendar, endDateCalendar.get(Calendar.DAY_OF_MONTH)),
                daysBetween(startDateCalendar, endDateCalendar)
            )

        // This text is what getTravellerCheckInDate, getTravellerCheckOutDate and parseDate later
        // read with the "MMMM dd, yyyy" pattern, so date_format must keep that shape.
        filterUserTravellerTime.startDateFormatted =
            String.format(
                Locale.ENGLISH,
                GetAways.getContext()?.resources?.getString(R.string.date_format) ?: "%s %d, %d",
                ConstantFunctions.monthName(startDateCalendar.get(Calendar.MONTH)),
                startDateCalendar.get(Calendar.DAY_OF_MONTH),
                startDateCalendar.get(Calendar.YEAR)
            )

        filterUserTravellerTime.endDateFormatted =
            String.format(
                Locale.ENGLISH,
                GetAways.getContext()?.resources?.getString(R.string.date_format) ?: "%s %d, %d",
                ConstantFunctions.monthName(endDateCalendar.get(Calendar.MONTH)),
                endDateCalendar.get(Calendar.DAY_OF_MONTH),
                endDateCalendar.get(Calendar.YEAR)
            )

    }

    /**
     * Formats the month abbreviation in the calendar's own zone, so a GMT calendar shows its GMT
     * day and month, e.g. "Mar 10" with the default "%s %d".
     */
    private fun monthShortName(cal: Calendar, days: Int): String {

        return String.format(
            Locale.ENGLISH, GetAways.getContext()?.resources?.getString(R.string.booking_date_format)
                ?: "%s %d", SimpleDateFormat("MMM", Locale.ENGLISH).apply { timeZone = cal.timeZone }.format(cal.time), days
        )
    }

    /**
     * A blank startMonth asks for the full form; otherwise only the month abbreviations are
     * compared, and a match returns the bare day number.
     */
    private fun monthShortName(cal: Calendar, days: Int, startMonth: String): String {

        if (startMonth.isNullOrBlank()) {
            return monthShortName(cal, days)
        } else {
            val endMonth = SimpleDateFormat("MMM", Locale.ENGLISH).apply { timeZone = cal.timeZone }.format(cal.time)
            if (startMonth == endMonth) {
                return "$days"
            } else {
                return monthShortName(cal, days)
            }
        }
    }

    /**
     * Absolute difference rounded down to whole days; e.g. GMT midnights of Mar 10 and Mar 14 are
     * 345,600,000 ms apart, which gives 4.
     */
    private fun daysBetween(
        startDate: Calendar, endDate: Calendar
    ): Long {

        return TimeUnit.MILLISECONDS.toDays(
            Math.abs(endDate.timeInMillis - startDate.timeInMillis)
        )

    }

    /**
     * Both dates must already be set, because the non-null assertions throw on null.
     */
    fun getTravellingDays(): String {

        val startDate = Calendar.getInstance()
        startDate.timeInMillis = filterUserTravellerTime.startDateMilli!!

        val endDate = Calendar.getInstance()
        endDate.timeInMillis = filterUserTravellerTime.endDateMilli!!

        // Switching to UTC before clearing the time fields sets each date to midnight of its UTC
        // day. A stay from 15:30 Mar 10 to 15:30 Mar 12 then counts as 2 days, whatever the device
        // zone.
        startDate.timeZone = TimeZone.getTimeZone("UTC")
        endDate.timeZone = TimeZone.getTimeZone("UTC")

        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        startDate[Calendar.MILLISECOND] = 0

        endDate[Calendar.HOUR_OF_DAY] = 0
        endDate[Calendar.MINUTE] = 0
        endDate[Calendar.SECOND] = 0
        endDate[Calendar.MILLISECOND] = 0

        return TimeUnit.MILLISECONDS.toDays(
            Math.abs(endDate.timeInMillis - startDate.timeInMillis)
        ).toString()

    }

    /**
     * Applies home-screen defaults in order: destination, then dates, currency, and finally rooms.
     * A ParseException from bad dates is not caught here.
     */
    fun setPreSelectedContent(
        context: Context,
        preSelectedHomeContent: ModelPreSelectedHomeContent?
    ) {
        // Like setSearchResult, no search type id is copied, so the previous one stays.
        preSelectedHomeContent?.selectetDestination?.let { modelDestination ->
            modelSearchResult.latitude = modelDestination.latitude ?: "0"
            modelSearchResult.longitude = modelDestination.longitude ?: "0"
            modelSearchResult.locationId = modelDestination.locationId
            modelSearchResult.subTitle = modelDestination.subTitle
            modelSearchResult.title = modelDestination.title
            modelSearchResult.searchParams = modelDestination.searchParams
        }

        val checkin = preSelectedHomeContent?.checkinDate
        val checkout = preSelectedHomeContent?.checkoutDate

        if (checkin != null && checkout != null) {
            setCheckInCheckOutDate(checkin, checkout)
        }

        // With no configured currency the saved preference is used, falling back to "AED".
        // Otherwise the preselected currency code wins over the configured one. Each assignment
        // goes through the setter and is saved again.
        if (TextUtils.isEmpty(GetAways.configs?.currency)) {
            userCurrency =
                AppPreference.getValueForKey(context, "currency", "AED")
                    ?: "AED"

        } else {
            if (!preSelectedHomeContent?.currencyCode.isNullOrEmpty()) {
                userCurrency = preSelectedHomeContent?.currencyCode.toString()
            } else {
                userCurrency = GetAways.configs?.currency.orEmpty()
            }

        }

        val rooms = preSelectedHomeContent?.rooms
        if (rooms != null) {

            val roomsCounts: Int = rooms.size
            val childsAges = StringBuilder()
            val adultsString = StringBuilder()
            val childrenString = StringBuilder()
            var defaultAdultsCount = 0
            // Builds the comma lists from rooms, e.g. adults 2 and 1 with children 0 and 1 give
            // "2,1," and "0,1,". The trailing empty entry is never read, because room indexes stay
            // below the room count, and a null count becomes "null", which parses to 0.
            for (item in rooms) {
                // Overwritten on each pass, so it ends as the last room's adult count.
                defaultAdultsCount = (item.adultsCount ?: 0)
                adultsString.append("${item.adultsCount}").append(",")
                childrenString.append("${item.childCount}").append(",")
            }

            //adding adults to the room config data
            if (defaultAdultsCount > 0) {
                // This changes the shared first-room template itself, not only the rooms built in
                // this call.
                Configuration.config?.rooms?.getOrNull(0)?.let { roomObjectTrav ->
                    for (sectionOption in roomObjectTrav.options.orEmpty()) {
                        if (sectionOption.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers) {
                            sectionOption.selectedItemCount = defaultAdultsCount
                        }
                    }
                }
            }
            setRoomsInfo(
                roomsCounts,
                childsAges.toString(),
                adultsString.toString(),
                childrenString.toString()
            )
        }
    }

    /**
     * Produces, for example, {"destination_id":..,"check_in":"10-03-2025",..,"rooms":[{"Room
     * 1":{"adults":2,"child":1,"child_ages":[5]}}]}. Each room is wrapped in an object keyed by
     * its 1-based name.
     */
    fun getBookingInformation(): JSONObject {
        val root = JSONObject()

        // The destination id is sent only when the search type id is set, which setSearchResult
        // with a section item and setPreSelectedContent never do.
        if (modelSearchResult.searchTypeId != null) {
            root.put("destination_id", modelSearchResult.searchTypeId)
        }
        root.put("adult", modelTraveller.adultsCount)
        root.put("child", modelTraveller.childrenCount)
        root.put("check_in", parseDate(filterUserTravellerTime.startDateFormatted))
        root.put("check_out", parseDate(filterUserTravellerTime.endDateFormatted))
        root.put("rooms_count", modelTraveller.roomsCount)
        root.put("City", modelSearchResult.title.orEmpty())

        val roomsJsonArray = JSONArray()
        for ((index, roomItem) in modelTraveller.filterListBooking.withIndex()) {
            val roomsJson = JSONObject()
            roomItem.options?.forEach { item ->
                when {
                    item.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers)!! -> {
                        roomsJson.put("adults", item.selectedItemCount)
                    }
                    item.sectionIdentifier?.contentEquals(EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers)!! -> {
                        // The child count is the number of child rows, which can be lower than the
                        // selected count when ages ran out in setRoomsInfo.
                        roomsJson.put("child", item.childList?.size ?: 0)
                        val childAgesJson = JSONArray()
                        item.childList?.forEach { child ->
                            childAgesJson.put(child.childSelectedAge)
                        }
                        roomsJson.put("child_ages", childAgesJson)
                    }
                }
            }

            val roomsInfo = JSONObject()
            roomsInfo.put("Room ${index + 1}", roomsJson)
            roomsJsonArray.put(roomsInfo)
        }

        root.put("rooms", roomsJsonArray)
        return root
    }

    /**
     * Converts stored display dates to the API form, e.g. "March 10, 2025" becomes "10-03-2025".
     * Any failure, including a null input, returns the input unchanged, or "" when it is null.
     */
    fun parseDate(date: String?): String {
        return try {
            val parser = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            formatter.format(parser.parse(date))
        } catch (exception: Exception) {
            date ?: ""
        }


    }
}
