/*
 * Weekly schedule screen: a ViewPager2 with seven day tabs, each page a ScheduleDayFragment
 * listing that day's shows. onCreate fills the static scheduleItems from the stored "app_data"
 * response, falling back to the bundled schedule.json. The fragments filter that shared list by
 * day name, so it must be set before any page populates. Tapping a show opens a bottom sheet with
 * its details, looked up by show id. The alarm toggle calls ScheduleUtils to set or cancel a daily
 * reminder and flips the item's favourite state in the adapter.
 */
package com.calretor.radiocapital.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding.ScheduleCardBinding;
import app.binding.ShowDetailBaseBinding;
import app.binding.TabbedContainerBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.model.ShowItem;
import com.calretor.radiocapital.utils.GlideHelper;
import com.calretor.radiocapital.utils.GridSpacingItemDecoration;
import com.calretor.radiocapital.utils.PreferenceStore;
import com.calretor.radiocapital.utils.ScheduleUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import logging.Logger;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import adapter.ScheduleActions;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends AppCompatActivity {

    /**
     * Position 0 is Saturday; tab titles and page contents both index this order, and
     * ScheduleDayFragment keeps its own copy that must list the days in the same order.
     */
    private static String[] dayNames = new String[]{"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday","Thursday", "Friday"};
    /**
     * Static so the nested static fragment can read it; replaced on each onCreate.
     */
    private static List<ScheduleItem> scheduleItems;


    private static void configureTab(TabLayout.Tab tab, int position){
        tab.setText(dayNames[position]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final TabbedContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Schedule");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

       final AppResponse response = PreferenceStore.getInstance().getObject("app_data",AppResponse.class);

        scheduleItems = response != null ? response.getSchedule() : ScheduleUtils.loadJsonList(this, "schedule.json", ScheduleItem[].class);

        final SchedulePagerAdapter pagerAdapter = new SchedulePagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);

        // Tab position i gets dayNames[i], matching the page created for position i.
        new TabLayoutMediator(binding.tabs,binding.viewPager, (tab, position) -> ScheduleActivity.configureTab(tab, position)).attach();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, closing this screen.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    public class SchedulePagerAdapter extends FragmentStateAdapter {

        SchedulePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Each page gets its position as its section number, which selects its day.
            return ScheduleDayFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return dayNames.length;
        }
    }

    public static class ScheduleDayFragment extends Fragment implements ScheduleActions.ItemListener {

        private ScheduleCardBinding binding;
        /**
         * Holds only this page's items; the adapter is built over this same list.
         */
        private List<ScheduleItem> items = new ArrayList<>();
        private String[] dayNames = new String[]{"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday","Thursday", "Friday"};
        private ScheduleActions adapter;

        private void loadSectionItems() {

            if(getArguments() != null) {
                final int section = getArguments().getInt("section_number");
                // Clearing first keeps the list from repeating items if the section loads again.
                items.clear();
                // For example, section 2 loads "Monday".
                populateDay(dayNames[section]);
            }
        }

        private void showDetailsDialog(ScheduleItem item) {

            // Returns when the fragment is detached, since the dialog and the image loader need a
            // context.
            if(getContext() == null) {
                return;
            }
            final ShowDetailBaseBinding detailBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.schedule_details_view, null, false);

            final AppResponse response = PreferenceStore.getInstance().getObject("app_data",AppResponse.class);

            // Show details come from the same stored response as the schedule, or from
            // show_details.json when none is stored.
            final List<ShowItem> showItems = response != null ? response.getShowDetails(): ScheduleUtils.loadJsonList(getContext(), "show_details.json", ShowItem[].class);


            Logger.verbose(showItems.toString());

            for (ShowItem showItem : showItems) {

                // Only the first show whose id equals the item's show id is displayed; with no
                // match, no dialog opens.
                if (TextUtils.equals(showItem.getId(), item.getShowId())) {

                    // The listener hides the progress bar on both failure and success, and returns
                    // false so Glide still handles the target itself.
                    GlideHelper.getGlideRequests(getContext()).load(showItem.getBanner()).listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    detailBinding.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
                                }

                                public boolean handleResource(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    detailBinding.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(detailBinding.picImage);
                    detailBinding.nameText.setText(showItem.getShowName());
                    detailBinding.hostText.setText(showItem.getHost());
                    detailBinding.infoText.setText(showItem.getDescription());

                    final BottomSheetDialog dialog = new BottomSheetDialog(getContext());

                    dialog.setContentView(detailBinding.getRoot());
                    dialog.show();

                    break;
                }
            }
        }

        private void navigateToSchedule(View v) {
            // Opens another ScheduleActivity on top of this one.
            startActivity(new Intent(getContext(), ScheduleActivity.class));
        }

        static ScheduleDayFragment newInstance(int sectionNumber) {

            ScheduleDayFragment fragment = new ScheduleDayFragment();
            Bundle args = new Bundle();
            // Read back by loadSectionItems under the same key.
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Runs after onCreateView, so binding is ready when populateDay uses it.
            loadSectionItems();
        }

        private void populateDay(String day) {

            for (ScheduleItem item: scheduleItems) {

                // An exact string match on the day name, so an item's day must be spelled as in
                // dayNames.
                if(TextUtils.equals(item.getDay(),day)) {

                    items.add(item);
                }

                Logger.debug(items.toString());
            }
            // A one-span grid lays the shows out as a single column, with spacing from
            // GridSpacingItemDecoration.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
            binding.recyclerView.setLayoutManager(manager);

            int spanCount = 1;
            int spacing = getResources().getDimensionPixelSize(R.dimen.photos_list_spacing);

            binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing,spanCount));
            adapter = new ScheduleActions(items, this);
            binding.recyclerView.setAdapter(adapter);

            binding.viewAllButton.setOnClickListener(this::navigateToSchedule);
        }

        @Override
        public void onItemClick(ScheduleItem item) {
            showDetailsDialog(item);
        }

        @Override
        public void onAlarmToggle(ScheduleItem item, int position) {

            // isFavourite is read before the adapter flips it, so a favourite item is cancelled
            // and reported as removed, and a non-favourite one is scheduled.
            if(item.isFavourite()) {
                ScheduleUtils.cancelAlarm(item.getShowId());
            }else {
                ScheduleUtils.setAlarm(item);
            }

            final String statusMsg = item.isFavourite() ? "Alarm Remove For " : "Alarm Set For ";
            String msg = statusMsg + item.getShowName();
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

            // The flag flips last, after the alarm call and the message have both used the old
            // value.
            adapter.setFavourite(position, !item.isFavourite());
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);
            return binding.getRoot();
        }


    }
}
