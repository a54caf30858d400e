/*
 * Binds a header row of four text views (destination, dates, persons, search) to three sources: a
 * click handler, configuration data, and objects held in static fields of FilterUserConfiguration.
 * Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, then re-reads only the groups whose masks are
 * hit and pushes text, hints, start icons and click listeners into the views. Clicks reach four
 * OnClickListener objects tagged 1–4, which call back into _internalCallbackOnClick; it forwards
 * each click to the handler when one is set.
 */
package com.zalmefen.getaways.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemHomeHeaderGtaBindingImpl extends ItemHomeHeaderGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no extra id-only views to
     * find beyond the bound ones.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener is tied to one view by the source id given at construction: 6 is id 1
     * (destination), 7 is id 2 (date), 8 is id 3 (persons) and 9 is id 4 (search).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings collects the 5 bound views of the inflated layout into an array; index 0 is the
     * root RelativeLayout, and the rest are handed to the superclass as the four text views.
     */
    public ItemHomeHeaderGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeHeaderGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here matches the five local field ids, 0–4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the layout markers that data binding left on the bound views,
        // once they have been mapped.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDestination.setTag(null);
        this.tvPersons.setTag(null);
        this.tvSearch.setTag(null);
        // Links the root view to this binding so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 3);
        // The listeners are created once so that every full rebind reattaches the same instances.
        mCallback6 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone reaches every block: each
                // executeBindings mask (0x481, 0x502, 0x604, 0x450, 0x400) contains it.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings to run; it does not run it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and casts the value to that variable's type; an unknown id returns
     * false so the caller can tell nothing was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityHomeClickHandler == variableId) {
            setActivityHomeClickHandler((com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler) variable);
        }
        else if (BR.modelHomeMainBookingSearch == variableId) {
            setModelHomeMainBookingSearch((com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationData) variable);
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
            // 0x20 lies in no executeBindings mask; the click callbacks read
            // mActivityHomeClickHandler when a click arrives, so a new handler takes effect
            // without rewriting any view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activityHomeClickHandler);
        super.requestRebind();
    }
    @Override
    public void setModelHomeMainBookingSearch(@Nullable com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch ModelHomeMainBookingSearch) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mModelHomeMainBookingSearch = ModelHomeMainBookingSearch;
    }
    @Override
    public void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x40 falls in mask 0x450, so replacing config re-reads the UI config and refreshes
            // hints and icons.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids given to updateRegistration; returning true
        // reports that a dirty bit was set, which leads the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterUserConfigurationModelSearchResult((com.zalmefen.getaways.models.ModelSearchResult) object, fieldId);
            case 1 :
                return onChangeFilterUserConfigurationModelTraveller((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller) object, fieldId);
            case 2 :
                return onChangeFilterUserConfigurationFilterUserTravellerTime((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime) object, fieldId);
            case 3 :
                return onChangeModelHomeMainBookingSearch((com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch) object, fieldId);
            case 4 :
                return onChangeConfigModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1 and a title change sets 0x80; both fall in mask 0x481, so
     * tvDestination's text is refreshed, and any other property id is ignored.
     */
    private boolean onChangeFilterUserConfigurationModelSearchResult(com.zalmefen.getaways.models.ModelSearchResult FilterUserConfigurationModelSearchResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 and 0x100 both fall in mask 0x502, which drives tvPersons' text.
     */
    private boolean onChangeFilterUserConfigurationModelTraveller(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller FilterUserConfigurationModelTraveller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.travelerHomeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 and 0x200 both fall in mask 0x604, which drives tvDate's text.
     */
    private boolean onChangeFilterUserConfigurationFilterUserTravellerTime(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime FilterUserConfigurationFilterUserTravellerTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.dateDifferenceFormattedForCalender) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change is tracked; 0x8 appears in no executeBindings mask.
     */
    private boolean onChangeModelHomeMainBookingSearch(com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch ModelHomeMainBookingSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 falls in mask 0x450, so any change to the UI config object refreshes all three hints
     * and icons.
     */
    private boolean onChangeConfigModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ConfigModelConfigurationUiConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when their source object is null, and the setText and setHint
        // calls below then receive null.
        java.lang.String filterUserConfigurationModelSearchResultTitle = null;
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
        com.zalmefen.getaways.models.ModelSearchResult filterUserConfigurationModelSearchResult = null;
        java.lang.String filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender = null;
        java.lang.String configModelConfigurationUiConfigCalenderIcon = null;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller filterUserConfigurationModelTraveller = null;
        java.lang.String configModelConfigurationUiConfigHomeUnselectedDestinationTitle = null;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime filterUserConfigurationFilterUserTravellerTime = null;
        java.lang.String configModelConfigurationUiConfigHomeUnselectedGuestTitle = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        java.lang.String filterUserConfigurationModelTravellerTravelerHomeText = null;
        java.lang.String configModelConfigurationUiConfigGuestIcon = null;
        java.lang.String configModelConfigurationUiConfigDestinationIcon = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig = null;
        java.lang.String configModelConfigurationUiConfigHomeUnselectedCheckInOutDateTitle = null;

        // Mask 0x481 covers flags 0, 7 and 10; a title change sets 0x80, 0x80 & 0x481 = 0x80, so
        // this read and the matching tvDestination write run.
        if ((dirtyFlags & 0x481L) != 0) {



                // read FilterUserConfiguration.modelSearchResult
                filterUserConfigurationModelSearchResult = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.modelSearchResult;
            // Re-points the observer for local field 0 at whatever object the static field holds
            // now, so a replaced object's later changes reach onFieldChange case 0.
            updateRegistration(0, filterUserConfigurationModelSearchResult);


            // A null search result leaves the title null.
            if (filterUserConfigurationModelSearchResult != null) {
                // read FilterUserConfiguration.modelSearchResult.title
                filterUserConfigurationModelSearchResultTitle = filterUserConfigurationModelSearchResult.getTitle();
            }
        }
        // Mask 0x502 covers flags 1, 8 and 10 (traveller object, its home text, full rebind).
        if ((dirtyFlags & 0x502L) != 0) {



                // read FilterUserConfiguration.modelTraveller
                filterUserConfigurationModelTraveller = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.modelTraveller;
            updateRegistration(1, filterUserConfigurationModelTraveller);


            if (filterUserConfigurationModelTraveller != null) {
                // read FilterUserConfiguration.modelTraveller.travelerHomeText
                filterUserConfigurationModelTravellerTravelerHomeText = filterUserConfigurationModelTraveller.getTravelerHomeText();
            }
        }
        // Mask 0x604 covers flags 2, 9 and 10 (traveller time object, its formatted date text,
        // full rebind).
        if ((dirtyFlags & 0x604L) != 0) {



                // read FilterUserConfiguration.filterUserTravellerTime
                filterUserConfigurationFilterUserTravellerTime = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.filterUserTravellerTime;
            updateRegistration(2, filterUserConfigurationFilterUserTravellerTime);


            if (filterUserConfigurationFilterUserTravellerTime != null) {
                // read FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
                filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender = filterUserConfigurationFilterUserTravellerTime.getDateDifferenceFormattedForCalender();
            }
        }
        // Mask 0x450 covers flags 4, 6 and 10, so either a new config or a change in its UI config
        // re-reads all six strings.
        if ((dirtyFlags & 0x450L) != 0) {



                // read config.modelConfigurationUiConfig
                configModelConfigurationUiConfig = (config != null) ? config.getModelConfigurationUiConfig() : null;
            // Registered as local field 4; a null config yields a null UI config here.
            updateRegistration(4, configModelConfigurationUiConfig);


            if (configModelConfigurationUiConfig != null) {
                // read config.modelConfigurationUiConfig.calenderIcon
                configModelConfigurationUiConfigCalenderIcon = configModelConfigurationUiConfig.getCalenderIcon();
                // read config.modelConfigurationUiConfig.homeUnselectedDestinationTitle
                configModelConfigurationUiConfigHomeUnselectedDestinationTitle = configModelConfigurationUiConfig.getHomeUnselectedDestinationTitle();
                // read config.modelConfigurationUiConfig.homeUnselectedGuestTitle
                configModelConfigurationUiConfigHomeUnselectedGuestTitle = configModelConfigurationUiConfig.getHomeUnselectedGuestTitle();
                // read config.modelConfigurationUiConfig.guestIcon
                configModelConfigurationUiConfigGuestIcon = configModelConfigurationUiConfig.getGuestIcon();
                // read config.modelConfigurationUiConfig.destinationIcon
                configModelConfigurationUiConfigDestinationIcon = configModelConfigurationUiConfig.getDestinationIcon();
                // read config.modelConfigurationUiConfig.homeUnselectedCheckInOutDateTitle
                configModelConfigurationUiConfigHomeUnselectedCheckInOutDateTitle = configModelConfigurationUiConfig.getHomeUnselectedCheckInOutDateTitle();
            }
        }
        // Each write uses the same mask as its read, so a view is only rewritten when its value
        // was freshly read.
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormattedForCalender);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            this.tvDate.setHint(configModelConfigurationUiConfigHomeUnselectedCheckInOutDateTitle);
            // The icon is sized by a dimension resource that getDimension resolves to pixels for
            // the view's own resources.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.tvDate, configModelConfigurationUiConfigCalenderIcon, this.tvDate.getResources().getDimension(R.dimen.d_17_getaway));
            this.tvDestination.setHint(configModelConfigurationUiConfigHomeUnselectedDestinationTitle);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.tvDestination, configModelConfigurationUiConfigDestinationIcon, this.tvDestination.getResources().getDimension(R.dimen.d_17_getaway));
            this.tvPersons.setHint(configModelConfigurationUiConfigHomeUnselectedGuestTitle);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setIconStart(this.tvPersons, configModelConfigurationUiConfigGuestIcon, this.tvPersons.getResources().getDimension(R.dimen.d_17_getaway));
        }
        // 0x400 is set only by invalidateAll (and by the field's starting value), so the listeners
        // are attached on a full rebind and not on data changes.
        if ((dirtyFlags & 0x400L) != 0) {

            // Date maps to source id 2, destination to 1, persons to 3 and search to 4, matching
            // the cases below.
            this.tvDate.setOnClickListener(mCallback7);
            this.tvDestination.setOnClickListener(mCallback6);
            this.tvPersons.setOnClickListener(mCallback8);
            this.tvSearch.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestination, filterUserConfigurationModelSearchResultTitle);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersons, filterUserConfigurationModelTravellerTravelerHomeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with; an id outside 1–4 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // The field is copied to a local so that the null check and the call use the same
                // reference; with no handler set, the click is dropped.
                com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
                // activityHomeClickHandler != null
                boolean activityHomeClickHandlerJavaLangObjectNull = false;



                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {



                    activityHomeClickHandler.onSearchDestinationSelectionClick();
                }
                break;
            }
            case 2: {
                // Same pattern as case 1, for the date view.
                com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
                // activityHomeClickHandler != null
                boolean activityHomeClickHandlerJavaLangObjectNull = false;



                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {



                    activityHomeClickHandler.onDateSelectionClick();
                }
                break;
            }
            case 3: {
                // Same pattern, for the persons view.
                com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
                // activityHomeClickHandler != null
                boolean activityHomeClickHandlerJavaLangObjectNull = false;



                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {





                    activityHomeClickHandler.onPersonSelectionClick();
                }
                break;
            }
            case 4: {
                // Same pattern, for the search view.
                com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
                // activityHomeClickHandler != null
                boolean activityHomeClickHandlerJavaLangObjectNull = false;



                activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
                if (activityHomeClickHandlerJavaLangObjectNull) {



                    activityHomeClickHandler.onSearchClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterUserConfiguration.modelSearchResult
        flag 1 (0x2L): filterUserConfiguration.modelTraveller
        flag 2 (0x4L): filterUserConfiguration.filterUserTravellerTime
        flag 3 (0x8L): modelHomeMainBookingSearch
        flag 4 (0x10L): config.modelConfigurationUiConfig
        flag 5 (0x20L): activityHomeClickHandler
        flag 6 (0x40L): config
        flag 7 (0x80L): filterUserConfiguration.modelSearchResult.title
        flag 8 (0x100L): filterUserConfiguration.modelTraveller.travelerHomeText
        flag 9 (0x200L): filterUserConfiguration.filterUserTravellerTime.dateDifferenceFormattedForCalender
        flag 10 (0x400L): null
    flag mapping end*/
}
