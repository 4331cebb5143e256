/*
 * Gson model of the app's whole data response: each field is filled from the JSON key named in its
 * annotation, and the getters return the parsed lists and strings unchanged. A key missing from
 * the JSON leaves its field null, so AudioPlayerService checks getSteamMp3 for null before using
 * the cached "app_data" copy.
 */
package com.calretor.radiocapital.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppResponse {

    @SerializedName("rj_info")
    private List<RJItem> rjInfo;

    @SerializedName("schedule")
    private List<ScheduleItem> schedule;

    @SerializedName("show_details")
    private List<ShowItem> showDetails;

    @SerializedName("show_slider")
    private List<Slider> showSlider;

    @SerializedName("steam_acc")
    private String steamAcc;

    /**
     * Stream URL the player prefers over its built-in fallback whenever it is non-null.
     */
    @SerializedName("steam_mp3")
    private String steamMp3;

    public List<RJItem> getRjInfo() {
        return rjInfo;
    }

    public List<ScheduleItem> getSchedule() {
        return schedule;
    }

    public List<ShowItem> getShowDetails() {
        return showDetails;
    }

    public List<Slider> getShowSlider() {
        return showSlider;
    }

    public String getSteamMp3() {
        return steamMp3;
    }

    @Override
    public String toString() {
        return "AppResponse{" +
                "rj_info = '" + rjInfo + '\'' +
                ",schedule = '" + schedule + '\'' +
                ",show_details = '" + showDetails + '\'' +
                ",show_slider = '" + showSlider + '\'' +
                ",steam_acc = '" + steamAcc + '\'' +
                ",steam_mp3 = '" + steamMp3 + '\'' +
                "}";
    }
}
