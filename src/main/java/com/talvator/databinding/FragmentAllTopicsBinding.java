/*
 * Gives typed access to the single list view of fragment_all_topics and holds a story view model
 * for a subclass to set. The static inflate and bind overloads all resolve to this layout's id.
 * The overloads without a component use the default one.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

/**
 * Binding for the fragment_all_topics layout: the list of every topic.
 */
public abstract class FragmentAllTopicsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStories;

  /**
   * Holds the StoriesViewModel passed to setViewModel. getViewModel returns null before the first
   * call.
   */
  @Bindable
  protected StoriesViewModel mViewModel;

  protected FragmentAllTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvStories) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once. The view comes from the subclass, which finds it by id in the inflated tree.
    this.rvStories = rvStories;
  }

  public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

  @Nullable
  public StoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllTopicsBinding>inflateInternal(inflater, R.layout.fragment_all_topics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllTopicsBinding>inflateInternal(inflater, R.layout.fragment_all_topics, null, false, component);
  }

  public static FragmentAllTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_all_topics can be bound here, and the cast relies on
    // that.
    return (FragmentAllTopicsBinding)bind(component, view, R.layout.fragment_all_topics);
  }
}
