/*
 * Gson model of one "show_details" entry: a show's name, host, description, logo and banner
 * strings, and its id. Each value is taken unchanged from its JSON key and is null when the key is
 * missing.
 */
package com.calretor.radiocapital.model;

import com.google.gson.annotations.SerializedName;

public class ShowItem {

    @SerializedName("show_name")
    private String showName;

    @SerializedName("host")
    private String host;

    @SerializedName("logo")
    private String logo;

    @SerializedName("banner")
    private String banner;

    @SerializedName("description")
    private String description;

    /**
     * Read from the JSON key "id", the same key that ScheduleItem stores as showId.
     */
    @SerializedName("id")
    private String id;

    public String getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getShowName() {
        return showName;
    }

    @Override
    public String toString() {
        return "ShowDetailsItem{" +
                "show_name = '" + showName + '\'' +
                ",host = '" + host + '\'' +
                ",logo = '" + logo + '\'' +
                ",banner = '" + banner + '\'' +
                ",description = '" + description + '\'' +
                ",id = '" + id + '\'' +
                "}";
    }
}
