/*
 * Holds the nine views of the dashboard toolbar in final public fields: five ImageViews, two
 * LinearLayouts and two TextViews. The inflate overloads create a new tree from
 * layout_toolbar_dashboard, and the bind overloads wrap one that already exists. Those without a
 * component fetch the default component and forward to the deprecated overload that takes it,
 * which is the one that calls into ViewDataBinding. Each field is set once in the constructor and
 * read directly by callers.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;

/**
 * Typed access to the views of layout_toolbar_dashboard. The layout has no variables.
 */
public abstract class LayoutToolbarDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTbLike;

  @NonNull
  public final ImageView ivTbSave;

  @NonNull
  public final ImageView ivTbShare;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCross;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  protected LayoutToolbarDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnProfile, ImageView ivBack, ImageView ivTbLike,
      ImageView ivTbSave, ImageView ivTbShare, LinearLayout llBack, LinearLayout llCross,
      TextView tvBack, TextView tvTitle) {
    // Parameters follow the field order, so a caller must pass the views positionally in that
    // order. Swapping two ImageViews would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfile = btnProfile;
    this.ivBack = ivBack;
    this.ivTbLike = ivTbLike;
    this.ivTbSave = ivTbSave;
    this.ivTbShare = ivTbShare;
    this.llBack = llBack;
    this.llCross = llCross;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the tree
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarDashboardBinding>inflateInternal(inflater, R.layout.layout_toolbar_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved into parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarDashboardBinding>inflateInternal(inflater, R.layout.layout_toolbar_dashboard, null, false, component);
  }

  public static LayoutToolbarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_toolbar_dashboard.
    return (LayoutToolbarDashboardBinding)bind(component, view, R.layout.layout_toolbar_dashboard);
  }
}
