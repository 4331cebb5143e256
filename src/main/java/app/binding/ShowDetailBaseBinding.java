/*
 * Base for the show detail binding, publishing a progress bar, the host, info and name text, and
 * the show picture as final fields. It holds no data variables, so callers update these views
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShowDetailBaseBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView hostText;

  public final TextView infoText;

  public final TextView nameText;

  public final ImageView picImage;

  protected ShowDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView hostText, TextView infoText, TextView nameText,
      ImageView picImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.hostText = hostText;
    this.infoText = infoText;
    this.nameText = nameText;
    this.picImage = picImage;
  }
}
