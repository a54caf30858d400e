/*
 * Keeps the upcoming-booking row in step with its three variables. Each setter stores the value,
 * sets a dirty bit and requests a rebind. Changes in the observed section object, or in the
 * config's UI-config object, arrive through onFieldChange and also set bits. executeBindings then
 * takes the accumulated bits and updates only the views whose inputs changed. A click on the root
 * layout is sent to the click handler held at the moment of the click.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemHomeUpcomingBookingGtaBindingImpl extends ItemHomeUpcomingBookingGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds views only through the tags set in the layout, not
     * through separate id lookups or included layouts.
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
    // listeners
    @Nullable
    private final View.OnClickListener mCallback16;

    /**
     * mapBindings collects the six tagged views into an array indexed 0 to 5, which the private
     * constructor unpacks.
     */
    public ItemHomeUpcomingBookingGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeUpcomingBookingGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1: slot 0 for the section model and slot 1 for the
        // config's UI-config object. Array order is 0 root, 1 logo, 2 title, 3 my-booking, 4 trip
        // name, 5 trip date.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate views are cleared once the views have been captured, so they are
        // not mistaken for bindings later.
        this.ivUpcomingLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyBooking.setTag(null);
        this.tvUpcomingTitle.setTag(null);
        this.tvUpcomingTripDate.setTag(null);
        this.tvUpcomingTripName.setTag(null);
        // Links the root to this binding so a later bind or lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback16 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x10 is contained in every mask that executeBindings
                // tests, so this one bit already forces every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.activityHomeClickHandler == variableId) {
            setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationData) variable);
        }
        else if (BR.modelHomeSection == variableId) {
            setModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityHomeClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
        this.mActivityHomeClickHandler = ActivityHomeClickHandler;
        synchronized(this) {
            // Bit 0x4 matches none of the masks in executeBindings, so no view is rebound for it.
            // The click callback reads the field directly when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activityHomeClickHandler);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData Config) {
        // Only config is stored here; the object it contains is observed later, from
        // executeBindings, once it has been read.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    @Override
    public void setModelHomeSection(@Nullable com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection) {
        // Points observable slot 0 at the new section, so that its change notifications reach
        // onFieldChange with id 0.
        updateRegistration(0, ModelHomeSection);
        this.mModelHomeSection = ModelHomeSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot ids match the updateRegistration calls: 0 is the section model and 1 is
                // the config's UI-config object.
                return onChangeModelHomeSection((com.zalmefen.getaways.models.home.ModelHomeSection) object, fieldId);
            case 1 :
                return onChangeConfigModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHomeSection(com.zalmefen.getaways.models.home.ModelHomeSection ModelHomeSection, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty. A notification for one named
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ConfigModelConfigurationUiConfig, int fieldId) {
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
        // The flags are copied and cleared under the lock. A setter that runs during binding
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTitle = null;
        boolean contentTitleNotNull = false;
        java.lang.String contentTitleTvUpcomingTripNameAndroidStringEmpty = null;
        java.lang.String configMyBookingIcon = null;
        java.lang.String configRightArrow = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configUiConfig = null;
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        java.lang.String contentDescription = null;
        java.lang.String sectionTitle = null;
        boolean sectionTitleNotNull = false;
        java.lang.String sectionTitleTvUpcomingTitleAndroidStringEmpty = null;
        java.lang.String contentDescriptionTvUpcomingTripDateAndroidStringEmpty = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        boolean accessorySectionTitleNotNull = false;
        java.lang.String accessorySectionTitle = null;
        boolean contentDescriptionNotNull = false;
        com.zalmefen.getaways.models.home.ModelHomeSection modelHomeSection = mModelHomeSection;
        java.lang.String sectionImage = null;
        java.lang.String accessorySectionTitleTvMyBookingAndroidStringEmpty = null;

        // Mask 0x1a is 0x2|0x8|0x10. For example, after setConfig the flags are 0x8 and 0x8 & 0x1a
        // = 0x8, so the icons are recomputed. A change to the section alone, 0x1, gives 0 and
        // skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (config != null) {
                    // read config.modelConfigurationUiConfig
                    configUiConfig = config.getModelConfigurationUiConfig();
                }
                // Moves slot 1 to whatever UI-config object the current config holds, so later
                // changes in that object set bit 0x2.
                updateRegistration(1, configUiConfig);


                if (configUiConfig != null) {
                    // read config.modelConfigurationUiConfig.myBookingIcon
                    configMyBookingIcon = configUiConfig.getMyBookingIcon();
                    // read config.modelConfigurationUiConfig.rightArrow
                    configRightArrow = configUiConfig.getRightArrow();
                }
        }
        // Mask 0x11 is the section bit plus the full-rebind bit, so setting the section or calling
        // invalidateAll both refresh the four texts and the image.
        if ((dirtyFlags & 0x11L) != 0) {



                if (modelHomeSection != null) {
                    // read modelHomeSection.contentTitle
                    contentTitle = modelHomeSection.getContentTitle();
                    // read modelHomeSection.sectionImage
                    sectionImage = modelHomeSection.getSectionImage();
                    // read modelHomeSection.contentDescription
                    contentDescription = modelHomeSection.getContentDescription();
                    // read modelHomeSection.sectionTitle
                    sectionTitle = modelHomeSection.getSectionTitle();
                    // read modelHomeSection.accessorySectionTitle
                    accessorySectionTitle = modelHomeSection.getAccessorySectionTitle();
                }


                // read (modelHomeSection.contentTitle) != (null)
                contentTitleNotNull = contentTitle != null;
                // read (modelHomeSection.contentDescription) != (null)
                contentDescriptionNotNull = contentDescription != null;
                // read (modelHomeSection.sectionTitle) != (null)
                sectionTitleNotNull = sectionTitle != null;
                // read (modelHomeSection.accessorySectionTitle) != (null)
                accessorySectionTitleNotNull = accessorySectionTitle != null;
            // Bits 0x20 to 0x1000 are set only on this local copy and record which side of each
            // null check was taken. They are not written back to mDirtyFlags.
            if((dirtyFlags & 0x11L) != 0) {
                if(contentTitleNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(contentDescriptionNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(sectionTitleNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(accessorySectionTitleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // read (modelHomeSection.contentTitle) ? (modelHomeSection.contentTitle) : (@android:string/empty)
                contentTitleTvUpcomingTripNameAndroidStringEmpty = ((contentTitleNotNull) ? (contentTitle) : (""));
                // read (modelHomeSection.contentDescription) ? (modelHomeSection.contentDescription) : (@android:string/empty)
                contentDescriptionTvUpcomingTripDateAndroidStringEmpty = ((contentDescriptionNotNull) ? (contentDescription) : (""));
                // read (modelHomeSection.sectionTitle) ? (modelHomeSection.sectionTitle) : (@android:string/empty)
                sectionTitleTvUpcomingTitleAndroidStringEmpty = ((sectionTitleNotNull) ? (sectionTitle) : (""));
                // read (modelHomeSection.accessorySectionTitle) ? (modelHomeSection.accessorySectionTitle) : (@android:string/empty)
                accessorySectionTitleTvMyBookingAndroidStringEmpty = ((accessorySectionTitleNotNull) ? (accessorySectionTitle) : (""));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // sectionImage is passed as read and may be null when the section or its image is
            // missing; only the texts get an empty-string default.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivUpcomingLogo, sectionImage);
            TextViewBindingAdapter.setText(this.tvMyBooking, accessorySectionTitleTvMyBookingAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvUpcomingTitle, sectionTitleTvUpcomingTitleAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvUpcomingTripDate, contentDescriptionTvUpcomingTripDateAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvUpcomingTripName, contentTitleTvUpcomingTripNameAndroidStringEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // getDimension gives the pixel value of each dimen resource, so the icon sizes follow
            // the device density.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.ivUpcomingLogo, configMyBookingIcon, this.ivUpcomingLogo.getResources().getDimension(R.dimen.d_17_getaway));
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconEnd(this.tvMyBooking, configRightArrow, this.tvMyBooking.getResources().getDimension(R.dimen.d_25_getaway));
        }
        // Runs only on a full rebind; the listener object never changes, so setting it again would
        // add nothing.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activityHomeClickHandler
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        // activityHomeClickHandler != null
        boolean activityHomeClickHandlerJavaLangObjectNull = false;



        // The handler is read when the click happens, so one set after binding is still used. With
        // no handler the click does nothing, and sourceId and the view are not checked.
        activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
        if (activityHomeClickHandlerJavaLangObjectNull) {


            activityHomeClickHandler.onUpComingBookingClick();
        }
    }
    // dirty flag bits: 0x1 modelHomeSection, 0x2 config.modelConfigurationUiConfig,
    // 0x4 activityHomeClickHandler, 0x8 config, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
