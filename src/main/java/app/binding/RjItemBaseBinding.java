/*
 * Base for the RJ item binding, holding the info, name and picture views as public final fields
 * that callers write to directly; it declares no data variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RjItemBaseBinding extends ViewDataBinding {
  public final TextView infoText;

  public final TextView nameText;

  public final ImageView picImage;

  protected RjItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, TextView nameText, ImageView picImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.nameText = nameText;
    this.picImage = picImage;
  }
}
