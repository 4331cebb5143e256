/*
 * Binds an RJItem to a card: the item's name fills the subtitle, its picture URL is loaded into
 * the image, and a card click hands the item to the presenter. Setters only mark a dirty bit and
 * request a rebind, and executeBindings later redraws just the views those bits cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.RJItem;
import com.calretor.radiocapital.utils.ImageUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapter.PhotoAdapter;

public class RjCardBinding extends RjCardBaseBinding implements BindingClickHandler.ClickCallback {
  private static final SparseIntArray sViewsWithIds;

  private final CardView card;

  private final View.OnClickListener mCallback0;

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the bottom layer is found by id, in slot 3; slots 0 to 2 come from the views the layout
    // tags for binding, and the setTag(null) calls below clear those tags.
    sViewsWithIds.put(R.id.bottom_layer, 3);
  }

  public RjCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RjCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.subtitleText.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    mCallback0 = new BindingClickHandler(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the full rebind, and it is the only bit that attaches the card's click
      // listener.
      mDirtyFlags = 4;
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
  public void setItem(RJItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setPresenter(PhotoAdapter.ItemClickListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String itemPicture = null;
    String itemName = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits in one locked step means a setter that runs meanwhile is not
      // lost, because its bit survives for the next rebind that setter requests.
      mDirtyFlags = 0;
    }
    RJItem item = mItem;

    // 0x5 is the item bit 0x1 plus 0x4, so the presenter bit 0x2 alone redraws nothing, since
    // onClick reads the presenter at click time. A null item clears the subtitle and passes null
    // to loadImageUrl.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
          // read item.picture
          itemPicture = item.getPicture();
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.card.setOnClickListener(mCallback0);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleText, itemName);
      ImageUtils.loadImageUrl(this.imageView, itemPicture);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {


    // item
    RJItem item = mItem;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    PhotoAdapter.ItemClickListener presenter = mPresenter;



    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenter.onPhotoClick(item);
    }
  }
}
