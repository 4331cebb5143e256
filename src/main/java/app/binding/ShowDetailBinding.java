/*
 * Maps a show detail screen rooted in a CoordinatorLayout to typed views. Nothing is bound from
 * data, and executeBindings only resets the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.calretor.radiocapital.R;

public class ShowDetailBinding extends ShowDetailBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout root;

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // The picture is slot 1, progress 2, name 3, host 4 and info 5, with the root at 0, which
    // gives the six-slot array passed to mapBindings.
    sViewsWithIds.put(R.id.show_pic, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.show_name, 3);
    sViewsWithIds.put(R.id.show_host, 4);
    sViewsWithIds.put(R.id.show_info, 5);
  }

  public ShowDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ShowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes its parameters in the order progress, host, info, name, picture, hence slots
    // 2, 4, 5, 3 and 1. Reordering either list without the other would bind the wrong view or fail
    // the cast.
    super(bindingComponent, root, 0, (ProgressBar) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1]);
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
