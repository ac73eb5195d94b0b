/*
 * Concrete binding for fragment_inspiration that finds the layout's views by id, hands them to the
 * parent constructor, and tracks pending work in one dirty-flag word. invalidateAll marks the
 * binding dirty and asks for a rebind. executeBindings later only clears the flags and pushes no
 * value into any view. setVariable routes the viewModel id to setViewModel, which just stores the
 * reference.
 */
package com.talvator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvator.BR;
import com.talvator.R;
import com.talvator.ui.dashboard.inspiration.InspirationViewModel;

public class FragmentInspirationBindingImpl extends FragmentInspirationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root view is not in this map because it fills slot 0 of the bindings array; the ids
        // take slots 1 to 3, so mapBindings needs 4 slots.
        sViewsWithIds.put(R.id.iv_strip, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_inspiration, 3);
    }

    public FragmentInspirationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot numbers, not the parameter order: rvInspiration is slot 3 and
     * swipeRefresh is slot 2, so changing the map means changing these indexes too.
     */
    private FragmentInspirationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        // Clears the layout tag left on the root by inflation, before setRootTag stores this
        // binding on the root.
        this.clMain.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 0x2
        // and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still due; the read is locked like the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; a value of the wrong type throws ClassCastException
        // at the cast, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((InspirationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InspirationViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
