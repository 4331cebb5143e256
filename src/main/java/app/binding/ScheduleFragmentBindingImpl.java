/*
 * Binds ScheduleFragmentBinding to a layout whose root is a NestedScrollView. mapBindings fills
 * four slots, with the root in slot 0 and the three ids from sViewsWithIds in slots 1 to 3. The
 * private constructor casts slot 2 to recyclerView, slot 1 to scheduleTitle and slot 3 to viewAll.
 * Nothing is bound to data, so executeBindings() just clears the flags that the constructor's
 * markDirty() set.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;

public class ScheduleFragmentBindingImpl extends ScheduleFragmentBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_title, 1);
        sViewsWithIds.put(R.id.schedule_recycler_view, 2);
        sViewsWithIds.put(R.id.view_all, 3);
    }

    private final NestedScrollView scrollView;

    /**
     * -1 sets every bit, so hasPendingBindings() returns true until the first executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slot numbers, which is why
        // slot 2 comes before slot 1.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.Button) bindings[3]);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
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
            // Replaces any pending bits with 0x1 before scheduling a rebind. executeBindings()
            // does not look at which bits are set, so one bit is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
