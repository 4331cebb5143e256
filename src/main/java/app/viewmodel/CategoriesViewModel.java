/*
 * Reads the stored app response once, when the ViewModel is built, and exposes its RJ list as
 * read-only LiveData. Nothing later updates the value.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.model.RJItem;
import com.calretor.radiocapital.utils.PreferenceStore;

import java.util.List;

/**
 * Handles all requests related to the categories section.
 */
public class CategoriesViewModel extends ViewModel {

    private MutableLiveData<List<RJItem>> categoriesData = new MutableLiveData<>();

    public CategoriesViewModel() {
        final AppResponse response = PreferenceStore
                .getInstance().getObject("app_data", AppResponse.class);

        // With no stored response the LiveData keeps no value, so observers are never called.
        if (response != null) {
            // setValue must run on the main thread, so the ViewModel has to be built there.
            categoriesData.setValue(response.getRjInfo());
        }
    }

    public LiveData<List<RJItem>> getCategoriesData() {
        return categoriesData;
    }
}
