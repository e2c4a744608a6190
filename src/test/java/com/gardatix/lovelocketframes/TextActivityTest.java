/*
 * Robolectric tests drive TextActivity, where typed text is styled in a preview and handed back as
 * an image. Typing in the edit field is mirrored into the preview TextView. The font, colour,
 * pattern and size controls each change that preview. Saving puts a PNG of the preview layout into
 * Global's text id and finishes. Empty text or the back arrow leaves no bytes behind. Helpers tap
 * a Gallery item, render a view to a bitmap and count pixels of one exact colour.
 */
package com.gardatix.lovelocketframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    private TextActivity start() {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        // Idling runs work the activity posted while starting, so the galleries and preview are
        // ready before a test taps them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Global app() {
        // The manifest's application must be Global for this cast to succeed.
        return (Global) RuntimeEnvironment.getApplication();
    }

    /**
     * The tapped view is null, and the position doubles as the item id.
     */
    private static void tapItem(TextActivity activity, int galleryId, int position) {
        ((Gallery) activity.findViewById(galleryId)).performItemClick(null, position, position);
    }

    private static Bitmap draw(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /**
     * Only exact ARGB equality counts, with no tolerance, so antialiased edge pixels of a colour
     * are not counted.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void typedTextShowsInPreviewAndSaveHandsPngOfPreviewToGlobal() {
        TextActivity activity = start();
        ((EditText) activity.findViewById(R.id.edit)).setText("Love you");
        // The preview TextView mirrors the edit field as soon as the text is set.
        assertEquals("Love you", ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The handed-back bytes must decode as an image with exactly the preview layout's size.
        // The width > 0 check first proves the layout happened, so the size comparison has real
        // values.
        byte[] png = app().getTextId();
        assertNotNull(png);
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(saved);
        View preview = activity.findViewById(R.id.textviewLayout);
        assertTrue(preview.getWidth() > 0);
        assertEquals(preview.getWidth(), saved.getWidth());
        assertEquals(preview.getHeight(), saved.getHeight());
        // A successful save finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fontColourPatternAndSizeControlsChangeThePreview() {
        TextActivity activity = start();
        ((EditText) activity.findViewById(R.id.edit)).setText("Love");
        TextView text = activity.findViewById(R.id.textView);
        View preview = activity.findViewById(R.id.textviewLayout);

        // The font tab is open from the start.
        Typeface before = text.getTypeface();
        // Font item 1 must install a different Typeface object than the one in place before.
        tapItem(activity, R.id.fontGallery, 1);
        assertNotNull(text.getTypeface());
        assertNotSame(before, text.getTypeface());

        // Colour cell 0 is #F44336; the text was black before.
        int red = Color.parseColor("#F44336");
        // Before a colour is chosen, no pixel is exactly #F44336, so any match afterwards comes
        // from the choice.
        assertEquals(0, count(draw(preview), red));
        activity.findViewById(R.id.btn_textColor).performClick();
        tapItem(activity, R.id.colorGallery, 0);
        assertTrue(count(draw(preview), red) > 0);

        // Opening the background tab and tapping pattern 2 should install bg_pattern_03.
        activity.findViewById(R.id.btn_textBg).performClick();
        Drawable oldBackground = preview.getBackground();
        tapItem(activity, R.id.patternGallery, 2);
        assertNotNull(preview.getBackground());
        assertNotSame(oldBackground, preview.getBackground());
        // Drawables loaded from the same resource share one ConstantState. Comparing constant
        // states identifies bg_pattern_03 even though the two Drawable objects differ.
        assertTrue(preview.getBackground().getConstantState()
                == activity.getDrawable(R.drawable.bg_pattern_03).getConstantState());

        // The size bar's progress is the text size in sp.
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(60);
        // Progress 60 is expected as 60 sp. That is 60 times the display's scaled density in
        // pixels, compared with a 0.01 px tolerance.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, text.getTextSize(), 0.01f);
    }

    @Test
    public void savingEmptyTextShowsToastAndStays() {
        TextActivity activity = start();
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing typed, saving shows this exact toast and leaves the activity open.
        assertEquals("Please Enter Some Text :)", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Robolectric gives each test a new application, so a null here means no bytes were handed
        // over.
        assertNull(app().getTextId());
    }

    @Test
    public void backArrowMarksTextLeftAndCloses() {
        TextActivity activity = start();
        activity.findViewById(R.id.btn_back).performClick();

        // The back arrow sets Global's text flag to true, finishes the activity and hands over no
        // bytes.
        assertTrue(app().isText());
        assertTrue(activity.isFinishing());
        assertNull(app().getTextId());
    }
}
