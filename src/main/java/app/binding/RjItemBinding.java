/*
 * Gives typed access to the picture, name and info views of an RJ item layout under a
 * CoordinatorLayout root. Nothing is bound from data, so executeBindings only clears the dirty
 * flag, and callers fill the public view fields themselves.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.calretor.radiocapital.R;

public class RjItemBinding extends RjItemBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout root;

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps its view to a slot of the array mapBindings returns: picture to 1, name to 2
    // and info to 3, with the root at 0, which is why the array size is 4.
    sViewsWithIds.put(R.id.rj_pic, 1);
    sViewsWithIds.put(R.id.rj_name, 2);
    sViewsWithIds.put(R.id.rj_info, 3);
  }

  public RjItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RjItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
    this.root = (CoordinatorLayout) bindings[0];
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
