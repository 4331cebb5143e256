/*
 * Stores the three views of a schedule card, a RecyclerView, a title TextView and a view-all
 * Button, as public final fields that the subclass constructor fills once. It has the same shape
 * as ScheduleFragmentBinding but is a separate type.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleCardBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final Button viewAllButton;

    protected ScheduleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, TextView titleText, Button viewAllButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.viewAllButton = viewAllButton;
    }
}
