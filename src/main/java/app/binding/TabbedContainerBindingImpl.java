/*
 * Binds TabbedContainerBinding to its layout. mapBindings fills five slots: the root
 * CoordinatorLayout in slot 0 and, through sViewsWithIds, the app bar, toolbar, tabs and pager in
 * slots 1 to 4. The root goes into the inherited coordinator field, and the constructor clears its
 * tag through that field. executeBindings() only clears the flags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;

public class TabbedContainerBindingImpl extends TabbedContainerBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    /**
     * Begins at -1, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public TabbedContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TabbedContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );

        // Clears the tag that mapBindings read on the root, reaching the root through the
        // inherited coordinator field. setRootTag then stores this binding on the root under its
        // own key.
        this.coordinator.setTag(null);

        setRootTag(root);

        // invalidate all target flags
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Overwrites all bits with one; hasPendingBindings() stays true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
