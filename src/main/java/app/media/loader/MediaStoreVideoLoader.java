/*
 * Serves MediaStore video Uris to Glide as InputStreams through the thumbnail fetcher. A request
 * qualifies only when it is thumbnail-sized and its options ask for no specific frame. Any other
 * request gets null from buildLoadData, so Glide tries another registered loader. handles screens
 * the Uri first, and the nested factory builds a new loader on each build call.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public MediaStoreVideoLoader(Context context) {
        // Holds the application context rather than the caller's, so no Activity is kept alive by
        // the loader.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true only when the target-frame option reads exactly -1. A null value returns false
     * and the request is declined.
     */
    private boolean isFrameUnset(Options options) {
        Long frame = options.get(VideoDecoder.TARGET_FRAME);

        // The null check guards the unboxing that follows. The comparison is then numeric, not by
        // Long identity.
        return frame != null && frame == -1L;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Both conditions must hold. The video thumbnail fetcher takes no frame argument, so a
        // request for a particular frame is left to another loader.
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
        return MediaStoreUtil.isMediaStoreVideoUri(model);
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

        @Override
        public void teardown() {
            // Nothing was opened, so there is nothing to let go.
        }
    }
}
