package com.talvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

/**
 * Concrete binding for the gratitude entry screen. It resolves the views and keeps the included
 * toolbar in step.
 */
public class ActivityWriteGratitudeBindingImpl extends ActivityWriteGratitudeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 root, 1 toolbar container, 2 toolbar binding, 3 to 6 the views with ids
        // below. This must match the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_gratitude"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_gratitude});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_camera, 4);
        sViewsWithIds.put(R.id.iv_selected, 5);
        sViewsWithIds.put(R.id.et_text, 6);
    }

    public ActivityWriteGratitudeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot indexes used below depend on this mapping. Changing the layout means changing both
        // tables and the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWriteGratitudeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: field 0 is the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.talvator.databinding.LayoutToolbarGratitudeBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.clMain.setTag(null);
        this.rlToolbar.setTag(null);
        // Links the toolbar so its bindings run when this binding runs.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. 0x1 comes only from toolbar changes.
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 is handled. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.talvator.ui.dashboard.gratitude.GratitudeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.dashboard.gratitude.GratitudeViewModel ViewModel) {
        // Only stored. No expression reads it, so no rebind is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.talvator.databinding.LayoutToolbarGratitudeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.talvator.databinding.LayoutToolbarGratitudeBinding ToolBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Marks pending work so hasPendingBindings returns true until the next
                        // execution.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so changes made during that run are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
