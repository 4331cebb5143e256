/*
 * Binds SplashBinding to a layout with a ConstraintLayout root and one image. mapBindings fills
 * two slots: the root in slot 0 and the image found by R.id.splashImage in slot 1. The constructor
 * casts both, clears the root's tag and calls markDirty() so that a rebind is scheduled.
 * executeBindings() only zeroes the flags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;

public class SplashBindingImpl extends SplashBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splashImage, 1);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() returns true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 must be the highest slot in sViewsWithIds plus one. With a count of 1, the
        // array would have a single element and the bindings[1] read below would fall outside it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (android.widget.ImageView) bindings[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
