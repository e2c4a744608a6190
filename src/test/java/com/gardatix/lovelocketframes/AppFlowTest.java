/*
 * Robolectric tests that drive the real activities with native graphics and check each step of the
 * app's flow. They check where each screen goes by reading the intents it started from its shadow,
 * and they check the language prefs, Global.framePosition and drawn pixels. idle runs posted
 * main-thread work, and nextScreen with classOf turns the next started intent into a class. row
 * lays a RecyclerView out and returns a view from a bound row, and render draws a drawable so that
 * pictures can be compared pixel by pixel. setUp resets the shared state that the tests read.
 */
package com.gardatix.lovelocketframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's flow: start, language, Home, the three grids, the selected frame and the saved picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest {

    /**
     * Same "LangPrefs" file that LocaleHelper reads; tests write it to act as if a language was
     * already picked, and read it to check what the language screen stored.
     */
    private SharedPreferences langPrefs;

    @Before
    public void setUp() {
        langPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("LangPrefs", Context.MODE_PRIVATE);
        // Reset to -1, which is not a row index, so when a test asserts that it equals the tapped
        // row, that value can only have come from the tap in the same test.
        Global.framePosition = -1;
    }

    private static void idle() {
        // Robolectric holds posted main-thread work until the looper is idled; this runs that work
        // so anything a screen posted has happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Class<?> nextScreen(Activity activity) {
        // Each call takes one entry off the queue of started activities, so repeated taps are
        // checked in order. It returns null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // An unknown class name fails the test as an AssertionError instead of a checked
            // exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out tall enough that every row is bound, then returns the row's view. */
    private static View row(RecyclerView list, int position, int id) {
        // An exact 40000-pixel height leaves room for every row, so the holder for the position is
        // bound; a row left off-screen would have no holder and the lookup would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Bitmap render(Drawable drawable) {
        // Drawing each drawable at its own intrinsic size lets two drawables of the same image
        // give equal bitmaps for sameAs.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void splashOpensSelectLanguageOnFirstStartAndHomeAfterwards() {
        // With no "isSelected" flag stored, the splash is expected to go to the language screen
        // and finish itself.
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        assertEquals(SelectLanguage.class, nextScreen(first));
        assertTrue(first.isFinishing());

        // commit writes synchronously, so the second splash already sees the flag and must go to
        // Home.
        langPrefs.edit().putBoolean("isSelected", true).commit();
        Splash later = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        assertEquals(Home.class, nextScreen(later));
        assertTrue(later.isFinishing());
    }

    // Offline, the consent update fails and the splash still goes on.
    @Test
    public void splashGoesOnWhenTheConsentUpdateFailsOffline() {
        // A null active network makes the device look offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        // Even offline, the splash must reach the language screen rather than stay put.
        assertEquals(SelectLanguage.class, nextScreen(splash));
    }

    @Test
    public void tappingALanguageStoresItAndOpensHomeOnAClearedTask() {
        SelectLanguage activity = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        // The assert guards that row 13 holds French before the tap relies on it.
        int french = 13;
        assertEquals("fr", activity.langCodes[french]);

        row(activity.findViewById(R.id.langList), french, R.id.languageView).performClick();

        // The tap must store both the code that LocaleHelper reads and the flag that the splash
        // checks.
        assertEquals("fr", langPrefs.getString("code", null));
        assertTrue(langPrefs.getBoolean("isSelected", false));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class, classOf(home));
        // Masking with the two flags ignores any other flags the intent carries. Both must be set
        // so that Home starts a fresh task and Back cannot return to the language screen.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedLanguageIsAppliedToTheNextScreensAndFramesTitleComesThroughLangHelper() {
        // Stores French as already chosen before the screens start, as a later launch would find
        // it.
        langPrefs.edit().putString("code", "fr").putBoolean("isSelected", true).commit();

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The locale of the activity's resources shows that attachBaseContext applied the saved
        // code.
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());

        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
        assertEquals("fr", frames.getResources().getConfiguration().getLocales().get(0).getLanguage());
        TextView title = frames.findViewById(R.id.tv_choose_photo);
        // The expected text comes from the same French-configured resources, so the check holds
        // whatever the translation is.
        assertEquals(frames.getString(R.string.choose_frame), title.getText().toString());
    }

    @Test
    public void homeOpensEachOfTheThreeGrids() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Each click queues one started intent and nextScreen takes them in order, so the three
        // checks pair each button with its grid.
        home.findViewById(R.id.single_locket).performClick();
        assertEquals(SingleLocketActivity.class, nextScreen(home));
        home.findViewById(R.id.double_locket).performClick();
        assertEquals(PortraitDoubleLocketActivity.class, nextScreen(home));
        home.findViewById(R.id.frames).performClick();
        assertEquals(FramesActivity.class, nextScreen(home));
    }

    @Test
    public void singleGridTapOpensEditorOrReturnsResultAndBackArrowFinishes() {
        SingleLocketActivity grid = Robolectric.buildActivity(SingleLocketActivity.class).setup().get();
        // Tapping row 7 must record its index in Global.framePosition, where the editor reads the
        // frame, before the editor is started.
        row(grid.rvFrame, 7, R.id.rlMain).performClick();
        assertEquals(7, Global.framePosition);
        assertEquals(SingleLocketEditActivity.class, nextScreen(grid));

        // With the "key" extra set to "1", the grid acts as a picker: it stores the index, sets
        // RESULT_OK and finishes without starting a screen.
        Intent forResult = new Intent(RuntimeEnvironment.getApplication(), SingleLocketActivity.class).putExtra("key", "1");
        SingleLocketActivity picker = Robolectric.buildActivity(SingleLocketActivity.class, forResult).setup().get();
        row(picker.rvFrame, 4, R.id.rlMain).performClick();
        assertEquals(4, Global.framePosition);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        assertEquals(null, nextScreen(picker));

        // The back arrow is tapped on the first grid; idling lets any posted work run before
        // isFinishing is checked.
        grid.ivBack.performClick();
        idle();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void doubleGridTapOpensEditorOrReturnsResult() {
        PortraitDoubleLocketActivity grid = Robolectric.buildActivity(PortraitDoubleLocketActivity.class).setup().get();
        // Same flow as the single grid, with rows 9 and then 2 so that an index left from the
        // first step cannot pass the second.
        row(grid.rvFrame, 9, R.id.rlMain).performClick();
        assertEquals(9, Global.framePosition);
        assertEquals(PortraitDoubleLocketEditActivity.class, nextScreen(grid));

        Intent forResult = new Intent(RuntimeEnvironment.getApplication(), PortraitDoubleLocketActivity.class).putExtra("key", "1");
        PortraitDoubleLocketActivity picker = Robolectric.buildActivity(PortraitDoubleLocketActivity.class, forResult).setup().get();
        row(picker.rvFrame, 2, R.id.rlMain).performClick();
        assertEquals(2, Global.framePosition);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        assertEquals(null, nextScreen(picker));
    }

    @Test
    public void framesGridOpensSelectedImageForEvenAndOddFramesAndShowsFallbackBanner() {
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
        // frame2 and frame3 cover an even and an odd frame; each tap must start
        // SelectedImageActivity with the tapped view's id as "pos".
        for (int id : new int[] {R.id.frame2, R.id.frame3}) {
            frames.findViewById(id).performClick();
            Intent next = shadowOf(frames).getNextStartedActivity();
            assertEquals(SelectedImageActivity.class, classOf(next));
            assertEquals(id, next.getIntExtra("pos", 0));
        }
        // After the posted work runs, the adView area must be visible; this is the fallback banner
        // the test name refers to.
        idle();
        assertEquals(View.VISIBLE, frames.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void selectedImageShowsTheFrameThatWasTapped() {
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
        Bitmap[] shown = new Bitmap[2];
        int[] ids = {R.id.frame2, R.id.frame3};
        for (int i = 0; i < 2; i++) {
            // SelectedImageActivity is started directly with each id, and its picture is compared
            // pixel by pixel with the drawable of the same view in the grid.
            Intent intent = new Intent(frames, SelectedImageActivity.class).putExtra("pos", ids[i]);
            SelectedImageActivity selected = Robolectric.buildActivity(SelectedImageActivity.class, intent).setup().get();
            shown[i] = render(((ImageView) selected.findViewById(R.id.image)).getDrawable());
            Bitmap tapped = render(((ImageView) frames.findViewById(ids[i])).getDrawable());
            assertTrue(tapped.sameAs(shown[i]));
        }
        // The two frames must differ, or a screen that always showed one fixed picture would pass
        // the loop.
        assertFalse(shown[0].sameAs(shown[1]));
    }

    @Test
    public void fullScreenShowsTheSavedPictureFromItsPath() throws Exception {
        // A 30 by 20 picture of one colour, saved as lossless PNG, so the decoded pixel must match
        // the original exactly.
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 30, 90));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class)
                .putExtra("image", file.getAbsolutePath());
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        // The size and the centre pixel (15, 10) confirm that the file was decoded at full size
        // and unchanged.
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(Color.rgb(200, 30, 90), shown.getPixel(15, 10));
    }
}
