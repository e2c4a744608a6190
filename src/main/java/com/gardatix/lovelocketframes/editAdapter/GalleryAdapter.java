/*
 * Shows an array of drawable resource ids in a RecyclerView, each item drawn as the background of
 * a CircleImageView built in code. onBindViewHolder stores the resource id in the item view's tag.
 * onClick reads that tag back and passes the id to the listener set through
 * setOnItemClickListener, and does nothing while no listener is set.
 */
package com.gardatix.lovelocketframes.editAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Gallery Adapter to use resource id images
 */

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
        implements View.OnClickListener {

    private int[] mResIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public GalleryAdapter(int[] resIds) {
        mResIds = resIds;
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.ViewHolder viewHolder, int i) {
        viewHolder.imageView.setBackgroundResource(mResIds[i]);

        // The tag holds the resource id, not the position, so the listener receives the drawable
        // id.
        viewHolder.itemView.setTag(mResIds[i]);
    }

    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the tag, so the clicked view must have been bound by onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (Integer)v.getTag());
        }
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int data);
    }



    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mResIds.length;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Each holder gets a fresh CircleImageView that is itself the item view, which ViewHolder
        // casts back.
        return new ViewHolder(new CircleImageView(viewGroup.getContext()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;

        public ViewHolder(View view) {
            super(view);
            // The cast holds because onCreateViewHolder always passes a CircleImageView.
            imageView = (CircleImageView) view;
        }
    }
}
