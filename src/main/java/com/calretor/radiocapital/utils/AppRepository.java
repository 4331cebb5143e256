/*
 * Fetches station data and hands it to observers through LiveData, caching each non-null body
 * under "app_data" in PreferenceStore, where PlaybackService reads its stream URL. The request
 * runs asynchronously through Retrofit's enqueue, so fetchAppData returns an empty LiveData at
 * once and the callback fills it later.
 */
package com.calretor.radiocapital.utils;

import androidx.lifecycle.LiveData;

import com.calretor.radiocapital.model.AppResponse;

import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppRepository {

    private static final AppRepository INSTANCE = new AppRepository();

    public static AppRepository getInstance() {
        return INSTANCE;
    }

    private AppRepository() {
    }

    public LiveData<AppResponse> fetchAppData() {
        var data = new androidx.lifecycle.MutableLiveData<AppResponse>();

        ApiClient.getRetrofit().create(RadioApi.class)
                .getRadioInfo()
                .enqueue(new Callback<AppResponse>() {
                    @Override
                    public void onResponse(Call<AppResponse> call, Response<AppResponse> response) {
                        // A non-2xx response posts nothing, so observers of that LiveData never
                        // receive a value for it.
                        if (response.isSuccessful()) {
                            var appData = response.body();
                            if (appData != null) {
                                PreferenceStore.getInstance()
                                        .putObject("app_data", appData);
                                data.postValue(appData);
                            } else {
                                Logger.info("No record found");
                                data.postValue(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AppResponse> call, Throwable t) {
                        // Network and conversion failures end here and post null, the same value
                        // observers get for an empty body.
                        Logger.info("onFailure: %s", t.getMessage());
                        data.postValue(null);
                    }
                });
        return data;
    }
}
