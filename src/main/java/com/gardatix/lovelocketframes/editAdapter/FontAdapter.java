/*
 * Shows each font asset listed in the FontFamily resource as a white 100 by 100 pixel tile reading
 * "Aa" in that typeface. getView builds or reuses a plain TextView, loads the typeface for the
 * position from assets, and styles the view. The font list sits in a static field that each new
 * adapter overwrites.
 */
package com.gardatix.lovelocketframes.editAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardatix.lovelocketframes.R;

/**
 * Adapter to choose font for changing their style
 *
 */


public final class FontAdapter extends BaseAdapter {

    /**
     * Static, so every instance shares it and the newest constructor call replaces it; entries are
     * asset paths passed to Typeface.createFromAsset.
     */
    public static String[] mfontfamily = null;
    Context mContext;
    public TextView txt_font;
    public Typeface  mTy;  // To create text with Font
    public FontAdapter(Context context) {

        this.mContext = context;
        mfontfamily = context.getResources().getStringArray(R.array.FontFamily);
    }

    @Override
    public int getCount() {

        return mfontfamily.length;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no object and no distinct id, so callers use the position to index
        // mfontfamily.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            txt_font = new TextView(mContext);
        } else {

            txt_font = (TextView) convertView;
        }
        // The typeface is loaded from assets again on every bind, and a path with no matching
        // asset makes createFromAsset throw.
        mTy = Typeface.createFromAsset(mContext.getAssets(), mfontfamily[position]);
        txt_font.setTypeface(mTy);
        txt_font.setText("Aa");
        txt_font.setPadding(3, 3, 3, 3);
        txt_font.setTextColor(Color.BLACK);
        txt_font.setBackgroundColor(Color.WHITE);
        txt_font.setGravity(Gravity.CENTER);
        txt_font.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // setWidth and setHeight take pixels, so the tile size changes with screen density.
        txt_font.setWidth(100);
        txt_font.setHeight(100);
        return txt_font;
    }

}
