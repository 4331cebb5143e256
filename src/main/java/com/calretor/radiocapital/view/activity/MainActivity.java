/*
 * Screen with a toolbar showing today's date and a play/pause menu action backed by
 * PlayerViewModel. Play state flows from the view model's LiveData into updatePlayIcon. The
 * "Player_Update" receiver writes broadcast state back into the view model, so both paths end in
 * the same icon update. The menu item may not exist when the first state arrives, so isPlaying
 * holds the value until onCreateOptionsMenu applies it.
 */
package com.calretor.radiocapital.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.PlayerViewModel;
import app.binding.MenuFragmentBinding;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.utils.PreferenceStore;

import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {


    private PlayerViewModel viewModel;
    private MenuFragmentBinding binding;
    private MenuItem playMenuItem;
    private boolean isPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name);
        }

        // The pattern holds a newline, so the text shows a numeric date line and then a
        // weekday-and-month line; Locale.US fixes English day and month names.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy\nEEE, MMM d, yyyy", Locale.US);
        String formattedDate = sdf.format(new Date());
        binding.dateText.setText(formattedDate);

        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);

        // Seeds the view model with the stored "is_playing" flag before the observer attaches.
        viewModel.setPlayingState(PreferenceStore.getInstance().getBoolean("is_playing"));
        viewModel.refreshData();

        viewModel.getPlayingState().observe(this, this::updatePlayIcon);
    }

    private void updatePlayIcon(Boolean value) {

        Logger.info("PlayingState : %s", value);
        // isPlaying always follows the state; one that arrives before the menu is created reaches
        // the icon from onCreateOptionsMenu.
        isPlaying = value;
        if(playMenuItem != null) {
            playMenuItem.setIcon(value ? R.drawable.pause_btn : R.drawable.play_btn);
            // Clearing the action view removes the ProgressBar placed by onOptionsItemSelected and
            // shows the icon again.
            playMenuItem.setActionView(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        playMenuItem = menu.findItem(R.id.play_pause);
        updatePlayIcon(isPlaying);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-reads the item each time the menu is prepared, so later icon updates go to the
        // current menu's item.
        playMenuItem = menu.findItem(R.id.play_pause);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.play_pause) {
            // Passes the current state so the view model can do the opposite, then shows a spinner
            // in place of the icon until updatePlayIcon receives the new state.
            viewModel.togglePlayback(isPlaying);
            playMenuItem.setActionView(new ProgressBar(this));

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Background Player Changes are Broadcasted to all clients and updated via registered receiver
     */
    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Logger.verbose("Broadcast Received");
            // A missing extra reads as false.
            MainActivity.this.isPlaying = intent.getBooleanExtra("isPlaying", false);
            viewModel.setPlayingState(MainActivity.this.isPlaying);
        }
    };

    /**
     * Handle BroadCast Lifecycle to listen to incoming broadcast Update
     * */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.info("OnStart");
        ContextCompat.registerReceiver(this, playerReceiver, new IntentFilter("Player_Update"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info("OnStop");
        // Pairs with the registration in onStart; the receiver listens only between onStart and
        // onStop.
        unregisterReceiver(playerReceiver);
    }
}
