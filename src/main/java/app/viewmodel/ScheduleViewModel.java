/*
 * Loads today's schedule on a background thread when the ViewModel is built. It marks each item as
 * favourite from its alarm state and posts the list as LiveData. findShowFor looks up a show by id
 * in the stored app data. toggleFavorite sets or cancels an item's alarm from the item's current
 * flag. It neither changes that flag nor reloads the list, so the shown state refreshes only on
 * the next load.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.model.ShowItem;
import com.calretor.radiocapital.utils.PreferenceStore;
import com.calretor.radiocapital.utils.ScheduleUtils;

import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles all requests related to the schedules section.
 */
public class ScheduleViewModel extends ViewModel {

    private MutableLiveData<List<ScheduleItem>> scheduleData = new MutableLiveData<>();
    /**
     * Field initializers run before the constructor body, so loadTask is already set when the
     * constructor calls startLoading.
     */
    private Runnable loadTask = this::loadTodaySchedule;

    public ScheduleViewModel() {
        startLoading();
    }

    private void startLoading() {
        // Each construction submits the load to a new single-thread executor, keeping the store
        // read and alarm checks off the main thread; its thread ends once the load is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(loadTask);
        // shutdown lets the submitted load finish but accepts no further tasks.
        executor.shutdown();
    }

    private void loadTodaySchedule() {
        final List<ScheduleItem> today = new ArrayList<>();

        final AppResponse response = PreferenceStore
                .getInstance().getObject("app_data", AppResponse.class);

        // Today's full day name in the default locale, for example Tuesday. It must equal the
        // item's day string exactly.
        final String todayName = new SimpleDateFormat("EEEE", Locale.getDefault())
                .format(new Date());

        // With no stored response an empty list is still posted, so observers get an empty list
        // rather than no value.
        if (response != null) {
            for (ScheduleItem item : response.getSchedule()) {
                if (TextUtils.equals(item.getDay(), todayName)) {
                    // The favourite flag is taken from alarm state, so it shows the alarms as they
                    // stood at load time.
                    item.setFavourite(ScheduleUtils.isAlarmEnabled(item.getShowId()));
                    today.add(item);
                    // Logs the running count after each added item.
                    Logger.log(String.valueOf(today.size()));
                }
            }

        }

        // Runs on a background thread, so the value is posted.
        scheduleData.postValue(today);

    }

    public LiveData<List<ScheduleItem>> getScheduleData() {
        return scheduleData;
    }

    public ShowItem findShowFor(ScheduleItem item) {
        List<ShowItem> shows = new ArrayList<>();

        final AppResponse response = PreferenceStore
                .getInstance().getObject("app_data", AppResponse.class);

        if (response != null) {
            shows = response.getShowDetails();
            Logger.d(shows.toString());
        }

        // Returns the first show whose id equals the item's show id. TextUtils.equals also counts
        // two null ids as equal.
        for (ShowItem show : shows) {
            if (TextUtils.equals(show.getId(), item.getShowId())) {
                return show;
            }
        }

        // Null when nothing is stored or no id matches, so callers must check for null.
        return null;
    }

    public void toggleFavorite(ScheduleItem item) {
        // Chooses from the flag set at load time: cancel the alarm if it is marked favourite,
        // otherwise set one.
        if (item.isFavourite()) {
            ScheduleUtils.cancelAlarm(item.getShowId());
        } else {
            ScheduleUtils.setAlarm(item);
        }
    }

}
