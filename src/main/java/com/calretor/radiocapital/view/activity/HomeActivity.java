/*
 * Main screen that swaps four content fragments under a bottom navigation bar and drives a
 * play/pause control through a PlayerViewModel. setupViews, called from onCreate, creates the view
 * model, the exit snackbar and the listeners, so onResume and onBackPressed rely on it having run.
 * Play state reaches the UI along one path: the view model's LiveData calls updatePlayState, and
 * both the button and the "Player_Update" broadcast receiver feed state back into the view model.
 * Only the first non-null app data loads the schedule fragment, guarded by dataLoaded.
 */
package com.calretor.radiocapital.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.PlayerViewModel;
import app.binding.MainActivityBinding;
import app.fragments.ContactFragment;
import app.fragments.PhotosFragment;
import app.fragments.ScheduleFragment;
import app.fragments.ShowFragment;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.utils.GlideHelper;
import com.calretor.radiocapital.utils.PreferenceStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import logging.Logger;

public class HomeActivity extends AppCompatActivity {

    private MainActivityBinding binding;
    private BottomNavigationView.OnNavigationItemSelectedListener navSelectedListener = this::onNavItemSelected;
    private BottomNavigationView.OnNavigationItemReselectedListener navReselectedListener = HomeActivity::onNavItemReselected;
    private Snackbar snackbar;
    private PlayerViewModel viewModel;
    /**
     * isPlaying mirrors the last known player state and is passed to togglePlayback; dataLoaded
     * keeps the initial fragment from being replaced on every later data emission.
     */
    private boolean isPlaying, dataLoaded;


    @Override
    public void onBackPressed() {

        // Back exits only while the snackbar from a previous press is still shown; otherwise the
        // press just shows it, giving a press-twice-to-exit flow within the snackbar's long
        // duration.
        if(snackbar.isShown()) {
            super.onBackPressed();
        }
        else {
            snackbar.show();
        }
    }

    private void onAppDataLoaded(AppResponse response) {

        if(response != null) {
            // Only the first non-null response shows the schedule fragment and the current show
            // title; later ones are ignored so the user's tab choice is not overwritten.
            if(!dataLoaded) {
                showFragment(ScheduleFragment.newInstance());
                binding.currentShowTitle.setText(viewModel.getCurrentShowName());
                dataLoaded = true;
            }
        }else {
            // A null response shows the loading bar again.
            Toast.makeText(this, "Loading", Toast.LENGTH_SHORT).show();
            binding.setLoading(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setLifecycleOwner(this);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the title on each return, since the current show may have changed while the
        // activity was paused.
        binding.currentShowTitle.setText(viewModel.getCurrentShowName());
    }

    private void updatePlayState(Boolean value) {
        Logger.info("PlayingState : %s", value);
        // A null state leaves the UI untouched.
        if(value != null) {
            isPlaying = value;
            binding.playPauseButton.setImageResource(value? R.drawable.exo_controls_pause : R.drawable.exo_controls_play);
           // Undoes the dimming and spinner set by onPlayClicked, so the button keeps its pending
           // look until a new state arrives.
           binding.playPauseButton.setAlpha(1.0f);
            binding.playProgress.setVisibility(View.GONE);

            int resId = isPlaying ? R.drawable.on : R.drawable.off;
            GlideHelper.getGlideRequests(this).asDrawable().load(resId).into(binding.playPauseState);
        }
    }

    /**
     * Dims the button and shows progress until the resulting state comes back through
     * updatePlayState; togglePlayback receives the current state so it can choose the opposite
     * action.
     */
    private void onPlayClicked(View v) {
        binding.playPauseButton.setAlpha(0.3f);
        binding.playProgress.setVisibility(View.VISIBLE);
        viewModel.togglePlayback(isPlaying);
    }

    private boolean onNavItemSelected(MenuItem menuItem) {

        // Loading is shown first and cleared by showFragment; returning true lets the bar mark the
        // item as selected, while an unlisted item id returns false.
        binding.setLoading(true);
        switch (menuItem.getItemId()) {
            case R.id.schedule: {

                binding.toolbarTitle.setText(R.string.schedule);

                // The tag lookup works because showFragment tags each fragment with its simple
                // class name; a miss creates a new instance.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(ScheduleFragment.class.getSimpleName());
                if(fragment == null) {
                    Logger.info("ScheduleFragment Null");
                    fragment = ScheduleFragment.newInstance();
                }
                showFragment(fragment);
                return true;
            }

            case R.id.rj: {

                binding.toolbarTitle.setText(R.string.rj);

                Fragment fragment = getSupportFragmentManager().findFragmentByTag(PhotosFragment.class.getSimpleName());
                if(fragment == null) {
                    Logger.info("RJFragment Null");
                    fragment = PhotosFragment.newInstance();
                }
                showFragment(fragment);
                return true;
            }


            case R.id.show: {

                binding.toolbarTitle.setText(R.string.show);

                Fragment fragment = getSupportFragmentManager().findFragmentByTag(ShowFragment.class.getSimpleName());
                if(fragment == null) {
                    Logger.info("ShowFragment Null");
                    fragment = ShowFragment.newInstance();
                }
                showFragment(fragment);
                return true;
            }

            case R.id.contact: {

                binding.toolbarTitle.setText(R.string.contact);

                Fragment fragment = getSupportFragmentManager().findFragmentByTag(ContactFragment.class.getSimpleName());
                if(fragment == null) {
                    Logger.info("ContactFragment Null");
                    fragment = ContactFragment.newInstance();
                }
                showFragment(fragment);
                return true;
            }
        }
        return false;
    }

    /**
     * No-op; registering it keeps a reselected tab from running onNavItemSelected and rebuilding
     * the same fragment.
     */
    private static void onNavItemReselected(MenuItem menuItem){}

    private void showFragment(Fragment fragment) {

        // The tag set here is what onNavItemSelected looks up; commit is asynchronous, so the
        // fragment attaches after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).commit();
        binding.setLoading(false);
    }

    private void setupViews() {

        binding.navigation.setOnNavigationItemSelectedListener(navSelectedListener);
        binding.navigation.setOnNavigationItemReselectedListener(navReselectedListener);
        binding.setLoading(true);
        snackbar = Snackbar.make(binding.rootLayout, R.string.press_back_again, Snackbar.LENGTH_LONG);

        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);

        // Seeds the state from the stored "is_playing" flag before the observers attach, so the
        // first emission shows the saved state.
        viewModel.setPlayingState(PreferenceStore.getInstance().getBoolean("is_playing"));

        viewModel.refreshData();
        // Both observers are bound to this activity's lifecycle, so they deliver only while it is
        // at least started.
        viewModel.getResponseData().observe(this, this::onAppDataLoaded);
        viewModel.getPlayingState().observe(this, this::updatePlayState);

        binding.playPauseButton.setOnClickListener(this::onPlayClicked);
    }


    /**
     * Background Player Changes are Broadcasted to all clients and updated via registered receiver
     */
    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Logger.verbose("Broadcast Received");
            // A missing extra reads as false; setting it on the view model routes the change
            // through updatePlayState.
            isPlaying = intent.getBooleanExtra("isPlaying", false);
            viewModel.setPlayingState(isPlaying);
            Toast.makeText(HomeActivity.this, "Broadcast Received  : " + isPlaying, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Handle BroadCast Lifecycle to listen to incoming broadcast Update
     * */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.info("OnStart");
        // Not exported, so only this app's own "Player_Update" broadcasts reach this receiver;
        // registration lasts from onStart to onStop.
        ContextCompat.registerReceiver(this, playerReceiver, new IntentFilter("Player_Update"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info("OnStop");
        // Pairs with the registration in onStart, so the receiver is active only while the
        // activity is visible.
        unregisterReceiver(playerReceiver);
    }
}
