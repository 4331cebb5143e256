/*
 * Robolectric checks of helpers outside the UI: the MediaStore image and video loaders for Glide,
 * and the signature, process-name, main-thread and time-unit utilities. Inputs are built directly,
 * with fake packages installed through the shadow package manager. The assertions pin down the
 * return values, nulls and exceptions that callers depend on.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

import app.media.loader.MediaStoreImageLoader;
import app.media.loader.MediaStoreVideoLoader;
import app.util.AppSignatures;
import app.util.ProcessNames;
import app.util.ThreadUtils;
import app.util.TimeUnits;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mediaStoreLoadersServeThumbnailsOfTheirKind() {
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "12");
        Uri video = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "34");
        // build gets null in place of a multi-model factory, so the test relies on these loaders
        // needing no other loaders.
        ModelLoader<Uri, InputStream> images = new MediaStoreImageLoader.MediaStoreImageLoaderFactory(context).build(null);
        ModelLoader<Uri, InputStream> videos = new MediaStoreVideoLoader.MediaStoreVideoLoaderFactory(context).build(null);
        // Each loader accepts only content URIs of its own media kind, and refuses a plain web
        // URL.
        assertTrue(images.handles(image));
        assertFalse(images.handles(video));
        assertTrue(videos.handles(video));
        assertFalse(videos.handles(Uri.parse("https://media.example/a.mp4")));

        // At a thumbnail-sized request the image loader keys the load by the URI itself and
        // fetches it through Glide's ThumbFetcher.
        ModelLoader.LoadData<InputStream> thumb = images.buildLoadData(image, 96, 96, new Options());
        assertEquals(new ObjectKey(image), thumb.sourceKey);
        assertTrue(thumb.fetcher instanceof ThumbFetcher);
        // A request larger than thumbnail size yields null, which leaves the load to other loaders
        // in Glide's registry.
        assertNull(images.buildLoadData(image, 2000, 2000, new Options()));

        // The video loader serves only the default frame, which VideoDecoder.TARGET_FRAME marks as
        // -1. Asking for frame 5, or for a large size, yields null.
        Options frame = new Options().set(VideoDecoder.TARGET_FRAME, -1L);
        assertEquals(new ObjectKey(video), videos.buildLoadData(video, 96, 96, frame).sourceKey);
        assertNull(videos.buildLoadData(video, 96, 96, new Options().set(VideoDecoder.TARGET_FRAME, 5L)));
        assertNull(videos.buildLoadData(video, 2000, 2000, frame));

        Glide.get(context).getRegistry().prepend(Uri.class, InputStream.class,
                new MediaStoreImageLoader.MediaStoreImageLoaderFactory(context));
    }

    @Test
    public void appUtilitiesReadSignaturesProcessThreadAndTime() throws Exception {
        PackageInfo single = new PackageInfo();
        single.packageName = "com.example.single";
        single.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        PackageInfo several = new PackageInfo();
        several.packageName = "com.example.several";
        several.signatures = new Signature[]{new Signature(new byte[]{1}), new Signature(new byte[]{2})};
        shadowOf(context.getPackageManager()).installPackage(single);
        shadowOf(context.getPackageManager()).installPackage(several);

        // For a single signature the result is the SHA1 digest of its bytes, here 1, 2, 3.
        assertArrayEquals(MessageDigest.getInstance("SHA1").digest(new byte[]{1, 2, 3}),
                AppSignatures.getSignature(context, "com.example.single"));
        // More than one signature gives null rather than picking one of them.
        assertNull(AppSignatures.getSignature(context, "com.example.several"));
        try {
            // An unknown package raises NameNotFoundException to the caller instead of returning
            // null.
            AppSignatures.getSignature(context, "com.example.absent");
            throw new AssertionError("an unknown package has no signature");
        } catch (PackageManager.NameNotFoundException expected) {
            // as documented
        }
        // An unsupported digest name gives null, not an exception.
        assertNull(AppSignatures.getMessageDigest("NO-SUCH-DIGEST"));

        assertNotNull(ProcessNames.getProcessName());
        // Robolectric runs the test body on the main looper's thread, so this is true there and
        // false on a new thread.
        assertTrue(ThreadUtils.isMainThread());
        AtomicBoolean elsewhere = new AtomicBoolean(true);
        Thread thread = new Thread(() -> elsewhere.set(ThreadUtils.isMainThread()));
        thread.start();
        thread.join();
        assertFalse(elsewhere.get());
        // 1999 ms gives 1 second, with the part second dropped. -1 stays -1, where plain integer
        // division would give 0.
        assertEquals(1, TimeUnits.toSeconds(1999));
        assertEquals(-1, TimeUnits.toSeconds(-1));
    }
}
