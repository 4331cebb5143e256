/*
 * Adapts a list of RJItem values to cards inflated from rj_card, whose RjCardBinding gets each
 * row's item and the one shared ItemClickListener as its presenter. The adapter sets no listener
 * on any view itself, so click wiring lives in the layout's binding. It keeps the caller's list
 * reference as it is.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RjCardBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.RJItem;

import java.util.List;

/**
 * Presenter cards: each binds its item and the click listener.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

    public interface ItemClickListener {
        void onPhotoClick(RJItem item);
    }

    private final List<RJItem> items;
    private final ItemClickListener listener;

    public PhotoAdapter(List<RJItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rj_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.setPresenter(listener);
        // Applying the bindings now, not at the next frame, keeps a recycled card from briefly
        // showing the previous row's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RjCardBinding binding;

        Holder(RjCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
