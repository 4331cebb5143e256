package com.calretor.radiocapital.utils;

import android.content.res.Resources;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends k4.f_2 {

    /**
     * Each override forwards to k4.f_2 and narrows the return type so chained calls stay
     * GlideRequestOptions. A new self-returning method added to k4.f_2 needs the same override
     * here, or a chain through it loses the type. A cast throws ClassCastException if super
     * returns another class.
     */
    @Override
    public GlideRequestOptions W(int resourceId) {
        return (GlideRequestOptions) super.W(resourceId);
    }

    @Override
    public GlideRequestOptions X(com.bumptech.glide.h_2 value) {
        return (GlideRequestOptions) super.X(value);
    }

    @Override
    public GlideRequestOptions c0(t3.g_2 key, Object value) {
        return (GlideRequestOptions) super.c0(key, value);
    }

    @Override
    public GlideRequestOptions d0(t3.f_2 key) {
        return (GlideRequestOptions) super.d0(key);
    }

    @Override
    public GlideRequestOptions e0(float value) {
        return (GlideRequestOptions) super.e0(value);
    }

    @Override
    public GlideRequestOptions f0(boolean value) {
        return (GlideRequestOptions) super.f0(value);
    }

    @Override
    public GlideRequestOptions g0(Resources.Theme theme) {
        return (GlideRequestOptions) super.g0(theme);
    }

    @Override
    public GlideRequestOptions j0(t3.l_2 value) {
        return (GlideRequestOptions) super.j0(value);
    }

    @Override
    public GlideRequestOptions l0(boolean value) {
        return (GlideRequestOptions) super.l0(value);
    }

    @Override
    public GlideRequestOptions a(k4.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * The cast relies on super.clone() producing an instance of this same final class.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions f(Class type) {
        return (GlideRequestOptions) super.f(type);
    }

    @Override
    public GlideRequestOptions g(v3.j_2 value) {
        return (GlideRequestOptions) super.g(value);
    }

    @Override
    public GlideRequestOptions h(c4.o_2 value) {
        return (GlideRequestOptions) super.h(value);
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions V(int width, int height) {
        return (GlideRequestOptions) super.V(width, height);
    }
}
