/*
 * Declares the bottom layer, subtitle and image views of an RJ card, and keeps the item and click
 * presenter that a subclass stores through the two abstract setters and reads when it redraws or
 * handles a click.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calretor.radiocapital.model.RJItem;

import adapter.PhotoAdapter;

public abstract class RjCardBaseBinding extends ViewDataBinding {
  public final View bottomLayer;

  public final TextView subtitleText;

  public final ImageView imageView;

  protected RJItem mItem;

  protected PhotoAdapter.ItemClickListener mPresenter;

  protected RjCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLayer, TextView subtitleText, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayer = bottomLayer;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
  }

  public abstract void setItem(RJItem item);

  public abstract void setPresenter(PhotoAdapter.ItemClickListener presenter);
}
