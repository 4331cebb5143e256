/*
 * Holds the views of a schedule screen, a RecyclerView, a title TextView and a view-all Button, as
 * public final fields set once by the subclass constructor. Its field names (scheduleTitle,
 * viewAll) differ from ScheduleCardBinding's, though the views map from the same ids.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView scheduleTitle;

    public final Button viewAll;

    protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView recyclerView, TextView scheduleTitle, Button viewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scheduleTitle = scheduleTitle;
        this.viewAll = viewAll;
    }
}
