/*
 * Shows one offer in a dialog and lets the user act on it: redeem it by typing a four-digit
 * merchant PIN, hand a purchase or a Merlin redemption back to the caller, or only view it. The
 * caller builds the dialog, registers an InterfaceDialogOfferDetailListener with
 * setOnDoneButtonClickedListener, then calls setOfferDetailInfo, which stores the merchant, outlet
 * and offer in fields and picks the mode from the offer's redeemability and flags. The mode lives
 * in the main button's tag, and onClick and onBackPressed read it later to decide which callback
 * to fire. Keypad presses build inputPin through setPinCode; at four digits onPinCodeEntered sends
 * makeRedemptionCall, whose success turns the dialog into a reference-code screen with a Done
 * button. A transaction ID is kept across failed attempts, so a retry is flagged as a re-attempt,
 * and it is cleared on success.
 */
package com.zalmefen.getaways.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.getaways.GetAways;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.AdaptorOfferAttributes;
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents;
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens;
import com.zalmefen.getaways.communication.GetAwaysApis;
import com.zalmefen.getaways.communication.GetAwaysApisController;
import com.zalmefen.getaways.customviews.lib.enums.KeyboardButtonEnum;
import com.zalmefen.getaways.customviews.lib.interfaces.KeyboardButtonClickedListener;
import com.zalmefen.getaways.customviews.lib.views.KeyboardView;
import com.zalmefen.getaways.customviews.lib.views.PinCodeRoundView;
import com.zalmefen.getaways.enums.EnumEFTOfferRedeemableType;
import com.zalmefen.getaways.enums.EnumENTCategories;
import com.zalmefen.getaways.interfaces.InterfaceDialogOfferDetailListener;
import com.zalmefen.getaways.interfaces.VolleyCallListener;
import com.zalmefen.getaways.models.ModelCustomerInfo;
import com.zalmefen.getaways.models.ModelRedeemptionResponce;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;
import com.zalmefen.getaways.models.enthoteldetail.VoucherDetailsItem;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;
import com.zalmefen.getaways.utils.Connectivity;
import com.zalmefen.getaways.utils.ConstantFunctions;
import com.zalmefen.getaways.utils.Constants;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the close icon, main button, rules link and PIN boxes, and as
 * the listener for the custom keypad, so every user action arrives at onClick or onKeyboardClick.
 */
public class DialogOfferDetail extends Dialog implements View.OnClickListener, KeyboardButtonClickedListener {

  private Button btnRedeemPurchase;
  private TextView tvTermsAndConditions, tvRefNo, tvOfferSaving,
      tvOfferName, tvOffersValidity, tvOfferDetail, tvOffersRulesValues, tvOfferDCPInfo,
      tvPinMessage;
  private View tvOdderSavingTitle;
  private LinearLayout llRefCodeContainer;
  private PinCodeRoundView customPinCodeViewGroup;
  private KeyboardView mKeyboardView;
  private InterfaceDialogOfferDetailListener interfacePopupRedeemListener;
  /**
   * referenceCode and referenceID are filled only by a successful redemption response and are
   * passed to onDoneSuccessBtnClicked; inputPin holds the digits typed so far and starts empty, so
   * the length checks never meet null.
   */
  private String referenceCode, referenceID, inputPin = "";
  /**
   * Starts empty and is replaced with the merchant's name in setDialogBasicOfferInfo when that
   * name is non-null; setDialogInfoForMerchantPin builds the "ask the merchant" message from it.
   */
  private String merchantName = "";
  private RecyclerView rvOfferTypes;
  private TextView tvCustomerName;
  private ImageView ivClose;
  private ImageView ivLogo;
  private NestedScrollView nestedScroll;
  private View viewSeparator;
  /**
   * Copied from the merchant, outlet and offer in setDialogBasicOfferInfo, then reused for the
   * redemption request, the transaction ID and every analytics payload.
   */
  private long currentOfferID, currentMerchantID, currentOutletID;
  private ModelENTHotelDetail merchantSelected;
  private ModelENTHotelOutletItem currentSelectedOutlet;
  private OffersToDisplayItem currentOffer;
  private ModelENTHotelDetailSectionsItem offerSectionDetail;
  /**
   * Stays 0 for ordinary offers; setDialogForTravel sets TYPE_TRAVEL, which makes the rules link
   * open the hotel rules page instead of the general one.
   */
  private int dialogType = 0;
  private static final int TYPE_TRAVEL = 1;
  private Activity activity;
  private ModelCustomerInfo customerInfo;
  private String selectedCategory;
  private String offerEnglishName = "";
  private String productSKU = "";
  private DialogGetAwayProgressLoading progressDialog;
  /**
   * Null means no pending attempt. The first redemption try generates an ID, failed tries keep it
   * so the next request reuses it with is_reattempt=1, and a success sets it back to null.
   */
  private String transactionId;
  /**
   * Stored as the main button's tag and compared through toString().equals. TAG_DONE marks a
   * finished redemption and TAG_MERLIN_REDEMPTION a Merlin redeem; onClick treats any other tag,
   * including none, as a purchase.
   */
  private static final String TAG_DONE = "1";
  private static final String TAG_PURCHASE = "2";
  private static final String TAG_MERLIN_REDEMPTION = "3";

  /**
   * The layout must be set before setScreenViews, because findViewById looks up views in the
   * content view. Touches outside the dialog do not dismiss it.
   */
  public DialogOfferDetail(Activity activity) {
    super(activity, R.style.dialog_style_simple_primary_header_gta);
    setContentView(R.layout.dialog_offer_detail_gta);
    setCanceledOnTouchOutside(false);
    this.activity = activity;
    setScreenViews();
  }

  /**
   * Binds and wires the views that exist for every mode. The merchant logo is bound later in
   * setOfferDetailInfo, so setSuccessViewValues, which changes the logo's margin, depends on that
   * call having happened first.
   */
  private void setScreenViews() {
    ivClose = (ImageView) findViewById(R.id.iv_close);
    ivClose.setOnClickListener(this);
    btnRedeemPurchase = (Button) findViewById(R.id.btn_redeem);
    btnRedeemPurchase.setOnClickListener(this);
    tvPinMessage = (TextView) findViewById(R.id.tv_enter_pin_message);
    tvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
    tvTermsAndConditions = (TextView) findViewById(R.id.tv_offer_rules);
    tvTermsAndConditions.setOnClickListener(this);
    tvOfferDCPInfo = (TextView) findViewById(R.id.tv_offer_dcp_info);
    rvOfferTypes = (RecyclerView) findViewById(R.id.rv_offer_type);
    llRefCodeContainer = (LinearLayout) findViewById(R.id.ll_redeem_ref_container);
    tvRefNo = (TextView) findViewById(R.id.tv_refernce_code);
    tvOfferSaving = (TextView) findViewById(R.id.tv_offer_saving);
    customPinCodeViewGroup = (PinCodeRoundView) findViewById(R.id.pin_code_round_view);
    // Four boxes, matching the four-digit limit enforced in onKeyboardClick and setPinCode.
    customPinCodeViewGroup.setPinLength(4);
    customPinCodeViewGroup.setOnClickListener(this);
    mKeyboardView = (KeyboardView) findViewById(R.id.pin_code_keyboard_view);
    mKeyboardView.setKeyboardButtonClickedListener(this);
    tvOfferName = (TextView) findViewById(R.id.tv_offer_name);
    tvOffersValidity = (TextView) findViewById(R.id.tv_offer_validity);
    tvOdderSavingTitle = findViewById(R.id.tv_offer_saving_title);
    viewSeparator = findViewById(R.id.view_sperator);
    tvOfferDetail = (TextView) findViewById(R.id.tv_offer_detail);
    tvOffersRulesValues = (TextView) findViewById(R.id.tv_rules_values);
    nestedScroll = (NestedScrollView) findViewById(R.id.nested_scroll_offer_detail);
  }

  @Override
  public void onClick(View v) {
    // Closing drops any partial PIN. If a redemption already succeeded, the listener still gets
    // the Done callback before the dialog goes away, so closing has the same effect as pressing
    // Done.
    if (v == ivClose) {
      hideKeyBoard();
      if (btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString()
          .equals(TAG_DONE)) {
        if (interfacePopupRedeemListener != null) {
          interfacePopupRedeemListener
              .onDoneSuccessBtnClicked(currentOffer, currentOfferID, customerInfo, referenceCode,
                  referenceID);
        }
      }
      cancel();
    } else if (v == btnRedeemPurchase) {
      if (btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString()
          .equals(TAG_DONE)) {
        if (interfacePopupRedeemListener != null) {
          interfacePopupRedeemListener
              .onDoneSuccessBtnClicked(currentOffer, currentOfferID, customerInfo, referenceCode,
                  referenceID);
        }
      } else if (btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString()
          .equals(TAG_MERLIN_REDEMPTION)) {
        if (interfacePopupRedeemListener != null) {
          interfacePopupRedeemListener.onDoMerlinRedemption(currentOffer);
        }
      } else {
        if (interfacePopupRedeemListener != null) {
          interfacePopupRedeemListener.onPurchaseBtnClicked(currentOffer);
        }
      }
      cancel();
    } else if (v == tvTermsAndConditions) {
      WebViewDialogForCookies webViewDialogCookies = new WebViewDialogForCookies(getContext());
      webViewDialogCookies.setCanceledOnTouchOutside(true);
      if (dialogType == TYPE_TRAVEL) {
        webViewDialogCookies
            .setTitle(getContext().getResources().getString(R.string.hotal_rules_of_use));
        if (GetAways.INSTANCE.getConfigs() != null) {
          webViewDialogCookies.loadPage(
              GetAwaysApis.Companion.getHOTAL_USE_OF_USE_LINKS() + "?language="
                  + GetAways.INSTANCE.getConfigs().getLanguage());
        }
      } else {
        webViewDialogCookies
            .setTitle(getContext().getResources().getString(R.string.rules_of_use));
        if (GetAways.INSTANCE.getConfigs() != null) {
          webViewDialogCookies.loadPage(
              GetAwaysApis.Companion.getRULES_OF_USE_LINKS() + "?language=" + GetAways.INSTANCE
                  .getConfigs().getLanguage());
        }
      }
      webViewDialogCookies.show();
    } else if (v == customPinCodeViewGroup) {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("offer_id", currentOfferID);
        jsonObject.put("offer_type", "Getaway");
        AnalyticsEventJsonHandler
            .logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(),
                EnumAnalyticsEvents.CLICK_REDEEM.getIdentifier(), jsonObject, false);

      } catch (Exception e) {
        // Do nothing
      }
      showKeyboard();
    }
  }

  /**
   * Also records the title in offerEnglishName, which setDialogInfoForMerchantPin later writes
   * back into the name view.
   */
  private void setDialogOfferName(String title) {
    tvOfferName.setText(title);
    offerEnglishName = title;
  }

  private void setOfferNameEng(String title) {
    offerEnglishName = title;
  }

  private void setDialogOfferDetail(String title) {
    tvOfferDetail.setText(title);
  }

  private void setDialogOfferSecondaryText(String title) {
    tvOffersValidity.setText(title);
  }

  /**
   * Marks the dialog as travel, which changes both the rules link text here and the page onClick
   * opens.
   */
  private void setDialogForTravel() {
    dialogType = TYPE_TRAVEL;
    tvTermsAndConditions.setText(Html.fromHtml(getContext().getResources()
        .getString(R.string.see_hotal_rules_of_use)));
  }

  /**
   * Only called when the offer's DCP licence is non-empty; the licence is substituted into a
   * localized format string.
   */
  private void setDialogForLicenceNo() {
    tvOfferDCPInfo.setVisibility(View.VISIBLE);
    tvOfferDCPInfo.setText(String.format(Constants.localeDefault,
        getContext().getResources().getString(R.string.licence_no_value)
        , currentOffer.getDcpLicense()));
  }

  /**
   * Runs after setDialogInfoForMerchantPin has set the customer label from R.string.customer, so
   * this English-format label replaces it whenever configs exist.
   */
  private void setDialogForEngTravelOffer() {
    if (GetAways.INSTANCE.getConfigs() != null) {
      tvCustomerName.setText(String.format(getContext().getResources()
              .getString(R.string.customer_en),
          GetAways.INSTANCE.getConfigs().getUserName()));
    }
  }

  /**
   * Same replacement as the travel variant, used for every offer that is not marked travel.
   */
  private void setDialogForEngNormalOffer() {
    if (GetAways.INSTANCE.getConfigs() != null) {
      tvCustomerName.setText(String.format(getContext().getResources()
              .getString(R.string.customer_en),
          GetAways.INSTANCE.getConfigs().getUserName()));
    }
  }

  /**
   * Switches to the post-redemption screen: shows the reference code, turns the button into Done
   * with TAG_DONE so close, back and the button all report success, and hides the PIN, savings,
   * rules and detail views.
   */
  private void setSuccessViewValues(String referenceID) {
    tvRefNo.setText(referenceID);
    btnRedeemPurchase.setTag(TAG_DONE);
    btnRedeemPurchase.setText(getContext().getResources().getString(R.string.done));
    tvRefNo.setVisibility(View.VISIBLE);
    llRefCodeContainer.setVisibility(View.VISIBLE);
    btnRedeemPurchase.setVisibility(View.VISIBLE);
    tvOdderSavingTitle.setVisibility(View.GONE);
    tvOfferSaving.setVisibility(View.GONE);
    rvOfferTypes.setVisibility(View.GONE);
    customPinCodeViewGroup.setVisibility(View.GONE);
    tvTermsAndConditions.setVisibility(View.GONE);
    tvCustomerName.setVisibility(View.GONE);
    tvOffersValidity.setVisibility(View.GONE);
    tvOffersValidity.setVisibility(View.GONE);
    tvPinMessage.setVisibility(View.GONE);
    viewSeparator.setVisibility(View.GONE);
    tvOfferDetail.setVisibility(View.GONE);
    tvOffersRulesValues.setVisibility(View.GONE);


    // Top margins are rewritten through LinearLayout.LayoutParams, so these views must sit
    // directly in LinearLayout parents; any other parent type would throw ClassCastException here.
    int margin30 =
        activity.getResources()
            .getDimensionPixelOffset(R.dimen.d_30_getaway);
    ((LinearLayout.LayoutParams) ivLogo.getLayoutParams()).topMargin =
        activity.getResources()
            .getDimensionPixelOffset(R.dimen.d_50_getaway);
    ((LinearLayout.LayoutParams) llRefCodeContainer
        .getLayoutParams()).topMargin = (margin30);
    ((LinearLayout.LayoutParams) tvOfferDCPInfo
        .getLayoutParams()).topMargin = (margin30);
    ((LinearLayout.LayoutParams) tvOfferName
        .getLayoutParams()).topMargin =
        activity.getResources()
            .getDimensionPixelOffset(R.dimen.d_10_getaway);

  }

  /**
   * Merchant-PIN mode: the PIN boxes and the instruction text replace the main button.
   */
  private void setDialogInfoForMerchantPin() {
    customPinCodeViewGroup.setVisibility(View.VISIBLE);
    btnRedeemPurchase.setVisibility(View.GONE);
    tvPinMessage.setVisibility(View.VISIBLE);

    // Defaults to an empty message. The stored merchantName is preferred, and the merchant's own
    // name is used only when merchantName is null.
    String message = "";
    if (merchantName != null) {
      message = String.format(getContext().getString(R.string.please_ask_merchent),
          merchantName);
    } else if (merchantSelected != null && merchantSelected.getMerchantName() != null) {
      message = String.format(getContext().getString(R.string.please_ask_merchent),
          merchantSelected.getMerchantName());
    }
    tvPinMessage.setText(message);
    // Rewrites the name view from offerEnglishName, which setDialogBasicOfferInfo filled when the
    // offer had a name.
    setDialogOfferName(offerEnglishName);

    if (GetAways.INSTANCE.getConfigs() != null) {
      tvCustomerName.setText(String
          .format(getContext().getResources().getString(R.string.customer),
              GetAways.INSTANCE.getConfigs().getUserName()));
    }

    if (dialogType == TYPE_TRAVEL) {
      setDialogForEngTravelOffer();
    } else {
      setDialogForEngNormalOffer();
    }
  }

  /**
   * Must be called before the user finishes a PIN: onPinCodeEntered only clears the PIN, without
   * calling the API, while no listener is set.
   */
  public void setOnDoneButtonClickedListener(
      InterfaceDialogOfferDetailListener interfaceDialogRedeemListener) {
    this.interfacePopupRedeemListener = interfaceDialogRedeemListener;
  }

  /**
   * Read-only mode for offers already redeemed or not redeemable: no action button, only the
   * validity text.
   */
  private void setDialogForRedeemedOffer() {
    btnRedeemPurchase.setVisibility(View.GONE);
    tvOffersValidity.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the button and shows the PIN message before delegating the rest of the PIN layout to
   * setDialogInfoForMerchantPin.
   */
  private void setDialogForRedeemAbleOffer() {
    btnRedeemPurchase.setVisibility(View.GONE);
    tvPinMessage.setVisibility(View.VISIBLE);
    setDialogInfoForMerchantPin();
  }

  /**
   * Merlin offers are redeemed by the caller, so the button gets the redeem label and
   * TAG_MERLIN_REDEMPTION. The savings value is made INVISIBLE so it keeps its space, while its
   * title is removed.
   */
  private void setDialogForMerlinOffer() {
    btnRedeemPurchase.setVisibility(View.VISIBLE);
    btnRedeemPurchase.setTag(TAG_MERLIN_REDEMPTION);
    btnRedeemPurchase.setText(getContext().getResources().getString(R.string.redeem));
    tvPinMessage.setVisibility(View.GONE);
    tvOfferSaving.setVisibility(View.INVISIBLE);
    tvOdderSavingTitle.setVisibility(View.GONE);
    tvTermsAndConditions.setVisibility(View.INVISIBLE);
  }

  /**
   * Purchase mode for Merlin offers: the purchase tag and label, a buy note in place of the
   * validity text, and savings and rules hidden as in the Merlin redeem mode.
   */
  private void setDialogForMerlinPurchaseOffer() {
    btnRedeemPurchase.setTag(TAG_PURCHASE);
    btnRedeemPurchase.setVisibility(View.VISIBLE);
    btnRedeemPurchase.setText(getContext().getResources().getString(R.string.purchase));
    tvOffersValidity.setVisibility(View.GONE);
    findViewById(R.id.tv_voucher_buy_note).setVisibility(View.VISIBLE);
    tvOfferSaving.setVisibility(View.INVISIBLE);
    tvOdderSavingTitle.setVisibility(View.GONE);
    tvTermsAndConditions.setVisibility(View.INVISIBLE);
  }

  /**
   * Purchase mode for other offers: the same tag, label and buy note, but the savings and rules
   * views stay as set up.
   */
  private void setDialogForPurchaseEntertainerOffer() {
    btnRedeemPurchase.setTag(TAG_PURCHASE);
    btnRedeemPurchase.setVisibility(View.VISIBLE);
    btnRedeemPurchase.setText(getContext().getResources().getString(R.string.purchase));
    tvOffersValidity.setVisibility(View.GONE);
    findViewById(R.id.tv_voucher_buy_note).setVisibility(View.VISIBLE);
  }

  /**
   * isMerlinOffer returns a Boolean that may be null, and a null is treated as false, so such
   * offers get the ordinary purchase layout.
   */
  private void setDialogForPurchaseOffer(OffersToDisplayItem data) {
    if (data != null && data.isMerlinOffer() != null && data.isMerlinOffer()) {
      setDialogForMerlinPurchaseOffer();
    } else {
      setDialogForPurchaseEntertainerOffer();
    }
  }

  /**
   * Clears inputPin at once and redraws the boxes after 300 ms. The Runnable reads inputPin when
   * it runs, so it shows any digits typed in the meantime. new Handler() throws when the current
   * thread has no Looper, and then the redraw happens immediately instead.
   */
  private void resetEditTexts() {
    inputPin = "";
    try {
      Handler mHandler = new Handler();
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          customPinCodeViewGroup
              .refresh(inputPin.length());
        }
      }, 300);
    } catch (Exception e) {
      customPinCodeViewGroup
          .refresh(inputPin.length());
    }
  }

  private void setDialogMerchantName(String name) {
    this.merchantName = name;
  }

  /**
   * merchant, outlet and offer are dereferenced before the try block, so none of them may be null.
   * The offer ID passes through intValue(), so the stored long holds the int value of the offer's
   * number.
   */
  private void setDialogBasicOfferInfo(final ModelENTHotelDetail merchant,
      ModelENTHotelOutletItem outlet, OffersToDisplayItem offer,
      ModelENTHotelDetailSectionsItem sectionItem) {
    currentSelectedOutlet = outlet;
    currentMerchantID = merchant.getMerchantID();
    currentOutletID = outlet.getId();
    currentOfferID = offer.getOfferId().intValue();
    currentOffer = offer;
    merchantSelected = merchant;
    offerSectionDetail = sectionItem;
    // The offer's own category wins; the merchant's category is used only when the offer has none.
    selectedCategory = currentOffer.getCategory();
    if (selectedCategory == null) {
      selectedCategory = merchant.getCategory();
    }//End if

    if (offerSectionDetail != null && offerSectionDetail.getProductSku()
        != null) {
      productSKU = offerSectionDetail.getProductSku();
    }//End if

    // A parsed colour of 0 counts as "no colour", and the button, name, savings, separator and PIN
    // border then keep their layout defaults.
    int selectionPrimaryColor = ConstantFunctions.Companion.parseColor(
        offer.getCategoryColor());
    if (selectionPrimaryColor != 0) {
      btnRedeemPurchase.setBackgroundColor(selectionPrimaryColor);
      tvOfferName.setTextColor(selectionPrimaryColor);
      tvOfferSaving.setTextColor(selectionPrimaryColor);
      viewSeparator.setBackgroundColor(selectionPrimaryColor);
      setPinBG(selectionPrimaryColor);
    }//End if

    // An exception in any step below skips the remaining steps silently, leaving those views as
    // the layout defines them.
    try {

      if (merchant.getCategory() != null && merchant.getCategory().equals(
          EnumENTCategories.CATEGORY_TRAVEL.getIdentifier())) {
        setDialogForTravel();
      }//End if
      if (offer.getName() != null) {
        setDialogOfferName(offer.getName());
      }//End if

      if (offer.getOfferDetail() != null) {
        setDialogOfferDetail(offer.getOfferDetail());
      }//End if

      if (offer.getSavingsEstimate() != null) {
        // The estimate is turned into a string only so setSavings can parse it back and format it.
        setSavings(offer.getSavingsEstimate() + "");
      }//End if

      setRulesValues(offer.getVoucherRulesOfUse());

      setVouchersDetails(offer.getVoucherDetails());

      if (merchant.getMerchantName() != null) {
        setDialogMerchantName(merchant.getMerchantName());
      }//End if

      // The licence line appears only for a non-null, non-empty licence; otherwise tvOfferDCPInfo
      // keeps its layout visibility.
      if (currentOffer.getDcpLicense() != null && !currentOffer.getDcpLicense().equals("")) {
        setDialogForLicenceNo();
      }//End if
    } catch (Exception e) {
      //Do nothing
    }
  }//End setDialogBasicOfferInfo

  /**
   * Parses the text as a float and prints it with English grouping and no decimals. For example,
   * "12500" becomes "12,500" and "1234.56" becomes "1,235". The currency is prefixed only when it
   * is non-empty, and text that fails to parse is shown as given after the currency.
   */
  private void setSavings(String savings) {
    try {
      DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
      DecimalFormat df = new DecimalFormat("###,###,###,###", symbols);
      savings = df.format(Float.valueOf(savings));

      if (!TextUtils.isEmpty(FilterUserConfiguration.INSTANCE.getUserCurrency())) {
        tvOfferSaving.setText(String.format(Locale.ENGLISH, "%s %s",
            FilterUserConfiguration.INSTANCE.getUserCurrency(), savings));
      }
    } catch (Exception e) {
      tvOfferSaving.setText(String.format(Locale.ENGLISH, "%s %s",
          FilterUserConfiguration.INSTANCE.getUserCurrency(), savings));
    }
  }

  private String getTransactionID() {
    return transactionId;
  }

  /**
   * Builds "and-" plus the current millis, the config token, the merchant ID and the outlet ID
   * joined by hyphens, and stores it. When configs are null the field stays as it was and is
   * returned unchanged. When building throws, a millis-only string is returned without being
   * stored.
   */
  private String setGetNewTransactionID() {
    try {
      if (GetAways.INSTANCE.getConfigs() != null) {
        transactionId = "and-" + new Date().getTime() + "-"
            + GetAways.INSTANCE.getConfigs().getToken() + "-"
            + currentMerchantID + "-" + currentOutletID;
      }//End if
    } catch (Exception e) {
      return new Date().getTime() + "";
    }
    return transactionId;
  }//End setGetNewTransactionID

  private void setTransactionIDToNull() {
    transactionId = null;
  }//End setTransactionIDToNull

  /**
   * Get the offer detail info and set to dialogBox The offer Item is of class
   * OffersToDisplayItem
   *
   * @param offer The offer selected by the user
   */
  public void setOfferDetailInfo(final ModelENTHotelDetail merchant,
      ModelENTHotelOutletItem outlet, OffersToDisplayItem offer,
      ModelENTHotelDetailSectionsItem sectionItem) {
    // A new empty ModelCustomerInfo is created for each offer shown and is what the Done callback
    // later receives.
    customerInfo = new ModelCustomerInfo();
    setDialogBasicOfferInfo(merchant, outlet, offer, sectionItem);
    // Must run after setDialogBasicOfferInfo, because the "not valid at this location" check reads
    // currentOutletID, which that call sets.
    setDialogOfferSecondaryText(getSecondaryValidityText(offer));
    // The first matching branch wins. A non-redeemable offer in a section that shows a purchase
    // button gets purchase mode, and any other non-redeemable or redeemed offer is read-only. A
    // redeemable offer whose outlet list omits this outlet gets no controls, a Merlin offer gets
    // the Merlin redeem button, and everything else gets PIN entry.
    if (offer != null && offer.getRedeemability() != null &&
        offer.getRedeemability()
            .intValue() == EnumEFTOfferRedeemableType.NON_REDEEMABLE.getIntValue()
        && offerSectionDetail != null && offerSectionDetail.isShowPurchaseButton()) {
      setDialogForPurchaseOffer(offer);
    } else if (offer != null && offer.getRedeemability() != null &&
        (offer.getRedeemability()
            .intValue() == EnumEFTOfferRedeemableType.REDEEMED.getIntValue() ||
            offer.getRedeemability()
                .intValue() == EnumEFTOfferRedeemableType.NON_REDEEMABLE.getIntValue())) {
      setDialogForRedeemedOffer();
    } else if (offer != null && offer.getRedeemability() != null &&
        offer.getRedeemability()
            .intValue() == EnumEFTOfferRedeemableType.REDEEMABLE.getIntValue()
        && offer.getOutletIds() != null
        && !offer.getOutletIds()
        .contains(currentOutletID)) {
      btnRedeemPurchase.setVisibility(View.GONE);
      customPinCodeViewGroup.setVisibility(View.GONE);
    } else if (offer.isMerlinOffer() != null && offer.isMerlinOffer()) {
      setDialogForMerlinOffer();
    } else {
      setDialogForRedeemAbleOffer();
      // The keypad opens by itself only on screens denser than DENSITY_XXHIGH (480 dpi); on other
      // screens it waits for a tap on the PIN boxes.
      if (getContext().getResources()
          .getDisplayMetrics()
          .densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
        showKeyboard();
      }
    }

    // The logo view is bound here rather than in setScreenViews, and it is only used when the
    // layout contains it.
    ivLogo = (ImageView) findViewById(R.id.iv_merchant_icon);
    if (ivLogo != null) {
      ConstantFunctions.Companion
          .loadARGBImage(activity, merchant.getLogoUrl(), ivLogo);
    }
  }

  /**
   * Get secondary validity date text
   */
  private String getSecondaryValidityText(OffersToDisplayItem data) {
    if (data != null) {
      if (data.getRedeemability() != null && data.getRedeemability()
          .intValue() == EnumEFTOfferRedeemableType.REDEEMABLE.getIntValue()
          && data.getOutletIds() != null && !data.getOutletIds().contains(currentOutletID)) {
        return activity.getResources().getString(R.string.no_valid_at_this_location);
      }//End if

      String temp = data.getSubDetailLabel();
      if (temp != null) {

        // If the label has the placeholder but there is no validity date, the label is returned
        // with the placeholder still in it.
        if (temp.contains("APP_DATE") && data.getValidityDate() != null) {
          try {
            // The pattern expects an ISO-like timestamp followed by a general time-zone suffix;
            // any text that does not parse makes the whole validity line empty.
            SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
            java.util.Date date = formatter.parse(data.getValidityDate());
            Calendar calenderDate = Calendar.getInstance(Locale.ENGLISH);
            calenderDate.setTime(date);
            // The placeholder is removed and the formatted date appended. For example, "Valid
            // until APP_DATE" becomes "Valid until " plus a space, the day, the month name and the
            // year, so two spaces end up before the day.
            return getOfferTimeText(calenderDate, temp.replace("APP_DATE", ""));
          } catch (ParseException e) {
            return "";
          }
        } else {
          return temp;
        }
      } else {
        return "";
      }//End else
    }//End if

    return "";
  }//End getSecondaryValidityText

  /**
   * Builds the redemption form as string key/value pairs, shows the progress dialog and posts the
   * request. The callbacks then switch to the success view or report the failure and reopen the
   * keypad.
   */
  private void makeRedemptionCall(String pin) {
    HashMap valuesList = new HashMap<>();
    // If building the map throws, the PIN is reset but the request below is still sent with the
    // entries added before the failure.
    try {

      valuesList.put("offer_id", currentOfferID + "");
      valuesList.put("quantity", "1");
      valuesList.put("outlet_id", currentOutletID + "");

      // No stored ID means a fresh attempt with a new ID. A stored ID means an earlier attempt
      // failed, and the same ID is sent again with is_reattempt set to "1".
      if (getTransactionID() == null) {
        valuesList.put("is_reattempt", "0");
        valuesList.put("transaction_id", setGetNewTransactionID());
      } else {
        valuesList.put("is_reattempt", "1");
        valuesList.put("transaction_id", getTransactionID());
      }

      if (currentOffer != null && currentOffer.isFamilyOffer()) {
        valuesList.put("is_family_offer", currentOffer.isFamilyOffer() + "");
      } else {
        valuesList.put("is_family_offer", "false");
      }

      // The birthday flag is an int on the offer; only 1 maps to "true".
      if (currentOffer != null && currentOffer.isBirthdayOffer() == 1) {
        valuesList.put("is_birthday_offer", "true");
      } else {
        valuesList.put("is_birthday_offer", "false");
      }

      if (currentOffer != null && currentOffer.getFamilyIdentifier() != null) {
        valuesList.put("family_identifier", currentOffer.getFamilyIdentifier());
      } else {
        valuesList.put("family_identifier", "");
      }

      valuesList.put("merchant_pin", pin);
      valuesList.put("currency", FilterUserConfiguration.INSTANCE.getUserCurrency());

      // Coordinates are sent only when latitude is non-null and not the string "0"; the longitude
      // is taken as is without its own check.
      String latitude = FilterUserConfiguration.INSTANCE.getDeviceLat();
      if (latitude != null && !latitude.equals("0")) {
        String longitude = FilterUserConfiguration.INSTANCE.getDeviceLng();
        valuesList.put("lat", latitude);
        valuesList.put("lng", longitude);
      }

      // The same shared flag is sent under both key spellings.
      if (offerSectionDetail != null && offerSectionDetail.isPingedSection()) {
        valuesList.put("isshared", "1");
        valuesList.put("is_shared", "1");
      } else {
        valuesList.put("isshared", "0");
        valuesList.put("is_shared", "0");
      }//End else

      // The product ID is included only when it is positive.
      if (offerSectionDetail != null && offerSectionDetail.getProductId() > 0) {
        valuesList.put("product_id", offerSectionDetail.getProductId() + "");
      }//End if

    } catch (Exception e) {
      resetEditTexts();
    }

    // The progress dialog is created once and reused, and it is shown only while the host activity
    // is alive.
    if (activity != null && !activity.isFinishing()) {
      if (progressDialog == null) {
        progressDialog = new DialogGetAwayProgressLoading(activity);
      }//End if

      progressDialog.show();
    }//End if

    GetAwaysApisController.INSTANCE
        .makeRedemption(valuesList, new VolleyCallListener<ModelRedeemptionResponce>() {
          @Override
          public void onResponse(@Nullable ModelRedeemptionResponce responseInformation) {
            // Every result is ignored once the activity is finishing. Otherwise the PIN is
            // cleared, the spinner closed and the keypad hidden before the response is inspected.
            if (activity != null && !activity.isFinishing()) {
              resetEditTexts();
              if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
              }
              hideKeyBoard();

              try {
                // A response that reports failure only shows the server's message; the transaction
                // ID stays, so the next PIN is sent as a re-attempt.
                if (responseInformation != null && !responseInformation.getSuccess()) {
                  new DialogGetAwayAlert(activity, "", responseInformation
                      .getMessage(), false).show();
                } else if (responseInformation != null && responseInformation.getSuccess()) {
                  // On success the caller refreshes the merchant, the reference code and ID are
                  // saved for the Done callback, and the transaction ID is cleared so the next
                  // redemption starts fresh.
                  if (interfacePopupRedeemListener != null) {
                    interfacePopupRedeemListener.onRefreshMerchant();
                  }//End if
                  referenceCode = responseInformation.getData().getReferenceNo()
                      .getRedemption_code();
                  referenceID = responseInformation.getData().getReferenceNo()
                      .getRedemption_id();
                  setSuccessViewValues(referenceCode);
                  setTransactionIDToNull();

                  sendHomeRefreshBradocast();

                  try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("offer_id", currentOfferID);
                    jsonObject.put("outlet_id", currentOutletID);
                    jsonObject.put("offer_type", "Getaway");
                    jsonObject.put("reference_code", referenceCode);

                    AnalyticsEventJsonHandler
                        .logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(),
                            EnumAnalyticsEvents.REDEMPTION_SUCCESS.getIdentifier(), jsonObject,
                            false);

                  } catch (Exception e) {
                    // Do nothing
                  }

                }//End else
                else {
                  // A null response reopens the keypad for another try and shows a generic error.
                  showKeyboard();
                  new DialogGetAwayAlert(activity, "", activity
                      .getResources().getString(R.string.opps_wrong), false).show();
                }//End else
              } catch (Exception e) {
                // A failure while reading the response, such as missing data or reference fields,
                // also reopens the keypad.
                showKeyboard();
                if (progressDialog != null && progressDialog.isShowing()) {
                  progressDialog.cancel();
                }//End if
              }
            }//End if
          }//End onResponse

          @Override
          public void onError(@Nullable ModelRedeemptionResponce error) {
            if (activity != null && !activity.isFinishing()) {
              // Alerts and the shake appear only while this dialog is still showing. A null error
              // gives a generic message, and a failure response shakes the PIN boxes with the
              // server's message or a default invalid-PIN text.
              if (error == null && isShowing()) {
                showKeyboard();
                new DialogGetAwayAlert(activity, "", getContext().getResources()
                    .getString(R.string.opps_wrong), false).show();
              } else if (error != null && !error.getSuccess() && isShowing()) {
                if (error.getMessage() != null) {
                  // The message is passed twice: the first copy is shown when the shake ends, the
                  // second only if the animation cannot be set up.
                  animateWrongPin(error.getMessage(), error.getMessage());
                } else {
                  animateWrongPin(getContext().getResources()
                      .getString(R.string.invalid_merchent_pin), getContext().
                      getResources().getString(R.string.invalid_merchent_pin));
                }
                showKeyboard();
              }

              // The spinner is closed and the PIN cleared for every error, showing or not, and
              // transactionId is left set so a retry counts as a re-attempt.
              if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
              }
              resetEditTexts();

              try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("offer_id", currentOfferID);
                jsonObject.put("outlet_id", currentOutletID);
                jsonObject.put("offer_type", "Getaway");

                AnalyticsEventJsonHandler
                    .logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(),
                        EnumAnalyticsEvents.REDEMPTION_FAIL.getIdentifier(), jsonObject, false);

              } catch (Exception e) {
                // Do nothing
              }
            }//End if
          }//End onError
        });

  }//End makeRedemptionCall

  private void sendHomeRefreshBradocast() {
  }

  /**
   * Method for telephonic call checking.
   */
  private boolean checkCallStatusON() {
    try {
      TelephonyManager phoneMgr = (TelephonyManager) activity
          .getSystemService(Context.TELEPHONY_SERVICE);
      if (phoneMgr != null && (phoneMgr.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK
          || phoneMgr.getCallState() == TelephonyManager.CALL_STATE_RINGING)) {
        return true;
      }
      return false;
    } catch (SecurityException e) {
      return false;
    } catch (NullPointerException e) {
      return false;
    } catch (IllegalStateException e) {
      return false;
    } catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * Shake animation
   */
  private void animateWrongPin(String message, String message1) {
    try {
      final String msg = message;
      Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
      customPinCodeViewGroup.startAnimation(shake);

      shake.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          mKeyboardView.setEnabled(false);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mKeyboardView.setEnabled(true);
          resetEditTexts();
          if (msg != null) {
            new DialogGetAwayAlert(activity, "", msg, false).show();
          }//End if
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
          // Do nothing
        }
      });

    } catch (Exception e) {//Set error in case the animation fails
      resetEditTexts();
      new DialogGetAwayAlert(activity, "", message1,
          false).show();
    }
  }

  /**
   * Hiding the keypad also discards any partial PIN and deselects the boxes, which switches them
   * back to the gray border built in setPinBG.
   */
  private void hideKeyBoard() {
    mKeyboardView.setVisibility(View.GONE);
    resetEditTexts();
    customPinCodeViewGroup.setSelected(false);
  }

  /**
   * Opening the keypad starts an empty PIN. The scroll is posted so it runs after the keypad's
   * visibility change is laid out, and selecting the boxes switches on the category-coloured
   * border.
   */
  private void showKeyboard() {
    mKeyboardView.setVisibility(View.VISIBLE);
    resetEditTexts();
    nestedScroll.post(new Runnable() {
      @Override
      public void run() {
        nestedScroll
            .smoothScrollTo(0,
                activity.getResources()
                    .getDimensionPixelSize(R.dimen.d_25_getaway));
      }
    });
    customPinCodeViewGroup.setSelected(true);
  }

  /**
   * With fewer than four digits, the clear key removes the last digit and any other key appends
   * its numeric value; for example "12" plus 3 gives "123", and a following 4 gives "1234", which
   * setPinCode submits. A key pressed while four digits are held starts over with an empty PIN.
   */
  @Override
  public void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum) {
    if (inputPin.length() < 4) {
      int val = keyboardButtonEnum
          .getButtonValue();
      if (val == KeyboardButtonEnum.BUTTON_CLEAR
          .getButtonValue()) {
        if (!inputPin.isEmpty()) {
          setPinCode(inputPin.substring(0,
              inputPin.length() - 1));
        } else {
          setPinCode("");
        }
      } else {
        setPinCode(
            inputPin + val);
      }
    } else {
      setPinCode("");
    }
  }

  @Override
  public void onRippleAnimationEnd() {
  }

  /**
   * Back first deletes digits one by one, hiding the keypad when the last one is removed; for
   * example "12" becomes "1", then "" with the keypad hidden. With no PIN, a finished redemption
   * reports Done and dismisses, an open keypad is closed, and otherwise the dialog is dismissed.
   */
  @Override
  public void onBackPressed() {
    if (inputPin.length() > 0) {
      // Always true here, since the outer check already requires at least one digit.
      if (!inputPin.isEmpty()) {
        setPinCode(inputPin.substring(0,
            inputPin.length() - 1));
      } else {
        setPinCode("");
      }
      if (inputPin.length() == 0) {
        hideKeyBoard();
      }
    } else {
      if (btnRedeemPurchase.getTag() != null && btnRedeemPurchase.getTag().toString()
          .equals(TAG_DONE)) {
        if (interfacePopupRedeemListener != null) {
          interfacePopupRedeemListener
              .onDoneSuccessBtnClicked(currentOffer, currentOfferID, customerInfo, referenceCode,
                  referenceID);
        }
        super.onBackPressed();
      } else {
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
          hideKeyBoard();
        } else {
          super.onBackPressed();
        }
      }
    }
  }

  /**
   * The only path that both updates inputPin and redraws the boxes immediately; reaching four
   * digits submits the PIN. resetEditTexts clears inputPin directly and so never submits.
   */
  private void setPinCode(String pin) {
    this.inputPin = pin;
    customPinCodeViewGroup
        .refresh(inputPin.length());
    if (inputPin.length() >= 4) {
      onPinCodeEntered();
    }
  }

  /**
   * PIN code entered and call on redemption api
   */
  private void onPinCodeEntered() {
    if (interfacePopupRedeemListener != null) {

      if (Connectivity.isConnected(activity)) {
        makeRedemptionCall(inputPin);

        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("offer_id", currentOfferID);
          jsonObject.put("offer_type", "Getaway");
          AnalyticsEventJsonHandler
              .logEvent(EnumAnalyticsScreens.REDEMPTION_CARD.getIdentifier(),
                  EnumAnalyticsEvents.TYPE_MERCHANT_PIN.getIdentifier(), jsonObject, false);

        } catch (Exception e) {
          // Do nothing
        }

      } else {
        resetEditTexts();
        new DialogGetAwayAlert(activity, "", getContext()
            .getString(R.string.opps_wrong_check_internet),
            false).show();
      }
    } else {
      resetEditTexts();
    }
  }


  /**
   * Calendar.MONTH counts from 0 for January, so the months array must list twelve names starting
   * with January. The result is the text, the day, the month name and the year separated by single
   * spaces.
   */
  private String getOfferTimeText(Calendar calenderDate, String outputText) {
    String[] monthsArray = activity
        .getResources().getStringArray(R.array.months_name_array_gta);
    return String
        .format(Constants.localeDefault, "%s %s %s %s", outputText,
            calenderDate.get(Calendar.DAY_OF_MONTH),
            monthsArray[calenderDate.get(Calendar.MONTH)],
            calenderDate.get(Calendar.YEAR));
  }

  /**
   * Get reference number to display in dialog
   */
  private String generateRefNo() {
    String currentTime = String.valueOf(Calendar
        .getInstance().getTimeInMillis());
    if (currentTime.length() > 6) {
      return String.format(Locale.ENGLISH,
          "DLO-%s-%s", currentTime.substring(0, 5),
          currentTime.substring(
              currentTime.length() - 7,
              currentTime.length() - 1));
    } else {
      int random = new Random().nextInt(9999) + 1000;
      return String
          .format(Locale.ENGLISH, "DLO-%s-%s", currentTime, random);
    }
  }

  /*
  * Function to generate MD5 code
  * */
  private String generateMD5(String value) {
    StringBuilder hexString = null;
    try {
      MessageDigest digest = MessageDigest
          .getInstance("MD5");
      byte[] hash = digest.digest(value
          .getBytes("UTF-8"));

      hexString = new StringBuilder(
          hash.length * 2);
      for (byte aHash : hash) {
        if ((0xff & aHash) < 0x10) {
          hexString.append("0")
              .append(Integer
                  .toHexString((0xFF & aHash)));
        } else {
          hexString
              .append(Integer
                  .toHexString(0xFF & aHash));
        }
      }

    } catch (Exception e) {
      //Do nothing
    }

    if (hexString != null) {
      return hexString.toString();
    }

    return null;
  }

  /**
   * Shows the voucher attributes in a horizontal list with a new adapter each time; a null list
   * leaves the RecyclerView without an adapter.
   */
  private void setVouchersDetails(List<VoucherDetailsItem> list1) {
    if (list1 != null) {
      rvOfferTypes.setNestedScrollingEnabled(true);
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      rvOfferTypes.setLayoutManager(layoutManager);
      AdaptorOfferAttributes detailsAdaptor = new AdaptorOfferAttributes(
          activity);
      rvOfferTypes.setAdapter(detailsAdaptor);
      detailsAdaptor.addAllData(list1);
      detailsAdaptor.notifyDataSetChanged();
    }//End if
  }//End setVouchersDetails

  /**
   * Joins the rules with two spaces, for example ["A", "B"] becomes "A  B"; a null list leaves the
   * view at its layout visibility.
   */
  private void setRulesValues(List<String> listRules) {
    if (listRules != null) {
      tvOffersRulesValues.setText(
          TextUtils.join("  ", listRules));
      tvOffersRulesValues.setVisibility(View.VISIBLE);
    }//End if
  }//End setRulesValues

  /**
   * Builds two independent copies of the same border drawable with mutate(), so changing their
   * strokes does not alter the shared resource. The selected state gets the category colour and
   * the unselected state gray; showKeyboard and hideKeyBoard switch between them. Any failure
   * keeps the existing background.
   */
  private void setPinBG(int color) {
    try {

      StateListDrawable mIconDrawable = new StateListDrawable();
      GradientDrawable selected = (GradientDrawable) ContextCompat.getDrawable(activity,
          R.drawable.shape_border_gray_no_corner_gta).mutate();
      selected.setStroke(
          activity.getResources().getDimensionPixelOffset(R.dimen.d_1_getaway),
          color);
      mIconDrawable.addState(new int[]{android.R.attr.state_selected}, selected);

      GradientDrawable defaultDrawable2 = (GradientDrawable) ContextCompat.getDrawable(activity,
          R.drawable.shape_border_gray_no_corner_gta).mutate();
      defaultDrawable2.setStroke(
          activity.getResources().getDimensionPixelOffset(R.dimen.d_1_getaway),
          activity.getResources().getColor(R.color.colorGray8cGTA));

      mIconDrawable.addState(new int[]{-android.R.attr.state_selected}, defaultDrawable2);

      customPinCodeViewGroup.setBackgroundDrawable(mIconDrawable);
    } catch (Exception ignored) {
      //Do nothing
    }

  }//End setPinBG
}
