/*
 * Binds a hotel-detail screen to three variables (config, activity, hotel detail model) and to two
 * static filter objects read from FilterUserConfiguration, using a bitmask of dirty flags. Setters
 * and onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of the mask, clears it, reads the values each set of bits covers and writes them into
 * the matching views. Observable objects are registered in slots 0 to 3, so their property changes
 * come back through onFieldChange with that slot id. A click on the image at binding index 12 goes
 * through mCallback3 to _internalCallbackOnClick, which asks the activity to finish.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

/**
 * Implements the click Listener so the callback object built with source id 1 can call back into
 * _internalCallbackOnClick.
 */
public class ActivityGetAwaysHotelDetailGtaBindingImpl extends ActivityGetAwaysHotelDetailGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to indices 13 to 26 of the bindings array that mapBindings fills;
        // indices 0 to 12 are views with bound attributes, whose tags are reset in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar__profile, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.title_container_profile, 15);
        sViewsWithIds.put(R.id.shimmerViewHotelDetail, 16);
        sViewsWithIds.put(R.id.pagerHotelDetailHeader, 17);
        sViewsWithIds.put(R.id.tabLayoutPagerHotelDetailHeaderDots, 18);
        sViewsWithIds.put(R.id.llCheckInOut, 19);
        sViewsWithIds.put(R.id.tv_check_in_title, 20);
        sViewsWithIds.put(R.id.tv_check_out_title, 21);
        sViewsWithIds.put(R.id.tv_check_guest_title, 22);
        sViewsWithIds.put(R.id.tv_check_rooms, 23);
        sViewsWithIds.put(R.id.llCheckInOut2, 24);
        sViewsWithIds.put(R.id.tabLayoutHotelDetail, 25);
        sViewsWithIds.put(R.id.pagerHotelDetail, 26);
    }
    // views
    @NonNull
    private final AppCompatImageView mboundView12;
    /**
     * Assigned once in the constructor and attached to mboundView12 only when flag 0x400 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityGetAwaysHotelDetailGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 27 slots (indices 0 to 26); each index is cast to its view type
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityGetAwaysHotelDetailGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[13]
            , (CollapsingToolbarLayout) bindings[14]
            , (CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (ViewPager) bindings[26]
            , (ViewPager) bindings[17]
            , (android.widget.RatingBar) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (TabLayout) bindings[25]
            , (TabLayout) bindings[18]
            , (ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Each view with bound attributes gets its tag reset to null; setRootTag then stores this
        // binding on the root view.
        this.containerProfile.setTag(null);
        this.ivLocationIcon.setTag(null);
        this.ivTripAdvRating.setTag(null);
        // This image is not a field of the superclass, so it is kept here; its only binding is the
        // click listener.
        this.mboundView12 = (AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.ratingBarHeader.setTag(null);
        this.tvCheckGuestValue.setTag(null);
        this.tvCheckInValue.setTag(null);
        this.tvCheckOutValue.setTag(null);
        this.tvHotelCategory.setTag(null);
        this.tvHotelName.setTag(null);
        this.tvHotelTripAdvRatingTitle.setTag(null);
        this.tvRoomsValue.setTag(null);
        this.tvTripAdvRatingCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback3 exists, because the first executeBindings pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: every mask tested in executeBindings includes 0x400,
                // so this one bit makes every read and write block run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; after construction the mask holds 0x400 until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.config == variableId) {
            setConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationData) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail) variable);
        }
        else if (BR.modelHotelDetail == variableId) {
            setModelHotelDetail((com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x10 is part of mask 0x418, so the location icon is read again; config itself is not
     * observed, only its ui config object, in slot 3.
     */
    public void setConfig(@Nullable com.zalmefen.getaways.models.configurationdata.ModelConfigurationData Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    /**
     * Flag 0x20 is in no mask that executeBindings tests, because the activity is read only when
     * the click arrives.
     */
    public void setActivity(@Nullable com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Registers the new model in slot 2 before storing it, so that model's change notifications
     * reach onChangeModelHotelDetail.
     */
    public void setModelHotelDetail(@Nullable com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail ModelHotelDetail) {
        updateRegistration(2, ModelHotelDetail);
        this.mModelHotelDetail = ModelHotelDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.modelHotelDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the base class
        // that flags changed and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterUserConfigurationModelTraveller((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller) object, fieldId);
            case 1 :
                return onChangeFilterUserConfigurationFilterUserTravellerTime((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime) object, fieldId);
            case 2 :
                return onChangeModelHotelDetail((com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail) object, fieldId);
            case 3 :
                return onChangeConfigModelConfigurationUiConfig((com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig) object, fieldId);
        }
        return false;
    }
    /**
     * _all sets 0x1, which is in both masks 0x441 and 0x481, so both counts refresh. Example: a
     * travelersCount change sets only 0x40; the 0x4c1 block runs and 0x441 matches, but 0x481 does
     * not, so only tvCheckGuestValue is rewritten.
     */
    private boolean onChangeFilterUserConfigurationModelTraveller(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller FilterUserConfigurationModelTraveller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.travelersCount) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.roomsCount) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a startDateFormatted change sets 0x100; the 0x702 block runs, 0x502 matches and
     * 0x602 does not, so only tvCheckInValue changes.
     */
    private boolean onChangeFilterUserConfigurationFilterUserTravellerTime(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime FilterUserConfigurationFilterUserTravellerTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.startDateFormatted) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.endDateFormatted) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (_all) is handled; a change to one named property of the model
     * returns false and refreshes nothing.
     */
    private boolean onChangeModelHotelDetail(com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail ModelHotelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which is in mask 0x418, so the location icon URL is read again.
     */
    private boolean onChangeConfigModelConfigurationUiConfig(com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig ConfigModelConfigurationUiConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraveller filterUserConfigurationModelTraveller = null;
        java.lang.String filterUserConfigurationModelTravellerRoomsCount = null;
        java.lang.String modelHotelDetailHotelCategoryTitle = null;
        // Each variable is read once into a local; a value whose block is skipped stays null, but
        // its write block uses the same mask and is skipped too.
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationData config = mConfig;
        java.lang.String filterUserConfigurationFilterUserTravellerTimeStartDateFormatted = null;
        java.lang.String filterUserConfigurationFilterUserTravellerTimeEndDateFormatted = null;
        java.lang.String configModelConfigurationUiConfigLocationLightIcon = null;
        java.lang.String modelHotelDetailHotelReviewsText = null;
        com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail activity = mActivity;
        java.lang.String modelHotelDetailHotelName = null;
        java.lang.String filterUserConfigurationModelTravellerTravelersCount = null;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime filterUserConfigurationFilterUserTravellerTime = null;
        com.zalmefen.getaways.models.hoteldetails.ModelHotelDetail modelHotelDetail = mModelHotelDetail;
        java.lang.String modelHotelDetailHotelTripAdvRatingTitle = null;
        java.lang.Float modelHotelDetailHotelRating = null;
        com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig configModelConfigurationUiConfig = null;
        java.lang.String modelHotelDetailHotelTripAdvIcon = null;
        // Stays 0f unless the model block runs.
        float androidDatabindingViewDataBindingSafeUnboxModelHotelDetailHotelRating = 0f;

        // Runs for flags 0x1, 0x40, 0x80 or 0x400; the static modelTraveller is read again each
        // time, and updateRegistration moves slot 0 to whatever object it holds now.
        if ((dirtyFlags & 0x4c1L) != 0) {



                    // read FilterUserConfiguration.modelTraveller
                    filterUserConfigurationModelTraveller = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.modelTraveller;
            updateRegistration(0, filterUserConfigurationModelTraveller);


            // If the traveller is null, the rooms string stays null.
            if (((dirtyFlags & 0x481L) != 0) && (filterUserConfigurationModelTraveller != null)) {
                    // read FilterUserConfiguration.modelTraveller.roomsCount
                    filterUserConfigurationModelTravellerRoomsCount = filterUserConfigurationModelTraveller.getRoomsCount();
            }
            if (((dirtyFlags & 0x441L) != 0) && (filterUserConfigurationModelTraveller != null)) {
                    // read FilterUserConfiguration.modelTraveller.travelersCount
                    filterUserConfigurationModelTravellerTravelersCount = filterUserConfigurationModelTraveller.getTravelersCount();
            }
        }
        // Runs when config is replaced (0x10), its ui config changes (0x8), or on a full refresh.
        if ((dirtyFlags & 0x418L) != 0) {



                // A null config leaves the ui config null; updateRegistration is still called, so
                // slot 3 follows the current object.
                if (config != null) {
                    // read Config.modelConfigurationUiConfig
                    configModelConfigurationUiConfig = config.getModelConfigurationUiConfig();
                }
            updateRegistration(3, configModelConfigurationUiConfig);


                    if (configModelConfigurationUiConfig != null) {
                        // read Config.modelConfigurationUiConfig.locationLightIcon
                        configModelConfigurationUiConfigLocationLightIcon = configModelConfigurationUiConfig.getLocationLightIcon();
                    }
        }
        // Same pattern as the traveller block, for the static filterUserTravellerTime in slot 1
        // (flags 0x2, 0x100, 0x200, 0x400).
        if ((dirtyFlags & 0x702L) != 0) {



                    // read FilterUserConfiguration.filterUserTravellerTime
                    filterUserConfigurationFilterUserTravellerTime = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.filterUserTravellerTime;
            updateRegistration(1, filterUserConfigurationFilterUserTravellerTime);


            if (((dirtyFlags & 0x502L) != 0) && (filterUserConfigurationFilterUserTravellerTime != null)) {
                    // read FilterUserConfiguration.filterUserTravellerTime.startDateFormatted
                    filterUserConfigurationFilterUserTravellerTimeStartDateFormatted = filterUserConfigurationFilterUserTravellerTime.getStartDateFormatted();
            }
            if (((dirtyFlags & 0x602L) != 0) && (filterUserConfigurationFilterUserTravellerTime != null)) {
                    // read FilterUserConfiguration.filterUserTravellerTime.endDateFormatted
                    filterUserConfigurationFilterUserTravellerTimeEndDateFormatted = filterUserConfigurationFilterUserTravellerTime.getEndDateFormatted();
            }
        }
        // All six getters are read only when a model is set. With no model, every string stays
        // null and safeUnbox turns the null rating into 0f, so the rating bar gets 0.
        if ((dirtyFlags & 0x404L) != 0) {



                if (modelHotelDetail != null) {
                    // read modelHotelDetail.hotelCategoryTitle
                    modelHotelDetailHotelCategoryTitle = modelHotelDetail.getHotelCategoryTitle();
                    // read modelHotelDetail.hotelReviewsText
                    modelHotelDetailHotelReviewsText = modelHotelDetail.getHotelReviewsText();
                    // read modelHotelDetail.hotelName
                    modelHotelDetailHotelName = modelHotelDetail.getHotelName();
                    // read modelHotelDetail.hotelTripAdvRatingTitle
                    modelHotelDetailHotelTripAdvRatingTitle = modelHotelDetail.getHotelTripAdvRatingTitle();
                    // read modelHotelDetail.hotelRating
                    modelHotelDetailHotelRating = modelHotelDetail.getHotelRating();
                    // read modelHotelDetail.hotelTripAdvIcon
                    modelHotelDetailHotelTripAdvIcon = modelHotelDetail.getHotelTripAdvIcon();
                }


                // unbox modelHotelDetail.hotelRating, null becomes 0
                androidDatabindingViewDataBindingSafeUnboxModelHotelDetailHotelRating = ViewDataBinding.safeUnbox(modelHotelDetailHotelRating);

        }
        // Each write block tests the same mask as its read block, so a view is written only when
        // its value was just computed.
        if ((dirtyFlags & 0x418L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivLocationIcon, configModelConfigurationUiConfigLocationLightIcon);
        }
        // The rating bar receives the unboxed float, not the nullable Float.
        if ((dirtyFlags & 0x404L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivTripAdvRating, modelHotelDetailHotelTripAdvIcon);
                RatingBarBindingAdapter.setRating(this.ratingBarHeader, androidDatabindingViewDataBindingSafeUnboxModelHotelDetailHotelRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelCategory, modelHotelDetailHotelCategoryTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelName, modelHotelDetailHotelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelTripAdvRatingTitle, modelHotelDetailHotelTripAdvRatingTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripAdvRatingCount, modelHotelDetailHotelReviewsText);
        }
        // Only 0x400 enables this, so the listener is attached on a full refresh such as the one
        // the constructor starts.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView12.setOnClickListener(mCallback3);
        }
        // Each text view has its own mask, so a change to one count or date rewrites only that
        // view.
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckGuestValue, filterUserConfigurationModelTravellerTravelersCount);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInValue, filterUserConfigurationFilterUserTravellerTimeStartDateFormatted);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckOutValue, filterUserConfigurationFilterUserTravellerTimeEndDateFormatted);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomsValue, filterUserConfigurationModelTravellerRoomsCount);
        }
    }
    /**
     * sourceId is not checked because 1 is the only callback id this class creates. If no activity
     * was set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.zalmefen.getaways.activites.ActivityGetAwaysHotelDetail activity = mActivity;

        // The null test and the call use the same local copy, so a later setActivity cannot change
        // the object between them.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.activityFinish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterUserConfiguration.modelTraveller
        flag 1 (0x2L): filterUserConfiguration.filterUserTravellerTime
        flag 2 (0x4L): modelHotelDetail
        flag 3 (0x8L): config.modelConfigurationUiConfig
        flag 4 (0x10L): config
        flag 5 (0x20L): activity
        flag 6 (0x40L): filterUserConfiguration.modelTraveller.travelersCount
        flag 7 (0x80L): filterUserConfiguration.modelTraveller.roomsCount
        flag 8 (0x100L): filterUserConfiguration.filterUserTravellerTime.startDateFormatted
        flag 9 (0x200L): filterUserConfiguration.filterUserTravellerTime.endDateFormatted
        flag 10 (0x400L): null
    flag mapping end*/
}
