/*
 * Stores booleans and Gson-serialised objects in the app's default SharedPreferences behind a
 * lazily created singleton. putObject writes an object as a JSON string, and getObject parses it
 * back into the requested class or returns null when the key is absent. Writes use apply, so they
 * reach disk asynchronously.
 */
package com.calretor.radiocapital.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class PreferenceStore {
    private static PreferenceStore INSTANCE;

    private SharedPreferences preferences;

    private PreferenceStore() {
        // Needs CapitalApp.getContext to return a context before the first getInstance call.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(CapitalApp.getContext());
    }

    public static PreferenceStore getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PreferenceStore();
        }
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        if (contains(key)) {
            final var gson = new Gson();
            final var jsonString = preferences.getString(key, null);
            // Stored JSON that does not fit clazz makes Gson throw JsonSyntaxException.
            return gson.fromJson(jsonString, clazz);
        }
        return null;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putObject(String key, Object object) {
        final var gson = new Gson();
        final var jsonString = gson.toJson(object);
        preferences.edit().putString(key, jsonString).apply();
    }
}
