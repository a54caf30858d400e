/*
 * Declares the views and the bindable config of the item_traveller_detail_title_gta row: a title,
 * a remove icon and label, and a nested RecyclerView. Every static inflate and bind overload ends
 * in that one layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses store the config through setConfig, and
 * getConfig reads it back.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationData;

public abstract class ItemTravellerDetailTitleGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final RecyclerView rvSectionsItem;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setConfig writes this field. It is null until a config is set.
   */
  @Bindable
  protected ModelConfigurationData mConfig;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected ItemTravellerDetailTitleGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRemove, RecyclerView rvSectionsItem, TextView tvRemove,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
    this.rvSectionsItem = rvSectionsItem;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  public abstract void setConfig(@Nullable ModelConfigurationData config);

  @Nullable
  public ModelConfigurationData getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemTravellerDetailTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. When root is non-null, it also
    // supplies layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTravellerDetailTitleGtaBinding)ViewDataBinding.<ItemTravellerDetailTitleGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_title_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravellerDetailTitleGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravellerDetailTitleGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root element's layout_* attributes get no parent to resolve
    // against, and the view is returned detached.
    return (ItemTravellerDetailTitleGtaBinding)ViewDataBinding.<ItemTravellerDetailTitleGtaBinding>inflateInternal(inflater, R.layout.item_traveller_detail_title_gta, null, false, component);
  }

  public static ItemTravellerDetailTitleGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravellerDetailTitleGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already hold this layout's structure. The result is cast to this binding type.
    return (ItemTravellerDetailTitleGtaBinding)bind(component, view, R.layout.item_traveller_detail_title_gta);
  }
}
