/*
 * Base type for the gratitude toolbar binding: the five views with ids are public final fields
 * filled once by the constructor. Each static inflate or bind overload ends in ViewDataBinding
 * with R.layout.layout_toolbar_gratitude, and the shorter forms add DataBindingUtil's default
 * component.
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
 * Typed access to the views of layout_toolbar_gratitude. The layout has no variables.
 */
public abstract class LayoutToolbarGratitudeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  /**
   * LayoutToolbarGratitudeBindingImpl passes its array slots 2, 1, 4, 3 and 5 in this order, so
   * the parameter list and that slot order change together.
   */
  protected LayoutToolbarGratitudeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llBack, TextView toolbarTitle, TextView tvBack, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.toolbarTitle = toolbarTitle;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
  }

  @NonNull
  public static LayoutToolbarGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root; either way a non-null root supplies
    // LayoutParams for the toolbar's root view, as with LayoutInflater.
    return ViewDataBinding.<LayoutToolbarGratitudeBinding>inflateInternal(inflater, R.layout.layout_toolbar_gratitude, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarGratitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the layout_ attributes on the toolbar's own root view without
    // LayoutParams until the caller adds it to a parent.
    return ViewDataBinding.<LayoutToolbarGratitudeBinding>inflateInternal(inflater, R.layout.layout_toolbar_gratitude, null, false, component);
  }

  public static LayoutToolbarGratitudeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarGratitudeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_toolbar_gratitude for the lookup and the cast to succeed.
    return (LayoutToolbarGratitudeBinding)bind(component, view, R.layout.layout_toolbar_gratitude);
  }
}
