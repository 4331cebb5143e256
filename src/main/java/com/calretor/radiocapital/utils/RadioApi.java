/*
 * Retrofit API with one GET of /station.json; the leading slash drops any base URL path.
 */
package com.calretor.radiocapital.utils;

import com.calretor.radiocapital.model.AppResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface RadioApi {

    @Headers(value = "Content-Type: application/json")
    @GET(value = "/station.json")
    Call<AppResponse> getRadioInfo();
}
