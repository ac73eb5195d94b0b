/*
 * Binds the story detail screen: two guidelines, two images and six texts under a NestedScrollView
 * root. The constructor maps the tree into eleven slots by the id table and passes the ten views
 * to the parent in the parent's own order. It then tags the root with this binding and marks it
 * dirty. setViewModel only stores the model, and executeBindings only clears the flag word.
 */
package com.talvator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

/**
 * This binding evaluates no expressions, so executeBindings only clears the dirty flags.
 */
public class FragmentStoryDetailBindingImpl extends FragmentStoryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array; 0 is the root
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline3, 1);
        sViewsWithIds.put(R.id.guideline4, 2);
        sViewsWithIds.put(R.id.iv_strip, 3);
        sViewsWithIds.put(R.id.iv_story, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_story, 7);
        sViewsWithIds.put(R.id.tv_author_name, 8);
        sViewsWithIds.put(R.id.tv_author_location, 9);
        sViewsWithIds.put(R.id.tv_author_bio, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentStoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor, not the slots: slot 4 comes before slot 3,
        // and the texts run 10, 9, 8, 5, 7, 6. Swapping two TextView casts still compiles and
        // runs, but assigns the wrong view.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // The root has no id, so it is kept here rather than in the parent. The cast requires the
        // layout root to be a NestedScrollView.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is taken, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((StoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoriesViewModel ViewModel) {
        // The model is stored without marking a flag, so setting it alone schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
