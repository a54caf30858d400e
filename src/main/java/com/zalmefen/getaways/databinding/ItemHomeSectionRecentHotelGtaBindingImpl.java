/*
 * Binds an eight-view hotel tile to one item model and one click handler. Each setter stores its
 * value, ORs a dirty bit under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits, reads the model's strings, turns null texts into empty ones and writes
 * them into the text and image views. Bit 0x4 also triggers setting the card's click listener and
 * the old-price strike, so that work runs only after invalidateAll. A click on the card reaches
 * _internalCallbackOnClick through mCallback, which passes the current model to the handler when
 * one is set.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Implementing the Listener interface lets mCallback call back into this object's
 * _internalCallbackOnClick with its source id.
 */
public class ItemHomeSectionRecentHotelGtaBindingImpl extends ItemHomeSectionRecentHotelGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only walks this layout's own views.
        sIncludes = null;
        // tv_rating is the one view located by id instead of by tag; mapBindings stores it in slot
        // 7, and no binding here ever writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rating, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemHomeSectionRecentHotelGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, which the private constructor casts one by one into the
        // view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeSectionRecentHotelGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that located these views while mapping; tv_rating is skipped because it
        // was found by id.
        this.cardviewHomeRecentHotelTile.setTag(null);
        this.ivImage.setTag(null);
        this.ivRating.setTag(null);
        this.tvDescription.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNewPrice.setTag(null);
        this.tvOldPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so the views show content before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x6 and 0x4 tests in
                // executeBindings, so every view is rewritten and the bits 0x1 and 0x2 would add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including a lone 0x1 from the handler setter, counts as pending
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids are routed to their typed setter, where a value of the wrong type fails the
        // cast with ClassCastException; other ids return false so the caller knows this layout has
        // no such variable.
        if (BR.activityHomeTileClickHandler == variableId) {
            setActivityHomeTileClickHandler((com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler) variable);
        }
        else if (BR.modelHomeRecentHotelItem == variableId) {
            setModelHomeRecentHotelItem((com.zalmefen.getaways.models.home.ModelHomeSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityHomeTileClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler ActivityHomeTileClickHandler) {
        this.mActivityHomeTileClickHandler = ActivityHomeTileClickHandler;
        synchronized(this) {
            // Bit 0x1 is outside both masks tested in executeBindings, so a pass caused only by a
            // new handler rewrites no view; the handler is read from the field when the card is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityHomeTileClickHandler);
        super.requestRebind();
    }
    @Override
    public void setModelHomeRecentHotelItem(@Nullable com.zalmefen.getaways.models.home.ModelHomeSectionItem ModelHomeRecentHotelItem) {
        this.mModelHomeRecentHotelItem = ModelHomeRecentHotelItem;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites the texts and images
            // but leaves the click listener and strike alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelHomeRecentHotelItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter running during the pass sets
        // bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHomeRecentHotelItemItemActualPrice = null;
        boolean modelHomeRecentHotelItemItemActualPriceNotNull = false;
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
        java.lang.String modelHomeRecentHotelItemItemActualPriceModelHomeRecentHotelItemItemDiscountPrice = null;
        java.lang.String modelHomeRecentHotelItemItemDiscountPrice = null;
        boolean modelHomeRecentHotelItemItemDiscountPriceNotNull = false;
        java.lang.String modelHomeRecentHotelItemItemDiscountPriceModelHomeRecentHotelItemItemActualPrice = null;
        java.lang.String modelHomeRecentHotelItemItemImageUrl = null;
        java.lang.String modelHomeRecentHotelItemItemDescription = null;
        boolean modelHomeRecentHotelItemItemDescriptionNotNull = false;
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeRecentHotelItem = mModelHomeRecentHotelItem;
        java.lang.String modelHomeRecentHotelItemItemRatingImage = null;
        java.lang.String modelHomeRecentHotelItemItemTitle = null;
        boolean modelHomeRecentHotelItemItemTitleNotNull = false;


        // Runs for a new model (0x2) or a full invalidate (0x4). With a null model every string
        // stays null, which the lines below turn into empty text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (modelHomeRecentHotelItem != null) {
                // read modelHomeRecentHotelItem.itemActualPrice
                modelHomeRecentHotelItemItemActualPrice = modelHomeRecentHotelItem.getItemActualPrice();
                // read modelHomeRecentHotelItem.itemImageUrl
                modelHomeRecentHotelItemItemImageUrl = modelHomeRecentHotelItem.getItemImageUrl();
                // read modelHomeRecentHotelItem.itemDescription
                modelHomeRecentHotelItemItemDescription = modelHomeRecentHotelItem.getItemDescription();
                // read modelHomeRecentHotelItem.itemRatingImage
                modelHomeRecentHotelItemItemRatingImage = modelHomeRecentHotelItem.getItemRatingImage();
                // read modelHomeRecentHotelItem.itemTitle
                modelHomeRecentHotelItemItemTitle = modelHomeRecentHotelItem.getItemTitle();
                // read modelHomeRecentHotelItem.itemDiscountPrice
                modelHomeRecentHotelItemItemDiscountPrice = modelHomeRecentHotelItem.getItemDiscountPrice();
            }


            modelHomeRecentHotelItemItemActualPriceNotNull = (modelHomeRecentHotelItemItemActualPrice) != (null);
            modelHomeRecentHotelItemItemDescriptionNotNull = (modelHomeRecentHotelItemItemDescription) != (null);
            modelHomeRecentHotelItemItemTitleNotNull = (modelHomeRecentHotelItemItemTitle) != (null);
            modelHomeRecentHotelItemItemDiscountPriceNotNull = (modelHomeRecentHotelItemItemDiscountPrice) != (null);

            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeRecentHotelItemItemActualPriceNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeRecentHotelItemItemDescriptionNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeRecentHotelItemItemTitleNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeRecentHotelItemItemDiscountPriceNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Holds itemActualPrice, or an empty string when it is null, and ends up in
                // tvOldPrice. Example: actual "120" and discount null give old price "120" and new
                // price "".
                modelHomeRecentHotelItemItemDiscountPriceModelHomeRecentHotelItemItemActualPrice = ((modelHomeRecentHotelItemItemActualPriceNotNull) ? (modelHomeRecentHotelItemItemActualPrice) : (""));
                // Holds itemDiscountPrice or an empty string, and ends up in tvNewPrice.
                modelHomeRecentHotelItemItemActualPriceModelHomeRecentHotelItemItemDiscountPrice = ((modelHomeRecentHotelItemItemDiscountPriceNotNull) ? (modelHomeRecentHotelItemItemDiscountPrice) : (""));
                modelHomeRecentHotelItemItemTitle = ((modelHomeRecentHotelItemItemTitleNotNull) ? (modelHomeRecentHotelItemItemTitle) : (""));
                modelHomeRecentHotelItemItemDescription = ((modelHomeRecentHotelItemItemDescriptionNotNull) ? (modelHomeRecentHotelItemItemDescription) : (""));
        }
        // Only a full invalidate sets the card's click listener and calls setStrike on tvOldPrice
        // with true, since neither depends on either variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardviewHomeRecentHotelTile.setOnClickListener(mCallback);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setStrike(this.tvOldPrice, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Image URLs are passed through without the empty-string substitution used for texts,
            // so setImageUrl can get null when the model or its URL is null.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivImage, modelHomeRecentHotelItemItemImageUrl);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivRating, modelHomeRecentHotelItemItemRatingImage);
            // Each TextView receives a non-null string here, an empty one standing for a missing
            // model value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelHomeRecentHotelItemItemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelHomeRecentHotelItemItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPrice, modelHomeRecentHotelItemItemActualPriceModelHomeRecentHotelItemItemDiscountPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, modelHomeRecentHotelItemItemDiscountPriceModelHomeRecentHotelItemItemActualPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activityHomeTileClickHandler != null
        boolean activityHomeTileClickHandlerJavaLangObjectNull = false;
        // activityHomeTileClickHandler
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
        // modelHomeRecentHotelItem
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeRecentHotelItem = mModelHomeRecentHotelItem;



        // With no handler set the click is dropped.
        activityHomeTileClickHandlerJavaLangObjectNull = (activityHomeTileClickHandler) != (null);
        if (activityHomeTileClickHandlerJavaLangObjectNull) {




            // Passes the model held at click time, which may be null and may be newer than what
            // the views show if a rebind is still pending.
            activityHomeTileClickHandler.onRecentHotelClick(modelHomeRecentHotelItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: activityHomeTileClickHandler
        0x2L: modelHomeRecentHotelItem
        0x4L: invalidateAll
        0x8L / 0x10L: itemActualPrice null / not null
        0x20L / 0x40L: itemDiscountPrice null / not null
        0x80L / 0x100L: itemTitle null / not null
        0x200L / 0x400L: itemDescription null / not null
    flag mapping end*/
}
