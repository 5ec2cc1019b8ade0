/*
 * Checks ImageLoader.loadCircleResource under Robolectric's native graphics: it waits until Glide
 * replaces the placeholder with the decoded image, lets the cross-fade finish, then reads pixels
 * of a redrawn bitmap to find a transparent corner and an opaque centre.
 */
package com.wo.zhuan.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wo.zhuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void loadCircleResourceShowsTheResourceCroppedToACircle() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        // A fixed 100 by 100 px view gives the pixel checks known corner and centre positions.
        activity.setContentView(imageView, new FrameLayout.LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();

        ImageLoader.loadCircleResource(activity, R.drawable.share_logo, imageView);
        // placeholder (a shape) until Glide's background decode is delivered on the main thread
        for (int i = 0; i < 100 && (imageView.getDrawable() == null || imageView.getDrawable() instanceof GradientDrawable); i++) {
            // Up to 100 rounds of 20 ms, about 2 s: the sleep lets the background decode finish,
            // and idling the main looper runs its delivery.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the loop ran out while the placeholder was still shown.
        assertFalse(imageView.getDrawable() == null || imageView.getDrawable() instanceof GradientDrawable);
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(shown)); // starts the cross-fade
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cleared so that only the second, post-fade drawing is checked.
        shown.eraseColor(Color.TRANSPARENT);
        imageView.draw(new Canvas(shown));
        // Pixel (2,2) is about 68 px from the centre (50,50), outside the 50 px radius of the
        // circle, so it must be transparent; the centre must be fully opaque.
        assertEquals(0, Color.alpha(shown.getPixel(2, 2)));
        assertEquals(255, Color.alpha(shown.getPixel(50, 50)));
    }
}
