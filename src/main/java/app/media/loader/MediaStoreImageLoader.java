/*
 * Serves MediaStore image Uris to Glide as InputStreams through Glide's thumbnail fetcher, but
 * only when the requested size is thumbnail-sized. For any other size, buildLoadData returns null,
 * so Glide moves on to another registered loader for the same Uri. handles gives the cheap first
 * check on the Uri. The nested factory then builds a fresh loader for each build call.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public MediaStoreImageLoader(Context context) {
        // Keeps only the application context, so a loader that outlives its caller holds no
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Only thumbnail-sized requests are served. Larger sizes decline here even though handles
        // accepted the Uri.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The cache key is the Uri alone, so width, height and options do not change it.
            return new ModelLoader.LoadData<>(
                    new ObjectKey(model),
                    ThumbFetcher.buildImageFetcher(context, model)
            );
        }
        return null;
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }

    public static class MediaStoreImageLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public MediaStoreImageLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory unused) {
            // The constructor converts this context to the application context, so the factory may
            // be given an Activity.
            return new MediaStoreImageLoader(context);
        }

        @Override
        public void teardown() {
            // Nothing was opened, so there is nothing to let go.
        }
    }
}
