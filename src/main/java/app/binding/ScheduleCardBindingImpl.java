/*
 * Binds ScheduleCardBinding to an inflated card layout whose root is a ConstraintLayout.
 * mapBindings returns four slots: the root in slot 0 and, per sViewsWithIds, the title in slot 1,
 * the RecyclerView in slot 2 and the button in slot 3. The constructor passes them in field order.
 * executeBindings() only zeroes the flags, because nothing in the layout is bound to data.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;

public class ScheduleCardBindingImpl extends ScheduleCardBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ScheduleFragmentBindingImpl uses the same three ids with the same slot numbers, so both
        // bindings take their views from matching slots.
        sViewsWithIds.put(R.id.schedule_title, 1);
        sViewsWithIds.put(R.id.schedule_recycler_view, 2);
        sViewsWithIds.put(R.id.view_all, 3);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ScheduleCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ScheduleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[3]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings read from the root before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);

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
        // Overwrites all bits with one; hasPendingBindings() stays true until the next pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
