/*
 * Exposes the title text and recycler view of an RJ page whose root is a NestedScrollView. No data
 * is bound, so a rebind only clears the single dirty flag, and the caller sets up the list and
 * title through the public fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.radiocapital.R;

public class RjPageBinding extends RjPageBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  private final NestedScrollView root;

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // The title goes to slot 1 and the recycler to slot 2, with the root in slot 0, giving the
    // array size of 3 passed to mapBindings.
    sViewsWithIds.put(R.id.rj_page_title, 1);
    sViewsWithIds.put(R.id.rj_recycler_view, 2);
  }

  public RjPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RjPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
    this.root = (NestedScrollView) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
