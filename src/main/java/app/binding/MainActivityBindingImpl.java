package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.utils.ImageUtils;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Slots 0 and 1 are absent, so the root layout and the loading bar are found by binding tags.
     * The constructor clears those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.playing_view, 5);
        sViewsWithIds.put(R.id.playPauseBtn, 6);
        sViewsWithIds.put(R.id.play_progress, 7);
        sViewsWithIds.put(R.id.current_show_title, 8);
        sViewsWithIds.put(R.id.playPauseState, 9);
        sViewsWithIds.put(R.id.shadow, 10);
        sViewsWithIds.put(R.id.navigation, 11);
    }

    // bit 0x1: loading changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is one past the highest slot, 11; adding a view means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[1]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ProgressBar) bindings[7]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        this.rootLayout.setTag(null);

        this.loadingBar.setTag(null);

        setRootTag(root);

        // invalidate all target flags
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, then applied outside it. A setLoading
        // arriving mid-pass therefore sets a fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final boolean loadingJavaLangObjectnull = loading;

        // Mask 0x3 covers both bits, so either a loading change or markDirty refreshes the loading
        // bar.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageUtils.setVisible(this.loadingBar, loadingJavaLangObjectnull);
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

    @Override
    public void setLoading(boolean Loading) {
        // The field is written before the bit is set, so a pass started by that bit reads the new
        // value.
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1 bit. 0x2 alone still passes the
            // 0x3 mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
