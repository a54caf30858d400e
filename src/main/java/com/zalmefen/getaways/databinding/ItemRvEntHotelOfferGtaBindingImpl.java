/*
 * Shows one hotel offer in a list row by putting the offer's name into a text view and its
 * voucher-type image URL into an icon. Setting a variable marks a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits and pushes fresh values into the two
 * views. A null offer, or a null name or image, reaches the views as an empty string. The
 * constructor marks the whole row dirty, so the first binding pass always runs.
 */
package com.zalmefen.getaways.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemRvEntHotelOfferGtaBindingImpl extends ItemRvEntHotelOfferGtaBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 3 to 12. Slots 0 to 2
        // (the root container, the category icon and the name view) are not listed here, and the
        // constructor clears their tags once mapping is done.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view_offer_item, 3);
        sViewsWithIds.put(R.id.layout_offer_item_view, 4);
        sViewsWithIds.put(R.id.rvOffersAttributes, 5);
        sViewsWithIds.put(R.id.ll_smile_container, 6);
        sViewsWithIds.put(R.id.rl_offer_buy_back, 7);
        sViewsWithIds.put(R.id.tv_offer_smiles_to_buy, 8);
        sViewsWithIds.put(R.id.tv_buy_back, 9);
        sViewsWithIds.put(R.id.iv_offer_smile_icon_buy_back, 10);
        sViewsWithIds.put(R.id.cb_share_offer, 11);
        sViewsWithIds.put(R.id.iv_offer_locked, 12);
    }

    public ItemRvEntHotelOfferGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, so indices 0 to 12 must cover every slot used by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRvEntHotelOfferGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, which matches onFieldChange always
        // returning false. The cast order must match the base constructor's parameter order
        // exactly, or views end up in the wrong fields.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.v7.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.ivOfferCatogoryIcon.setTag(null);
        this.llOfferContainer.setTag(null);
        this.tvOfferName.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so that the first executeBindings fills both views even when no
        // offer has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x2 alone already satisfies every 0x3
                // check in executeBindings. Any pending 0x1 bit is therefore covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that this row does not
        // take that variable.
        if (BR.offersToDisplayItem == variableId) {
            setOffersToDisplayItem((com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffersToDisplayItem(@Nullable com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem OffersToDisplayItem) {
        this.mOffersToDisplayItem = OffersToDisplayItem;
        synchronized(this) {
            // Bit 0x1 is set under the lock, so a concurrent executeBindings either sees it or
            // leaves it set for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offersToDisplayItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and then clears them in one locked step. A setter that runs during
            // binding then sets bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offersToDisplayItemName = null;
        java.lang.String offersToDisplayItemVoucherTypeImage = null;
        boolean offersToDisplayItemNameJavaLangObjectNull = false;
        boolean offersToDisplayItemVoucherTypeImageJavaLangObjectNull = false;
        java.lang.String offersToDisplayItemNameJavaLangObjectEmptyStr = null;
        java.lang.String offersToDisplayItemVoucherTypeImageJavaLangObjectEmptyStr = null;
        com.zalmefen.getaways.models.enthoteldetail.OffersToDisplayItem offersToDisplayItem = mOffersToDisplayItem;

        // 0x3 is the offer bit (0x1) plus the invalidate bit (0x2). Either one reloads both fields
        // from the current offer.
        if ((dirtyFlags & 0x3L) != 0) {



                if (offersToDisplayItem != null) {
                    // read offersToDisplayItem.name
                    offersToDisplayItemName = offersToDisplayItem.getName();
                    // read offersToDisplayItem.voucherTypeImage
                    offersToDisplayItemVoucherTypeImage = offersToDisplayItem.getVoucherTypeImage();
                }


                // read offersToDisplayItem.name != null
                offersToDisplayItemNameJavaLangObjectNull = (offersToDisplayItemName) != (null);
                // read offersToDisplayItem.voucherTypeImage != null
                offersToDisplayItemVoucherTypeImageJavaLangObjectNull = (offersToDisplayItemVoucherTypeImage) != (null);
            // Records in the local copy which side of each null check was taken: 0x20 or 0x10 for
            // the name, and 0x8 or 0x4 for the image, as in the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(offersToDisplayItemNameJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(offersToDisplayItemVoucherTypeImageJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read offersToDisplayItem.name != null ? offersToDisplayItem.name : ""
                offersToDisplayItemNameJavaLangObjectEmptyStr = offersToDisplayItemNameJavaLangObjectNull ? offersToDisplayItemName : "";
                // read offersToDisplayItem.voucherTypeImage != null ? offersToDisplayItem.voucherTypeImage : ""
                offersToDisplayItemVoucherTypeImageJavaLangObjectEmptyStr = offersToDisplayItemVoucherTypeImageJavaLangObjectNull ? offersToDisplayItemVoucherTypeImage : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image setter receives "" rather than null when the offer has no voucher image.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivOfferCatogoryIcon, offersToDisplayItemVoucherTypeImageJavaLangObjectEmptyStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferName, offersToDisplayItemNameJavaLangObjectEmptyStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offersToDisplayItem
        flag 1 (0x2L): null
        flag 2 (0x4L): offersToDisplayItem.voucherTypeImage
        flag 3 (0x8L): offersToDisplayItem.voucherTypeImage
        flag 4 (0x10L): offersToDisplayItem.name
        flag 5 (0x20L): offersToDisplayItem.name
    flag mapping end*/
}
