/*
 * Checks how ImageUrls builds avatar, resize and original URLs on the image service and which
 * bitmap sizes it accepts.
 */
package im.crisp.client.internal.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUrlsTest {
    @Test
    public void buildsAvatarResizeAndOriginalUrlsAndChecksBitmapSize() {
        // Without a size the avatar URL uses 200, and the name is form-encoded, so the space
        // becomes a plus.
        assertEquals("https://image.crisp.chat/avatar/operator/42/200/?avatar=Ann+Lee",
                ImageUrls.avatarUrl(ImageUrls.SenderType.OPERATOR, "42", "Ann Lee"));
        // A null name is written as "unknown"; the fourth argument sets the size, here 64.
        assertEquals("https://image.crisp.chat/avatar/visitor/7/64/?avatar=unknown",
                ImageUrls.avatarUrl(ImageUrls.SenderType.VISITOR, "7", null, 64));
        // The source URL is percent-encoded whole, so its own ?, = and & cannot mix with the
        // service's parameters.
        assertEquals("https://image.crisp.chat/process/resize/?url=https%3A%2F%2Fa.test%2Fx.png%3Fq%3D1&width=100&height=50",
                ImageUrls.resizeUrl("https://a.test/x.png?q=1", 100, 50));
        assertEquals("https://image.crisp.chat/process/original/?url=https%3A%2F%2Fa.test%2Fx.png%3Fq%3D1%26s%3D2",
                ImageUrls.originalUrl("https://a.test/x.png?q=1&s=2"));

        // A 1 by 1 bitmap is rejected and a 2 by 3 one accepted.
        assertFalse(ImageUrls.hasValidSize(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertTrue(ImageUrls.hasValidSize(Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888)));
    }
}
