/*
 * Supplies a gallery with the sixteen background-pattern drawables in bg_pattern, each shown as a
 * new ImageView sized 100 by 100 pixels and stretched to fill it. getCount returns the array
 * length, and both item and id are the position, so callers map a chosen position back to a
 * pattern through the same order. Several BaseAdapter methods are overridden to return fixed
 * values, such as no stable ids and never being empty.
 */
package com.gardatix.lovelocketframes.editAdapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.gardatix.lovelocketframes.R;

/**
 * Adapter to show background patterns
 */

public final class ImageAdapter_Text extends BaseAdapter
{

    private Context mContext;
    /**
     * Order sets each pattern's gallery position, and the length sets getCount, currently 16.
     */
    private Integer[] bg_pattern = { R.drawable.bg_pattern_01,
            R.drawable.bg_pattern_02,
            R.drawable.bg_pattern_03,
            R.drawable.bg_pattern_04,
            R.drawable.bg_pattern_05,
            R.drawable.bg_pattern_06,
            R.drawable.bg_pattern_07,
            R.drawable.bg_pattern_08,
            R.drawable.bg_pattern_09,
            R.drawable.bg_pattern_010,
            R.drawable.bg_pattern_011,
            R.drawable.bg_pattern_012,
            R.drawable.bg_pattern_013,
            R.drawable.bg_pattern_014,
            R.drawable.bg_pattern_015,
            R.drawable.bg_pattern_016};

    public ImageAdapter_Text(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty regardless of the array's contents.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    public final int getCount() {
        return bg_pattern.length;
    }

    public final Object getItem(int position) {
        // Returns the position, not the drawable id; bg_pattern[position] gives the drawable.
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return null;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageView is built on every call and convertView is ignored, so no view is reused.
        ImageView bgimage = new ImageView(mContext);
        bgimage.setImageResource(bg_pattern[position]);
        // Gallery.LayoutParams fixes each tile at 100 by 100 pixels.
        bgimage.setLayoutParams(new Gallery.LayoutParams(100, 100));
        // The light system background shows behind any transparent parts of the pattern.
        bgimage.setBackgroundResource(android.R.color.background_light);
        // FIT_XY stretches the pattern to fill the tile without keeping its aspect ratio.
        bgimage.setScaleType(ImageView.ScaleType.FIT_XY);
        return bgimage;
    }

}
