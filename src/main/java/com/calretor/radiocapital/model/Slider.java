/*
 * Gson model of one "show_slider" entry; the JSON key "item" fills url, the only value with a
 * getter.
 */
package com.calretor.radiocapital.model;

import com.google.gson.annotations.SerializedName;

public class Slider {

    @SerializedName("item")
    private String url;

    @SerializedName("title")
    private String title;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Slider{" +
                "url = '" + url + '\'' +
                ",title = '" + title + '\'' +
                "}";
    }
}
