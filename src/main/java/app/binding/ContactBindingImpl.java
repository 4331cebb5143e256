/*
 * Builds a ContactBinding from an inflated contact layout and runs the binding life cycle for it.
 * The public constructor asks ViewDataBinding.mapBindings to collect the views into a 13-slot
 * array, using sViewsWithIds for the views found by id. The private constructor then casts each
 * slot to the field it feeds. No view carries a data expression, so a binding pass only clears the
 * dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.R;

public class ContactBindingImpl extends ContactBinding {

    /**
     * Maps each layout id to its slot in the bindings array. Slots run from 1 to 12, and slot 0
     * holds the root scroll view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sms_logo, 1);
        sViewsWithIds.put(R.id.sms, 2);
        sViewsWithIds.put(R.id.address_logo, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.phn_logo, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.email_logo, 7);
        sViewsWithIds.put(R.id.email, 8);
        sViewsWithIds.put(R.id.icon_fb, 9);
        sViewsWithIds.put(R.id.icon_instagram, 10);
        sViewsWithIds.put(R.id.icon_twitter, 11);
        sViewsWithIds.put(R.id.icon_youtube, 12);
    }

    private final androidx.core.widget.NestedScrollView scrollView;

    private long mDirtyFlags = -1L;

    public ContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, address is slot 4 but the first
        // view argument, and smsLogo is slot 1 but the last.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1]);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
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
            // A single set bit is enough to keep hasPendingBindings() true until the next
            // executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
