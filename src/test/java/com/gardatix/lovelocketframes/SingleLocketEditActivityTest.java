/*
 * Robolectric tests with native graphics drive SingleLocketEditActivity through picking, effects,
 * stickers, text, frame choice, saving, rating and leaving. editor() optionally grants permissions
 * and builds the activity. It keeps the ActivityController in a field, so a test can later pause
 * and resume the same instance. Work that finishes off the main thread is awaited with waitFor.
 * That helper polls a condition and idles the main looper between tries. Saves are counted through
 * the "saved_frequency" int in the "Rate_Preferences" preferences; save() and savedCount() use it
 * to know a save has finished. That count also decides when the rating dialog appears.
 */
package com.gardatix.lovelocketframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleLocketEditActivityTest {

    /**
     * PHOTO has unequal channels, so the grey effect changes it visibly. TEXT is pure-ish green,
     * far from both the photo and the heart sticker within near()'s tolerance.
     */
    private static final int PHOTO = Color.rgb(30, 144, 255);
    private static final int TEXT = Color.rgb(0, 200, 0);
    /**
     * The manifest's application class must be Global, or this cast throws when the test class is
     * built.
     */
    private final Global app = (Global) RuntimeEnvironment.getApplication();
    private ActivityController<SingleLocketEditActivity> controller;

    @Before
    public void setUp() {
        // framePosition is static and the first test sets it to 5, so it is reset before any
        // activity reads it.
        Global.framePosition = 0;
        PickedPhotos.setUp();
    }

    private SingleLocketEditActivity editor(boolean granted) {
        // With false, nothing is granted here, so the activity makes a permission request that
        // deniedPermissionsShowThePermissionsRequiredDialog answers. A test may also grant a
        // narrower set before calling this.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        controller = Robolectric.buildActivity(SingleLocketEditActivity.class).setup();
        // Idling runs anything the activity posted to the main looper while starting up, before
        // the test inspects it.
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 tries, 10 ms apart, give about 5 s. The condition is checked once more after
        // the loop, so a timeout fails with "timed out" rather than passing silently.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap render(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /**
     * Each RGB channel may differ by at most 19; alpha is ignored. This is looser than exact
     * equality because scaling, blending and compression shift colours slightly.
     */
    private static boolean near(int actual, int expected) {
        return Math.abs(Color.red(actual) - Color.red(expected)) < 20
                && Math.abs(Color.green(actual) - Color.green(expected)) < 20
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 20;
    }

    private static Bitmap shownPhoto(Activity editor) {
        // Assumes the image view holds a BitmapDrawable; any other drawable makes this cast throw.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /** Picks a 240x320 photo of PHOTO through llAdd. */
    private void pickPhoto(SingleLocketEditActivity editor) throws Exception {
        PickedPhotos.write("1", 240, 320, PHOTO);
        PickedPhotos.pick(editor, R.id.llAdd, "1");
    }

    private int savedCount() {
        return app.getSharedPreferences("Rate_Preferences", Context.MODE_PRIVATE).getInt("saved_frequency", 0);
    }

    /** Taps save and waits for the AsyncTask to count the save. */
    private void save(Activity editor) throws InterruptedException {
        // The click returns before the background save ends. Waiting until the counter is exactly
        // one more than before marks the save as finished, so later assertions see its results.
        int before = savedCount();
        editor.findViewById(R.id.llSave).performClick();
        waitFor(() -> savedCount() == before + 1);
    }

    @Test
    public void photoEffectStickerTextAndFrameEndUpInTheSavedPicture() throws Exception {
        SingleLocketEditActivity editor = editor(true);
        pickPhoto(editor);
        // The photo is one solid colour, so an exact match at (10, 10) is expected before any
        // effect.
        assertEquals(PHOTO, shownPhoto(editor).getPixel(10, 10));
        assertEquals(View.GONE, editor.findViewById(R.id.llAdd).getVisibility());

        // Effect: the strip's item 1 is BLACK_WHITE, run by ImageProcessor off the main thread.
        editor.findViewById(R.id.llEffect).performClick();
        Gallery gallery = editor.findViewById(R.id.filterGallery);
        // Unlike the portrait test, this passes a real item view from the strip's adapter, with
        // position 1 and id 1.
        gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 1);
        // The effect result arrives later, so the test waits until red equals blue at the sample
        // point. Green is then checked against red with a tolerance of 2.
        waitFor(() -> Color.red(shownPhoto(editor).getPixel(10, 10)) == Color.blue(shownPhoto(editor).getPixel(10, 10)));
        int grey = shownPhoto(editor).getPixel(10, 10);
        assertEquals(Color.red(grey), Color.green(grey), 2);

        // Sticker: the dialog opens on the first category (love); its first sticker is love11.
        View frame = editor.findViewById(R.id.framePhotoGallery);
        editor.findViewById(R.id.llSticker).performClick();
        // Idling lets the dialog show and its RecyclerView lay out, so that getChildAt(0) has a
        // child to tap.
        idle();
        Dialog stickers = ShadowDialog.getLatestDialog();
        RecyclerView rvSticker = stickers.findViewById(R.id.rvSticker);
        rvSticker.getChildAt(0).findViewById(R.id.ivIcon).performClick();
        assertFalse(stickers.isShowing());
        // love11 (128 px, centred in the 240x320 frame) is opaque red at its (32, 32).
        int heart = Color.rgb(155, 48, 48);
        waitFor(() -> near(render(frame).getPixel(88, 128), heart));

        // Text: TextActivity hands PNG bytes through Global; the editor adds them on resume.
        editor.findViewById(R.id.llText).performClick();
        assertEquals(TextActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(24, 24, TEXT).compress(Bitmap.CompressFormat.PNG, 100, png);
        // TextActivity is not run here. The test stands in for it by putting PNG bytes into Global
        // and setting the text flag to false. pause().resume() then triggers the editor's
        // onResume, which adds the text.
        app.setTextId(png.toByteArray());
        app.setText(false);
        controller.pause().resume();
        idle();
        // (120, 160) is the centre of the 240x320 frame, where the 24x24 green text is expected.
        assertTrue(near(render(frame).getPixel(120, 160), TEXT));

        // Frame: the grid is opened with key "1" and reports its choice through Global.framePosition.
        editor.findViewById(R.id.llFrame).performClick();
        ShadowActivity.IntentForResult toGrid = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SingleLocketActivity.class.getName(), toGrid.intent.getComponent().getClassName());
        assertEquals("1", toGrid.intent.getStringExtra("key"));
        // Position 5 is expected to show portrait_frame6, as the check below asserts.
        // receiveResult delivers RESULT_OK to the editor's onActivityResult for that request.
        Global.framePosition = 5;
        shadowOf(editor).receiveResult(toGrid.intent, Activity.RESULT_OK, new Intent());
        Bitmap shownFrame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivFrame)).getDrawable()).getBitmap();
        assertTrue(shownFrame.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.portrait_frame6)));

        save(editor);
        assertEquals(editor.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), shown.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(shown.getStringExtra("image"));
        assertNotNull(saved);
        // The saved picture keeps the picked photo's width of 240.
        assertEquals(240, saved.getWidth());
        // Each sample point checks one layer of the saved picture. The photo must still be the
        // grey produced by the effect.
        assertTrue(near(saved.getPixel(120, 80), grey));            // photo, in the frame's window
        assertTrue(near(saved.getPixel(10, 160), Color.rgb(216, 216, 75))); // portrait_frame6's border
        assertTrue(near(saved.getPixel(88, 128), heart));           // sticker
        assertTrue(near(saved.getPixel(120, 160), TEXT));           // text
    }

    // Android 13 and later grant the media permission only; saving from the effect strip works.
    @Test
    public void savingWithTheEffectStripOpenNeedsOnlyTheMediaPermission() throws Exception {
        // Only the media and camera permissions are granted here, and editor(false) adds nothing.
        // Saving must still succeed without either storage permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        SingleLocketEditActivity editor = editor(false);
        pickPhoto(editor);
        editor.findViewById(R.id.llEffect).performClick();
        save(editor);
        assertEquals(FullScreenActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    // A save that fails reports nothing as saved.
    @Test
    public void aFailedSaveIsNotReportedAsSaved() throws Exception {
        SingleLocketEditActivity editor = editor(true);
        pickPhoto(editor);
        File pictures = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createNewFile returns true only if nothing was at that path. The save folder's path now
        // holds a plain file, so the save cannot create its folder.
        assertTrue(new File(pictures, "Love Locket Frames Single").createNewFile()); // a file stands where the folder goes
        PausedExecutorService saves = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(saves);
        editor.findViewById(R.id.llSave).performClick();
        saves.runAll();
        idle();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedCount());
        // Whichever dialog was shown last must be closed once the save has failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savingWithoutAPhotoOnlyAsksForOne() {
        SingleLocketEditActivity editor = editor(true);
        // No photo has been picked, so the tap must only ask for one: a toast, no preview and no
        // counted save.
        editor.findViewById(R.id.llSave).performClick();
        idle();
        assertEquals(editor.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(0, savedCount());
    }

    @Test
    public void ratingDialogShowsOnTheThirdSaveAndOpensTheStore_thenBackLeavesWithoutAsking() throws Exception {
        // commit() writes synchronously, so the activity sees a count of 1. The next two saves
        // then make it 2 and 3.
        app.getSharedPreferences("Rate_Preferences", Context.MODE_PRIVATE).edit().putInt("saved_frequency", 1).commit();
        SingleLocketEditActivity editor = editor(true);
        pickPhoto(editor);

        save(editor); // 2nd save: no dialog, the saved picture opens
        assertEquals(FullScreenActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The latest alert dialog must not be the rating one, which is the one holding tvRateUs.
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvRateUs));

        save(editor); // 3rd save: the rating dialog instead
        // On the third save, no preview opens; the rating dialog shows instead.
        assertNull(shadowOf(editor).getNextStartedActivity());
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.tvRateUs).performClick();
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened with ACTION_VIEW on a URI ending with this app's package id.
        assertTrue(store.getDataString().endsWith("details?id=" + editor.getPackageName()));

        // After rating, back must finish the activity directly; no leave dialog is awaited.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backBeforeSavingAsksAndYesLeaves() {
        SingleLocketEditActivity editor = editor(true);
        // Before any save, back must not finish the activity. It must show a dialog, and only
        // tvYes finishes the activity.
        editor.onBackPressed();
        idle();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(leave.isShowing());
        assertFalse(editor.isFinishing());
        leave.findViewById(R.id.tvYes).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void deniedPermissionsShowThePermissionsRequiredDialog() {
        SingleLocketEditActivity editor = editor(false);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        // The denial array must match the requested permissions in length. The request code is
        // passed back unchanged, so the activity treats the call as the answer to its own request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The dialog is identified by its title, the permissions_required string.
        assertEquals(editor.getString(R.string.permissions_required), shadowOf(dialog).getTitle().toString());
    }
}
