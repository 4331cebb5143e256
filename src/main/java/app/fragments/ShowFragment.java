/*
 * Builds a home screen with an image slider of recent shows on top and a two-column grid of
 * featured shows below. After the view model is obtained in onActivityCreated, setupViews sizes
 * the slider from the screen width and observes two LiveData streams: featured shows replace the
 * grid's adapter, and each recent-slider list adds slides. Tapping a grid item calls back into
 * showDetails, which shows the show's banner, name, host and description in a bottom sheet.
 */
package app.fragments;

import app.viewmodel.HomeViewModel;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.HomeFragmentBinding;
import app.binding.ShowDetailBaseBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.ShowItem;
import com.calretor.radiocapital.model.Slider;
import com.calretor.radiocapital.utils.GlideHelper;
import com.calretor.radiocapital.utils.GridSpacingItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import java.util.List;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import com.bumptech.glide.load.engine.GlideException;

import adapter.ShowAdapter;

import logging.Logger;

public class ShowFragment extends Fragment implements ShowAdapter.ShowListener {

    private HomeFragmentBinding binding;

    private HomeViewModel viewModel;

    public static ShowFragment newInstance() {
        return new ShowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.show_fragment, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        setupViews();
    }

    private void setupViews() {
        final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Keeps a fixed aspect ratio for the slider; a 1080-pixel-wide screen gives 1080 × 0.626 =
        // 676.08, truncated to 676 pixels.
        final int height = (int) (width * 0.626);
        binding.slider.getLayoutParams().height = height;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
        binding.showRecyclerView.setLayoutManager(gridLayoutManager);
        binding.showRecyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().
                getDimensionPixelSize(R.dimen.photos_list_spacing), 2));

        // The two streams are independent, so the grid and the slider fill in whichever order
        // their data arrives.
        viewModel.getFeaturedShows().observe(this.getViewLifecycleOwner(), this::showPhotos);
        viewModel.getRecentShows().observe(this.getViewLifecycleOwner(), this::addSliders);
    }

    private void showPhotos(List<ShowItem> items) {
        binding.showRecyclerView.setAdapter(new ShowAdapter(items, this));
    }

    private void addSliders(List<Slider> sliders) {
        // A null or empty list leaves the slider as it is.
        if (sliders == null || sliders.size() == 0) return;

        // Each emitted list adds one slide per item to the slides already in the slider.
        for (Slider item : sliders) {
            // requireContext throws if the fragment is not attached, unlike the null check used in
            // showDetails.
            BaseSliderView slide = new DefaultSliderView(requireContext());
            slide.image(item.getUrl());
            binding.slider.addSlider(slide);

            // Logs each slide's image URL as it is added.
            Logger.log(item.getUrl());
        }
    }

    @Override
    public void showDetails(ShowItem showItem) {
        // Without a non-null context from getContext(), the dialog cannot be built, so the click is
        // ignored.
        if (getContext() == null) return;

        // Reuses the schedule details layout, so the sheet looks the same as the one opened from
        // the schedule list.
        ShowDetailBaseBinding binder = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.schedule_details_view, null, false);

        BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        bottomSheet.setContentView(binder.getRoot());

        // A null show still builds the empty dialog but never shows it.
        if (showItem != null) {
            GlideHelper
                    .getGlideRequests(getContext())
                    .load(showItem.getBanner())
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks hide the progress bar and return false, so Glide still
                        // sets the loaded image or error state itself.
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

}
