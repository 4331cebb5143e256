/*
 * Adapts ScheduleItem rows to schedule_item views through RjScheduleBinding. Each row's binding
 * gets its item, its position, the listener, and the show list that the constructor reads once
 * from the AppResponse stored under "app_data". ItemListener.onAlarmToggle carries a position, and
 * setFavourite takes the same position to change that item and redraw only its row. setItems swaps
 * the whole list and redraws every row.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RjScheduleBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.model.ShowItem;
import com.calretor.radiocapital.utils.PreferenceStore;

import java.util.List;

/**
 * Schedule rows: each binds its item, position and listener, and the stored show list from which
 * the binding takes the row's cover.
 */
public class ScheduleActions extends RecyclerView.Adapter<ScheduleActions.Holder> {

    public interface ItemListener {
        void onItemClick(ScheduleItem item);

        void onAlarmToggle(ScheduleItem item, int position);
    }

    private List<ScheduleItem> items;
    private final ItemListener listener;
    private final List<ShowItem> shows;

    public ScheduleActions(List<ScheduleItem> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
        // The shows are read only here, so later changes to the stored data reach no row until a
        // new adapter is built. With nothing stored, every binding gets null.
        final AppResponse response = PreferenceStore.getInstance().getObject("app_data", AppResponse.class);
        this.shows = response != null ? response.getShowDetails() : null;
    }

    public void setItems(List<ScheduleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setFavourite(int position, boolean favourite) {
        // The position must lie within the current list, or List.get throws. The item is changed
        // in place, so the caller's list sees the change too.
        items.get(position).setFavourite(favourite);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.schedule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.setPosition(position);
        holder.binding.setListener(listener);
        holder.binding.setDates(shows);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; pass an empty list for no rows.
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RjScheduleBinding binding;

        Holder(RjScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
