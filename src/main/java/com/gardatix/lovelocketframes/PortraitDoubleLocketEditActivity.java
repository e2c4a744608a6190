/*
 * Builds a two-photo locket picture: each photo is picked into one of two image views inside a
 * frame layout, where it can be dragged, pinched and rotated, swapped with the other photo,
 * filtered, and overlaid with stickers and text before the whole frame is saved as an image.
 * Picked photos come back through onActivityResult and are decoded at about screen size by
 * readBitmap and readBitmap1, which also hand the bitmaps to the shared ImageProcessor as its
 * first and second inputs. Choosing a filter runs an ImageProcessor command whose result returns
 * through onProcessEnd and is kept per photo in bitmapEffect1 and bitmapEffect2. swipeImage
 * records which photo sits in which view, and the swap, effect and result code all read it. Saving
 * needs both photo uris and captures the frame layout off its drawing cache in an AsyncTask.
 */
package com.gardatix.lovelocketframes;

import android.app.Activity;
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
 * Implements ImageProcessorListener to receive filter results for both photos, and
 * View.OnTouchListener so one handler moves either photo view.
 */
public class PortraitDoubleLocketEditActivity extends AppCompatActivity implements ImageProcessorListener, View.OnTouchListener {

	Boolean isGalleryOpen = false;
	private static final String TAG = "FBDEMO";
	ImageView mImageView;
	private StickerView mStickerView;
	private int heightScreen, widthScreen;
	/**
	 * Holds whichever bitmap was last passed to either slot by readBitmap, readBitmap1, showBitmap
	 * or showBitmap1, so it does not tell which photo it is.
	 */
	public static Bitmap selectedBitmap;
	ImageView button_square_picture, button_square_effect, button_square_frame, button_square_save, button_square_text, button_mirror_sticker;
	Uri imgImageCaptureUri;
	private int color_2;
	Global app;
	byte[] textId;
	Context _context;
	Gallery gallery;
	private ImageProcessor imageProcessor;
	FrameImageAdapter frameImageAdapter;
	private String frame_position;
	boolean isText, fromCamera;
	AppCompatActivity activity;
	int position;
	private String image;
	File myFolderPath;
	private static final int CUSTOM_REQUEST_CODE = 532;
	private static final int CUSTOM_REQUEST_CODE1 = 533;
	/**
	 * Value of the "BITMAP" key in a restored Bundle that selects the processor's last result
	 * instead of its source bitmap.
	 */
	public static final int RESTORE_PREVIEW_BITMAP = 1;
	static final int MAX_FILE_SIZE = 512;
	// -------------------------filter------------------
	static final int NO_EFFECT = 0;
	static final int SEPIA = 2;
	static final int HUE = 3;
	static final int BLACK_WHITE = 1;
	int hue = 255;
	ImageView selectImage, selectSecImage;
	String album, savedImagePath;
	Uri str1;
	public static final String mypreference = "myprefadmob";
	SharedPreferences sharedpreferences;
	FrameLayout frm;

	// The following are used for the rotation of image
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	/**
	 * Current gesture state, one of NONE, DRAG or ZOOM; set on finger down events and read on each
	 * move.
	 */
	int mode;

	/**
	 * Finger spacing captured when the second finger goes down; each later pinch divides the
	 * current spacing by it to get the scale.
	 */
	float oldDist = 1f;
	/**
	 * Set only by the picker results in onActivityResult; saving and swapping both require both to
	 * be non-null.
	 */
	private Uri selectedImageUri = null, selectedSecImageUri = null;

	Bitmap bitmap2 = null;
	Bitmap textBitmap = null;
	private static final int REQUEST_PERMISSIONS = 100;
	/**
	 * Tracks whether the screen is in the foreground: cleared in onCreate and onResume, set in
	 * onPause, onStop and onDestroy.
	 */
	boolean isActivityLeft;

	/**
	 * Returns false at the first permission that is not granted; a null context, a null array or
	 * an empty array all give true, since no check runs.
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

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	private AdView adaptiveAdView;

	/**
	 * Uses adaptiveAdView, so it may only run after that view has been created and added to its
	 * container, as onCreate does.
	 */
	private void loadBanner() {

		AdRequest adRequest = new AdRequest.Builder().build();

		AdSize adSize = getAdSize();
		// Set the adaptive ad size to the ad view.
		adaptiveAdView.setAdSize(adSize);

		// The failure callback only calls through to super, so a failed banner leaves the
		// container empty without further action.
		adaptiveAdView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}
		});

		// Start loading the ad in the background.
		adaptiveAdView.loadAd(adRequest);

	}

	/**
	 * Converts the display width from pixels to density-independent units, which the adaptive
	 * banner size is computed from.
	 */
	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// For example a 1080 pixel wide display at density 2.75 gives an ad width of 392, the
		// fraction being cut off by the int cast.
		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Sets up the window, ad, permissions, toolbar, tab buttons, filter gallery and touch
	 * handling; the click listeners set here read fields such as gallery that are assigned further
	 * down, which works because no click can arrive before onCreate returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requests a 32-bit window surface with dithering for the photos drawn into it.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		setContentView(R.layout.activity_portrait_double_locket_edit);
		// Pads the root layout by the system bar insets so the toolbar and bottom tabs are not
		// drawn under the status or navigation bar.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});
		LinearLayout adContainerView = findViewById(R.id.adView);

		// Create a new ad view.
		adaptiveAdView = new AdView(this);
		adaptiveAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainerView.addView(adaptiveAdView);

		// Must follow the creation of adaptiveAdView above, since loadBanner sizes and loads that
		// view.
		loadBanner();
		sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

		isActivityLeft = false;
		activity = PortraitDoubleLocketEditActivity.this;
		// From API 33 the media read permission replaces the two storage permissions, so the
		// requested set depends on the running SDK level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (!hasPermissions(PortraitDoubleLocketEditActivity.this, PERMISSIONS_33)) {
				Log.e("abc", "=======hasPermissions====================");
				ActivityCompat.requestPermissions(PortraitDoubleLocketEditActivity.this, PERMISSIONS_33, PERMISSION_ALL);
			}
		} else {
			if (!hasPermissions(PortraitDoubleLocketEditActivity.this, PERMISSIONS)) {
				Log.e("abc", "=======hasPermissions====================");
				ActivityCompat.requestPermissions(PortraitDoubleLocketEditActivity.this, PERMISSIONS, PERMISSION_ALL);
			}
		}
		// Creates the pictures subfolder at start; mkdirs returns false when it already exists and
		// that result is ignored.
		makeFolder();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// The up arrow finishes at once after a save; before any save it asks through showAlert
		// whether to leave without saving.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (is_save) {
					whichActivitytoStart = 2;
					replaceScreen();

				} else {
					if (selectImage == null)
						Toast.makeText(PortraitDoubleLocketEditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
					else
						showAlert();
				}
			}
		});

		ImageView ivHome = findViewById(R.id.home);
		ivHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				whichActivitytoStart = 2;
				replaceScreen();
			}
		});

		llAdd = findViewById(R.id.llAdd);
		llAdd1 = findViewById(R.id.llAdd1);

		position = getIntent().getIntExtra("position", 0);
		image = getIntent().getStringExtra("image");
		_context = this.getApplicationContext();
		app = (Global) this.getApplication();
		// Read from the Global application object at start; the value is only stored here.
		fromCamera = app.isFromCamera();

		// ---------For Filter------------------------------------------
		initView();

		frm = findViewById(R.id.framePhotoGallery);

		selectImage = findViewById(R.id.image);
		selectSecImage = findViewById(R.id.image1);
		mStickerView = findViewById(R.id.sticker_view);
		button_square_picture = findViewById(R.id.button_square_picture);
		button_square_effect = findViewById(R.id.button_square_effect);
		button_mirror_sticker = findViewById(R.id.button_mirror_sticker);
		button_square_text = findViewById(R.id.button_square_text);
		button_square_save = findViewById(R.id.button_square_save);
		tvAddPhoto = findViewById(R.id.tvAddPhoto);
		tvAddPhoto1 = findViewById(R.id.tvAddPhoto1);
		tvSave = findViewById(R.id.tvSave);
		tvFrames = findViewById(R.id.tvFrames);
		tvSticker = findViewById(R.id.tvSticker);
		tvText = findViewById(R.id.tvText);
		tvEffect = findViewById(R.id.tvEffect);
		tvSwipe = findViewById(R.id.tvSwipe);
		tvAddPhoto.setText(getResources().getString(R.string.add_photo));
		tvAddPhoto1.setText(getResources().getString(R.string.add_photo));
		tvSave.setText(getResources().getString(R.string.save));
		tvFrames.setText(getResources().getString(R.string.frames));
		tvSticker.setText(getResources().getString(R.string.sticker));
		tvText.setText(getResources().getString(R.string.text));
		tvEffect.setText(getResources().getString(R.string.effect));
		tvSwipe.setText(getResources().getString(R.string.swipe));

		llSwipe = findViewById(R.id.llSwipe);
		llEffect = findViewById(R.id.llEffect);
		llText = findViewById(R.id.llText);
		llSticker = findViewById(R.id.llSticker);

		llFrame = findViewById(R.id.llFrame);
		llSave = findViewById(R.id.llSave);
		ivFrame = findViewById(R.id.ivFrame);
		options_frame = findViewById(R.id.options_frame);

		// Every tab starts unhighlighted in pink; each click handler later paints the chosen tab
		// pink_light and the others pink.
		llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
		llSave.setBackgroundColor(getResources().getColor(R.color.pink));
		llText.setBackgroundColor(getResources().getColor(R.color.pink));
		llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
		llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
		llFrame.setBackgroundColor(getResources().getColor(R.color.pink));

		// Global.framePosition indexes iconImages, so it must lie between 0 and 29 or this line
		// throws ArrayIndexOutOfBoundsException.
		int position = Global.framePosition;
		Log.e("abc", "==========position=====framePosition=====" + position);
		ivFrame.setImageResource(iconImages[position]);

		// Fills the sticker category list once per activity instance; calling it again would
		// append the same five categories a second time.
		loadStickerCat();

		// Save needs both photos; without them it only shows a toast.
		llSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
				llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
				llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
				llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
				llText.setBackgroundColor(getResources().getColor(R.color.pink));
				llSave.setBackgroundColor(getResources().getColor(R.color.pink_light));

				// When the effect gallery is open, the click first closes it and checks the
				// permission set for the SDK level before saving; if permissions are missing it
				// requests them and does not save on this click.
				if (gallery.getVisibility() == View.VISIBLE) {
					gallery.setVisibility(View.GONE);

					if (selectedImageUri != null && selectedSecImageUri != null) {
						String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_33 : PERMISSIONS;
						if (!hasPermissions(PortraitDoubleLocketEditActivity.this, needed)) {
							Log.e("abc", "=======hasPermissions====================");
							ActivityCompat.requestPermissions(PortraitDoubleLocketEditActivity.this, needed, PERMISSION_ALL);
						} else {
							saveimage();
						}
					} else
						Toast.makeText(PortraitDoubleLocketEditActivity.this, getResources().getString(R.string.please_select_image), Toast.LENGTH_SHORT).show();
					Log.e("abc", "===========frameGallery.getVisibility()==View.VISIBLE==============");
				} else {
					// With the gallery closed the save goes ahead without the permission check
					// made in the branch above.
					Log.e("abc", "============saveimage=============");
					if (selectedImageUri != null && selectedSecImageUri != null) {
						saveimage();
					} else
						Toast.makeText(PortraitDoubleLocketEditActivity.this, getResources().getString(R.string.please_select_image), Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Opens the frame chooser for a result; the new frame icon is applied in onActivityResult
		// under LAUNCH_SECOND_ACTIVITY.
		llFrame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("abc", "========================");
				llFrame.setBackgroundColor(getResources().getColor(R.color.pink_light));
				llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
				llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
				llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
				llText.setBackgroundColor(getResources().getColor(R.color.pink));
				llSave.setBackgroundColor(getResources().getColor(R.color.pink));

				gallery.setVisibility(View.GONE);

				isText = false;
				mStickerView.setLooked(false);

				mStickerView.saveclickdone();

				Intent i = new Intent(PortraitDoubleLocketEditActivity.this, PortraitDoubleLocketActivity.class);

				i.putExtra("key", "1");
				// The "key" extra of "1" is passed to the chooser; the chosen frame comes back
				// through Global.framePosition, not through the result intent.
				startActivityForResult(i, LAUNCH_SECOND_ACTIVITY);

			}
		});

		// Picks the photo for the first uri; the result returns under CUSTOM_REQUEST_CODE.
		llAdd.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {
				gallery.setVisibility(View.GONE);
				isText = false;
				mStickerView.setLooked(false);
				// The picker allows one image, preselects the current alImages entry, offers the
				// camera and hides videos and gifs.
				FilePickerBuilder
						.getInstance()
						.setMaxCount(1)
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
						.pickPhoto(PortraitDoubleLocketEditActivity.this, CUSTOM_REQUEST_CODE);
				mStickerView.saveclickdone();
				llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
				llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
				llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
				llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
				llText.setBackgroundColor(getResources().getColor(R.color.pink));
				llSave.setBackgroundColor(getResources().getColor(R.color.pink));
			}
		});

		// Same picker as the first slot, but with alImages1 preselected and CUSTOM_REQUEST_CODE1
		// so the result fills the second uri.
		llAdd1.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {
				gallery.setVisibility(View.GONE);
				isText = false;
				mStickerView.setLooked(false);
				FilePickerBuilder
						.getInstance()
						.setMaxCount(1)
						.setSelectedFiles(alImages1)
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
						.pickPhoto(PortraitDoubleLocketEditActivity.this, CUSTOM_REQUEST_CODE1);
				mStickerView.saveclickdone();
				llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
				llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
				llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
				llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
				llText.setBackgroundColor(getResources().getColor(R.color.pink));
				llSave.setBackgroundColor(getResources().getColor(R.color.pink));
			}
		});
		// Swaps the two photos between the views, keeping each photo's applied effect; with fewer
		// than two photos picked it only updates the tab highlight.
		llSwipe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gallery.setVisibility(View.GONE);
				isText = false;
				mStickerView.setLooked(false);

				// Both uris must be set, because each branch below may re-decode either photo from
				// its uri.
				if (selectedImageUri != null && selectedSecImageUri != null) {
					Log.e("abc", "==selectedImageUri==0====");

					// swipeImage 0 means the first picked photo is in the first slot and 1 means
					// the two are swapped. Each branch prefers a filtered bitmap over re-decoding
					// the uri, so an applied effect survives the swap, and a slot whose effect is
					// null falls back to its uri.
					if (swipeImage == 0) {
						swipeImage = 1;
						if (bitmapEffect1 != null && bitmapEffect2 != null) {
							Log.e("abc", "==swipeImage==0====");
							showBitmap(bitmapEffect2);
							showBitmap1(bitmapEffect1);

						} else if (bitmapEffect1 != null && bitmapEffect2 == null) {
							Log.e("abc", "==swipeImage==0===1=");
							readBitmap(selectedSecImageUri);
							showBitmap1(bitmapEffect1);
						} else if (bitmapEffect1 == null && bitmapEffect2 != null) {
							Log.e("abc", "==swipeImage==0===2=");
							showBitmap(bitmapEffect2);
							readBitmap1(selectedImageUri);
						} else {
							Log.e("abc", "==swipeImage==0===3=selectedSecImageUri" + selectedSecImageUri);
							Log.e("abc", "==swipeImage==0===3=" + selectedImageUri);
							readBitmap(selectedSecImageUri);
							readBitmap1(selectedImageUri);

						}

					} else {
						// Swapping back puts the first photo in the first view again; each effect
						// bitmap follows its own photo, as in the branch above.
						swipeImage = 0;
						if (bitmapEffect1 != null && bitmapEffect2 != null) {
							Log.e("abc", "==swipeImage==1====");
							showBitmap(bitmapEffect1);
							showBitmap1(bitmapEffect2);

						} else if (bitmapEffect1 != null && bitmapEffect2 == null) {
							Log.e("abc", "==swipeImage==1==1==");
							showBitmap(bitmapEffect1);
							readBitmap1(selectedSecImageUri);
						} else if (bitmapEffect1 == null && bitmapEffect2 != null) {
							Log.e("abc", "==swipeImage==1==2==");
							readBitmap(selectedImageUri);
							showBitmap1(bitmapEffect2);
						} else {
							Log.e("abc", "==swipeImage==1==3=selectedImageUri=" + selectedImageUri);
							Log.e("abc", "==swipeImage==1==3=selectedSecImageUri=" + selectedSecImageUri);
							readBitmap(selectedImageUri);
							readBitmap1(selectedSecImageUri);

						}
					}
				}

				mStickerView.saveclickdone();

				llSwipe.setBackgroundColor(getResources().getColor(R.color.pink_light));
				llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
				llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
				llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
				llText.setBackgroundColor(getResources().getColor(R.color.pink));
				llSave.setBackgroundColor(getResources().getColor(R.color.pink));
			}
		});

		// Toggles the filter strip; opening it also reloads both photos from their uris into the
		// processor, so a new filter is given the freshly decoded photos.
		llEffect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mStickerView.setLooked(true);
				isGalleryOpen = true;
				// When the strip is already visible it is made INVISIBLE rather than GONE, while
				// the effect tab stays highlighted.
				if (gallery.getVisibility() == View.VISIBLE) {
					gallery.setVisibility(View.INVISIBLE);
					llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
					llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
					llSave.setBackgroundColor(getResources().getColor(R.color.pink));
					llText.setBackgroundColor(getResources().getColor(R.color.pink));
					llEffect.setBackgroundColor(getResources().getColor(R.color.pink_light));
					llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
				} else {
					llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
					llEffect.setBackgroundColor(getResources().getColor(R.color.pink_light));
					llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
					llText.setBackgroundColor(getResources().getColor(R.color.pink));
					llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
					llSave.setBackgroundColor(getResources().getColor(R.color.pink));
					gallery.setVisibility(View.VISIBLE);

					// The slot order follows swipeImage: with 1, the second photo is decoded into
					// the first view and the first photo into the second.
					if (swipeImage == 0) {
						readBitmap(selectedImageUri);
						readBitmap1(selectedSecImageUri);
					} else {
						readBitmap(selectedSecImageUri);
						readBitmap1(selectedImageUri);
					}

				}
				mStickerView.saveclickdone();
			}
		});

		// Opens the full-screen sticker picker; the chosen sticker is added through
		// addStickerItem.
		llSticker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mStickerView.setLooked(false);
				gallery.setVisibility(View.GONE);

				llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
				llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
				llSticker.setBackgroundColor(getResources().getColor(R.color.pink_light));
				llText.setBackgroundColor(getResources().getColor(R.color.pink));
				llSave.setBackgroundColor(getResources().getColor(R.color.pink));
				llFrame.setBackgroundColor(getResources().getColor(R.color.pink));

				showSticker();
			}
		});

		// Launches the text editor; the text comes back as an encoded image fetched from Global in
		// onResume.
		llText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before the launch so onResume knows to look for new text when this screen
				// returns.
				isText = true;
				gallery.setVisibility(View.GONE);
				mStickerView.setLooked(false);
				startActivity(new Intent(PortraitDoubleLocketEditActivity.this, TextActivity.class));
				llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
				llEffect.setBackgroundColor(getResources().getColor(R.color.pink));
				llSticker.setBackgroundColor(getResources().getColor(R.color.pink));
				llText.setBackgroundColor(getResources().getColor(R.color.pink_light));
				llFrame.setBackgroundColor(getResources().getColor(R.color.pink));
				llSave.setBackgroundColor(getResources().getColor(R.color.pink));
			}
		});

		mStickerView.setLooked(true);
		// Screen size in pixels, stored in heightScreen and widthScreen.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		heightScreen = dm.heightPixels;
		widthScreen = dm.widthPixels;

		// Assigned after the click listeners above that use it; they run only on later clicks, by
		// which time it is set.
		gallery = this.findViewById(R.id.filterGallery);
		// Each strip position is later passed to runImageProcessor and looked up in
		// CommandsPreset.Preset, so the adapter's order must match the preset order.
		gallery.setAdapter(new ImageAdapterFilter(this));
		gallery.setOnItemClickListener(listener);
		gallery.setVisibility(View.GONE);

		color_2 = Color.TRANSPARENT;
		// Enables the drawing cache that loadBitmapFromView copies at save time; measuring and
		// laying out with unspecified sizes builds a cache before the first layout pass.
		this.frm.setDrawingCacheEnabled(true);
		this.frm.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		this.frm.layout(0, 0, this.frm.getMeasuredWidth(), this.frm.getMeasuredHeight());
		this.frm.buildDrawingCache(true);

		// Both photo views share onTouch, which picks each view's own matrix.
		selectImage.setOnTouchListener(this);
		selectSecImage.setOnTouchListener(this);

	}

	/**
	 * Creates Pictures/Love Locket Frames/Love Locket Frames Double under public external storage;
	 * it is called once from onCreate.
	 */
	public void makeFolder() {
		String extStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
		myFolderPath = new File(extStorage + File.separator + "Love Locket Frames" + File.separator + "Love Locket Frames Double");
		myFolderPath.mkdirs();

	}

	/**
	 * Captures the frame on the UI thread, writes it through CommonUtils.saveImage in the
	 * background, then updates the rating counter and either asks for a rating or shows the saved
	 * image full screen.
	 */
	private void saveimage() {
		mStickerView.saveclickdone();
		AsyncTask<Void, Void, Void> myAsyncTask = new AsyncTask<Void, Void, Void>() {
			ProgressDialog progressDialog = null;
			Bitmap picture = null;

			@Override
			protected void onPreExecute() {
				// The dialog is shown and the picture drawn on the UI thread before the background
				// work; the dialog is dismissed in onPostExecute.
				progressDialog = ProgressDialog.show(PortraitDoubleLocketEditActivity.this, getResources().getString(R.string.loading), getResources().getString(R.string.saving_image));
				picture = loadBitmapFromView(frm);
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					album = getString(R.string.app_name);
					// The name is "camerafile" followed by eight date digits, an underscore and
					// six time digits, so two saves in the same second get the same base name.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
					String formattedDate = sdf.format(new Date());

					String fname = "camerafile" + formattedDate;

					if (album != null && album.isEmpty()) {
						Log.e("abc", "============album != null && album.isEmpty()=============");

						savedImagePath = CommonUtils.saveImage(PortraitDoubleLocketEditActivity.this, picture, fname, "Love Locket Frames Double");
					} else {
						Log.e("abc", "============album == null && album.isNotEmpty()=============");

						savedImagePath = CommonUtils.saveImage(PortraitDoubleLocketEditActivity.this, picture, fname, "Love Locket Frames Double");

					}

				} catch (Exception e) {
					Log.e("abc", "==============localException==========" + e);

					e.printStackTrace();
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
				// Marks the work as saved so back and the up arrow later finish without the
				// leave-without-saving prompt.
				is_save = true;
				progressDialog.dismiss();
				Toast.makeText(PortraitDoubleLocketEditActivity.this, getResources().getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
				// Counts successful saves across launches in the "Rate_Preferences" store; the
				// count is read back right after the increment.
				SharedPreferences prefs = getSharedPreferences("Rate_Preferences", MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("saved_frequency", prefs.getInt("saved_frequency", 0) + 1);
				editor.apply();

				// From the seventh save on, rate_status becomes "1", which stops any further
				// rating prompt.
				if (prefs.getInt("saved_frequency", 0) > 6) {
					prefs = getSharedPreferences("Rate_Preferences", MODE_PRIVATE);
					editor = prefs.edit();
					editor.putString("rate_status", "1");
					editor.apply();
				}
				// The rating prompt appears on the third and sixth save while rate_status is still
				// "0"; on those saves the full-screen view is not opened. For example, the fourth
				// save takes the else branch.
				if ((prefs.getInt("saved_frequency", 0) == 3 || prefs.getInt("saved_frequency", 0) == 6) && prefs.getString("rate_status", "0").equals("0")) {
					showRating();
				} else {
					// Passes the saved file path to FullScreenActivity with the "key" extra "1".
					Intent i = new Intent(PortraitDoubleLocketEditActivity.this, FullScreenActivity.class);
					i.putExtra("image", savedImagePath);
					i.putExtra("key", "1");
					startActivity(i);
				}
			}
		};
		myAsyncTask.execute();
	}

	/**
	 * Non-cancelable rating dialog; it closes only through its rate button, which opens this app's
	 * store listing.
	 */
	private void showRating() {
		View dialogView = LayoutInflater.from(PortraitDoubleLocketEditActivity.this).inflate(R.layout.dialog_rate_new, null);
		AlertDialog dialog = new AlertDialog.Builder(PortraitDoubleLocketEditActivity.this).create();
		dialog.setView(dialogView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView tvRateUs = dialogView.findViewById(R.id.tvRateUs);
		tvRateUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

				// The package name identifies the listing; the market scheme is tried first and
				// the Play Store web page is used when no activity handles it.
				final String appName = getApplicationContext().getPackageName();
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
	 * R.id.image is the same view as selectImage, so mImageView and selectImage refer to one view.
	 */
	private void initView() {
		mImageView = findViewById(R.id.image);
	}

	/**
	 * Intentionally empty; it is called from restoreSavedValues when a restored filter run is
	 * still going.
	 */
	@Override
	public void onProcessStart() {
	}

	@Override
	public void onProcessEnd(Bitmap bitmap, Bitmap bitmap1) {
		// The effects are kept per photo: while swapped, the first slot shows the second photo.
		bitmapEffect1 = swipeImage == 0 ? bitmap : bitmap1;
		bitmapEffect2 = swipeImage == 0 ? bitmap1 : bitmap;
		// bitmap goes to the first view and bitmap1 to the second, matching the order setBitmap
		// and setBitmap1 fed them to the processor.
		selectImage.setImageBitmap(bitmap);
		selectImage.invalidate();
		selectSecImage.setImageBitmap(bitmap1);
		selectSecImage.invalidate();
	}

	/**
	 * Decodes the encoded text image and adds it to the sticker view as a movable sticker; a null
	 * array must be filtered out by the caller, as onResume does.
	 */
	private void showTextImage(byte[] byteArray) {

		// Asks the runtime to collect garbage before a fresh bitmap is decoded.
		System.gc();
		textBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
		mStickerView.addSticker(textBitmap);
	}

	/**
	 * Mutable holder for a single int colour value.
	 */
	public class color {
		int color;

		public color(int c) {
			this.color = c;
		}

		public int getColor() {
			return color;
		}

		public void setColor(int color) {
			this.color = color;
		}

	}

	/**
	 * Returns the MediaStore DATA column of the first row for the uri; managedQuery ties the
	 * cursor to this activity's lifecycle.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Decodes the photo at uri into the first view and the processor's first input, downsampling
	 * large images to about screen size.
	 */
	public void readBitmap(Uri uri) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int dstWidth = dm.widthPixels;
		int dstHeight = dm.heightPixels;

		AssetFileDescriptor descriptor = null;
		try {
			// Load up the image's dimensions not the image itself
			descriptor = getContentResolver().openAssetFileDescriptor(uri, "r");
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, the first decode returns no bitmap and only fills
			// outWidth and outHeight.
			options.inJustDecodeBounds = true;

			Log.e("abc", "============1=============");

			Bitmap bmp = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);

			int width = options.outWidth;
			int height = options.outHeight;
			Log.e("abc", "============1=====width========" + width);
			Log.e("abc", "============1====height=========" + height);
			// Samples down only when the photo has more pixels than the screen, dividing the
			// longer side by the matching screen side. Example: a 3000 x 4000 photo on a 1080 x
			// 2340 screen has 12,000,000 pixels against 2,527,200, so inSampleSize is round(4000 /
			// 2340) = 2 and the decode is 1500 x 2000.
			if (width * height > (dstWidth * dstHeight)) {
				// Scale the image down to roughly the screen size.
				if (width > height)
					options.inSampleSize = Math.round((float) width / (float) dstWidth);
				else
					options.inSampleSize = Math.round((float) height / (float) dstHeight);
			}

			// The second pass decodes the pixels with the sample size chosen above.
			options.inJustDecodeBounds = false;
			bmp = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);

			selectedBitmap = bmp;
			// Replaces the processor's first input, so the next filter runs on this photo.
			ImageProcessor.getInstance().setBitmap(bmp);
			imageProcessor = ImageProcessor.getInstance();
			// Shows the processor's bitmap, or a restored preview when a retained Bundle exists.
			initializeValues();
			selectImage.setImageBitmap(bmp);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The descriptor is closed on every path, including after a failed decode.
			if (descriptor != null) {
				try {
					descriptor.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same two-pass decode as readBitmap, but feeds the processor's second input and the second
	 * view.
	 */
	public void readBitmap1(Uri uri) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int dstWidth = dm.widthPixels;
		int dstHeight = dm.heightPixels;

		AssetFileDescriptor descriptor = null;
		try {
			// Load up the image's dimensions not the image itself
			descriptor = getContentResolver().openAssetFileDescriptor(uri, "r");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			Log.e("abc", "============1=============");

			Bitmap bmp = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);

			int width = options.outWidth;
			int height = options.outHeight;
			Log.e("abc", "============1=====width========" + width);
			Log.e("abc", "============1====height=========" + height);
			if (width * height > (dstWidth * dstHeight)) {
				// Scale the image down to roughly the screen size.
				if (width > height)
					options.inSampleSize = Math.round((float) width / (float) dstWidth);
				else
					options.inSampleSize = Math.round((float) height / (float) dstHeight);
			}

			options.inJustDecodeBounds = false;
			bmp = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);

			selectedBitmap = bmp;
			ImageProcessor.getInstance().setBitmap1(bmp);
			imageProcessor = ImageProcessor.getInstance();
			initializeValues1();
			selectSecImage.setImageBitmap(bmp);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (descriptor != null) {
				try {
					descriptor.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Puts an already decoded bitmap, such as a stored effect result, into the first view and
	 * processor input without resampling.
	 */
	public void showBitmap(Bitmap bmp) {

		selectedBitmap = bmp;
		ImageProcessor.getInstance().setBitmap(bmp);
		imageProcessor = ImageProcessor.getInstance();
		initializeValues();
		selectImage.setImageBitmap(bmp);

	}

	/**
	 * Second-view counterpart of showBitmap, feeding the processor's second input.
	 */
	public void showBitmap1(Bitmap bmp) {

		selectedBitmap = bmp;
		ImageProcessor.getInstance().setBitmap1(bmp);
		imageProcessor = ImageProcessor.getInstance();
		initializeValues1();
		selectSecImage.setImageBitmap(bmp);

	}

	/**
	 * Copies the view's drawing cache into a new bitmap and draws the view onto it; the view must
	 * have its drawing cache enabled, as frm does from onCreate.
	 */
	public static Bitmap loadBitmapFromView(View view) {
		Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
		Canvas c = new Canvas(b);
		view.draw(c);
		return b;
	}

	/**
	 * A tap on a filter in the strip runs the matching preset command.
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			runImageProcessor(position);

		}
	};

	/**
	 * Registers this activity as listener before running, so onProcessEnd receives the result for
	 * both inputs.
	 */
	private void runImageProcessor(int position) {
		ImageProcessingCommand cmd = getCommand(position);
		ImageProcessor.getInstance().setProcessListener(this);
		ImageProcessor.getInstance().runCommand(cmd);
	}

	/**
	 * The strip position is used directly as the index into CommandsPreset.Preset.
	 */
	private ImageProcessingCommand getCommand(int position) {
		return CommandsPreset.Preset.get(position);
	}

	/**
	 * Shows the processor's first bitmap; when the activity has a retained non-configuration
	 * object, the saved preview state is applied instead.
	 */
	private void initializeValues() {
		Object obj = getLastCustomNonConfigurationInstance();
		if (obj == null) {
			Log.e("abc", "=======initializeValues==============");

			selectImage.setImageBitmap(imageProcessor.getBitmap());
		} else
			restoreSavedValues(obj);
	}

	/**
	 * The retained object must be a Bundle; missing keys read as 0 or false, which shows the
	 * source bitmap and selects filter 0.
	 */
	private void restoreSavedValues(Object obj) {
		Bundle bundle = (Bundle) obj;
		int idx = bundle.getInt("BITMAP");
		boolean isRunning = bundle.getBoolean("IS_RUNNING");
		int filterPosition = bundle.getInt("SELECTED_FILTER_POSITION");

		if (idx == RESTORE_PREVIEW_BITMAP) {
			Log.e("abc", "=======restoreSavedValues=====1=========");

			selectImage.setImageBitmap(imageProcessor.getLastResultBitmap());
		} else {
			Log.e("abc", "=======restoreSavedValues====2==========");

			selectImage.setImageBitmap(imageProcessor.getBitmap());
		}

		gallery.setSelection(filterPosition);

		// While a filter run is still going, the listener is attached again so its result still
		// reaches onProcessEnd.
		if (isRunning) {
			onProcessStart();
			imageProcessor.setProcessListener(this);
		}
	}

	/**
	 * Second-view counterpart of initializeValues, using the processor's second bitmap.
	 */
	private void initializeValues1() {
		Object obj = getLastCustomNonConfigurationInstance();
		if (obj == null) {
			Log.e("abc", "=======initializeValues==1============");

			selectSecImage.setImageBitmap(imageProcessor.getBitmap1());
		} else
			restoreSavedValues1(obj);
	}

	/**
	 * Same restore as restoreSavedValues, but shows the processor's second bitmap or last second
	 * result.
	 */
	private void restoreSavedValues1(Object obj) {
		Bundle bundle = (Bundle) obj;
		int idx = bundle.getInt("BITMAP");
		boolean isRunning = bundle.getBoolean("IS_RUNNING");
		int filterPosition = bundle.getInt("SELECTED_FILTER_POSITION");

		if (idx == RESTORE_PREVIEW_BITMAP) {
			Log.e("abc", "====restoreSavedValues1===initializeValues=====1=========");

			selectSecImage.setImageBitmap(imageProcessor.getLastResultBitmap1());
		} else {
			Log.e("abc", "====restoreSavedValues1===initializeValues=====2=========");

			selectSecImage.setImageBitmap(imageProcessor.getBitmap1());
		}

		gallery.setSelection(filterPosition);

		if (isRunning) {
			onProcessStart();
			imageProcessor.setProcessListener(this);
		}
	}

	/**
	 * Restores the capture uri so a camera result still finds its file after the activity is
	 * recreated.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey("cameraImageUri")) {
			imgImageCaptureUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
		}
	}

	/**
	 * Keeps the capture uri across recreation; onRestoreInstanceState reads it back under
	 * "cameraImageUri".
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		if (imgImageCaptureUri != null)
			outState.putString("cameraImageUri", imgImageCaptureUri.toString());
	}

	/**
	 * replaceScreen finishes only when this is 2; the value is set to 2 just before each call.
	 */
	int whichActivitytoStart = 0;

	/**
	 * Request code for both permission requests, matched in onRequestPermissionsResult.
	 */
	int PERMISSION_ALL = 101;
	/**
	 * Permission set asked for below API 33.
	 */
	String[] PERMISSIONS = { android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, };

	/**
	 * Permission set asked for from API 33, with the media image permission in place of the
	 * storage ones.
	 */
	String[] PERMISSIONS_33 = { android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA, };

	/**
	 * Filter results kept per photo rather than per view: bitmapEffect1 belongs to the first
	 * picked photo and bitmapEffect2 to the second. Each is null until a filter runs, and is reset
	 * when its photo is picked again.
	 */
	private Bitmap bitmapEffect1 = null, bitmapEffect2 = null;
	/**
	 * Request code for the frame chooser started by the frame tab.
	 */
	private int LAUNCH_SECOND_ACTIVITY = 111;

	/**
	 * Thirty frame drawables, so a valid frame position is 0 to 29.
	 */
	Integer[] iconImages = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20, R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24, R.drawable.frame25, R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29, R.drawable.frame30, };

	private ImageView ivFrame;
	private LinearLayout llFrame, llSave, llSwipe, llSticker, llEffect, llText;
	private TextView tvAddPhoto, tvAddPhoto1, tvSave, tvFrames, tvSticker, tvText, tvEffect, tvSwipe;
	private RelativeLayout options_frame;
	private Dialog stickerDialog;
	private StickerAdapter stickerAdapter;

	private RecyclerView rvStickerCategories, rvSticker;

	ArrayList<StickerCategoriesModel> stickerCategoriesModelList = new ArrayList<StickerCategoriesModel>();

	/**
	 * Dispatches finished pickers: the frame chooser, the two photo pickers and the camera or
	 * gallery codes; any result other than RESULT_OK is ignored.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultcode, final Intent intent) {

		super.onActivityResult(requestCode, resultcode, intent);
		if (resultcode == Activity.RESULT_OK) {
			Log.e("abc", "=========requestCode==========" + requestCode);
			// The chosen frame is read from Global.framePosition, which must be within iconImages.
			if (requestCode == LAUNCH_SECOND_ACTIVITY) {
				if (resultcode == Activity.RESULT_OK) {
					int position = Global.framePosition;
					ivFrame.setImageResource(iconImages[position]);
				}
			} else if (requestCode == CUSTOM_REQUEST_CODE) {
				if (resultcode == Activity.RESULT_OK) {
					// The list is cleared before refilling so it holds only the new pick, which
					// the picker then preselects next time.
					alImages.clear();
					Log.e("abc", "========requestCode == 1=========");
					ArrayList<Uri> lstFileItems = intent.getParcelableArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA);

					alImages.addAll(lstFileItems);

					if (alImages.size() != 0) {
						// The picker is limited to one item, so this loop runs at most once.
						for (int i = 0; i < alImages.size(); i++) {
							Uri selectedimage = alImages.get(i);
							String[] filePath = { MediaStore.Images.Media.DATA };
							// Resolves the picked content uri to a file path through the
							// MediaStore DATA column and rebuilds a file uri from it.
							Cursor c = getContentResolver().query(selectedimage, filePath, null, null, null);
							c.moveToFirst();
							int columnIndex = c.getColumnIndex(filePath[0]);
							String picturePath = c.getString(columnIndex);
							c.close();

							Uri imageuri = Uri.fromFile(new File(picturePath));
							imgImageCaptureUri = imageuri;
							selectedImageUri = imgImageCaptureUri;
							// A newly picked photo has no effect yet, so its stored effect is
							// dropped before decoding.
							bitmapEffect1 = null;
							readBitmap(imageuri);

						}
					}
				}
			} else if (requestCode == CUSTOM_REQUEST_CODE1) {
				if (resultcode == Activity.RESULT_OK) {
					// Same handling as the first picker, but it sets the second uri and clears
					// bitmapEffect2.
					alImages1.clear();
					Log.e("abc", "========requestCode == 1=========");
					ArrayList<Uri> lstFileItems = intent.getParcelableArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA);

					alImages1.addAll(lstFileItems);

					if (alImages1.size() != 0) {
						for (int i = 0; i < alImages1.size(); i++) {
							Uri selectedimage = alImages1.get(i);
							String[] filePath = { MediaStore.Images.Media.DATA };
							Cursor c = getContentResolver().query(selectedimage, filePath, null, null, null);
							c.moveToFirst();
							int columnIndex = c.getColumnIndex(filePath[0]);
							String picturePath = c.getString(columnIndex);
							c.close();

							Uri imageuri = Uri.fromFile(new File(picturePath));
							imgImageCaptureUri = imageuri;
							selectedSecImageUri = imgImageCaptureUri;
							bitmapEffect2 = null;
							readBitmap1(imageuri);

						}
					}
				}

			} else {
				// Fallback for the camera and gallery request codes; both decode into the first
				// view only.
				switch (requestCode) {
					case IMG_FROM_CAMERA:
						// Clears the view before the camera file at the saved capture uri is
						// decoded.
						selectImage.setImageURI(null);
						readBitmap(imgImageCaptureUri);
						break;
					case IMG_FROM_GALLERY:
						imgImageCaptureUri = intent.getData();
						readBitmap(imgImageCaptureUri);
						break;
				}
			}
		}
	}

	/**
	 * Current picks for the first and second photo; each is handed to its picker as the
	 * preselected file.
	 */
	private ArrayList<Uri> alImages = new ArrayList<>();
	private ArrayList<Uri> alImages1 = new ArrayList<>();
	/**
	 * 0 when the first photo is in the first view, 1 when the two are swapped; toggled by the
	 * swipe tab.
	 */
	private int swipeImage = 0;
	private LinearLayout llAdd, llAdd1;

	/**
	 * Set after a successful save; while true, back and up leave without prompting.
	 */
	Boolean is_save = false;

	/**
	 * Request codes handled in the fallback switch of onActivityResult.
	 */
	final int IMG_FROM_CAMERA = 1;
	final int IMG_FROM_GALLERY = 2;
	final int FILE_REQUEST_CODE = 3;

	/**
	 * Back first closes an open effect strip; otherwise it leaves at once after a save or asks
	 * through showAlert before leaving unsaved work.
	 */
	@Override
	public void onBackPressed() {

		if (gallery.getVisibility() == View.VISIBLE) {
			gallery.setVisibility(View.GONE);
			llSwipe.setBackgroundColor(getResources().getColor(R.color.pink));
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
				if (selectImage == null)
					Toast.makeText(PortraitDoubleLocketEditActivity.this, "Failed to load image!", Toast.LENGTH_LONG).show();
				else
					showAlert();
			}
		}
	}

	/**
	 * Each image view keeps its own matrix; a gesture works on the touched view's one, from
	 * savedMatrix.
	 */
	Matrix matrix = new Matrix(), firstMatrix = matrix, secMatrix = new Matrix();
	// Remember some things for zooming
	Matrix savedMatrix = new Matrix();
	/**
	 * Touch point of the first finger at ACTION_DOWN; a drag translates by the distance from it.
	 */
	PointF start = new PointF();
	PointF mid = new PointF();
	/**
	 * Becomes non-null at the first two-finger touch and stays set afterwards, which enables
	 * rotation during pinches.
	 */
	float[] lastEvent = null;
	/**
	 * Angle between the two fingers when the second went down; rotation during a pinch is measured
	 * from it.
	 */
	float startRotation = 0f;
	float newRot = 0f;

	/**
	 * Applies drag, pinch zoom and two-finger rotation to the touched photo, always rebuilding
	 * from savedMatrix so changes do not build up between move events.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ImageView imageView = (ImageView) view;
		// Each photo view keeps its own matrix, so moving one photo leaves the other in place.
		matrix = view == selectSecImage ? secMatrix : firstMatrix;

		// Switches to matrix scaling so the image follows the gesture matrix rather than the
		// layout's scale type.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		// Handle touch events here...
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// A first finger starts a drag from the current matrix.
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		// A second finger records spacing, midpoint and starting angle, and switches to ZOOM.
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			savedMatrix.set(matrix);
			midPoint(mid, event);
			mode = ZOOM;

			lastEvent = new float[4];
			lastEvent[0] = event.getX(0);
			lastEvent[1] = event.getX(1);
			lastEvent[2] = event.getY(0);
			lastEvent[3] = event.getY(1);
			startRotation = rotation(event);

			break;
		// Lifting one of two fingers sets NONE, so the remaining finger does not drag until a new
		// ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag translates by the offset from start; a finger moved from (100, 100) to (130,
			// 80) shifts the photo by 30 right and 20 up.
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y); // create the transformation in the matrix of points
			} else if (mode == ZOOM) {
				// pinch zooming
				if (event.getPointerCount() == 2) {
					float newDist = spacing(event);
					matrix.set(savedMatrix);
					// Spacing of 10 pixels or less is ignored for scaling, which keeps very close
					// fingers from shrinking the photo.
					if (newDist > 10f) {
						// For example fingers that started 200 pixels apart and are now 300 apart
						// give a scale of 1.5 around the pinch midpoint.
						float scale = (newDist / oldDist); // setting the scaling of the matrix...
						matrix.postScale(scale, scale, mid.x, mid.y);
					}
					if (lastEvent != null) {
						// The rotation is the change in finger angle, applied about the view
						// centre; a turn from 0 to 30 degrees rotates the photo by 30 degrees.
						newRot = rotation(event);
						float r = newRot - startRotation;
						matrix.postRotate(r, (imageView.getMeasuredWidth()) / 2, (imageView.getMeasuredHeight()) / 2);
					}
				}
			}
			break;
		}

		// The matrix is applied after every event, including those that did not change it.
		imageView.setImageMatrix(matrix);
		// Returning true consumes the touch, so the view keeps receiving the move and pointer
		// events of the gesture.
		return true; // indicate event was handled
	}

	/**
	 * Euclidean distance between the first two pointers; fingers 30 and 40 pixels apart on each
	 * axis give 50.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Average of the first two pointer positions, written into point.
	 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Angle of the line from the second pointer to the first, in degrees between -180 and 180.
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
		isActivityLeft = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isActivityLeft = true;
	}

	/**
	 * The banner view is destroyed before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		adaptiveAdView.destroy();
		super.onDestroy();
		isActivityLeft = true;
	}

	/**
	 * After TextActivity returns, a pending text image is fetched from Global and added as a
	 * sticker.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		isActivityLeft = false;
		// When Global's text flag is set, only that flag is cleared and isText stays true, so the
		// next resume checks again; otherwise the text bytes are added and isText is cleared.
		if (isText) {
			if (app.isText()) {
				app.setText(false);
			} else {
				mStickerView.setLooked(false);
				textId = app.getTextId();

				if (textId != null) {
					showTextImage(textId);
				}
				isText = false;

			}

		}
	}

	/**
	 * Finishes only when whichActivitytoStart is 2; any other value does nothing.
	 */
	private void replaceScreen() {
		if (whichActivitytoStart == 2) {

			finish();
		}
	}

	/**
	 * Sticker categories in tab order; each id is the case number loadSticker uses.
	 */
	private ArrayList<StickerCategoriesModel> stickerCategoriesList = new ArrayList<>();

	/**
	 * Adds five categories with ids 0 to 4, each matching a case in loadSticker.
	 */
	private void loadStickerCat() {
		StickerCategoriesModel stickerCategoriesModel = new StickerCategoriesModel();
		stickerCategoriesModel.id = 0;
		stickerCategoriesModel.title = "Love";
		stickerCategoriesModel.image = R.drawable.love11;
		stickerCategoriesList.add(stickerCategoriesModel);

		StickerCategoriesModel stickerCategoriesModel1 = new StickerCategoriesModel();
		stickerCategoriesModel1.id = 1;
		stickerCategoriesModel1.title = "Valentine";
		stickerCategoriesModel1.image = R.drawable.valentine;
		stickerCategoriesList.add(stickerCategoriesModel1);

		StickerCategoriesModel stickerCategoriesModel2 = new StickerCategoriesModel();
		stickerCategoriesModel2.id = 2;
		stickerCategoriesModel2.title = "Birthday";
		stickerCategoriesModel2.image = R.drawable.birthday;
		stickerCategoriesList.add(stickerCategoriesModel2);

		StickerCategoriesModel stickerCategoriesModel3 = new StickerCategoriesModel();
		stickerCategoriesModel3.id = 3;
		stickerCategoriesModel3.title = "Emoji";
		stickerCategoriesModel3.image = R.drawable.emoji;
		stickerCategoriesList.add(stickerCategoriesModel3);

		StickerCategoriesModel stickerCategoriesModel4 = new StickerCategoriesModel();
		stickerCategoriesModel4.id = 4;
		stickerCategoriesModel4.title = "Environment";
		stickerCategoriesModel4.image = R.drawable.environment;
		stickerCategoriesList.add(stickerCategoriesModel4);
	}

	/**
	 * Builds a new full-screen sticker dialog on each call; binding the selected category row
	 * fills the sticker grid through loadSticker.
	 */
	private void showSticker() {
		stickerDialog = new Dialog(PortraitDoubleLocketEditActivity.this, R.style.FullScreenDialog);
		stickerDialog.setContentView(R.layout.dialog_sticker);

		// The window attributes are read before the layout is set to full size and then written
		// back.
		WindowManager.LayoutParams lp = stickerDialog.getWindow().getAttributes();

		stickerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

		stickerDialog.getWindow().setAttributes(lp);

		ImageView ivBack = stickerDialog.findViewById(R.id.ivBack);
		rvStickerCategories = stickerDialog.findViewById(R.id.rvStickerCategories);
		rvSticker = stickerDialog.findViewById(R.id.rvSticker);
		rvStickerCategories.setHasFixedSize(true);
		rvStickerCategories.setLayoutManager(new LinearLayoutManager(PortraitDoubleLocketEditActivity.this, RecyclerView.HORIZONTAL, false));
		StickerCategoryAdapter stickerCategoryAdapter = new StickerCategoryAdapter(PortraitDoubleLocketEditActivity.this, stickerCategoriesList);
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
	 * One list shared by every sticker adapter; loadSticker clears and refills it in place.
	 */
	private ArrayList<Integer> stickers = new ArrayList<>();

	/**
	 * Refills the shared list for the category id (11, 11, 7, 9 or 11 stickers for ids 0 to 4) and
	 * attaches a new adapter; an id outside 0 to 4 keeps the previous list. rvSticker must already
	 * be set, which showSticker does before the category adapter binds.
	 */
	private void loadSticker(int type) {
		switch (type) {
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
		// Stickers are shown in a four-column grid.
		rvSticker.setHasFixedSize(true);
		rvSticker.setLayoutManager(new GridLayoutManager(PortraitDoubleLocketEditActivity.this, 4));
		StickerAdapter stickerAdapter = new StickerAdapter(PortraitDoubleLocketEditActivity.this, stickers);
		rvSticker.setAdapter(stickerAdapter);
	}

	/**
	 * Loads the drawable as a bitmap through Glide and adds it to the sticker view once ready, so
	 * the sticker appears after the picker dialog has closed.
	 */
	private void addStickerItem(int image) {
		Glide.with(PortraitDoubleLocketEditActivity.this).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				Log.e("abc", "===========onResourceReady============" + resource);
				bitmap2 = resource;
				mStickerView.addSticker(bitmap2);
				mStickerView.setLooked(false);
			}

			// Nothing is released here; bitmap2 keeps a reference to the last loaded sticker.
			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {

			}
		});
	}

	/**
	 * Non-cancelable prompt shown when leaving unsaved work; only its yes and no buttons close it.
	 */
	private void showAlert() {
		View dialogView = LayoutInflater.from(PortraitDoubleLocketEditActivity.this).inflate(R.layout.dialog_save, null);
		AlertDialog dialog = new AlertDialog.Builder(PortraitDoubleLocketEditActivity.this).create();
		dialog.setView(dialogView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Global fills the dialog's ad container each time the prompt is built.
		FrameLayout native_ad_view = dialogView.findViewById(R.id.native_ad_view);
		((Global) getApplication()).refreshAd(PortraitDoubleLocketEditActivity.this, native_ad_view);
		TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
		TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
		TextView tvNo = dialogView.findViewById(R.id.tvNo);
		TextView tvYes = dialogView.findViewById(R.id.tvYes);

		tvTitle.setText(getResources().getString(R.string.message));
		tvDesc.setText(getResources().getString(R.string.without_save));
		tvNo.setText(getResources().getString(R.string.no));
		tvYes.setText(getResources().getString(R.string.yes));
		// Yes leaves the screen without saving.
		tvYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});

		tvNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Horizontal list of sticker categories; the row at select shows its indicator view and
	 * supplies the stickers in the grid.
	 */
	public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.ViewHolder> {
		Context context;

		public class ViewHolder extends RecyclerView.ViewHolder {
			private LinearLayout llMain;
			private ImageView ivIcon;
			private TextView tvTitle;
			private View view;

			public ViewHolder(View v) {
				super(v);
				ivIcon = v.findViewById(R.id.ivIcon);
				tvTitle = v.findViewById(R.id.tvTitle);
				llMain = v.findViewById(R.id.llMain);
				view = v.findViewById(R.id.view);
			}
		}

		private ArrayList<StickerCategoriesModel> stickerCategorieslist;
		/**
		 * Index of the selected category, 0 at first, so the first category's stickers load when
		 * the dialog opens.
		 */
		int select = 0;

		public StickerCategoryAdapter(Context context, ArrayList<StickerCategoriesModel> filterslist) {
			this.stickerCategorieslist = filterslist;
			this.context = context;
		}

		@Override
		public StickerCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker_cat, viewGroup, false);

			return new StickerCategoryAdapter.ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(StickerCategoryAdapter.ViewHolder viewHolder, final int position) {
			final StickerCategoriesModel model = stickerCategorieslist.get(position);

			Glide.with(context).load(model.image).into(viewHolder.ivIcon);

			viewHolder.tvTitle.setText(model.title);

			// Binding the selected row also loads its stickers, so the grid is filled on the first
			// bind and again on each rebind of that row.
			if (select == position) {
				loadSticker(model.id);
				viewHolder.view.setVisibility(View.VISIBLE);
			} else
				viewHolder.view.setVisibility(View.GONE);

			viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A tap moves the selection, loads that category and rebinds every row so the
					// indicator moves to the tapped row.
					select = position;
					loadSticker(model.id);
					notifyDataSetChanged();
				}
			});
		}

		@Override
		public int getItemCount() {
			return stickerCategorieslist.size();
		}
	}

	/**
	 * Grid of sticker drawables from the shared list; tapping one adds it and closes the dialog.
	 */
	public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
		Context context;

		public class ViewHolder extends RecyclerView.ViewHolder {
			private ImageView ivIcon;

			public ViewHolder(View v) {
				super(v);
				ivIcon = v.findViewById(R.id.ivIcon);
			}
		}

		private ArrayList<Integer> stickerlist;

		public StickerAdapter(Context context, ArrayList<Integer> filterslist) {
			this.stickerlist = filterslist;
			this.context = context;
		}

		@Override
		public StickerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false);

			return new StickerAdapter.ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(StickerAdapter.ViewHolder viewHolder, final int position) {
			Glide.with(context).load(stickerlist.get(position)).into(viewHolder.ivIcon);

			// The tapped drawable id is read from the list at click time, then the dialog is
			// dismissed.
			viewHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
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
	}

	/**
	 * Handles both permission requests, which share PERMISSION_ALL.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == PERMISSION_ALL) {
			// Only the first result is checked: from API 33 that is the media image permission, so
			// a denied camera permission alone shows no dialog.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.e("abc", "=======grantResults.length===================" + grantResults.length);
			} else {
				new AlertDialog.Builder(PortraitDoubleLocketEditActivity.this).setTitle(getResources().getString(R.string.permissions_required)).setMessage(getResources().getString(R.string.denied_permission)).setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens this app's system settings page in a new task so the user can
						// grant the permissions there.
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				}).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing
					}
				}).setCancelable(false).create().show();
			}
		}
	}
}
