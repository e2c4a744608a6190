/*
 * Shows the thirty bundled double-locket frame drawables in a two-column grid and lets the user
 * pick one. Picking stores the frame's list index in Global.framePosition. If the launching Intent
 * carried extra "key" equal to "1", it then returns RESULT_OK to the caller; otherwise it opens
 * PortraitDoubleLocketEditActivity. Rows with a visible lock or download indicator go instead
 * through an unlock dialog and then a download dialog, which records the frame in SaveData and
 * refreshes the grid. An adaptive banner ad is created in onCreate and destroyed in onDestroy.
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

public class PortraitDoubleLocketActivity extends AppCompatActivity {

    RecyclerView rvFrame;

    ImageView ivBack;

    ProgressBar progressBar;

    /**
     * Static handle to the running instance, set in onCreate and cleared in onDestroy.
     */
    public static PortraitDoubleLocketActivity activity;
    /**
     * Defaults to "0"; only the value "1" switches selection from opening the editor to returning
     * a result.
     */
    private String key="0";

    private TextView tvTitle;

    private AdView adaptiveAdView;

    DoubleFrameAdapter doubleFrameAdapter;

    ArrayList<Integer> doubleFrameLists=new ArrayList<>();

    private SaveData saveData;

    /**
     * The size must be applied to the AdView before loadAd, so getAdSize runs first. The failure
     * callback only calls super, so a failed load leaves an empty view in the container.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adaptiveAdView.setAdSize(adSize);
        adaptiveAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });
        adaptiveAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp, because the adaptive banner API takes dp. For
     * example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resources are resolved, so strings such as the
        // title come from the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_locket);

        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        LinearLayout adContainerView = findViewById(R.id.adView);

        // The ad unit ID has to be set before loadBanner calls loadAd, and the view is added to
        // the container first so it has a parent when it loads.
        adaptiveAdView = new AdView(this);
        adaptiveAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adaptiveAdView);

        loadBanner();

        saveData=new SaveData(this);

        activity=this;

        if (getIntent().getStringExtra("key") != null)
        {
            key=getIntent().getStringExtra("key");
        }

        rvFrame=findViewById(R.id.rvFrame);
        ivBack=findViewById(R.id.ivBack) ;
        progressBar=findViewById(R.id.progress_circular);
        tvTitle=findViewById(R.id.tvTitle);

        tvTitle.setText(getResources().getString(R.string.double_locket));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // List order defines each frame's position. That index is what Global.framePosition and
        // the "double_<n>" SaveData keys refer to, so reordering these lines changes which frame a
        // stored index means.
        doubleFrameLists.add(R.drawable.frame1);
        doubleFrameLists.add(R.drawable.frame2);
        doubleFrameLists.add(R.drawable.frame3);
        doubleFrameLists.add(R.drawable.frame4);
        doubleFrameLists.add(R.drawable.frame5);
        doubleFrameLists.add(R.drawable.frame6);
        doubleFrameLists.add(R.drawable.frame7);
        doubleFrameLists.add(R.drawable.frame8);
        doubleFrameLists.add(R.drawable.frame9);
        doubleFrameLists.add(R.drawable.frame10);
        doubleFrameLists.add(R.drawable.frame11);
        doubleFrameLists.add(R.drawable.frame12);
        doubleFrameLists.add(R.drawable.frame13);
        doubleFrameLists.add(R.drawable.frame14);
        doubleFrameLists.add(R.drawable.frame15);
        doubleFrameLists.add(R.drawable.frame16);
        doubleFrameLists.add(R.drawable.frame17);
        doubleFrameLists.add(R.drawable.frame18);
        doubleFrameLists.add(R.drawable.frame19);
        doubleFrameLists.add(R.drawable.frame20);
        doubleFrameLists.add(R.drawable.frame21);
        doubleFrameLists.add(R.drawable.frame22);
        doubleFrameLists.add(R.drawable.frame23);
        doubleFrameLists.add(R.drawable.frame24);
        doubleFrameLists.add(R.drawable.frame25);
        doubleFrameLists.add(R.drawable.frame26);
        doubleFrameLists.add(R.drawable.frame27);
        doubleFrameLists.add(R.drawable.frame28);
        doubleFrameLists.add(R.drawable.frame29);
        doubleFrameLists.add(R.drawable.frame30);

        // The adapter holds this same list instance, so both the dialogs and the adapter index
        // into identical data.
        doubleFrameAdapter=new DoubleFrameAdapter(PortraitDoubleLocketActivity.this,doubleFrameLists);
        rvFrame.setLayoutManager(new GridLayoutManager(PortraitDoubleLocketActivity.this, 2));
        rvFrame.setAdapter(doubleFrameAdapter);

        // The frames are local drawables, so there is nothing to wait for once the adapter is
        // attached.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        // Releases the ad view and drops the static reference before the activity is torn down.
        adaptiveAdView.destroy();
        activity = null;
        super.onDestroy();
    }

    /**
     * Inner class, so its click handler can reach the activity's key, dialogs, setResult and
     * finish directly.
     */
    public class DoubleFrameAdapter extends RecyclerView.Adapter<DoubleFrameAdapter.Viewholder> {
        Context context;
        ArrayList<Integer> doubleFrameLists;

        public DoubleFrameAdapter(Context context, ArrayList<Integer> doubleFrameLists) {
            this.context=context;
            this.doubleFrameLists=doubleFrameLists;
        }

        @NonNull
        @Override
        public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row uses the custom_single_locket_frames layout.
            return new Viewholder(LayoutInflater.from(context).inflate(R.layout.custom_single_locket_frames, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Viewholder holder, int position) {

            // Picasso loads the drawable by its resource ID into the rounded image.
            Picasso.with(context).load(doubleFrameLists.get(position)).into(holder.ivImage);

            // Both indicators are hidden on every bind. With this binding, a tap always falls
            // through to the final selection branch.
            holder.ivIcon.setVisibility(View.GONE);

            holder.ivDownload.setVisibility(View.GONE);

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The lock icon is checked before the download indicator. The dialogs receive
                    // getAdapterPosition(), while the selection branch uses the position captured
                    // at bind time.
                    if (holder.ivIcon.getVisibility()==View.VISIBLE)
                    {
                        showWatchAdAlert(holder.getAdapterPosition());
                    }
                    else if(holder.ivDownload.getVisibility()==View.VISIBLE)
                    {
                        showDownloadAlert(holder.getAdapterPosition());
                    }
                    else
                    {
                        
                        // The chosen index travels through the shared Global.framePosition field;
                        // neither Intent below carries any extras.
                        Global.framePosition=position;
                        if (key.equals("1"))
                        {
                            Intent intent = new Intent();
                            // The result is set before finish() so the caller receives RESULT_OK
                            // with an empty Intent.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        else 
                        {
                            Intent intent = new Intent(context, PortraitDoubleLocketEditActivity.class);
                            startActivity(intent);
                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return doubleFrameLists.size();
        }

        /**
         * Caches the row's views once, so binding does not repeat findViewById.
         */
        public class Viewholder extends RecyclerView.ViewHolder {

            private RoundedImageView ivImage;

            private ImageView ivIcon;
            private ImageView ivDownload;

            private RelativeLayout rlMain;

            public Viewholder(@NonNull View itemView) {
                super(itemView);

                ivImage=itemView.findViewById(R.id.ivImage);
                rlMain = itemView.findViewById(R.id.rlMain);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                ivDownload=itemView.findViewById(R.id.ivDownload);

            }
        }
    }

    /**
     * Shows a preview of the frame at position. The button's text acts as the dialog's state: the
     * first tap marks the frame as saved and relabels the button to start_editing, and a second
     * tap selects the frame exactly as a direct grid tap does.
     */
    private void showDownloadAlert(int position)
    {
        LayoutInflater factory = LayoutInflater.from(this);
        final View dialogView = factory.inflate(R.layout.dialog_download_frame, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvDownload =dialogView.findViewById(R.id.tvDownload);

        final ImageView ivMainImage=dialogView.findViewById(R.id.ivMainImage);

        final ImageView ivCancel=dialogView.findViewById(R.id.ivCancel);

        Glide.with(this).load(doubleFrameLists.get(position)).into(ivMainImage);

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares against the localized string, so the check follows whatever language
                // the resources resolve to.
                if (tvDownload.getText().toString().equals(getResources().getString(R.string.start_editing)))
                {
                    dialog.dismiss();

                    Global.framePosition=position;

                    if (key.equals("1"))
                    {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    else
                    {
                        Intent intent = new Intent(PortraitDoubleLocketActivity.this,PortraitDoubleLocketEditActivity.class);
                        startActivity(intent);
                    }
                }
                else
                {
                    // Reloads the same frame into the preview before the label changes.
                    Glide.with(PortraitDoubleLocketActivity.this).load(doubleFrameLists.get(position)).into(ivMainImage);

                    // For example, position 4 stores "1" under "double_4". The "double_" prefix
                    // keeps these keys apart from other frame sets that use numeric positions.
                    saveData.save("double_"+position,"1");

                    tvDownload.setText(getResources().getString(R.string.start_editing));

                    // Rebinds every row so the grid reflects the new state.
                    doubleFrameAdapter.notifyDataSetChanged();
                }

            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows an unlock prompt with a gift image. Tapping the watch button shows no ad in this
     * method; it refreshes the grid and moves straight on to the download dialog for the same
     * position.
     */
    private void showWatchAdAlert(int position)
    {
        LayoutInflater factory = LayoutInflater.from(this);
        final View dialogView = factory.inflate(R.layout.dialog_unlock_frame, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvWatch =dialogView.findViewById(R.id.tvWatch);

        final ImageView ivBox=dialogView.findViewById(R.id.ivBox);

        final ImageView ivCancel=dialogView.findViewById(R.id.ivCancel);

        Glide.with(this).load(R.drawable.gift).into(ivBox);

        tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                doubleFrameAdapter.notifyDataSetChanged();

                // The download dialog is opened before this one is dismissed, so the user sees no
                // gap between the two dialogs.
                showDownloadAlert(position);

                dialog.dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
