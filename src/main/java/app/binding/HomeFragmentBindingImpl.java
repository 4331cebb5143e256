/*
 * Wires HomeFragmentBinding to an inflated home layout. mapBindings gathers three slots: the
 * ConstraintLayout root in slot 0, the slider in slot 1 and the RecyclerView in slot 2, and the
 * private constructor hands them on. No view is bound to data, so executeBindings() only resets
 * the dirty flags raised by markDirty() and by the initial -1.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.show_recycler_view, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work from construction
     * until its first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.daimajia.slider.library.SliderLayout) bindings[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it. setRootTag then attaches this
        // binding to the root under a separate tag key.
        this.rootLayout.setTag(null);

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
            // Overwrites rather than ORs; the single bit just keeps hasPendingBindings() true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
