/*
 * Static helpers that load a drawable, URL or resource id into an ImageView through the app's
 * Glide request manager for the view's context, plus a visibility toggle.
 */
package com.calretor.radiocapital.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.calretor.radiocapital.R;

/**
 * Every load passes radio_logo as the placeholder, except loadResourceImage, which passes the
 * notification drawable.
 */
public abstract class ImageUtils {

    public static void loadImage(ImageView view,
                                 Drawable drawable) {
        GlideHelper
                .getGlideRequests(view.getContext())
                .loadDrawable(drawable)
                .placeholder(R.drawable.radio_logo)
                .into(view);
    }

    public static void loadImageUrl(ImageView view, String imageUrl) {
        // Each into(view) replaces any load still pending on the same view.
        GlideHelper
                .getGlideRequests(view.getContext())
                .loadString(imageUrl)
                .placeholder(R.drawable.radio_logo)
                .into(view);
    }

    public static void setVisible(View view, boolean visible) {
        // GONE removes the view from layout so neighbours take its space, where INVISIBLE would
        // keep it.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * src must be a drawable resource id; the int boxes to Integer for loadResourceId.
     */
    public static void loadResourceImage(ImageView view,
                                         int src) {
        GlideHelper.getGlideRequests(view.getContext())
                .loadResourceId(src)
                .placeholder(R.drawable.notification)
                .into(view);
    }
}
