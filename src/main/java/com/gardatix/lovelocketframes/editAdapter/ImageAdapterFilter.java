package com.gardatix.lovelocketframes.editAdapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.gardatix.lovelocketframes.R;

/**
 * Adapter of the editors' effects strip: one thumbnail per effect, in the order of
 * CommandsPreset.Preset (no effect, black and white, sepia, hue).
 */
public class ImageAdapterFilter extends BaseAdapter {

    private Context mContext;
    private Integer[] effects = { R.drawable.effect1,
            R.drawable.effect2,
            R.drawable.effect3,
            R.drawable.effect4};

    public ImageAdapterFilter(Context mContext) {
        this.mContext = mContext;
    }

    public int getCount() {
        return effects.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView effectImage = new ImageView(mContext);
        effectImage.setImageResource(effects[position]);
        // Each cell is 70 by 70 dp in the Gallery.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
                mContext.getResources().getDisplayMetrics());
        effectImage.setLayoutParams(new Gallery.LayoutParams(size, size));
        effectImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return effectImage;
    }

}
