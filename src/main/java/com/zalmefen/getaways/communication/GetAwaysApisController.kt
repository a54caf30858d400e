/*
 * Builds and queues the app's hotel and search API requests on a shared Volley queue, with typed
 * responses delivered through VolleyCallListener. Every request carries a Basic Authorization
 * header from getHeaders, and most send form fields built in a HashMap. Shared state comes from
 * GetAways.configs, Configuration and FilterUserConfiguration: the common fields, stay dates, room
 * occupancy and destination are read from them. The listing and map calls turn their map into a
 * JSONObject, add the selected filters and send it with a JSON content type. The order in which
 * maps are filled matters, because later writes to the same key replace earlier ones.
 */
package com.zalmefen.getaways.communication

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.android.volley.Request
import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.enums.EnumTravellerDetail
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.HotelsAttributesItem
import com.zalmefen.getaways.models.ModelClearRecentHistory
import com.zalmefen.getaways.models.ModelFreeCancellation
import com.zalmefen.getaways.models.ModelMapApiResponse
import com.zalmefen.getaways.models.ModelRedeemptionResponce
import com.zalmefen.getaways.models.ModelSearchDetailResponse
import com.zalmefen.getaways.models.ModelSearchResponse
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfiguration
import com.zalmefen.getaways.models.enthoteldetail.ModelENTBookingEnquiry
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailResponse
import com.zalmefen.getaways.models.filters.FilterResponse
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailResponse
import com.zalmefen.getaways.models.home.ModelHomeDataResponse
import com.zalmefen.getaways.models.userbookings.ModelUserBookingResponse
import com.zalmefen.getaways.utils.CLibController
import com.zalmefen.getaways.utils.ELog
import com.zalmefen.getaways.utils.FilterSingelton
import com.zalmefen.getaways.utils.XOREncryption
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GetAwaysApisController {

    /**
     * Filled on first use by apiUserBasicCred and kept for later calls. Setting them to null makes
     * the next header build decode them again.
     */
    var apiUser: String? = null
    var apiUserPass: String? = null

    /**
     * Returns "user:password", decoding each half through XOREncryption and CLibController only
     * while its field is still null. If a decode returns null, String.format writes the text
     * "null" in that place.
     */
    private val apiUserBasicCred: String
        get() {
            if (apiUser == null)
                apiUser = XOREncryption.decryptFromCKey(CLibController.instance.getU("%^2sads&!@"))
            if (apiUserPass == null)
                apiUserPass = XOREncryption.decryptFromCKey(CLibController.instance.getUP("*&%$#@!Wr"))
            return String.format("%s:%s", apiUser, apiUserPass)
        }


    /**
     * Builds a new map on every read, so callers can change Content-Type without touching other
     * requests. Example: user "u" and password "p" give "u:p", which Base64 turns into "Basic
     * dTpw"; NO_WRAP keeps a newline out of the header value.
     */
    private val getHeaders: MutableMap<String, String>
        get() {
            val valuesList = HashMap<String, String>()
            val auth = "Basic " + Base64.encodeToString(apiUserBasicCred.toByteArray(), Base64.NO_WRAP)
            valuesList["Authorization"] = auth
            valuesList["Accept-Encoding"] = "gzip"
            valuesList["Content-Type"] = "application/x-www-form-urlencoded"
            return valuesList
        }


    /**
     * Writes the fields that every form request shares into the given map, replacing any values
     * already there under the same keys. A missing config gives empty strings. Currency, lat and
     * lng are added only when non-empty. extraParams are copied after the base keys, so they
     * override them. company and analytics_company come last and override extraParams, but only
     * after Configuration has been initialised.
     */
    private fun setComonParms(valuesList: HashMap<String, String>) {
        valuesList["identifier"] = GetAways.configs?.identifier ?: ""
        valuesList["s_token"] = GetAways.configs?.token ?: ""
        valuesList["app_name"] = GetAways.configs?.appName ?: ""
        valuesList["app_version"] = GetAways.configs?.appVersion ?: ""
        if (!TextUtils.isEmpty(FilterUserConfiguration.userCurrency))
            valuesList["currency"] = FilterUserConfiguration.userCurrency
        valuesList["language"] = GetAways.configs?.language ?: ""
        valuesList["platform"] = "android"

        val deviceLat = FilterUserConfiguration.deviceLat
        if (deviceLat != null && !deviceLat.isEmpty())
            valuesList["lat"] = FilterUserConfiguration.deviceLat ?: ""
        val deviceLng = FilterUserConfiguration.deviceLng
        if (deviceLng != null && !deviceLng.isEmpty())
            valuesList["lng"] = FilterUserConfiguration.deviceLng ?: ""

        GetAways.configs?.extraParams?.let {
            valuesList.putAll(it)
        }
        if (Configuration.isInitialized) {
            valuesList["company"] = Configuration.config?.company ?: ""
            valuesList["analytics_company"] = Configuration.config?.analyticsCompany ?: ""
        }
    }

    /**
     * Puts the same shared fields into a JSON body. With org.json, putting a null value removes
     * the key, so a missing config leaves the key out instead of sending "". Unlike setComonParms,
     * extraParams are written last here, so they override company and analytics_company.
     */
    fun setCommonPostParamsJson(jsonObject: JSONObject) {
        try {
            jsonObject.put("identifier", GetAways.configs?.identifier)
            jsonObject.put("s_token", GetAways.configs?.token)
            jsonObject.put("app_name", GetAways.configs?.appName)
            jsonObject.put("app_version", GetAways.configs?.appVersion)
            if (!TextUtils.isEmpty(FilterUserConfiguration.userCurrency))
                jsonObject.put("currency", FilterUserConfiguration.userCurrency)
            jsonObject.put("language", GetAways.configs?.language)
            jsonObject.put("platform", "android")

            val deviceLat = FilterUserConfiguration.deviceLat
            if (deviceLat != null && !deviceLat.isEmpty())
                jsonObject.put("lat", FilterUserConfiguration.deviceLat)
            val deviceLng = FilterUserConfiguration.deviceLng
            if (deviceLng != null && !deviceLng.isEmpty())
                jsonObject.put("lng", FilterUserConfiguration.deviceLng)
            if (Configuration.isInitialized) {
                jsonObject.put("company", Configuration.config?.company)
                jsonObject.put("analytics_company", Configuration.config?.analyticsCompany)
            }
            GetAways.configs?.extraParams?.forEach { (key, value) ->
                jsonObject.put(key, value)
            }

        } catch (ignored: JSONException) {
        }
    }

    /**
     * Sends only the common fields; the home data comes back to the listener as
     * ModelHomeDataResponse.
     */
    fun getHomeDataFromApi(volleyCallListener: VolleyCallListener<ModelHomeDataResponse>) {
        val valuesList = HashMap<String, String>()
        setComonParms(valuesList)

        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.HOME_END_POINT,
                ModelHomeDataResponse::class.java, valuesList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * On API 19 and later, pending requests matched by the closure object are cancelled before the
     * new search is queued. A null query sends no "query" field.
     */
    fun getSearchDestinationsDataFromApi(query: String?, volleyCallListener: VolleyCallListener<ModelSearchResponse>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            GetAways.volleyRequestQueue?.cancelAll(GetAwaysApisControllerGetSearchDestinationsDataFromApiClosure)
        val valuesList = HashMap<String, String>()
        query?.let { valuesList["query"] = it }
        setComonParms(valuesList)
        ELog.logDebug("API : " + GetAwaysApis.SEARCH_DESTINATION_END_POINT + ": Params : " + valuesList.toString())
        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.SEARCH_DESTINATION_END_POINT,
                ModelSearchResponse::class.java, valuesList, getHeaders, volleyCallListener)
        // Tagging with the endpoint string lets later calls find this request in the queue by tag.
        request.tag = GetAwaysApis.SEARCH_DESTINATION_END_POINT
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * A null sectionIdentifiers sends the common fields without "section_identifier".
     */
    fun getSearchDestinationsClearHistory(sectionIdentifiers: String?, volleyCallListener: VolleyCallListener<ModelClearRecentHistory>) {
        val valuesList = HashMap<String, String>()
        sectionIdentifiers?.let { valuesList["section_identifier"] = it }
        setComonParms(valuesList)
        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.SEARCH_DESTINATION_CLEAR_HISTORY,
                ModelClearRecentHistory::class.java, valuesList, getHeaders, volleyCallListener)
        request.tag = GetAwaysApis.SEARCH_DESTINATION_CLEAR_HISTORY
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Writes the common fields straight into the caller's map, so that map is changed after the
     * call.
     */
    fun cancelPoliciyApi(valueList: HashMap<String, String>, volleyCallListener: VolleyCallListener<ModelFreeCancellation>) {
        setComonParms(valueList)
        val request =
                GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.CANCEL_POLICY_END_POINT, ModelFreeCancellation::class.java,
                        valueList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Fills the caller's map with stay dates, rooms and common fields before sending; the caller's
     * map is changed.
     */
    fun bookingInquiryApi(valueList: HashMap<String, String>, volleyCallListener: VolleyCallListener<ModelENTBookingEnquiry>) {
        // Converts milliseconds to whole seconds. Example: 86400000 gives "86400". A missing date
        // gives 1000 / 1000, which is "1".
        valueList["cin_date"] = ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                ?: 1000L) / 1000).toString()
        valueList["cout_date"] = ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                ?: 1000L) / 1000).toString()
        // The rooms array is sent as one string field holding JSON text.
        valueList["rooms"] = getRoomArrays().toString()
        setComonParms(valueList)

        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.BOOKING_ENQUIRY, ModelENTBookingEnquiry::class.java,
                valueList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Builds one JSON object per booking room from the traveller filter, in list order. A room
     * with null options still adds an empty object, so the array length always matches the room
     * count.
     */
    fun getRoomArrays(): JSONArray {
        val roomsArray = JSONArray()
        for (modelRoom in FilterUserConfiguration.modelTraveller.filterListBooking) {
            val jsonObj = JSONObject()
            if (modelRoom.options != null) {
                for (modelOption in modelRoom.options!!) {
                    when {
                        // Options whose section identifier matches neither the adults nor the
                        // children identifier are ignored.
                        modelOption.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_ADULTS_IDENTIFIER.identifiers -> {
                            jsonObj.put("a", modelOption.selectedItemCount)
                        }
                        modelOption.sectionIdentifier == EnumTravellerDetail.TRAVELLER_DETAIL_CHILDREN_IDENTIFIER.identifiers -> {
                            val childsAges = JSONArray()
                            modelOption.childList?.forEach { childsAges.put(it.childSelectedAge) }
                            // Children are written only when at least one age exists. Example: 2
                            // adults and one child aged 5 give {"a":2,"c_ages":[5],"c":1}. No
                            // children give just {"a":2}.
                            if (childsAges.length() > 0) {
                                jsonObj.put("c_ages", childsAges)
                                jsonObj.put("c", modelOption.selectedItemCount)
                            }
                        }
                    }
                }
            }

            roomsArray.put(jsonObj)
        }
        return roomsArray
    }


    /**
     * Sends a GET to the full URL the caller passes, with no form fields but still with the Basic
     * auth headers.
     */
    fun getMapDirection(url: String, volleyCallListener: VolleyCallListener<ModelMapApiResponse>) {
        val request = GetAwaysGSONRequest(Request.Method.GET, url, ModelMapApiResponse::class.java,
                null, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }


    /**
     * The debug log runs after the request is queued; it only prints the fields that were sent.
     */
    fun getConfigDataFromApi(volleyCallListener: VolleyCallListener<ModelConfiguration>) {
        val valuesList = HashMap<String, String>()
        setComonParms(valuesList)
        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.CONFIG_END_POINT,
                ModelConfiguration::class.java, valuesList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
        // Prints the config endpoint and its form fields to the debug log.
        ELog.logDebug("API : " + GetAwaysApis.CONFIG_END_POINT + ": Params : " + valuesList.toString())
    }

    /**
     * Fills fields in this order: location, then apiParams, then common fields, then dates, rooms,
     * is_hww and hotel_id. Common fields therefore override apiParams with the same keys, and the
     * fixed fields override both.
     */
    fun getHotelDetailDataFromApi(hotelID: Int, apiParams: HashMap<String, String>?,
                                  volleyCallListener: VolleyCallListener<ModelHotelDetailResponse>) {
        val valuesList = HashMap<String, String>()
        setLocationInfo(valuesList)
        // A null apiParams adds nothing; otherwise its values can replace location fields with the
        // same keys.
        apiParams?.let { valuesList.putAll(it) }
        // Runs after apiParams, so the shared fields win on any key clash.
        setComonParms(valuesList)
        valuesList["cin_date"] = ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["cout_date"] = ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["rooms"] = getRoomArrays().toString()
        valuesList["is_hww"] = "0"
        valuesList["hotel_id"] = hotelID.toString()
        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.HOTEL_DETAIL_END_POINT,
                ModelHotelDetailResponse::class.java, valuesList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Copies destination data from the last search result into the map. Later writes by the caller
     * can override any of it.
     */
    private fun setLocationInfo(valuesList: HashMap<String, String>) {

        // extraParams is parsed as JSON text, and each value is stored as its string form.
        // Example: {"city_id":12} gives "city_id" = "12".
        FilterUserConfiguration.modelSearchResult.extraParams?.apply {
            val jsonObj = JSONObject(this)
            jsonObj.keys().forEach { key ->
                valuesList[key] = jsonObj.get(key).toString()
            }
            // Clears extraParams after use, so only the first request after a search sends them.
            FilterUserConfiguration.modelSearchResult?.extraParams = null
        }



        // apply returns the map itself, so the run block executes only when searchParams is null.
        // search_type_id is therefore sent only when no searchParams exist.
        FilterUserConfiguration.modelSearchResult.searchParams?.apply {
            forEach { (key, value) -> valuesList[key] = value }
        } ?: run {
            if (FilterUserConfiguration.modelSearchResult.searchTypeId != null) {
                valuesList["search_type_id"] = FilterUserConfiguration.modelSearchResult.searchTypeId ?: ""
            }
        }

        // An empty or null latitude or longitude is sent as "0.0" rather than left out.
        if (!TextUtils.isEmpty(FilterUserConfiguration.modelSearchResult.latitude))
            valuesList["d_lat"] = FilterUserConfiguration.modelSearchResult.latitude.toString()
        else
            valuesList["d_lat"] = "0.0"
        if (!TextUtils.isEmpty(FilterUserConfiguration.modelSearchResult.longitude))
            valuesList["d_long"] = FilterUserConfiguration.modelSearchResult.longitude.toString()
        else
            valuesList["d_long"] = "0.0"
    }


    /**
     * Same fields as the normal hotel detail call, but with is_hww "1" and merchant_id. apiParams
     * are added last here, so they override the common, date and room fields.
     */
    fun getENTHotelDetailDataFromApi(merchantID: Int, apiParams: HashMap<String, String>?,
                                     volleyCallListener: VolleyCallListener<ModelENTHotelDetailResponse>) {
        val valuesList = HashMap<String, String>()
        setLocationInfo(valuesList)
        setComonParms(valuesList)
        valuesList["cin_date"] = ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["cout_date"] = ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["rooms"] = getRoomArrays().toString()
        valuesList["is_hww"] = "1"
        valuesList["merchant_id"] = merchantID.toString()
        // Applied after the fixed fields, so a caller can replace cin_date, rooms or is_hww for
        // this request.
        apiParams?.let { valuesList.putAll(it) }
        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.HOTEL_DETAIL_END_POINT,
                ModelENTHotelDetailResponse::class.java, valuesList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }


    @JvmStatic
    fun postAnalyticsApi(valuesList: HashMap<String, String>,
                         volleyCallListener: VolleyCallListener<ModelUserBookingResponse>) {
        setComonParms(valuesList)
        // session_token repeats the config token. identifier is overwritten after setComonParms,
        // so analytics always sends "getaways" whatever the config holds.
        valuesList["session_token"] = GetAways.configs?.token ?: ""
        valuesList["identifier"] = "getaways"
        ELog.logDebug("postAnalyticsApi", valuesList.toString())
        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.ANALYTICS_END_POINT,
                ModelUserBookingResponse::class.java, valuesList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Sends only the common fields; bookings come back as ModelUserBookingResponse.
     */
    fun getUserBookingsDataFromApi(volleyCallListener: VolleyCallListener<ModelUserBookingResponse>) {
        val valuesList = HashMap<String, String>()

        setComonParms(valuesList)

        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.USER_BOOKINGS,
                ModelUserBookingResponse::class.java, valuesList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }


    /**
     * Fills fields in this order: location, sort, attribute filters, apiParams, dates, rooms,
     * paging, and common fields last. Common fields therefore win any key clash. The map is then
     * sent as JSON with the selected filters added, and the request is tagged with apiTag.
     */
    fun getHotelsListFromApi(apiTag: String, sortByValue: kotlin.Int, offset: Int, hotelAttributesFilters: List<HotelsAttributesItem>?, apiParams: HashMap<String, String>?, volleyCallListener: VolleyCallListener<ModelSearchDetailResponse>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            GetAways.volleyRequestQueue?.cancelAll(GetAwaysApisControllerGetHotelsListFromApiClosure(apiTag))
        val valuesList = HashMap<String, String>()
        setLocationInfo(valuesList)
        // Any negative sortByValue, such as -1, leaves sort_by out.
        if (sortByValue > -1) {
            valuesList["sort_by"] = sortByValue.toString()
        }
        hotelAttributesFilters?.forEach { valuesList[it.apiParamName] = it.value }
        apiParams?.forEach { (key, value) -> valuesList[key] = value }

        valuesList["cin_date"] = ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["cout_date"] = ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["rooms"] = getRoomArrays().toString()

        // Pages are fixed at 30 items. offset is sent as given, so the caller moves it forward by
        // the page size.
        valuesList["limit"] = "30"
        valuesList["offset"] = offset.toString()
        setComonParms(valuesList)
        // Only the string fields are converted here; the filter arrays and price range values are
        // added straight to the JSON afterwards.
        val valuesListJson = JSONObject(valuesList as Map<*, *>)

        // The fresh header map is changed to a JSON content type for this request only.
        val headers = getHeaders
        headers["Content-Type"] = "application/json; charset=utf-8"

        // Groups Option filters by api_param_name into arrays whose key ends in "[]". Example:
        // Options "stars"/"4" and "stars"/"5" give "stars[]": ["4","5"]. A price range filter adds
        // min and max as strings, and a later range replaces an earlier one.
        FilterSingelton.instance.selected_filters?.let { filtersList ->
            val keyFilterHashParams = HashMap<String, ArrayList<String>>()
            for (f in filtersList) {
                if (f is Option) {

                    keyFilterHashParams[f.api_param_name]?.let {
                        it.add(f.key)

                    } ?: run {
                        val keyList = ArrayList<String>()
                        keyList.add(f.key)
                        keyFilterHashParams[f.api_param_name] = keyList
                    }

                } else if (f is ModelPriceRangeSelected) {
                    valuesListJson.put("selected_min_range", f.minValueSelected.toString())
                    valuesListJson.put("selected_max_range", f.maxValueSelected.toString())
                }
            }
            // Filter arrays are written after the map conversion, so they replace any form field
            // that has the same "[]" key.
            for (entry in keyFilterHashParams.entries) {
                valuesListJson.put(entry.key + "[]", JSONArray(entry.value))
            }
        }

        ELog.logDebug("API : " + GetAwaysApis.HOTEL_LISTING_END_POINT + ": Params : " + valuesListJson.toString())
        val request = GetAwaysJSONRequest(Request.Method.POST, GetAwaysApis.HOTEL_LISTING_END_POINT,
                ModelSearchDetailResponse::class.java, valuesListJson, headers, volleyCallListener)
        request.tag = apiTag
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Builds the same body as getHotelsListFromApi, with the same filter grouping and field order.
     * It sends to the cache listing endpoint and uses its own closure object for cancelling.
     */
    fun getHotelsListFromCacheApi(apiTag: String, sortByValue: kotlin.Int, offset: Int, hotelAttributesFilters: List<HotelsAttributesItem>?, apiParams: HashMap<String, String>?, volleyCallListener: VolleyCallListener<ModelSearchDetailResponse>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            GetAways.volleyRequestQueue?.cancelAll(GetAwaysApisControllerGetHotelsListFromCacheApiClosure(apiTag))
        val valuesList = HashMap<String, String>()
        setLocationInfo(valuesList)
        if (sortByValue > -1) {
            valuesList["sort_by"] = sortByValue.toString()
        }
        hotelAttributesFilters?.forEach { valuesList[it.apiParamName] = it.value }
        apiParams?.forEach { (key, value) -> valuesList[key] = value }

        valuesList["cin_date"] = ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["cout_date"] = ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["rooms"] = getRoomArrays().toString()

        valuesList["limit"] = "30"
        valuesList["offset"] = offset.toString()
        setComonParms(valuesList)
        val valuesListJson = JSONObject(valuesList as Map<*, *>)

        val headers = getHeaders
        headers["Content-Type"] = "application/json; charset=utf-8"

        FilterSingelton.instance.selected_filters?.let { filtersList ->
            val keyFilterHashParams = HashMap<String, ArrayList<String>>()
            for (f in filtersList) {
                if (f is Option) {

                    keyFilterHashParams.get(f.api_param_name)?.let {
                        it.add(f.key)
                    } ?: run {
                        val keyList = ArrayList<String>()
                        keyList.add(f.key)
                        keyFilterHashParams.put(f.api_param_name, keyList)
                    }

                } else if (f is ModelPriceRangeSelected) {
                    valuesListJson.put("selected_min_range", f.minValueSelected.toString())
                    valuesListJson.put("selected_max_range", f.maxValueSelected.toString())
                }
            }
            for (entry in keyFilterHashParams.entries) {
                valuesListJson.put(entry.key + "[]", JSONArray(entry.value))
            }
        }

        // Prints the cache listing endpoint and the finished JSON body to the debug log.
        ELog.logDebug("API : " + GetAwaysApis.HOTEL_LISTING_END_POINT_CACHE + ": Params : " + valuesListJson.toString())
        val request = GetAwaysJSONRequest(Request.Method.POST, GetAwaysApis.HOTEL_LISTING_END_POINT_CACHE,
                ModelSearchDetailResponse::class.java, valuesListJson, headers, volleyCallListener)
        request.tag = apiTag
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Map search: the centre and radius come from the caller instead of setLocationInfo, and
     * searchParams are still copied in. The request goes to the normal listing endpoint with
     * map_search set.
     */
    fun getHotelsMapItemsFromApi(apiTag: String, mapLat: String, mapLng: String, radius: Double,
                                 offset: Int, hotelAttributesFilters: List<HotelsAttributesItem>,
                                 isMapMove: Boolean, volleyCallListener: VolleyCallListener<ModelSearchDetailResponse>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            GetAways.volleyRequestQueue?.cancelAll(GetAwaysApisControllerGetHotelsMapItemsFromApiClosure(apiTag))
        val valuesList = HashMap<String, String>()
        // Drops the fraction rather than rounding it: 2.9 becomes "2".
        valuesList["radius"] = radius.toInt().toString()
        valuesList["d_lat"] = mapLat
        valuesList["d_long"] = mapLng
        // searchParams are copied after d_lat and d_long, so keys with the same names replace the
        // map centre.
        FilterUserConfiguration.modelSearchResult.searchParams?.forEach { (key, value) ->
            valuesList.put(key, value)
        }
        hotelAttributesFilters.forEach { valuesList[it.apiParamName] = it.value }
        valuesList["cin_date"] = ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["cout_date"] = ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["rooms"] = getRoomArrays().toString()
        valuesList["limit"] = "30"
        valuesList["offset"] = offset.toString()
        // Sent as the text "true" or "false", while map_search below is a real JSON boolean.
        valuesList["is_map_move"] = isMapMove.toString()
        setComonParms(valuesList)
        val valuesListJson = JSONObject(valuesList as Map<*, *>)
        // Put after the map conversion so it stays a boolean instead of becoming a string.
        valuesListJson.put("map_search", true)
        FilterSingelton.instance.selected_filters?.let { filtersList ->
            val keyFilterHashParams = HashMap<String, ArrayList<String>>()
            for (f in filtersList) {
                if (f is Option) {
                    keyFilterHashParams[f.api_param_name]?.let {
                        it.add(f.key)
                    } ?: run {
                        val keyList = ArrayList<String>()
                        keyList.add(f.key)
                        keyFilterHashParams.put(f.api_param_name, keyList)
                    }
                } else if (f is ModelPriceRangeSelected) {
                    valuesListJson.put("selected_min_range", f.minValueSelected.toString())
                    valuesListJson.put("selected_max_range", f.maxValueSelected.toString())
                }
            }
            for (entry in keyFilterHashParams.entries) {
                valuesListJson.put(entry.key + "[]", JSONArray(entry.value))
            }
        }
        val headers = getHeaders
        headers["Content-Type"] = "application/json; charset=utf-8"

        val request = GetAwaysJSONRequest(Request.Method.POST, GetAwaysApis.HOTEL_LISTING_END_POINT,
                ModelSearchDetailResponse::class.java, valuesListJson, headers, volleyCallListener)
        request.tag = apiTag
        GetAways.volleyRequestQueue?.add(request)
        ELog.logDebug("API : " + GetAwaysApis.HOTEL_LISTING_END_POINT + ": Params : " + valuesListJson.toString())
    }


    /**
     * The common fields are written first, so the dates and rooms written after them win if
     * extraParams use the same keys.
     */
    fun getFiltersDataFromApi(volleyCallListener: VolleyCallListener<FilterResponse>) {
        val valuesList = HashMap<String, String>()
        setComonParms(valuesList)
        valuesList["cin_date"] = ((FilterUserConfiguration.filterUserTravellerTime.startDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["cout_date"] = ((FilterUserConfiguration.filterUserTravellerTime.endDateMilli
                ?: 1000L) / 1000).toString()
        valuesList["rooms"] = getRoomArrays().toString()

        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.FILTERS,
                FilterResponse::class.java, valuesList, getHeaders, volleyCallListener)
        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Adds the common fields and device_model into the caller's map and posts it as form fields;
     * the caller's map is changed.
     */
    fun makeRedemption(jsonToPost: HashMap<String, String>,
                       volleyCallListener: VolleyCallListener<ModelRedeemptionResponce>) {
        setComonParms(jsonToPost)
        jsonToPost["device_model"] = getDeviceModel()
        val request = GetAwaysGSONRequest(Request.Method.POST, GetAwaysApis.REDEEM_OFFER,
                ModelRedeemptionResponce::class.java, jsonToPost, getHeaders, volleyCallListener)

        GetAways.volleyRequestQueue?.add(request)
    }

    /**
     * Returns manufacturer and model joined by one space, with every space turned into %20.
     * Example: "Acme" and "Phone X" give "Acme%20Phone%20X". An exception gives an empty string.
     */
    private fun getDeviceModel(): String {
        try {
            val deviceName = Build.MODEL
            val deviceMan = Build.MANUFACTURER
            return (deviceMan + " " + deviceName).replace(" ", "%20")
        } catch (e: Exception) {
            return ""
        }

    }

    private fun replaceApiChar(s: String?): String? {
        return s?.replace("+", "-")?.replace("/", "_")?.replace("=", ",")
    }
}
