/*
 * Sends a request whose body is a JSON object through Volley, parses the reply into an instance of
 * clazz with Gson and reports it to a VolleyCallListener. Reply bodies on both the success and the
 * error path are tried as gzip first, then fall back to text decoded with the header charset. On
 * failure, parseNetworkError logs the app out on a 403 and parses whatever body came back. It
 * returns that body inside a VolleyErrorDataResponce, which Volley passes to deliverError, where
 * the model is cast back to T for onError.
 */
package com.zalmefen.getaways.communication

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.ELog

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

import org.json.JSONObject

/**
 * requestParams is sent as the raw request body through getBody rather than as form parameters.
 * The empty error listener is bypassed because deliverError is overridden.
 */
class GetAwaysJSONRequest<T>(requestType: Int, url: String, private val clazz: Class<T>, private val requestParams: JSONObject?, private val requestHeader: MutableMap<String, String>?,
                             private val volleyCallListener: VolleyCallListener<T>) : Request<T>(requestType, url, Response.ErrorListener {}) {

    init {
        // Each attempt waits 60000 ms and one retry is allowed. The timeout grows by itself times
        // 1, so the retry waits 120000 ms.
        retryPolicy = DefaultRetryPolicy(60000, 1, 1f)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        var jsonString: String
        try {
            val data = response?.data ?: byteArrayOf()
            // This constructor reads the gzip header immediately, so an empty or non-gzip body
            // throws here and leads to the plain-text branch.
            val gStream = GZIPInputStream(ByteArrayInputStream(data))
            val reader = InputStreamReader(gStream)
            val `in` = BufferedReader(reader)
            jsonString = `in`.use { it.readText() }
            reader.close()
            gStream.close()
        } catch (e: Exception) {
            // Body is not gzipped: decode it with the charset from the headers, UTF-8 when they name none
            jsonString = String(response?.data ?: byteArrayOf(), Charset.forName(HttpHeaderParser.parseCharset(response?.headers, "UTF-8")))
        }
        ELog.logError("c:", "$jsonString:")
        try {
            val responseModel = Gson().fromJson<T>(jsonString, clazz)
            return Response.success(responseModel, HttpHeaderParser.parseCacheHeaders(response))
        } catch (je: Exception) {
            // Response.error routes this ParseError to deliverError, where it is not a
            // VolleyErrorDataResponce, so the listener receives null.
            return Response.error(ParseError(je))
        }
    }

    override fun getHeaders(): MutableMap<String, String>? {
        return requestHeader
    }

    override fun getBody(): ByteArray? {
        try {
            // A null requestParams sends no body; otherwise the JSON text is encoded with Kotlin's
            // default UTF-8, so {"a":1} becomes 7 bytes.
            return if (null == requestParams) null else requestParams.toString().toByteArray()
        } catch (uee: UnsupportedEncodingException) {
            return null
        }

    }

    override fun deliverResponse(response: T) {
        volleyCallListener.onResponse(response)
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyErrorDataResponce? {
        // Forbidden means the session is no longer valid
        if (volleyError?.networkResponse?.statusCode == 403) {
            ConstantFunctions.logoutApp()
        }
        var jsonString: String? = ""
        try {
            val data = volleyError?.networkResponse?.data ?: byteArrayOf()
            val gStream = GZIPInputStream(ByteArrayInputStream(data))
            val reader = InputStreamReader(gStream)
            val `in` = BufferedReader(reader)
            jsonString = `in`.use { it.readText() }
            reader.close()
            gStream.close()
        } catch (e: Exception) {
            // Without a network response nothing is decoded and jsonString keeps its empty value,
            // so responseModel stays null.
            if (volleyError?.networkResponse != null && volleyError?.networkResponse?.headers != null) {
                jsonString = String(volleyError?.networkResponse?.data ?: byteArrayOf(), Charset.forName(HttpHeaderParser.parseCharset(volleyError?.networkResponse?.headers, "UTF-8")))
            }
        }
        ELog.logError("Err:", "Er:$jsonString$volleyError")
        var responseModel: T? = null
        try {
            responseModel = Gson().fromJson<T>(jsonString, clazz)
        } catch (je: Exception) {
            je.printStackTrace()
        }
        val mVolleyErrorDataResponce = VolleyErrorDataResponce()
        mVolleyErrorDataResponce.errorResponceModel = responseModel
        return mVolleyErrorDataResponce
    }

    override fun deliverError(error: VolleyError?) {
        if (error is VolleyErrorDataResponce) {
            // The cast is unchecked, but the model was built by Gson from clazz, so it is a T or
            // null.
            volleyCallListener.onError(error.errorResponceModel as T?)
        } else {
            volleyCallListener.onError(null)
        }
    }
}
