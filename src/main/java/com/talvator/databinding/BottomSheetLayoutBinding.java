/*
 * Typed holder for the bottom_sheet_layout layout, exposing its three TextView fields. Unlike the
 * other bindings it has no view model and no included layout. The inflate and bind overloads pass
 * R.layout.bottom_sheet_layout to ViewDataBinding and return the resulting binding. Callers
 * typically attach click handling to the three fields.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;

public abstract class BottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPhoto;

  /**
   * The views are resolved before this constructor runs and are stored once in final fields.
   */
  protected BottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCamera, TextView btnCancel, TextView btnPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnPhoto = btnPhoto;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned root view.
    return ViewDataBinding.<BottomSheetLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_layout, null, false, component);
  }

  public static BottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_layout layout for the cast to hold.
    return (BottomSheetLayoutBinding)bind(component, view, R.layout.bottom_sheet_layout);
  }
}
