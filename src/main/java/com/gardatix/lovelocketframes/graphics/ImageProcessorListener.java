package com.gardatix.lovelocketframes.graphics;

import android.graphics.Bitmap;

/**
 * Callbacks around a processing run; onProcessEnd receives the processed first and second
 * bitmaps (the second null when there is none).
 */
public interface ImageProcessorListener {
    public void    onProcessStart();
    public void    onProcessEnd(Bitmap original, Bitmap image);
}
