/*
 * Base for the RJ page binding that publishes its title text and recycler view as final fields;
 * the subclass supplies the concrete views found in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RjPageBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView recyclerView;

  protected RjPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}
