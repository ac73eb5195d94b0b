/*
 * Holds final references to the five views of fragment_gratitude and offers static ways to create
 * or attach them. Unlike the story bindings, it has no view-model field or setter. After inflate
 * or bind, callers use the share icon, the write row, the list and the two quote texts straight
 * from the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;

/**
 * Typed access to the views of fragment_gratitude: the quote card, the write row and the list. The layout has no variables.
 */
public abstract class FragmentGratitudeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llWriteGratitude;

  @NonNull
  public final RecyclerView rvGratitude;

  @NonNull
  public final TextView tvGratitudeAuthor;

  @NonNull
  public final TextView tvGratitudeTitle;

  protected FragmentGratitudeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShare, LinearLayout llWriteGratitude, RecyclerView rvGratitude, TextView
      tvGratitudeAuthor, TextView tvGratitudeTitle) {
    // The fields are assigned once, after the parent is set up. The subclass must pass the views
    // in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.llWriteGratitude = llWriteGratitude;
    this.rvGratitude = rvGratitude;
    this.tvGratitudeAuthor = tvGratitudeAuthor;
    this.tvGratitudeTitle = tvGratitudeTitle;
  }

  @NonNull
  public static FragmentGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_gratitude under root. With attachToRoot true, the new view is added to
    // root.
    return ViewDataBinding.<FragmentGratitudeBinding>inflateInternal(inflater, R.layout.fragment_gratitude, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGratitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout parameters on the root element are
    // not applied.
    return ViewDataBinding.<FragmentGratitudeBinding>inflateInternal(inflater, R.layout.fragment_gratitude, null, false, component);
  }

  public static FragmentGratitudeBinding bind(@NonNull View view) {
    // Same as the deprecated overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGratitudeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_gratitude for the lookup and the cast to succeed.
    return (FragmentGratitudeBinding)bind(component, view, R.layout.fragment_gratitude);
  }
}
