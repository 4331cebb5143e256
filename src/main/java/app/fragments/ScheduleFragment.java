/*
 * Lists schedule entries in a single column and lets the user open a show's details or toggle an
 * alarm on an entry. setupViews installs one long-lived adapter that starts empty and is refilled
 * through setItems whenever ScheduleViewModel emits a new schedule. The adapter calls back into
 * onItemClick and onAlarmToggle; the first looks up the matching show in the view model and shows
 * it in a bottom sheet, and the second toggles the favourite in the view model and updates that
 * row in the adapter. A "view all" button launches ScheduleActivity.
 */
package app.fragments;

import app.viewmodel.ScheduleViewModel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ScheduleFragmentBinding;
import app.binding.ShowDetailBaseBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.model.ShowItem;
import com.calretor.radiocapital.utils.GlideHelper;
import com.calretor.radiocapital.utils.GridSpacingItemDecoration;
import com.calretor.radiocapital.view.activity.ScheduleActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.GlideException;

import adapter.ScheduleActions;

public class ScheduleFragment extends Fragment implements ScheduleActions.ItemListener {

    private ScheduleFragmentBinding binding;

    private ScheduleViewModel viewModel;

    /**
     * Kept as a field so submitSchedule and onAlarmToggle update the same adapter the list
     * displays.
     */
    private ScheduleActions adapter;

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.schedule_fragment, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setupViews, which observes this view model.
        viewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        setupViews();
    }

    private void setupViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().
                getDimensionPixelSize(R.dimen.photos_list_spacing), 1));

        // Starts with an empty list, so the screen shows no rows until the first schedule arrives.
        adapter = new ScheduleActions(new ArrayList<ScheduleItem>(), this);
        binding.recyclerView.setAdapter(adapter);

        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getScheduleData().observe(this.getViewLifecycleOwner(), this::submitSchedule);
        binding.viewAll.setOnClickListener(this::onScheduleButtonClick);
    }

    private void submitSchedule(List<ScheduleItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void onItemClick(ScheduleItem scheduleItem) {
        if (getContext() == null) return;

        // May return null, which is handled below by not showing the sheet.
        ShowItem showItem = viewModel.findShowFor(scheduleItem);
        ShowDetailBaseBinding binder = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.schedule_details_view, null, false);

        // The dialog is built before the null check, but it is shown only when a matching show was
        // found.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        bottomSheet.setContentView(binder.getRoot());

        if (showItem != null) {
            // The listener hides the progress bar whether the banner loads or fails; returning
            // false in both callbacks lets Glide go on to set the image or error state on the
            // target.
            GlideHelper
                    .getGlideRequests(getContext())
                    .load(showItem.getBanner())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binder.picImage);

            binder.nameText.setText(showItem.getShowName());
            binder.hostText.setText(showItem.getHost());
            binder.infoText.setText(showItem.getDescription());

            bottomSheet.show();
        }
    }

    private void onScheduleButtonClick(View view) {
        // Opens the separate full schedule screen with an explicit intent.
        startActivity(new Intent(this.getContext(), ScheduleActivity.class));
    }

    @Override
    public void onAlarmToggle(ScheduleItem scheduleItem, int position) {
        // toggleFavorite leaves isFavourite unchanged, so the toast text and the alarm state below
        // read the state from before the toggle.
        viewModel.toggleFavorite(scheduleItem);

        String text = scheduleItem.isFavourite() ?
                "Alarm Remove For " + scheduleItem.getShowName() :
                "Alarm Set For " + scheduleItem.getShowName();

        Toast.makeText(this.getContext(), text, Toast.LENGTH_SHORT).show();

        // Passes the negation of that earlier isFavourite value.
        adapter.setFavourite(position, !scheduleItem.isFavourite());
    }
}
