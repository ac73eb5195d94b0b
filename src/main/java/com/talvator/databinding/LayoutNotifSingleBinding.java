/*
 * Holds the eight views of one reminder row in final public fields: an ImageView, a
 * CompoundButton, a MaterialButtonToggleGroup with two MaterialButtons, and three TextViews. The
 * inflate overloads build a fresh row from layout_notif_single, and the bind overloads wrap a row
 * that is already inflated. Overloads without a component fetch the default one and forward to the
 * deprecated variant that takes it. The fields are final and set only in the constructor, so
 * callers read them directly and can never reassign them.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.talvator.R;

/**
 * Typed access to the views of layout_notif_single, one reminder row. The layout has no variables.
 */
public abstract class LayoutNotifSingleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bDaily;

  @NonNull
  public final MaterialButton bWeekly;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialButtonToggleGroup tbDailyWeekly;

  @NonNull
  public final CompoundButton tbNotifOnOff;

  @NonNull
  public final TextView tvNotifSetTime;

  @NonNull
  public final TextView tvNotifTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the field order above; the subclass passes them positionally.
   */
  protected LayoutNotifSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bDaily, MaterialButton bWeekly, ImageView ivLogo,
      MaterialButtonToggleGroup tbDailyWeekly, CompoundButton tbNotifOnOff,
      TextView tvNotifSetTime, TextView tvNotifTime, TextView tvTitle) {
    // Runs the parent first, so the root and the count of observed fields (0 from the subclass)
    // are recorded before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bDaily = bDaily;
    this.bWeekly = bWeekly;
    this.ivLogo = ivLogo;
    this.tbDailyWeekly = tbDailyWeekly;
    this.tbNotifOnOff = tbNotifOnOff;
    this.tvNotifSetTime = tvNotifSetTime;
    this.tvNotifTime = tvNotifTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutNotifSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotifSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters for the row's root view,
    // but the caller must add the row itself.
    return ViewDataBinding.<LayoutNotifSingleBinding>inflateInternal(inflater, R.layout.layout_notif_single, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotifSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotifSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout attributes are not resolved into layout parameters.
    return ViewDataBinding.<LayoutNotifSingleBinding>inflateInternal(inflater, R.layout.layout_notif_single, null, false, component);
  }

  public static LayoutNotifSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotifSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_notif_single.
    return (LayoutNotifSingleBinding)bind(component, view, R.layout.layout_notif_single);
  }
}
