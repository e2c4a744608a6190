package com.gardatix.lovelocketframes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the frame tapped in FramesActivity. The "pos" extra is the id of the tapped view in
 * activity_frames, so the picture is taken from that view in a fresh inflation of the layout.
 */
public class SelectedImageActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        int pos = getIntent().getIntExtra("pos", 0);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_frames, null);
        ImageView image = findViewById(R.id.image);
        image.setImageDrawable(((ImageView) root.findViewById(pos)).getDrawable());
    }
}
