/*
 * Concrete binding for fragment_search_stories. The constructor maps the inflated tree into an
 * 8-slot array and casts each slot to its widget type for the parent. It keeps the root
 * FrameLayout privately, then registers itself on the root and schedules a first rebind. The dirty
 * flags are the only state it changes, and executeBindings resets them without touching any view.
 * The view model is accepted through setVariable or setViewModel and stored as is.
 */
package com.talvator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.BR;
import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

public class FragmentSearchStoriesBindingImpl extends FragmentSearchStoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The seven ids occupy slots 1 to 7; slot 0 is the root, so mapBindings is asked for 8
        // slots and a new id needs the next free slot and a larger count.
        sViewsWithIds.put(R.id.iv_strip, 1);
        sViewsWithIds.put(R.id.tv_search_stories, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.rv_stories, 4);
        sViewsWithIds.put(R.id.tv_no_saved_stories, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.progress_center_bar, 7);
    }
    /**
     * The root FrameLayout from slot 0, kept here because the parent class exposes no field for
     * it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSearchStoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the slot mapping: etSearch is the first parameter but comes from slot 3, and
     * tvSearchStories, the last parameter, comes from slot 2.
     */
    private FragmentSearchStoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the inflation tag from the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flag value with the single bit 0x2; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks this instance so the check sees the latest value written under the same lock.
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
        // A StoriesViewModel stored under this id also becomes visible through getViewModel; other
        // ids leave the binding unchanged and return false.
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
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is ever registered
        // and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
