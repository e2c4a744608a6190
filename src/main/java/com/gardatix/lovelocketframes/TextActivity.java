/*
 * Lets the user type a caption, style it live in a preview and hand the rendered result back
 * through the Global application object. TextSyncWatcher copies text typed into edit into
 * previewText. Tab buttons set tabMode and show one panel, and the shared gallery listeners read
 * tabMode to decide whether a tap changes the font, the text colors, the shadow or the background.
 * Colors are kept as strings in fields and re-applied as vertical LinearGradient shaders by
 * applyTextGradient and applyBackgroundGradient, while seek bars change size, opacity, padding and
 * shadow directly. Saving captures textContainer as PNG bytes for app.setTextId, leaving by back
 * sets app.setText(true) instead, and the temp image written on save is deleted in onDestroy.
 */
package com.gardatix.lovelocketframes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardatix.lovelocketframes.editAdapter.ColorAdapter;
import com.gardatix.lovelocketframes.editAdapter.FontAdapter;
import com.gardatix.lovelocketframes.editAdapter.ImageAdapter_Text;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The activity is its own click and seek-bar listener, so onClick and onProgressChanged both
 * dispatch on the id of the view that fired.
 */
public class TextActivity extends AppCompatActivity implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	Global app;

	private EditText inputEdit = null;
	public static final String mypreference = "myprefadmob"; 
	private ImageView btn_back;
	RelativeLayout allLayout, allLayout2;
	private RelativeLayout textContainer;
	private TextView previewText = null, tvTitle;

	private Typeface fontTypeface;
	private String[] fontAssetPaths;
	private ColorAdapter colorAdapter;
	/**
	 * Colors are strings taken from ColorAdapter.mcolorarray and parsed with Color.parseColor when
	 * applied. Each 1/2 pair is the start and end of a gradient, and a flat color is drawn as a
	 * gradient from color 1 to itself.
	 */
	private String textColor1, textColor2, bgColor1, bgColor2, shadowColor;
	/**
	 * Set in onCreate to a file on external storage when it is mounted, else in the app's files
	 * directory; renderTextLayout overwrites it on save and onDestroy deletes it.
	 */
	public File tempImageFile = null;

	/**
	 * tabMode records the open panel (1 font, 2 text color, 3 shadow, 4 background) and steers
	 * both gallery listeners. textSize also sets the gradient spans. shadowOffset and shadowRadius
	 * are kept so each shadow seek bar can re-apply the other's last value.
	 */
	private int tabMode = 1, textSize = 30, shadowOffset = 0, shadowRadius = 0;

	/**
	 * singleColorMode picks which slot a color tap fills (true the first, false the second) and is
	 * shared by the text and background button pairs. useSingleTextColor and useSingleBgColor
	 * follow the two gradient checkboxes and choose between a flat fill and a two-color gradient.
	 */
	private boolean singleColorMode = true, useSingleTextColor = true,
			useSingleBgColor = true;

	LinearLayout l_edit, l_font, l_fcolor, l_fshadow, l_frame;
	private int activityCode = 1;

	EditText edit;
	SharedPreferences sharedpreferences;
	/**
	 * Both listeners are built during field initialization but read activity fields only when an
	 * item is clicked, by which time onCreate has filled them.
	 */
	AdapterView.OnItemClickListener fontgalleryitemclick = new FontGalleryClick(
			this);
	AdapterView.OnItemClickListener shadowcolorGalleryitemclick = new ShadowGalleryClick(
			this);

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with LocaleHelper before the activity uses it, so the strings
		// loaded in onCreate resolve through the wrapped context.
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		
		
		ImageView save = findViewById(R.id.save);
		save.setOnClickListener(this);

		
		app = ((Global) getApplication());
		sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

		btn_back = findViewById(R.id.btn_back);
		allLayout = findViewById(R.id.allLayout);
		allLayout2 = findViewById(R.id.allLayout2);

		edit = findViewById(R.id.edit);
		// Keeps the preview in step with the input box on each keystroke.
		edit.addTextChangedListener(new TextSyncWatcher(this));

		LinearLayout adView = findViewById(R.id.adView);

		l_edit = findViewById(R.id.l_edit);
		l_font = findViewById(R.id.l_font);
		l_fcolor = findViewById(R.id.l_fcolor);
		l_fshadow = findViewById(R.id.l_fshadow);
		l_frame = findViewById(R.id.l_frame);

		l_edit.setOnClickListener(this);
		l_font.setOnClickListener(this);
		l_fcolor.setOnClickListener(this);
		l_fshadow.setOnClickListener(this);
		l_frame.setOnClickListener(this);
		
		// inputKet only moves the tab highlight to the edit tab; no panel is shown and tabMode is
		// left as it was.
		findViewById(R.id.inputKet).setOnClickListener(this);

		findViewById(R.id.btn_font).setOnClickListener(this);
		findViewById(R.id.btn_normalfont).setOnClickListener(this);
		findViewById(R.id.btn_boldfont).setOnClickListener(this);
		findViewById(R.id.btn_italicfont).setOnClickListener(this);
		findViewById(R.id.btn_bolditalicfont).setOnClickListener(this);

		findViewById(R.id.btn_textColor).setOnClickListener(this);
		findViewById(R.id.btn_singleColor).setOnClickListener(this);
		findViewById(R.id.btn_multiColor).setOnClickListener(this);

		findViewById(R.id.btn_textStyle).setOnClickListener(this);

		findViewById(R.id.btn_textBg).setOnClickListener(this);
		findViewById(R.id.btn_BgsingleColor).setOnClickListener(this);
		findViewById(R.id.btn_BgmultiColor).setOnClickListener(this);

		// Back button
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sets the same Global flag as onBackPressed, so the toolbar button and the system
				// back key report alike; the save path never sets it.
				app.setText(true);
				finish();
			}
		});

		activityCode = getIntent().getIntExtra("activityCode", 1);

		textContainer = findViewById(R.id.textviewLayout);
		previewText = findViewById(R.id.textView);
		tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(getResources().getString(R.string.add_text_on_screen));
		previewText
				.setHint(getResources().getString(R.string.your_text));
		edit.setHint(getResources().getString(R.string.enter_your_text));
		
		colorAdapter = new ColorAdapter(this);
		// Defaults come from fixed indices of the color table, and both gradient ends start equal,
		// so the first render is flat.
		textColor2 = textColor1 = colorAdapter.mcolorarray[35];
		bgColor2 = bgColor1 = colorAdapter.mcolorarray[6];
		shadowColor = colorAdapter.mcolorarray[20];

		// The font, text color and background color galleries share FontGalleryClick, which tells
		// them apart only through tabMode, so a tap acts on whichever panel was opened last.
		Gallery g1 = findViewById(R.id.fontGallery);
		g1.setAdapter(new FontAdapter(this));
		g1.setOnItemClickListener(this.fontgalleryitemclick);

		Gallery g2 = findViewById(R.id.colorGallery);
		g2.setAdapter(colorAdapter);
		g2.setOnItemClickListener(this.fontgalleryitemclick);

		Gallery g3 = findViewById(R.id.colorGalleryBg);
		g3.setAdapter(colorAdapter);
		g3.setOnItemClickListener(this.fontgalleryitemclick);

		// The shadow color and pattern galleries share ShadowGalleryClick: with tabMode 3 a tap
		// sets the shadow color, and in any other mode it sets a pattern background by position.
		Gallery g4 = findViewById(R.id.shadowcolorGallery);
		g4.setAdapter(colorAdapter);
		g4.setOnItemClickListener(this.shadowcolorGalleryitemclick);

		Gallery g5 = findViewById(R.id.patternGallery);
		g5.setAdapter(new ImageAdapter_Text(this));
		g5.setOnItemClickListener(this.shadowcolorGalleryitemclick);

		// Font size seek bar
		((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this);

		// Text Opacity seek bar
		((SeekBar) findViewById(R.id.textOpacitySeekBar))
				.setOnSeekBarChangeListener(this);

		// Padding seek bar
		((SeekBar) findViewById(R.id.paddingSeekBar))
				.setOnSeekBarChangeListener(this);

		// Shadow x,y seek bar
		((SeekBar) findViewById(R.id.shadwoXYSeekBar))
				.setOnSeekBarChangeListener(this);

		// Shadow radius seek bar
		((SeekBar) findViewById(R.id.shadowRadiosSeekBar))
				.setOnSeekBarChangeListener(this);

		// The temp directory under external storage is created before the mount state is checked,
		// and the result of mkdirs is not looked at.
		String tempStorage = Environment.getExternalStorageDirectory()
				.toString();
		(new File(tempStorage + "/" + this.getString(R.string.app_name)
				+ "/temp")).mkdirs();

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempImageFile = new File(tempStorage
					+ "/"
					+ this.getString(R.string.app_name) + "/temp/"
					, "Nature_1.jpg");
			// Opening and closing a FileOutputStream creates an empty file up front; an
			// IOException is only logged and tempImageFile stays set.
			try {
				FileOutputStream outputStream = new FileOutputStream(tempImageFile);
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else{
			// Fallback when external storage is not mounted; no file is created here until the
			// first save writes one.
			tempImageFile = new File(getFilesDir(), "Nature_1.jpg");
		}
		findViewById(R.id.colorCheckBox).setOnClickListener(
				new CheckBoxClick(this));
		findViewById(R.id.BgcolorCheckBox).setOnClickListener(
				new BGCheckBoxClick(this));

		// Font asset paths from the FontFamily array resource
		fontAssetPaths = getResources().getStringArray(R.array.FontFamily);
		// The starting highlight marks the font tab, matching the default tabMode of 1.
		l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
		l_font.setBackgroundColor(getResources().getColor(R.color.pink_light));
		l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
		l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
		l_frame.setBackgroundColor(getResources().getColor(R.color.pink));

	}
	



	/**
	 * Each tab button sets tabMode, hides every panel through hideSubLayouts, shows its own and
	 * paints itself pink_light with the other tabs pink. Each btn_ entry and its l_ tab run the
	 * same steps, so a change to one must be made to both.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save:
			// Checks previewText rather than edit; TextSyncWatcher copies edit into it, so both
			// hold the same text.
			if (previewText.getText().toString().equals("") || previewText.getText().toString().isEmpty()){
				Toast.makeText(TextActivity.this, "Please Enter Some Text :)", Toast.LENGTH_SHORT).show();
			}
			else {
				// renderTextLayout lays out textContainer and writes a PNG to tempImageFile. The
				// bitmap it returns is not used: the bytes handed on come from the capture below.
				renderTextLayout();
		        View view = findViewById(R.id.textviewLayout);
		        view.buildDrawingCache(true);
		        view.setDrawingCacheEnabled(true);
		        // createBitmap copies the cache so the bitmap stays valid after the cache is
		        // turned off on the next line.
		        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		        view.setDrawingCacheEnabled(false); 
		        ByteArrayOutputStream stream = new ByteArrayOutputStream();
		        // PNG is lossless, so the quality value has no effect and transparency is kept.
		        // The byte array goes to Global, and finish returns to the calling screen.
		        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		        byte[] byteArray = stream.toByteArray();
		        app.setTextId(byteArray);
				finish();
			}
			break;
		case R.id.inputKet:
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			break;
		case R.id.btn_font:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 1;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			findViewById(R.id.fontLayout).setVisibility(View.VISIBLE);
			break;

		case R.id.btn_textColor:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 2;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			findViewById(R.id.colorLayout).setVisibility(View.VISIBLE);
			break;
		case R.id.btn_textStyle:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 3;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			findViewById(R.id.textStyleLayout).setVisibility(View.VISIBLE);
			break;
		case R.id.btn_textBg:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 4;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink_light));
			findViewById(R.id.TextbackgroundLayout).setVisibility(View.VISIBLE);
			break;
		
		// The edit tab only changes the highlight; the option panel and tabMode stay as they were.
		case R.id.l_edit:
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			break;
			
		case R.id.l_font:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 1;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			findViewById(R.id.fontLayout).setVisibility(View.VISIBLE);
			break;

		case R.id.l_fcolor:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 2;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			findViewById(R.id.colorLayout).setVisibility(View.VISIBLE);
			break;
		case R.id.l_fshadow:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 3;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink_light));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink));
			findViewById(R.id.textStyleLayout).setVisibility(View.VISIBLE);
			break;
		case R.id.l_frame:
			allLayout.setVisibility(View.VISIBLE);
			tabMode = 4;
			hideSubLayouts();
			l_edit.setBackgroundColor(getResources().getColor(R.color.pink));
			l_font.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fcolor.setBackgroundColor(getResources().getColor(R.color.pink));
			l_fshadow.setBackgroundColor(getResources().getColor(R.color.pink));
			l_frame.setBackgroundColor(getResources().getColor(R.color.pink_light));
			findViewById(R.id.TextbackgroundLayout).setVisibility(View.VISIBLE);
			break;
			
		case R.id.btn_normalfont:
			// The style is applied to the current typeface, so a font picked in the gallery is
			// kept. The four button backgrounds are reset so only the active style shows its hover
			// image.
			previewText.setTypeface(previewText.getTypeface(), Typeface.NORMAL);
			previewText.invalidate();
			findViewById(R.id.btn_normalfont).setBackgroundResource(
					R.drawable.btn_normal_hover);
			findViewById(R.id.btn_boldfont).setBackgroundResource(
					R.drawable.btn_bold);
			findViewById(R.id.btn_italicfont).setBackgroundResource(
					R.drawable.btn_italics);
			findViewById(R.id.btn_bolditalicfont).setBackgroundResource(
					R.drawable.btn_bold_italics);
			break;
		case R.id.btn_boldfont:
			previewText.setTypeface(previewText.getTypeface(), Typeface.BOLD);
			previewText.invalidate();
			findViewById(R.id.btn_normalfont).setBackgroundResource(
					R.drawable.btn_normal);
			findViewById(R.id.btn_boldfont).setBackgroundResource(
					R.drawable.btn_bold_hover);
			findViewById(R.id.btn_italicfont).setBackgroundResource(
					R.drawable.btn_italics);
			findViewById(R.id.btn_bolditalicfont).setBackgroundResource(
					R.drawable.btn_bold_italics);
			break;
		case R.id.btn_italicfont:
			previewText.setTypeface(previewText.getTypeface(),
					Typeface.ITALIC);
			previewText.invalidate();
			findViewById(R.id.btn_normalfont).setBackgroundResource(
					R.drawable.btn_normal);
			findViewById(R.id.btn_boldfont).setBackgroundResource(
					R.drawable.btn_bold);
			findViewById(R.id.btn_italicfont).setBackgroundResource(
					R.drawable.btn_italics_hover);
			findViewById(R.id.btn_bolditalicfont).setBackgroundResource(
					R.drawable.btn_bold_italics);
			break;
		case R.id.btn_bolditalicfont:
			previewText.setTypeface(previewText.getTypeface(),
					Typeface.BOLD_ITALIC);
			previewText.invalidate();
			findViewById(R.id.btn_normalfont).setBackgroundResource(
					R.drawable.btn_normal);
			findViewById(R.id.btn_boldfont).setBackgroundResource(
					R.drawable.btn_bold);
			findViewById(R.id.btn_italicfont).setBackgroundResource(
					R.drawable.btn_italics);
			findViewById(R.id.btn_bolditalicfont).setBackgroundResource(
					R.drawable.btn_bold_italics_hover);
			break;
		// The text and background single/multi buttons share singleColorMode, so both pairs are
		// redrawn together to show one state.
		case R.id.btn_singleColor:
			singleColorMode = true;
			findViewById(R.id.btn_BgsingleColor).setBackgroundResource(
					R.drawable.btn_color1_hover);
			findViewById(R.id.btn_BgmultiColor).setBackgroundResource(
					R.drawable.btn_color2);
			findViewById(R.id.btn_singleColor).setBackgroundResource(
					R.drawable.btn_color1_hover);
			findViewById(R.id.btn_multiColor).setBackgroundResource(
					R.drawable.btn_color2);
			break;
		case R.id.btn_multiColor:
			singleColorMode = false;
			findViewById(R.id.btn_BgsingleColor).setBackgroundResource(
					R.drawable.btn_color1);
			findViewById(R.id.btn_BgmultiColor).setBackgroundResource(
					R.drawable.btn_color2_hover);
			findViewById(R.id.btn_singleColor).setBackgroundResource(
					R.drawable.btn_color1);
			findViewById(R.id.btn_multiColor).setBackgroundResource(
					R.drawable.btn_color2_hover);
			break;
		case R.id.btn_BgsingleColor:
			singleColorMode = true;
			findViewById(R.id.btn_BgsingleColor).setBackgroundResource(
					R.drawable.btn_color1_hover);
			findViewById(R.id.btn_BgmultiColor).setBackgroundResource(
					R.drawable.btn_color2);
			findViewById(R.id.btn_singleColor).setBackgroundResource(
					R.drawable.btn_color1_hover);
			findViewById(R.id.btn_multiColor).setBackgroundResource(
					R.drawable.btn_color2);
			break;
		case R.id.btn_BgmultiColor:
			singleColorMode = false;
			findViewById(R.id.btn_BgsingleColor).setBackgroundResource(
					R.drawable.btn_color1);
			findViewById(R.id.btn_BgmultiColor).setBackgroundResource(
					R.drawable.btn_color2_hover);
			findViewById(R.id.btn_singleColor).setBackgroundResource(
					R.drawable.btn_color1);
			findViewById(R.id.btn_multiColor).setBackgroundResource(
					R.drawable.btn_color2_hover);
			break;
		}

	}

	/**
	 * Hides all four option panels; each tab handler then makes only its own panel visible.
	 */
	private void hideSubLayouts() {
		findViewById(R.id.colorLayout).setVisibility(View.GONE);
		findViewById(R.id.fontLayout).setVisibility(View.GONE);
		findViewById(R.id.TextbackgroundLayout).setVisibility(View.GONE);
		findViewById(R.id.textStyleLayout).setVisibility(View.GONE);
	}

	/**
	 * Lays textContainer out at its measured size so the drawing cache holds current content, then
	 * writes that cache to tempImageFile as PNG at quality 90. A failed write is only logged, the
	 * bitmap is still returned, and the drawing cache stays enabled afterwards.
	 */
	private Bitmap renderTextLayout() {
		textContainer.setDrawingCacheEnabled(true);
		textContainer.layout(0, 0, textContainer.getMeasuredWidth(),
				textContainer.getMeasuredHeight());

		Bitmap bitmap = textContainer.getDrawingCache(true);
		

		try {
			FileOutputStream outputStream = new FileOutputStream(
					tempImageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Each bar writes straight to the preview. Shadow changes rebuild the whole shadow layer from
	 * the stored radius, offset and shadowColor.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		switch (seekBar.getId()) {
		case R.id.seekBar: // Font Size
			// setTextSize(int) takes scaled pixels. The size is also stored because the gradients
			// are sized from textSize, but they are only rebuilt on the next color pick or
			// checkbox change.
			textSize = progress;
			previewText.setTextSize(textSize);
			break;
		case R.id.textOpacitySeekBar: // Text Opacity
			try {
				// Progress 50 gives alpha 0.5 and progress 0 makes the text invisible.
				previewText.setAlpha((float) progress / 100f);
			} catch (Exception e) {
			}
			break;
		case R.id.shadwoXYSeekBar: // Shadow XY

			// Integer division moves the offset one step per 5 units: progress 0 gives -10, 50
			// gives 0, and 73 gives 14 - 10 = 4. The same value is used for x and y, so the shadow
			// moves diagonally.
			shadowOffset = (progress / 5) - 10;
			previewText.setShadowLayer(shadowRadius, shadowOffset,
					shadowOffset, Color.parseColor(shadowColor));
			previewText.invalidate();
			break;
		case R.id.shadowRadiosSeekBar: // Shadow Radios

			// Progress 23 gives radius 4; a radius of 0 removes the shadow layer.
			shadowRadius = (progress / 5);
			previewText.setShadowLayer(shadowRadius, shadowOffset,
					shadowOffset, Color.parseColor(shadowColor));
			previewText.invalidate();
			break;
		case R.id.paddingSeekBar: // Text Padding
			// The same padding on all four sides grows the container, and so the saved image,
			// around the text.
			textContainer.setPadding(progress, progress, progress, progress);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// onCreate assigns tempImageFile on both branches, so this check only asks whether the
		// file is on disk.
		if (tempImageFile.exists())
			tempImageFile.delete();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Puts a vertical gradient shader on the text paint, running from y = textSize to y = 2 *
	 * textSize. With textSize 30, pixels above y 30 take color1, those below y 60 take color2, and
	 * the band between blends; CLAMP extends the end colors. Passing one color twice gives a flat
	 * fill. A bad color string makes Color.parseColor throw IllegalArgumentException, and nothing
	 * here catches it.
	 */
	static void applyTextGradient(TextActivity ac, String color1, String color2) {
		ac.previewText
				.getPaint()
				.setShader(
						new LinearGradient(0, ac.textSize, 0, ac.textSize * 2,
								new int[] { Color.parseColor(color1),
										Color.parseColor(color2) },
								new float[] { 0, 1 },
								Shader.TileMode.CLAMP));
		ac.previewText.getPaint().setStrokeWidth(5);
		ac.previewText.invalidate();
	}

	/**
	 * Builds a rectangle drawable whose gradient runs from y 0 to y 3 * textSize and repeats. With
	 * textSize 30 the color1-to-color2 band recurs every 90 pixels down the container. Any
	 * exception, such as a bad color string, is swallowed and the old background stays.
	 */
	static void applyBackgroundGradient(TextActivity ac, String color1,
			String color2) {
		try {
			ShapeDrawable shape = new ShapeDrawable(new RectShape());
			shape.getPaint().setShader(
					new LinearGradient(0, 0, 0, ac.textSize * 3, Color
							.parseColor(color1), Color.parseColor(color2),
							Shader.TileMode.REPEAT));
			ac.findViewById(R.id.textviewLayout).setBackgroundDrawable(shape);
			ac.findViewById(R.id.textviewLayout).invalidate();
		} catch (Exception e) {
		}
	}

	/**
	 * Checked means two-color text: the flag is cleared and the gradient runs from textColor1 to
	 * textColor2. Unchecked sets the flag and redraws a flat textColor1, keeping textColor2 for
	 * the next time the box is checked.
	 */
	class CheckBoxClick implements View.OnClickListener {
		final TextActivity activity;

		CheckBoxClick(TextActivity activity) {
			this.activity = activity;
		}

		public final void onClick(View view) {
			if (((CheckBox) view).isChecked()) {
				activity.useSingleTextColor = false;
				TextActivity.applyTextGradient(activity, this.activity.textColor1, this.activity.textColor2);
				return;
			}
			activity.useSingleTextColor = true;
			TextActivity.applyTextGradient(activity, this.activity.textColor1, this.activity.textColor1);
		}
	}

	/**
	 * Same rule as CheckBoxClick, for the container background: checked blends bgColor1 into
	 * bgColor2, unchecked draws bgColor1 flat.
	 */
	class BGCheckBoxClick implements View.OnClickListener {
		final TextActivity activity;

		BGCheckBoxClick(TextActivity activity) {
			this.activity = activity;
		}

		public final void onClick(View view) {
			if (((CheckBox) view).isChecked()) {
				activity.useSingleBgColor = false;
				TextActivity.applyBackgroundGradient(activity, this.activity.bgColor1, this.activity.bgColor2);
				return;
			}
			activity.useSingleBgColor = true;
			TextActivity.applyBackgroundGradient(activity, this.activity.bgColor1, this.activity.bgColor1);
		}
	}

	class FontGalleryClick implements AdapterView.OnItemClickListener {
		final TextActivity activity;

		FontGalleryClick(TextActivity activity) {
			this.activity = activity;
		}

		/**
		 * The gallery position indexes fontAssetPaths directly, so the FontAdapter items and the
		 * FontFamily array have to line up in order and count. In modes 2 and 4 the chosen color
		 * fills the slot picked by singleColorMode, and the gradient is then re-applied from the
		 * stored pair according to the checkbox flag. Mode 3 does nothing here.
		 */
		public final void onItemClick(AdapterView<?> parent,
				View view, int position, long id) {
			if (activity.tabMode == 1) {
				activity.fontTypeface = Typeface.createFromAsset(activity.getAssets(),
						activity.fontAssetPaths[position]);
				activity.previewText.setTypeface(activity.fontTypeface);
			} else if (activity.tabMode == 2) {
				if (activity.singleColorMode)
					activity.textColor1 = activity.colorAdapter.mcolorarray[position];
				else
					activity.textColor2 = activity.colorAdapter.mcolorarray[position];

				if (activity.useSingleTextColor) {
					TextActivity.applyTextGradient(activity, activity.textColor1, activity.textColor1);
				} else {
					TextActivity.applyTextGradient(activity, activity.textColor1, activity.textColor2);
				}
			} else if (activity.tabMode == 4) {
				if (activity.singleColorMode)
					activity.bgColor1 = activity.colorAdapter.mcolorarray[position];
				else
					activity.bgColor2 = activity.colorAdapter.mcolorarray[position];
				if (activity.useSingleBgColor) {
					TextActivity.applyBackgroundGradient(activity, activity.bgColor1, activity.bgColor1);
				} else {
					TextActivity.applyBackgroundGradient(activity, activity.bgColor1, activity.bgColor2);
				}
			}
		}
	}

	class ShadowGalleryClick implements AdapterView.OnItemClickListener {
		final TextActivity activity;

		ShadowGalleryClick(TextActivity activity) {
			this.activity = activity;
		}

		public final void onItemClick(AdapterView<?> parent,
				View view, int position, long id) {
			if (activity.tabMode == 3) {
				activity.shadowColor = activity.colorAdapter.mcolorarray[position];
				// Clearing the shader drops any text gradient so the plain textColor1 set below
				// shows. The gradient comes back only on the next text color pick or checkbox
				// change.
				activity.previewText.getPaint().setShader(null);
				activity.previewText.setShadowLayer(activity.shadowRadius, activity.shadowOffset,
						activity.shadowOffset, Color.parseColor(activity.shadowColor));
				activity.previewText.setTextColor(Color.parseColor(activity.textColor1));
				activity.previewText.invalidate();
				return;
			}
			// Every mode other than 3 lands here, with the position indexing patternResIds.
			activity.textContainer.setBackgroundResource(activity.patternResIds[position]);
		}
	}

	/**
	 * Ignores its constructor argument and uses the outer activity's edit and previewText. It
	 * copies the whole text on every change instead of applying the changed range.
	 */
	class TextSyncWatcher implements TextWatcher {
		
		TextSyncWatcher(TextActivity activity) {
		}

		public void afterTextChanged(Editable s) {}

		public void beforeTextChanged(CharSequence s,
				int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start,
				int before, int count) {
			previewText.setText(edit.getText().toString());
		}
	}

	/**
	 * The pattern gallery position indexes this array of 16 drawables, so ImageAdapter_Text has to
	 * list the patterns in the same order.
	 */
	private Integer[] patternResIds = { R.drawable.bg_pattern_01,
			R.drawable.bg_pattern_02, R.drawable.bg_pattern_03,
			R.drawable.bg_pattern_04, R.drawable.bg_pattern_05,
			R.drawable.bg_pattern_06, R.drawable.bg_pattern_07,
			R.drawable.bg_pattern_08, R.drawable.bg_pattern_09,
			R.drawable.bg_pattern_010, R.drawable.bg_pattern_011,
			R.drawable.bg_pattern_012, R.drawable.bg_pattern_013,
			R.drawable.bg_pattern_014, R.drawable.bg_pattern_015,
			R.drawable.bg_pattern_016, };
	
    /**
     * super finishes the activity first; the Global flag is then set just as the toolbar back
     * button sets it.
     */
    @Override
	public void onBackPressed() {
		super.onBackPressed();
		app.setText(true);	
	}

}
