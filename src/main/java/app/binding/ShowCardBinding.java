/*
 * Maps a show card layout under a CardView to typed view fields without binding any data, so a
 * rebind only clears the one dirty flag and the caller writes to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.calretor.radiocapital.R;

public class ShowCardBinding extends ShowCardBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  private final CardView card;

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots are logo 1, name 2, hosted-by 3 and description 4, with the card at 0. The constructor
    // hands them to the base in the order hosted-by, name, description, logo, so the casts must
    // follow that order.
    sViewsWithIds.put(R.id.show_logo, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.hosted_by, 3);
    sViewsWithIds.put(R.id.show_description, 4);
  }

  public ShowCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ShowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[1]);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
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
