/*
 * Robolectric tests with native graphics drive PortraitDoubleLocketEditActivity, which holds two
 * photos side by side under one frame. setUp writes a red and a blue photo, grants the camera and
 * media permissions, builds the activity and picks one photo through each add button. Most checks
 * render framePhotoGallery with snapshot() and sample the two window centres with windows().
 * assertColor and assertGrey then compare those samples with a per-channel tolerance. The save
 * tests replace AsyncTask's executor with a PausedExecutorService, so background work runs only at
 * runAll(). They then idle the main looper so the completion callbacks run before anything is
 * asserted.
 */
package com.gardatix.lovelocketframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitDoubleLocketEditActivityTest {

    /**
     * Both colours fail isGrey, so they also tell a greyed photo from an untouched one. RED has
     * red 230, which is not below 128. BLUE has a green-to-blue gap of 210, which is not below 10.
     */
    private static final int RED = Color.rgb(230, 20, 20);
    private static final int BLUE = Color.rgb(20, 20, 230);

    private PortraitDoubleLocketEditActivity editor;

    @Before
    public void setUp() throws Exception {
        // framePosition is static and another test sets it to 5. It is reset before the activity
        // is built and reads it; the last test depends on this, because it compares against
        // frame1.
        Global.framePosition = 0;
        PickedPhotos.write("1", 150, 320, RED);
        PickedPhotos.write("2", 150, 320, BLUE);
        PickedPhotos.setUp();
        // What Android 13 and later grant: the media permission, not the storage ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before snapshot() reads their sizes.
        editor = Robolectric.buildActivity(PortraitDoubleLocketEditActivity.class).setup().get();
        PickedPhotos.pick(editor, R.id.llAdd, "1");
        PickedPhotos.pick(editor, R.id.llAdd1, "2");
    }

    @Test
    public void pickedPhotosShowInTheirWindowsAndSwapExchangesThem() {
        int[] shown = windows(snapshot());
        assertColor(RED, shown[0]);
        assertColor(BLUE, shown[1]);

        // A single tap on llSwipe must exchange the two photos; the same sampling points are used
        // before and after.
        editor.findViewById(R.id.llSwipe).performClick();
        shown = windows(snapshot());
        assertColor(BLUE, shown[0]);
        assertColor(RED, shown[1]);
    }

    // Each photo keeps its own position.
    @Test
    public void draggingOnePhotoLeavesTheOtherInPlace() {
        ImageView first = editor.findViewById(R.id.image), second = editor.findViewById(R.id.image1);
        // The drag moves 30 px in x (50 to 80) and 10 px in y, so the first image matrix should
        // hold an x translation of exactly 30.
        touch(first, MotionEvent.ACTION_DOWN, 50, 50);
        touch(first, MotionEvent.ACTION_MOVE, 80, 60);
        touch(first, MotionEvent.ACTION_UP, 80, 60);
        // A bare DOWN on the second image, with no move, must leave that image's matrix as the
        // identity. A shared or reused matrix would carry the first photo's 30 px shift and fail
        // this check.
        touch(second, MotionEvent.ACTION_DOWN, 50, 50);
        float[] moved = new float[9];
        first.getImageMatrix().getValues(moved);
        assertEquals(30f, moved[Matrix.MTRANS_X], 0.01f);
        assertTrue(second.getImageMatrix().isIdentity());
    }

    // A save that fails reports nothing as saved.
    @Test
    public void aFailedSaveOpensNoPreview() throws Exception {
        File pictures = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createNewFile returns true only if nothing was at that path, so a plain file now sits
        // where the save folder is created, and creating the folder fails.
        assertTrue(new File(pictures, "Love Locket Frames Double").createNewFile()); // a file stands where the folder goes
        PausedExecutorService saves = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(saves);
        editor.findViewById(R.id.llSave).performClick();
        saves.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // After the failure there must be no preview activity, no toast, and the saved_frequency
        // counter must stay at its default 0.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.getSharedPreferences("Rate_Preferences", Activity.MODE_PRIVATE).getInt("saved_frequency", 0));
    }

    // With the effects strip open and the media permission granted, one tap saves once.
    @Test
    public void effectGreysBothPhotosAndOneSaveTapWritesOneFramedPicture() throws Exception {
        PausedExecutorService saves = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(saves);

        editor.findViewById(R.id.llEffect).performClick();
        Gallery strip = editor.findViewById(R.id.filterGallery);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The view is null, the position is the activity's BLACK_WHITE constant and the id is 1.
        strip.performItemClick(null, PortraitDoubleLocketEditActivity.BLACK_WHITE, 1);
        int[] shown = windows(snapshot());
        // The effect may finish on another thread, so the test polls for up to 5 s. Each 10 ms it
        // idles the main looper, so a posted result can apply, and renders again. Only the left
        // window is polled; the right one is asserted once the left has turned grey.
        for (long end = System.currentTimeMillis() + 5000; !isGrey(shown[0]) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown = windows(snapshot());
        }
        assertGrey(shown[0]);
        assertGrey(shown[1]);

        editor.findViewById(R.id.llSave).performClick();
        saves.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one file in the folder shows that one tap wrote one picture. The counter rising
        // from 0 to 1 shows that the save was counted once.
        File folder = new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Love Locket Frames Double");
        File[] files = folder.listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertEquals(1, editor.getSharedPreferences("Rate_Preferences", Activity.MODE_PRIVATE).getInt("saved_frequency", 0));

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
        // The preview receives the saved file's absolute path under the "image" extra.
        assertEquals(files[0].getAbsolutePath(), next.getStringExtra("image"));

        // The file is sampled at the same quarter points as the screen, so both photos must also
        // be grey in the written picture.
        Bitmap saved = BitmapFactory.decodeFile(files[0].getAbsolutePath());
        assertNotNull(saved);
        int[] inFile = windows(saved);
        assertGrey(inFile[0]);
        assertGrey(inFile[1]);
        // Pixel (2, 2) lies in the frame border, not a window. Matching frame1's own pixel there
        // shows that the frame art is drawn in the saved picture at its own scale.
        Bitmap frameArt = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame1);
        assertColor(frameArt.getPixel(2, 2), saved.getPixel(2, 2));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the coordinates
        // matter to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The composed picture (photos, frame, stickers) as the user sees it. */
    private Bitmap snapshot() {
        View frame = editor.findViewById(R.id.framePhotoGallery);
        // The view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(shot));
        return shot;
    }

    /** Pixels at the centres of the frame art's left and right windows. */
    private static int[] windows(Bitmap picture) {
        // Integer division picks the sampling points. For a 300-px-wide picture, the samples fall
        // at x = 75 and x = 225, at half the height.
        int y = picture.getHeight() / 2;
        return new int[] { picture.getPixel(picture.getWidth() / 4, y), picture.getPixel(picture.getWidth() * 3 / 4, y) };
    }

    /** Grey and dark: the photos' greys, not the white behind an empty window. */
    private static boolean isGrey(int c) {
        // Red must be below 128 and each neighbouring pair of channels within 10 of each other.
        // Plain white (255, 255, 255) has equal channels but fails the red limit.
        return Color.red(c) < 128 && Math.abs(Color.red(c) - Color.green(c)) < 10 && Math.abs(Color.green(c) - Color.blue(c)) < 10;
    }

    private static void assertGrey(int c) {
        assertTrue("not grey: " + Integer.toHexString(c), isGrey(c));
    }

    private static void assertColor(int expected, int actual) {
        // Each channel may differ by at most 11, enough to absorb rounding in scaling and
        // compression. The alpha channel is not compared.
        boolean close = Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
        assertTrue("expected " + Integer.toHexString(expected) + " got " + Integer.toHexString(actual), close);
    }
}
