package com.zalmefen.getaways

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.widget.Button
import android.view.View
import com.zalmefen.getaways.dialoges.DialogGetAwayAlert
import com.zalmefen.getaways.dialoges.WebViewDialogForCookies
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView loads nothing and keeps no record of postUrl: this shadow keeps the page
 * asked for (as lastLoadedUrl) and the POST body.
 */
@Implements(WebView::class)
class ShadowPostingWebView : ShadowWebView() {
    var lastPostData: ByteArray? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        lastPostData = postData
        loadUrl(url)
    }
}

/** Issue 5: the common alert reaches its listener; the web view dialog posts what it was given. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPostingWebView::class])
class SharedUiTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // the launcher's start and the config, as home has them before any dialog
        TestSupport.startApp()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun alertOkAndCancelReachTheListener() {
        val clicks = ArrayList<String>()
        val listener = object : OnOkClickedListener {
            override fun onOkClicked() { clicks.add("ok") }
            override fun onCancelClicked() { clicks.add("cancel") }
        }
        val okDialog = DialogGetAwayAlert(activity, "Leave", "Leave Getaways?", true, listener)
        okDialog.show()
        okDialog.findViewById<Button>(R.id.btnOk).performClick()
        assertFalse(okDialog.isShowing)

        val cancelDialog = DialogGetAwayAlert(activity, "Leave", "Leave Getaways?", true, listener)
        cancelDialog.show()
        cancelDialog.findViewById<Button>(R.id.btnCancel).performClick()
        assertFalse(cancelDialog.isShowing)
        assertEquals(listOf("ok", "cancel"), clicks)

        // without a cancel button (error alerts) only OK shows
        val errorDialog = DialogGetAwayAlert(activity, "", "No internet connection", false)
        assertEquals(View.GONE, errorDialog.findViewById<Button>(R.id.btnCancel).visibility)
        assertEquals(View.GONE, errorDialog.findViewById<View>(R.id.tvTitle).visibility)
    }

    @Test
    fun webViewDialogPostsTheGivenDataToThePage() {
        val dialog = WebViewDialogForCookies(activity)
        dialog.show()
        val page = activity.getString(R.string.settings_custom_url) + "/booking"
        dialog.loadPage(page, "__p=abc&__dts=def")

        val shadow = shadowOf(dialog.findViewById<WebView>(R.id.webview)) as ShadowPostingWebView
        assertEquals(page, shadow.lastLoadedUrl)
        assertArrayEquals("__p=abc&__dts=def".toByteArray(), shadow.lastPostData)
    }
}
