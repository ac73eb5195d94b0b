/*
 * Holds the six views of the day picker layout in final public fields and offers two ways to get
 * an instance. The inflate overloads build a new view tree from the layout resource, while the
 * bind overloads wrap a tree that already exists. Each overload without a component argument
 * fetches the default component and forwards to its deprecated twin, which is the only one that
 * calls into ViewDataBinding. The subclass finds the views once and passes them to the
 * constructor, so the fields never change afterwards.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.paulrybitskyi.valuepicker.ValuePickerView;
import com.talvator.R;

/**
 * Typed access to the views of layout_day_picker: weekday, hour and AM/PM pickers. The layout has no variables.
 */
public abstract class LayoutDayPickerBinding extends ViewDataBinding {
  @NonNull
  public final ValuePickerView amPickerView;

  @NonNull
  public final LinearLayout llPickers;

  @NonNull
  public final ValuePickerView timePickerView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPickerTitle;

  @NonNull
  public final ValuePickerView valuePickerView;

  /**
   * Arguments follow the field order above; the subclass passes them positionally.
   */
  protected LayoutDayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ValuePickerView amPickerView, LinearLayout llPickers, ValuePickerView timePickerView,
      TextView tvDone, TextView tvPickerTitle, ValuePickerView valuePickerView) {
    // The parent call must run first. The subclass passes 0 as the local field count because this
    // layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.amPickerView = amPickerView;
    this.llPickers = llPickers;
    this.timePickerView = timePickerView;
    this.tvDone = tvDone;
    this.tvPickerTitle = tvPickerTitle;
    this.valuePickerView = valuePickerView;
  }

  @NonNull
  public static LayoutDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only lends layout
    // parameters to the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDayPickerBinding>inflateInternal(inflater, R.layout.layout_day_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout attributes are not turned into layout
    // parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDayPickerBinding>inflateInternal(inflater, R.layout.layout_day_picker, null, false, component);
  }

  public static LayoutDayPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDayPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_day_picker.
    return (LayoutDayPickerBinding)bind(component, view, R.layout.layout_day_picker);
  }
}
