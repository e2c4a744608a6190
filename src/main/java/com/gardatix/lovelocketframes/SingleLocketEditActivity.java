/*
 * Hosts the single-photo locket editor: the user picks a photo, pans, pinches and rotates it
 * inside a chosen frame, applies a filter, adds stickers or rendered text, and saves the composed
 * result. The picked photo's Uri flows through readBitmap, which decodes a bitmap near screen size
 * and hands it to the ImageProcessor singleton. Filter taps run a preset command there, and the
 * result comes back through onProcessEnd. The frame choice travels through Global.framePosition,
 * which is read on create and again when the frame picker returns. Saving draws the frame layout
 * frm on the main thread and writes it in the background, then either shows a rating prompt or
 * opens the full-screen viewer.
 */
package com.gardatix.lovelocketframes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gardatix.lovelocketframes.common.SaveData;
import com.gardatix.lovelocketframes.editAdapter.FrameImageAdapter;
import com.gardatix.lovelocketframes.editAdapter.ImageAdapterFilter;
import com.gardatix.lovelocketframes.graphics.CommandsPreset;
import com.gardatix.lovelocketframes.graphics.ImageProcessorListener;
import com.gardatix.lovelocketframes.graphics.commands.ImageProcessingCommand;
import com.gardatix.lovelocketframes.models.StickerCategoriesModel;
import com.xiaopo.flying.sticker.StickerView;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own touch listener for the photo view and as the ImageProcessor listener. Most of
 * its state lives in fields shared by the click handlers, onActivityResult and onResume.
 */
public class SingleLocketEditActivity extends AppCompatActivity implements ImageProcessorListener, View.OnTouchListener {
    /**
     * Uri of the most recently picked photo. It is kept across recreation through
     * onSaveInstanceState and reused by the IMG_FROM_CAMERA result branch.
     */
    Uri imgImageCaptureUri;
    static final int MAX_FILE_SIZE = 512;
    Bitmap textBitmap;
    ImageView mImageView;
    /**
     * Midpoint of the two fingers at pointer-down, used as the pivot for pinch scaling.
     */
    PointF mid = new PointF();
    /**
     * Transform currently applied to the photo view. Each move rebuilds it from savedMatrix
     * instead of adding to it.
     */
    Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a gesture starts, so each move applies its total offset, scale or
     * rotation to the same base.
     */
    Matrix savedMatrix = new Matrix();
    // These matrices will be used to scale points of the image
    PointF start = new PointF();
    /**
     * Request code for the file picker; its result carries the picked images under
     * SELECTED_PHOTOS.
     */
    private static final int CUSTOM_REQUEST_CODE = 532;
    /**
     * Cached ImageProcessor singleton, set by readBitmap. initializeValues and restoreSavedValues
     * read it, so a photo must have been decoded before they run.
     */
    private ImageProcessor imageProcessor;
    /**
     * isText is raised when the text editor is launched; it tells onResume to look for a rendered
     * text bitmap.
     */
    boolean isText = false, fromCamera;
    Gallery gallery;
    int hue = 0xFF;
    /**
     * Touch modes for onTouch: NONE ignores moves, DRAG pans with one finger and ZOOM scales and
     * rotates with two.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    static final int HUE = 3;
    static final int SEPIA = 2;
    static final int BLACK_WHITE = 1;
    static final int NO_EFFECT = 0;
    /**
     * Starts at NONE. ACTION_DOWN sets DRAG, a second finger sets ZOOM, and lifting a finger that
     * is not the last returns it to NONE.
     */
    int mode = NONE;
    /**
     * Finger distance in pixels at the second pointer-down; the pinch scale is the current
     * distance divided by this.
     */
    float oldDist = 1f;
    /**
     * IMG_FROM_CAMERA and IMG_FROM_GALLERY are handled by the fallback switch in onActivityResult.
     */
    final int IMG_FROM_CAMERA = 1, IMG_FROM_GALLERY = 2, FILE_REQUEST_CODE = 3;
    Bitmap bitmap2;
    ImageView selectImage, button_square_picture, button_square_effect, button_square_save, button_mirror_sticker, button_square_text, button_square_frame;
    private SaveData saveData;
    int position;
    /**
     * Picked image Uris. They are passed to the picker as its current selection and refilled from
     * each picker result.
     */
    private ArrayList<Uri> alImages = new ArrayList<>();
    byte[] textId;
    private LinearLayout llAdd, llAddImage, llSave, llText, llSticker, llEffect, llFrame;
    String savedImagePath;
    Uri str1;
    /**
     * Set once a photo is picked. Save refuses to run while it is null, and the effect button
     * re-decodes the photo from it.
     */
    private Uri selectedImageUri;
    ImageView frameImage;
    File myFolderPath;
    FrameImageAdapter frameImageAdapter;
    String album;
    private RelativeLayout options_frame;
    /**
     * is_save becomes true only after a save succeeds. After that, back and the toolbar arrow
     * leave without the discard prompt.
     */
    Boolean is_save = false, isGalleryOpen = false;
    /**
     * Most recently decoded photo, held statically so it outlives this instance.
     */
    public static Bitmap selectedBitmap;
    /**
     * Each caller sets this to 2 right before replaceScreen, which finishes only for that value.
     */
    int whichActivitytoStart = 0;
    /**
     * Request code for the frame picker activity.
     */
    private int LAUNCH_SECOND_ACTIVITY = 111;
    /**
     * False while the activity is freshly created or resumed, true after pause, stop or destroy.
     */
    boolean isActivityLeft;
    private RelativeLayout layout_2;
    FrameLayout frm;
    /**
     * Value of the BITMAP entry in a restored bundle which means the last filtered result is shown
     * instead of the source bitmap.
     */
    public static final int RESTORE_PREVIEW_BITMAP = 1;
    Context _context;
    private ImageView ivFrame;
    private StickerView mStickerView;
    private RecyclerView rvSticker;
    private ArrayList<Integer> stickers = new ArrayList<>();
    private Dialog stickerDialog;
    /**
     * Frame overlays indexed by Global.framePosition. That value must lie between 0 and 29 to
     * match the 30 entries here.
     */
    Integer[] iconImages = new Integer[]{
            R.drawable.portrait_frame1,
            R.drawable.portrait_frame2,
            R.drawable.portrait_frame3,
            R.drawable.portrait_frame4,
            R.drawable.portrait_frame5,
            R.drawable.portrait_frame6,
            R.drawable.portrait_frame7,
            R.drawable.portrait_frame8,
            R.drawable.portrait_frame9,
            R.drawable.portrait_frame10,
            R.drawable.portrait_frame11,
            R.drawable.portrait_frame12,
            R.drawable.portrait_frame13,
            R.drawable.portrait_frame14,
            R.drawable.portrait_frame15,
            R.drawable.portrait_frame16,
            R.drawable.portrait_frame17,
            R.drawable.portrait_frame18,
            R.drawable.portrait_frame19,
            R.drawable.portrait_frame20,
            R.drawable.portrait_frame21,
            R.drawable.portrait_frame22,
            R.drawable.portrait_frame23,
            R.drawable.portrait_frame24,
            R.drawable.portrait_frame25,
            R.drawable.portrait_frame26,
            R.drawable.portrait_frame27,
            R.drawable.portrait_frame28,
            R.drawable.portrait_frame29,
            R.drawable.portrait_frame30

    };
    private ArrayList<StickerCategoriesModel> stickerCategoriesList = new ArrayList<>();
    private RecyclerView rvStickerCategories;
    private int color_2;
    private TextView tvAddPhoto;
    private TextView tvSave;
    private TextView tvFrames;
    private TextView tvSticker;
    private TextView tvText;
    private TextView tvEffect;
    private TextView tvPhoto;
    AppCompatActivity activity;
    private static final int REQUEST_PERMISSIONS = 100;
    /**
     * Name of the private preferences file opened in onCreate.
     */
    public static final String mypreference = "myprefadmob";
    SharedPreferences sharedpreferences;
    Global app;

    /**
     * Returns false at the first permission that is not granted and true when all are granted. A
     * null context, a null array or an empty array also gives true, so callers then skip the
     * request.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Request code for every permission request in this activity; onRequestPermissionsResult
     * matches it as case 101.
     */
    int PERMISSION_ALL = 101;
    /**
     * Requested below API 33, where storage access uses the broad read and write storage
     * permissions.
     */
    String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,

    };

    /**
     * Requested on API 33 and above, where reading images needs READ_MEDIA_IMAGES instead of the
     * storage permissions.
     */
    String[] PERMISSIONS_33 = {
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.CAMERA,

    };


    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes the base context through LocaleHelper.onAttach before any resource lookup, so
        // every getString in this activity resolves against the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Builds a default ad request and loads it into adaptiveAdView. The view must already exist
     * and sit in the layout, which onCreate ensures before calling this.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adaptiveAdView.setAdSize(adSize);

        // The failure callback only defers to the base class. A failed load leaves the banner
        // empty, and nothing retries it.
        adaptiveAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
        });
        // The size is set before loadAd, because an AdView needs its size fixed before its first
        // load.
        adaptiveAdView.loadAd(adRequest);
    }

    /**
     * Called by restoreSavedValues when a filter was still running. It does nothing, so no
     * progress indicator appears.
     */
    @Override
    public void onProcessStart() {

    }

    /**
     * Banner created in onCreate, loaded by loadBanner and destroyed in onDestroy.
     */
    private AdView adaptiveAdView;

    /**
     * Converts the display width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 2.75 gives (int) 392.7 = 392 dp. The cast truncates, so the
     * banner width never exceeds the screen.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        return adSize;
    }


    /**
     * Wires the whole editor: window format and insets, the startup permission request, the output
     * folder, toolbar, banner, frame overlay, the bottom buttons and the filter strip. gallery is
     * assigned near the end, but the listeners that read it only run on a tap, after this method
     * returns.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a 32-bit window format with dithering, for smoother colour gradients in frames
        // and filtered photos.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        setContentView(R.layout.activity_single_frame_new_edit);
        // Pads the root layout by the system bar insets so the toolbar and buttons are not drawn
        // under the status or navigation bars. The insets are returned unconsumed for the child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        isActivityLeft = false;
        activity = this;
        saveData = new SaveData(this);
        layout_2 = findViewById(R.id.layout);
        // The permission set depends on the API level. The request is sent only when some
        // permission is missing, and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(this, PERMISSIONS_33)) {
                Log.e("abc", "=======hasPermissions====================");
                ActivityCompat.requestPermissions(this, PERMISSIONS_33, PERMISSION_ALL);
            }
        } else {
            if (!hasPermissions(this, PERMISSIONS)) {
                Log.e("abc", "=======hasPermissions====================");
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            }
        }

        // Creates the output folder up front, before the user can press save.
        makeFolder();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line above.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Toolbar back: after a save it closes at once; otherwise it asks through
                // showAlert whether to leave without saving.
                if (is_save) {
                    whichActivitytoStart = 2;
                    replaceScreen();
                } else {
                    if (selectImage == null) {
                        Toast.makeText(SingleLocketEditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
                    } else {
                        showAlert();
                    }

                }

            }
        });
        // Banner Ad
        LinearLayout layout =  findViewById(R.id.adView);
        // The banner is created in code with the adaptive ad unit id and added to its container
        // before loadBanner sizes and loads it.
        adaptiveAdView = new AdView(SingleLocketEditActivity.this);
        adaptiveAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        layout.addView(adaptiveAdView);
        loadBanner();

        ImageView ivHome = findViewById(R.id.home);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home icon leaves without the discard prompt, even when nothing was saved.
                whichActivitytoStart = 2;
                replaceScreen();
            }
        });

        llAdd = findViewById(R.id.llAdd);


        Intent passedIntent = getIntent();
        // Defaults to 0 when the extra is absent. This field does not choose the frame.
        position = passedIntent.getIntExtra("position", 0);
        _context = getApplicationContext();
        // The cast requires the application class to be Global; otherwise a ClassCastException is
        // thrown here.
        app = (Global) getApplication();
        initView();
        frm = findViewById(R.id.framePhotoGallery);

        tvAddPhoto = findViewById(R.id.tvAddPhoto);
        tvSave = findViewById(R.id.tvSave);
        tvFrames = findViewById(R.id.tvFrames);
        tvSticker = findViewById(R.id.tvSticker);
        tvText = findViewById(R.id.tvText);
        tvEffect = findViewById(R.id.tvEffect);
        tvPhoto = findViewById(R.id.tvPhoto);

        tvAddPhoto.setText(getResources().getString(R.string.add_photo));
        tvSave.setText(getResources().getString(R.string.save));
        tvFrames.setText(getResources().getString(R.string.frames));
        tvSticker.setText(getResources().getString(R.string.sticker));
        tvText.setText(getResources().getString(R.string.text));
        tvEffect.setText(getResources().getString(R.string.effect));
        tvPhoto.setText(getResources().getString(R.string.photo));

        selectImage = findViewById(R.id.image);
        frameImage = findViewById(R.id.frameImage);
        mStickerView = findViewById(R.id.sticker_view);
        button_square_picture = findViewById(R.id.button_square_picture);
        button_square_effect = findViewById(R.id.button_square_effect);
        button_mirror_sticker = findViewById(R.id.button_mirror_sticker);
        button_square_text = findViewById(R.id.button_square_text);
        button_square_save = findViewById(R.id.button_square_save);
        llAddImage = findViewById(R.id.llAddImage);
        llEffect = findViewById(R.id.llEffect);
        llText = findViewById(R.id.llText);
        llSticker = findViewById(R.id.llSticker);
        llFrame = findViewById(R.id.llFrame);
        llSave = findViewById(R.id.llSave);
        // All six buttons start in the plain colour; the active one is later shown in pink_light.
        llAddImage.setBackgroundColor(getResources().getColor(R.color.pink));
        llSave.setBackgroundColor(getResources().getColor(R.color.pink));
        llText.setBackgroundColor(getResources().getColor(R.color.pink));
        llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
        llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
        llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
        ivFrame = findViewById(R.id.ivFrame);
        options_frame = findViewById(R.id.options_frame);

        loadStickerCat();
        // This local shadows the intent's position. The overlay index comes from
        // Global.framePosition, the same value the frame picker result is read from.
        int position = Global.framePosition;
        Log.e("abc", "==========position=====framePosition=====" + position);
        ivFrame.setImageResource(iconImages[position]);


        // Save highlights itself and closes the filter strip if it is open. Only in that
        // open-strip case are permissions checked first. A missing grant sends a request, and the
        // user must press save again after granting it. Without a picked photo, save only shows a
        // toast.
        llSave.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                llAddImage.setBackgroundColor(getResources().getColor(R.color.pink));
                llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
                llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
                llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
                llText.setBackgroundColor(getResources().getColor(R.color.pink));
                llSave.setBackgroundColor(getResources().getColor(R.color.pink_light));
                if (gallery.getVisibility() == View.VISIBLE) {
                    gallery.setVisibility(View.GONE);
                    if (selectedImageUri != null) {

                        String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_33 : PERMISSIONS;
                        if (!hasPermissions(SingleLocketEditActivity.this, needed)) {
                            Log.e("abc", "=======hasPermissions====================");
                            ActivityCompat.requestPermissions(SingleLocketEditActivity.this, needed, PERMISSION_ALL);
                        } else {
                            saveimage();
                        }
                    } else {
                        Toast.makeText(SingleLocketEditActivity.this, getResources().getString(R.string.please_select_image), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Log.e("abc", "============saveimage=============");
                    if (selectedImageUri != null) {
                        saveimage();
                    } else {
                        Toast.makeText(SingleLocketEditActivity.this, getResources().getString(R.string.please_select_image), Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });

        // Opens the frame picker for a result; on RESULT_OK, onActivityResult redraws ivFrame from
        // Global.framePosition. isText is cleared so that returning through onResume is not
        // treated as a text result.
        llFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("abc", "========================");
                isText = false;
                mStickerView.setLooked(false);
                llFrame.setBackgroundColor(getResources().getColor(R.color.pink_light));
                llAddImage.setBackgroundColor(getResources().getColor(R.color.pink));
                llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
                llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
                llText.setBackgroundColor(getResources().getColor(R.color.pink));
                llSave.setBackgroundColor(getResources().getColor(R.color.pink));
                gallery.setVisibility(View.GONE);
                mStickerView.saveclickdone();
                Intent intent = new Intent(SingleLocketEditActivity.this, SingleLocketActivity.class);
                intent.putExtra("key", "1");

                startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);


            }
        });

        // Opens the single-image picker with the previous choice preselected and camera capture
        // enabled. The pick returns to onActivityResult under CUSTOM_REQUEST_CODE. llAdd is hidden
        // once a photo is loaded, which leaves llAddImage with the same action.
        llAdd.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                gallery.setVisibility(View.GONE);
                isText = false;
                mStickerView.setLooked(false);

                // setMaxCount(1) limits the pick to one image. Video and GIF browsing are switched
                // off, and grid spans are set for the folder and detail views.
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setSelectedFiles(alImages)
                        .setActivityTheme(R.style.FilePickerTheme)
                        .setActivityTitle(getResources().getString(R.string.please_select_media))
                        .setImageSizeLimit(5)
                        .setVideoSizeLimit(10)
                        .setSpan(FilePickerConst.SPAN_TYPE.FOLDER_SPAN, 3)
                        .setSpan(FilePickerConst.SPAN_TYPE.DETAIL_SPAN, 4)
                        .enableVideoPicker(false)
                        .enableCameraSupport(true)
                        .showGifs(false)
                        .showFolderView(false)
                        .enableSelectAll(true)
                        .enableImagePicker(true)
                        .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .pickPhoto(SingleLocketEditActivity.this, CUSTOM_REQUEST_CODE);
                mStickerView.saveclickdone();
                llAddImage.setBackgroundColor(getResources().getColor(R.color.pink_light));
                llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
                llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
                llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
                llText.setBackgroundColor(getResources().getColor(R.color.pink));
                llSave.setBackgroundColor(getResources().getColor(R.color.pink));
            }
        });
        // Same picker launch as llAdd. This button stays visible after a photo is loaded, so it is
        // the way to replace the photo.
        llAddImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                gallery.setVisibility(View.GONE);
                isText = false;
                mStickerView.setLooked(false);

                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setSelectedFiles(alImages)
                        .setActivityTheme(R.style.FilePickerTheme)
                        .setActivityTitle(getResources().getString(R.string.please_select_media))
                        .setImageSizeLimit(5)
                        .setVideoSizeLimit(10)
                        .setSpan(FilePickerConst.SPAN_TYPE.FOLDER_SPAN, 3)
                        .setSpan(FilePickerConst.SPAN_TYPE.DETAIL_SPAN, 4)
                        .enableVideoPicker(false)
                        .enableCameraSupport(true)
                        .showGifs(false)
                        .showFolderView(false)
                        .enableSelectAll(true)
                        .enableImagePicker(true)
                        .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .pickPhoto(SingleLocketEditActivity.this, CUSTOM_REQUEST_CODE);
                mStickerView.saveclickdone();
                llAddImage.setBackgroundColor(getResources().getColor(R.color.pink_light));
                llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
                llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
                llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
                llText.setBackgroundColor(getResources().getColor(R.color.pink));
                llSave.setBackgroundColor(getResources().getColor(R.color.pink));
            }
        });
        // Toggles the filter strip. Closing uses INVISIBLE, which keeps the strip's space in the
        // layout. Opening hands a freshly decoded copy of selectedImageUri to ImageProcessor and
        // shows it, so each time the strip opens the filters start from the original photo.
        llEffect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mStickerView.setLooked(true);
                isGalleryOpen = true;
                if (gallery.getVisibility() == View.VISIBLE) {
                    gallery.setVisibility(View.INVISIBLE);
                    llAddImage.setBackgroundColor(getResources().getColor(R.color.pink));
                    llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
                    llSave.setBackgroundColor(getResources().getColor(R.color.pink));
                    llText.setBackgroundColor(getResources().getColor(R.color.pink));
                    llEffect.setBackgroundColor(getResources().getColor(R.color.pink_light));
                    llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
                } else {
                    llAddImage.setBackgroundColor(getResources().getColor(R.color.pink));
                    llEffect.setBackgroundColor(getResources().getColor(R.color.pink_light));
                    llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
                    llText.setBackgroundColor(getResources().getColor(R.color.pink));
                    llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
                    llSave.setBackgroundColor(getResources().getColor(R.color.pink));
                    gallery.setVisibility(View.VISIBLE);
                    Log.e("abc", "===========selectedImageUri==============" + selectedImageUri);
                    readBitmap(selectedImageUri);
                }
                mStickerView.saveclickdone();
            }
        });

        // Closes the filter strip and opens the full-screen sticker dialog; a tapped sticker is
        // added by addStickerItem.
        llSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStickerView.setLooked(false);
                gallery.setVisibility(View.GONE);
                llAddImage.setBackgroundColor(getResources().getColor(R.color.pink));
                llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
                llSticker.setBackgroundColor(getResources().getColor(R.color.pink_light));
                llText.setBackgroundColor(getResources().getColor(R.color.pink));
                llSave.setBackgroundColor(getResources().getColor(R.color.pink));
                llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
                showSticker();
            }
        });
        // Starts the text editor without a request code. The rendered text comes back through app
        // and is picked up in onResume, because isText is set here.
        llText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isText = true;
                gallery.setVisibility(View.GONE);
                mStickerView.setLooked(false);

                startActivity(new Intent(SingleLocketEditActivity.this, TextActivity.class));
                llAddImage.setBackgroundColor(getResources().getColor(R.color.pink));
                llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
                llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
                llText.setBackgroundColor(getResources().getColor(R.color.pink_light));
                llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
                llSave.setBackgroundColor(getResources().getColor(R.color.pink));

            }
        });
        mStickerView.setLooked(true);
        // Screen size in pixels, stored in widthScreen and heightScreen.
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        heightScreen = dMetrics.heightPixels;
        widthScreen = dMetrics.widthPixels;

        // Tapping a filter item passes its position to runImageProcessor. The strip starts hidden
        // and is shown only by the effect button.
        gallery = findViewById(R.id.filterGallery);
        gallery.setAdapter(new ImageAdapterFilter(this));
        gallery.setOnItemClickListener(listener);
        gallery.setVisibility(Gallery.GONE);
        color_2 = Color.TRANSPARENT;

        // Gives frm a first measure and layout at its unconstrained size and builds its drawing
        // cache, so loadBitmapFromView has a cache to copy. Later layout passes set frm's real
        // bounds.
        frm.setDrawingCacheEnabled(true);
        frm.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        frm.layout(0, 0, frm.getMeasuredWidth(), frm.getMeasuredHeight());
        frm.buildDrawingCache(true);

        // Touches on the photo go to onTouch, which pans, zooms and rotates it through matrix.
        selectImage.setOnTouchListener(this);

    }


    /**
     * Builds the folder path under the public Pictures directory. mkdirs creates any missing
     * parents and does nothing when the folder already exists; its boolean result is not checked.
     */
    public void makeFolder() {


        myFolderPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Love Locket Frames" + File.separator + "Love Locket Frames Single");
        myFolderPath.mkdirs();

    }


    /**
     * Saves the composed frame in three steps. onPreExecute shows a progress dialog and draws frm
     * to a bitmap on the main thread, where view drawing must happen. doInBackground writes the
     * bitmap through CommonUtils.saveImage, and onPostExecute reports the outcome. saveclickdone
     * runs on the sticker view before the bitmap is drawn.
     */
    private void saveimage() {

        mStickerView.saveclickdone();
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog = null;
            Bitmap picture = null;

            @Override
            protected void onPreExecute() {

                progressDialog = ProgressDialog.show(SingleLocketEditActivity.this, getResources().getString(R.string.loading), getResources().getString(R.string.saving_image));
                picture = loadBitmapFromView(frm);


            }

            @Override
            protected Void doInBackground(Void... params) {

                try {

                    album = getString(R.string.app_name);
                    // The name is camerafile plus a yyyyMMdd_HHmmss timestamp, so it has
                    // one-second resolution and uses the device's default locale and time zone.
                    String currentDateandTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String filename = "camerafile" + currentDateandTime;

                    // Both branches make the same save call; album only chooses which log line is
                    // written.
                    if (album != null && album.isEmpty()) {
                        Log.e("abc", "============album != null && album.isEmpty()=============");
                        // The composited frame layout, not the raw photo, is what gets saved. It was
                        // drawn on the main thread in onPreExecute.
                        savedImagePath = CommonUtils.saveImage(SingleLocketEditActivity.this, picture, filename, "Love Locket Frames Single");
                    } else {

                        Log.e("abc", "============album == null && album.isNotEmpty()=============");

                        savedImagePath = CommonUtils.saveImage(SingleLocketEditActivity.this, picture, filename, "Love Locket Frames Single");

                    }


                } catch (Exception e) {


                    Log.e("abc", "==============localException==========" + e);
                    e.printStackTrace();
                    // A null path tells onPostExecute that the save failed. finish is also
                    // requested from this background thread.
                    savedImagePath = null;
                    finish();
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                Log.e("abc", "========onPostExecute===================" + result);
                // A failed save leaves savedImagePath null: nothing is reported as saved.
                if (savedImagePath == null) {
                    progressDialog.dismiss();
                    return;
                }
                is_save = true;
                progressDialog.dismiss();

                Toast.makeText(SingleLocketEditActivity.this, getResources().getString(R.string.image_saved), Toast.LENGTH_SHORT).show();



                // Counts saves in Rate_Preferences. apply updates the in-memory values at once, so
                // the read below already sees the increment: a stored 2 reads back as 3. From the
                // seventh save on, rate_status is set to 1.
                SharedPreferences setting = getSharedPreferences("Rate_Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();

                int saved_frequency = setting.getInt("saved_frequency", 0 );
                editor.putInt("saved_frequency",(saved_frequency+1));
                editor.apply();
                int saved_frequency_new = setting.getInt("saved_frequency", 0 );
                if (saved_frequency_new > 6){
                    SharedPreferences.Editor   editor_location = getSharedPreferences("Rate_Preferences", Context.MODE_PRIVATE).edit() ;
                    editor_location.putString("rate_status", "1");
                    editor_location.apply();
                }

                String status = setting.getString("rate_status", "0");
                // The rating dialog replaces the viewer only on the third and sixth saves, and
                // only while rate_status is still 0. Every other save opens FullScreenActivity
                // with the saved path.
                if ((saved_frequency_new == 3 || saved_frequency_new == 6) && status.equals("0")) {
                    showRating();
                } else {

                    Intent intent = new Intent(SingleLocketEditActivity.this, FullScreenActivity.class);
                    intent.putExtra("image", savedImagePath);
                    intent.putExtra("key", "1");
                    startActivity(intent);
                }


            }
        }.execute();
    }

    /**
     * Shows a non-cancelable rating dialog on a transparent window, so only the custom layout is
     * visible. The rate button tries the store app through a market Uri and falls back to the web
     * page when no activity handles that scheme.
     */
    private void showRating() {
        View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_rate_new,null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(customLayout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        TextView tvRateUs = customLayout.findViewById(R.id.tvRateUs);

        tvRateUs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Context context = getApplicationContext();

                final String appName = context.getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
                }


            }
        });

        dialog.show();

    }

    /**
     * mImageView is found by R.id.image, the same view that selectImage refers to.
     */
    private void initView() {


        mImageView = findViewById(R.id.image);


    }

    /**
     * Receives the filtered bitmap from ImageProcessor after runImageProcessor. Only result is
     * shown; preview is not used.
     */
    @Override
    public void onProcessEnd(Bitmap result, Bitmap preview) {
        Log.e("abc", "============result=======" + result);
        selectImage.setImageBitmap(result);


        selectImage.invalidate();

    }

    /**
     * Decodes the text editor's encoded image bytes into a bitmap and adds it as a movable
     * sticker. BitmapFactory returns null for bytes it cannot decode.
     */
    private void showTextImage(byte[] byteArray) {
        System.gc();
        textBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        mStickerView.addSticker(textBitmap);


    }

    /**
     * Looks up the file path stored in the DATA column for a media Uri and returns the value from
     * the first row. managedQuery ties the cursor to this activity's lifecycle, so the cursor is
     * not closed here.
     */
    public String getPath(Uri uri) {

        String[] projection = {MediaStore.Images.Media.DATA};


        Cursor cur = managedQuery(uri, projection, null, null, null);
        int column_index = cur
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cur.moveToFirst();


        return cur.getString(column_index);
    }

    /**
     * Decodes the photo at uri at about screen size and makes it the editor's source. It reads the
     * image bounds first, derives a sample size from them, then does the real decode. If the Uri
     * cannot be opened it returns with nothing changed. Other failures are logged, and the
     * descriptor is closed in finally either way.
     */
    public void readBitmap(Uri uri) {


        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        int width = dMetrics.widthPixels;
        int height = dMetrics.heightPixels;
        int targetW = width;
        int targetH = height;

        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = this.getContentResolver()
                    .openAssetFileDescriptor(uri, "r");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Get the dimensions of the bitmap

            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inJustDecodeBounds = true;

            Log.e("abc", "============1=============");
            BitmapFactory.decodeFileDescriptor(
                    assetFileDescriptor.getFileDescriptor(), null,
                    bmpFactoryOptions);
            int imageWidth = bmpFactoryOptions.outWidth;
            int imageHeight = bmpFactoryOptions.outHeight;
            Log.e("abc", "============1=====width========" + imageWidth);
            Log.e("abc", "============1====height=========" + imageHeight);
            // Determine how much to scale down the image
            int scaleFactor = 1;
            // Scaling applies only when the image has more pixels than the screen. On a 1080x2340
            // screen, a 4000x3000 photo is wider than tall, so scaleFactor = round(4000 / 1080) =
            // round(3.70) = 4 and it decodes at about 1000x750. A 3000x4000 photo uses round(4000
            // / 2340) = 2.
            if (imageWidth * imageHeight > targetW * targetH) {
                if (imageWidth > imageHeight) {
                    scaleFactor = Math.round((float) imageWidth / targetW);
                } else {
                    scaleFactor = Math.round((float) imageHeight / targetH);
                }
            }
            // Decode the image file into a Bitmap sized to fit the screen
            bmpFactoryOptions.inJustDecodeBounds = false;
            // BitmapFactory rounds inSampleSize down to a power of two, so a factor of 3 decodes
            // at half size.
            bmpFactoryOptions.inSampleSize = scaleFactor;

            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(
                    assetFileDescriptor.getFileDescriptor(), null,
                    bmpFactoryOptions);
            Log.e("abc", "================BM===================" + bitmap);
            // Order matters: ImageProcessor must hold the new bitmap before initializeValues reads
            // it back through imageProcessor.getBitmap().
            selectedBitmap = bitmap;
            ImageProcessor.getInstance().setBitmap(bitmap);
            imageProcessor = ImageProcessor.getInstance();

            initializeValues();

            selectImage.setImageBitmap(bitmap);

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * Copies the view's drawing cache into a new bitmap and draws the view over it, so the result
     * holds the view and everything its children draw. It depends on the cache that onCreate
     * enabled and built on frm.
     */
    public static Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.draw(new Canvas(bitmap));
        return bitmap;
    }


    /**
     * Filter strip taps pass the item position straight to runImageProcessor.
     */
    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            runImageProcessor(position);
        }
    };


    /**
     * Looks up the preset command for the tapped index, registers this activity as the listener,
     * then runs the command; the result arrives in onProcessEnd.
     */
    private void runImageProcessor(final int which) {

        Log.e("abc", "==========runImageProcessor=====position==========" + which);
        ImageProcessingCommand command = getCommand(which);

        ImageProcessor.getInstance().setProcessListener(this);
        ImageProcessor.getInstance().runCommand(command);
    }

    /**
     * Maps a filter position to the command at the same index of CommandsPreset.Preset, so that
     * list must stay in the same order as the strip's items.
     */
    private ImageProcessingCommand getCommand(int which) {
        return CommandsPreset.Preset.get(which);
    }

    /**
     * With no retained instance the source bitmap is shown; otherwise restoreSavedValues decides
     * what to show. This needs imageProcessor, which readBitmap sets just before calling this.
     */
    private void initializeValues() {
        Object instance = getLastCustomNonConfigurationInstance();

        if (null == instance) {

            selectImage.setImageBitmap(imageProcessor.getBitmap());

        } else {
            restoreSavedValues(instance);
        }
    }

    /**
     * Expects the retained object to be a Bundle holding BITMAP, IS_RUNNING and
     * SELECTED_FILTER_POSITION; any other type throws ClassCastException at the cast. A BITMAP
     * value of RESTORE_PREVIEW_BITMAP shows the last filtered result. A filter that was still
     * running gets this activity as its listener again, so its result still reaches onProcessEnd.
     */
    private void restoreSavedValues(final Object instance) {
        Bundle bundle = (Bundle) instance;

        int previewType = bundle.getInt("BITMAP");
        boolean runningProcess = bundle.getBoolean("IS_RUNNING");
        int position = bundle.getInt("SELECTED_FILTER_POSITION");

        if (previewType == RESTORE_PREVIEW_BITMAP) {
            selectImage.setImageBitmap(imageProcessor.getLastResultBitmap());
        } else {
            selectImage.setImageBitmap(imageProcessor.getBitmap());
        }

        gallery.setSelection(position);

        if (runningProcess) {
            onProcessStart();
            imageProcessor.setProcessListener(this);
        }
    }

    /**
     * Restores the photo Uri saved in onSaveInstanceState. The photo itself is not decoded again
     * here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("cameraImageUri")) {
            imgImageCaptureUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
    }

    /**
     * Stores the current photo's Uri as a string so it survives recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imgImageCaptureUri != null) {
            outState.putString("cameraImageUri", imgImageCaptureUri.toString());
        }
    }

    /**
     * Routes results by request code. The frame picker result redraws the overlay, and the file
     * picker result loads the chosen photo. The two remaining codes load from the stored camera
     * Uri or from the returned gallery Uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        Uri fileSelect;
        // Any result code other than RESULT_OK is dropped before the request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        Log.e("abc", "=========requestCode==========" + requestCode);
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == RESULT_OK) {

                int position = Global.framePosition;

                ivFrame.setImageResource(iconImages[position]);


            }
        } else if (requestCode == CUSTOM_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                // Each picker result replaces the previous selection, which is then fed back as
                // the preselected files next time.
                alImages.clear();
                Log.e("abc", "========requestCode == 1=========");
                ArrayList<Uri> images = data.getParcelableArrayListExtra("SELECTED_PHOTOS");

                alImages.addAll(images);
                if (alImages.size() != 0) {


                    // The picker allows one image, so this loop normally runs once. If more images
                    // came back, each would be decoded in turn and the last would stay selected.
                    for (int i = 0; i < alImages.size(); i++) {

                        String[] filePath = {MediaStore.Images.Media.DATA};
                        // Resolves the media Uri to its file path through the DATA column, then
                        // uses a file Uri for decoding and for later re-reads.
                        Cursor cursor = getContentResolver().query(alImages.get(i), filePath, null, null, null);
                        cursor.moveToFirst();
                        String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                        cursor.close();
                        imgImageCaptureUri = Uri.fromFile(new File(imagePath));
                        selectedImageUri = imgImageCaptureUri;
                        // Once a photo is loaded, the add placeholder stays hidden.
                        llAdd.setVisibility(View.GONE);

                        readBitmap(imgImageCaptureUri);


                    }


                }


            }

        } else {

            switch (requestCode) {
                case IMG_FROM_CAMERA:
                    // Clears the old image before the camera photo is decoded from the Uri stored
                    // when capture began.
                    selectImage.setImageURI(null);
                    readBitmap(imgImageCaptureUri);
                    break;
                case IMG_FROM_GALLERY:
                    fileSelect = data.getData();
                    imgImageCaptureUri = fileSelect;
                    selectedImageUri = imgImageCaptureUri;
                    readBitmap(imgImageCaptureUri);
                    break;
            }
        }
    }


    /**
     * Back first closes an open filter strip and highlights the add-image button. With the strip
     * closed, it leaves at once after a save or asks through showAlert otherwise.
     * super.onBackPressed is not called, so leaving happens only through finish.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {

        if (gallery.getVisibility() == Gallery.VISIBLE) {
            gallery.setVisibility(Gallery.GONE);
            llAddImage.setBackgroundColor(getResources().getColor(R.color.pink_light));
            llSave.setBackgroundColor(getResources().getColor(R.color.pink));
            llText.setBackgroundColor(getResources().getColor(R.color.pink));
            llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
            llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
            llFrame.setBackgroundColor(getResources().getColor(R.color.pink));

        } else {
            if (is_save) {
                whichActivitytoStart = 2;
                replaceScreen();
            } else {
                if (selectImage == null) {
                    Toast.makeText(SingleLocketEditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
                } else {
                    showAlert();
                }


            }
        }


    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles panning, pinch zoom and two-finger rotation of the photo. Every event is
        // consumed, so the rest of each gesture keeps coming to this listener.
        ImageView imageView = (ImageView) v;
        // The image matrix takes effect only with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;

        // ACTION_MASK drops the pointer index bits, so a second finger's down and up events match
        // POINTER_DOWN and POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // The current transform and finger position become the base for this drag.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
                Log.e("abc", "==========ACTION_UP===========");
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Log.e("abc", "==========ACTION_POINTER_UP===========");
                // Lifting one of two fingers stops the gesture. The remaining finger does not drag
                // until a new ACTION_DOWN.
                mode = NONE;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting distance, midpoint and angle of the two fingers. For
                // fingers at (100,100) and (400,500), these are 500 px, (250,300) and about -126.9
                // degrees.
                oldDist = spacing(event);

                savedMatrix.set(matrix);

                midPoint(mid, event);

                mode = ZOOM;
                // lastEvent is created on the first pinch and stays non-null afterwards, which
                // enables rotation during ZOOM moves.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);

                startRotation = rotation(event);
                break;


            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // The drag offset is the finger's total movement since ACTION_DOWN, applied to
                    // savedMatrix. Moving from (200,300) to (260,280) translates by (60,-20).
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY()
                            - start.y);
                } else if (mode == ZOOM) {
                    // Zoom acts only with exactly two fingers; any other count leaves the matrix
                    // as it was.
                    if (event.getPointerCount() == 2) {
                        float newDist = spacing(event);
                        matrix.set(savedMatrix);
                        // Below 10 px the fingers are too close to give a stable ratio, so no
                        // scale is applied. Above it, spreading from 500 px to 600 px scales by
                        // 1.2 about mid.
                        if (newDist > 10f) {
                            scale = newDist / oldDist;

                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }
                        if (lastEvent != null) {
                            newRot = rotation(event);
                            float r = newRot - startRotation;
                            // Rotation pivots on the view centre, not the finger midpoint. The
                            // turn is the angle change since pointer-down: going from -126.9 to
                            // -96.9 degrees rotates by 30 degrees.
                            matrix.postRotate(r, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                        }
                    }
                }

                break;


        }

        // Applied after every event, including DOWN and UP, where matrix has not changed.
        imageView.setImageMatrix(matrix);

        return true;
    }


    /**
     * Straight-line distance in pixels between pointers 0 and 1. The event must carry at least two
     * pointers.
     */
    @SuppressLint("FloatMath")
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average position of pointers 0 and 1 into the given point instead of allocating a
     * new one.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);


    }

    /**
     * Rotation state for pinch gestures: startRotation is the finger angle at pointer-down, and
     * newRot is the latest angle.
     */
    float newRot = 0f;
    float[] lastEvent = null;
    float startRotation = 0f;

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, between -180 and 180 as atan2
     * returns it.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the activity as out of the foreground; onResume clears the flag.
        isActivityLeft = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityLeft = true;
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy, so its resources are released while the
        // activity is still intact.
        adaptiveAdView.destroy();
        super.onDestroy();
        isActivityLeft = true;
    }


    /**
     * Picks up text rendered by TextActivity. When app.isText() is true, that flag is only cleared
     * and isText stays set, so the next resume checks again. Otherwise the stored bytes, if any,
     * become a sticker and isText is reset.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onResume() {
        super.onResume();
        isActivityLeft = false;

        if (isText) {
            if (app.isText()) {
                app.setText(false);
            } else {
                mStickerView.setLooked(false);

                textId = app.getTextId();
                Log.e("abc", "==========textId=========" + textId);
                if (textId != null)
                    showTextImage(textId);
                isText = false;
            }
        }

    }


    private int widthScreen, heightScreen;


    /**
     * Finishes the activity only when whichActivitytoStart is 2; any other value does nothing.
     */
    private void replaceScreen() {

        if (whichActivitytoStart == 2) {
            finish();
        }
    }

    /**
     * Fills stickerCategoriesList with five categories whose ids 0 to 4 match the cases in
     * loadSticker. It runs once from onCreate, and each showSticker call reuses the list.
     */
    private void loadStickerCat() {
        StickerCategoriesModel stickerCategoriesModel = new StickerCategoriesModel();
        stickerCategoriesModel.id = 0;
        stickerCategoriesModel.title = getResources().getString(R.string.love);
        stickerCategoriesModel.image = R.drawable.love11;
        stickerCategoriesList.add(stickerCategoriesModel);
        StickerCategoriesModel stickerCategoriesModel1 = new StickerCategoriesModel();
        stickerCategoriesModel1.id = 1;
        stickerCategoriesModel1.title = getResources().getString(R.string.valentine);
        stickerCategoriesModel1.image = R.drawable.valentine;
        stickerCategoriesList.add(stickerCategoriesModel1);
        StickerCategoriesModel stickerCategoriesModel2 = new StickerCategoriesModel();
        stickerCategoriesModel2.id = 2;
        stickerCategoriesModel2.title = getResources().getString(R.string.birthday);
        stickerCategoriesModel2.image = R.drawable.birthday;
        stickerCategoriesList.add(stickerCategoriesModel2);
        StickerCategoriesModel stickerCategoriesModel3 = new StickerCategoriesModel();
        stickerCategoriesModel3.id = 3;
        stickerCategoriesModel3.title = getResources().getString(R.string.emoji);
        stickerCategoriesModel3.image = R.drawable.emoji;
        stickerCategoriesList.add(stickerCategoriesModel3);
        StickerCategoriesModel stickerCategoriesModel4 = new StickerCategoriesModel();
        stickerCategoriesModel4.id = 4;
        stickerCategoriesModel4.title = getResources().getString(R.string.environment);
        stickerCategoriesModel4.image = R.drawable.environment;
        stickerCategoriesList.add(stickerCategoriesModel4);
    }

    /**
     * Builds a new full-screen dialog on every open, with a horizontal category row and a fresh
     * adapter whose selection starts at 0. Binding the selected category fills the sticker grid,
     * so the first category's stickers appear as soon as the row is laid out. The back icon only
     * dismisses the dialog.
     */
    private void showSticker() {
        stickerDialog = new Dialog(this, R.style.FullScreenDialog);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        WindowManager.LayoutParams lp = stickerDialog.getWindow().getAttributes();
        stickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerDialog.getWindow().setAttributes(lp);
        TextView tvTitle = stickerDialog.findViewById(R.id.tvTitle);
        tvTitle.setText(getResources().getString(R.string.stickers));
        ImageView ivBack = stickerDialog.findViewById(R.id.ivBack);
        rvStickerCategories = stickerDialog.findViewById(R.id.rvStickerCategories);
        rvSticker = stickerDialog.findViewById(R.id.rvSticker);

        rvStickerCategories.setHasFixedSize(true);
        rvStickerCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StickerCategoryAdapter stickerCategoryAdapter = new StickerCategoryAdapter(this, stickerCategoriesList);

        rvStickerCategories.setAdapter(stickerCategoryAdapter);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerDialog.dismiss();
            }
        });

        stickerDialog.show();
    }

    /**
     * Row of category chips; select holds the index of the highlighted row and starts at 0.
     */
    public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.ViewHolder> {
        private ArrayList<StickerCategoriesModel> stickerCategorieslist;
        int select = 0;
        Context context;


        public StickerCategoryAdapter(Context context, ArrayList<StickerCategoriesModel> stickerCategorieslist) {
            this.stickerCategorieslist = stickerCategorieslist;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sticker_cat, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Binding the selected row also calls loadSticker, so every rebind of that row rebuilds
         * the sticker grid. A tap stores the row's position, loads its stickers and rebinds all
         * rows to move the indicator view.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final StickerCategoriesModel stickerCategoriesModel = stickerCategorieslist.get(position);
            Glide.with(context).load(stickerCategoriesModel.image).into(holder.ivIcon);
            holder.tvTitle.setText(stickerCategoriesModel.title);
            if (select == position) {
                loadSticker(stickerCategoriesModel.id);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select = position;
                    loadSticker(stickerCategoriesModel.id);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickerCategorieslist.size();
        }

        /**
         * view is the indicator, visible only on the row whose position equals select.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivIcon;
            private TextView tvTitle;
            private LinearLayout llMain;
            private View view;

            public ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                llMain = itemView.findViewById(R.id.llMain);
                view = itemView.findViewById(R.id.view);
            }
        }
    }

    /**
     * Replaces the shared stickers list with the drawables of category id and installs a new
     * three-column adapter over it. An id outside 0 to 4 leaves the list unchanged but still
     * installs a new adapter. rvSticker must already be set; showSticker sets it before any
     * category is bound.
     */
    private void loadSticker(int id) {
        switch (id) {
            case 0:
                stickers.clear();
                stickers.add(R.drawable.love11);
                stickers.add(R.drawable.love1);
                stickers.add(R.drawable.love2);
                stickers.add(R.drawable.love3);
                stickers.add(R.drawable.love4);
                stickers.add(R.drawable.love5);
                stickers.add(R.drawable.love6);
                stickers.add(R.drawable.love7);
                stickers.add(R.drawable.love8);
                stickers.add(R.drawable.love9);
                stickers.add(R.drawable.love10);
                break;
            case 1:
                stickers.clear();
                stickers.add(R.drawable.valentine);
                stickers.add(R.drawable.valentine1);
                stickers.add(R.drawable.valentine2);
                stickers.add(R.drawable.valentine3);
                stickers.add(R.drawable.valentine4);
                stickers.add(R.drawable.valentine5);
                stickers.add(R.drawable.valentine6);
                stickers.add(R.drawable.valentine7);
                stickers.add(R.drawable.valentine8);
                stickers.add(R.drawable.valentine9);
                stickers.add(R.drawable.valentine10);
                break;
            case 2:
                stickers.clear();
                stickers.add(R.drawable.birthday);
                stickers.add(R.drawable.birthday1);
                stickers.add(R.drawable.birthday2);
                stickers.add(R.drawable.birthday3);
                stickers.add(R.drawable.birthday4);
                stickers.add(R.drawable.birthday5);
                stickers.add(R.drawable.birthday6);
                break;
            case 3:
                stickers.clear();
                stickers.add(R.drawable.emoji);
                stickers.add(R.drawable.emoji1);
                stickers.add(R.drawable.emoji2);
                stickers.add(R.drawable.emoji3);
                stickers.add(R.drawable.emoji4);
                stickers.add(R.drawable.emoji5);
                stickers.add(R.drawable.emoji6);
                stickers.add(R.drawable.emoji7);
                stickers.add(R.drawable.emoji8);
                break;
            case 4:
                stickers.clear();
                stickers.add(R.drawable.environment);
                stickers.add(R.drawable.environment1);
                stickers.add(R.drawable.environment2);
                stickers.add(R.drawable.environment3);
                stickers.add(R.drawable.environment4);
                stickers.add(R.drawable.environment5);
                stickers.add(R.drawable.environment6);
                stickers.add(R.drawable.environment7);
                stickers.add(R.drawable.environment8);
                stickers.add(R.drawable.environment9);
                stickers.add(R.drawable.environment10);
                break;
        }
        rvSticker.setHasFixedSize(true);
        rvSticker.setLayoutManager(new GridLayoutManager(this, 3));
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickers);
        rvSticker.setAdapter(stickerAdapter);

    }

    /**
     * Grid of sticker drawables. It keeps the list passed in, the same list that loadSticker
     * clears and refills.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
        private ArrayList<Integer> stickerlist;
        Context context;


        public StickerAdapter(Context context, ArrayList<Integer> stickerlist) {
            this.stickerlist = stickerlist;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sticker, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            Glide.with(context).load(stickerlist.get(position)).into(holder.ivIcon);
            // A tap adds the sticker at this bound position and closes the whole sticker dialog.
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addStickerItem(stickerlist.get(position));
                    stickerDialog.dismiss();

                }
            });
        }

        @Override
        public int getItemCount() {
            return stickerlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivIcon;

            public ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);

            }
        }
    }

    /**
     * Loads the drawable as a bitmap through Glide and adds it to the sticker view when it is
     * ready. The add happens asynchronously, after the dialog has already closed. bitmap2 keeps
     * the most recent sticker bitmap.
     */
    private void addStickerItem(int image) {
        Glide.with(this)
                .asBitmap()
                .load(image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.e("abc", "===========onResourceReady============" + resource);
                        bitmap2 = resource;
                        mStickerView.addSticker(bitmap2);
                        mStickerView.setLooked(false);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    /**
     * Mutable holder for one int colour value with a plain getter and setter.
     */
    public class color {
        int color;

        public color(int color) {
            this.color = color;
        }

        public int getColor() {
            return this.color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * Confirms leaving without saving in a non-cancelable dialog that also hosts a native ad
     * filled by Global.refreshAd. Yes finishes the activity without saving; No only closes the
     * dialog.
     */
    private void showAlert() {
        View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_save, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(customLayout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        FrameLayout frameLayout = customLayout.findViewById(R.id.native_ad_view);
        ((Global) getApplication()).refreshAd(this, frameLayout);

        TextView tvTitle = customLayout.findViewById(R.id.tvTitle);
        TextView tvDesc = customLayout.findViewById(R.id.tvDesc);
        TextView tvNo = customLayout.findViewById(R.id.tvNo);
        TextView tvYes = customLayout.findViewById(R.id.tvYes);

        tvTitle.setText(getResources().getString(R.string.message));
        tvDesc.setText(getResources().getString(R.string.without_save));
        tvNo.setText(getResources().getString(R.string.no));
        tvYes.setText(getResources().getString(R.string.yes));

        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();


            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();


            }
        });

        dialog.show();

    }

    /**
     * Handles the PERMISSION_ALL request. Only the first result is checked. An empty array, which
     * the system sends when the request is interrupted, counts as denied. On denial, a
     * non-cancelable dialog offers either the app's settings page or cancel.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.permissions_required))
                            .setMessage(getResources().getString(R.string.denied_permission))

                            .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The package Uri points system settings at this app's details
                                    // page, opened as a new task.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", SingleLocketEditActivity.this.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    SingleLocketEditActivity.this.startActivity(intent);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            }).setCancelable(false)
                            .create().show();

                }
                break;

        }
    }


}
