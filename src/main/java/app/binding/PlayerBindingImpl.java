/*
 * Builds a PlayerBinding from an inflated player layout. mapBindings gathers a 10-slot array in
 * which slot 0 is the root ConstraintLayout and slots 1 to 9 are the views listed in
 * sViewsWithIds. The private constructor casts each slot to its field. No view is bound to data,
 * so a binding pass just resets mDirtyFlags to zero, after which hasPendingBindings() returns
 * false until markDirty() is called again.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;

public class PlayerBindingImpl extends PlayerBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots, not to field order. For example, logo is slot 2 yet becomes the first
        // view argument, logoImage.
        sViewsWithIds.put(R.id.visualizerIcon, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.playPauseBtn, 3);
        sViewsWithIds.put(R.id.play_progress, 4);
        sViewsWithIds.put(R.id.warningView, 5);
        sViewsWithIds.put(R.id.no_internet_icon, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.warning_message, 8);
        sViewsWithIds.put(R.id.visualizer, 9);
    }

    /**
     * The initial value of -1 marks the binding as pending even before the constructor runs
     * markDirty().
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.ProgressBar) bindings[7]
                , (com.chibde.visualizer.BarVisualizer) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[5]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it. setRootTag then records this
        // binding on the root under a separate key.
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
        // Overwrites all bits with one; hasPendingBindings() stays true until the next pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
