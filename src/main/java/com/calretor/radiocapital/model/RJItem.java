/*
 * Gson model of one entry in the response's "rj_info" list: a name, a picture string and an info
 * text, each left null when its key is absent.
 */
package com.calretor.radiocapital.model;

import com.google.gson.annotations.SerializedName;

public class RJItem {

    @SerializedName("info")
    private String info;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private String picture;

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public String toString() {
        return "RJResponse{" +
                "name = '" + name + '\'' +
                ",picture = '" + picture + '\'' +
                ",info = '" + info + '\'' +
                "}";
    }
}
