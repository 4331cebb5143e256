/*
 * Base for the show card binding, exposing the hosted-by, name, description and logo views as
 * public final fields that the caller fills directly; the subclass passes in the views found in
 * the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShowCardBaseBinding extends ViewDataBinding {
  public final TextView hostedByText;

  public final TextView nameText;

  public final TextView descriptionText;

  public final ImageView logoImage;

  protected ShowCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hostedByText, TextView nameText, TextView descriptionText, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostedByText = hostedByText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.logoImage = logoImage;
  }
}
