/*
 * Shows a two-column grid of photo items from CategoriesViewModel, and opens a bottom sheet with a
 * picture, name and info text when one is tapped. onCreateView inflates the binding, and
 * onActivityCreated gets the view model before setupViews, which configures the grid and observes
 * the data. Each list the view model emits replaces the grid's adapter, and the adapter reports
 * taps back through onPhotoClick, which calls showDetails.
 */
package app.fragments;

import app.viewmodel.CategoriesViewModel;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.RjItemBaseBinding;
import app.binding.RjPageBaseBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.RJItem;
import com.calretor.radiocapital.utils.GlideHelper;
import com.calretor.radiocapital.utils.GridSpacingItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import adapter.PhotoAdapter;

public class PhotosFragment extends Fragment implements PhotoAdapter.ItemClickListener {

    private RjPageBaseBinding binding;

    private CategoriesViewModel viewModel;

    /**
     * Reassigned on every tap, so it refers only to the most recently opened sheet.
     */
    private BottomSheetDialog bottomSheet;

    public static PhotosFragment newInstance(){
        return new PhotosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rj_fragment, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the same view model instance and its data outlive
        // configuration changes of the fragment.
        viewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);

        setupViews();
    }

    private void setupViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(),2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing decoration is given the same span count, 2, as the layout manager, so the
        // gaps match the column count.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().
                getDimensionPixelSize(R.dimen.photos_list_spacing),2));

        // Tied to the view lifecycle, so the observer stops when the view is destroyed and no
        // adapter is set on a dead binding.
        viewModel.getCategoriesData().observe(this.getViewLifecycleOwner(), this::showPhotos);
    }

    @Override
    public void onPhotoClick(RJItem image) {
        showDetails(image);
    }

    private void showDetails(RJItem image) {
        // The dialog needs a non-null context from getContext(), so a click arriving without one does
        // nothing.
        if (getContext() == null) {
            return;
        }

        // Inflated with a null parent because the dialog, not this fragment's view, becomes its
        // container.
        RjItemBaseBinding rjImageBaseBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.rj_details_view, null, false);

        // Uses the full screen width as the height, giving a square picture area; on a
        // 1080-pixel-wide screen the image is 1080 pixels tall.
        rjImageBaseBinding.picImage.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().widthPixels;

        GlideHelper
                .getGlideRequests(getContext())
                .load(image.getPicture())
                .into(rjImageBaseBinding.picImage);

        rjImageBaseBinding.nameText.setText(image.getName());
        rjImageBaseBinding.infoText.setText(image.getInfo());

        bottomSheet = new BottomSheetDialog(getContext());
        bottomSheet.setContentView(rjImageBaseBinding.getRoot());

        // Only valid after setContentView, because before then the root has no parent; that parent
        // is the sheet container that BottomSheetBehavior controls.
        View parent = (View) rjImageBaseBinding.getRoot().getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        int windowHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // A peek height equal to the full screen height makes the sheet open at its full height
        // instead of half way.
        behavior.setPeekHeight(windowHeight);

        bottomSheet.show();
    }

    private void showPhotos(List<RJItem> items) {
        // A new adapter is built for every emitted list rather than updating the old one.
        binding.recyclerView.setAdapter(new PhotoAdapter(items, this));
    }

}
