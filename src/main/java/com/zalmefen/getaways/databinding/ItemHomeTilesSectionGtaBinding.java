/*
 * Declares the binding for a home tiles section row. It holds the RecyclerView and the two section
 * title TextViews from item_home_tiles_section_gta, along with the bindable section model and
 * click handler; their setters are left to a subclass. Every static inflate and bind method goes
 * through inflateInternal or bind with that layout id and casts the result to this type.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public abstract class ItemHomeTilesSectionGtaBinding extends ViewDataBinding {

	/**
	 * Read back by getModelHomeSection; only the subclass setter writes it.
	 */
	@Bindable
	protected ModelHomeSection mModelHomeSection;
 	@NonNull
	public final RecyclerView recyclerHomeTiles;
 	@NonNull
	public final TextView tvSectionPrimaryTitle;
 	@NonNull
	public final TextView tvSectionSecondaryTitle;
 	@Bindable
	protected AdaptorGetAwaysHome.ActivityHomeClickHandler mActivityHomeClickHandler;

	/**
	 * The view references are final and fixed at construction; only the two bindable fields change
	 * afterwards.
	 */
	protected ItemHomeTilesSectionGtaBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerHomeTiles,TextView tvSectionPrimaryTitle,TextView tvSectionSecondaryTitle) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerHomeTiles = recyclerHomeTiles;
 		this.tvSectionPrimaryTitle = tvSectionPrimaryTitle;
 		this.tvSectionSecondaryTitle = tvSectionSecondaryTitle;
	}

	public abstract void setModelHomeSection(@Nullable ModelHomeSection ModelHomeSection);
	@Nullable
	public ModelHomeSection getModelHomeSection() {
		return mModelHomeSection;
	}
	public abstract void setActivityHomeClickHandler(@Nullable AdaptorGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler);
	@Nullable
	public AdaptorGetAwaysHome.ActivityHomeClickHandler getActivityHomeClickHandler() {
		return mActivityHomeClickHandler;
	}

    @NonNull
    public static ItemHomeTilesSectionGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overloads take the component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeTilesSectionGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeTilesSectionGtaBinding)inflateInternal(inflater, com.zalmefen.getaways.R.layout.item_home_tiles_section_gta, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeTilesSectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeTilesSectionGtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent supplies layout params to
        // the new row.
        return (ItemHomeTilesSectionGtaBinding)inflateInternal(inflater, com.zalmefen.getaways.R.layout.item_home_tiles_section_gta, null, false, component);
    }
    public static ItemHomeTilesSectionGtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeTilesSectionGtaBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes it came from
        // item_home_tiles_section_gta.
        return (ItemHomeTilesSectionGtaBinding)bind(component, view, com.zalmefen.getaways.R.layout.item_home_tiles_section_gta);
    }
}
