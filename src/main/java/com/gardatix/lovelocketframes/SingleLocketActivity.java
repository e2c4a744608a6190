/*
 * Shows thirty portrait frame drawables in a two-column grid. A tap either opens
 * SingleLocketEditActivity or, when the activity was started with the extra "key" equal to "1",
 * returns RESULT_OK to its caller and finishes. In both cases the chosen index is handed over
 * through the static Global.framePosition, not in an Intent. Two dialogs can sit before that
 * choice: an unlock prompt that leads to a download prompt, and the download prompt records the
 * frame in SaveData under "port_" plus its index. An anchored adaptive banner sized to the screen
 * width is added below the grid.
 */
package com.gardatix.lovelocketframes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardatix.lovelocketframes.common.SaveData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SingleLocketActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive. Any
     * code reading it has to allow for that.
     */
    public static SingleLocketActivity activity;
    /**
     * Drawable resource IDs in display order. A frame's list index is the number handed on through
     * Global.framePosition and used in its SaveData key. The adapter receives this same list
     * object, not a copy.
     */
    ArrayList<Integer> singleFrameLists = new ArrayList<>();

    RecyclerView rvFrame;
    SingleFrameAdapter singleFrameAdapter;
    ProgressBar progressBar;
    /**
     * Stays "0" when the launching Intent has no "key" extra. Only the value "1" switches a pick
     * from opening the editor to returning a result.
     */
    private String key = "0";
    ImageView ivBack;
    private TextView tvTitle;
    private SaveData saveData;
    LinearLayout adView;
    private AdView adaptiveAdView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * The ad size must be set on the AdView before loadAd is called. On failure the listener only
     * calls super, so a failed load leaves the banner container empty.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adaptiveAdView.setAdSize(adSize);
        adaptiveAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });
        adaptiveAdView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units, truncating the
        // fraction. For example, 1080 px at density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);
        // The SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_frame);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        activity = this;
        // Reads the extra only when present, so a missing extra keeps the default "0" instead of
        // setting key to null.
        if (getIntent().getStringExtra("key")!=null){
            key = getIntent().getStringExtra("key");
        }
        saveData = new SaveData(SingleLocketActivity.this);
        rvFrame = findViewById(R.id.rvFrame);
        progressBar = findViewById(R.id.progress_circular);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getResources().getString(R.string.single_locket));
        singleFrameLists.add(R.drawable.portrait_frame1);
        singleFrameLists.add(R.drawable.portrait_frame2);
        singleFrameLists.add(R.drawable.portrait_frame3);
        singleFrameLists.add(R.drawable.portrait_frame4);
        singleFrameLists.add(R.drawable.portrait_frame5);
        singleFrameLists.add(R.drawable.portrait_frame6);
        singleFrameLists.add(R.drawable.portrait_frame7);
        singleFrameLists.add(R.drawable.portrait_frame8);
        singleFrameLists.add(R.drawable.portrait_frame9);
        singleFrameLists.add(R.drawable.portrait_frame10);
        singleFrameLists.add(R.drawable.portrait_frame11);
        singleFrameLists.add(R.drawable.portrait_frame12);
        singleFrameLists.add(R.drawable.portrait_frame13);
        singleFrameLists.add(R.drawable.portrait_frame14);
        singleFrameLists.add(R.drawable.portrait_frame15);
        singleFrameLists.add(R.drawable.portrait_frame16);
        singleFrameLists.add(R.drawable.portrait_frame17);
        singleFrameLists.add(R.drawable.portrait_frame18);
        singleFrameLists.add(R.drawable.portrait_frame19);
        singleFrameLists.add(R.drawable.portrait_frame20);
        singleFrameLists.add(R.drawable.portrait_frame21);
        singleFrameLists.add(R.drawable.portrait_frame22);
        singleFrameLists.add(R.drawable.portrait_frame23);
        singleFrameLists.add(R.drawable.portrait_frame24);
        singleFrameLists.add(R.drawable.portrait_frame25);
        singleFrameLists.add(R.drawable.portrait_frame26);
        singleFrameLists.add(R.drawable.portrait_frame27);
        singleFrameLists.add(R.drawable.portrait_frame28);
        singleFrameLists.add(R.drawable.portrait_frame29);
        singleFrameLists.add(R.drawable.portrait_frame30);
        // Frames are added in order 1 to 30 before the adapter is built, so grid position 0 is
        // portrait_frame1.
        singleFrameAdapter= new SingleFrameAdapter(SingleLocketActivity.this, singleFrameLists);
        // Two columns, so frames fill the grid row by row, two per row.
        rvFrame.setLayoutManager(new GridLayoutManager(SingleLocketActivity.this,2));
        rvFrame.setAdapter(singleFrameAdapter);
        // The spinner is hidden right after the adapter is set, because the list comes from
        // bundled resources.
        progressBar.setVisibility(View.GONE);

        // The toolbar back icon goes through the same path as the system back button.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adView = findViewById(R.id.adView);
        // The AdView is created in code, given its unit id from resources, and placed in the
        // layout container before loadBanner sizes and loads it.
        this.adaptiveAdView = new AdView(this);
        adaptiveAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adView.addView(adaptiveAdView);
        loadBanner();

    }

    @Override
    protected void onDestroy() {
        // The ad view is released and the static reference cleared before the activity finishes
        // being destroyed.
        adaptiveAdView.destroy();
        activity = null;
        super.onDestroy();
    }
    /**
     * Builds a preview dialog for one frame whose single button works in two stages, told apart by
     * its current label.
     */
    private void showDownloadAlert(int position) {
        View customView = LayoutInflater.from(SingleLocketActivity.this).inflate(R.layout.dialog_download_frame, null);
        final AlertDialog dialog = new AlertDialog.Builder(SingleLocketActivity.this).create();
        dialog.setView(customView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the custom layout's own shape and corners show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = customView.findViewById(R.id.tvTitle);
        TextView tvDownload =  customView.findViewById(R.id.tvDownload);
        ImageView ivMainImage = customView.findViewById(R.id.ivMainImage);
        ImageView ivCancel = customView.findViewById(R.id.ivCancel);

        title.setText(getResources().getString(R.string.download_frame));
        tvDownload.setText(getResources().getString(R.string.download));
        Glide.with(SingleLocketActivity.this).load(singleFrameLists.get(position)).into(ivMainImage);
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stage is read from the button's label. On the first tap the label is
                // "download", so the else branch runs; on the next tap the label matches
                // start_editing and the pick goes ahead.
                if (tvDownload.getText().toString().equals(getResources().getString(R.string.start_editing))){
                    dialog.dismiss();
                    // Stored before finishing or starting the editor so the next screen can read
                    // the chosen index.
                    Global.framePosition = position;
                    if (key.equals("1")){
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SingleLocketActivity.this, SingleLocketEditActivity.class);
                        startActivity(intent);
                    }

                } else {
                    Glide.with(SingleLocketActivity.this).load(singleFrameLists.get(position)).into(ivMainImage);
                    // Marks the frame as downloaded. Position 4, for example, is saved under
                    // "port_4" with value "1", and the grid is then rebound.
                    saveData.save("port_"+String.valueOf(position),"1");
                    tvDownload.setText(getResources().getString(R.string.start_editing));
                    singleFrameAdapter.notifyDataSetChanged();
                }

            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the unlock dialog. Its watch button refreshes the grid, opens the download dialog for
     * the same position, and then closes this dialog.
     */
    private void showWatchAdAlert(int position) {
        View customView = LayoutInflater.from(SingleLocketActivity.this).inflate(R.layout.dialog_unlock_frame, null);
        final AlertDialog dialog = new AlertDialog.Builder(SingleLocketActivity.this).create();
        dialog.setView(customView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = customView.findViewById(R.id.tvTitle);
        TextView desc = customView.findViewById(R.id.tvDesc);
        TextView watch =  customView.findViewById(R.id.tvWatch);
        ImageView ivBox = customView.findViewById(R.id.ivBox);
        ImageView ivCancel = customView.findViewById(R.id.ivCancel);

        title.setText(getResources().getString(R.string.unlock));
        desc.setText(getResources().getString(R.string.unlock_msg));
        watch.setText(getResources().getString(R.string.watch_ad));
        Glide.with(SingleLocketActivity.this).load(R.drawable.gift).into(ivBox);
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleFrameAdapter.notifyDataSetChanged();
                showDownloadAlert(position);
                dialog.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Binds frames from the list it was given. Because it is an inner class, its click handler can
     * open the activity's dialogs and read the activity's key.
     */
    public class SingleFrameAdapter extends RecyclerView.Adapter<SingleFrameAdapter.Viewholder>{
        Context context;
        ArrayList<Integer> singleFrameLists;

        public SingleFrameAdapter(Context context, ArrayList<Integer> singleFrameLists) {
            this.context = context;
            this.singleFrameLists = singleFrameLists;
        }

        @NonNull
        @Override
        public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Viewholder(LayoutInflater.from(context).inflate(R.layout.custom_single_locket_frames, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Viewholder holder, int position) {
            // Picasso loads each frame straight from its drawable resource ID.
            Picasso.with(context).load(singleFrameLists.get(position)).into(holder.ivImage);
            // Each bind hides both badge icons. The click handler below reads the same two
            // visibilities to choose what a tap does.
            holder.ivIcon.setVisibility(View.GONE);
            holder.ivDownload.setVisibility(View.GONE);

            // A new listener is set on every bind. The order of checks is the lock badge, then the
            // download badge, then a direct pick of the frame.
            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.ivIcon.getVisibility() == View.VISIBLE) {
                        showWatchAdAlert(holder.getAdapterPosition());
                    } else if (holder.ivDownload.getVisibility()==View.VISIBLE){
                        showDownloadAlert(holder.getAdapterPosition());
                    } else {
                        // The direct pick mirrors the second stage of the download dialog: store
                        // the index, then return a result or open the editor depending on key.
                        Global.framePosition = position;
                        if (key.equals("1")){
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(context, SingleLocketEditActivity.class);
                            startActivity(intent);
                        }

                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the list passed to the constructor, which is the activity's own list.
            return singleFrameLists.size();
        }

        /**
         * Caches the row's view lookups once, so binding does no repeated findViewById calls.
         */
        public class Viewholder extends RecyclerView.ViewHolder{

            private RoundedImageView ivImage;
            private RelativeLayout rlMain;
            private ImageView ivIcon, ivDownload;
            public Viewholder(@NonNull View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                rlMain = itemView.findViewById(R.id.rlMain);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                ivDownload = itemView.findViewById(R.id.ivDownload);


            }
        }
    }
}
