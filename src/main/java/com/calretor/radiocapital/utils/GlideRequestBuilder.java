/*
 * Narrows the return type of Glide's RequestBuilder so chained configuration calls keep
 * GlideRequestBuilder until into(...) starts the load. GlideRequests.as constructs them with the
 * manager that owns the request. The class extends the raw RequestBuilder, so the resource type is
 * carried only by transcodeClass at runtime and the compiler checks none of the generic types;
 * every override is an unchecked call through to the base method.
 */
package com.calretor.radiocapital.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * The app specific {@link com.bumptech.glide.RequestBuilder} extension whose chained calls keep returning this type.
 */
public class GlideRequestBuilder extends com.bumptech.glide.RequestBuilder {

    /**
     * Package-private; GlideRequests.as is where these are built.
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager,
                        @NonNull Class transcodeClass, @NonNull Context context) {
        // transcodeClass is the resource type the finished load produces, for example Bitmap when
        // the builder comes from asBitmap.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every override forwards to the base builder and casts the result back, so chains such as
     * loadString(...).placeholder(...).into(view) in ImageUtils keep this type. Any newly added self-returning
     * base method needs the same treatment. A super call that returns another class makes the cast
     * throw ClassCastException.
     */
    @Override
    public GlideRequestBuilder addListener(com.bumptech.glide.request.RequestListener listener) {
        // Adds to any listeners already set, whereas listener(...) below replaces them all with
        // the one given.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public GlideRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder clone() {
        // Returns an independent copy, so one configured builder can seed several loads without
        // later calls on one changing the others.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder decode(Class type) {
        return (GlideRequestBuilder) super.decode(type);
    }

    @Override
    public GlideRequestBuilder diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value) {
        return (GlideRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public GlideRequestBuilder downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy value) {
        return (GlideRequestBuilder) super.downsample(value);
    }

    @Override
    public GlideRequestBuilder listener(com.bumptech.glide.request.RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    @Override
    public GlideRequestBuilder load(Drawable drawable) {
        // A bare null argument matches every load overload and does not compile; cast it to the
        // wanted type.
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder load(Integer resourceId) {
        // An int argument boxes into this Integer overload rather than load(Object), because
        // Integer is the more specific match.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public GlideRequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder override(int width, int height) {
        // Sets the target size in pixels, used instead of the size Glide measures from the view.
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder placeholder(int resourceId) {
        // The drawable resource shown while the load is in progress.
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder priority(com.bumptech.glide.Priority value) {
        return (GlideRequestBuilder) super.priority(value);
    }

    @Override
    public GlideRequestBuilder set(com.bumptech.glide.load.Option key, Object value) {
        return (GlideRequestBuilder) super.set(key, value);
    }

    @Override
    public GlideRequestBuilder signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public GlideRequestBuilder sizeMultiplier(float value) {
        // Glide accepts values from 0 to 1 and throws IllegalArgumentException otherwise; 0.5 on a
        // 200 by 200 target loads a 100 by 100 image.
        return (GlideRequestBuilder) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequestBuilder skipMemoryCache(boolean value) {
        // Affects only the memory cache; disk caching follows diskCacheStrategy.
        return (GlideRequestBuilder) super.skipMemoryCache(value);
    }

    @Override
    public GlideRequestBuilder theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    public GlideRequestBuilder transform(com.bumptech.glide.load.Transformation value) {
        return (GlideRequestBuilder) super.transform(value);
    }

    @Override
    public GlideRequestBuilder useAnimationPool(boolean value) {
        return (GlideRequestBuilder) super.useAnimationPool(value);
    }
}
