package com.gardatix.lovelocketframes.graphics.commands;

import android.graphics.Bitmap;

/**
 * One effect: turns a bitmap into a new one, leaving the source unchanged.
 */
public interface ImageProcessingCommand {
    Bitmap process(Bitmap bitmap);
}
