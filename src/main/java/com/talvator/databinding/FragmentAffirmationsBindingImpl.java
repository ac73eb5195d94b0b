/*
 * Binds the Affirmations layout's views to typed fields and tracks pending rebinds in one flag
 * word. The constructor maps the view tree into a nine-slot array by the id table, hands the views
 * to the parent, tags the root with this binding and marks it dirty. The view model reaches
 * mViewModel through setVariable or setViewModel. executeBindings later only clears the flags.
 */
package com.talvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

/**
 * Concrete binding for the Affirmations tab. It evaluates no expressions.
 */
public class FragmentAffirmationsBindingImpl extends FragmentAffirmationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids take 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_affirm_bg, 1);
        sViewsWithIds.put(R.id.ll_start_affirm, 2);
        sViewsWithIds.put(R.id.tv_affirmation_desc, 3);
        sViewsWithIds.put(R.id.ll_start_affirmation_button, 4);
        sViewsWithIds.put(R.id.vp_affirmation, 5);
        sViewsWithIds.put(R.id.ll_buttons, 6);
        sViewsWithIds.put(R.id.iv_arrow_left, 7);
        sViewsWithIds.put(R.id.iv_arrow_right, 8);
    }

    public FragmentAffirmationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 entries, the root plus the 8 table slots. The size must
        // stay one more than the highest slot, or the last view cannot be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAffirmationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: the arrows in slots
        // 7 and 8 come before slot 6. A reordered cast puts a view in the wrong field or throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Drops the layout tag that was read while mapping, before setRootTag stores this binding
        // on the root.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a rebind as pending until executeBindings zeroes it.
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
        // Only the viewModel id is accepted. A value of another type fails the cast, and any other
        // id returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((com.talvator.ui.dashboard.affirmations.AffirmationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.dashboard.affirmations.AffirmationsViewModel ViewModel) {
        // Only stored: no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags under the lock is the whole
            // rebind and makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
