package com.zalmefen.getaways

import android.net.Uri
import com.zalmefen.getaways.TestSupport.call
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.models.ModelRedeemptionResponce
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.FilterSingelton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The app's own requests (GetAwaysApisController) answered by the backend stand-in from its data. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @Before
    fun setUp() {
        TestSupport.startApp()
        FilterSingelton.instance.selected_filters?.clear()
    }

    private fun day(offset: Int): String {
        val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
        return SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.time)
    }

    /** Dubai, in 10 days for [nights] nights, [rooms] rooms of 2 adults, as a deep link sets it. */
    private fun stay(nights: Int, rooms: Int) {
        val adults = List(rooms) { "2" }.joinToString(","); val children = List(rooms) { "0" }.joinToString(",")
        FilterUserConfiguration.setDeeplinkInfo(Uri.parse("getaways://searchhotels?s_id=1&s_type=destination&s_title=Dubai" +
            "&cin_date=${day(10)}&cout_date=${day(10 + nights)}&r=$rooms&a=$adults&c=$children"))
    }

    private fun hotels(offset: Int): List<com.zalmefen.getaways.models.SectionListItem> {
        val (answer, ok) = call<ModelSearchDetailResponse> { GetAwaysApisController.getHotelsListFromApi("t", -1, offset, null, null, it) }
        assertTrue(ok)
        return answer!!.data.hotelsOutletListing!!.filter { it.sectionIdentifier == "search_similar_results" }.flatMap { it.sectionList!! }
    }

    private fun amount(price: String) = price.filter { it.isDigit() }.toLong()

    @Test
    fun destinationsQueryNarrowsTheResult() {
        val all = call<com.zalmefen.getaways.models.ModelSearchResponse> { GetAwaysApisController.getSearchDestinationsDataFromApi("a", it) }.first!!
        val dubai = call<com.zalmefen.getaways.models.ModelSearchResponse> { GetAwaysApisController.getSearchDestinationsDataFromApi("DUB", it) }.first!!
        assertTrue(all.data.searchResult.size > 1)
        assertEquals(listOf("Dubai"), dubai.data.searchResult.map { it.title })
    }

    @Test
    fun listingFiltersPagesAndPricesTheStay() {
        stay(1, 1)
        val oneNight = hotels(0).associateBy { it.hotelId }
        FilterSingelton.instance.selected_filters!!.add(Option(true, "", "", "star_rating", "", "", "5", "5 stars", 0, 0, 0, "", "star_5"))
        stay(2, 2)
        val fiveStars = hotels(0)
        assertEquals(listOf(1, 5), fiveStars.map { it.hotelId }.sorted())
        assertEquals(fiveStars.drop(1).map { it.hotelId }, hotels(1).map { it.hotelId })
        fiveStars.forEach {
            assertEquals(amount(oneNight.getValue(it.hotelId).discountedPrice) * 4.0, amount(it.discountedPrice).toDouble(), 4.0)
            assertEquals("for 2 nights, 2 rooms", it.stayDurationPriceText)
        }
    }

    @Test
    fun merchantPinIsCheckedBeforeRedeeming() {
        fun redeem(pin: String) = call<ModelRedeemptionResponce> {
            GetAwaysApisController.makeRedemption(hashMapOf("offer_id" to "7001", "outlet_id" to "9001", "quantity" to "1",
                "merchant_pin" to pin, "transaction_id" to "tx-$pin", "is_reattempt" to "0"), it)
        }
        val (refused, refusedOk) = redeem("9999")
        assertFalse(refusedOk || refused?.success == true)
        val (redeemed, ok) = redeem("1234")
        assertTrue(ok && redeemed!!.success)
        assertTrue(redeemed!!.data!!.referenceNo!!.redemption_code.isNotEmpty())
    }

    @Test
    fun clearHistoryEmptiesTheRecentSearchesOfHome() {
        stay(1, 1)
        hotels(0)
        fun recent() = call<com.zalmefen.getaways.models.home.ModelHomeDataResponse> { GetAwaysApisController.getHomeDataFromApi(it) }
            .first!!.modelHomeDataModel!!.homeSections!!.any { it.sectionIdentifier == "section_recent_searches" }
        assertTrue(recent())
        assertTrue(call<com.zalmefen.getaways.models.ModelClearRecentHistory> {
            GetAwaysApisController.getSearchDestinationsClearHistory("section_recent_searches", it) }.first!!.success)
        assertFalse(recent())
    }
}
