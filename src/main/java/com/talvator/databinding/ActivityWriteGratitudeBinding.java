/*
 * Typed holder for the activity_write_gratitude layout, with one final field per view that has an
 * id, the included gratitude toolbar binding, and a bindable GratitudeViewModel slot. Callers get
 * an instance from an inflate or bind overload; each overload passes
 * R.layout.activity_write_gratitude to ViewDataBinding and returns the binding it produces. The
 * overloads without a component argument fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;
import com.talvator.ui.dashboard.gratitude.GratitudeViewModel;

public abstract class ActivityWriteGratitudeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final FrameLayout rlToolbar;

  /**
   * Holds the included toolbar's binding rather than a view; rlToolbar is the container the
   * include sits in.
   */
  @NonNull
  public final LayoutToolbarGratitudeBinding toolBar;

  @NonNull
  public final TextView tvDate;

  /**
   * Backs getViewModel. It is protected so that only subclasses write it, through their
   * setViewModel.
   */
  @Bindable
  protected GratitudeViewModel mViewModel;

  protected ActivityWriteGratitudeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clMain, EditText etText, ImageView ivCamera, ImageView ivSelected,
      FrameLayout rlToolbar, LayoutToolbarGratitudeBinding toolBar, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.etText = etText;
    this.ivCamera = ivCamera;
    this.ivSelected = ivSelected;
    this.rlToolbar = rlToolbar;
    this.toolBar = toolBar;
    this.tvDate = tvDate;
  }

  /**
   * Each subclass decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable GratitudeViewModel viewModel);

  @Nullable
  public GratitudeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWriteGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; with attachToRoot false,
    // root is used for layout parameters only.
    return ViewDataBinding.<ActivityWriteGratitudeBinding>inflateInternal(inflater, R.layout.activity_write_gratitude, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteGratitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityWriteGratitudeBinding>inflateInternal(inflater, R.layout.activity_write_gratitude, null, false, component);
  }

  public static ActivityWriteGratitudeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteGratitudeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_write_gratitude layout.
    return (ActivityWriteGratitudeBinding)bind(component, view, R.layout.activity_write_gratitude);
  }
}
