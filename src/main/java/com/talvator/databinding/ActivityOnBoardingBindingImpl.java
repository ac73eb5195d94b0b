/*
 * Turns an inflated activity_on_boarding tree into its binding. The static tables give ten slots:
 * the root at 0, the toolbar binding at 1, and the pager, progress row, five images and
 * get-started row at 2 to 9; the private constructor casts them into the base fields. The layout
 * has no variables, so setVariable rejects every id. Invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to the toolbar binding, which is the only part that is ever
 * rebound.
 */
package com.talvator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, the same count passed to mapBindings below; the highest index in use is 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar is included directly under the root, slot 0, and its binding lands in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_on_boarding_screen, 2);
        sViewsWithIds.put(R.id.ll_progress, 3);
        sViewsWithIds.put(R.id.iv_one, 4);
        sViewsWithIds.put(R.id.iv_two, 5);
        sViewsWithIds.put(R.id.iv_three, 6);
        sViewsWithIds.put(R.id.iv_four, 7);
        sViewsWithIds.put(R.id.iv_five, 8);
        sViewsWithIds.put(R.id.ll_get_started, 9);
    }

    public ActivityOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, for the toolbar. The casts follow the base constructor order,
        // so ivFive comes from slot 8 and ivOne from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (LayoutToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // onBoardingRoot is slot 0 and is not in sViewsWithIds, so it was found by tag; the tag is
        // reset once mapping is done.
        this.onBoardingRoot.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // The last step; the toolbar is linked first so the invalidation reaches it.
        invalidateAll();
    }

    /**
     * This binding's own flag is 0x2, but its value only matters as nonzero, since
     * hasPendingBindings compares against 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the toolbar; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(LayoutToolbarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // A whole toolbar change ORs in 0x1 and returns true, so a rebind follows.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared first, so changes raised while the toolbar runs stay pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
