/*
 * Home screen that sends the user to one of three frame grids: single lockets, double lockets or
 * plain frames. It applies the saved language before its layout is inflated, then binds one click
 * listener per grid button. Each listener starts its grid without finishing Home, so Back from a
 * grid returns here.
 */
package com.gardatix.lovelocketframes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hub: opens the single-locket grid, the double-locket grid and the frames grid.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // This must happen in attachBaseContext, before onCreate inflates the layout, so that
        // strings resolve in the saved language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_updated);

        // Each button opens its grid in plain mode, with no "key" extra, so the grid opens an
        // editor rather than returning a result.
        findViewById(R.id.single_locket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, SingleLocketActivity.class));
            }
        });
        findViewById(R.id.double_locket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, PortraitDoubleLocketActivity.class));
            }
        });
        findViewById(R.id.frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, FramesActivity.class));
            }
        });
    }
}
