package com.calretor.radiocapital.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

/**
 * The app specific {@link com.bumptech.glide.RequestManager} extension that hands out {@link GlideRequestBuilder}s.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {

    public GlideRequests(
            @NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
            @NonNull com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // Wrap foreign options so they are always applied as GlideRequestOptions
    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // GlideRequestOptions instances pass through unchanged; anything else is copied into a new
        // one via apply(...).
        super.setRequestOptions(requestOptions instanceof GlideRequestOptions
                ? (GlideRequestOptions) requestOptions : new GlideRequestOptions().apply(requestOptions));
    }

    @NonNull
    @Override
    public GlideRequestBuilder as(
            Class resourceClass) {
        // All builders come from here, which is what lets asBitmap, the load methods, asDrawable() and asFile()
        // cast their super results to GlideRequestBuilder.
        return new GlideRequestBuilder(glide, this, resourceClass, context);
    }

    @NonNull
    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @NonNull
    public GlideRequestBuilder loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    /**
     * Null is accepted here, as the annotations allow.
     */
    @NonNull
    public GlideRequestBuilder loadResourceId(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @NonNull
    public GlideRequestBuilder loadString(@Nullable String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @NonNull
    @Override
    public GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @NonNull
    @Override
    public GlideRequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }
}
