/*
 * Adapts ShowItem values to show_card views. Each bind loads the logo through ImageUtils, sets the
 * name, host and description texts, and adds a row click that passes the bound item to
 * ShowListener.showDetails. All of a row's views are filled in onBindViewHolder, so every bind
 * overwrites whatever a recycled holder showed before.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShowCardBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.ShowItem;
import com.calretor.radiocapital.utils.ImageUtils;

import java.util.List;

/**
 * Show cards. Their binding binds nothing, so the adapter fills the views and the click itself.
 */
public class ShowAdapter extends RecyclerView.Adapter<ShowAdapter.Holder> {

    public interface ShowListener {
        void showDetails(ShowItem showItem);
    }

    private final List<ShowItem> items;
    private final ShowListener listener;

    public ShowAdapter(List<ShowItem> items, ShowListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.show_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ShowItem item = items.get(position);
        ImageUtils.loadImageUrl(holder.binding.logoImage, item.getLogo());
        holder.binding.nameText.setText(item.getShowName());
        holder.binding.hostedByText.setText(item.getHost());
        holder.binding.descriptionText.setText(item.getDescription());
        // A new lambda captures this row's item on every bind and replaces the recycled view's
        // earlier listener, so a tap reports the item now on screen.
        holder.binding.getRoot().setOnClickListener(v -> listener.showDetails(item));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ShowCardBinding binding;

        Holder(ShowCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
