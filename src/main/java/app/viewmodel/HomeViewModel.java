/*
 * Reads the stored app response once, at construction, and exposes two read-only LiveData lists
 * from it. featuredShows holds the show details, and recentShows holds the slider list. Neither
 * value changes after construction.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.model.ShowItem;
import com.calretor.radiocapital.model.Slider;
import com.calretor.radiocapital.utils.PreferenceStore;

import java.util.List;

/**
 * Handles all requests related to the home section.
 */
public class HomeViewModel extends ViewModel {

    private MutableLiveData<List<ShowItem>> featuredShows = new MutableLiveData<>();
    private MutableLiveData<List<Slider>> recentShows = new MutableLiveData<>();

    public HomeViewModel() {
        final AppResponse response = PreferenceStore
                .getInstance().getObject("app_data", AppResponse.class);

        // If nothing is stored, both LiveData stay unset and observers receive nothing.
        if (response != null) {
            final List<ShowItem> featuredShowsList = response.getShowDetails();
            final List<Slider> recentShowsList = response.getShowSlider();

            // The values are set synchronously on the constructing thread, which must be the main
            // thread for setValue. Observers get them as soon as they subscribe.
            featuredShows.setValue(featuredShowsList);
            recentShows.setValue(recentShowsList);
        }
    }

    public LiveData<List<ShowItem>> getFeaturedShows() {
        return featuredShows;
    }

    public LiveData<List<Slider>> getRecentShows() {
        return recentShows;
    }
}
