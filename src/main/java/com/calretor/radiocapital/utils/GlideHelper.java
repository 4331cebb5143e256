/*
 * Returns Glide's request manager for a Context or Fragment, cast to GlideRequests; the cast
 * throws ClassCastException if Glide supplies another manager class.
 */
package com.calretor.radiocapital.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideHelper {

    public static GlideRequests getGlideRequests(@NonNull Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    public static GlideRequests getFragmentGlideRequests(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }
}
