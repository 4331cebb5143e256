package com.calretor.radiocapital.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * The app specific {@link com.bumptech.glide.l_2} extension whose chained calls keep returning this type.
 */
public class GlideRequestBuilder extends com.bumptech.glide.l_2 {

    /**
     * Package-private; GlideRequests.l is where these are built.
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.m_2 requestManager,
                        @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every override forwards to the base builder and casts the result back, so chains such as
     * loadString(...).W(...).y0(view) in ImageUtils keep this type. Any newly added self-returning
     * base method needs the same treatment. A super call that returns another class makes the cast
     * throw ClassCastException.
     */
    @Override
    public GlideRequestBuilder m0(k4.e_2 listener) {
        return (GlideRequestBuilder) super.m0(listener);
    }

    @Override
    public GlideRequestBuilder a(k4.a_2 options) {
        return (GlideRequestBuilder) super.a(options);
    }

    /**
     * The cast needs super.clone() to keep this runtime class.
     */
    @Override
    public GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder f(Class type) {
        return (GlideRequestBuilder) super.f(type);
    }

    @Override
    public GlideRequestBuilder g(v3.j_2 value) {
        return (GlideRequestBuilder) super.g(value);
    }

    @Override
    public GlideRequestBuilder h(c4.o_2 value) {
        return (GlideRequestBuilder) super.h(value);
    }

    @Override
    public GlideRequestBuilder A0(k4.e_2 listener) {
        return (GlideRequestBuilder) super.A0(listener);
    }

    @Override
    public GlideRequestBuilder B0(Drawable drawable) {
        return (GlideRequestBuilder) super.B0(drawable);
    }

    @Override
    public GlideRequestBuilder C0(Integer resourceId) {
        return (GlideRequestBuilder) super.C0(resourceId);
    }

    @Override
    public GlideRequestBuilder D0(Object model) {
        return (GlideRequestBuilder) super.D0(model);
    }

    @Override
    public GlideRequestBuilder E0(String string) {
        return (GlideRequestBuilder) super.E0(string);
    }

    @Override
    public GlideRequestBuilder P() {
        return (GlideRequestBuilder) super.P();
    }

    @Override
    public GlideRequestBuilder Q() {
        return (GlideRequestBuilder) super.Q();
    }

    @Override
    public GlideRequestBuilder R() {
        return (GlideRequestBuilder) super.R();
    }

    @Override
    public GlideRequestBuilder S() {
        return (GlideRequestBuilder) super.S();
    }

    @Override
    public GlideRequestBuilder V(int width, int height) {
        return (GlideRequestBuilder) super.V(width, height);
    }

    @Override
    public GlideRequestBuilder W(int resourceId) {
        return (GlideRequestBuilder) super.W(resourceId);
    }

    @Override
    public GlideRequestBuilder X(com.bumptech.glide.h_2 value) {
        return (GlideRequestBuilder) super.X(value);
    }

    @Override
    public GlideRequestBuilder c0(t3.g_2 key, Object value) {
        return (GlideRequestBuilder) super.c0(key, value);
    }

    @Override
    public GlideRequestBuilder d0(t3.f_2 key) {
        return (GlideRequestBuilder) super.d0(key);
    }

    @Override
    public GlideRequestBuilder e0(float value) {
        return (GlideRequestBuilder) super.e0(value);
    }

    @Override
    public GlideRequestBuilder f0(boolean value) {
        return (GlideRequestBuilder) super.f0(value);
    }

    @Override
    public GlideRequestBuilder g0(Resources.Theme theme) {
        return (GlideRequestBuilder) super.g0(theme);
    }

    @Override
    public GlideRequestBuilder j0(t3.l_2 value) {
        return (GlideRequestBuilder) super.j0(value);
    }

    @Override
    public GlideRequestBuilder l0(boolean value) {
        return (GlideRequestBuilder) super.l0(value);
    }
}
