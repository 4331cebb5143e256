package com.calretor.radiocapital.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

/**
 * The app specific {@link com.bumptech.glide.m_2} extension that hands out {@link GlideRequestBuilder}s.
 */
public class GlideRequests extends com.bumptech.glide.m_2 {

    public GlideRequests(
            @NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.manager.j_2 lifecycle,
            @NonNull com.bumptech.glide.manager.o_2 requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // Wrap foreign options so they are always applied as GlideRequestOptions
    @Override
    protected void B(@NonNull k4.f_2 requestOptions) {
        // GlideRequestOptions instances pass through unchanged; anything else is copied into a new
        // one via a(...).
        super.B(requestOptions instanceof GlideRequestOptions
                ? (GlideRequestOptions) requestOptions : new GlideRequestOptions().a(requestOptions));
    }

    @NonNull
    @Override
    public GlideRequestBuilder l(
            Class resourceClass) {
        // All builders come from here, which is what lets asBitmap, the load methods, m() and n()
        // cast their super results to GlideRequestBuilder.
        return new GlideRequestBuilder(m, this, resourceClass, n);
    }

    @NonNull
    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.o();
    }

    @NonNull
    public GlideRequestBuilder loadDrawable(@Nullable Drawable bitmap) {
        return (GlideRequestBuilder) super.u(bitmap);
    }

    /**
     * Null is accepted here, as the annotations allow.
     */
    @NonNull
    public GlideRequestBuilder loadResourceId(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequestBuilder) super.v(resourceId);
    }

    @NonNull
    public GlideRequestBuilder loadString(@Nullable String string) {
        return (GlideRequestBuilder) super.w(string);
    }

    @NonNull
    @Override
    public GlideRequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }

    @NonNull
    @Override
    public GlideRequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }
}
