/*
 * Binds a hotel detail model, a configuration object and an activity to the views of a hotel
 * detail screen. Each setter stores its variable, ORs one bit into mDirtyFlags under
 * synchronized(this) and requests a rebind. The detail model is observed in slot 0 and the
 * config's UI config in slot 1, so whole-object change notifications from either also set bits
 * through onFieldChange. executeBindings takes and clears the flags, reads only the properties
 * whose bits are set, and writes text, visibility, rating and image values to the views. A click
 * on the image view at binding index 11 calls the activity's activityFinish through a callback
 * with id 1.
 */
package com.zalmefen.getaways.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ActivityGetAwaysEntHotelDetailGtaBindingImpl extends ActivityGetAwaysEntHotelDetailGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 21 of the bindings array; these views are found by id only
        // and get no expressions, while slots 0 to 11 hold the views that carry bindings, which is
        // why the array size is 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar__profile, 12);
        sViewsWithIds.put(R.id.collapsing_toolbar, 13);
        sViewsWithIds.put(R.id.title_container_profile, 14);
        sViewsWithIds.put(R.id.shimmerViewENTHotelDetail, 15);
        sViewsWithIds.put(R.id.pagerHotelDetailHeader, 16);
        sViewsWithIds.put(R.id.tabLayoutPagerHotelDetailHeaderDots, 17);
        sViewsWithIds.put(R.id.tvOutletName, 18);
        sViewsWithIds.put(R.id.tvOtherOutlet, 19);
        sViewsWithIds.put(R.id.recyclerENTHotelDetail, 20);
        sViewsWithIds.put(R.id.btns_container, 21);
    }
    // views
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityGetAwaysEntHotelDetailGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 22-slot array whose indices the private
        // constructor casts back to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGetAwaysEntHotelDetailGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the detail model, slot 1 for the
        // config's UI config, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.design.widget.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[13]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[16]
            , (android.widget.RatingBar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (android.support.design.widget.TabLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to locate each bound view leaves them free for
        // other use once the views are stored.
        this.containerProfile.setTag(null);
        this.ivLocationIcon.setTag(null);
        this.ivTripAdvRating.setTag(null);
        // The image view at index 11 has no field in the base class, so it is kept only here for
        // attaching the click listener.
        this.mboundView11 = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.ratingBarHeader.setTag(null);
        this.tvCall.setTag(null);
        this.tvEmail.setTag(null);
        this.tvHotelCategory.setTag(null);
        this.tvHotelName.setTag(null);
        this.tvHotelTripAdvRatingTitle.setTag(null);
        this.tvInquaryTitle.setTag(null);
        this.tvTripAdvRatingCount.setTag(null);
        // Links the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Runs last so every view field and the callback exist before the first executeBindings
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is part of every mask tested in executeBindings
                // (0x16, 0x11 and 0x10), so this single bit forces all sections to run, e.g. 0x10
                // & 0x16 = 0x10 and 0x10 & 0x11 = 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 to 4 are ever written to mDirtyFlags; the higher bits are set on a local
            // copy inside executeBindings and never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.config == variableId) {
            // The cast throws ClassCastException if the value for this id has the wrong type.
            setConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationData) variable);
        }
        else if (BR.modelMerchantDetail == variableId) {
            setModelMerchantDetail((com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config) {
        // The config object is not registered for observation, so only calling this setter again
        // marks bit 0x4; its UI config is registered later, inside executeBindings.
        this.mConfig = config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        // Setters called before the rebind runs simply OR their bits together, so one binding pass
        // covers all of them.
        super.requestRebind();
    }
    @Override
    public void setModelMerchantDetail(@Nullable com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail modelMerchantDetail) {
        // Moves the slot 0 observer from the old model to the new one before the field is
        // replaced, so later notifications come from the current model only.
        updateRegistration(0, modelMerchantDetail);
        this.mModelMerchantDetail = modelMerchantDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelMerchantDetail);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail activity) {
        // Only bit 0x8 changes, and no section of executeBindings tests it alone: 0x8 & 0x16 = 0,
        // 0x8 & 0x11 = 0, 0x8 & 0x10 = 0, so setting the activity updates no view and is read only
        // at click time.
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration; any other slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMerchantDetail((com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail) object, fieldId);
            case 1 :
                return onChangeConfigModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMerchantDetail(com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail modelMerchantDetail, int fieldId) {
        // Only whole-object notifications mark the model dirty; a change reported for a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig, int fieldId) {
        // Same rule as for the model: only BR._all marks the UI config dirty, through bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change arriving while the views
        // are being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null, 0, false or 0f, which are what the views receive when the
        // model or config is null.
        int modelMerchantDetailMerchantTripAdvIconJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int textUtilsIsEmptyModelMerchantDetailMerchantEmailViewGONEViewVISIBLE = 0;
        boolean modelMerchantDetailMerchantEmailButtonTextJavaLangObjectNull = false;
        java.lang.String modelMerchantDetailMerchantInquiryText = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        boolean modelMerchantDetailMerchantPhoneButtonTextJavaLangObjectNull = false;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetail modelMerchantDetail = mModelMerchantDetail;
        boolean modelMerchantDetailMerchantTripAdvIconJavaLangObjectNull = false;
        float androidDatabindingViewDataBindingSafeUnboxModelMerchantDetailMerchantRating = 0f;
        java.lang.String modelMerchantDetailMerchantReviewsText = null;
        boolean textUtilsIsEmptyModelMerchantDetailMerchantEmail = false;
        java.lang.String modelMerchantDetailMerchantCategoryTitle = null;
        java.lang.String modelMerchantDetailMerchantPhoneButtonText = null;
        java.lang.String modelMerchantDetailMerchantPhoneButtonTextJavaLangObjectNullModelMerchantDetailMerchantPhoneButtonTextJavaLangString = null;
        boolean modelMerchantDetailMerchantCategoryTitleJavaLangObjectNull = false;
        com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail activity = mActivity;
        java.lang.String configModelConfigurationUiConfigLocationLightIcon = null;
        java.lang.String modelMerchantDetailMerchantEmail = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig = null;
        java.lang.String modelMerchantDetailMerchantEmailButtonText = null;
        java.lang.String modelMerchantDetailMerchantEmailButtonTextJavaLangObjectNullModelMerchantDetailMerchantEmailButtonTextJavaLangString = null;
        java.lang.Float modelMerchantDetailMerchantRating = null;
        java.lang.String modelMerchantDetailMerchantTripAdvRatingTitle = null;
        java.lang.String modelMerchantDetailMerchantName = null;
        java.lang.String modelMerchantDetailMerchantCategoryTitleJavaLangObjectNullModelMerchantDetailMerchantCategoryTitleJavaLangString = null;
        java.lang.String modelMerchantDetailMerchantTripAdvIcon = null;

        // 0x16 is UI config (0x2) plus config (0x4) plus full refresh (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (config != null) {
                    // read config.modelConfigurationUiConfig
                    configModelConfigurationUiConfig = config.getModelConfigurationUiConfig();
                }
            // Runs on every pass of this section, even with null, so slot 1 always observes the UI
            // config of the current config and drops any previous one.
            updateRegistration(1, configModelConfigurationUiConfig);


                if (configModelConfigurationUiConfig != null) {
                    // read config.modelConfigurationUiConfig.locationLightIcon
                    configModelConfigurationUiConfigLocationLightIcon = configModelConfigurationUiConfig.getLocationLightIcon();
                }
        }
        // 0x11 is the model bit (0x1) plus full refresh (0x10); a null model leaves every value
        // read here at its default.
        if ((dirtyFlags & 0x11L) != 0) {



                if (modelMerchantDetail != null) {
                    // read modelMerchantDetail.merchantName
                    modelMerchantDetailMerchantName = modelMerchantDetail.getMerchantName();
                    // read modelMerchantDetail.merchantTripAdvRatingTitle
                    modelMerchantDetailMerchantTripAdvRatingTitle = modelMerchantDetail.getMerchantTripAdvRatingTitle();
                    // read modelMerchantDetail.merchantEmail
                    modelMerchantDetailMerchantEmail = modelMerchantDetail.getMerchantEmail();
                    // read modelMerchantDetail.merchantRating
                    modelMerchantDetailMerchantRating = modelMerchantDetail.getMerchantRating();
                    // read modelMerchantDetail.merchantEmailButtonText
                    modelMerchantDetailMerchantEmailButtonText = modelMerchantDetail.getMerchantEmailButtonText();
                    // read modelMerchantDetail.merchantPhoneButtonText
                    modelMerchantDetailMerchantPhoneButtonText = modelMerchantDetail.getMerchantPhoneButtonText();
                    // read modelMerchantDetail.merchantInquiryText
                    modelMerchantDetailMerchantInquiryText = modelMerchantDetail.getMerchantInquiryText();
                    // read modelMerchantDetail.merchantReviewsText
                    modelMerchantDetailMerchantReviewsText = modelMerchantDetail.getMerchantReviewsText();
                    // read modelMerchantDetail.merchantTripAdvIcon
                    modelMerchantDetailMerchantTripAdvIcon = modelMerchantDetail.getMerchantTripAdvIcon();
                    // read modelMerchantDetail.merchantCategoryTitle
                    modelMerchantDetailMerchantCategoryTitle = modelMerchantDetail.getMerchantCategoryTitle();
                }


                // read TextUtils.isEmpty(modelMerchantDetail.merchantEmail)
                textUtilsIsEmptyModelMerchantDetailMerchantEmail = android.text.TextUtils.isEmpty(modelMerchantDetailMerchantEmail);
            // read ViewDataBinding.safeUnbox(modelMerchantDetail.merchantRating)
            androidDatabindingViewDataBindingSafeUnboxModelMerchantDetailMerchantRating = android.databinding.ViewDataBinding.safeUnbox(modelMerchantDetailMerchantRating);
            // read modelMerchantDetail.merchantEmailButtonText != null
            modelMerchantDetailMerchantEmailButtonTextJavaLangObjectNull = (modelMerchantDetailMerchantEmailButtonText) != (null);
            // read modelMerchantDetail.merchantPhoneButtonText != null
            modelMerchantDetailMerchantPhoneButtonTextJavaLangObjectNull = (modelMerchantDetailMerchantPhoneButtonText) != (null);
            // read modelMerchantDetail.merchantTripAdvIcon != null
            modelMerchantDetailMerchantTripAdvIconJavaLangObjectNull = (modelMerchantDetailMerchantTripAdvIcon) != (null);
            // read modelMerchantDetail.merchantCategoryTitle != null
            modelMerchantDetailMerchantCategoryTitleJavaLangObjectNull = (modelMerchantDetailMerchantCategoryTitle) != (null);
        // Bits 0x20 and 0x40 record the email check result on the local copy only, so they affect
        // nothing outside this method.
        if((dirtyFlags & 0x11L) != 0) {
            // TextUtils.isEmpty is true for both null and an empty string, so a null model or
            // email takes the 0x40 branch and later hides tvEmail.
            if(textUtilsIsEmptyModelMerchantDetailMerchantEmail) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(modelMerchantDetailMerchantEmailButtonTextJavaLangObjectNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(modelMerchantDetailMerchantPhoneButtonTextJavaLangObjectNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            // The icon test drives two views: both ivTripAdvRating and tvHotelTripAdvRatingTitle
            // become GONE when the icon is null.
            if(modelMerchantDetailMerchantTripAdvIconJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(modelMerchantDetailMerchantCategoryTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }


                // read TextUtils.isEmpty(modelMerchantDetail.merchantEmail) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyModelMerchantDetailMerchantEmailViewGONEViewVISIBLE = ((textUtilsIsEmptyModelMerchantDetailMerchantEmail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read modelMerchantDetail.merchantTripAdvIcon != null ? View.VISIBLE : View.GONE
                modelMerchantDetailMerchantTripAdvIconJavaLangObjectNullViewVISIBLEViewGONE = ((modelMerchantDetailMerchantTripAdvIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Phone, email and category texts fall back to an empty string when null, while name,
        // rating title, inquiry and reviews texts are passed on unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

                // read modelMerchantDetail.merchantPhoneButtonText != null? modelMerchantDetail.merchantPhoneButtonText : ""
                modelMerchantDetailMerchantPhoneButtonTextJavaLangObjectNullModelMerchantDetailMerchantPhoneButtonTextJavaLangString = ((modelMerchantDetailMerchantPhoneButtonTextJavaLangObjectNull) ? (modelMerchantDetailMerchantPhoneButtonText) : (""));
                // read modelMerchantDetail.merchantEmailButtonText != null? modelMerchantDetail.merchantEmailButtonText : ""
                modelMerchantDetailMerchantEmailButtonTextJavaLangObjectNullModelMerchantDetailMerchantEmailButtonTextJavaLangString = ((modelMerchantDetailMerchantEmailButtonTextJavaLangObjectNull) ? (modelMerchantDetailMerchantEmailButtonText) : (""));
                // read modelMerchantDetail.merchantCategoryTitle != null? modelMerchantDetail.merchantCategoryTitle : ""
                modelMerchantDetailMerchantCategoryTitleJavaLangObjectNullModelMerchantDetailMerchantCategoryTitleJavaLangString = ((modelMerchantDetailMerchantCategoryTitleJavaLangObjectNull) ? (modelMerchantDetailMerchantCategoryTitle) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives null when config, its UI config or the icon is missing.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivLocationIcon, configModelConfigurationUiConfigLocationLightIcon);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Visibility is set before the image is loaded; with a null icon the view turns GONE
            // and setImageUrl still gets called with null.
            this.ivTripAdvRating.setVisibility(modelMerchantDetailMerchantTripAdvIconJavaLangObjectNullViewVISIBLEViewGONE);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivTripAdvRating, modelMerchantDetailMerchantTripAdvIcon);
            // safeUnbox turns a null Float into 0f, so a missing model or rating shows a rating of
            // 0 instead of throwing.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBarHeader, androidDatabindingViewDataBindingSafeUnboxModelMerchantDetailMerchantRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCall, modelMerchantDetailMerchantPhoneButtonTextJavaLangObjectNullModelMerchantDetailMerchantPhoneButtonTextJavaLangString);
            // GONE when the email is null or empty, even if the email button text is present.
            this.tvEmail.setVisibility(textUtilsIsEmptyModelMerchantDetailMerchantEmailViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, modelMerchantDetailMerchantEmailButtonTextJavaLangObjectNullModelMerchantDetailMerchantEmailButtonTextJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelCategory, modelMerchantDetailMerchantCategoryTitleJavaLangObjectNullModelMerchantDetailMerchantCategoryTitleJavaLangString);
            // The name is passed unchanged, so a null model or name gives setText a null value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelName, modelMerchantDetailMerchantName);
            this.tvHotelTripAdvRatingTitle.setVisibility(modelMerchantDetailMerchantTripAdvIconJavaLangObjectNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelTripAdvRatingTitle, modelMerchantDetailMerchantTripAdvRatingTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInquaryTitle, modelMerchantDetailMerchantInquiryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripAdvRatingCount, modelMerchantDetailMerchantReviewsText);
        }
        // Bit 0x10 is set only by invalidateAll, so the listener and both background colors are
        // applied on the first pass and after later full invalidations, never for plain setter
        // calls.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView11.setOnClickListener(mCallback13);
            // Arguments here are constants, which is why this call sits in the full-refresh
            // section rather than depending on any variable.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setBackgroundPrimaryColor(this.tvCall, true);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setBackgroundPrimaryDarkColor(this.tvEmail, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.zalmefen.getaways.activites.ActivityGetAwaysENTHotelDetail activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Reading mActivity once into a local keeps the null check and the call on the same object
        // even if setActivity runs in between.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            // With no activity set, the click does nothing.
            activity.activityFinish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelMerchantDetail
        flag 1 (0x2L): config.modelConfigurationUiConfig
        flag 2 (0x4L): config
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(modelMerchantDetail.merchantEmail) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(modelMerchantDetail.merchantEmail) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): modelMerchantDetail.merchantTripAdvIcon != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): modelMerchantDetail.merchantTripAdvIcon != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): modelMerchantDetail.merchantPhoneButtonText != null? modelMerchantDetail.merchantPhoneButtonText : ""
        flag 10 (0x400L): modelMerchantDetail.merchantPhoneButtonText != null? modelMerchantDetail.merchantPhoneButtonText : ""
        flag 11 (0x800L): modelMerchantDetail.merchantEmailButtonText != null? modelMerchantDetail.merchantEmailButtonText : ""
        flag 12 (0x1000L): modelMerchantDetail.merchantEmailButtonText != null? modelMerchantDetail.merchantEmailButtonText : ""
        flag 13 (0x2000L): modelMerchantDetail.merchantCategoryTitle != null? modelMerchantDetail.merchantCategoryTitle : ""
        flag 14 (0x4000L): modelMerchantDetail.merchantCategoryTitle != null? modelMerchantDetail.merchantCategoryTitle : ""
    flag mapping end*/
}
