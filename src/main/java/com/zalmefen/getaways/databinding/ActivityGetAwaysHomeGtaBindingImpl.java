/*
 * Binds the home screen layout to a ModelHomeData object and loads the background and logo image
 * URLs of its mainBookingSearch into two image views through setImageUrl. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits, clears them under the object lock, and refreshes only the views whose bits are set. The
 * model is observed in local field slot 0 and its mainBookingSearch in slot 1, and slot 1 is
 * registered again on each rebind.
 */
package com.zalmefen.getaways.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;

public class ActivityGetAwaysHomeGtaBindingImpl extends ActivityGetAwaysHomeGtaBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Maps each view ID to its slot in the array filled by mapBindings; slots 0 to 2 are not
        // listed here, and the constructor reads them as the root layout and two image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmefen.getaways.R.id.view_hedaer_bg, 3);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.rl_header_container, 4);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.ivBack, 5);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.ivDropDown, 6);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.spinnerCurrency, 7);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.recycler_home, 8);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.ivLogoLoading, 9);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.progressLoadingHome, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityGetAwaysHomeGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-slot array from the view tree, covering indices 0 to 10 to match the
        // highest mapped index 10, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGetAwaysHomeGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 for the model and slot 1 for its
        // mainBookingSearch. The casts must follow the superclass parameter order, because a
        // mismatched index either throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.AppCompatSpinner) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Clears the tags used to locate these views while the array was being mapped.
        this.ivBgImage.setTag(null);
        this.ivLogoHome.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full rebind, so the images are set even when no model has been assigned
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR: the 0x10 full-rebind bit lies in both view masks, 0x17
        // and 0x1b, so any other pending bits add nothing.
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the homeDataModel variable exists here; any other ID returns false so the caller
        // can tell it was not accepted. A value of the wrong type throws ClassCastException on the
        // cast.
        if (BR.homeDataModel == variableId) {
            setHomeDataModel((com.zalmefen.getaways.models.home.ModelHomeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeDataModel(@Nullable com.zalmefen.getaways.models.home.ModelHomeData HomeDataModel) {
        // Moves observation in slot 0 to the new model before storing it, so change events from
        // the previous model no longer reach this binding; null stops observing.
        updateRegistration(0, HomeDataModel);
        this.mHomeDataModel = HomeDataModel;
        synchronized(this) {
            // OR keeps any bits already pending; 0x1 lies in both view masks, so both images
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeDataModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 is the model and 1 is its mainBookingSearch; any
        // other slot is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeDataModel((com.zalmefen.getaways.models.home.ModelHomeData) object, fieldId);
            case 1 :
                return onChangeHomeDataModelMainBookingSearch((com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeDataModel(com.zalmefen.getaways.models.home.ModelHomeData HomeDataModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a change to any single
        // model property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeDataModelMainBookingSearch(com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch HomeDataModelMainBookingSearch, int fieldId) {
        // Each property sets its own bit so that only one image is refreshed. backgroundImage sets
        // 0x4, which lies only in the 0x17 background mask, and logoImage sets 0x8, which lies
        // only in the 0x1b logo mask. BR._all sets 0x2, which lies in both.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.logoImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeDataModelMainBookingSearchBackgroundImage = null;
        java.lang.String homeDataModelMainBookingSearchLogoImage = null;
        com.zalmefen.getaways.models.home.ModelHomeData homeDataModel = mHomeDataModel;
        java.lang.String homeDataModelMainBookingSearchJavaLangObjectNullHomeDataModelMainBookingSearchLogoImageJavaLangString = null;
        com.zalmefen.getaways.models.home.ModelHomeMainBookingSearch homeDataModelMainBookingSearch = null;
        boolean homeDataModelMainBookingSearchJavaLangObjectNull = false;
        java.lang.String homeDataModelMainBookingSearchJavaLangObjectNullHomeDataModelMainBookingSearchBackgroundImageJavaLangString = null;

        // 0x1f is the union of all five input bits, so any pending change re-reads the search
        // object.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (homeDataModel != null) {
                    // read homeDataModel.mainBookingSearch
                    homeDataModelMainBookingSearch = homeDataModel.getMainBookingSearch();
                }
                // Registering slot 1 again on each pass moves observation to the current search
                // object, or drops it when the model or its search is null.
                updateRegistration(1, homeDataModelMainBookingSearch);


                if((dirtyFlags & 0x1fL) != 0) {
                    if(homeDataModelMainBookingSearch != null) {
                        // read homeDataModel.mainBookingSearch != null
                        homeDataModelMainBookingSearchJavaLangObjectNull = (homeDataModelMainBookingSearch) != (null);
                    }
                }
                // 0x1b is model | search | logoImage | full rebind. The branch bit records which
                // side of the null test the logo takes; for example, a non-null search sets 0x40,
                // so the logo getter below runs.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(homeDataModelMainBookingSearchJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // 0x17 is model | search | backgroundImage | full rebind; a non-null search sets
                // 0x100 and a null one sets 0x80.
                if((dirtyFlags & 0x17L) != 0) {
                    if(homeDataModelMainBookingSearchJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                if((dirtyFlags & 0x100L) != 0) {
                    // read homeDataModel.mainBookingSearch.backgroundImage
                    if (homeDataModelMainBookingSearch != null) {
                        homeDataModelMainBookingSearchBackgroundImage = homeDataModelMainBookingSearch.getBackgroundImage();
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if (homeDataModelMainBookingSearch != null) {
                        // read homeDataModel.mainBookingSearch.logoImage
                        homeDataModelMainBookingSearchLogoImage = homeDataModelMainBookingSearch.getLogoImage();
                    }
                }

                // A null model or search yields "" instead of null as the URL passed to
                // setImageUrl.
                if((dirtyFlags & 0x1bL) != 0) {
                    // read (homeDataModel.mainBookingSearch != null) ? homeDataModel.mainBookingSearch.logoImage : ""
                    homeDataModelMainBookingSearchJavaLangObjectNullHomeDataModelMainBookingSearchLogoImageJavaLangString = ((homeDataModelMainBookingSearchJavaLangObjectNull) ? (homeDataModelMainBookingSearchLogoImage) : (""));
                }
                if((dirtyFlags & 0x17L) != 0) {
                    // read (homeDataModel.mainBookingSearch != null) ? homeDataModel.mainBookingSearch.backgroundImage : ""
                    homeDataModelMainBookingSearchJavaLangObjectNullHomeDataModelMainBookingSearchBackgroundImageJavaLangString = ((homeDataModelMainBookingSearchJavaLangObjectNull) ? (homeDataModelMainBookingSearchBackgroundImage) : (""));
                }
        }
        // Worked example: a backgroundImage change leaves only 0x4 set. 0x4 & 0x17 is nonzero but
        // 0x4 & 0x1b is zero, so only ivBgImage is reloaded and ivLogoHome is skipped.
        if ((dirtyFlags & 0x17L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivBgImage, homeDataModelMainBookingSearchJavaLangObjectNullHomeDataModelMainBookingSearchBackgroundImageJavaLangString);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivLogoHome, homeDataModelMainBookingSearchJavaLangObjectNullHomeDataModelMainBookingSearchLogoImageJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: homeDataModel
        0x2L: homeDataModel.mainBookingSearch
        0x4L: homeDataModel.mainBookingSearch.backgroundImage
        0x8L: homeDataModel.mainBookingSearch.logoImage
        0x10L: full rebind
        0x20L / 0x40L: mainBookingSearch null / non-null, for the logo image
        0x80L / 0x100L: mainBookingSearch null / non-null, for the background image
    */
}
