/*
 * Gives typed access to the seven id-bearing views of fragment_search_stories, among them a search
 * field, two progress bars, a list and two text views, plus a StoriesViewModel slot. Callers
 * obtain an instance either by inflating through one of the four inflate overloads or by wrapping
 * an existing view with bind. The overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one. The
 * subclass fills the final view fields through the constructor and owns the setter for mViewModel.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class FragmentSearchStoriesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivStrip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCenterBar;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final TextView tvNoSavedStories;

  @NonNull
  public final TextView tvSearchStories;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns whatever was last stored,
   * null until then.
   */
  @Bindable
  protected StoriesViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order rather than layout order; the subclass must pass
   * each view in the matching position or a field will hold the wrong widget.
   */
  protected FragmentSearchStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivStrip, ProgressBar progressBar, ProgressBar progressCenterBar,
      RecyclerView rvStories, TextView tvNoSavedStories, TextView tvSearchStories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivStrip = ivStrip;
    this.progressBar = progressBar;
    this.progressCenterBar = progressCenterBar;
    this.rvStories = rvStories;
    this.tvNoSavedStories = tvNoSavedStories;
    this.tvSearchStories = tvSearchStories;
  }

  public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

  @Nullable
  public StoriesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing true for attachToRoot adds the new view to root; passing false uses root only for
   * layout parameters.
   */
  @NonNull
  public static FragmentSearchStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation ends here or in the parentless overload below, both tied to
   * R.layout.fragment_search_stories.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchStoriesBinding>inflateInternal(inflater, R.layout.fragment_search_stories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchStoriesBinding>inflateInternal(inflater, R.layout.fragment_search_stories, null, false, component);
  }

  /**
   * Use this when the view tree already exists; the default component is supplied for the caller.
   */
  public static FragmentSearchStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_stories.
    return (FragmentSearchStoriesBinding)bind(component, view, R.layout.fragment_search_stories);
  }
}
