/*
 * Callback contract that a host implements to receive actions on offers. Most methods carry the
 * OffersToDisplayItem concerned, and the completion callback also passes a redemption id, customer
 * info, button text and a value.
 */
package com.zalmefen.getaways.interfaces;

import com.zalmefen.getaways.models.ModelCustomerInfo;
import com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem;

public interface InterfaceDialogOfferDetailListener {
    void onDoneSuccessBtnClicked(OffersToDisplayItem offersToDisplayItem,
                                 long redemptionId, ModelCustomerInfo custInfo, String btnText, String value);


    void onPurchaseBtnClicked(OffersToDisplayItem offersToDisplayItem);

    void onRefreshMerchant();

    void onOfflineOfferRedeemed(int checkinVisitId, OffersToDisplayItem item);

    void onRegisterCallStateListenerDeliverySync();

    void onDoMerlinRedemption(OffersToDisplayItem offer);
}
