/*
 * Holds Glide request options in a final subclass whose overrides call RequestOptions and cast the
 * result back, so chains of option calls stay GlideRequestOptions. GlideRequests.setRequestOptions
 * converts any other RequestOptions into this class, so the request manager's default options
 * always have it. Because the class is final, no subclass can change the runtime type the casts
 * see.
 */
package com.calretor.radiocapital.utils;

import android.content.res.Resources;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {

    /**
     * Each override forwards to RequestOptions and narrows the return type so chained calls stay
     * GlideRequestOptions. A new self-returning method added to RequestOptions needs the same override
     * here, or a chain through it loses the type. A cast throws ClassCastException if super
     * returns another class.
     */
    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority value) {
        return (GlideRequestOptions) super.priority(value);
    }

    @Override
    public GlideRequestOptions set(com.bumptech.glide.load.Option key, Object value) {
        return (GlideRequestOptions) super.set(key, value);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float value) {
        // Values outside 0 to 1 make Glide throw IllegalArgumentException; 0.25 on a 400 by 400
        // target loads a 100 by 100 image.
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean value) {
        return (GlideRequestOptions) super.skipMemoryCache(value);
    }

    @Override
    public GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation value) {
        return (GlideRequestOptions) super.transform(value);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean value) {
        return (GlideRequestOptions) super.useAnimationPool(value);
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options) {
        // Copies the options explicitly set on the argument onto this instance, overwriting
        // matching ones; GlideRequests calls it on a fresh instance to convert foreign options.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // After autoClone, each mutating call works on a copy and returns it, leaving this
        // instance unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy keeps this class, so the cast holds, and changing it leaves this instance
        // untouched.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class type) {
        return (GlideRequestOptions) super.decode(type);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value) {
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy value) {
        return (GlideRequestOptions) super.downsample(value);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Width and height are target pixels that replace the view's measured size for loads using
        // these options.
        return (GlideRequestOptions) super.override(width, height);
    }
}
