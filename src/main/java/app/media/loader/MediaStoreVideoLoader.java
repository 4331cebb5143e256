package app.media.loader;

import android.content.Context;
import android.net.Uri;

import decoder.VideoDecoder;

import java.io.InputStream;

import key.ObjectKey;

import load.LoadOptions;

import mediastore.MediaStoreUtil;
import mediastore.ThumbFetcher;

import modelloader.ModelLoader;
import modelloader.ModelLoaderFactory;
import modelloader.MultiModelLoaderFactory;

public class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public MediaStoreVideoLoader(Context context) {
        // Holds the application context, so a loader kept by the factory does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * True only when TARGET_FRAME is present and exactly -1. A missing option gives false, and the
     * null check prevents an unboxing exception.
     */
    private boolean isFrameUnset(LoadOptions options) {
        Long frame = options.get(VideoDecoder.TARGET_FRAME);

        return frame != null && frame == -1L;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, LoadOptions options) {
        // Load data needs both a thumbnail size and an unset frame. A request for a specific
        // frame, or without the option, returns null.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isFrameUnset(options)) {
            return new ModelLoader.LoadData<>(
                    new ObjectKey(model),
                    ThumbFetcher.buildVideoFetcher(context, model)
            );
        }
        return null;
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isVideoUri(model);
    }

    public static class MediaStoreVideoLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public MediaStoreVideoLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory unused) {
            return new MediaStoreVideoLoader(context);
        }
    }
}
