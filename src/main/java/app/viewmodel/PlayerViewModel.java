/*
 * Connects the UI to stored app data and to the audio playback service. refreshData emits the
 * stored response first and then forwards every value from the repository's LiveData.
 * getCurrentShowName matches the current time of day against today's schedule from the stored
 * response. togglePlayback starts or stops AudioPlayerService from the caller's view of the
 * current state. playingState changes only through setPlayingState, which posts the value and so
 * accepts calls from any thread.
 */
package app.viewmodel;

import compat.ServiceHelper;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.utils.AppRepository;
import com.calretor.radiocapital.utils.AudioPlayerService;
import com.calretor.radiocapital.utils.PreferenceStore;

import logging.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Player View model.
 *
 * <p>
 * Handles all playback associated requests.
 */
public class PlayerViewModel extends AndroidViewModel {

    /**
     * Written only by setPlayingState. togglePlayback calls it with false and never with true.
     */
    private MutableLiveData<Boolean> playingState = new MutableLiveData<>();
    private MediatorLiveData<AppResponse> responseData = new MediatorLiveData<>();

    public PlayerViewModel(Application application) {
        super(application);
    }

    public void refreshData() {
        final AppResponse storeData = PreferenceStore.getInstance()
                .getObject("app_data", AppResponse.class);

        // Emits the stored response right away, so observers have data before the repository
        // source emits. A missing entry is emitted as null.
        responseData.setValue(storeData);

        final LiveData<AppResponse> appData = AppRepository.getInstance().fetchAppData();
        // Each value the repository emits replaces the current one.
        responseData.addSource(appData, response -> responseData.setValue(response));
    }

    public String getCurrentShowName() {
        List<ScheduleItem> schedule = new ArrayList<>();
        List<ScheduleItem> today = new ArrayList<>();

        final DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        // Formatting the current time and parsing it back with the same hh:mm aa pattern drops the
        // date. Now and the schedule times are then compared on one base day. For example, the
        // time 2:30 PM becomes 02:30 PM, parsed as 14:30 on that base day.
        final DateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        final String format = formatter.format(new Date());

        Date time = null;
        try {
            time = formatter.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The full day name in the default locale, for example Monday. Each item's day must equal
        // it exactly.
        final String todayFormat = dayFormat.format(new Date());

        final AppResponse response = PreferenceStore
                .getInstance().getObject("app_data", AppResponse.class);

        // Without a stored response, schedule stays an empty list and the method returns an empty
        // string.
        if (response != null) {
            schedule = response.getSchedule();
        }

        for (ScheduleItem item : schedule) {
            if (TextUtils.equals(item.getDay(), todayFormat)) {
                today.add(item);
            }
        }

        for (ScheduleItem item : today) {
            try {
                final Date start = formatter.parse(item.getStart());
                final Date end = formatter.parse(item.getEnd());

                // Both bounds are strict, and times have minute resolution. With a show from 02:00
                // PM to 03:00 PM, 02:00 PM and 03:00 PM do not match, while 02:01 PM does.
                if (time.getTime() > start.getTime() && time.getTime() < end.getTime()) {
                    // The first matching item in schedule order wins.
                    return item.getShowName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty string, not null, means no show is on now.
        return "";
    }

    public LiveData<Boolean> getPlayingState() {
        return playingState;
    }

    public LiveData<AppResponse> getResponseData() {
        return responseData;
    }

    /**
     * Changes the playing state.
     *
     * <p> If it's playing then pause else play.
     *
     * @param isPlaying the current playing state
     */
    public void togglePlayback(boolean isPlaying) {
        // One explicit Intent for the service class serves both for starting and for stopping.
        Intent playerService = new Intent(getApplication(), AudioPlayerService.class);

        // isPlaying is the caller's current state, so false means playback should start.
        if (!isPlaying) {
            Logger.d("Play");
            ServiceHelper.startService(getApplication(), playerService);
        } else {
            Logger.d("Pause");
            // The state is published as false before the service is stopped.
            setPlayingState(false);
            getApplication().stopService(playerService);
        }
    }

    public void setPlayingState(boolean playingState) {
        Logger.d("SetPlayingState : %s", playingState);
        // postValue hands the value to the main thread later. Of several posts made before
        // delivery, only the last reaches observers.
        this.playingState.postValue(playingState);
    }
}
