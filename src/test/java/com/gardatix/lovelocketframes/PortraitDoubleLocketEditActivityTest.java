package com.gardatix.lovelocketframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import droidninja.filepicker.FilePickerActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitDoubleLocketEditActivityTest {

    private static final int RED = Color.rgb(230, 20, 20);
    private static final int BLUE = Color.rgb(20, 20, 230);

    /** Answers the DATA column the way the media store does: photo N lives at cache/photoN.png. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            cursor.addRow(new Object[] { photoFile(uri.getLastPathSegment()).getAbsolutePath() });
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private PortraitDoubleLocketEditActivity editor;

    @Before
    public void setUp() throws Exception {
        Global.framePosition = 0;
        writePhoto("1", RED);
        writePhoto("2", BLUE);
        Robolectric.setupContentProvider(MediaProvider.class, "test.media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        editor = Robolectric.buildActivity(PortraitDoubleLocketEditActivity.class).setup().get();
        pick(R.id.llAdd, "1");
        pick(R.id.llAdd1, "2");
    }

    @Test
    public void pickedPhotosShowInTheirWindowsAndSwapExchangesThem() {
        int[] shown = windows(snapshot());
        assertColor(RED, shown[0]);
        assertColor(BLUE, shown[1]);

        editor.findViewById(R.id.llSwipe).performClick();
        shown = windows(snapshot());
        assertColor(BLUE, shown[0]);
        assertColor(RED, shown[1]);
    }

    // Issue 7: with the effects strip open and the permissions granted, one tap saves once.
    @Test
    public void effectGreysBothPhotosAndOneSaveTapWritesOneFramedPicture() throws Exception {
        PausedExecutorService saves = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(saves);

        editor.findViewById(R.id.llEffect).performClick();
        Gallery strip = editor.findViewById(R.id.filterGallery);
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.performItemClick(null, PortraitDoubleLocketEditActivity.BLACK_WHITE, 1);
        int[] shown = windows(snapshot());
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

        File folder = new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Love Locket Frames Double");
        File[] files = folder.listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertEquals(1, editor.getSharedPreferences("Rate_Preferences", Activity.MODE_PRIVATE).getInt("saved_frequency", 0));

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(files[0].getAbsolutePath(), next.getStringExtra("image"));

        Bitmap saved = BitmapFactory.decodeFile(files[0].getAbsolutePath());
        assertNotNull(saved);
        int[] inFile = windows(saved);
        assertGrey(inFile[0]);
        assertGrey(inFile[1]);
        Bitmap frameArt = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame1);
        assertColor(frameArt.getPixel(2, 2), saved.getPixel(2, 2));
    }

    private static File photoFile(String id) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + id + ".png");
    }

    private static void writePhoto(String id, int color) throws Exception {
        Bitmap photo = Bitmap.createBitmap(150, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photoFile(id))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the add button, lets the picker ask the system, answers with photo id, hands the pick back. */
    private void pick(int addButton, String id) {
        editor.findViewById(addButton).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toSystem = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(toSystem.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.media/images/" + id)));
        shadowOf(editor).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The composed picture (photos, frame, stickers) as the user sees it. */
    private Bitmap snapshot() {
        View frame = editor.findViewById(R.id.framePhotoGallery);
        Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(shot));
        return shot;
    }

    /** Pixels at the centres of the frame art's left and right windows. */
    private static int[] windows(Bitmap picture) {
        int y = picture.getHeight() / 2;
        return new int[] { picture.getPixel(picture.getWidth() / 4, y), picture.getPixel(picture.getWidth() * 3 / 4, y) };
    }

    /** Grey and dark: the photos' greys, not the white behind an empty window. */
    private static boolean isGrey(int c) {
        return Color.red(c) < 128 && Math.abs(Color.red(c) - Color.green(c)) < 10 && Math.abs(Color.green(c) - Color.blue(c)) < 10;
    }

    private static void assertGrey(int c) {
        assertTrue("not grey: " + Integer.toHexString(c), isGrey(c));
    }

    private static void assertColor(int expected, int actual) {
        boolean close = Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
        assertTrue("expected " + Integer.toHexString(expected) + " got " + Integer.toHexString(actual), close);
    }
}
