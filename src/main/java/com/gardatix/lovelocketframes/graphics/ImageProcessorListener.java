package com.gardatix.lovelocketframes.graphics;

import android.graphics.Bitmap;

/**
 * Callbacks around a processing run; onProcessEnd receives the original bitmap and the resulting
 * image.
 */
public interface ImageProcessorListener {
    public void    onProcessStart();
    public void    onProcessEnd(Bitmap original, Bitmap image);
}
