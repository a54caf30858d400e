/*
 * Binds a booking row to a home-section model, a configuration object and a click handler. The row
 * has a LinearLayout root, a title TextView and an image. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object's lock and refreshes only the views whose inputs changed. The home-section model and
 * the configuration's nested UI config are registered in local field slots 0 and 1, so their
 * change notifications set bits through onFieldChange. A click on the root goes through mCallback1
 * to _internalCallbackOnClick, which forwards it to the handler when one is set.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public class ItemHomeMyBookingGtaBindingImpl extends ItemHomeMyBookingGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views looked up only by id, so
     * mapBindings locates views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemHomeMyBookingGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root tree into an array, which the private
        // constructor unpacks: index 0 is the root LinearLayout, 1 the title TextView and 2 the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeMyBookingGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots: slot 0 for the home-section model and slot 1
        // for the configuration's UI config, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMyBooking.setTag(null);
        // Lets the binding be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so it replaces the all-ones start value with 0x10
        // and schedules the first full bind, which is the only time the click listener gets
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask in executeBindings (0x10,
                // 0x11 and 0x1a), so one pass refreshes the title, both images and the listener.
                mDirtyFlags = 0x10L;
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

    /**
     * Maps a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.modelHomeSection == variableId) {
            setModelHomeSection((ModelHomeSection) variable);
        }
        else if (BR.activityHomeClickHandler == variableId) {
            setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler) variable);
        }
        else if (BR.config == variableId) {
            setConfig((ModelConfigurationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelHomeSection(@Nullable ModelHomeSection ModelHomeSection) {
        // Moves the slot 0 listener from the previous model to the new one, so later notifications
        // from the model come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ModelHomeSection);
        this.mModelHomeSection = ModelHomeSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSection);
        super.requestRebind();
    }
    @Override
    public void setActivityHomeClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
        this.mActivityHomeClickHandler = ActivityHomeClickHandler;
        synchronized(this) {
            // 0x4 appears in no mask in executeBindings, so setting a handler changes no view; the
            // click callback reads the field when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activityHomeClickHandler);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable ModelConfigurationData Config) {
        // The config itself is not registered; executeBindings registers only its nested UI
        // config. A replaced config is caught through bit 0x8.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true marks the
        // binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHomeSection((ModelHomeSection) object, fieldId);
            case 1 :
                return onChangeConfigModelConfigurationUiConfig((ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHomeSection(ModelHomeSection ModelHomeSection, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty. Notifications for a
        // single property id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigModelConfigurationUiConfig(ModelConfigurationUiConfig ConfigModelConfigurationUiConfig, int fieldId) {
        // Sets 0x2, which lies inside mask 0x1a, so the arrow image and the booking icon are read
        // again.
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
        long dirtyFlags = 0;
        // Copying the flags and clearing them in one locked step means bits set by a setter during
        // the pass are kept for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModelHomeSectionSectionTitle = null;
        java.lang.String configModelConfigurationUiConfigRightArrow = null;
        java.lang.String modelHomeSectionSectionTitle = null;
        com.zalmefen.getaways.models.home.ModelHomeSection modelHomeSection = mModelHomeSection;
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        boolean modelHomeSectionSectionTitleJavaLangObjectNull = false;
        java.lang.String configModelConfigurationUiConfigMyBookingIcon = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig = null;

        // 0x11 covers a model change (0x1) or a full bind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {

                if (modelHomeSection != null) {
                    // read modelHomeSection.sectionTitle
                    modelHomeSectionSectionTitle = modelHomeSection.getSectionTitle();
                }

                // read modelHomeSection.sectionTitle != null
                modelHomeSectionSectionTitleJavaLangObjectNull = (modelHomeSectionSectionTitle) != (null);
            // Records which branch the title null check took: 0x40 when present, 0x20 when absent.
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHomeSectionSectionTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x1a covers a changed UI config (0x2), a replaced config (0x8) or a full bind (0x10).
        // For example, after setConfig the flags hold 0x8, and 0x8 & 0x1a = 0x8, so this block
        // runs.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (config != null) {
                    // read Config.modelConfigurationUiConfig
                    configModelConfigurationUiConfig = config.getModelConfigurationUiConfig();
                }
                // Re-registering on each pass makes slot 1 follow whichever UI config the current
                // config holds. Passing null, when the config or its UI config is missing, drops
                // the old listener.
                updateRegistration(1, configModelConfigurationUiConfig);

                if (configModelConfigurationUiConfig != null) {
                    // read Config.modelConfigurationUiConfig.rightArrow
                    configModelConfigurationUiConfigRightArrow = configModelConfigurationUiConfig.getRightArrow();
                    // read Config.modelConfigurationUiConfig.myBookingIcon
                    configModelConfigurationUiConfigMyBookingIcon = configModelConfigurationUiConfig.getMyBookingIcon();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // read modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
                javaLangStringModelHomeSectionSectionTitle = ((modelHomeSectionSectionTitleJavaLangObjectNull) ? (modelHomeSectionSectionTitle) : (""));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object never changes, so attaching it once on the full bind is enough.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The arrow image and the start icon come from the same UI config, so they are
            // refreshed together. The icon size is the d_17_getaway dimension in pixels.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.mboundView2, configModelConfigurationUiConfigRightArrow);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.tvMyBooking, configModelConfigurationUiConfigMyBookingIcon, this.tvMyBooking.getResources().getDimension(R.dimen.d_17_getaway));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyBooking, javaLangStringModelHomeSectionSectionTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the handler at click time means a handler set after binding works without a
        // rebind. With no handler, the click does nothing.
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        // activityHomeClickHandler != null
        boolean activityHomeClickHandlerJavaLangObjectNull = false;

        activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
        if (activityHomeClickHandlerJavaLangObjectNull) {

            activityHomeClickHandler.onMyBookingClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelHomeSection
        flag 1 (0x2L): config.modelConfigurationUiConfig
        flag 2 (0x4L): activityHomeClickHandler
        flag 3 (0x8L): config
        flag 4 (0x10L): null
        flag 5 (0x20L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
        flag 6 (0x40L): modelHomeSection.sectionTitle != null ? modelHomeSection.sectionTitle : ""
    flag mapping end*/
}
