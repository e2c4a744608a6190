/*
 * Supplies a list with one circular swatch per color string read from the colorArray resource.
 * getView parses the string for its position with Color.parseColor and applies the result both as
 * a color filter and as an image tint on the item's CircleImageView.
 */
package com.gardatix.lovelocketframes.editAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardatix.lovelocketframes.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Adapter for color choosing
 */

public final class ColorAdapter extends BaseAdapter {
    /**
     * Loaded once in the constructor; its length is the item count, and each entry must be in a
     * form Color.parseColor accepts, or getView throws IllegalArgumentException.
     */
    public String[] mcolorarray = null;
    private Context mContext = null;

    public ColorAdapter(Context context) {
        this.mContext = context;
        mcolorarray = context.getResources().getStringArray(R.array.colorArray);
    }

    @Override
    public int getCount() {
        return mcolorarray.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the color string, so callers index mcolorarray with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // Inflated with no parent, so layout params on the item_color root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_color,null);
        }

        CircleImageView image = convertView.findViewById(R.id.iv_image);

        Log.e("abc","========mcolorarray[i]============="+mcolorarray[position]);

        image.setColorFilter(Color.parseColor(mcolorarray[position]));
        image.setImageTintList(ColorStateList.valueOf(Color.parseColor(mcolorarray[position])));

        return convertView;
    }
}
