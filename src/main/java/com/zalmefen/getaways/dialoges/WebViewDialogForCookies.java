/*
 * Shows web pages inside a dialog with a header (title, back, close, refresh) and an error panel,
 * loading them by GET or POST with JavaScript, DOM storage and third-party cookies enabled. The
 * constructors inflate the layout and call setupDialog, which finds the views and installs a
 * chrome client and a view client. Those clients read each started or finished URL's query
 * parameters to retitle the header, log analytics events, report a placed order or dismiss the
 * dialog. Callers construct the dialog, call a loadPage overload, then show it. The optional
 * OnWebViewListener receives load, order, refresh, replace and close callbacks.
 */
package com.zalmefen.getaways.dialoges;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.getaways.models.configurationdata.Configuration;
import com.zalmefen.getaways.utils.Connectivity;
import com.zalmefen.getaways.utils.ConstantFunctions;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewDialogForCookies extends Dialog implements View.OnClickListener {
    private Context context;
    private WebView webView;
    private ImageView ivClose;
    private TextView txtTitle;
    private ProgressBar progressBarLoading;
    /**
     * Set by page JavaScript through the JSInterface bridge and reset to null each time a new page
     * starts loading.
     */
    private String redirectUrl = null;
    /**
     * When non-null, the back and close path goes to conformationDialogClose instead of
     * dismissing.
     */
    private String onCloseMessage = null;
    /**
     * When false, the error handlers ignore the WebView's history, so a same-host failure always
     * shows the error panel.
     */
    private boolean isWebBackEnabled = true;
    /**
     * Saved together with fileName by the two-argument loadPage so that a page carrying back=1 can
     * repost the same request.
     */
    private String postData;
    private String fileName;

    private AppCompatImageView ivBack;
    private View llLoaderFailure;
    private TextView tvErrorTitle, tvErrorDescription;
    /**
     * May be null, since the one-argument constructor never sets it; every callback below is
     * null-checked.
     */
    private OnWebViewListener onWebViewCloseListener;


    /**
     * Builds a dialog without a listener; onCreateWindow uses this form for pages that open new
     * windows.
     */
    public WebViewDialogForCookies(Context context) {
        super(context, R.style.dialog_style_simple_primary_header_gta);
        // The layout must be inflated before setupDialog, because every findViewById there depends
        // on it.
        this.setContentView(R.layout.layout_dialog_webview_cookies_gta);
        this.context = context;
        setupDialog();
    }

    public WebViewDialogForCookies(Context context, OnWebViewListener onWebViewCloseListener) {
        super(context, R.style.dialog_style_simple_primary_header_gta);
        this.setContentView(R.layout.layout_dialog_webview_cookies_gta);
        this.context = context;
        this.onWebViewCloseListener = onWebViewCloseListener;
        setupDialog();
    }

    private void setupDialog() {
        this.setCanceledOnTouchOutside(true);
        setScreenViews();
        // getWindow can return null, so the window settings are skipped rather than throwing.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
		RelativeLayout layout_header = findViewById(R.id.layout_header);
		layout_header.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_primary_color_left_right_gta));
    }

    private void setScreenViews() {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        findViewById(R.id.iv_refesh).setOnClickListener(this);
		ivBack= findViewById(R.id.iv_back);
		ivBack.setOnClickListener(this);
        txtTitle = findViewById(R.id.textview_header_title);
        txtTitle.setOnClickListener(this);

        llLoaderFailure = findViewById(R.id.ll_failure_list_load);
        tvErrorTitle = findViewById(R.id.tvErrorTitle);
        tvErrorDescription = findViewById(R.id.tvErrorDescription);

        progressBarLoading = findViewById(R.id.progressbar_buy_loading);
        webView = findViewById(R.id.webview);
        doWebViewSettings();
        setWebViewClient();
        // Without configuration, the back icon keeps whatever image the layout gives it.
        if(Configuration.INSTANCE.getConfig()!=null
                &&Configuration.INSTANCE.getConfig().getModelConfigurationUiConfig()!=null) {
			ConstantFunctions.loadARGBImage(context, Configuration.INSTANCE.getConfig().getModelConfigurationUiConfig().getBackIcon(), ivBack);
		}
    }

    private void doWebViewSettings() {
        WebSettings webSettings = webView.getSettings();
        // Makes the WebView call onCreateWindow for window.open and target=_blank links instead of
        // loading them in place.
        webSettings.setSupportMultipleWindows(true);
        // Every load goes to the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        try {
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(true);
        } catch (Exception e) {
        }



        // setRenderPriority is deprecated from API 18, so it is applied only on older releases.
        if(Build.VERSION.SDK_INT <18)
        {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        // setAcceptThirdPartyCookies exists only from API 21.
        if(Build.VERSION.SDK_INT >=21)
        {
            CookieManager mgr = CookieManager.getInstance();
            mgr.setAcceptThirdPartyCookies(webView, true);
        }

        // for JS interface.
        try {
            JavaScriptInterface jsInterface = new JavaScriptInterface();
            // Page scripts reach JavaScriptInterface as window.JSInterface.
            webView.addJavascriptInterface(jsInterface, "JSInterface");
            // createInstance must run before getInstance, or getInstance throws.
            CookieSyncManager.createInstance(webView.getContext());
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {

        }
    }

    private void setWebViewClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The hit-test extra is the URL of the tapped link, if any; that URL opens in a
                // new listener-less dialog. Returning false means this WebView creates no window
                // itself.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                if(!TextUtils.isEmpty(data)) {
                    WebViewDialogForCookies webViewDialogForCookies = new WebViewDialogForCookies(getContext());
                    webViewDialogForCookies.setCanceledOnTouchOutside(true);
                    webViewDialogForCookies.loadPage(data);
                    webViewDialogForCookies.show();
                }
                return false;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Returning true marks console messages as handled, so the WebView does not log
                // them.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles containing "http", such as a bare URL shown as a title, are skipped so
                // the header keeps its previous text.
                if(!TextUtils.isEmpty(title)&&!title.contains("http")) {
                    setTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                redirectUrl = null;
                if(onWebViewCloseListener!=null) {
                    onWebViewCloseListener.onPageLoadStarted(WebViewDialogForCookies.this);
                }
                if (null != url) {
                    Uri uri = Uri.parse(url);
                    logCustomBrazeEvent(uri);
                    // getBooleanQueryParameter treats "false" or "0" as false and any other
                    // present value as true, so booking_success=1 retitles the header just as a
                    // non-empty __o does.
                    if(!TextUtils.isEmpty(uri.getQueryParameter("__o")))
                    {
                        setTitle(context.getString(R.string.confirmation));
                    }
                    if(uri.getBooleanQueryParameter("booking_success",false))
                    {
                        setTitle(context.getString(R.string.confirmation));
                    }
                    // For ?is_success=true&orderRef=A1&editable=0 the listener gets onPageLoaded,
                    // then onOrderPlaced("A1","0"). dismiss runs whether or not a listener exists,
                    // which destroys the WebView and fires onWebViewClosed.
                    if(uri.getBooleanQueryParameter("is_success",false)
                            &&uri.getQueryParameter("orderRef")!=null)
                    {
                        if(onWebViewCloseListener!=null) {
                            onWebViewCloseListener.onPageLoaded(WebViewDialogForCookies.this);
                            onWebViewCloseListener.onOrderPlaced(uri.getQueryParameter("orderRef"),uri.getQueryParameter("editable"));
                        }
                        dismiss();
                    }

                    // back=1 reposts the saved fileName and postData; after a one-argument
                    // loadPage both are null, so the two-argument loadPage returns at once.
                    if(!TextUtils.isEmpty(uri.getQueryParameter("back")))
                    {
                        if(uri.getQueryParameter("back").equalsIgnoreCase("1"))
                        {
                            loadPage(fileName,postData);
                        }

                    }
                }
            }

            // Runs for every finished page, hiding the spinner and notifying the listener before
            // the URL checks.
            public void onPageFinished(WebView view, String url) {
                if (progressBarLoading != null) {
                    progressBarLoading.setVisibility(View.GONE);
                }
                if(onWebViewCloseListener!=null) {
                    onWebViewCloseListener.onPageLoaded(WebViewDialogForCookies.this);
                }
                if (null != url) {
                    Uri uri = Uri.parse(url);
                    logCustomBrazeEvent(uri);
                    // A last path segment containing "cancel-booking" asks the listener to refresh
                    // its own data.
                    if(uri.getLastPathSegment()!=null&&uri.getLastPathSegment().contains("cancel-booking"))
                    {
                        if(onWebViewCloseListener!=null) {
                            onWebViewCloseListener.refresh();
                        }
                    }
                    if(uri.getBooleanQueryParameter("_back_sp",false))
                        if(isWebBackEnabled) {
                            if (null != webView && webView.canGoBack()) {

                            }
                        }
                    // __error_dc=1 tags the back view, so dismisDialog calls onReplaceOrder
                    // instead of closing; the close button is hidden as well, so neither the
                    // header nor system back dismisses the dialog while the tag stands.
                    if (uri.getQueryParameter("__error_dc")!=null
                            && uri.getQueryParameter("__error_dc").equalsIgnoreCase("1")) {
                        ivBack.setTag("__error_dc");
                        ivClose.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The legacy callback hides the spinner unconditionally, unlike the newer overload
                // below.
                progressBarLoading.setVisibility(View.GONE);
                if (!isWebBackEnabled || null == webView || !webView.canGoBack()) {
                    if(null != failingUrl && webView != null && webView.getUrl() != null)
                    {
                        Uri uri = Uri.parse(webView.getUrl());
                        Uri failingUi = Uri.parse(failingUrl);
                        if(uri.getHost()!=null&&uri.getHost().equalsIgnoreCase(failingUi.getHost())) {
                            llLoaderFailure.setVisibility(View.VISIBLE);
                            tvErrorTitle.setText(R.string.error);
                            tvErrorDescription.setText(R.string.opps_wrong);
                            webView.setVisibility(View.GONE);
                        }
                    }
                }
                // When offline, the no-internet texts replace the generic error texts.
                if (!Connectivity.isConnected(context)) {
                    showInternetError();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!isWebBackEnabled || null == webView || !webView.canGoBack()) {
                    progressBarLoading.setVisibility(View.GONE);
                }
                if(null != request && request.getUrl()!=null&&webView != null && webView.getUrl() != null)
                {
                    Uri uri = Uri.parse(webView.getUrl());
                    if(Build.VERSION.SDK_INT >=23)
                    {
                        // From API 23 an unsupported-scheme failure hands the URL to another app
                        // and dismisses the dialog; if launching fails, the exception is dropped,
                        // the dialog stays open, and the return still skips the error panel.
                        if(null!=error&&error.getErrorCode()== WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                            // hand the failing request over to an external app
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(request.getUrl());
                                getContext().startActivity(intent);
                                dismiss();
                            }
                            catch (Exception e)
                            {

                            }

                            return;
                        }
                    }

                    if( uri.getHost()!=null&&uri.getHost().equalsIgnoreCase(request.getUrl().getHost())) {
                        llLoaderFailure.setVisibility(View.VISIBLE);
                        tvErrorTitle.setText(R.string.error);
                        tvErrorDescription.setText(R.string.opps_wrong);
                        webView.setVisibility(View.GONE);
                    }
                    // This connectivity check runs only when both the request URL and the current
                    // page URL exist.
                    if (!Connectivity.isConnected(context)) {
                        showInternetError();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // http, https and www URLs load inside the WebView through the default behaviour.
                if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("www")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {

                    try {
                        // URLs starting with the app_scheme_travelsdk string are sent as an intent
                        // whose action is the package name plus ".GETAWAYS"; other schemes go to
                        // ACTION_VIEW. Returning true stops the WebView from loading them, and
                        // only ActivityNotFoundException is caught.
                        if (url.startsWith(getContext().getResources().getString(R.string.app_scheme_travelsdk))) {
                            Intent intent = new Intent(context.getPackageName() + ".GETAWAYS");
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {

                    }
                    return true;
                }
            }
        });
    }

    /**
     * A String argument binds to this overload rather than Dialog's setTitle, so the text goes to
     * the header TextView.
     */
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setTitleFromWebView() {
        if (null != webView) {
            txtTitle.setText(webView.getTitle());
        }
    }

    /**
     * Performs a GET of the given URL; unlike the two-argument form it stores nothing, so a later
     * back=1 page cannot repost it.
     */
    public void loadPage(String fileName) {
        if (progressBarLoading != null) {
            progressBarLoading.setVisibility(View.VISIBLE);
        }
        if (null != webView) {
            webView.loadUrl(fileName);
        }
    }

    /**
     * Both fields are stored before validation, so even empty values overwrite the previous ones.
     * Nothing is posted unless both are non-empty, and the body is sent as the bytes of postData.
     */
    public void loadPage(String fileName, String postData) {
        this.postData=postData;
        this.fileName=fileName;
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        if (TextUtils.isEmpty(postData)) {
            return;
        }

        if (progressBarLoading != null) {
            progressBarLoading.setVisibility(View.VISIBLE);
        }
        if (null != webView) {
            webView.postUrl(fileName, postData.getBytes());
        }
    }

    /**
     * The WebView is destroyed before the listener hears onWebViewClosed, so a dismissed instance
     * cannot load pages again.
     */
    @Override
    public void dismiss() {
        if (null != webView) {
            webView.destroy();
        }
        if(onWebViewCloseListener!=null) {
            onWebViewCloseListener.onWebViewClosed();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Back and close share one path, so both honour the __error_dc tag and the close message.
        if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_close) {
            dismisDialog();
        }
        else if (v.getId() == R.id.iv_refesh) {
            // When online, refresh hides the error panel, shows the WebView again and reloads the
            // current page; when offline it shows the no-internet panel instead.
            if (Connectivity.isConnected(context)) {
                llLoaderFailure.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.reload();
            } else {
                showInternetError();
            }

        }
    }

    /**
     * Replaces the WebView with the error panel carrying the no-internet texts; onClick's refresh
     * branch is what shows the WebView again.
     */
    private void showInternetError() {

		llLoaderFailure.setVisibility(View.VISIBLE);
		tvErrorTitle.setText(R.string.no_internet);
		tvErrorDescription.setText(R.string.no_internet_connection);
		webView.setVisibility(View.GONE);
	}

	private class JavaScriptInterface {
		@JavascriptInterface
		public void redirectUrl(String url) {
			redirectUrl = url;
		}
	}


	private void dismisDialog() {
        // Analytics are logged first, while the WebView still exists and getUrl still returns the
        // current page. Then exactly one branch runs: onReplaceOrder, which leaves the dialog
        // open; the close message path; or dismissal.
        logAbondonCardBrazeEvent();
        if (ivBack.getTag() != null && ivBack.getTag().equals("__error_dc")) {
			if(onWebViewCloseListener!=null) {
				onWebViewCloseListener.onReplaceOrder();
			}
		} else if (onCloseMessage != null) {
            conformationDialogClose();
        } else {
            closeDialog();
        }
    }

	/**
	 * Logs an event only when is_analytics equals "true" (case-insensitive) and value is
	 * non-empty. Single quotes are stripped before parsing, so value='{"step":"pay"}' becomes
	 * {"step":"pay"}. Malformed JSON is dropped without logging.
	 */
	private void logCustomBrazeEvent(Uri uri) {
		if(uri!=null) {
			if(uri.getQueryParameter("is_analytics")!=null&&uri.getQueryParameter("is_analytics").equalsIgnoreCase("true"))
			{
				if(!TextUtils.isEmpty(uri.getQueryParameter("value")))
				{
					try {
						JSONObject eventInfoJson=new JSONObject(uri.getQueryParameter("value").replace("\'",""));
						AnalyticsEventJsonHandler.logEvent(eventInfoJson,false);
					} catch (JSONException e) {

					}

				}
			}

		}
	}

	/**
	 * Uses the same is_analytics and value checks as above, but wraps the parsed value as
	 * "properties" inside an object with a fixed destination and event_type true, and logs it as
	 * getaways_abandon_cart under "Booking".
	 */
	private void logAbondonCardBrazeEvent() {
		if(webView.getUrl()!=null){
			Uri uri = Uri.parse(webView.getUrl());
			if(uri.getQueryParameter("is_analytics")!=null&&uri.getQueryParameter("is_analytics").equalsIgnoreCase("true"))
			{
				if(!TextUtils.isEmpty(uri.getQueryParameter("value")))
				{
					JSONObject eventInfoJson=new JSONObject();
					try {
						eventInfoJson.put("analytics_destination","braze");
						eventInfoJson.put("event_type",true);
						if(uri.getQueryParameter("value")!=null)
						{
							eventInfoJson.put("properties",new JSONObject(uri.getQueryParameter("value").replace("\'","")));
						}
						AnalyticsEventJsonHandler.logEvent("Booking", "getaways_abandon_cart", eventInfoJson,true);
					} catch (JSONException e) {

					}

				}
			}
		}

	}

    @Override
    public void onBackPressed() {
        // System back follows the same path as the header buttons, so while the __error_dc tag is
        // set it triggers onReplaceOrder and leaves the dialog open.
        dismisDialog();
    }

    private void conformationDialogClose() {
    }

    private void closeDialog() {
        WebViewDialogForCookies.this.dismiss();
    }

    public void setOnCloseMessage(String onCloseMessage) {
        this.onCloseMessage = onCloseMessage;
    }

    public void setIsWebBackEnabled(boolean isWebBackEnabled) {
        this.isWebBackEnabled = isWebBackEnabled;
    }

    /**
     * A class with empty default methods, so callers override only the callbacks they need; all
     * but refresh are package-private, so only subclasses in this package can override them.
     */
    public static class OnWebViewListener{
         void onPageLoadStarted(WebViewDialogForCookies webViewDialog) {

        }

         void onPageLoaded(WebViewDialogForCookies webViewDialog) {

        }

         void onOrderPlaced(String orderID,String isEditable) {

        }

         void onWebViewClosed() {

        }

         void onReplaceOrder() {

        }
         public void refresh() {

        }
    }
}
