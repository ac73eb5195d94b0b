/*
 * Base type for the layout_toolbar_you binding: its three view fields are set once through the
 * constructor. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.layout_toolbar_you, and the shorter forms fill in DataBindingUtil's default component.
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
 * Typed access to the views of layout_toolbar_you. The layout has no variables.
 */
public abstract class LayoutToolbarYouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  /**
   * These are the views with ids iv_back, llBack and toolbar_title, which
   * LayoutToolbarYouBindingImpl takes from slots 2, 1 and 3.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments follow the field order above; the subclass passes them positionally.
   */
  protected LayoutToolbarYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutToolbarYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the toolbar is added to root; a non-null root also supplies
    // LayoutParams for the toolbar's own root view, as with LayoutInflater.
    return ViewDataBinding.<LayoutToolbarYouBinding>inflateInternal(inflater, R.layout.layout_toolbar_you, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the toolbar's root view get no LayoutParams
    // until the caller adds it somewhere.
    return ViewDataBinding.<LayoutToolbarYouBinding>inflateInternal(inflater, R.layout.layout_toolbar_you, null, false, component);
  }

  public static LayoutToolbarYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_toolbar_you.
    return (LayoutToolbarYouBinding)bind(component, view, R.layout.layout_toolbar_you);
  }
}
