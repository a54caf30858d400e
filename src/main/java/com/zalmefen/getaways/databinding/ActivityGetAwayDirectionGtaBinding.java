/*
 * Gives typed access to four views of the activity_get_away_direction_gta layout: the back image,
 * the header layout and two text views. The overloads without a component pass DataBindingUtil's
 * default component on, and the others inflate or bind R.layout.activity_get_away_direction_gta
 * and cast the result to this type. It holds no included bindings, so the constructor only stores
 * the views.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.getaways.R;

public abstract class ActivityGetAwayDirectionGtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final TextView tvGetDirection;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are handed in by the subclass after it has found them in the layout.
   */
  protected ActivityGetAwayDirectionGtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ConstraintLayout rlHeader, TextView tvGetDirection,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tvGetDirection = tvGetDirection;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGetAwayDirectionGtaBinding)ViewDataBinding.<ActivityGetAwayDirectionGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_direction_gta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAwayDirectionGtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller adds the returned root itself.
    return (ActivityGetAwayDirectionGtaBinding)ViewDataBinding.<ActivityGetAwayDirectionGtaBinding>inflateInternal(inflater, R.layout.activity_get_away_direction_gta, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating one.
   */
  public static ActivityGetAwayDirectionGtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAwayDirectionGtaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGetAwayDirectionGtaBinding)bind(component, view, R.layout.activity_get_away_direction_gta);
  }
}
