/*
 * Declares the typed view fields and the view-model slot for every binding of
 * fragment_all_stories, plus static factories. Each inflate overload ends in inflateInternal with
 * this layout's id, and bind wraps a view that is already inflated. The concrete subclass fills
 * the fields through the protected constructor and supplies setViewModel.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

/**
 * Binding for the fragment_all_stories layout: the story list, its empty-state text and a progress
 * bar.
 */
public abstract class FragmentAllStoriesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final TextView tvNoSavedStories;

  /**
   * Only the subclass's setViewModel writes this, and it is null until then. getViewModel returns
   * it as is.
   */
  @Bindable
  protected StoriesViewModel mViewModel;

  protected FragmentAllStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView rvStories, TextView tvNoSavedStories) {
    // The final fields are assigned once, after the parent is initialised, from views the subclass
    // has already looked up.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvStories = rvStories;
    this.tvNoSavedStories = tvNoSavedStories;
  }

  public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

  @Nullable
  public StoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllStoriesBinding>inflateInternal(inflater, R.layout.fragment_all_stories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached, as with a null root and attachToRoot
    // false.
    return ViewDataBinding.<FragmentAllStoriesBinding>inflateInternal(inflater, R.layout.fragment_all_stories, null, false, component);
  }

  public static FragmentAllStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_all_stories. The cast assumes the binding found for
    // that layout is this type.
    return (FragmentAllStoriesBinding)bind(component, view, R.layout.fragment_all_stories);
  }
}
