/*
 * Implements the traveller-detail dialog binding with a bit mask of dirty inputs. executeBindings
 * updates only the views whose inputs changed: it pulls texts and image URLs from the UI config,
 * uses the boolean flag to choose the apply-button text and the booking-detail visibility, and
 * attaches the click listeners on the first pass. Each setter stores its value, sets a bit under
 * the object lock, notifies property observers and then requests a rebind. Whole-object change
 * notices from the observed config set the same bit as its setter. Clicks reach
 * _internalCallbackOnClick with a source id and are forwarded to whichever click handler is
 * current at that moment.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class DialogGetawayTravellerDetailGtaBindingImpl extends DialogGetawayTravellerDetailGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView is found by its id and stored in slot 9. No binding expression targets
        // it, so it is never rebound here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvTravellDetail, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * mCallback11, mCallback12 and mCallback10 are created with source ids 2, 3 and 1.
     * _internalCallbackOnClick switches on those ids.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;

    public DialogGetawayTravellerDetailGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array (indices 0 to 9), one slot per view the binding
        // touches, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogGetawayTravellerDetailGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0. setModelUiConfig registers the
        // config object in that slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to locate each view, so the views' tags are free
        // afterwards.
        this.ivAddRoom.setTag(null);
        this.ivApplyDate.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlHeader.setTag(null);
        this.tvAddRoom.setTag(null);
        this.tvApplyDetail.setTag(null);
        this.tvBookingDetail.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so a later bind or lookup on the root can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Forces the first full binding pass, because no dirty bit for a variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 3, yet every check in executeBindings includes that bit (0x9,
                // 0xd, 0xc and 0x8 all contain 0x8), so every view is refreshed. Bit 3 is the only
                // bit that attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bit 1 from setClickHandler, even though that bit updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew) variable);
        }
        else if (BR.modelUiConfig == variableId) {
            setModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) variable);
        }
        else if (BR.btnText == variableId) {
            setBtnText((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so changing the handler re-renders nothing.
            // The listeners pick up the new handler the next time a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setModelUiConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelUiConfig) {
        // Moves the observer to the new config and drops the old one, so the new config's change
        // notices arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ModelUiConfig);
        this.mModelUiConfig = ModelUiConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelUiConfig);
        super.requestRebind();
    }
    public void setBtnText(@Nullable java.lang.Boolean BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            // Bit 2 (0x4) belongs to the flag. The 0xd and 0xc masks in executeBindings react to
            // it, while the config-only 0x9 mask does not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.btnText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Notices from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ModelUiConfig, int fieldId) {
        // Only whole-object notices (BR._all) mark the config dirty. A single-property notice
        // returns false, which requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidDatabindingViewDataBindingSafeUnboxBtnTextViewINVISIBLEViewVISIBLE = 0;
        java.lang.String modelUiConfigCloseIconDark = null;
        com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew clickHandler = mClickHandler;
        java.lang.String modelUiConfigAppCorporateImageUrl = null;
        java.lang.String modelUiConfigAddRoomBtnTitle = null;
        java.lang.String modelUiConfigTravellersDetailButtonText = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig modelUiConfig = mModelUiConfig;
        java.lang.String modelUiConfigTravellersDetailButtonUpdateText = null;
        java.lang.String modelUiConfigTravellersScreenTitleText = null;
        java.lang.Boolean btnText = mBtnText;
        boolean androidDatabindingViewDataBindingSafeUnboxBtnText = false;
        java.lang.String btnTextModelUiConfigTravellersDetailButtonUpdateTextModelUiConfigTravellersDetailButtonText = null;
        java.lang.String modelUiConfigAddroomimgUrl = null;

        // 0x9 is the config bit plus the first-pass bit. The five config fields are read only
        // then, and they remain null if the config is null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (modelUiConfig != null) {
                    // read modelUiConfig.closeIconDark
                    modelUiConfigCloseIconDark = modelUiConfig.getCloseIconDark();
                    // read modelUiConfig.appCorporateImageUrl
                    modelUiConfigAppCorporateImageUrl = modelUiConfig.getAppCorporateImageUrl();
                    // read modelUiConfig.addRoomBtnTitle
                    modelUiConfigAddRoomBtnTitle = modelUiConfig.getAddRoomBtnTitle();
                    // read modelUiConfig.travellersScreenTitleText
                    modelUiConfigTravellersScreenTitleText = modelUiConfig.getTravellersScreenTitleText();
                    // read modelUiConfig.addroomimgUrl
                    modelUiConfigAddroomimgUrl = modelUiConfig.getAddroomimgUrl();
                }
        }
        // 0xd covers the config, the flag and the first pass, because the apply-button text
        // depends on both the flag and the config.
        if ((dirtyFlags & 0xdL) != 0) {



                // read ViewDataBinding.safeUnbox(btnText)
                androidDatabindingViewDataBindingSafeUnboxBtnText = ViewDataBinding.safeUnbox(btnText);
            // Bits 0x20 and 0x10 only record which visibility branch was taken. They are set only
            // when the flag changed or on the first pass (mask 0xc).
            if((dirtyFlags & 0xcL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxBtnText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bit 0x80 means the update-text getter is needed, and 0x40 means the plain-text
            // getter is. Example: the config changes while the flag is true, so dirty is 0x1; 0x1
            // & 0xd is non-zero, so 0x80 is added, and 0x1 & 0xc is zero, so visibility is
            // skipped.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxBtnText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // true gives INVISIBLE, which hides the booking-detail text but keeps its space; false
            // or null gives VISIBLE.
            if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(btnText) ? View.INVISIBLE : View.VISIBLE
                androidDatabindingViewDataBindingSafeUnboxBtnTextViewINVISIBLEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxBtnText) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Only the getter for the chosen branch is called, and only if the config is non-null.
        // Otherwise the chosen text stays null.
        if ((dirtyFlags & 0xc0L) != 0) {


            if ((dirtyFlags & 0x40L) != 0) {

                    if (modelUiConfig != null) {
                        // read modelUiConfig.travellersDetailButtonText
                        modelUiConfigTravellersDetailButtonText = modelUiConfig.getTravellersDetailButtonText();
                    }
            }
            if ((dirtyFlags & 0x80L) != 0) {

                    if (modelUiConfig != null) {
                        // read modelUiConfig.travellersDetailButtonUpdateText
                        modelUiConfigTravellersDetailButtonUpdateText = modelUiConfig.getTravellersDetailButtonUpdateText();
                    }
            }
        }
        // Picks whichever of the two strings was fetched. The other one remains null and is never
        // used.
        if ((dirtyFlags & 0xdL) != 0) {


                // read ViewDataBinding.safeUnbox(btnText) ? modelUiConfig.travellersDetailButtonUpdateText : modelUiConfig.travellersDetailButtonText
                btnTextModelUiConfigTravellersDetailButtonUpdateTextModelUiConfigTravellersDetailButtonText = ((androidDatabindingViewDataBindingSafeUnboxBtnText) ? (modelUiConfigTravellersDetailButtonUpdateText) : (modelUiConfigTravellersDetailButtonText));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null config gives null URLs to all three image views on this pass.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivAddRoom, modelUiConfigAddroomimgUrl);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivApplyDate, modelUiConfigAppCorporateImageUrl);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivClose, modelUiConfigCloseIconDark);
            TextViewBindingAdapter.setText(this.tvAddRoom, modelUiConfigAddRoomBtnTitle);
            TextViewBindingAdapter.setText(this.tvTitle, modelUiConfigTravellersScreenTitleText);
        }
        // Bit 0x8 is set only by invalidateAll. The listeners and the header's top padding are
        // therefore applied on the first pass and after each later invalidateAll, never on
        // ordinary variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAddRoom.setOnClickListener(mCallback12);
            this.ivClose.setOnClickListener(mCallback10);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomTopPadding(this.rlHeader, (java.lang.String) null);
            // The tvAddRoom listener (id 2) and the ivAddRoom listener (id 3) both end in
            // onAddRoomClicked.
            this.tvAddRoom.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvApplyDetail, btnTextModelUiConfigTravellersDetailButtonUpdateTextModelUiConfigTravellersDetailButtonText);
        }
        // Visibility is re-applied only when the flag changed or on the first pass, not when only
        // the config changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvBookingDetail.setVisibility(androidDatabindingViewDataBindingSafeUnboxBtnTextViewINVISIBLEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to the listener's constructor. An unknown id falls through the
        // switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // Checks the local copy read once from mClickHandler, so a concurrent
                // setClickHandler cannot clear it between the check and the call.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onDialogCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onAddRoomClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.zalmefen.getaways.dialoges.DialogGetAwayTravellerDetailsNew clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onAddRoomClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelUiConfig
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): btnText
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(btnText) ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(btnText) ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): ViewDataBinding.safeUnbox(btnText) ? modelUiConfig.travellersDetailButtonUpdateText : modelUiConfig.travellersDetailButtonText
        flag 7 (0x80L): ViewDataBinding.safeUnbox(btnText) ? modelUiConfig.travellersDetailButtonUpdateText : modelUiConfig.travellersDetailButtonText
    flag mapping end*/
}
