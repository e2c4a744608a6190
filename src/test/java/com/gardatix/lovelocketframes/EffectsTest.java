/*
 * Robolectric tests with native graphics for the editors' effects. The first test checks the four
 * presets pixel by pixel on a small photo. The second checks that ImageProcessor.runCommand
 * processes both photos and reports the results on the main looper. photo builds inputs by filling
 * pixels row by row with COLOURS in turn. runAndWait starts the black-and-white preset and polls
 * until the end callback arrives. ImageProcessor is a shared singleton, so the listener and photos
 * set here remain after the test.
 */
package com.gardatix.lovelocketframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.gardatix.lovelocketframes.graphics.CommandsPreset;
import com.gardatix.lovelocketframes.graphics.ImageProcessorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /**
     * Pure red, green and blue plus one mixed colour, so each effect meets both primaries and a
     * blend.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, 0xFFC08040};

    private static Bitmap photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Pixel i goes to x = i % width, y = i / width. On a 2 by 2 photo, (0,0) is red, (1,0)
        // green, (0,1) blue and (1,1) the mixed colour; on 3 by 3, the cycle of four wraps across
        // rows.
        for (int i = 0; i < width * height; i++) {
            bitmap.setPixel(i % width, i / width, COLOURS[i % COLOURS.length]);
        }
        return bitmap;
    }

    @Test
    public void presetsAreNoEffectBlackWhiteSepiaHueInStripOrder() {
        Bitmap source = photo(2, 2);
        Bitmap same = CommandsPreset.Preset.get(0).process(source);
        Bitmap grey = CommandsPreset.Preset.get(1).process(source);
        Bitmap sepia = CommandsPreset.Preset.get(2).process(source);
        Bitmap hue = CommandsPreset.Preset.get(3).process(source);
        for (int i = 0; i < 4; i++) {
            // This uses the same row-major mapping as photo, so pixel i holds COLOURS[i].
            int x = i % 2, y = i / 2;
            // The source is checked too, which shows that the presets draw into new bitmaps and
            // leave it unchanged.
            assertEquals(COLOURS[i], source.getPixel(x, y));
            assertEquals(COLOURS[i], same.getPixel(x, y));
            int g = grey.getPixel(x, y);
            // Saturation 0 must give equal red, green and blue.
            assertTrue(Color.red(g) == Color.green(g) && Color.green(g) == Color.blue(g));
            int s = sepia.getPixel(x, y);
            // Sepia scales the grey by 1, 0.95 and 0.82, so red ≥ green ≥ blue, and red is
            // strictly above blue because every test colour has a non-zero grey.
            assertTrue(Color.red(s) >= Color.green(s) && Color.green(s) >= Color.blue(s));
            assertTrue(Color.red(s) > Color.blue(s));
        }
        // Pixel (1, 0) is pure green.
        assertNotEquals(Color.GREEN, hue.getPixel(1, 0));
    }

    @Test
    public void runCommandProcessesBothPhotosAndReportsOnMainThread() {
        ImageProcessor processor = ImageProcessor.getInstance();
        // end holds the first result, the second result and the delivering thread; the arrays let
        // the anonymous listener store values that the test reads afterwards.
        Object[] end = new Object[3];
        boolean[] started = new boolean[1];
        processor.setProcessListener(new ImageProcessorListener() {
            @Override
            public void onProcessStart() {
                started[0] = true;
            }

            @Override
            public void onProcessEnd(Bitmap first, Bitmap second) {
                end[0] = first;
                end[1] = second;
                end[2] = Thread.currentThread();
            }
        });

        // Different sizes tell the two results apart.
        processor.setBitmap(photo(2, 2));
        processor.setBitmap1(photo(3, 3));
        runAndWait(processor, end);
        assertTrue(started[0]);
        // onProcessStart runs synchronously inside runCommand, while onProcessEnd must arrive on
        // the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), end[2]);
        Bitmap first = (Bitmap) end[0], second = (Bitmap) end[1];
        assertEquals(2, first.getWidth());
        // Widths 2 and 3 match the two photos, so the results were not swapped.
        assertEquals(3, second.getWidth());
        int p = second.getPixel(0, 0);
        // The second photo went through the black-and-white preset too.
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));

        // One photo only: the second result is null.
        processor.setBitmap1(null);
        runAndWait(processor, end);
        assertEquals(2, ((Bitmap) end[0]).getWidth());
        assertNull(end[1]);
    }

    private static void runAndWait(ImageProcessor processor, Object[] end) {
        // This is cleared first so a thread left from an earlier run cannot end the wait.
        end[2] = null;
        processor.runCommand(CommandsPreset.Preset.get(1));
        // Polls up to 500 times at 10 ms, about 5 seconds, and idles the main looper on each pass
        // so that the result posted by the worker thread is delivered.
        for (int i = 0; i < 500 && end[2] == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the limit passes with no callback, the test fails here rather than later on a null
        // result.
        assertFalse("onProcessEnd never came", end[2] == null);
    }
}
