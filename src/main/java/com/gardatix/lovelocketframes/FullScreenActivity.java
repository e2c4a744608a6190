/*
 * Loads the picture file named by the "image" extra and shows it in the full-screen layout, with
 * resources in the language saved on the language screen.
 */
package com.gardatix.lovelocketframes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the saved picture whose path comes in the "image" extra.
 */
public class FullScreenActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before onCreate inflates anything makes the layout and strings
        // use the saved language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        ImageView image = findViewById(R.id.image);
        // decodeFile reads the whole file at full size; when the extra is missing or the file
        // cannot be decoded it gives null and the view stays empty.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image")));
    }
}
