/*
 * Gson model of one "schedule" entry: show id, name, day, and start and end times, all kept as raw
 * strings with no parsing. It also has a favourite flag that the app can set after loading.
 */
package com.calretor.radiocapital.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleItem {

    @SerializedName("duration")
    private String duration;

    /**
     * The JSON key "id" is stored as showId, the same key that ShowItem keeps as id.
     */
    @SerializedName("id")
    private String showId;

    @SerializedName("show_name")
    private String showName;

    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    @SerializedName("day")
    private String day;

    /**
     * It has no SerializedName, so Gson matches a "favourite" key by field name; when that key is
     * absent it stays false until setFavourite changes it.
     */
    private boolean favourite;

    public String getDay() {
        return day;
    }

    public String getEnd() {
        return end;
    }

    public String getShowId() {
        return showId;
    }

    public String getShowName() {
        return showName;
    }

    public String getStart() {
        return start;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    @Override
    public String toString() {
        return "ScheduleItem{" +
                "duration = '" + duration + '\'' +
                ",show_id = '" + showId + '\'' +
                ",show_name = '" + showName + '\'' +
                ",start = '" + start + '\'' +
                ",end = '" + end + '\'' +
                ",day = '" + day + '\'' +
                "}";
    }
}
