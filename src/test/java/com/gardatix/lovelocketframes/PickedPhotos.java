package com.gardatix.lovelocketframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import droidninja.filepicker.FilePickerActivity;

/**
 * The host's part of picking a photo in an editor: the system's image chooser and media store.
 * Photo N lives at cache/photoN.png and is offered as content://test.media/images/N.
 */
public class PickedPhotos {

    /** Answers the DATA column for picked content Uris, as Android's media store does. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri.getLastPathSegment()).getAbsolutePath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "test.media");
    }

    private static File file(String id) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + id + ".png");
    }

    /** Writes photo id as a width x height PNG of one colour. */
    static void write(String id, int width, int height, int color) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file(id))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the add button, lets the picker ask the system, answers with photo id, hands the pick back. */
    static void pick(Activity editor, int addButton, String id) {
        editor.findViewById(addButton).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toSystem = shadowOf(picker).getNextStartedActivityForResult();
        if (!Intent.ACTION_GET_CONTENT.equals(toSystem.intent.getAction())) {
            throw new AssertionError("the picker did not ask the system for an image");
        }
        shadowOf(picker).receiveResult(toSystem.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.media/images/" + id)));
        shadowOf(editor).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(editor).clearNextStartedActivities(); // the picker's own starts are recorded app-wide
    }
}
