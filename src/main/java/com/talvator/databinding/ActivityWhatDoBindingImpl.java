/*
 * Connects an inflated activity layout to typed view fields and keeps it in step with the toolbar
 * layout it includes. The static tables tell mapBindings which array slot each view goes to. The
 * private constructor casts those slots into the base-class fields, registers the toolbar binding
 * as observed field 0, and then calls invalidateAll. A toolbar change comes in through
 * onFieldChange and sets bit 0x1 in mDirtyFlags. The next executeBindings clears the flags and
 * runs the toolbar's pending bindings; setViewModel only stores its argument.
 */
package com.talvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

public class ActivityWhatDoBindingImpl extends ActivityWhatDoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 is the total slot count and must match the count passed to mapBindings. The view
        // in slot 1 hosts the layout_toolbar include, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Views found only by id get fixed slots from 3 to 10. For example, rv_what_do lands in
        // slot 7 and is later cast to RecyclerView, and btnGetStarted lands in slot 10 and is cast
        // to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollview, 3);
        sViewsWithIds.put(R.id.cl_sec, 4);
        sViewsWithIds.put(R.id.guideline7, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.rv_what_do, 7);
        sViewsWithIds.put(R.id.guideline8, 8);
        sViewsWithIds.put(R.id.ll_get_started, 9);
        sViewsWithIds.put(R.id.btnGetStarted, 10);
    }

    public ActivityWhatDoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled 11-element array, which
        // the private constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWhatDoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which is used by the toolbar. The casts must
        // follow the base constructor's parameter order rather than the slot order: slot 10 comes
        // first and slot 0 second.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.talvator.databinding.LayoutToolbarBinding) bindings[2]
            );
        // These two views were located by their tags instead of by id, so their tags are cleared
        // once mapping is done.
        this.clMain.setTag(null);
        this.rlToolbar.setTag(null);
        // Registers the included binding as local field 0, so its change notices arrive in
        // onFieldChange with that id.
        setContainedBinding(this.toolBar);
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 toolbar bit is
                // replaced by 0x4. The lock keeps the write consistent with onChangeToolBar.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, and requestRebind then schedules executeBindings for
        // both.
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
        // The child is asked only after this binding's own flags are found clear, and that check
        // runs outside the lock.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id changes nothing and reports false. A
        // non-null value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talvator.ui.you.YouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.you.YouViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so nothing refreshes because of this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included toolbar observe the same lifecycle as this
        // binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the toolbar registered by setContainedBinding; any other local field id
                // returns false.
                return onChangeToolBar((com.talvator.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.talvator.databinding.LayoutToolbarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change counts: it sets bit 0x1 and returns true to ask for a
            // rebind. Any other field id returns false.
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
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so a change that arrives meanwhile
            // sets its bit again and shows up in hasPendingBindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
